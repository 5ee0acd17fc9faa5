package com.tellerel.core

import android.os.Looper
import com.tellerel.core.stub.StubServer
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** The stub server where the app's address setting points, and waiting for its replies. */
object TestSupport {
    fun startServer(): StubServer = StubServer.start(8765)

    /** Runs the main looper until [done] holds: replies arrive from the HTTP client's threads. */
    fun idleUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what", done())
    }
}
