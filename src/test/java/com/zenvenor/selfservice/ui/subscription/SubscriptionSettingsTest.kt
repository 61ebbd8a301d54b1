/*
 * Tests the subscription settings screen, OverviewDetailComposeFragment, through the shared
 * SubscriptionScreens helper. Each test sets fields in the operator server's JSON for the postpaid
 * number, opens the settings from home's card, and taps as the user does. It then checks both what
 * the screen shows and what the server's data now holds. Refusals are produced by changing the
 * server data after the screen has loaded, so the app's request meets the changed data and the
 * screen should keep its former state.
 */
package com.zenvenor.selfservice.ui.subscription

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.TestServers
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.activity.login.LoginScreen
import com.zenvenor.selfservice.ui.overviewDetail.OverviewDetailComposeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.UserSession
import java.time.LocalDate

/** The subscription's settings, its SIM card, eSIM, free add-ons and credit limit. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionSettingsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = TestServers.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A new helper for each test instance; it holds the dashboard that open() builds, which
     * screen() and the assertions read.
     */
    private val app = SubscriptionScreens(compose)

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun settings(number: String = POSTPAID, beforeOpening: () -> Unit = {}) =
        app.open(number, R.id.action_navigation_home_to_overviewDetailFragment, beforeOpening)

    /**
     * The settings fragment is the primary navigation fragment inside the activity's own primary
     * navigation fragment; the cast fails if any other destination is current.
     */
    private fun screen() = app.dashboard.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as OverviewDetailComposeFragment

    @Test
    fun theSettingsShowTheSimCardTheDataTheFreeAddonsAndTheCreditLimit() {
        // The card is unblocked on the server, so the block row's text is among those expected.
        app.data("simCards").put("isBlocked", false)
        settings()
        val texts = listOf("12345678", "Spärra abonnemanget", "14.0 GB", "Nummerpresentation", "Maxbelopp", "500")
        // All texts are awaited together, then asserted one by one with a message, so a failure
        // names the text that is missing.
        app.waitFor { texts.all { app.shows(it) } }
        for (text in texts) {
            assertTrue("shows $text", app.shows(text))
        }
    }

    @Test
    fun settingsOpenedAfterTheSessionEndedSendTheUserToLogIn() {
        // The session cookie is replaced after home has loaded but before the row is tapped, so
        // only the settings' own requests carry the ended session.
        settings { GlobalContext.get().get<UserSession>().saveSessionCookie("SFSession=ended") }
        var next: String? = null
        // Robolectric's nextStartedActivity removes the intent from its queue when read, so the
        // class name is kept from inside the wait instead of being read a second time.
        app.waitFor { shadowOf(app.dashboard).nextStartedActivity?.also { next = it.component?.className } != null }
        assertEquals(LoginScreen::class.java.name, next)
    }

    @Test
    fun blockingAndUnblockingTheSimFollowTheServer() {
        // put returns the node itself, so card is the live object that the server's block and
        // unblock change.
        val card = app.data("simCards").put("isBlocked", false)
        settings()
        app.waitFor { app.shows("Spärra abonnemanget") }
        app.tap("Spärra abonnemanget")
        app.waitFor { app.shows("Häv spärren") }
        assertTrue(card.path("isBlocked").asBoolean())
        app.tap("Häv spärren")
        app.waitFor { app.shows("Spärra abonnemanget") }
        assertFalse(card.path("isBlocked").asBoolean())
    }

    @Test
    fun aBlockTheServerRefusesLeavesTheSimAsItShows() {
        val card = app.data("simCards").put("isBlocked", false)
        settings()
        app.waitFor { app.shows("Spärra abonnemanget") }
        // The card is marked blocked on the server after the screen showed it unblocked, so the
        // block request meets a card that is already blocked.
        card.put("isBlocked", true)
        app.tap("Spärra abonnemanget")
        // The view model's dataUsageData reaching SUCCESS marks the reload after the tap as done;
        // waitForIdle then lets Compose redraw before the texts are checked.
        app.waitFor { screen().viewModel.dataUsageData.value?.second?.status == DataStatus.SUCCESS }
        compose.waitForIdle()
        assertTrue(app.shows("Spärra abonnemanget"))
        assertFalse(app.shows("Häv spärren"))
    }

    @Test
    fun aReplacementSimIsOrdered() {
        val card = app.data("simCards").put("newSimOrdered", false)
        settings()
        app.waitFor { app.shows("12345678") }
        app.tap("Beställ nytt SIM-kort")
        // The button is looked up in the sheet that tapping "Beställ nytt SIM-kort" opened, which
        // ShadowDialog reports as the latest dialog.
        app.click(R.id.button_overview_order_sim)
        app.waitFor { app.sheetShows("Ditt nya simkort har beställts!") }
        assertTrue(app.sheetShows("Ditt nya simkort har beställts!"))
        assertTrue(card.path("newSimOrdered").asBoolean())
    }

    @Test
    fun aSecondReplacementSimShowsItIsAlreadyOrdered() {
        app.data("simCards").put("newSimOrdered", true)
        settings()
        app.waitFor { app.shows("12345678") }
        app.tap("Beställ nytt SIM-kort")
        app.click(R.id.button_overview_order_sim)
        app.waitFor { app.sheetShows("Du har redan beställt ett nytt simkort!") }
        assertTrue(app.sheetShows("Du har redan beställt ett nytt simkort!"))
    }

    @Test
    fun anESimIsOrderedWithTheQrCodeSentToTheEmail() {
        // withArray gets or creates the array, and removeAll empties it, so orders[0] can only be
        // the order this test placed.
        val orders = app.server.data.withArray("eSimOrders").apply { removeAll() }
        settings()
        app.waitFor { app.shows("12345678") }
        app.tap("Beställ eSIM")
        app.sheet().findViewById<TextInputEditText>(R.id.edit_email).setText("anna.svensson@example.se")
        app.click(R.id.button_overview_order_e_sim)
        app.waitFor { app.sheetShows("Vi har skickat ett mail") }
        assertTrue(app.sheetShows("Vi har skickat ett mail"))
        assertEquals(POSTPAID_KEY, orders[0].path("msisdn").asText())
        assertEquals("anna.svensson@example.se", orders[0].path("email").asText())
    }

    @Test
    fun anInvalidEmailOrdersNoESim() {
        val orders = app.server.data.withArray("eSimOrders").apply { removeAll() }
        settings()
        app.waitFor { app.shows("12345678") }
        app.tap("Beställ eSIM")
        app.sheet().findViewById<TextInputEditText>(R.id.edit_email).setText("anna@")
        app.click(R.id.button_overview_order_e_sim)
        // The error is checked right after the click, with no wait, and the server's list must
        // still be empty.
        assertEquals("Ogiltig e-mail", app.sheet().findViewById<TextInputLayout>(R.id.txt_email).error)
        assertEquals(0, orders.size())
    }

    @Test
    fun aFreeAddonIsTurnedOn() {
        val addon = app.server.data.path("addons").path(POSTPAID_KEY).first { it.path("code").asText() == "071" } as ObjectNode
        addon.put("active", false)
        settings()
        app.waitFor { app.shows("Spärr av betalnummer") }
        // The "Aktiv" count is taken before the tap; if two add-ons showed as active, three are
        // expected afterwards.
        val active = app.count("Aktiv")
        app.tap("Spärr av betalnummer")
        app.waitFor { app.count("Aktiv") == active + 1 }
        assertEquals(active + 1, app.count("Aktiv"))
        assertTrue(addon.path("active").asBoolean())
    }

    @Test
    fun aSecondSubscriptionsSettingsShowItsOwnAddons() {
        settings(PREPAID)
        app.waitFor { app.shows("Röstbrevlåda") }
        app.dashboard.onBackPressedDispatcher.onBackPressed()
        app.waitFor { app.dashboard.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment !is OverviewDetailComposeFragment }
        app.fromHome(POSTPAID, R.id.action_navigation_home_to_overviewDetailFragment)
        app.waitFor { app.shows("Spärr av betalnummer") }
        assertTrue(app.shows("Spärr av betalnummer"))
    }

    @Test
    fun anAddonTheServerNoLongerHasStaysAsItWas() {
        settings()
        app.waitFor { app.shows("Spärr av betalnummer") }
        val active = app.count("Aktiv")
        val addons = app.server.data.path("addons").path(POSTPAID_KEY) as ArrayNode
        // The add-on is removed from the server's list only after the screen has shown it, so the
        // activation asks for an add-on the server no longer has. finally appends it back to the
        // list.
        val removed = addons.indexOfFirst { it.path("code").asText() == "071" }.let { addons.remove(it) }
        try {
            app.tap("Spärr av betalnummer")
            // addonActivationData reaching SUCCESS marks the request as finished; the count of
            // "Aktiv" must then be unchanged.
            app.waitFor { screen().viewModel.addonActivationData.value?.status == DataStatus.SUCCESS }
            compose.waitForIdle()
            assertEquals(active, app.count("Aktiv"))
        } finally {
            addons.add(removed)
        }
    }

    @Test
    fun aChosenCreditLimitIsSet() {
        val limit = app.data("creditLimits").put("limit", "500").put("possibleChangeDate", "")
        settings()
        app.waitFor { app.shows("Maxbelopp") }
        // The current limit, 500, is tapped to offer the choices, then 1000 is picked among them.
        app.tap("500")
        app.tap("1000")
        // The confirmation is looked for among the activity's views, where a snackbar shows,
        // rather than among Compose nodes.
        app.waitFor { app.viewsShow("Tack, din ändring av maxtak är utförd!") }
        assertTrue(app.viewsShow("Tack, din ändring av maxtak är utförd!"))
        assertEquals("1000", limit.path("limit").asText())
    }

    @Test
    fun aCreditLimitTheServerDoesNotChangeYetShowsTheError() {
        // A possible change date ten days ahead keeps the server from changing the limit, so it
        // stays at 500.
        val limit = app.data("creditLimits").put("limit", "500").put("possibleChangeDate", LocalDate.now().plusDays(10).toString())
        settings()
        app.waitFor { app.shows("Maxbelopp") }
        app.tap("500")
        app.tap("1000")
        app.waitFor { app.viewsShow("Något gick fel.") }
        assertTrue(app.viewsShow("Något gick fel."))
        assertEquals("500", limit.path("limit").asText())
        // After the error, "500" must show once and "1000" not at all, so no chosen value is left
        // on the screen.
        app.waitFor { app.count("500") == 1 }
        assertEquals(0, app.count("1000"))
    }
}
