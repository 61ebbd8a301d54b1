package com.zenvenor.selfservice.ui.invoice

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.SubMenuRow

/**
 * Composable body for the invoice screen's e-invoice section. It adds a second row only when a
 * matching subscription exists.
 */
internal class InvoiceEInvoiceContent(
    private val fragment: InvoiceComposeFragment
) : Function2<Composer, Int, Unit> {
    
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val sessionData = fragment.getSessionFrom().getSubscriptionList()
        // Picks the first subscription whose payment method is exactly "POST". A missing session,
        // list or details yields null, so no row is shown.
        val autogiro = sessionData?.mobileSubscriptions?.listSubscriptions?.filter { sub ->
            sub.details?.paymentMethod == "POST"
        }?.firstOrNull()
        
        val autogiroExists = autogiro != null
        
        // E-invoice row
        SubMenuRow(
            title = R.string.label_e_invoice,
            showValue = autogiroExists,
            onClick = ShowEInvoiceInfoAction(fragment)
        )
        
        // Autogiro row (only if exists)
        if (autogiro != null) {
            // Keeps a fixed key for the button lambda, so recompositions reuse the same group.
            SubMenuRow(
                title = R.string.label_autogiro,
                showValue = false,
                buttonContent = composableLambda(composer, 104455331, true, InvoiceOrderButton(fragment))
            )
        }
    }
}
