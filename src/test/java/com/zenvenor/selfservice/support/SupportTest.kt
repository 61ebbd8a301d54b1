/*
 * Robolectric tests of the support tab's contact form, checked against the supportTickets array
 * and customer data on the test servers. contactForm signs in, waits for home's subscriptions,
 * opens the tab, checks the questions page, switches to the form and fills in everything except
 * the message. Each test then sends, saves or refuses and compares the server's data before and
 * after. The ticket list is shared between tests, so checks compare its size before and after
 * instead of expecting a fixed count. Tests that edit the customer or the subscriptions restore
 * them in finally blocks.
 */
package com.zenvenor.selfservice.support

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.TestServers
import com.zenvenor.selfservice.WebPage
import com.zenvenor.selfservice.account.screen
import com.zenvenor.selfservice.account.settle
import com.zenvenor.selfservice.account.signedInDashboard
import com.zenvenor.selfservice.account.tapTab
import com.zenvenor.selfservice.account.view
import com.zenvenor.selfservice.ui.activity.error.SuccessScreen
import com.zenvenor.selfservice.ui.support.SupportFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import session.UserSession

/** The support tab's contact form sends an e-mail ticket to customer service. */
@RunWith(RobolectricTestRunner::class)
class SupportTest {
    companion object {
        /**
         * JvmStatic turns the companion function into the static method BeforeClass requires, so
         * the servers start once for the class.
         */
        @BeforeClass
        @JvmStatic
        fun servers() = TestServers.start()
    }

    @After
    fun tearDown() {
        // Stops the global Koin context, so UserSession values such as savedEmail start over in
        // each test.
        stopKoin()
    }

    /**
     * Read on each access, so the list always reflects tickets the app has sent so far.
     */
    private val tickets get() = TestServers.operator.data.withArray("supportTickets")

    /** Opens the support tab and flips from the questions to the contact form, filled in up to the message. */
    private fun contactForm(): SupportFragment {
        val dashboard = signedInDashboard()
        // The form offers the subscriptions that home has loaded when the user taps the tab
        TestServers.waitFor("home's subscriptions") { GlobalContext.get().get<UserSession>().subscriptionList != null }
        dashboard.tapTab(R.id.navigation_support)
        val support = dashboard.screen<SupportFragment>()
        // The questions come first, from the support page
        assertTrue(WebPage(support.view(R.id.webview_faq)).texts().any { "faktura" in it.lowercase() })
        // Switches from the questions to the contact form.
        support.view<TextView>(R.id.button_redirect_support).performClick()
        // The spinner picks the first subscription, if any, once the form is laid out, and posts its choice to the form
        val spinner = support.view<Spinner>(R.id.subscriptions_spinner)
        // An empty adapter ends the wait at once, and otherwise a selected view shows the spinner
        // has laid out its first subscription.
        TestServers.waitFor("the spinner's subscription") { spinner.adapter.count == 0 || spinner.selectedView != null }
        // Runs the main looper's pending tasks, so the spinner's posted choice reaches the form
        // before the radio buttons are clicked.
        shadowOf(Looper.getMainLooper()).idle()
        // The type may be picked before the service; the ticket gets both
        support.view<ImageView>(R.id.radio_button_support_invoice).performClick()
        support.view<ImageView>(R.id.radio_button_support_mobile).performClick()
        // The contact e-mail field is filled, but the message is left to each test.
        support.view<EditText>(R.id.supportEmail).setText("anna.svensson@example.se")
        return support
    }

