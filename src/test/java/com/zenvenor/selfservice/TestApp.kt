package com.zenvenor.selfservice

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.test.platform.app.InstrumentationRegistry
import cache.CacheStore
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import app.modules.AppModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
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
 * content fetches have landed (or failed), whatever ran before it. The activities a test leaves open end
 * with it, so their screens' calls still under way are cancelled rather than landing in the next test.
 */
class TestApp : App(), TestLifecycleApplication {
    private var applier: ObserverHandle? = null
    private val activities = ArrayList<Activity>()

    override fun onCreate() {
        CacheStore.getInstance().clear()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { activities += activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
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
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // A test's own teardown may have stopped Koin, which the screens' ends still use
        if (GlobalContext.getOrNull() == null) startKoin { androidContext(this@TestApp); modules(AppModules.modules) }
        for (activity in activities) {
            val lifecycle = (activity as LifecycleOwner).lifecycle
            runCatching {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) instrumentation.callActivityOnPause(activity)
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) instrumentation.callActivityOnStop(activity)
                if (lifecycle.currentState != Lifecycle.State.DESTROYED) instrumentation.callActivityOnDestroy(activity)
            }
        }
        applier?.dispose()
        stopKoin()
    }
}
