/*
 * Exercises the family-connection flows reached from home's family row. Each test owns one
 * ActivityController, and tearDown pauses, stops and destroys it before resetting the server.
 * Inside it, a fragment factory replaces every app fragment outside the family package and the
 * home screens with a blank Fragment. connections() is the shared entry point: it fires the family
 * row's click directly and waits for the family page. stepOne() and stepTwo() continue from there
 * into checkout. Tests then assert on navigation destinations, on-screen texts and what the server
 * stored, and the fixed name order keeps the typing test last.
 */
package com.zenvenor.selfservice.ui.family

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.zenvenor.selfservice.ui.v5.home.FamilyConnectionClick
import com.zenvenor.selfservice.utils.Subscriptions
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.account.settle
import com.zenvenor.selfservice.TestServers
import com.zenvenor.selfservice.ui.activity.DashboardScreen
import com.zenvenor.selfservice.ui.activity.login.LoginScreen
import com.zenvenor.selfservice.ui.collectEmail.CollectEmailFragment
import com.zenvenor.selfservice.ui.v5.home.OverviewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.runners.MethodSorters
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import session.UserSession

/**
 * Runs in name order: a test that types into a field runs last (wrongSms...), since Compose's
 * idling still counts the blinking cursor of its closed screen and would hold the next test's waits.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class FamilyTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = TestServers.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = TestServers.operator
    /**
     * It is assigned by connections(), and tearDown reads it, so every test must call
     * connections() before anything can fail.
     */
    private lateinit var dashboard: ActivityController<DashboardScreen>

    @After
    fun tearDown() {
        // Focus is dropped from any text field before the activity ends, so its cursor stops, as
        // the class comment explains.
        dashboard.get().currentFocus?.clearFocus()
        dashboard.pause().stop().destroy()
        stopKoin()
        // The reset restores the server data, including the orders, connections and SMS codes the
        // tests write.
        server.reset()
    }

    /** Signs in, opens the dashboard (screens of other areas blank) and fires home's family row. */
    private fun connections() {
        val token = server.login("198507091234")
        GlobalContext.get().get<UserSession>().saveSessionCookie("SFSession=$token")
        dashboard = Robolectric.buildActivity(DashboardScreen::class.java)
        // The factory has to be set before setup() so that the nav host creates its fragments
        // through it.
        dashboard.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            // For example, OverviewFragment and any class under ui.family are created for real,
            // other com.zenvenor fragments become blank, and androidx classes such as
            // NavHostFragment are left alone.
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.startsWith("com.zenvenor.") && className !in shown && !className.startsWith("com.zenvenor.selfservice.ui.family.")) Fragment()
                else super.instantiate(classLoader, className)
        }
        dashboard.setup()
        TestServers.waitFor("home") { overview() != null }
        // home's family row, as its click fires (the row sits on the first card of a pager that
        // may show another card first)
        val main = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .treeToValue(server.data.path("subscriptions").path("mobile")[0], Subscriptions::class.java)
        // The click is built from the first seeded mobile subscription and invoked directly.
        // Unknown JSON fields are ignored so that extra seed keys do not break the mapping.
        FamilyConnectionClick(main, overview()!!)()
        // Both the destination and the page's text are required, so the wait ends only once the
        // family page has rendered.
        TestServers.waitFor { destination() == R.id.familyConnectionFragment && shows("Anslutna abonnemang") }
    }

    /**
     * The nullable casts make this return null until the nav host and OverviewFragment exist,
     * which lets waits poll it.
     */
    private fun overview() = (dashboard.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?)
        ?.childFragmentManager?.fragments?.firstOrNull { it is OverviewFragment } as OverviewFragment?

    private val shown = setOf(OverviewFragment::class.java.name, CollectEmailFragment::class.java.name)

    /**
     * The cast is non-null, so this may only be called after setup() has created the nav host.
     */
    private fun destination() =
        (dashboard.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    private fun shows(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun tap(text: String) {
        // The wait uses exact text, not a substring, and then the first exact match is scrolled to
        // and clicked.
        TestServers.waitFor("\"$text\" to tap") { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(text)[0].performScrollTo().performClick()
    }

    /** Home's family row → the family page, then its add button → the plan page, then "Till kassa" → step one. */
    private fun stepOne() {
        connections()
        // Resource strings are read from the app, so the tap matches whatever text the resources
        // hold.
        tap(ctx(R.string.family_subscription_buy))
        tap("Lägg till familjeanslutning")
        tap("Till kassa")
        TestServers.waitFor { destination() == R.id.familyCheckoutStepOne && shows("Välj nummer för familjeanslutning") }
    }

    /**
     * It reads from the dashboard, so it works only after connections() has assigned it.
     */
    private fun ctx(id: Int) = dashboard.get().getString(id)

    @Test
    fun theConnectionsScreenListsTheFamilyMemberWithItsSimCardAndTheSurfSim() {
        connections()
        TestServers.waitFor { shows("05551234") }
        compose.onNodeWithText("070-555 12 34").assertExists()
        // The PUK code is read from the seed, so the check follows whatever the seed holds for
        // that SIM card.
        compose.onNodeWithText(server.data.path("simCards").path("46705551234").path("pukCode").asText()).assertExists()
        compose.onNodeWithText("070-987 65 43").assertExists()
        tap(ctx(R.string.family_extend_buy))
        TestServers.waitFor { destination() == R.id.appWebViewFragment }
    }

    /** Step one with a new number, continued with "Fortsätt" to step two. */
    private fun stepTwo() {
        stepOne()
        tap("Nytt nummer")
        TestServers.waitFor { shows("Nytt nummer efter beställning") }
        // assertIsEnabled fails if the continue button is still disabled after "Nytt nummer" was
        // chosen.
        compose.onNodeWithText(ctx(R.string.continuation)).assertIsEnabled().performClick()
        TestServers.waitFor { destination() == R.id.familyCheckoutStepTwo && shows("Slutför köp") }
    }

    @Test
    fun aFamilySubscriptionWithANewNumberIsOrderedAndJoinsTheMainSubscription() {
        stepTwo()
        tap("Slutför köp")
        TestServers.waitFor { shows("Tack för din beställning!") && destination() == R.id.familyOrderConfirmation }
        // last() takes the final entry of the orders array; its id must then appear on the
        // confirmation.
        val order = server.data.path("orders").last()
        TestServers.waitFor { shows(order.path("id").asText()) }
        // "New" is the number option matching the "Nytt nummer" choice made in stepTwo().
        assertEquals("New", order.path("request").path("products")[0].path("planOptions").path("MsisdnOption").asText())
        // 'Visa mig i nummerupplysningen' left unticked: the number is hidden
        assertEquals(true, order.path("request").path("products")[0].path("planOptions").path("HiddenNumber").asBoolean())
        assertEquals("anna.svensson@example.se", order.path("request").path("customer").path("email").asText())
        // The new member is read as the last connection of the first mobile subscription.
        val member = server.data.path("subscriptions").path("mobile")[0].path("details").path("connections").last()
        assertEquals("0705550101", member.path("subscriptionNumber").asText())
        assertEquals("COMBI", member.path("connectionType").asText())

        // Back from the confirmation returns to the second step and stays there
        dashboard.get().onBackPressedDispatcher.onBackPressed()
        // settle(1000) lets any pending navigation run before the destination is read.
        settle(1000)
        assertEquals(R.id.familyCheckoutStepTwo, destination())
    }

    @Test
    fun logOutOnStepTwoEndsTheSessionAndOpensTheLogin() {
        stepTwo()
        tap(ctx(R.string.menu_logout))
        // nextScreen gives the intent the dashboard started, whose component must be the login
        // screen.
        assertEquals(LoginScreen::class.java.name, TestServers.nextScreen(dashboard.get())?.component?.className)
        assertTrue(GlobalContext.get().get<UserSession>().isGuest())
    }

    @Test
    fun wrongSmsCodeShowsTheCodesError() {
        stepOne()
        tap("Behåll nummer, står på dig")
        compose.onNode(hasSetTextAction() and hasText("Mobilnummer")).performTextInput("0709998877")
        compose.onNode(hasSetTextAction() and hasText("Mobilnummer")).performImeAction()
        TestServers.waitFor { shows("Verifieringskod skickad med SMS!") }
        val code = server.data.path("smsCodes").path("0709998877").path("code").asText()
        // The wrong code is always different from the server's: 4321 if the real code is 1234,
        // otherwise 1234.
        val wrong = if (code == "1234") "4321" else "1234"
        compose.onNode(hasSetTextAction() and hasText("Verifieringskod")).performTextInput(wrong)
        compose.onNode(hasSetTextAction() and hasText("Verifieringskod")).performImeAction()
        TestServers.waitFor { shows(ctx(R.string.family_add_member_send_code_error)) }
        // asBoolean() reads a missing field as false, so this also passes if the server never
        // wrote "verified".
        assertEquals(false, server.data.path("smsCodes").path("0709998877").path("verified").asBoolean())
    }

    @Test
    fun aSurfSimIsOrderedFromTheConnectionsScreen() {
        connections()
        tap(ctx(R.string.family_surf_sim_buy))
        tap("Beställ Surfsim")
        TestServers.waitFor { destination() == R.id.surfSimCheckout && shows("Slutför köp") }
        tap("Slutför köp")
        TestServers.waitFor { shows("Tack för din beställning!") && destination() == R.id.familyOrderConfirmation }
        // The orders of the surf SIM stored under this number must hold exactly one entry, the
        // order just placed.
        assertEquals(1, server.data.path("surfSims").path("46701234567").path("orders").size())
    }
}
