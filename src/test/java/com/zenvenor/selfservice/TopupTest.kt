/*
 * Exercises the dashboard's top-up and prepaid flows against the operator server. It signs in by
 * saving a cookie for a token the server issued, then builds DashboardScreen. Purchases go through
 * the TopupBottomSheet dialog, whose views are tapped and read by id, while rows, cards and the
 * prepaid form are Compose nodes found by text. Results are checked on screen and in the server's
 * live JSON data, which one test also writes. Every wait goes through TestServers.waitFor, which
 * fails after a minute.
 */
package com.zenvenor.selfservice

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import app.dialog.TopupBottomSheet
import com.zenvenor.selfservice.ui.activity.DashboardScreen
import com.zenvenor.selfservice.ui.v5.composeBottomSheet.SuccessBottomSheet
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
import org.robolectric.shadows.ShadowDialog
import session.UserSession

/** Buying extra data and registering a prepaid card. */
@RunWith(RobolectricTestRunner::class)
class TopupTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = TestServers.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = TestServers.operator
    private lateinit var screen: DashboardScreen

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun signedInDashboard() {
        GlobalContext.get().get<UserSession>().saveSessionCookie("SFSession=${server.login("198507091234")}")
        screen = Robolectric.buildActivity(DashboardScreen::class.java).setup().get()
    }

    /**
     * Fetching nodes moves the rule's clock, so polling this inside waitFor also lets a pending
     * recomposition show; the match is by substring.
     */
    private fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /** The top-up screen as the user opens it: the postpaid subscription's 'Köp mer surf' on home. */
    private fun topupScreen() {
        signedInDashboard()
        TestServers.waitFor { shows("Köp mer surf") }
        // Index 0 is the postpaid card's button; the prepaid card's is index 1. The card is
        // scrolled into view first, since a click on a node out of view can miss.
        compose.onAllNodesWithText("Köp mer surf")[0].performScrollTo().performClick()
    }

    /** Taps the option's row and the sheet's buy button; the sheet once it shows the purchase's result. */
    private fun buy(option: String): TopupBottomSheet {
        TestServers.waitFor { shows(option) }
        compose.onNodeWithText(option).performScrollTo().performClick()
        // The row's tap shows the sheet as a plain dialog; the cast throws if the latest dialog is
        // anything else.
        val sheet = ShadowDialog.getLatestDialog() as TopupBottomSheet
        sheet.findViewById<Button>(R.id.button_overview_topup_purchase)!!.performClick()
        // txt_topup_info turns visible only once the purchase call's answer arrives, so it marks
        // the end of the purchase.
        TestServers.waitFor { sheet.findViewById<View>(R.id.txt_topup_info)!!.visibility == View.VISIBLE }
        return sheet
    }

    /**
     * Reads the server's live data, not a copy, so the assertions see what the purchase calls
     * wrote.
     */
    private fun balance() = server.data.path("subscriptions").path("mobile")[0].path("balance")

    private fun extraSurf() = balance().path("balanceContents")[0].path("remainingExtraSurf").asDouble()

    /** Two purchases in one visit; the 3 GB row's campaign sells 6 GB, as its sheet says. */
    @Test
    fun buyingExtraDataGrowsTheSubscriptionsDataBalance() {
        val before = extraSurf()
        topupScreen()
        val first = buy("1 GB")
        assertEquals("Du har köpt 1 GB extra surf.", first.findViewById<TextView>(R.id.txt_topup_info)!!.text.toString())
        // Closes the first sheet so the second purchase starts again from the top-up screen.
        first.findViewById<View>(R.id.img_close_bottomsheet)!!.performClick()
        val second = buy("3 GB")
        // The row reads '3 GB', but the sheet's header shows the campaign's 6 GB.
        assertEquals("6 GB", second.findViewById<TextView>(R.id.txt_overview_topup_header)!!.text.toString())
        assertEquals("Du har köpt 6 GB extra surf.", second.findViewById<TextView>(R.id.txt_topup_info)!!.text.toString())
        // The two purchases add 1 + 6 = 7 to remainingExtraSurf, for example 2.0 before and 9.0
        // after; the delta of 0.0 demands an exact match.
        assertEquals(before + 7, extraSurf(), 0.0)
    }

    /**
     * Sets unlimitedValidUntil an hour ahead (now + 3,600,000 ms), so the server sees unlimited
     * data as running and refuses the purchase.
     */
    @Test
    fun unlimitedDataWhileUnlimitedIsRunningShowsTheRefusal() {
        (balance() as com.fasterxml.jackson.databind.node.ObjectNode).put("unlimitedValidUntil", System.currentTimeMillis() + 3_600_000)
        try {
            val purchases = server.data.path("topupPurchases").size()
            topupScreen()
            val sheet = buy("Obegränsad i 24 timmar")
            assertEquals("Du har redan obegränsad surf.", sheet.findViewById<TextView>(R.id.txt_topup_info)!!.text.toString())
            // An unchanged count of topupPurchases shows that the refused purchase was not
            // recorded.
            assertEquals(purchases, server.data.path("topupPurchases").size())
        } finally {
            // Home's unlimited counter would otherwise keep running in the tests after this one
            (balance() as com.fasterxml.jackson.databind.node.ObjectNode).put("unlimitedValidUntil", 0)
        }
    }

    @Test
    fun refillingAPrepaidNumberOpensTheRefillPage() {
        signedInDashboard()
        val browser = ComponentName("browser", "browser.Main")
        shadowOf(screen.packageManager).addActivityIfNotPresent(browser)
        shadowOf(screen.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        // The cards are indexed only once the prepaid number's card ('Jobbmobil') has loaded;
        // before that, index 1 would not exist.
        TestServers.waitFor { shows("Jobbmobil") }
        // The second card is the prepaid number's
        compose.onAllNodesWithText("Köp mer surf")[1].performScrollTo().performClick()
        // nextScreen returns the intent even when it targets another app; its data string is the
        // refill address with its '#start' fragment.
        assertEquals("https://www.mobile.example/ladda#start", TestServers.nextScreen(screen)?.dataString)
    }

    /** The add-prepaid icon of the dashboard, the number and the ICC typed, the button tapped. */
    private fun registerPrepaid(icc: String) {
        signedInDashboard()
        screen.findViewById<View>(R.id.img_add_prepaid)!!.performClick()
        TestServers.waitFor { shows("ICC-kod") }
        // Fields are found by their set-text action plus their label text, which the merged tree
        // joins to the field.
        compose.onNode(hasSetTextAction() and hasText("Mobilnummer")).performTextReplacement("0702223344")
        compose.onNode(hasSetTextAction() and hasText("ICC-kod")).performTextReplacement(icc)
        compose.onNode(hasText("Lägg till ett kontantkort") and androidx.compose.ui.test.hasClickAction()).performScrollTo().performClick()
    }

    @Test
    fun registeringAPrepaidCardShowsTheSuccessSheet() {
        registerPrepaid("89460123456789012345")
        // The success sheet lives in the nav host's child fragment manager, not in the activity's
        // own.
        val host = screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        TestServers.waitFor { shows("Ditt kontantkort är registrerat på dig.") }
        assertTrue(host.childFragmentManager.findFragmentByTag("tag") is SuccessBottomSheet)
        // The server records the signed-in personal number as the prepaid card's owner.
        assertEquals("198507091234", server.data.path("prepaidCards")[0].path("owner").asText())
        // The registered number also shows up as a mobile subscription id.
        assertTrue(server.data.path("subscriptions").path("mobile").any { it.path("id").asText() == "0702223344" })
    }

    @Test
    fun aWrongIccShowsTheIccCard() {
        registerPrepaid("89460000000000000000")
        // The server rejects this ICC for the number, and the screen shows the mismatch message
        // under an 'Oj!' heading.
        TestServers.waitFor { shows("ICC-koden stämmer inte med numret.") }
        assertTrue(shows("Oj!"))
    }
}
