/*
 * Shows a customer's invoices in Compose, split into unpaid and paid groups under a payment-method
 * card, and drives Swish payments and PDF downloads from them. On creation the fragment asks
 * PaymentViewModel for invoices and subscriptions, registers LiveData observers for Swish and PDF
 * results, and then builds the UI from the current invoice and subscription values. Unpaid
 * invoices go to InvoiceComposeContent and paid ones to a header plus InvoiceSummaryContent; the
 * companion lets such outside code call back into private payment and download methods. The fields
 * ocrReference, invoiceNumber and bottomSheetDialog carry state from a user action to the observer
 * or method that completes it.
 */
package com.zenvenor.selfservice.ui.invoice

import android.os.Build
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.ui.BoxedText
import com.zenvenor.selfservice.ui.FiveMedium
import com.zenvenor.selfservice.ui.Head
import com.zenvenor.selfservice.ui.OuterCard
import com.zenvenor.selfservice.ui.SubMenu
import com.zenvenor.selfservice.utils.Formatting
import com.zenvenor.selfservice.utils.Invoices
import com.zenvenor.selfservice.utils.InvoicesResponse
import com.zenvenor.selfservice.utils.SubscriptionListResponse
import com.zenvenor.selfservice.utils.Subscriptions
import com.zenvenor.selfservice.utils.SwishInitiateParameters
import com.zenvenor.selfservice.utils.checkAndRequestPermissions
import com.zenvenor.selfservice.utils.deleteFromSession
import com.zenvenor.selfservice.utils.downloadShowPDF
import com.zenvenor.selfservice.utils.downloadShowPDFNew
import com.zenvenor.selfservice.utils.formatDate
import com.zenvenor.selfservice.utils.getContentfulAppContent
import com.zenvenor.selfservice.utils.getImageFromContentful
import app.theme.AppTheme
import app.theme.ColorPalette
import app.theme.AppTheme as SelfServiceTheme
import app.theme.Typefaces
import app.dialog.SwishProgressDialog
import payment.PaymentViewModel
import app.databinding.ComposeBackgroundBinding
import okhttp3.ResponseBody
import org.koin.androidx.viewmodel.ext.android.viewModel

