/*
 * Robolectric tests of the orders and errands screen and an order's details, run against the
 * operator data on the test servers through the view-based UI. The helpers navigate as home's
 * errands action does, wait for RecyclerView rows, and read texts out of view trees, so assertions
 * can compare what the server holds with what is on screen. Downloads stands in for the media
 * store, so a document saved as a PDF can be read back from a temporary file. Tests that change
 * the data restore it in finally blocks.
 */
package com.zenvenor.selfservice.orderhistory

import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.TestServers
import com.zenvenor.selfservice.account.navHost
import com.zenvenor.selfservice.account.screen
import com.zenvenor.selfservice.account.sessionToken
import com.zenvenor.selfservice.account.settle
import com.zenvenor.selfservice.account.signedInDashboard
import com.zenvenor.selfservice.account.view
import com.zenvenor.selfservice.ui.activity.DashboardScreen
import com.zenvenor.selfservice.ui.activity.login.LoginScreen
import com.zenvenor.selfservice.ui.orderhistory.OrderHistoryDetailsFragment
import com.zenvenor.selfservice.ui.orderhistory.OrderHistoryFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import java.io.File
import java.io.FileOutputStream
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Orders and errands, an order's details, a phone's new colour, a document as a PDF. */
@RunWith(RobolectricTestRunner::class)
class OrdersTest {
    /**
     * JvmStatic exposes the companion function as the static method that BeforeClass needs, so the
     * servers start once per class.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = TestServers.start()
    }

    @After
    fun tearDown() {
        // Stops the global Koin context after each test, so the next sign-in reads a new
        // UserSession.
        stopKoin()
    }

    /**
     * The order is read from the live data, so changes the app makes on the server show up here;
     * first throws if no order has the id.
     */
    private fun order(id: String) = TestServers.operator.data.withArray("orders").first { it.path("id").asText() == id } as ObjectNode

    /** Opens orders and errands as home's errands action does, once the orders have loaded. */
    private fun DashboardScreen.ordersAndErrands(): OrderHistoryFragment {
        // Uses home's navigation action, so the fragment opens with the arguments and back stack
        // of that route.
        navHost().navController.navigate(R.id.action_navigation_home_to_orderHistoryFragment)
        val orders = screen<OrderHistoryFragment>()
        // The rows come from a network load, so this waits until at least one pending order is
        // attached.
        TestServers.waitFor { rows(orders, R.id.document_step_order, R.id.pendingOrdersRecyclerView).isNotEmpty() }
        return orders
    }

    /**
     * RecyclerView children are only the rows currently attached, not every item of its adapter.
     */
    private fun rows(screen: OrderHistoryFragment, step: Int, list: Int): List<View> =
        screen.view<View>(step).findViewById<RecyclerView>(list).children.toList()

    private fun List<View>.texts(id: Int) = map { it.findViewById<TextView>(id).text.toString() }

