package com.zenvenor.selfservice

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stubs.ContentServer
import stubs.OperatorServer
import java.time.Duration

/**
 * The replacement servers that the app's tests run against, started once, and the app pointed at
 * them before it starts.
 */
object TestServers {
    val operator = OperatorServer().start()
    val content = ContentServer().start()

    fun start() {
        System.setProperty("api.url", operator.url)
        System.setProperty("contentful.url", content.url)
    }

    /** Lets the main thread run what the app's background calls posted, until [done] or 10 s pass. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    fun nextScreen(activity: Activity): Intent? {
        var next: Intent? = null
        waitFor { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next
    }
}
