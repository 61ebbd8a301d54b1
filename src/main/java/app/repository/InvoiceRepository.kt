/*
 * Wraps invoice, invoice PDF and Swish payment service calls in safeApiCall as suspend functions.
 * Only getInvoices also records its response in the session.
 */
package app.repository

import com.zenvenor.selfservice.data.safeApiCall
import com.zenvenor.selfservice.utils.addToSession
import com.zenvenor.selfservice.utils.SwishInitiateParameters

class InvoiceRepository : BaseServiceProvider() {
    suspend fun getBroadbandInvoicePdf(invoiceId: String) = safeApiCall {
        service.getBroadbandInvoicePDF(invoiceId)
    }

    suspend fun getInvoicePdf(accountId: String, invoiceId: String) = safeApiCall {
        service.getInvoicePDF(accountId, invoiceId)
    }

    suspend fun getInvoices() = safeApiCall {
        // addToSession runs inside also, after the call returns, so a call that throws does not
        // write cache_invoices.
        service.getInvoicesNew().also { response -> addToSession("cache_invoices", response) }
    }

    suspend fun getSwishStatus(appId: String, instrumentType: String) = safeApiCall {
        service.getSwishStatus(appId, instrumentType)
    }

    suspend fun initiateSwish(parameters: SwishInitiateParameters) = safeApiCall {
        service.postInitiateSwish(parameters)
    }
}
