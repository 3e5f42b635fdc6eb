/*
 * Finds the current process name, caching it in a shared mutable field after the first non-empty
 * result. getCurrentProcessName tries three sources in turn: the API 28+ Application call, a
 * reflective static call, then a scan of ActivityManager's running processes by pid. isMainProcess
 * compares that name with the package name.
 */
package app.lifecycle

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils

/**
 * Android进程工具类
 */
object ProcessUtils {

    /**
     * 进程名称
     */
    @JvmField
    var processName: String? = null

    /**
     * 从反射中获取进程名称
     */
    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    fun getProcessNameFromReflection(): String? {
        try {
            // The class name is decoded at run time from byte arrays instead of appearing as a
            // literal.
            val className = text.StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            // Passing false loads the class without running its static initializers, using the
            // loader that loaded Application.
            val clazz = Class.forName(
                className, false, Application::class.java.classLoader
            )
            val methodName = text.StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            val method = clazz.getDeclaredMethod(methodName)
            method.setAccessible(true)
            // The null receiver means the method is invoked as a static method.
            val processName = method.invoke(null)
            // A non-String result, including null, falls through to the null return.
            if (processName is String) {
                return processName
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
        return null
    }

    /**
     * 获取当前运行进程名称
     */
    fun getCurrentProcessName(context: Context): String? {
        // TextUtils.isEmpty treats both null and an empty string as missing, so an empty cached
        // value triggers a new lookup.
        if (!TextUtils.isEmpty(processName))
            return processName
        processName = getProcessNameFromApplication()
        if (!TextUtils.isEmpty(processName))
            return processName
        processName = getProcessNameFromReflection()
        if (!TextUtils.isEmpty(processName))
            return processName
        // This is the last resort, and its result is cached and returned even when it is null.
        processName = getProcessNameFromActivityManager(context)
        return processName
    }

    /**
     * 获取进程名称从activity管理器
     */
    fun getProcessNameFromActivityManager(context: Context): String? {
        // 获取当前进程id
        val currentPid = Process.myPid()
        // 获取活动管理
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        // 获取当前运行的进程列表
        val runningApps: List<ActivityManager.RunningAppProcessInfo>? = am?.runningAppProcesses
        // 遍历运行的进程列表
        if (runningApps != null) {
            for (process in runningApps) {
                // The first entry whose pid matches this process wins. No match, or a null list,
                // yields null.
                if (process.pid == currentPid) {
                    return process.processName
                }
            }
        }
        return null
    }

    /**
     * 获取进程名称从应用程序
     */
    fun getProcessNameFromApplication(): String? {
        // Application.getProcessName exists only from API 28 (P), so older devices get null here.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else null
    }

    /**
     * 是主进程
     */
    fun isMainProcess(context: Context): Boolean {
        // A secondary process such as "pkg:remote" differs from the package name and yields false.
        // A null name also yields false.
        return context.packageName == getCurrentProcessName(context)
    }
}
