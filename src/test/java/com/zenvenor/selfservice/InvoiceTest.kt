/*
 * Drives the dashboard's invoices tab under Robolectric, against test servers started once per
 * class whose data both answers the app and is read back by the assertions. Every test goes
 * through invoices(), which stores a session cookie from a server login, starts DashboardScreen
 * and waits until home has loaded and every invoice card has rendered; the helpers pdf, paySwish
 * and autogiroForm build on it. Compose nodes are found by their visible Swedish texts, so
 * changing a label breaks these tests. Koin is stopped after each test so that no test's activity
 * inherits the previous test's context.
 */
package com.zenvenor.selfservice

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import app.dialog.SwishProgressDialog
import com.zenvenor.selfservice.ui.activity.DashboardScreen
import com.zenvenor.selfservice.ui.v5.composeBottomSheet.InfoModal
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
import org.robolectric.shadows.ShadowToast
import session.UserSession
import stubs.markSwishPaid
import java.io.ByteArrayOutputStream

/** The invoices tab, an invoice's PDF, paying with Swish, e-invoice info. */
@RunWith(RobolectricTestRunner::class)
class InvoiceTest {
    companion object {
        /**
         * Runs once before any test in the class, since all tests share the servers instead of
         * restarting them.
         */
        @BeforeClass
        @JvmStatic
        fun servers() = TestServers.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The operator server, whose data the assertions inspect, e.g. an invoice's payment status.
     */
    private val server = TestServers.operator
    private lateinit var screen: DashboardScreen

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Counts nodes whose text equals this one at the moment of the call; it does not wait, so
     * callers wrap it in TestServers.waitFor whenever content loads asynchronously.
     */
    private fun count(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().size

    /** Signs in, opens the dashboard and taps the invoices tab. */
    private fun invoices() {
        // The cookie has to be stored before the activity is built, because the session counts as
        // signed in only while a cookie is kept.
        GlobalContext.get().get<UserSession>().saveSessionCookie("SFSession=${server.login("198507091234")}")
        screen = Robolectric.buildActivity(DashboardScreen::class.java).setup().get()
        // Home has put the customer's subscriptions in the session and shows their cards by the time the user taps the tab
        TestServers.waitFor { GlobalContext.get().get<UserSession>().getSubscriptions() != null && count("Köp mer surf") > 0 }
        screen.findViewById<View>(R.id.navigation_invoice)!!.performClick()
        // Four PDF buttons mean all four invoice cards, paid and unpaid, have rendered; tests
        // index those cards from 0 to 3.
        TestServers.waitFor { count("PDF") == 4 }
    }

    /**
     * Finds an invoice in the server's data by its OCR; first throws NoSuchElementException when
     * none matches, which fails the test.
     */
    private fun invoice(ocr: String) = server.data.path("invoices").first { it.path("ocr").asText() == ocr }

    @Test
    fun theInvoicesTabListsUnpaidAndPaidInvoicesWithTheirStatus() {
        invoices()
        // One heading each for the unpaid and the paid section.
        assertEquals(listOf(1, 1), listOf(count("Att betala"), count("Betalda fakturor")))
        // Obetald and Betald are matched as whole texts, so one does not count the other and the
        // four statuses add up to four cards.
        assertEquals(4, count("Obetald") + count("Betald"))
        // Two invoices of 399 kr and one each of 149 kr and 349 kr, four in all.
        assertEquals(listOf(2, 1, 1), listOf(count("399 kr"), count("149 kr"), count("349 kr")))
        // Each of the postpaid number's three invoices is named by its subscription
        val name = server.data.path("subscriptions").path("mobile")[0].path("details").path("name").asText()
        // The name comes from the server's first mobile subscription and may render after the PDF
        // buttons, hence the wait before the assertion.
        TestServers.waitFor { count(name) == 3 }
        assertEquals(3, count(name))
    }

    /** Taps the PDF button of the invoice card at [index] and returns the viewer intent and the bytes written. */
    private fun pdf(index: Int): Pair<Intent?, String> {
        invoices()
        val written = ByteArrayOutputStream()
        // Gives the content resolver a stream for this URI, so the bytes the app writes there can
        // be read back.
        shadowOf(screen.contentResolver).registerOutputStream(Uri.parse("content://media/external/file/1"), written)
        compose.onAllNodes(hasText("PDF") and hasClickAction())[index].performScrollTo().performClick()
        var viewer: Intent? = null
        // Stops at whichever comes first, a started activity kept as the viewer or a toast; the
        // error case yields a toast and no activity.
        TestServers.waitFor { shadowOf(screen).nextStartedActivity?.also { viewer = it } != null || ShadowToast.getTextOfLatestToast() != null }
        // Decoded as ISO-8859-1 so that each byte becomes one character and the PDF's text
        // operators can be searched as plain strings.
        return viewer to written.toString(Charsets.ISO_8859_1.name())
    }

    @Test
    fun anInvoicesPdfIsSavedAndOpened() {
        val (viewer, pdf) = pdf(0)
        assertEquals("application/pdf", viewer?.type)
        assertTrue(pdf.startsWith("%PDF-1.4"))
        // The text-show operators hold the first card's invoice number and its amount.
        assertTrue("(Faktura 500123) Tj" in pdf && "(Att betala 399 kr) Tj" in pdf)
    }

    @Test
    fun anInvoiceWithoutAPdfShowsTheErrorMessage() {
        // The fourth card's invoice has no PDF, so only the error toast appears and no viewer is
        // started.
        val (viewer, _) = pdf(3)
        assertEquals(null, viewer)
        assertEquals("Något gick fel", ShadowToast.getTextOfLatestToast())
    }

    /** Types the payer's number on the unpaid invoice card at [index] and taps its Swish button. */
    private fun paySwish(index: Int): SwishProgressDialog {
        invoices()
        // The same index picks the number field and the pay button, so both belong to the same
        // unpaid card.
        compose.onAllNodes(hasSetTextAction() and hasText("Mobilnummer"))[index].performScrollTo().performTextReplacement("0701234567")
        compose.onAllNodes(hasText("Betala med Swish") and hasClickAction())[index].performScrollTo().performClick()
        // The cast fails the test when the tap opened no progress dialog.
        return ShadowDialog.getLatestDialog() as SwishProgressDialog
    }

    private fun SwishProgressDialog.message() = findViewById<TextView>(R.id.txt_swish_payment_info)!!.text.toString()

    @Test
    fun aSwishPaymentTheServerMarksPaidShowsTheInvoiceAsPaid() {
        val dialog = paySwish(1)
        // Waits until the server has recorded a payment for the second card's OCR, so that there
        // is a payment to mark paid.
        TestServers.waitFor { server.data.path("swish").path("payments").any { it.path("ocr").asText() == "5001451234" } }
        assertTrue(server.markSwishPaid("5001451234"))
        // Both the dialog message and the card list must update; a single Obetald status is left
        // afterwards.
        TestServers.waitFor { dialog.message().isNotEmpty() && count("Obetald") == 1 }
        assertEquals("Fakturan behandlas av Swish och kommer snart att visas som betald.", dialog.message())
        assertEquals("PAID", invoice("5001451234").path("paymentStatus").asText())
        assertEquals(1, count("Obetald"))
    }

    @Test
    fun aSwishPaymentNobodyPaysFails() {
        val dialog = paySwish(0)
        TestServers.waitFor { dialog.message().isNotEmpty() }
        assertEquals("Swish Betalning misslyckades", dialog.message())
        // With no payment marked, the server keeps the invoice unpaid after the dialog reports the
        // failure.
        assertEquals("UNPAID", invoice("5001234567").path("paymentStatus").asText())
    }

    /** The invoices tab's autogiro "order" button, then the form filled in with this account number. */
    private fun autogiroForm(accountNumber: String) {
        invoices()
        // The order button appears only once the autogiro section has loaded, so it is awaited
        // before the tap.
        TestServers.waitFor { count("Beställ") == 1 }
        compose.onNode(hasText("Beställ") and hasClickAction()).performScrollTo().performClick()
        TestServers.waitFor { count("Signera med BankID") == 1 }
        // Each field is found by its label text and its content replaced; the account number is
        // the only value that differs between tests.
        listOf("Mobilnummer" to "0701234567", "Kontoinnehavarens namn" to "Anna Svensson", "Kontonummer" to accountNumber,
            "Personnummer" to "198507091234").forEach { (field, value) ->
            compose.onNode(hasSetTextAction() and hasText(field)).performScrollTo().performTextReplacement(value)
        }
    }

    /**
     * Searches the view tree depth first for the first WebView, returning null while none is
     * attached.
     */
    private fun webView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    @Test
    fun anAutogiroOrderSignedOnTheSigningPageShowsTheThanks() {
        autogiroForm("83271234567")
        compose.onNode(hasText("Signera med BankID") and hasClickAction()).performScrollTo().performClick()
        // Idling compose inside the wait lets the tap's navigation settle before each search for
        // the signing page's WebView.
        TestServers.waitFor { compose.waitForIdle(); webView(screen.window.decorView) != null }
        val page = WebPage(webView(screen.window.decorView)!!)
        // The page's first text names the bank and the account number sent with the order.
        assertEquals("Autogiro från DANSKE_BANK 83271234567", page.texts().first())
        // Fills the page's personalNumber input before the form is submitted to the server's
        // signing page.
        page.values["personalNumber"] = "19850709-1234"
        page.submit()
        TestServers.waitFor { count("Tack!") == 1 }
        // The newest agreement must be signed and list the typed mobile number as its first
        // subscription.
        val agreement = server.data.path("autogiroAgreements").last()
        assertEquals(listOf("SIGNED", "0701234567"), listOf(agreement.path("status").asText(), agreement.path("subscriptions")[0].asText()))
    }

    @Test
    fun aTooLongAccountNumberShowsTheFieldsErrorAndKeepsSigningOff() {
        // Sixteen digits, five more than the account number that the signing test accepts.
        autogiroForm("8327123456789012")
        assertEquals(1, count("Kontrollera uppgiften"))
        compose.onNode(hasText("Signera med BankID") and hasClickAction()).assertIsNotEnabled()
    }

    @Test
    fun theEInvoiceRowExplainsEInvoice() {
        invoices()
        compose.onNode(hasText("E-faktura") and hasClickAction()).performScrollTo().performClick()
        val host = screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // The info sheet is added to the nav host's child fragments under the tag info; its text
        // is awaited separately, as it may render after the fragment is attached.
        TestServers.waitFor { host.childFragmentManager.findFragmentByTag("info") is InfoModal }
        TestServers.waitFor { count("Få fakturan i din internetbank") == 1 }
        assertEquals(1, count("Få fakturan i din internetbank"))
    }
}
