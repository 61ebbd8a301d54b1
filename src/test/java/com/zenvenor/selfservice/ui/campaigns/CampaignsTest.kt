/*
 * Covers the 24 h campaigns against the operator stub, tracking claims in the server's
 * claimedRewards array under key "401". claimedEarlier appends claims dated 3 * 24 * 3600 * 1000 =
 * 259 200 000 ms (three days) back, and tearDown replaces the array with an empty one. Whether a
 * number was seeded before or after home() decides what the app sees: before means the app loads
 * it as already claimed, after means only the server knows. home() waits for both cache entries
 * before any offer is tapped.
 */
package com.zenvenor.selfservice.ui.campaigns

import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.recyclerview.widget.RecyclerView
import cache.CacheStore
import com.fasterxml.jackson.databind.node.ObjectNode
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.TestServers
import com.zenvenor.selfservice.ui.activity.DashboardScreen
import com.zenvenor.selfservice.ui.home.tapOffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import session.UserSession

/** 24 h unlimited surf, welcome perk and free surf: each claims the 24 h prize that home finds among the campaigns. */
@RunWith(RobolectricTestRunner::class)
class CampaignsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = TestServers.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = TestServers.operator

    /**
     * The claims are read again on every access, so an assertion sees the server's current claims.
     */
    private val claims get() = server.data.path("claimedRewards").path("401").map { it.path("msisdn").asText() }

    @After
    fun tearDown() {
        stopKoin()
        (server.data.path("claimedRewards") as ObjectNode).putArray("401")
    }

    /** Claims of the 24 h prize made elsewhere, as the server holds them. */
    private fun claimedEarlier(vararg numbers: String) = numbers.forEach {
        (server.data.path("claimedRewards").path("401") as com.fasterxml.jackson.databind.node.ArrayNode).addObject()
            .put("campaignId", "401").put("prizeId", "11").put("msisdn", it).put("personNumber", "198507091234")
            .put("dateAwarded", System.currentTimeMillis() - 3 * 24 * 3600 * 1000L)
    }

    /** Signs in and opens home, which keeps the 24 h prize and the numbers that claimed it. */
    private fun home(): DashboardScreen {
        val token = server.login("198507091234")
        GlobalContext.get().get<UserSession>().saveSessionCookie("SFSession=$token")
        val dashboard = Robolectric.buildActivity(DashboardScreen::class.java).setup().get()
        // Both the campaign and the list of claimed numbers must be in the cache, or the offers
        // would open without them.
        TestServers.waitFor { CacheStore.getInstance().cache["unlimitedSurfCampaign"] != null && CacheStore.getInstance().cache["listUnlimitedClaimedCampaigns"] != null }
        return dashboard
    }

    private fun shows(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    // The offer's page still lets the first number claim, which the server has meanwhile given it.
    private fun aClaimTheServerRefusesShowsTheError(offer: String) {
        // The claim is seeded only after home has loaded, so the page still offers the first
        // number while the server already holds a claim for it.
        home()
        claimedEarlier("0701234567")
        compose.tapOffer(offer)
        TestServers.waitFor { shows("Aktivera") }
        compose.onAllNodesWithText("Aktivera").onFirst().performScrollTo().performClick()
        TestServers.waitFor { shows("Något gick fel") }
        assertTrue(shows("Något gick fel"))
    }

    /**
     * Compares the digits only, so a formatted number on the card still matches the plain number.
     * Returns null while the list is absent, which lets waitFor keep polling.
     */
    private fun card(dashboard: DashboardScreen, msisdn: String): View? {
        val list = dashboard.findViewById<RecyclerView>(R.id.unlimited_subscriptions) ?: return null
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.txt_unlimited_subscription_number).text.toString().filter { c -> c.isDigit() } == msisdn }
    }

    @Test
    fun unlimitedSurfIsClaimedForTheChosenNumber() {
        val dashboard = home()
        compose.tapOffer("Obegränsad surf i 24 timmar")
        TestServers.waitFor { card(dashboard, "0701234567") != null }
        assertEquals("Välj numret som ska få obegränsad surf i ett dygn.", dashboard.findViewById<TextView>(R.id.txtUnlimitedPageCampaignDescription).text.toString())
        card(dashboard, "0701234567")!!.findViewById<View>(R.id.button_activate_unlimited_campaign).performClick()
        TestServers.waitFor { dashboard.findViewById<View>(R.id.rlt_unlimited_success_lottie).isShown }
        assertTrue(dashboard.findViewById<View>(R.id.rlt_unlimited_success_lottie).isShown)
        // The server holds exactly one claim, for the chosen number, and that number's card
        // switches to its activated state.
        assertEquals(listOf("0701234567"), claims)
        assertEquals(View.VISIBLE, card(dashboard, "0701234567")!!.findViewById<View>(R.id.card_unlimited_activated_subscription).visibility)
    }

    @Test
    fun aNumberThatClaimedMeanwhileIsRefusedByTheServer() {
        val dashboard = home()
        // The claim is seeded after home has loaded, so the card still offers activation.
        claimedEarlier("0701234567")
        compose.tapOffer("Obegränsad surf i 24 timmar")
        TestServers.waitFor { card(dashboard, "0701234567") != null }
        card(dashboard, "0701234567")!!.findViewById<View>(R.id.button_activate_unlimited_campaign).performClick()
        TestServers.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Något gick fel", ShadowToast.getTextOfLatestToast())
        // The server refuses the claim with a toast. Only the seeded claim remains, and the
        // success view stays hidden.
        assertEquals(listOf("0701234567"), claims)
        assertFalse(dashboard.findViewById<View>(R.id.rlt_unlimited_success_lottie).isShown)
    }

    @Test
    fun theWelcomePerkFromTheHomeOfferIsActivated() {
        home()
        compose.tapOffer("Hämta gåvan")
        TestServers.waitFor { shows("Välkomstgåva") && shows("Aktivera") }
        compose.onAllNodesWithText("Aktivera").onFirst().performScrollTo().performClick()
        TestServers.waitFor { shows("Klart! Surfen är aktiverad.") }
        assertEquals(listOf("0701234567"), claims)
    }

    @Test
    fun aWelcomePerkTheServerRefusesShowsTheError() = aClaimTheServerRefusesShowsTheError("Hämta gåvan")

    @Test
    fun theWelcomePerkShowsTheErrorWhenEveryNumberHasIt() {
        // With both numbers claimed before home loads, the page shows the error and offers no
        // activation.
        claimedEarlier("0701234567", "0731112233")
        home()
        compose.tapOffer("Hämta gåvan")
        TestServers.waitFor { shows("Något gick fel") }
        assertFalse(shows("Aktivera"))
    }

    @Test
    fun theFreeSurfCampaignIsClaimedForTheFirstUnclaimedNumber() {
        // With the first number seeded before home, the page offers only the second number. The
        // claims list keeps the seeded claim first and the new one second.
        claimedEarlier("0701234567")
        home()
        compose.tapOffer("Fri surf i helgen")
        TestServers.waitFor { shows("Fri surf i helgen") && shows("Aktivera") }
        assertFalse(shows("0701234567"))
        compose.onAllNodesWithText("Aktivera").onFirst().performScrollTo().performClick()
        TestServers.waitFor { shows("Klart! Surfen är aktiverad.") }
        assertEquals(listOf("0701234567", "0731112233"), claims)
    }

    @Test
    fun aFreeSurfClaimTheServerRefusesShowsTheError() = aClaimTheServerRefusesShowsTheError("Fri surf i helgen")

    @Test
    fun freeSurfShowsTheErrorWhenEveryNumberHasClaimed() {
        claimedEarlier("0701234567", "0731112233")
        home()
        compose.tapOffer("Fri surf i helgen")
        TestServers.waitFor { shows("Något gick fel") }
        assertFalse(shows("Aktivera"))
    }
}