    @Test
    fun aTicketReachesCustomerServiceAndTheThanksShow() {
        val support = contactForm()
        // The size is taken before sending, because tickets from earlier tests may still be in the
        // list.
        val before = tickets.size()
        support.view<EditText>(R.id.supportMessage).setText("Min senaste faktura är för hög.")
        // The name on the ticket comes from the customer's details, loaded when the form opens
        TestServers.waitFor { GlobalContext.get().get<UserSession>().savedEmail != null }
        support.view<TextView>(R.id.button_send_support_email).performClick()
        // The ticket is sent in the background, so this polls until the list grows.
        TestServers.waitFor { tickets.size() > before }
        // The newest ticket is the last one added.
        val ticket = tickets.last()
        // The category joins the chosen service and type, mobile and invoice.
        assertEquals("Zenvenor_ML_Mobilt_Faktura", ticket.path("category").asText())
        // The phone number is the id of the first mobile subscription, the one the spinner picked.
        assertEquals(TestServers.operator.data.path("subscriptions").path("mobile")[0].path("id").asText(), ticket.path("phoneNumber").asText())
        assertEquals("Anna Svensson", ticket.path("name").asText())
        assertEquals("Min senaste faktura är för hög.", ticket.path("message").asText())

        // The started intent is the thanks screen; it is built from that intent to read its
        // header.
        val thanks = TestServers.nextScreen(support.requireActivity())!!
        val screen = Robolectric.buildActivity(SuccessScreen::class.java, thanks).setup().get()
        assertEquals("Tack!", screen.findViewById<TextView>(R.id.txt_message_header).text.toString())
        // The form clears the message after sending.
        assertEquals("", support.view<EditText>(R.id.supportMessage).text.toString())
    }

    @Test
    fun theSwitchSavesTheEmailOnTheAccount() {
        val support = contactForm()
        // Waits for the saved e-mail so the new address differs from a value that has actually
        // loaded.
        TestServers.waitFor { GlobalContext.get().get<UserSession>().savedEmail != null }
        support.view<EditText>(R.id.supportEmail).setText("anna.ny@example.se")
        // Typing an address unlike the saved one shows the row with the save switch.
        assertEquals(View.VISIBLE, support.view<View>(R.id.lnr_update_email).visibility)
        val switch = support.view<CompoundButton>(R.id.switch_save_email)
        // A down event is dispatched at the switch before it is checked, as a finger on it would.
        switch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        switch.isChecked = true
        val customer = TestServers.operator.data.path("customer") as ObjectNode
        try {
            // Polls the server's customer until the new address is stored.
            TestServers.waitFor { customer.path("email").asText() == "anna.ny@example.se" }
            assertEquals("anna.ny@example.se", customer.path("email").asText())
            // The app's session also keeps the new address once saved.
            TestServers.waitFor { GlobalContext.get().get<UserSession>().savedEmail == "anna.ny@example.se" }
            assertEquals("anna.ny@example.se", GlobalContext.get().get<UserSession>().savedEmail)
        } finally {
            // Restores the original address on the server, even after a failure.
            customer.put("email", "anna.svensson@example.se")
        }
    }

    @Test
    fun anEmptyMessageIsRefusedByTheForm() {
        val support = contactForm()
        val before = tickets.size()
        val message = support.view<EditText>(R.id.supportMessage)
        // Sends with an empty message.
        support.view<TextView>(R.id.button_send_support_email).performClick()
        // Gives any send a second to land before the checks below.
        settle(1000)
        // The message field takes the form's error style
        val errorColor = support.requireContext().obtainStyledAttributes(R.style.EditText_Error, intArrayOf(android.R.attr.textColor))
        // Reads the style's text colour, with zero if the style lacks it, and compares it with the
        // message field's current colour.
        assertEquals(errorColor.getColor(0, 0), message.currentTextColor)
        assertEquals(before, tickets.size())
        // No thanks screen is started.
        assertNull(shadowOf(support.requireActivity()).nextStartedActivity)
    }

    @Test
    fun withoutASubscriptionTheFormAsksForOne() {
        val mobile = TestServers.operator.data.path("subscriptions").path("mobile") as ArrayNode
        // A deep copy is taken before removeAll, so the entries survive being cleared from the
        // live array.
        val saved = mobile.deepCopy()
        mobile.removeAll()
        try {
            val support = contactForm()
            val before = tickets.size()
            support.view<EditText>(R.id.supportMessage).setText("Min senaste faktura är för hög.")
            TestServers.waitFor { GlobalContext.get().get<UserSession>().savedEmail != null }
            support.view<TextView>(R.id.button_send_support_email).performClick()
            // The toast is checked straight after the click, without a wait, since the form
            // refuses before any request.
            assertEquals("Välj abonnemang", ShadowToast.getTextOfLatestToast())
            assertEquals(before, tickets.size())
        } finally {
            // Puts the mobile subscriptions back for later tests.
            mobile.addAll(saved)
        }
    }
}
