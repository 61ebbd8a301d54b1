package com.zenvenor.selfservice

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import cache.CacheStore
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.koin.core.context.stopKoin
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The app as Robolectric runs it in tests (it takes Test + the manifest's application name). Robolectric
 * keeps one Compose runtime for all tests of a run, and the loop that applies Compose state written
 * outside a composition runs on the main thread of the test that started it: in later tests such writes
 * would stay pending, and a Compose rule never finds the app idle. So each test applies them on its own
 * main thread, as that loop does. After the test, Koin stops even when a rule failed before the test's
 * own teardown.
 *
 * The in-memory cache and the scope of the start's fetches are static, so they outlive the test's app.
 * Each test's app starts as a new process does: the cache empty, and the test begins once the start's
 * content fetches have landed (or failed), whatever ran before it.
 */
class TestApp : App(), TestLifecycleApplication {
    private var applier: ObserverHandle? = null

    override fun onCreate() {
        CacheStore.getInstance().clear()
        super.onCreate()
        runBlocking { withTimeout(60_000) { applicationScope.coroutineContext.job.children.forEach { it.join() } } }
    }

    override fun beforeTest(method: Method) {
        Snapshot.sendApplyNotifications()
        val main = Handler(Looper.getMainLooper())
        val scheduled = AtomicBoolean()
        applier = Snapshot.registerGlobalWriteObserver {
            if (scheduled.compareAndSet(false, true)) main.post { scheduled.set(false); Snapshot.sendApplyNotifications() }
        }
    }

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {
        applier?.dispose()
        stopKoin()
    }
}
