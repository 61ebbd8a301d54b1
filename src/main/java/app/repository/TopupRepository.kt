/*
 * Requests top-up options and top-up purchases for a phone number through the inherited service,
 * each call inside safeApiCall.
 */
package app.repository

import com.zenvenor.selfservice.data.safeApiCall
import com.zenvenor.selfservice.utils.CiamApiParameter

class TopupRepository : BaseServiceProvider() {

    suspend fun buyTopup(msisdn: String, sku: String) =
        safeApiCall {
            // The SKU is sent as the topupCode field.
            val input = CiamApiParameter(msisdn = msisdn, topupCode = sku)
            service.buyTopup(input)
        }


    suspend fun getTopupOptions(msisdn: String) =
        safeApiCall {
            // Only msisdn is set, and the other fields keep their default values.
            val input = CiamApiParameter(msisdn = msisdn)
            service.getTopupOptions(input)
        }


}
