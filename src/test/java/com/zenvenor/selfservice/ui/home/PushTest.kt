/*
 * Tests the two push paths. In the first, home asks for consent and the answer reaches the
 * server's push settings under the device's id. In the second, a received message posts a
 * notification whose tap opens the onboarding screen, which moves on to the dashboard. That
 * dashboard is then expected to show the invoice tab. tearDown closes the dashboards, stops Koin
 * and empties the push settings.
 */
package com.zenvenor.selfservice.ui.home

import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onFirst
import androidx.test.core.app.ApplicationProvider
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.firebase.messaging.RemoteMessage
import com.zenvenor.selfservice.FirebaseService
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.TestServers
import com.zenvenor.selfservice.ui.activity.DashboardScreen
import com.zenvenor.selfservice.ui.activity.splash.OnboardingScreen
import com.zenvenor.selfservice.ui.v5.composeBottomSheet.PushNotificationInfoModal
import com.zenvenor.selfservice.ui.v5.home.OverviewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.UserSession
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PushTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = TestServers.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = TestServers.operator
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        Dashboard.closeAll()
        stopKoin()
        server.data.set<ObjectNode>("pushSettings", server.data.objectNode())
    }

    @Test
    fun homeAsksForPushConsentAndSendsTheAnswerToThePushSettings() {
        // ANDROID_ID is set so the server files the answer under "device-7", the key that the
        // assertions read.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-7")
        val dashboard = Dashboard()
        // The lambda looks the sheet up afresh on each call, so it returns null once the sheet is
        // gone.
        val sheet = { dashboard.host.childFragmentManager.findFragmentByTag("info") as PushNotificationInfoModal? }
        // Home shows the sheet 2 s after it opens if the push settings asked for consent by then:
        // the main thread runs with its clock held until their answer is in.
        val home = dashboard.host.childFragmentManager.primaryNavigationFragment as OverviewFragment
        TestServers.waitFor("home's push settings", Duration.ZERO) { home.getOverviewViewModel().pushConsentState.value != null }
        // 2.5 s passes the 2 s delay after which home shows the sheet.
        compose.mainClock.advanceTimeBy(2_500)
        TestServers.waitFor { sheet()?.view?.isAttachedToWindow == true }
        assertTrue(compose.onAllNodesWithText("Missa inga erbjudanden").fetchSemanticsNodes().isNotEmpty())
        compose.onAllNodesWithText("Inte nu").onFirst().performClick()
        // asBoolean(true) reads a missing field as true, so the wait continues until false has
        // actually been written.
        TestServers.waitFor { !server.data.path("pushSettings").path("device-7").path("pushConsent").asBoolean(true) }
        assertEquals(false, server.data.path("pushSettings").path("device-7").path("pushConsent").asBoolean(true))
        TestServers.waitFor { sheet() == null }
        assertTrue(sheet() == null)
    }

    @Test
    fun aNotificationsTapOpensTheAppAndHomeGoesToItsTab() {
        // The service is created through its lifecycle, so onMessageReceived runs on a set-up
        // instance.
        val service = Robolectric.buildService(FirebaseService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(mapOf("click_action" to "selfservice.example/invoice"),
            RemoteMessage.Notification("Ny faktura", "Din faktura för december finns nu", null)))
        // single() fails unless exactly one notification was posted.
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Ny faktura", shadowOf(notification).contentTitle)
        // savedIntent is the intent inside the notification's PendingIntent, which is what a tap
        // would start.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(OnboardingScreen::class.java.name, tap.component?.className)

        val token = server.login("198507091234")
        GlobalContext.get().get<UserSession>().saveSessionCookie("SFSession=$token")
        // The cookie is saved first, so the onboarding screen, given the tap's intent, finds a
        // signed-in user.
        val start = Robolectric.buildActivity(OnboardingScreen::class.java, tap).setup().get()
        assertEquals(DashboardScreen::class.java.name, TestServers.nextScreen(start)?.component?.className)
        // A new Dashboard is built without the tap's intent, and it is still expected to end on
        // the invoice tab.
        val dashboard = Dashboard()
        TestServers.waitFor { dashboard.destination == R.id.navigation_invoice }
        assertEquals(R.id.navigation_invoice, dashboard.destination)
    }
}
