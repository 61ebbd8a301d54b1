/*
 * Compose content lambda that reads the latest invoices and payment responses from the fragment's
 * view model and hands both, either possibly null, to the fragment's renderer, unless the composer
 * can skip.
 */
package com.zenvenor.selfservice.ui.invoice

import androidx.compose.runtime.Composer
import com.zenvenor.selfservice.data.ApiResponseData

internal class InvoiceContent(
    private val fragment: InvoiceComposeFragment
) : Function2<Composer, Int, Unit> {
    
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // A missing value stays null, but a value of any other type makes the cast throw.
        val invoicesData = fragment.getViewModelFrom().getInvoicesResponse().getValue() as ApiResponseData?
        val paymentData = fragment.getViewModelFrom().getPaymentResponse().getValue() as ApiResponseData?
        fragment.renderInvoiceContent(invoicesData, paymentData)
    }
}
