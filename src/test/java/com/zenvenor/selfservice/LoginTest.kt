/*
 * Drives the web login against the replacement operator server. Each test opens LoginScreen, taps
 * its first clickable Compose node, waits for the 'ciamLoginDialog' sheet and wraps its WebView in
 * a WebPage. It then fills 'personalNumber' and submits the form over HTTP. A known number leads
 * to DashboardScreen and a saved 'SFSession=' cookie; an unknown one leaves the page showing its
 * error, with no activity started and no cookie.
 */
package com.zenvenor.selfservice

import android.webkit.WebView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import com.zenvenor.selfservice.ui.activity.DashboardScreen
import com.zenvenor.selfservice.ui.activity.login.LoginScreen
import com.zenvenor.selfservice.ui.v5.composeBottomSheet.CiamBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = TestServers.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var login: LoginScreen

    /**
     * TestApp.afterTest starts Koin again if this already stopped it, so the screens can still
     * end, and then stops it.
     */
    @After
    fun tearDown() = stopKoin()

    /** Opens the login screen, taps "with BankID" and returns the web login page the sheet opened. */
    private fun webLogin(): WebPage {
        login = Robolectric.buildActivity(LoginScreen::class.java).setup().get()
        compose.onAllNodes(hasClickAction()).onFirst().performClick()
        // The sheet is added after the click, not at once: without this wait, the lookup below
        // would return null or requireView would throw.
        TestServers.waitFor { login.supportFragmentManager.findFragmentByTag("ciamLoginDialog")?.view != null }
        val sheet = login.supportFragmentManager.findFragmentByTag("ciamLoginDialog") as CiamBottomSheet
        return WebPage(sheet.requireView() as WebView)
    }

    @Test
    fun theWebLoginSavesTheSessionAndOpensTheDashboard() {
        val page = webLogin()
        page.values["personalNumber"] = "19850709-1234"
        page.submit()
        assertEquals(DashboardScreen::class.java.name, TestServers.nextScreen(login)?.component?.className)
        assertTrue(GlobalContext.get().get<UserSession>().cookie!!.startsWith("SFSession="))
    }

    @Test
    fun anUnknownPersonalNumberStaysOnTheLoginPage() {
        val page = webLogin()
        page.values["personalNumber"] = "19000101-0000"
        page.submit()
        assertTrue("Okänt personnummer" in page.texts())
        // submit fetches synchronously and only hands a redirect outside the server to the
        // WebView's client, so checking right away is enough.
        assertNull(shadowOf(login).nextStartedActivity)
        assertNull(GlobalContext.get().get<UserSession>().cookie)
    }
}
