package com.zenvenor.selfservice

import androidx.compose.runtime.snapshots.Snapshot
import org.koin.core.context.stopKoin
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The app as Robolectric runs it in tests (it takes Test + the manifest's application name). Robolectric
 * keeps one Compose snapshot system for all tests of a run, whose apply loop ended with the first test's
 * main thread: Compose state that a test's late background work wrote stays pending, and the next Compose
 * rule never finds the app idle. Before each test those writes are applied; after it, Koin stops even when
 * a rule failed before the test's own teardown.
 */
class TestApp : App(), TestLifecycleApplication {
    override fun beforeTest(method: Method) = Snapshot.sendApplyNotifications()

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) = stopKoin()
}
