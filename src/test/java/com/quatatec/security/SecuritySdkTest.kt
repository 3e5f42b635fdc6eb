/*
 * Tests the security checker's two entry points on a plain Robolectric application. checkAll
 * returns the risk codes as a string, empty when none are found; check reports each code to a
 * callback and then calls a finish callback with whether the device counts as legal. checkCodes
 * turns that callback API into a value the test can assert on.
 */
package com.quatatec.security

import android.app.Application
import android.content.pm.PackageInfo
import android.content.pm.Signature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowProcess
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecuritySdkTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Codes go into a synchronized list because the callbacks may run on another thread; the latch
     * waits at most 10 s for the finish callback and fails the test if it never comes, and await
     * also makes the write to legal visible here.
     */
    private fun checkCodes(): Pair<List<Int>, Boolean> {
        val codes = Collections.synchronizedList(mutableListOf<Int>())
        var legal = false
        val done = CountDownLatch(1)
        SecuritySdk.check(context, { codes.add(it) }) { legal = it; done.countDown() }
        assertTrue("finished not called", done.await(10, TimeUnit.SECONDS))
        return codes to legal
    }

    @Test
    fun plainDeviceShowsNoRisk() {
        assertEquals("", SecuritySdk.checkAll(context))
        assertEquals(emptyList<Int>() to true, checkCodes())
    }

    @Test
    fun appRunningForAnotherUserIsSandboxed() {
        // An Android uid is userId × 100000 + appId, so this is app id 10123 running as user 10.
        ShadowProcess.setUid(10 * 100000 + 10123)
        assertEquals("9", SecuritySdk.checkAll(context))
        assertEquals(listOf(1009) to false, checkCodes())
    }

    @Test
    fun apkSignedByAnotherSignerIsReported() {
        // An archive record for the app's own sourceDir with a signature that differs from the
        // installed one.
        val apk = PackageInfo().apply { packageName = context.packageName; signatures = arrayOf(Signature("0102")) }
        shadowOf(context.packageManager).setPackageArchiveInfo(context.applicationInfo.sourceDir, apk)
        assertEquals("5", SecuritySdk.checkAll(context))
    }
}
