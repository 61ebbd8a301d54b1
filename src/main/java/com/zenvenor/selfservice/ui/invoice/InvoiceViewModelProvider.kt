/*
 * Function that, on each call, passes the owner, qualifier and parameters to a_2.b and returns the
 * PaymentViewModel it yields.
 */
package com.zenvenor.selfservice.ui.invoice

import androidx.lifecycle.r0_2
import if_.a_2
import payment.PaymentViewModel

class InvoiceViewModelProvider(
    private val owner: r0_2,
    private val qualifier: sf.a_2?,
    private val parameters: Function0<*>
) : Function0<PaymentViewModel> {
    
    override fun invoke(): PaymentViewModel {
        return a_2.b(owner, PaymentViewModel::class, qualifier, parameters)
    }
}
