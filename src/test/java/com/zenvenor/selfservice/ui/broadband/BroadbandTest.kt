/*
 * Runs the broadband screens end to end against the replacement operator server, driving them the
 * way a user would and asserting on both the shown views and the server's JSON data. home() signs
 * in and opens the dashboard, and the navigation helpers build on each other: details, then
 * changeOfSpeed, then tapSpeed, or newBroadband, then searchAndPick. Every wait goes through
 * TestServers.waitFor, which polls a condition, because loading happens asynchronously. The server
 * data is one shared tree that the tests read and change. Koin is stopped after each test, so
 * session() only works between an activity's setup and the teardown.
 */
package com.zenvenor.selfservice.ui.broadband

import android.app.Dialog
import android.content.Intent
import android.widget.AdapterView
import android.widget.EditText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.dialog.EmptyBroadbandDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.zenvenor.selfservice.ui.activity.NewCustomerActivity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ChangeBroadbandBottomSheet
import app.dialog.ChangeBroadbandErrorSheet
import app.dialog.ChangeBroadbandSuccessDialog
import app.dialog.CollectUserInfoDialog
import com.fasterxml.jackson.databind.node.ArrayNode
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.TestServers
import com.zenvenor.selfservice.ui.activity.DashboardScreen
import com.zenvenor.selfservice.ui.common.CommonEditText
import com.zenvenor.selfservice.ui.purchaseBroadband.BroadbandSubscriptionFragment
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
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import session.UserSession

/**
 * The customer's broadband (details, change of speed) and a new customer's broadband
 * (order, interest), through the screens, view models, repository and the replacement servers.
 */
