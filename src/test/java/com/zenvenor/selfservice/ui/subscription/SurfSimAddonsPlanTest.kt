/*
 * Covers ordering a surf-SIM from the settings, buying an option of the Streaming premium add-on,
 * and changing the postpaid number's plan, each checked against the operator server's JSON.
 * surfSims and streaming reset the server data that a test needs. changePlan arranges the data,
 * runs the steps, then restores it in finally. Refusals come from changing the server data after
 * the app has offered the choice but before it is confirmed, so the app shows the choice and the
 * server then turns it down.
 */
package com.zenvenor.selfservice.ui.subscription

import android.view.View
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.TestServers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import android.widget.TextView

/** A surf-SIM, premium add-ons and a change of plan. */
@RunWith(RobolectricTestRunner::class)
class SurfSimAddonsPlanTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = TestServers.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = SubscriptionScreens(compose)

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Allows one surf-SIM and empties its orders, so a successful order leaves exactly one entry;
     * the live node is returned for the test's checks.
     */
    private fun surfSims() = app.data("surfSims").put("allowed", 1).apply { withArray("orders").removeAll() }

    private fun orderSurfSim() {
        app.open(POSTPAID, R.id.action_navigation_home_to_overviewDetailFragment)
        app.waitFor { app.shows("Beställ surf-SIM") }
        app.tap("Beställ surf-SIM")
        app.click(R.id.order_button)
    }

    @Test
    fun aSurfSimIsOrderedFromTheSettings() {
        val surfSims = surfSims()
        orderSurfSim()
        app.waitFor { app.sheetShows("Tack för din beställning!") }
        assertTrue(app.sheetShows("Tack för din beställning!"))
        assertEquals(1, surfSims.path("orders").size())
    }

    @Test
    fun aSurfSimTheServerNoLongerAllowsShowsTheError() {
        val surfSims = surfSims()
        app.open(POSTPAID, R.id.action_navigation_home_to_overviewDetailFragment)
        app.waitFor { app.shows("Beställ surf-SIM") }
        // Ordering is disallowed only after the settings showed the order row, so the app offers
        // the order and the server refuses it.
        surfSims.put("allowed", 0)
        app.tap("Beställ surf-SIM")
        app.click(R.id.order_button)
        app.waitFor { app.sheetShows("Kontakta kundservice") }
        assertTrue(app.sheetShows("Surf-SIM kunde inte beställas. Kontakta kundservice."))
        assertEquals(0, surfSims.path("orders").size())
    }

    private fun streaming(): ObjectNode {
        val addon = app.server.data.path("addons").path(POSTPAID_KEY).first { it.path("code").asText() == "VAS-STREAM" } as ObjectNode
        // The add-on and every one of its options are switched off, so home offers "Aktivera" and
        // no option starts out chosen.
        addon.put("active", false).withArray("options").forEach { (it as ObjectNode).put("optionActive", false) }
        return addon
    }

    /** Opens the premium add-ons, the sheet of the inactive Streaming, and picks its option with this title. */
    private fun pickStreaming(option: String) {
        app.open(POSTPAID, R.id.action_navigation_home_to_premiumAddonsFragment)
        app.waitFor { app.shows("Streaming") && app.shows("Aktivera") }
        app.tap("Aktivera")
        // The sheet's RecyclerView lays out its rows after the sheet shows, so the row is awaited
        // before it is clicked.
        app.waitFor { optionRow(option) != null }
        optionRow(option)!!.performClick()
        app.click(R.id.button_overview_premium_addon_purchase)
    }

    private fun optionRow(title: String): View? {
        val list = app.sheet().findViewById<RecyclerView>(R.id.dialogPremiumAddonsRecyclerView)
        // Only the rows the RecyclerView currently has as children are searched, so a row that is
        // not laid out is not found.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.txt_premium_addon_title).text == title }
    }

    @Test
    fun aPremiumAddonIsBoughtAndItsBadgeFollowsTheServer() {
        val addon = streaming()
        pickStreaming("Streaming Plus")
        app.waitFor { app.sheetShows("Klart!") }
        assertTrue(app.sheetShows("Klart! Ändringen syns i din tjänstelista."))
        assertTrue(addon.path("active").asBoolean())
        // The option titled "Streaming Plus" is expected to be the one of type STREAM_PLUS on the
        // server.
        assertTrue(addon.path("options").first { it.path("type").asText() == "STREAM_PLUS" }.path("optionActive").asBoolean())
        app.sheet().dismiss()
        // Once Streaming is active and the sheet is dismissed, the list is expected to show no
        // "Aktivera" at all.
        app.waitFor { !app.shows("Aktivera") }
        assertFalse(app.shows("Aktivera"))
    }

    @Test
    fun aPremiumOptionTheServerNoLongerOffersShowsTheError() {
        val options = streaming().withArray("options") as ArrayNode
        val plus = options.indexOfFirst { it.path("type").asText() == "STREAM_PLUS" }
        // The index and the node are both kept, so finally can insert the option back at the same
        // place.
        val removed = options.get(plus)
        app.open(POSTPAID, R.id.action_navigation_home_to_premiumAddonsFragment)
        app.waitFor { app.shows("Streaming") && app.shows("Aktivera") }
        app.tap("Aktivera")
        app.waitFor { optionRow("Streaming Plus") != null }
        // The option is removed only after its row showed, so the purchase asks for an option the
        // server no longer offers.
        options.remove(plus)
        try {
            optionRow("Streaming Plus")!!.performClick()
            app.click(R.id.button_overview_premium_addon_purchase)
            app.waitFor { app.sheetShows("Något gick fel") }
            assertTrue(app.sheetShows("Något gick fel, försök igen."))
        } finally {
            options.insert(plus, removed)
        }
    }

    /**
     * Opens the change of plan for the postpaid number (without the upgrade campaign when [campaign]
     * is false, so the plans are the ones the server offers), picks the plan with this name and
     * confirms it, after what [meanwhile] does to the subscription at the server; the server's data is put
     * back afterwards.
     */
    private fun changePlan(name: String, campaign: Boolean, meanwhile: (ObjectNode) -> Unit = {}, check: (ObjectNode) -> Unit) {
        // The subscription is found by the home-format number under "subscriptions.mobile", and
        // the live node is what meanwhile and check receive.
        val subscription = app.server.data.path("subscriptions").path("mobile").first { it.path("id").asText() == POSTPAID } as ObjectNode
        // A deep copy, so setAll in finally restores the fields that meanwhile or the server
        // changed.
        val saved = subscription.deepCopy()
        val campaigns = app.server.data.path("campaignsV2") as ArrayNode
        val savedCampaigns = campaigns.deepCopy()
        // With campaign false, campaignsV2 is emptied, so the plan list holds only the server's
        // own plans; it is restored below.
        if (!campaign) campaigns.removeAll()
        try {
            app.open(POSTPAID, R.id.action_navigation_home_to_changeSubscriptionFragment)
            app.tap(name)
            // Clicks the first clickable node that has a sibling text of "kr/mån".
            compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("kr/mån")))[0].performClick()
            // This runs after the plan is chosen and before it is confirmed; the refusal tests set
            // subscriptionType to the chosen plan's type here and then expect the refusal message.
            meanwhile(subscription)
            app.click(R.id.button_order_change_subscription)
            check(subscription)
        } finally {
            subscription.setAll<ObjectNode>(saved)
            // removeAll returns the array itself, so the saved campaigns are added back to the
            // same live node.
            campaigns.removeAll().addAll(savedCampaigns)
        }
    }

    @Test
    fun theUpgradeCampaignsPlanIsChosenAndShowsOnTheSubscription() = changePlan("Fastpris 30 GB", campaign = true) { subscription ->
        app.waitFor { app.sheetShows("Ditt abonnemang är bytt.") }
        assertTrue(app.sheetShows("Ditt abonnemang är bytt."))
        assertEquals("FASTPRIS_30GB", subscription.path("subscriptionType").asText())
        app.click(R.id.button_close_change_subscription)
        // Waits until the session's copy of the subscription has the new type, so that home shows
        // the new plan before the settings are opened from it.
        app.waitFor { app.subscription(POSTPAID)?.subscriptionType == "FASTPRIS_30GB" }
        app.fromHome(POSTPAID, R.id.action_navigation_home_to_overviewDetailFragment)
        app.waitFor { app.shows("Fastpris 30 GB") }
        assertTrue(app.shows("Fastpris 30 GB"))
    }

    @Test
    fun anUpgradeTheServerRefusesShowsTheContentsMessage() = changePlan("Fastpris 30 GB", campaign = true, { it.put("subscriptionType", "FASTPRIS_30GB") }) {
        app.waitFor { app.sheetShows("Bytet kunde inte genomföras.") }
        assertTrue(app.sheetShows("Bytet kunde inte genomföras."))
    }

    @Test
    fun aPlanTheServerRefusesShowsTheContentsMessage() = changePlan("Fastpris Obegränsad", campaign = false, { it.put("subscriptionType", "FASTPRIS_UNL") }) {
        app.waitFor { app.sheetShows("Bytet kunde inte genomföras.") }
        assertTrue(app.sheetShows("Bytet kunde inte genomföras."))
    }
}
