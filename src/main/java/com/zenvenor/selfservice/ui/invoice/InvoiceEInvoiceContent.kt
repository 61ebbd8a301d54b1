/*
 * Composable that draws the e-invoice row and, when a mobile subscription pays by "POST", an
 * autogiro row carrying an order button, with every click action built around the fragment.
 */
package com.zenvenor.selfservice.ui.invoice

import androidx.compose.runtime.Composable
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.SubMenuRow

internal class InvoiceEInvoiceContent(
    private val fragment: InvoiceComposeFragment
) {

    @Composable
    operator fun invoke() {
        val sessionData = InvoiceComposeFragment.getSessionFrom(fragment).getSubscriptions()
        // Picks the first mobile subscription whose payment method is "POST"; a null anywhere in
        // the chain, or no match, yields null.
        val autogiro = sessionData?.mobileSubscriptions?.listSubscriptions?.filter { sub ->
            sub.details?.paymentMethod == "POST"
        }?.firstOrNull()
        
        // This one flag sets the e-invoice row's value display and decides whether the autogiro
        // row appears.
        val autogiroExists = autogiro != null
        
        // E-invoice row
        SubMenuRow(
            title = R.string.label_e_invoice,
            showValue = autogiroExists,
            onClick = ShowEInvoiceInfoAction(fragment)
        )
        
        // Autogiro row (only if exists)
        if (autogiro != null) {
            SubMenuRow(
                title = R.string.label_autogiro,
                showValue = false,
                buttonContent = { InvoiceOrderButton(fragment)() }
            )
        }
    }
}