@RunWith(RobolectricTestRunner::class)
class BroadbandTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = TestServers.start()
    }

    /**
     * The empty rule launches no activity of its own. Its finders search the Compose content of
     * the activities the tests build with Robolectric.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Tests read the operator's `data` tree to build expectations, and some tests change it
     * directly.
     */
    private val server = TestServers.operator

    /** The customer's broadband subscription as the operator holds it. */
    private val subscription get() = server.data.path("subscriptions").path("broadband")[0]

    @After
    fun tearDown() = stopKoin()

    /**
     * Resolves the session from the global Koin context, which exists only while an activity's
     * setup has started Koin and tearDown has not yet stopped it.
     */
    private fun session() = GlobalContext.get().get<UserSession>()

    /** Signs in and opens home, which loads the customer and their subscriptions. */
    private fun home(): DashboardScreen {
        // The token from logging in with the personal number is saved as the SFSession cookie
        // before the dashboard is built, so the dashboard starts out signed in.
        val token = server.login("198507091234")
        session().saveSessionCookie("SFSession=$token")
        val screen = Robolectric.buildActivity(DashboardScreen::class.java).setup().get()
        // Home is only usable once both the subscriptions and the customer id have reached the
        // session.
        TestServers.waitFor { session().getSubscriptions() != null && session().customerId() != null }
        return screen
    }

    /**
     * Gives "" when the view is absent or shows no text, so wait conditions can compare the result
     * without null checks.
     */
    private fun text(screen: AppCompatActivity, id: Int) = screen.findViewById<TextView>(id)?.text?.toString().orEmpty()

    /** Opens the broadband details from home's broadband card, as the user does. */
    private fun details(screen: DashboardScreen) {
        // The card's "Byt hastighet" node appears only after home has loaded. The node is scrolled
        // into view before the click.
        TestServers.waitFor("home's broadband card") { compose.onAllNodesWithText("Byt hastighet").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Byt hastighet").performScrollTo().performClick()
        // The details count as loaded once the download speed text is non-empty.
        TestServers.waitFor("the broadband's speeds") { text(screen, R.id.txt_broadband_download_speed).isNotEmpty() }
    }

    @Test
    fun theDetailsShowTheSubscriptionsNameBindingNetAndSpeeds() {
        val screen = home()
        details(screen)
        // The name line joins the subscription's displayName with " ,  Ingen bindningstid", spaces
        // included.
        assertEquals("${subscription.path("displayName").asText()} ,  Ingen bindningstid", text(screen, R.id.txt_broadband_name))
        assertEquals("Stadsnät", text(screen, R.id.txt_broadband_net_name))
        assertEquals("${subscription.path("downSpeed").asText()} Mbit/s", text(screen, R.id.txt_broadband_download_speed))
        assertEquals("${subscription.path("upSpeed").asText()} Mbit/s", text(screen, R.id.txt_broadband_upload_speed))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.button_change_broadband).visibility)
    }

    /** The texts a view shows, its own and its children's. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * This is whatever dialog was shown last, of any type, which is why waitForDialog checks the
     * type.
     */
    private fun dialog() = ShadowDialog.getLatestDialog()

    /**
     * Polls until the latest dialog is both of the requested type and showing, and only then casts
     * it. A dialog of another type on top keeps the wait going.
     */
    private fun <T : Dialog> waitForDialog(type: Class<T>): T {
        TestServers.waitFor { type.isInstance(dialog()) && dialog().isShowing }
        return type.cast(dialog())
    }

    /** From the details, the change of speed with the speeds the operator offers the subscription. */
    private fun changeOfSpeed(screen: DashboardScreen): RecyclerView {
        // The list is looked up again on every poll because it only exists after the button is
        // tapped. A child count above zero means speed cards are bound.
        details(screen)
        screen.findViewById<View>(R.id.button_change_broadband).performClick()
        val speeds = { screen.findViewById<RecyclerView>(R.id.change_broadband_change_speed_recyclerview) }
        TestServers.waitFor { (speeds()?.childCount ?: 0) > 0 }
        return speeds()
    }

    /** Taps the card of the speed, as "250 Mbit/s". */
    private fun tapSpeed(speeds: RecyclerView, speed: Int) =
        (0 until speeds.childCount).map { speeds.getChildAt(it) }.first { "$speed Mbit/s" in texts(it) }
            .findViewById<View>(R.id.change_broadband_speed_card_item).performClick()

    /** A speed the operator offers as a plain change (no campaign), other than the subscription's own. */
    private fun plainSpeed(): Pair<Int, Int> {
        // Keeps the change products that the campaign does not list, pairs each id with its
        // product's downloadSpeed, and takes the first one that differs from the current speed.
        // For example, with changeProducts [1, 2, 3], campaign [3], products 1→100 and 2→250, and
        // the subscription at 100, the result is (2, 250). If no product qualifies, first throws.
        val broadband = server.data.path("broadband")
        val campaign = broadband.path("campaign").path("products").map { it.asInt() }
        return broadband.path("changeProducts").map { it.asInt() }.filter { it !in campaign }
            .map { id -> id to broadband.path("products").first { it.path("id").asInt() == id }.path("downloadSpeed").asInt() }
            .first { it.second.toString() != subscription.path("downSpeed").asText() }
    }

    @Test
    fun aNewSpeedIsOrderedAndShowsOnTheDetails() {
        val screen = home()
        val speeds = changeOfSpeed(screen)
        val (_, speed) = plainSpeed()
        tapSpeed(speeds, speed)
        // Ordering from the bottom sheet changes the server's subscription before the user closes
        // the success dialog.
        waitForDialog(ChangeBroadbandBottomSheet::class.java).findViewById<View>(R.id.dialog_change_broadband_order_button)!!.performClick()
        val success = waitForDialog(ChangeBroadbandSuccessDialog::class.java)
        // The success dialog's texts, searched through its whole view tree, include the customer's
        // email.
        assertTrue(texts(success.window!!.decorView).any { "anna.svensson@example.se" in it })
        assertEquals(speed.toString(), subscription.path("downSpeed").asText())
        // Closing the success dialog is what brings the new speed onto the details, so the test
        // waits for that before asserting.
        success.findViewById<View>(R.id.button)!!.performClick()
        TestServers.waitFor { text(screen, R.id.txt_broadband_download_speed) == "$speed Mbit/s" }
        assertEquals("$speed Mbit/s", text(screen, R.id.txt_broadband_download_speed))
    }

    @Test
    fun theHardwareCampaignComesWithTheFastestSpeedWhenTheCustomerSaysYes() {
        val screen = home()
        val speeds = changeOfSpeed(screen)
        // The 1000 Mbit/s card opens the hardware campaign offer instead of a plain order sheet.
        tapSpeed(speeds, 1000)
        TestServers.waitFor { text(screen, R.id.change_broadband_campaign_price).isNotEmpty() }
        assertEquals("1990 kr", text(screen, R.id.change_broadband_campaign_price))
        screen.findViewById<View>(R.id.change_broadband_campaign_yes_button).performClick()
        val order = waitForDialog(ChangeBroadbandBottomSheet::class.java)
        assertEquals("Spelkonsol", order.findViewById<TextView>(R.id.dialog_change_broadband_campaign_header)!!.text.toString())
        order.findViewById<View>(R.id.dialog_change_broadband_order_button)!!.performClick()
        // The customer's details hold no mobile number, so the sheet asks for it before the order goes.
        val missing = waitForDialog(CollectUserInfoDialog::class.java)
        // With the number entered and confirmed, the order button is tapped again so the order is
        // actually sent.
        missing.findViewById<CommonEditText>(R.id.dialog_collect_user_info_edit_text)!!.text = "0701234567"
        missing.findViewById<View>(R.id.dialog_collect_user_info_confirm_button)!!.performClick()
        order.findViewById<View>(R.id.dialog_change_broadband_order_button)!!.performClick()
        waitForDialog(ChangeBroadbandSuccessDialog::class.java)
        assertEquals("1000", subscription.path("downSpeed").asText())
        // The campaign binds the subscription for 24 months from today, and the order is recorded
        // with offerName HARDWARE.
        assertEquals(LocalDate.now().plusMonths(24).toString(), subscription.path("boundUntil").asText())
        assertTrue(server.data.path("broadband").path("orders").any { it.path("order").path("offerName").asText() == "HARDWARE" })
    }

    @Test
    fun aSpeedTheOperatorNoLongerOffersIsRefusedWithTheErrorSheet() {
        val screen = home()
        val speeds = changeOfSpeed(screen)
        val (id, speed) = plainSpeed()
        val before = subscription.path("downSpeed").asText()
        tapSpeed(speeds, speed)
        // The product is withdrawn after the speed list was shown but before the order is sent, so
        // the app still offers it while the server refuses it.
        val offered = server.data.path("broadband").path("changeProducts") as ArrayNode
        val withdrawn = offered.indexOfFirst { it.asInt() == id }
        offered.remove(withdrawn)
        try {
            waitForDialog(ChangeBroadbandBottomSheet::class.java).findViewById<View>(R.id.dialog_change_broadband_order_button)!!.performClick()
            waitForDialog(ChangeBroadbandErrorSheet::class.java)
            assertEquals(before, subscription.path("downSpeed").asText())
        } finally {
            // The id goes back at its old index even when an assertion fails, because other tests
            // share this list.
            offered.insert(withdrawn, id)
        }
    }

    /** Opens the order of a new broadband the way the home's broadband hero does. */
    private fun newBroadband(): NewCustomerActivity {
        // Tapping the hero on the dashboard produces an intent. Robolectric does not start
        // activities from such an intent, so the test builds NewCustomerActivity from it itself.
        val home = home()
        TestServers.waitFor { compose.onAllNodesWithText("Se erbjudandet").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Se erbjudandet").performScrollTo().performClick()
        val intent: Intent = TestServers.nextScreen(home)!!
        assertTrue(intent.getBooleanExtra("showBroadbandPage", false))
        val screen = Robolectric.buildActivity(NewCustomerActivity::class.java, intent).setup().get()
        // The activity is ready once its address search view exists.
        TestServers.waitFor { screen.findViewById<View>(R.id.address_search) != null }
        return screen
    }

    /**
     * Returns only the rows the RecyclerView currently has as children, or an empty list if the
     * list is not there.
     */
    private fun rows(screen: AppCompatActivity, id: Int): List<View> =
        screen.findViewById<RecyclerView>(id)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty()

    /** Types the address into the search, waits for the register's hits and taps the first. */
    private fun searchAndPick(screen: NewCustomerActivity, address: String) {
        // Searches the whole fragment tree, child managers included, and types only once a
        // BroadbandSubscriptionFragment reports isSearchPending.
        TestServers.waitFor("the address search listening") { fragments(screen).filterIsInstance<BroadbandSubscriptionFragment>().any { it.isSearchPending } }
        screen.findViewById<com.zenvenor.selfservice.ui.common.CommonEditText>(R.id.address_search).editText.setText(address)
        // The register's hits show as rows in the address list, and the first row is picked.
        TestServers.waitFor { rows(screen, R.id.broadbandAddressRecyclerView).isNotEmpty() }
        rows(screen, R.id.broadbandAddressRecyclerView).first().performClick()
    }

    /** Picks the latest day the delivery date picker allows, on its calendar, and confirms it. */
    private fun pickDeliveryDate(screen: NewCustomerActivity) {
        // The picker is found as a fragment on every poll because it is added asynchronously after
        // the tap.
        screen.findViewById<View>(R.id.select_delivery_date).performClick()
        val picker = { fragments(screen).filterIsInstance<MaterialDatePicker<*>>().firstOrNull() }
        TestServers.waitFor { picker()?.dialog?.isShowing == true }
        val window = picker()!!.dialog!!.window!!.decorView
        fun days() = all(window).filterIsInstance<AdapterView<*>>().flatMap { grid ->
            (0 until grid.childCount).map { grid to it }.filter { (g, i) -> g.getChildAt(i).let { it is TextView && it.isEnabled && it.text.isNotEmpty() } }
        }
        // days() collects every enabled, non-empty TextView cell of every AdapterView in the
        // picker's window. If the month on screen has none, the picker moves on one month.
        if (days().isEmpty()) window.findViewById<View>(com.google.android.material.R.id.month_navigation_next).performClick()
        TestServers.waitFor { days().isNotEmpty() }
        val (grid, child) = days().last()
        // getChildAt counts only visible children, while performItemClick wants the adapter
        // position. For example, with the first visible position at 7 and the cell at child 20,
        // the position is 27.
        val position = grid.firstVisiblePosition + child
        grid.performItemClick(grid.getChildAt(child), position, grid.adapter.getItemId(position))
        window.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        // After confirming, the picker fragment is removed, which tells the test the date is set.
        TestServers.waitFor { picker() == null }
    }

    /**
     * Returns the view followed by all of its descendants, depth first, with parents before their
     * children.
     */
    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Walks each fragment's child manager recursively, so nested fragments are included.
     */
    private fun fragments(screen: AppCompatActivity): List<androidx.fragment.app.Fragment> {
        fun of(manager: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            manager.fragments.flatMap { listOf(it) + of(it.childFragmentManager) }
        return of(screen.supportFragmentManager)
    }

    @Test
    fun aNewBroadbandIsOrderedForTheAddressWithTheChosenProduct() {
        val screen = newBroadband()
        searchAndPick(screen, "Storgatan 12")
        // The product list is filled for the picked address, and the row showing "Bredband 100" is
        // tapped.
        TestServers.waitFor { rows(screen, R.id.broadbandSubscriptionRecyclerView).any { "Bredband 100" in texts(it) } }
        rows(screen, R.id.broadbandSubscriptionRecyclerView).first { "Bredband 100" in texts(it) }.performClick()
        // The form: the product, and the customer's name, personal number and address from their details.
        TestServers.waitFor { text(screen, R.id.txt_selected_name) == "Anna Svensson" }
        assertEquals("Bredband 100", text(screen, R.id.txt_broadband_subscription_detail_name))
        assertEquals("198507091234", text(screen, R.id.txt_selected_ssn))
        // The email and mobile are typed by the test because the form does not fill them from the
        // customer's details.
        screen.findViewById<EditText>(R.id.edit_email).setText("anna.svensson@example.se")
        screen.findViewById<EditText>(R.id.edit_mobile).setText("0701234567")
        pickDeliveryDate(screen)
        // The order button becomes visible only once the form, delivery date included, is filled.
        TestServers.waitFor { screen.findViewById<View>(R.id.button_order_broadband).visibility == View.VISIBLE }
        screen.findViewById<View>(R.id.button_order_broadband).performClick()
        TestServers.waitFor { "Tack!" in texts(screen.window.decorView) }
        assertTrue("Tack!" in texts(screen.window.decorView))
        // The newest order on the server carries product 2100, the picked address's access id, and
        // the customer's personal number and mobile.
        val order = server.data.path("broadband").path("orders").last().path("order")
        assertEquals("2100", order.path("subscriptions")[0].path("productId").asText())
        assertEquals("ACC-11122-12", order.path("customer").path("postalAddress").path("accessId").asText())
        assertEquals("198507091234", order.path("customer").path("nin").asText())
        assertEquals("0701234567", order.path("customer").path("mobile").asText())
    }

    @Test
    fun aProductTappedAfterTheAddressWasChangedAsksForTheAddress() {
        val screen = newBroadband()
        searchAndPick(screen, "Storgatan 12")
        TestServers.waitFor { rows(screen, R.id.broadbandSubscriptionRecyclerView).any { "Bredband 100" in texts(it) } }
        val address = screen.findViewById<com.zenvenor.selfservice.ui.common.CommonEditText>(R.id.address_search)
        // Changing the text after an address was picked leaves the product list on screen. Tapping
        // a product then shows the error on the address field instead of opening the form.
        address.editText.setText("Storgatan 1")
        rows(screen, R.id.broadbandSubscriptionRecyclerView).first { "Bredband 100" in texts(it) }.performClick()
        TestServers.waitFor { "Du måste skriva in din adress :)" in texts(address) }
        assertTrue("Du måste skriva in din adress :)" in texts(address))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.address_search).visibility)
    }

    /** Searches an address where nothing is sold, which opens the dialog that takes the interest. */
    private fun noBroadbandHere(): EmptyBroadbandDialog {
        val screen = newBroadband()
        // No products are sold at this address, so picking it opens the interest dialog. "Contact
        // me" then reveals the form and its submit button.
        searchAndPick(screen, "Skogsvägen 3")
        val dialog = waitForDialog(EmptyBroadbandDialog::class.java)
        TestServers.waitFor { dialog.findViewById<View>(R.id.button_broadband_contact_me)!!.isShown }
        dialog.findViewById<View>(R.id.button_broadband_contact_me)!!.performClick()
        TestServers.waitFor { dialog.findViewById<View>(R.id.button_no_broadband_submit_info)!!.isShown }
        return dialog
    }

    /**
     * Fills name, email and mobile in the interest form and submits it.
     */
    private fun fill(dialog: Dialog, name: String, email: String, mobile: String) {
        dialog.findViewById<EditText>(R.id.edit_no_broadband_name)!!.setText(name)
        dialog.findViewById<EditText>(R.id.edit_no_broadband_email)!!.setText(email)
        dialog.findViewById<EditText>(R.id.edit_no_broadband_mobile)!!.setText(mobile)
        dialog.findViewById<View>(R.id.button_no_broadband_submit_info)!!.performClick()
    }

    @Test
    fun whereNoBroadbandIsSoldTheCustomersInterestIsKept() {
        val dialog = noBroadbandHere()
        fill(dialog, "Anna Svensson", "anna.svensson@example.se", "0701234567")
        TestServers.waitFor { dialog.findViewById<View>(R.id.rlt_empty_broadband_content_third)!!.isShown }
        assertTrue(dialog.findViewById<View>(R.id.rlt_empty_broadband_content_third)!!.isShown)
        // The saved interest carries the picked address's id and the entered email.
        val interest = server.data.path("broadband").path("interests").last()
        assertEquals("PC-79230-3", interest.path("id").asText())
        assertEquals("anna.svensson@example.se", interest.path("customerInformation").path("email").asText())
    }

    @Test
    fun anInterestWithAnInvalidEmailIsNotSent() {
        // The count is taken before the dialog opens. An unchanged count afterwards shows the
        // invalid email kept the interest from being saved.
        val interests = server.data.path("broadband").path("interests").size()
        val dialog = noBroadbandHere()
        fill(dialog, "Anna Svensson", "anna.svensson", "0701234567")
        assertEquals("Ogiltig e-mail", dialog.findViewById<TextInputLayout>(R.id.txt_no_broadband_email)!!.error.toString())
        assertTrue(dialog.findViewById<View>(R.id.button_no_broadband_submit_info)!!.isShown)
        assertEquals(interests, server.data.path("broadband").path("interests").size())
    }
}
