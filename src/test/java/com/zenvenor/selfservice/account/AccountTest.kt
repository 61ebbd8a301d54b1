/*
 * Robolectric tests that drive the dashboard's account tab against the shared test servers,
 * checking both what the screen shows and what the operator's JSON data holds afterwards. Each
 * test signs in with signedInDashboard and opens the tab through the account helper, which waits
 * until the view model's four loads leave LOADING. It then taps rows by their visible text through
 * the Compose rule and waits for the sheet each row opens. The servers and their data outlive a
 * single test, so tests that edit that data put it back in finally blocks. Koin is stopped after
 * every test.
 */
package com.zenvenor.selfservice.account

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.dialog.FeedbackDialog
import com.fasterxml.jackson.databind.node.ArrayNode
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import cache.CacheStore
import com.fasterxml.jackson.databind.node.ObjectNode
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.TestServers
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.account.AccountComposeFragment
import com.zenvenor.selfservice.ui.activity.DashboardScreen
import com.zenvenor.selfservice.ui.activity.login.LoginScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog
import preferences.AppPreferenceUtils
import session.UserSession
import java.net.HttpURLConnection
import java.net.URL

/** The account tab's personal information, GDPR choices, language and logout. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * JUnit needs a static method for BeforeClass, which JvmStatic on the companion provides, so
     * TestServers.start runs once before this class's tests rather than once per test.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = TestServers.start()
    }

    /**
     * The empty rule launches no activity of its own; it queries the Compose content of whichever
     * activity a test builds with Robolectric, so tests must build the dashboard before any node
     * lookup.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        // Stops the global Koin context that the tests read through GlobalContext.get(), so
        // singletons such as UserSession are not carried from one test into the next.
        stopKoin()
    }

    /** Taps the account tab, and waits for its details and choices, which its rows open, to load. */
    private fun DashboardScreen.account(): AccountComposeFragment {
        tapTab(R.id.navigation_account)
        val account = screen<AccountComposeFragment>()
        // The four state holders are read once, and the wait polls their current values; any
        // status other than LOADING counts as done, so a load that has failed also ends the wait.
        val loads = account.viewModel.run { listOf(userDetailsState, profileState, summaryState, devicesState) }
        TestServers.waitFor("the account's details and choices") { loads.none { it.value.status == DataStatus.LOADING } }
        return account
    }

    /**
     * fetchSemanticsNodes makes no assertion, so this returns false instead of failing when
     * nothing matches; that lets it serve both waits for text to appear and waits for it to go
     * away.
     */
    private fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    private fun waitForText(text: String) = TestServers.waitFor("\"$text\" shown") { shows(text) }

    /** Taps a row and waits for the sheet it opens. */
    private fun open(row: String, shown: String) {
        // The wait for the sheet's text matters because the sheet composes after the tap, and the
        // next assertion or tap would otherwise find nothing.
        tap(row)
        waitForText(shown)
    }

    private fun tap(text: String) {
        // Waits until at least one node has exactly this text, because the lookup below fails when
        // none is composed yet; the tap itself then needs a single match.
        TestServers.waitFor("\"$text\" to tap") { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        // Rows below the fold are scrolled to first, as the user does; a sheet's rows need no scrolling
        compose.onNodeWithText(text).run { runCatching { performScrollTo() }; performClick() }
    }

    /** Closes the sheet that shows this text. */
    private fun close(shown: String) {
        // The close control is found by its content description, so only one node may carry it;
        // the wait then keeps the next step from seeing the sheet's old text.
        compose.onNodeWithContentDescription("Stäng").performClick()
        TestServers.waitFor("the sheet with \"$shown\" closed") { !shows(shown) }
    }

    /**
     * Throws when no entry under gdpr and this kind has the id. A missing status reads as the
     * empty string, because path returns a missing node whose asText is empty.
     */
    private fun permission(kind: String, id: String) =
        TestServers.operator.data.path("gdpr").path(kind).first { it.path("id").asText() == id }.path("status").asText()

    @Test
    fun personalInformationShowsTheCustomersEmailAndAddress() {
        signedInDashboard().account()
        waitForText("anna.svensson@example.se")
        // A substring match, because the address line holds more than the street name.
        compose.onNodeWithText("Storgatan", substring = true).assertExists()
        compose.onNodeWithText("Ditt konto").assertExists()
    }

    @Test
    fun aSheetOpenWhenTheScreenTurnsIsClosedAndTheAccountShowsAgain() {
        // The same dashboard instance is kept so that it can be recreated later in this test.
        val dashboard = signedInDashboard()
        dashboard.account()
        waitForText("anna.svensson@example.se")
        // The sheet is opened first, so the recreation happens while it is showing.
        open("Trafikdata", "Erbjudanden utifrån trafikdata")
        // The system re-creates the screen and its fragments, as on turning the device
        dashboard.recreate()
        // After recreation the account content loads again; the wait for the e-mail shows the tab
        // is back before the sheet's absence is checked.
        waitForText("anna.svensson@example.se")
        assertFalse(shows("Erbjudanden utifrån trafikdata"))
    }

    @Test
    fun aCustomerWithoutAnAddressSeesItMissing() {
        // The live data node is edited in place, so the sign-in that follows loads a customer with
        // no address; remove returns the old node so it can be restored.
        val customer = TestServers.operator.data.path("customer") as ObjectNode
        val address = customer.remove("address")
        try {
            signedInDashboard().account()
            waitForText("anna.svensson@example.se")
            compose.onNodeWithText("Adress saknas").assertExists()
        } finally {
            // Restores the address for later tests, even when an assertion above has failed.
            customer.set<ObjectNode>("address", address)
        }
    }

    @Test
    fun aTrafficDataChoiceIsSavedAndShownWhenReopened() {
        val account = signedInDashboard().account()
        waitForText("anna.svensson@example.se")
        open("Trafikdata", "Erbjudanden utifrån trafikdata")
        // Tapping the first consent's text toggles that choice before saving.
        tap("Erbjudanden utifrån trafikdata")
        // The current state object is captured so the later wait can detect a reload by identity
        // rather than by content.
        val choices = account.viewModel.profileState.value
        tap("Spara val")
        waitForText("Dina val är sparade")
        // The tapped marketing consent is saved as DENIED, while the service-improvement consent,
        // which was left alone, goes to the server as APPROVED.
        assertEquals("DENIED", permission("consents", "consent-td-marketing"))
        assertEquals("APPROVED", permission("consents", "consent-td-service-improvement"))

        // The list is loaded again after the update, so the sheet opens with the choice made
        TestServers.waitFor("the choices loaded again") { account.viewModel.profileState.value.let { it !== choices && it.status == DataStatus.SUCCESS } }
        // Closing and reopening makes the sheet read the reloaded list instead of its local toggle
        // state.
        close("Erbjudanden utifrån trafikdata")
        open("Trafikdata", "Erbjudanden utifrån trafikdata")
        // The first toggleable node is the marketing consent, so being off proves that the saved
        // choice came back from the server.
        compose.onAllNodes(isToggleable()).onFirst().assertIsOff()
    }

    @Test
    fun aTrafficDataChoiceWithoutAStatusIsSavedAsShownUnchecked() {
        // The status field is removed before sign-in, so the sheet receives a consent with no
        // status at all.
        val consent = TestServers.operator.data.path("gdpr").path("consents").first { it.path("id").asText() == "consent-td-marketing" } as ObjectNode
        val status = consent.remove("status")
        try {
            signedInDashboard().account()
            waitForText("anna.svensson@example.se")
            open("Trafikdata", "Erbjudanden utifrån trafikdata")
            // Nothing is toggled before saving: the choice shown unchecked is what gets sent.
            tap("Spara val")
            waitForText("Dina val är sparade")
            assertEquals("DENIED", permission("consents", "consent-td-marketing"))
        } finally {
            // Puts the removed status node back for later tests.
            consent.set<ObjectNode>("status", status)
        }
    }

    @Test
    fun aMarketingChoiceTurnedOffBesideAnUnansweredOneIsSaved() {
        signedInDashboard().account()
        waitForText("anna.svensson@example.se")
        open("Marknadsföring", "E-post")
        // Tapping SMS turns it off, while E-post is left untouched.
        tap("SMS")
        tap("Spara val")
        waitForText("Dina val är sparade")
        assertEquals("DENIED", permission("opt-outs", "marketing-zenvenor-sms"))
        // The untouched e-mail choice stays NOT_ANSWERED instead of being saved as a decision.
        assertEquals("NOT_ANSWERED", permission("opt-outs", "marketing-zenvenor-email"))
    }

    @Test
    fun theObjectionsRowListsTheObjectionsAndCookiesAreExplained() {
        signedInDashboard().account()
        waitForText("anna.svensson@example.se")
        open("Invändningar", "Kundundersökningar")
        // The objections sheet lists more than one objection; a second one is checked here.
        compose.onNodeWithText("Rekommendationer").assertExists()
        close("Kundundersökningar")
        // Cookies opens its explanation directly, not a list of choices.
        tap("Cookies")
        waitForText("Appen sparar bara de cookies")
    }

    @Test
    fun englishIsSavedAndTheDashboardReopensInEnglish() {
        val dashboard = signedInDashboard()
        dashboard.account()
        open("Språk", "English")
        tap("English")
        // Choosing a different language starts a new screen; the !! fails the test if no intent
        // was started.
        val next = TestServers.nextScreen(dashboard)!!
        // The chosen code is stored under LANGUAGE_CODE in the preferences that Koin provides.
        assertEquals("en", GlobalContext.get().get<AppPreferenceUtils>().getString("LANGUAGE_CODE"))
        assertEquals(DashboardScreen::class.java.name, next.component?.className)

        // Builds a fresh dashboard from the started intent, as the system would, and opens its
        // account tab to check the English texts.
        Robolectric.buildActivity(DashboardScreen::class.java, next).setup().get().account()
        waitForText("Your information")
        compose.onNodeWithText("Log out").assertExists()
        compose.onNodeWithText("Your account").assertExists()
    }

    @Test
    fun choosingTheLanguageAlreadyInUseChangesNothing() {
        val dashboard = signedInDashboard()
        dashboard.account()
        open("Språk", "English")
        tap("Svenska")
        // Gives the app a second for any restart or preference write to happen before the absence
        // checks.
        settle(1000)
        assertNull(shadowOf(dashboard).nextStartedActivity)
        // The preference stays unset, not merely unchanged, when the current language is chosen
        // again.
        assertNull(GlobalContext.get().get<AppPreferenceUtils>().getString("LANGUAGE_CODE"))
        // The current language stays marked as chosen.
        compose.onNodeWithText("Valt").assertExists()
    }

    @Test
    fun logOutEndsTheSessionAndOpensTheLogin() {
        val dashboard = signedInDashboard()
        // The token is read before logging out, because logout clears the cookie the app holds.
        val token = sessionToken()
        dashboard.account()
        tap("Logga ut")
        val login = TestServers.nextScreen(dashboard)!!
        assertEquals(LoginScreen::class.java.name, login.component?.className)
        // Clear-task plus new-task leaves the login as the only screen in the task, so back cannot
        // return to the dashboard.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, login.flags)
        assertNull(GlobalContext.get().get<UserSession>().cookie)
        // Asks the server directly, which proves the session ended there and not only in the app.
        assertFalse(signsIn(token))
    }

    @Test
    fun logOutAfterTheSessionEndedStillOpensTheLogin() {
        val dashboard = signedInDashboard()
        dashboard.account()
        // The server ends the session first, so the app's own logout call meets an already ended
        // session.
        TestServers.operator.logout(sessionToken())
        tap("Logga ut")
        assertEquals(LoginScreen::class.java.name, TestServers.nextScreen(dashboard)?.component?.className)
        assertNull(GlobalContext.get().get<UserSession>().cookie)
    }

    @Test
    fun theAutogiroRowOpensTheAutogiroOrder() {
        val dashboard = signedInDashboard()
        dashboard.account()
        tap("Autogiro")
        // Navigation happens after the tap, so the destination is polled before the check.
        TestServers.waitFor { dashboard.navHost().navController.currentDestination?.id == R.id.autogiroFragment }
        assertEquals(R.id.autogiroFragment, dashboard.navHost().navController.currentDestination?.id)
    }

    @Test
    fun theNotificationSwitchSendsTheConsentToThePushSettings() {
        signedInDashboard().account()
        open("Notiser", "Notiser från appen")
        // assertIsOff returns the same interaction, so the click acts on the switch that was just
        // checked to be off.
        compose.onAllNodes(isToggleable()).onFirst().assertIsOff().performClick()
        // The consent as the server took it; home's own answer to the server's nudge keeps none
        TestServers.waitFor("the consent the switch sent") { CacheStore.getInstance().cache["cache_push_bool_consent"] == true }
        // pushSettings on the server is where the consent the switch sent ends up.
        val settings = TestServers.operator.data.path("pushSettings")
        try {
            // Passes if any entry has the consent set together with a non-empty token.
            assertTrue(settings.any { it.path("pushConsent").asBoolean() && it.path("fcmToken").asText().isNotEmpty() })
        } finally {
            (settings as ObjectNode).removeAll()
        }
    }

    /**
     * Read on each access, so every use sees the server's current feedback array.
     */
    private val feedback get() = TestServers.operator.data.path("feedback") as ArrayNode

    /** The rating row's dialog, with two stars given and this message typed, confirmed. */
    private fun rateTwoStars(message: String): FeedbackDialog {
        signedInDashboard().account()
        tap("Betygsätt appen")
        // The rating row opens a dialog that Robolectric records as the latest, and it is read
        // back here as a FeedbackDialog.
        val dialog = ShadowDialog.getLatestDialog() as FeedbackDialog
        // The stars section is shown only after the dialog is laid out, so clicking earlier could
        // miss it.
        TestServers.waitFor("the dialog's stars") { dialog.findViewById<View>(R.id.lnr_custom_feedback_section).isShown }
        // The second star gives a rating of two.
        dialog.findViewById<View>(R.id.img_rating_2).performClick()
        // A low rating reveals the message field and its confirm button, which this waits for.
        TestServers.waitFor("the message of a low rating") { dialog.findViewById<View>(R.id.txt_confirm_dialog).isShown }
        dialog.findViewById<EditText>(R.id.feedbackMessage).setText(message)
        // The first confirm, after the message has been typed.
        dialog.findViewById<View>(R.id.txt_confirm_dialog).performClick()
        return dialog
    }

    @Test
    fun aLowRatingSendsTheFeedbackWithItsMessage() {
        val dialog = rateTwoStars("Fakturan är svår att hitta")
        // Confirm is pressed a second time, and the checks below still expect exactly one entry on
        // the server.
        dialog.findViewById<View>(R.id.txt_confirm_dialog).performClick()
        TestServers.waitFor { feedback.size() > 0 }
        try {
            // Waits a further second after the first entry arrives, so any duplicate send would
            // also have landed and the count of one would fail.
            settle(1000)
            assertEquals(1, feedback.size())
            assertEquals("Fakturan är svår att hitta", feedback[0].path("comment").asText())
            // The rating is compared as text, so both a number and a string holding two pass.
            assertEquals("2", feedback[0].path("rating").asText())
            assertEquals("Tack för din feedback!", dialog.findViewById<TextView>(R.id.txt_feedback_header_title).text.toString())
        } finally {
            // Clears the feedback array so the next rating test starts from zero.
            feedback.removeAll()
        }
    }

    @Test
    fun aLowRatingWithoutAMessageSendsNothing() {
        val dialog = rateTwoStars("")
        // Three seconds pass so any send the dialog made would already have landed.
        settle(3000)
        assertEquals(0, feedback.size())
        // With no message the dialog stays open and nothing reaches the server.
        assertTrue(dialog.isShowing)
    }

    /** Whether the server still takes this session cookie as signed in. */
    private fun signsIn(token: String?): Boolean {
        // Sends the given token as the session cookie to the server's isLoggedIn endpoint; a null
        // token is sent as the text null.
        val connection = URL("${TestServers.operator.url}/.api/hbp/services/mypages/account/v3/isLoggedIn").openConnection() as HttpURLConnection
        connection.setRequestProperty("Cookie", "SFSession=$token")
        // Checks the raw JSON for the true flag; HttpURLConnection throws on an error status
        // instead of returning false.
        return "\"isLoggedIn\":true" in connection.inputStream.use { it.reader().readText() }
    }
}
