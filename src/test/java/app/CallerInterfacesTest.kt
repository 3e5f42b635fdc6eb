/*
 * Exercises the entry points that outside callers use. A page's request JSON is parsed into
 * H5RequestBean. EventLogger.Defaults.logEvent forwards to a logger after applying a mask. The
 * shared executor runs tasks and keeps its current value when handed null.
 */
package app

import app.ads.EventLogger
import cn.solroto.api.model.H5RequestBean
import com.anythink.core.common.thread.ExecutorManager
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallerInterfacesTest {

    // What callers hand in: a page's request is parsed (none from bad JSON), an event is logged with
    // the defaults its mask bits pick, and SDK work runs on the shared executor, which null does not replace.
    @Test
    fun interfacesForCallers() {
        assertEquals(H5RequestBean("https://a/b", "POST", "x=1"),
            H5RequestBean.fromJson("""{"url":"https://a/b","method":"POST","data":"x=1"}"""))
        // Unparseable input gives null rather than throwing.
        assertNull(H5RequestBean.fromJson("not json"))

        val logged = mutableListOf<List<Any?>>()
        // The logger records its eight arguments in order, so the assertion below can compare
        // exactly what reached it.
        val logger = EventLogger { c, a, l, v, ctx, acc, rate, name -> logged += listOf(c, a, l, v, ctx, acc, rate, name) }
        // The mask is 16 or 128 = 144, so two bits are set. In the result, the fifth argument 9L
        // arrives as 0L and the name "n" arrives as null, while all other arguments pass through
        // unchanged.
        EventLogger.Defaults.logEvent(logger, "c", "a", "l", 1L, 9L, 2.0, 3, "n", 16 or 128, null)
        assertEquals(listOf("c", "a", "l", 1L, 0L, 2.0, 3, null), logged.single())

        val done = CountDownLatch(1)
        ExecutorManager.getExecutor().execute { done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        val direct = Executor { it.run() }
        // Installing the direct executor and then passing null shows that null leaves the last
        // real executor in place.
        ExecutorManager.setExecutor(direct)
        ExecutorManager.setExecutor(null)
        assertSame(direct, ExecutorManager.getExecutor())
        // The stored field is cleared directly because setExecutor(null) does not clear it. This
        // keeps the direct executor from carrying over into other tests.
        ExecutorManager.executor = null
    }
}
