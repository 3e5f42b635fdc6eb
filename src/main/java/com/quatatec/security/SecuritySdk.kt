/*
 * Runs a fixed set of device and app integrity checks, each returning an Int where a value above
 * zero marks a detected risk. checkAll runs them synchronously and encodes the positive codes into
 * one string. check runs them on one background thread through checkInternal, reporting each
 * positive code and then an overall pass flag. The two lists differ: checkAll passes 0 in the
 * certificate slot, omits the debugger check and runs Frida last.
 */
package com.quatatec.security

import android.content.Context
import detection.CertIssuerCheck
import detection.DebugChecks
import detection.LocationCheck
import detection.NetworkChecks
import detection.RiskChecker
import detection.RootPackageCheck
import detection.RootCheck as RootStatusCheck
import detection.SandboxCheck
import detection.SecurityStatus
import detection.SignatureCheck
import detection.SystemPropertyCheck
import text.StringDecoder
import java.util.concurrent.Executors

object SecuritySdk {
    /**
     * A single thread makes concurrent check calls queue and run one after another rather than
     * overlap.
     */
    private val executorService = Executors.newSingleThreadExecutor()
    /**
     * This invokes call once per check, in the listed order, with every raw result including
     * zeros; filtering is left to the caller.
     */
    private fun Context.checkInternal(call: (resultCode: Int) -> Unit) {
        // 检获Root
        call.invoke(RootStatusCheck.checkRootStatus(this))

        // 检查模拟定位
        call.invoke(LocationCheck.checkMockLocation(this))

        // 检查其它风险
        call.invoke(RiskChecker.getInstance().evaluateRisk(this))

        // 检查设备特征码
        call.invoke(RiskChecker.getInstance().checkFeatureCode(this))

        // APP签名校验
        call.invoke(SignatureCheck.checkSignature(this))

        // 检查虚拟网卡
        call.invoke(NetworkChecks.checkNetworkInterfaces())

        // 检测测试环境
        call.invoke(SystemPropertyCheck.checkTestProperty())

        // 检测Xposed
        call.invoke(SecurityStatus.getXposedStatus())

        // 检测Frida
        call.invoke(SecurityStatus.getFridaStatus())

        // 检测沙盒
        call.invoke(SandboxCheck.InstanceHolder.get().checkSandbox(this))

        // 证书一致性校验
        call.invoke(CertIssuerCheck.checkCertIssuer())

        // 调试检测
        call.invoke(DebugChecks.checkDebugger(this))

        // main
        call.invoke(RootPackageCheck.checkPrimaryPackage(this))
    }

    /**
     * This drops codes of zero or below, subtracts 1000 from each remaining code and joins them
     * with the decoded separator. For example, [0, 1003, 1010] yields the items 3 and 10.
     */
    private fun covertListToString(list: List<Int>): String {
        val filterList = list.filter { it > 0 }
        val convertList = filterList.map { it - 1000 }
        return convertList.joinToString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) { it.toString() }
    }

    fun checkAll(context: Context): String {
        var result = ""
        // If any check throws, result stays empty, so an empty string can mean either no risk or a
        // failure.
        runCatching {
            result = covertListToString(
                listOf(
                    // 检获Root
                    RootStatusCheck.checkRootStatus(context),

                    // 检查模拟定位
                    LocationCheck.checkMockLocation(context),

                    // 检查其它风险
                    RiskChecker.getInstance().evaluateRisk(context),

                    // 检查设备特征码
                    RiskChecker.getInstance().checkFeatureCode(context),

                    // APP签名校验
                    SignatureCheck.checkSignature(context),

                    // 检查虚拟网卡
                    NetworkChecks.checkNetworkInterfaces(),

                    // 检测测试环境
                    SystemPropertyCheck.checkTestProperty(),

                    // 检测Xposed
                    SecurityStatus.getXposedStatus(),

                    // 检测沙盒
                    SandboxCheck.InstanceHolder.get().checkSandbox(context),

                    // 证书一致性校验
                    0,

                    // main
                    RootPackageCheck.checkPrimaryPackage(context),

                    // 检测Frida
                    SecurityStatus.getFridaStatus()
                )
            )
        }.onFailure {
            it.printStackTrace()
        }

        return result
    }


    /**
     * 在后台线程依次执行各项检测
     * @param context Context
     * @param handleResult 每个大于0的检测结果都会回调
     * @param finished 全部检测完成后回调，没有任何风险时为true
     */
    fun check(
        context: Context,
        handleResult: (result: Int) -> Unit,
        finished: (isLegal: Boolean) -> Unit
    ) {
        executorService.execute {
            runCatching {
                // passed turns false on the first positive code and never turns back; checks that
                // return zero or less are not reported.
                var passed = true
                // This lambda runs on the executor thread, so handleResult and finished are called
                // there, not on the main thread.
                context.checkInternal {
                    if (it > 0) {
                        passed = false
                        handleResult.invoke(it)
                    }
                }
                // This is skipped when a check throws, because the exception jumps straight to
                // onFailure and finished is never called.
                finished.invoke(passed)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }
}
