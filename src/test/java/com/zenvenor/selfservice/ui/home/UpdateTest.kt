/*
 * Checks the update sheet that OnboardingScreen shows when the operator server's "appVersions" are
 * newer than the app. Each test edits "latest" or "minimum" in the server's shared JSON before
 * building the screen, and tearDown resets them to 8.1.9 and 8.0.0. A newer "latest" gives a sheet
 * that can be put off with "Inte nu", after which the dashboard follows. A newer "minimum" offers
 * only "Uppdatera" and keeps the sheet, which cannot be cancelled.
 */
package com.zenvenor.selfservice.ui.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.fasterxml.jackson.databind.node.ObjectNode
import com.zenvenor.selfservice.TestServers
import com.zenvenor.selfservice.ui.activity.DashboardScreen
import com.zenvenor.selfservice.ui.activity.splash.OnboardingScreen
import com.zenvenor.selfservice.ui.v5.composeBottomSheet.AppUpdateBottomSheet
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
import session.UserSession

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = TestServers.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * This is a getter, so each use looks the node up again in the server's data; puts through it
     * change that shared data in place. The cast assumes "appVersions" is a JSON object.
     */
    private val versions get() = TestServers.operator.data.path("appVersions") as ObjectNode

    @After
    fun tearDown() {
        stopKoin()
        // The server is started once for the class, so both versions are reset after every test or
        // the next test would see them raised.
        versions.put("latest", "8.1.9").put("minimum", "8.0.0")
    }

    @Test
    fun aDeprecatedVersionOffersTheUpdateAndThenGoesOnToTheDashboard() {
        versions.put("latest", "9.0.0")
        // A signed-in session cookie is saved before the screen starts, and the test expects
        // DashboardScreen to be the next screen once the sheet is put off.
        val token = TestServers.operator.login("198507091234")
        GlobalContext.get().get<UserSession>().saveSessionCookie("SFSession=$token")
        val start = Robolectric.buildActivity(OnboardingScreen::class.java).setup().get()
        // The sheet is found by its fragment tag and counts as shown only once its view exists;
        // Compose lookups before that would find no nodes.
        TestServers.waitFor { (start.supportFragmentManager.findFragmentByTag("tag") as? AppUpdateBottomSheet)?.view != null }
        compose.onNodeWithText("Inte nu").performClick()
        assertEquals(DashboardScreen::class.java.name, TestServers.nextScreen(start)?.component?.className)
    }

    @Test
    fun aRetiredVersionOnlyLeadsToTheStore() {
        versions.put("minimum", "9.0.0").put("latest", "9.0.0")
        val start = Robolectric.buildActivity(OnboardingScreen::class.java).setup().get()
        var sheet: AppUpdateBottomSheet? = null
        // The fragment is kept from inside the wait so the final assertion checks that this same
        // sheet is still added, and not cancelable, after the store was opened.
        TestServers.waitFor { sheet = start.supportFragmentManager.findFragmentByTag("tag") as? AppUpdateBottomSheet; sheet?.view != null }
        // With a retired version, the "Inte nu" button must be absent, not just hidden behind
        // other content.
        assertTrue(compose.onAllNodesWithText("Inte nu").fetchSemanticsNodes().isEmpty())
        compose.onNodeWithText("Uppdatera").performClick()
        assertEquals("market://details?id=com.zenvenor.selfservice", TestServers.nextScreen(start)?.dataString)
        assertTrue(sheet!!.isAdded && !sheet!!.isCancelable)
    }
}
