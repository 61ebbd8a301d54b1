/*
 * Builds the invoice detail screen in Compose. It shows a header, the amount, the invoice and due
 * dates, payment reference rows, an optional Swish phone field with a pay button, and a PDF
 * button. Whether Swish payment is shown is kept in remembered state, which is set from the app
 * config and the invoice's type, payment form and status on each composition. The subscription
 * list response is parsed through the fragment's helper, and the entry matching the invoice's
 * first subscription id goes to the header. Payment and download clicks call
 * InvoiceComposeFragment helpers, passing the fragment and the invoice.
 */
package com.zenvenor.selfservice.ui.invoice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.text.KeyboardOptions
import androidx.core.os.ConfigurationCompat
import app.theme.AppTheme
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.ButtonSize
import com.zenvenor.selfservice.ui.ButtonType
import com.zenvenor.selfservice.ui.ButtonComponent
import com.zenvenor.selfservice.ui.Input
import com.zenvenor.selfservice.ui.SubMenu
import com.zenvenor.selfservice.ui.SubMenuRow
import com.zenvenor.selfservice.utils.Formatting
import com.zenvenor.selfservice.utils.Invoices
import com.zenvenor.selfservice.utils.SubscriptionListResponse
import com.zenvenor.selfservice.utils.Subscriptions
import com.zenvenor.selfservice.utils.getContentfulAppConfig
import com.zenvenor.selfservice.utils.isValidPhoneNumber

/**
 * Holds the invoice to show, the host fragment (used for resources, context and actions) and the
 * subscription list response used to find the invoice's subscription.
 */
class InvoiceComposeContent(private val invoices: Invoices, private val fragment: InvoiceComposeFragment, private val data: ApiResponseData<SubscriptionListResponse>) {

    /**
     * Writing to the MutableState makes any composable that reads paymentVisible recompose.
     */
    private fun setPaymentVisible(paymentVisible: MutableState<Boolean>, newState: Boolean) {
        paymentVisible.value = newState
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke() {
        // The remembered state survives recomposition and starts false, so the payment field and
        // button stay hidden unless the config check below turns them on.
        val paymentVisible = remember {
            mutableStateOf(false)
        }
        // Only a non-null config with the flag set to true updates visibility; otherwise the
        // remembered value stays as it is.
        if (getContentfulAppConfig()?.swishPaymentEnabled == true) {
            // Visible only for a non-broadband, bankgiro, unpaid invoice; for example "MOBILE",
            // "BG", "UNPAID" gives true, while a "BROADBAND" invoice or a "PAID" one gives false.
            setPaymentVisible(
                paymentVisible,
                !invoices.subscriptionType.equals("BROADBAND") && invoices.paymentForm.equals("BG") && invoices.paymentStatus == "UNPAID"
            )
        }
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Parsing runs inside the Column, so it repeats on every recomposition of this block.
            val allSubscriptions = InvoiceComposeFragment.parseSubscriptions(fragment, data)

            // Matching is tried only for a successful response with at least one subscription;
            // loading, error or empty results give the header a null subscription.
            val invoiceSubscription = if (data.status == DataStatus.SUCCESS && allSubscriptions.isNotEmpty()) {
                // Only the first id in the invoice's subscriptions list is used, and it may match
                // either the subscription's id or its subscriptionNumber; a null or empty list
                // gives null.
                invoices.subscriptions?.firstOrNull()?.let { invoiceSubId ->
                    allSubscriptions.find {
                        it.id == invoiceSubId || it.subscriptionNumber == invoiceSubId
                    }
                }
            } else {
                null
            }


            fragment.InvoiceHeader(invoices, invoiceSubscription)
            // The first locale of the fragment's configuration formats both date rows below.
            val myLocale = ConfigurationCompat.getLocales(fragment.resources.configuration).get(0)
            SubMenu {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_24)))

                // The amount is formatted by Formatting and the " kr" suffix is added as a
                // literal.
                SubMenuRow(
                    R.string.amount,
                    value = Formatting().formatNumber(invoices.amount) + " kr",
                    color = AppTheme.colors.textSecondary
                )

                SubMenuRow(
                    R.string.invoice_invoice_date,
                    value = Formatting().formatDateMonthCommaYear(
                        invoices.invoiceDate,
                        myLocale
                    )
                )
                SubMenuRow(
                    R.string.invoice_invoice_due_date,
                    value = Formatting().formatDateMonthCommaYear(
                        invoices.dueDate,
                        myLocale
                    )
                )

                // The bankgiro row appears only for the "BG" payment form; its copyable value is
                // one of two fixed strings, chosen by whether the subscription type is
                // "BROADBAND".
                if (invoices.paymentForm.equals("BG")) {
                    SubMenuRow(
                        R.string.bankgiro,
                        value = if (invoices.subscriptionType.equals("BROADBAND")) "5424-8760" else "412-9987",
                        copy = true,
                        context = fragment.requireContext()
                    )
                }
                // The OCR row is added only when ocr is non-null.
                invoices.ocr?.let {
                    SubMenuRow(
                        R.string.invoice_invoice_number,
                        value = invoices.ocr,
                        copy = true,
                        context = fragment.requireContext()
                    )
                }

                // The typed number is remembered here even while the input is hidden, so it is
                // kept if visibility toggles.
                val phoneNumber = remember {
                    mutableStateOf(TextFieldValue(""))
                }

                // The field marks itself valid or invalid from isValidPhoneNumber on the current
                // text, and each edit replaces the stored TextFieldValue.
                if (paymentVisible.value) {
                    Input(
                        value = phoneNumber.value,
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(id = R.dimen.spacing_24))
                            .padding(top = dimensionResource(id = R.dimen.spacing_24)),
                        isValid = isValidPhoneNumber(phoneNumber.value.text),
                        hint = "070XXXXXXX",
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                        label = stringResource(R.string.phone_number),
                        errorMessage = stringResource(R.string.text_phonenumber_error),
                        onValueChange = {
                            phoneNumber.value = it
                        }
                    )
                }
                // With both buttons the row splits its width 3:1 between Swish and PDF; without
                // Swish, the PDF button's weight makes it take the whole row.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(
                        dimensionResource(R.dimen.spacing_16)
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(dimensionResource(R.dimen.spacing_24))
                        .fillMaxWidth()
                ) {
                    if (paymentVisible.value)
                        // The pay button is enabled only while the number passes validation, and
                        // the click passes the text as it is at that moment.
                        ButtonComponent(
                            type = ButtonType.CTA,
                            size = ButtonSize.Large,
                            text = stringResource(R.string.invoice_pay_with_swish),
                            resourceIdLeft = R.drawable.ic_swish_symbol,
                            modifier = Modifier.weight(3f),
                            isEnabled = isValidPhoneNumber(phoneNumber.value.text) == true,
                            onClick = {
                                InvoiceComposeFragment.launchSwishPayment(
                                    fragment,
                                    invoices,
                                    phoneNumber.value.text
                                )
                            })
                    // The PDF button is always shown, whatever the payment visibility.
                    ButtonComponent(
                        size = ButtonSize.Large,
                        text = "PDF",
                        modifier = Modifier.weight(1f),
                        onClick = { InvoiceComposeFragment.downloadInvoice(fragment, invoices) })
                }
            }
        }
    }
}