    /**
     * Collects texts depth first in layout order: a TextView gives its own text, a ViewGroup gives
     * its children's texts, and any other view gives none.
     */
    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString()) else (view as? ViewGroup)?.children?.flatMap { texts(it) }?.toList().orEmpty()

    private fun DashboardScreen.details(orderId: String): OrderHistoryDetailsFragment {
        val orders = ordersAndErrands()
        // Clicks the row whose order number equals the id; first throws if no attached row
        // matches.
        rows(orders, R.id.document_step_order, R.id.pendingOrdersRecyclerView).first { it.findViewById<TextView>(R.id.txt_order_number).text == orderId }.performClick()
        // The fragment type is inferred from the return type, and the call waits until the details
        // view exists.
        return screen()
    }

    @Test
    fun theOrdersAndDocumentsTabsShowWhatTheServerHolds() {
        val orders = signedInDashboard().ordersAndErrands()
        val pending = rows(orders, R.id.document_step_order, R.id.pendingOrdersRecyclerView)
        // The pending list shows both orders in this order.
        assertEquals(listOf("ORD-1001", "ORD-1002"), pending.texts(R.id.txt_order_number))
        // An order with a phone offers its change-order button.
        assertEquals(View.VISIBLE, pending[0].findViewById<View>(R.id.button_order_history_change_order).visibility)

        // The documents tab loads its rows separately, hence the wait that follows.
        orders.view<View>(R.id.lnr_tab_document).performClick()
        TestServers.waitFor { rows(orders, R.id.document_step_errends, R.id.pendingOrdersRecyclerView).isNotEmpty() }
        val documents = rows(orders, R.id.document_step_errends, R.id.pendingOrdersRecyclerView)
        assertEquals(listOf("ORD-1001", "GDPR-77"), documents.texts(R.id.txt_order_number))
        // Each row's title is read; the second entry, an errand, has an empty title.
        assertEquals(listOf("Orderbekräftelse ORD-1001", ""), documents.texts(R.id.txt_order_document_title))
    }

    @Test
    fun anEndedSessionSendsTheUserToTheLogin() {
        val dashboard = signedInDashboard()
        // The session is ended on the server before the orders screen loads, so its first request
        // meets a signed-out session.
        TestServers.operator.logout(sessionToken())
        dashboard.navHost().navController.navigate(R.id.action_navigation_home_to_orderHistoryFragment)
        assertEquals(LoginScreen::class.java.name, TestServers.nextScreen(dashboard)?.component?.className)
    }

    @Test
    fun anOrderShowsItsLinesPricesTrackingAndVouchers() {
        val details = signedInDashboard().details("ORD-1002")
        val information = texts(details.view(R.id.information_layout))
        // containsAll ignores order, so labels and values may sit anywhere in the information
        // block.
        assertTrue(information.containsAll(listOf("Ordernummer:", "ORD-1002", "Trackingnummer:", "TRK123456", "Betalmetod:", "Swish")))
        assertTrue(texts(details.view(R.id.order_layout_order_lines)).containsAll(listOf("Zenpods Vit", "499 kr")))
        // The exact string includes two spaces between the label and the amount.
        assertEquals("Total engångsavgift:  499 kr", details.view<TextView>(R.id.order_layout_one_time_price).text.toString())

        val codes = details.view<ViewGroup>(R.id.vouchers_layout_codes_layout).children.toList()
        // Each voucher code view's first text is its code, and the codes keep the server's order.
        assertEquals(listOf("ZEN-4711", "ZEN-0815"), codes.map { texts(it).first() })
        // Tapping a code copies it to the clipboard read below.
        codes.first().performClick()
        val clipboard = details.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("ZEN-4711", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aNewColourIsSavedOnTheOrder() {
        val dashboard = signedInDashboard()
        var details = dashboard.details("ORD-1001")
        // The second colour in the list is picked, and the label above shows it as Blå.
        details.view<RecyclerView>(R.id.changeColorRecyclerView).getChildAt(1).performClick()
        assertEquals("Blå", details.view<TextView>(R.id.txt_selected_color).text.toString())
        details.view<View>(R.id.button_order_history_detail__change_order_color).performClick()
        // Saving sends the new variant to the server, so this polls the order's first phone for
        // the new variant id.
        TestServers.waitFor { order("ORD-1001").path("cellphones")[0].path("productVariantId").asText() == "zp15-blue" }

        // The result appears in a bottom sheet, the latest dialog shown.
        val sheet = ShadowDialog.getLatestDialog()
        TestServers.waitFor { sheet.findViewById<View>(R.id.txt_change_color_header).visibility == View.VISIBLE }
        assertEquals("Ny färg på Zenphone 15", sheet.findViewById<TextView>(R.id.txt_change_color_header).text.toString())
        // Closing the sheet returns to the order list; the wait makes sure the list is shown again
        // before reopening.
        sheet.findViewById<View>(R.id.img_close_bottomsheet).performClick()
        TestServers.waitFor { dashboard.navHost().navController.currentDestination?.id == R.id.orderHistoryFragment }

        // Reopening loads the order anew, so the colour and the line name must come from the
        // server.
        details = dashboard.details("ORD-1001")
        assertEquals("Blå", details.view<TextView>(R.id.txt_selected_color).text.toString())
        assertTrue("Zenphone 15 Blå" in texts(details.view(R.id.order_layout_order_lines)))
    }

    @Test
    fun aShippedOrderKeepsItsColour() {
        val details = signedInDashboard().details("ORD-1002")
        // The same steps as a colour change, but on an order the server will not alter.
        details.view<RecyclerView>(R.id.changeColorRecyclerView).getChildAt(1).performClick()
        details.view<View>(R.id.button_order_history_detail__change_order_color).performClick()

        val info = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txt_change_color_info)
        // The sheet's info text shows the error once the server has refused.
        TestServers.waitFor { info.text.toString() == "Något gick fel, försök igen." }
        // The variant on the server is unchanged.
        assertEquals("zpods-white", order("ORD-1002").path("cellphones")[0].path("productVariantId").asText())
    }

    /** Android's downloads store, which Robolectric lacks: each inserted file is a temporary file. */
    class Downloads : ContentProvider() {
        /**
         * Maps each returned Uri to the temporary file holding what the app wrote there;
         * LinkedHashMap keeps them in insert order.
         */
        val files = LinkedHashMap<Uri, File>()

        /**
         * The first insert returns the given Uri with /1 appended, the second with /2, and so on.
         * Robolectric's content resolver is told to give the app an output stream into that file
         * when it opens the Uri.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.withAppendedPath(uri, "${files.size + 1}").also {
            val file = File.createTempFile("download", ".pdf").also { file -> files[it] = file }
            shadowOf(context!!.contentResolver).registerOutputStreamSupplier(it) { FileOutputStream(file) }
        }

        override fun onCreate() = true
        /**
         * Queries, types, deletes and updates are not supported: they return null or a count of
         * zero.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun aDocumentOpensAsAPdf() {
        // Registered under the media store's authority, so the app's download insert reaches this
        // provider.
        val downloads = Robolectric.setupContentProvider(Downloads::class.java, MediaStore.AUTHORITY)
        val dashboard = signedInDashboard()
        val orders = dashboard.ordersAndErrands()
        orders.view<View>(R.id.lnr_tab_document).performClick()
        TestServers.waitFor { rows(orders, R.id.document_step_errends, R.id.pendingOrdersRecyclerView).isNotEmpty() }
        // The first documents row belongs to the first order, whose confirmation is checked below.
        rows(orders, R.id.document_step_errends, R.id.pendingOrdersRecyclerView).first().performClick()

        val viewer = TestServers.nextScreen(dashboard)!!
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("application/pdf", viewer.type)
        // ISO-8859-1 maps every byte to one character, so a binary PDF decodes without error; the
        // check needs the PDF header and the title in the file.
        assertTrue(downloads.files[viewer.data]!!.readText(Charsets.ISO_8859_1).let { it.startsWith("%PDF-") && "Orderbekräftelse ORD-1001" in it })
    }

    @Test
    fun aDocumentNoLongerOnTheServerShowsTheErrorMessage() {
        val documents = TestServers.operator.data.withArray("documents")
        val dashboard = signedInDashboard()
        val orders = dashboard.ordersAndErrands()
        orders.view<View>(R.id.lnr_tab_document).performClick()
        TestServers.waitFor { rows(orders, R.id.document_step_errends, R.id.pendingOrdersRecyclerView).isNotEmpty() }
        // The document is removed only after its row is on screen, so the tap asks the server for
        // a document it no longer has.
        val removed = documents.remove(0)
        try {
            rows(orders, R.id.document_step_errends, R.id.pendingOrdersRecyclerView).first().performClick()
            // The error arrives as a toast once the request fails, so this polls for it.
            TestServers.waitFor { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("Något gick fel", ShadowToast.getTextOfLatestToast())
        } finally {
            // Puts the document back at its old index, so later tests see the same order.
            documents.insert(0, removed)
        }
    }
}
