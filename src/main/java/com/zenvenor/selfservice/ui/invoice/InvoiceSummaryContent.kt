/*
 * Renders a short invoice summary in Compose: a spacer, the amount row with a " kr" suffix, and a
 * full-width PDF button. The button hands the fragment and the invoice to
 * InvoiceComposeFragment.downloadInvoice. The children are emitted directly into the caller's
 * layout with no container of their own, so the caller decides how they are arranged.
 */
package com.zenvenor.selfservice.ui.invoice

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.theme.AppTheme
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.ButtonComponent
import com.zenvenor.selfservice.ui.ButtonSize
import com.zenvenor.selfservice.ui.SubMenuRow
import com.zenvenor.selfservice.utils.Formatting
import com.zenvenor.selfservice.utils.Invoices

class InvoiceSummaryContent(
    private val invoices: Invoices,
    private val fragment: InvoiceComposeFragment
) {

    @Composable
    operator fun invoke() {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_24)))

        SubMenuRow(
            R.string.amount,
            value = Formatting().formatNumber(invoices.amount) + " kr",
            color = AppTheme.colors.textSecondary
        )

        // fillMaxWidth comes before padding, so the button takes the full width and the 24 spacing
        // insets it on every side.
        ButtonComponent(
            size = ButtonSize.Large,
            text = "PDF",
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.spacing_24)),
            onClick = { InvoiceComposeFragment.downloadInvoice(fragment, invoices) })
    }
}
