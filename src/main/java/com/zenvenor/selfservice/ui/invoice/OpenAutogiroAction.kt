/*
 * Wraps navigation from the invoice screen to the autogiro screen as a no-argument function value
 * that can serve as a click handler.
 */
package com.zenvenor.selfservice.ui.invoice

import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.navigateToFragment

class OpenAutogiroAction(private val fragment: InvoiceComposeFragment) : () -> Unit {

    override fun invoke() {
        fragment.navigateToFragment(R.id.action_navigation_invoice_to_autogirofragment)
    }
}
