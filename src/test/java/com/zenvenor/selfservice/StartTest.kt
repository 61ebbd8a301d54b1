/*
 * Checks where OnboardingScreen sends the user: to LoginScreen when no session is saved, and to
 * DashboardScreen when the saved cookie carries a token the operator server issued. Both tests
 * read the first activity the screen starts, waited for through TestServers.nextScreen.
 */
package com.zenvenor.selfservice

import com.fasterxml.jackson.databind.node.ObjectNode
import com.zenvenor.selfservice.ui.activity.DashboardScreen
import com.zenvenor.selfservice.ui.activity.login.LoginScreen
import com.zenvenor.selfservice.ui.activity.splash.OnboardingScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import session.UserSession

@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = TestServers.start()
    }

    private val server = TestServers.operator

    /**
     * After each test the server's appVersions.minimum is set back to "8.0.0", so the next test
     * starts from that value whatever a test wrote there.
     */
    @After
    fun tearDown() {
        stopKoin()
        (server.data.path("appVersions") as ObjectNode).put("minimum", "8.0.0")
    }

    @Test
    fun withoutSessionTheStartOpensLogin() {
        val start = Robolectric.buildActivity(OnboardingScreen::class.java).setup().get()
        assertEquals(LoginScreen::class.java.name, TestServers.nextScreen(start)?.component?.className)
    }

    @Test
    fun aSessionTheServerKnowsOpensTheDashboard() {
        val token = server.login("198507091234")
        // The cookie is saved before the activity is built, so the start already finds the
        // session.
        GlobalContext.get().get<UserSession>().saveSessionCookie("SFSession=$token")
        val start = Robolectric.buildActivity(OnboardingScreen::class.java).setup().get()
        assertEquals(DashboardScreen::class.java.name, TestServers.nextScreen(start)?.component?.className)
    }
}