class InvoiceComposeFragment : BaseFragment() {
    /**
     * Number of the latest invoice whose PDF was requested; downloadPdf passes it along with the
     * response body, so it must be set before the response arrives.
     */
    private var invoiceNumber = ""
    private var binding: ComposeBackgroundBinding? = null
    /**
     * Null until the first Swish launch, so the observers' ?. calls do nothing before then; each
     * launch replaces it with a new dialog.
     */
    private var bottomSheetDialog: SwishProgressDialog? = null
    private val viewModel: PaymentViewModel by viewModel()
    /**
     * OCR of the invoice being paid, saved at launch and sent with the status request once
     * initiation returns a payment id.
     */
    private var ocrReference = ""
    companion object {
        /**
         * Each companion function takes a fragment instance so code outside the class can reach
         * that fragment's private members and its session.
         */
        fun parseSubscriptions(fragment: InvoiceComposeFragment, data: ApiResponseData<SubscriptionListResponse>) = fragment.getSubscriptionList(data)
        fun launchSwishPayment(fragment: InvoiceComposeFragment, invoice: Invoices, msisdn: String) = fragment.launchSwishPayment(invoice, msisdn)
        fun downloadInvoice(fragment: InvoiceComposeFragment, invoice: Invoices) = fragment.downloadInvoice(invoice)
        fun getSessionFrom(fragment: InvoiceComposeFragment) = fragment.session
    }
    override fun getLayout(): Int = R.layout.fragment_compose_base
    override fun created(view: View) {
        // binding must be assigned before setupCompose, which finds the compose container through
        // it.
        binding = ComposeBackgroundBinding.bind(boundView)
        observeViewModel()
        setupCompose()
    }
    fun setupCompose() {
        binding?.composeContainer?.apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, tying it
            // to the fragment's view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SelfServiceTheme {
                    // Reads the current value of each flow and casts it to the response type
                    // InvoiceContent expects.
                    val subscriptions = viewModel.subscriptionsFlow.value as ApiResponseData<SubscriptionListResponse>
                    val invoices = viewModel.invoicesFlow.value as ApiResponseData<InvoicesResponse>
                    InvoiceContent(invoices, subscriptions)
                }
            }
        }
    }
    @Composable
    private fun InvoiceContent(invoices: ApiResponseData<InvoicesResponse>, subscriptions: ApiResponseData<SubscriptionListResponse>) {
        // When no content or header comes back, the heading falls back to the invoice_heading
        // string resource.
        val content = getContentfulAppContent("Invoices", appPreferenceUtils)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.background)
                .verticalScroll(rememberScrollState())
        ) {
            Image(
                painter = painterResource(R.drawable.slant_product),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
                colorFilter = ColorFilter.tint(AppTheme.colors.accent)
            )
            Column {
                BoxedText(
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.spacing_16))
                        .padding(horizontal = dimensionResource(R.dimen.spacing_16)),
                    text = content?.header() ?: stringResource(R.string.invoice_heading),
                    textStyle = Typefaces.heading
                )
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_24)))
                // The qualifier calls the fragment's member composable from inside the Column
                // scope.
                this@InvoiceComposeFragment.PaymentMethodCard()
                // LOADING shows a spinner, SUCCESS draws the invoice groups, ERROR passes the
                // error to handleException, and any other status draws nothing below the payment
                // card.
                when (invoices.status) {
                    DataStatus.LOADING -> {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(top = 48.dp),
                            color = ColorPalette.progressColor
                        )
                    }
                    DataStatus.SUCCESS -> {
                        // A null invoice list draws nothing in the success branch, not even the
                        // closing spacer.
                        invoices.data?.listInvoices?.let { invoiceList ->
                            val sortedList = invoiceList.sortedWith(InvoiceDueDateComparator())
                            // The two filters are exact complements: anything outside the three
                            // open statuses, including PAID, null or an unknown string, counts as
                            // paid. For statuses [PAID, PARTLY_PAID, null], unpaid is
                            // [PARTLY_PAID] and paid is [PAID, null].
                            val paidInvoices = sortedList.filterNot { 
                                it.paymentStatus == "UNPAID" || 
                                it.paymentStatus == "PARTLY_PAID" || 
                                it.paymentStatus == "PAYMENT_BEING_HANDLED" 
                            }
                            val unpaidInvoices = sortedList.filter { 
                                it.paymentStatus == "UNPAID" || 
                                it.paymentStatus == "PAYMENT_BEING_HANDLED" || 
                                it.paymentStatus == "PARTLY_PAID" 
                            }
                            val headingModifier = Modifier.padding(
                                start = dimensionResource(R.dimen.spacing_16),
                                top = dimensionResource(R.dimen.spacing_24),
                                end = dimensionResource(R.dimen.spacing_16),
                                bottom = dimensionResource(R.dimen.spacing_8)
                            )
                            // Each group heading appears only when its list is non-empty; the
                            // Column below it is emitted either way.
                            if (unpaidInvoices.isNotEmpty()) {
                                FiveMedium(stringResource(R.string.invoice_new_invoice), headingModifier)
                            }
                            Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_8))) {
                                unpaidInvoices.forEach {
                                    // Unpaid invoices use the payable card; paid ones use the
                                    // header and summary card below.
                                    InvoiceCard(it, subscriptions)
                                }
                            }
                            if (paidInvoices.isNotEmpty()) {
                                FiveMedium(stringResource(R.string.invoice_paid_invoices), headingModifier)
                            }
                            Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_8))) {
                                paidInvoices.forEach {
                                    SubscriptionInvoiceCard(it, subscriptions)
                                }
                            }
                            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_16)))
                        }
                    }
                    DataStatus.ERROR -> handleException(invoices.error)
                    else -> Unit
                }
            }
        }
    }
    @Composable
    fun InvoiceCard(invoice: Invoices, subscriptionsResponse: ApiResponseData<SubscriptionListResponse>) {
        OuterCard(shape = RoundedCornerShape(8.dp), backgroundColor = AppTheme.colors.surface, elevation = 0.dp) {
            // The content object is built with this fragment and the subscription response, then
            // invoked at once.
            InvoiceComposeContent(invoice, this@InvoiceComposeFragment, subscriptionsResponse)()
        }
    }
    @Composable
    fun SubscriptionInvoiceCard(invoice: Invoices, subscriptionsResponse: ApiResponseData<SubscriptionListResponse>) {
        val subscriptionList = getSubscriptionList(subscriptionsResponse)
        // No subscription is matched unless the subscription response succeeded and holds at least
        // one subscription.
        val relatedSubscription = if (subscriptionsResponse.status != DataStatus.SUCCESS || subscriptionList.isEmpty()) null else {
            // Only the invoice's first subscription ID is looked up, matching either id or
            // subscriptionNumber; the first hit wins, so broadband entries come before mobile
            // ones. An ID "0701" matches a subscription whose subscriptionNumber is "0701" even if
            // its id differs.
            invoice.subscriptions?.firstOrNull()?.let { subId ->
                subscriptionList.find { it.id == subId || it.subscriptionNumber == subId }
            }
        }
        OuterCard(shape = RoundedCornerShape(8.dp), backgroundColor = AppTheme.colors.surface, elevation = 0.dp) {
            Column {
                InvoiceHeader(invoice, relatedSubscription)
                // The summary content receives the fragment, so it can reach the download and
                // payment entry points through the companion.
                SubMenu { InvoiceSummaryContent(invoice, this@InvoiceComposeFragment)() }
            }
        }
    }
    @Composable
    fun PaymentMethodCard() {
        OuterCard(shape = RoundedCornerShape(8.dp), backgroundColor = AppTheme.colors.surface, elevation = 0.dp) {
            Column {
                Head(description = stringResource(R.string.invoice_payment_method))
                SubMenu {
                    Text(stringResource(R.string.invoice_payment_swish))
                    // Content below the Swish label also receives the fragment instance.
                    InvoiceEInvoiceContent(this@InvoiceComposeFragment)()
                }
            }
        }
    }
    @Composable
    fun InvoiceHeader(invoice: Invoices, subscription: Subscriptions?) {
        // Every header field comes from the helpers below, each keyed on the invoice's
        // subscription type and subscription count; the status colour is passed as statusGood.
        Head(text = getInvoiceTitle(invoice, subscription), imageUrl = getInvoiceImage(invoice, subscription), name = getSubscriptionAlias(invoice, subscription), description = getDisplayName(invoice, subscription), htmlDescription = getBindingText(invoice, subscription), status = getPaymentStatusLabel(invoice.paymentStatus), statusGood = getPaymentStatusColor(invoice.paymentStatus))
    }
    /**
     * Broadband subscriptions are added before mobile ones; missing data at any level leaves that
     * part out, so an unloaded response gives an empty list.
     */
    private fun getSubscriptionList(subscriptions: ApiResponseData<SubscriptionListResponse>): List<Subscriptions> {
        return buildList {
            subscriptions.data?.broadbandSubscriptions?.listSubscriptions?.forEach { add(it) }
            subscriptions.data?.mobileSubscriptions?.listSubscriptions?.forEach { add(it) }
        }
    }
    /**
     * Branch order matters: a BROADBAND invoice gets the generic title whatever its count;
     * otherwise one subscription gives the matched subscription's name (null if none matched), and
     * several give the count string, e.g. 3 IDs fill invoice_number_subscriptions with 3; no IDs
     * gives null.
     */
    private fun getInvoiceTitle(invoice: Invoices, subscription: Subscriptions?): String? = when {
        invoice.subscriptionType.equals("BROADBAND") -> getString(R.string.invoice_invoice_for)
        !invoice.subscriptions.isNullOrEmpty() && (invoice.subscriptions?.size ?: 0) == 1 -> subscription?.details?.name
        !invoice.subscriptions.isNullOrEmpty() -> getString(R.string.invoice_number_subscriptions, invoice.subscriptions?.size ?: 0)
        else -> null
    }
    /**
     * Binding text applies only to an invoice with exactly one subscription that was matched; an
     * empty or missing boundUntil gives the no-binding string, otherwise the formatted date is
     * inserted.
     */
    private fun getBindingText(invoice: Invoices, subscription: Subscriptions?): String? = if (invoice.subscriptions.isNullOrEmpty() || invoice.subscriptions?.size != 1 || subscription == null) null else {
        if (subscription.details?.boundUntil.isNullOrEmpty()) getString(R.string.no_binding)
        else getString(R.string.subscription_binding_data, formatDate(subscription.details?.boundUntil))
    }
    private fun getInvoiceImage(invoice: Invoices, subscription: Subscriptions?): String? = when {
        // Broadband invoices always use the multiple_broadband image, even with a single
        // subscription.
        invoice.subscriptionType == "BROADBAND" -> getImageFromContentful("multiple_broadband")
        // For one subscription the matched subscription's type is the image key; with no match the
        // image is null.
        !invoice.subscriptions.isNullOrEmpty() && invoice.subscriptions?.size == 1 -> subscription?.let { getImageFromContentful(it.subscriptionType) }
        !invoice.subscriptions.isNullOrEmpty() -> getImageFromContentful("multiple_sub")
        else -> null
    }
    /**
     * The alias is shown only for single-subscription invoices and is null when no subscription
     * matched.
     */
    private fun getSubscriptionAlias(invoice: Invoices, subscription: Subscriptions?): String? = if (invoice.subscriptions.isNullOrEmpty() || invoice.subscriptions?.size != 1) null else subscription?.details?.alias
    private fun getDisplayName(invoice: Invoices, subscription: Subscriptions?): String = when {
        // A broadband invoice with one ID shows the matched subscription's displayName and falls
        // back to the broadband label when unmatched or when there are several IDs.
        invoice.subscriptionType.equals("BROADBAND") -> if (invoice.subscriptions?.size == 1) subscription?.displayName ?: getString(R.string.broadband) else getString(R.string.broadband)
        // The raw first ID is formatted as an MSISDN, so this line works even when no subscription
        // matched.
        !invoice.subscriptions.isNullOrEmpty() && invoice.subscriptions?.size == 1 -> Formatting().formatMsisdn(invoice.subscriptions?.first())
        // Two or more IDs show the collection-invoice label; an invoice with no IDs gets an empty
        // string.
        !invoice.subscriptions.isNullOrEmpty() -> getString(R.string.invoice_collection_invoice)
        else -> ""
    }
    /**
     * Null or any unlisted status gets the unknown label.
     */
    private fun getPaymentStatusLabel(paymentStatus: String?): String = when (paymentStatus) {
        "PAID" -> requireContext().getString(R.string.label_invoice_paid)
        "UNPAID" -> requireContext().getString(R.string.label_invoice_unpaid)
        "PAYMENT_BEING_HANDLED" -> requireContext().getString(R.string.label_invoice_payment_being_handled)
        "PARTLY_PAID" -> requireContext().getString(R.string.label_invoice_partly_paid)
        else -> requireContext().getString(R.string.label_invoice_unknown)
    }
    /**
     * Unlisted or null statuses share the unpaid colour while getting the unknown label above.
     */
    private fun getPaymentStatusColor(paymentStatus: String?): Color = when (paymentStatus) {
        "PAID" -> ColorPalette.paid
        "UNPAID" -> ColorPalette.unpaid
        "PAYMENT_BEING_HANDLED" -> ColorPalette.handled
        "PARTLY_PAID" -> ColorPalette.partlyPaid
        else -> ColorPalette.unpaid
    }
    private fun observeViewModel() {
        // Both fetches start before the observers are registered; observers attached with
        // viewLifecycleOwner receive the latest value once the view lifecycle is active.
        viewModel.getInvoices()
        viewModel.getSubscriptions()
        viewModel.swishInitiateResponse.observe(viewLifecycleOwner) { data ->
            when (data.status) {
                DataStatus.LOADING -> {
                    // Loading state is shown only if a dialog already exists from
                    // launchSwishPayment.
                    this.bottomSheetDialog?.showPaymentResult(showLoading = true, analytics = "swish_payment_initiate")
                    logEvent("swish_payment_initiate")
                }
                DataStatus.SUCCESS -> {
                    val paymentId = data.data?.id
                    // A success without a payment id sends no status request and leaves the dialog
                    // as it was.
                    if (paymentId != null) {
                        viewModel.getSwishStatus(paymentId, ocrReference)
                        logEvent("swish_payment_initiate_success")
                    }
                }
                DataStatus.ERROR -> {
                    this.bottomSheetDialog?.showPaymentResult(failed = true, analytics = "swish_payment_initiate_failure")
                    logEvent("swish_payment_initiate_failure")
                    handleException(data.error)
                }
                else -> {}
            }
        }
        viewModel.swishStatusResponse.observe(viewLifecycleOwner) { data ->
            when (data.status) {
                // A success with null data changes nothing.
                DataStatus.SUCCESS -> if (data.data != null) {
                        this.bottomSheetDialog?.showPaymentResult(success = true, analytics = "swish_payment_status_success")
                        logEvent("swish_payment_status_success")
                        // After a confirmed payment the cache_invoices session entry is cleared
                        // first, and only then is the invoice list requested again.
                        deleteFromSession("cache_invoices")
                        viewModel.getInvoices()
                    }
                DataStatus.ERROR -> {
                    // A missing errorCode leaves the dialog's own failure text.
                    this.bottomSheetDialog?.showPaymentResult(failed = true, errorText = data.data?.errorCode.orEmpty(), analytics = "swish_payment_status_failure")
                    logEvent("swish_payment_status_failure")
                    handleException(data.error)
                }
                else -> {}
            }
        }
        // Both PDF observers handle results the same way: a loading indicator while pending, then
        // the body goes to downloadPdf or the error to handleException.
        viewModel.downloadPdfResponse.observe(viewLifecycleOwner) { data ->
            when (data.status) {
                DataStatus.LOADING -> displayLoading(true)
                DataStatus.SUCCESS -> {
                    displayLoading(false)
                    data.data?.let { downloadPdf(it) }
                }
                DataStatus.ERROR -> {
                    displayLoading(false)
                    handleException(data.error)
                }
                else -> {}
            }
        }
        viewModel.downloadPdfResponseAlt.observe(viewLifecycleOwner) { data ->
            when (data.status) {
                DataStatus.LOADING -> displayLoading(true)
                DataStatus.SUCCESS -> {
                    displayLoading(false)
                    data.data?.let { downloadPdf(it) }
                }
                DataStatus.ERROR -> {
                    displayLoading(false)
                    handleException(data.error)
                }
                else -> {}
            }
        }
    }
    private fun launchSwishPayment(invoice: Invoices, msisdn: String) {
        // A request is sent only with a non-empty MSISDN and OCR; invoice.amount must then be
        // non-null, or !! throws a NullPointerException.
        if (msisdn.isNotEmpty() && !invoice.ocr.isNullOrEmpty()) {
            ocrReference = invoice.ocr ?: ""
            viewModel.initiateSwishPayment(SwishInitiateParameters(msisdn, invoice.ocr, invoice.amount!!))
        }
        // The dialog is created and shown even when the checks above fail, in which case no
        // initiate request is sent.
        this.showBottomSheetDialog(SwishProgressDialog(requireContext()).also { this.bottomSheetDialog = it })
    }
    private fun downloadInvoice(invoice: Invoices) {
        // Nothing happens until the permission check returns true; a denied check sends no request
        // and logs no event.
        if (requireActivity().checkAndRequestPermissions()) {
            if (invoice.subscriptionType.equals("BROADBAND")) {
                // Broadband PDFs need only the invoice number; other invoices need both the
                // account number and the invoice number, and a missing value skips the request
                // silently.
                if (!invoice.invoiceNumber.isNullOrEmpty()) {
                    viewModel.downloadBroadBand(invoice.invoiceNumber)
                    // invoiceNumber is stored only when a request is actually sent, so a skipped
                    // request keeps the previous number.
                    this.invoiceNumber = invoice.invoiceNumber ?: ""
                    logEvent("page_broadband_invoice_pdf")
                }
            } else {
                if (!invoice.accountNumber.isNullOrEmpty()) {
                    if (!invoice.invoiceNumber.isNullOrEmpty()) {
                        viewModel.downloadInvoicePdf(invoice.accountNumber, invoice.invoiceNumber)
                        this.invoiceNumber = invoice.invoiceNumber ?: ""
                        logEvent("page_invoice_pdf")
                    }
                }
            }
        }
    }
    private fun downloadPdf(mResponse: ResponseBody) {
        // API level 29 (Android 10) and above use the New variant; both get the number of the most
        // recently requested invoice.
        if (Build.VERSION.SDK_INT >= 29) {
            requireActivity().downloadShowPDFNew(mResponse, this.invoiceNumber)
        } else {
            requireActivity().downloadShowPDF(mResponse, this.invoiceNumber)
        }
    }
}
