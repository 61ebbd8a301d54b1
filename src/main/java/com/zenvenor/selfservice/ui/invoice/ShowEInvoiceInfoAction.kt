/*
 * A function value that opens an InfoModal about e-invoices, filling its header, title and body
 * from string resources. It shows the modal on the fragment's parent fragment manager under the
 * tag "info".
 */
package com.zenvenor.selfservice.ui.invoice

import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.v5.composeBottomSheet.InfoModal

class ShowEInvoiceInfoAction(private val fragment: InvoiceComposeFragment) : () -> Unit {
    override fun invoke() {
        InfoModal(
            header = fragment.getString(R.string.label_e_invoice),
            title = fragment.getString(R.string.invoice_e_invoice_title),
            info = fragment.getString(R.string.invoice_e_invoice_description)
        ).show(fragment.parentFragmentManager, "info")
    }
}
