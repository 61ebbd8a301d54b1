/*
 * Wraps remote self-service calls, each in safeApiCall, and adds a read-before-fetch cache for
 * mini-shop products, order documents, order history and user details. The cached methods first
 * look up a fixed key in CacheStore and return any hit without calling service. On a miss they
 * fetch, reshape the data where needed, and pass the result to addToSession under that same key.
 * Order documents and order history are split into four lists by status and by the calendar year
 * at fetch time. Subscriptions and user details also go through the optional UserSession view,
 * which both supplies a stored subscription list and receives fetched values.
 */
package app.repository

import com.zenvenor.selfservice.data.safeApiCall
import com.zenvenor.selfservice.utils.AllCustomerDocuments
import com.zenvenor.selfservice.utils.BuyBackValuateDeviceParameters
import com.zenvenor.selfservice.utils.CustomizeOrderDocumentsResponse
import com.zenvenor.selfservice.utils.CustomizeOrderHistoryResponse
import com.zenvenor.selfservice.utils.MiniShopProductResponse
import com.zenvenor.selfservice.utils.OrderHistoryChangeColorParameters
import com.zenvenor.selfservice.utils.OrderHistoryResponse
import com.zenvenor.selfservice.utils.PushParameters
import com.zenvenor.selfservice.utils.ReferralParameters
import com.zenvenor.selfservice.utils.SubscriptionListResponse
import com.zenvenor.selfservice.utils.UpdateEmailParameters
import com.zenvenor.selfservice.utils.UserDetailsResponse
import com.zenvenor.selfservice.utils.addToSession
import com.zenvenor.selfservice.utils.convertMillisecondsToDate
import session.UserSession
import cache.CacheStore
import java.util.Calendar

/**
 * The view may be null, and every use of it goes through a safe call, so with no view the session
 * reads and writes are skipped and subscriptions are always fetched from service.
 */
class SelfServiceRepository3(private val view:UserSession?):BaseServiceProvider(){
        suspend fun getCampaigns() = safeApiCall {
            service.getAllCampaigns()
        }

    suspend fun getCampaignsV2() = safeApiCall {
        service.getAllCampaignsv2()
    }

    suspend fun postBuyBackSearch(criteria: String) = safeApiCall {
        service.postBuyBackSearchResult(criteria)
    }

    suspend fun postBuyBackValuateDevice(deviceId: Long) = safeApiCall {
        service.postBuyBackValuateDevice(BuyBackValuateDeviceParameters(deviceId))
    }

    suspend fun getClaimedSubscriptions(subId: Int) = safeApiCall {
        service.getClaimedSubscriptionData(subId)
    }

    suspend fun getCustomerDocumentPdf(documentId: String) = safeApiCall {
        service.getCustomerDocumentPDF(documentId)
    }

    suspend fun getEmailInfo() = safeApiCall {
        service.getEmailInfo()
    }

    /**
     * Returns the cached mini-shop response when loadCachedMiniShopProducts finds one, so the
     * network call runs only on a miss; the fetched result is then stored under the key that
     * method reads.
     */
    suspend fun getMiniShopProducts() = safeApiCall {
        val cached = loadCachedMiniShopProducts()
        if (cached != null) return@safeApiCall cached
        val service = service
        var result = service.getMinishopProducts()
        addToSession("cache_minishop_products", result)
        return@safeApiCall result
    }

    /**
     * Builds a four-list view of customer documents and GDPR cases. A cache hit under
     * cache_history_documents is returned as is, so its year labels stay those from when it was
     * built, even if the year has since changed.
     */
    suspend fun getOrderDocuments() = safeApiCall {
        var cached: CustomizeOrderDocumentsResponse? = null
        if (CacheStore.getInstance().storage().get("cache_history_documents") != null)
            cached =
                CacheStore.getInstance().storage()
                    .get("cache_history_documents") as CustomizeOrderDocumentsResponse?
        if (cached != null) return@safeApiCall cached!!

        val service = service
        var result = service.getOrderDocuments()
        // Years come from the device clock at fetch time. They label the three dated lists and are
        // matched as substrings of each entry's creationTime.
        val calendar = Calendar.getInstance()
        val currentYear = calendar[Calendar.YEAR]
        val lastYear = calendar[Calendar.YEAR] - 1
        val yearBeforeLastYear = calendar[Calendar.YEAR] - 2
        var mergedOrderDocumentList=ArrayList<AllCustomerDocuments>()

        // Either source may be null, and each is skipped on its own, so a response with neither
        // yields an empty merged list and areAllEmpty true.
        if(result.customerDocuments?.documents != null)
        {
            for(order in result.customerDocuments!!.documents!!){
                // Customer documents carry millisecond creation times, which are converted to a
                // date string here so the year substring test below can match them.
                mergedOrderDocumentList.add(AllCustomerDocuments(
                    order.title,
                    convertMillisecondsToDate(order.creationTime.toLong()),
                    order.type,
                    order.letterCode,
                    order.productId,
                    order.status,
                    order.letterId,
                    order.orderId
                ))
            }
        }

        if(result.gdprCasesResult?.gdprCases != null)
        {
            for(order in result.gdprCasesResult!!.gdprCases!!){
                // GDPR cases keep createdOn unconverted as creationTime, so they land in a dated
                // list only if that raw text contains the four-digit year.
                mergedOrderDocumentList.add(AllCustomerDocuments(
                    subCategory = order.subCategory,
                    creationTime = order.createdOn,
                    caseId = order.caseId,
                    closedOn = order.closedOn,
                    shortDescription = order.shortDescription,
                    status = order.status,
                    category = order.category,
                ))
            }
        }

        // Open documents first, then closed or new ones of the current year and the two years before
        var yearCurrent: ArrayList<AllCustomerDocuments> = ArrayList<AllCustomerDocuments>()
        // Open entries go into yearCurrent whatever their date; the status test is an exact,
        // case-sensitive string comparison.
        for (order in mergedOrderDocumentList) {
            if (order.status == "Open") yearCurrent.add(order)
        }

        var yearMinus1: ArrayList<AllCustomerDocuments> = ArrayList<AllCustomerDocuments>()
        for (order in mergedOrderDocumentList) {
            // yearMinus1 holds Closed or NEW entries of the current year, yearMinus2 those of last
            // year and yearMinus3 those of the year before. With current year Y, a Closed entry
            // dated Y-1 goes only to yearMinus2, while one dated Y-3, or one with any other
            // status, goes to no list and is left out of the response.
            if ((order.status == "Closed" || order.status == "NEW") && order.creationTime.contains(
                    currentYear.toString()
                )
            ) yearMinus1.add(order)
        }

        var yearMinus2: ArrayList<AllCustomerDocuments> = ArrayList<AllCustomerDocuments>()
        for (order in mergedOrderDocumentList) {
            if ((order.status == "Closed" || order.status == "NEW") && order.creationTime.contains(lastYear.toString())) yearMinus2.add(
                order
            )
        }

        var yearMinus3: ArrayList<AllCustomerDocuments> = ArrayList<AllCustomerDocuments>()
        for (order in mergedOrderDocumentList) {
            if ((order.status == "Closed" || order.status == "NEW") && order.creationTime.contains(yearBeforeLastYear.toString())) yearMinus3.add(
                order
            )
        }


        // True only when all four lists are empty, which also covers the case where entries
        // existed but none matched a bucket.
        var areAllEmpty =
            yearCurrent.isEmpty() && yearMinus1.isEmpty() && yearMinus2.isEmpty() && yearMinus3.isEmpty()


        val resultCustomizedDocuments = CustomizeOrderDocumentsResponse(
            currentYear.toString(),
            lastYear.toString(),
            yearBeforeLastYear.toString(),
            areAllEmpty, yearCurrent, yearMinus1, yearMinus2, yearMinus3
        )
        addToSession("cache_history_documents", resultCustomizedDocuments)
        return@safeApiCall resultCustomizedDocuments
    }

    /**
     * Same cache-then-split pattern as getOrderDocuments, applied to the order list and cached
     * under cache_history.
     */
    suspend fun getOrderHistory() = safeApiCall {
        var cached: CustomizeOrderHistoryResponse? = null
        if (CacheStore.getInstance().storage().get("cache_history") != null)
            cached =
                CacheStore.getInstance().storage()
                    .get("cache_history") as CustomizeOrderHistoryResponse?
        if (cached != null) return@safeApiCall cached

        val service = service
        var result = service.getOrderHistory()
        val calendar = Calendar.getInstance()
        val currentYear = calendar[Calendar.YEAR]
        val lastYear = calendar[Calendar.YEAR] - 1
        val yearBeforeLastYear = calendar[Calendar.YEAR] - 2

        var yearCurrent: ArrayList<OrderHistoryResponse> = ArrayList<OrderHistoryResponse>()
        for (order in result) {
            // Pending and Processing orders form yearCurrent regardless of date; orders with any
            // other status except Cancelled are kept in no list.
            if (order.status == "Pending" || order.status == "Processing") yearCurrent.add(order)
        }

        var yearMinus1: ArrayList<OrderHistoryResponse> = ArrayList<OrderHistoryResponse>()
        for (order in result) {
            // Cancelled orders are bucketed by whether the string form of orderedDate contains the
            // current, last or previous year; with current year Y, a Cancelled order from Y-2 ends
            // up in yearMinus3.
            if (order.status == "Cancelled" && order.orderedDate.toString()
                    .contains(currentYear.toString())
            ) yearMinus1.add(order)
        }

        var yearMinus2: ArrayList<OrderHistoryResponse> = ArrayList<OrderHistoryResponse>()
        for (order in result) {
            if (order.status == "Cancelled" && order.orderedDate.toString()
                    .contains(lastYear.toString())
            ) yearMinus2.add(order)
        }

        var yearMinus3: ArrayList<OrderHistoryResponse> = ArrayList<OrderHistoryResponse>()
        for (order in result) {
            if (order.status == "Cancelled" && order.orderedDate.toString()
                    .contains(yearBeforeLastYear.toString())
            ) yearMinus3.add(order)
        }


        var areAllEmpty =
            yearCurrent.isEmpty() && yearMinus1.isEmpty() && yearMinus2.isEmpty() && yearMinus3.isEmpty()


        val resultCustomizedHistory=CustomizeOrderHistoryResponse(
            currentYear.toString(),
            lastYear.toString(),
            yearBeforeLastYear.toString(),
            areAllEmpty, yearCurrent, yearMinus1, yearMinus2, yearMinus3)
        addToSession("cache_history", resultCustomizedHistory)
        return@safeApiCall resultCustomizedHistory
    }

    suspend fun getPersonalization() = safeApiCall {
        service.getPersonalization()
    }

    /**
     * The device id is read from CacheStore when present; otherwise null is passed to
     * getPushConfig.
     */
    suspend fun getPushConfig() = safeApiCall {
        var deviceId: String? = null
        if (CacheStore.getInstance().storage().get("device_id") != null) deviceId =
            CacheStore.getInstance().storage().get("device_id") as String?

        service.getPushConfig(deviceId)
    }

    /**
     * Prefers the subscriptions held by the view and skips the network when they hold usable data.
     */
    suspend fun getSubscriptions() = safeApiCall {
        var subResult:SubscriptionListResponse?= view?.getSubscriptions()
    if(subResult!=null){
        val connectedMobileSubscriptions = subResult.mobileSubscriptions
        val connectedBroadbandSubscriptions = subResult.broadbandSubscriptions

        // The view's copy counts as usable if the mobile part reports success true or the
        // broadband list is non-empty; a null part or a null flag counts as false.
        val mobileSubscriptionIsNotNull=connectedMobileSubscriptions?.success==true
        val broadbandSubscriptionIsNotNull=connectedBroadbandSubscriptions?.listSubscriptions?.isNotEmpty()==true

        if(mobileSubscriptionIsNotNull || broadbandSubscriptionIsNotNull){
            return@safeApiCall subResult
        }
    }
        // Reached when there is no view, no stored list, or neither part is usable. The fresh list
        // replaces the view's copy, and SHOULD_RELOAD_HOME_SCREEN is set to false.
        subResult = service.getSubscriptionsV6()
        view?.setSubscriptions(subResult)
        addToSession("SHOULD_RELOAD_HOME_SCREEN",false)

        return@safeApiCall subResult
    }

    /**
     * A cached response from getCachedUserDetails is returned without touching the view; only a
     * fresh fetch pushes the personal number and name into it.
     */
    suspend fun getUserDetails() = safeApiCall {

        val cachedUserDetails = getCachedUserDetails()
        if (cachedUserDetails != null) return@safeApiCall cachedUserDetails

        val userResult = service.getUserDetails()

        view?.setPersonalNumber(userResult.customerLegalInformation?.personalNumber)
        // The user name is the first and last name joined by one space.
        view?.setUserName(userResult.customerLegalInformation?.firstName+" "+userResult.customerLegalInformation?.lastName)

        addToSession("cache_user_detail", userResult)
        return@safeApiCall userResult
    }

    /**
     * Sends the cached device id and push token along with the open flag; either may be null when
     * its key is absent from CacheStore.
     */
    suspend fun postConfigurePush(isOpen: Boolean) = safeApiCall {
        var deviceId: String? = null
        if (CacheStore.getInstance().storage().get("device_id") != null) deviceId =
            CacheStore.getInstance().storage().get("device_id") as String?
        var token: String? = null
        if (CacheStore.getInstance().storage().get("fcm_token") != null) token =
            CacheStore.getInstance().storage().get("fcm_token") as String?

        service.postConfigurePush(PushParameters(deviceId, token, isOpen))
    }

    suspend fun postOrderHistoryChangeColor(parameter: OrderHistoryChangeColorParameters) =
        safeApiCall {
            service.orderHistoryChangeColor(parameter)
        }

    suspend fun postReferralInformation(csn: String) = safeApiCall {
        service.postReferralInformation(ReferralParameters(csn))
    }

    suspend fun postUpdateEmail(email: String) = safeApiCall {
        service.postUpdateEmail(UpdateEmailParameters(email))
    }

    /**
     * Returns the value stored under cache_minishop_products, or null when that key holds nothing.
     */
    private fun loadCachedMiniShopProducts(): MiniShopProductResponse? {
        var cached: MiniShopProductResponse? = null
        if (CacheStore.getInstance().storage().get("cache_minishop_products") != null)
            cached =
                CacheStore.getInstance().storage()
                    .get("cache_minishop_products") as MiniShopProductResponse
        return if (cached != null) cached else null
    }

    /**
     * Public lookup of the user details cached under cache_user_detail, used by getUserDetails to
     * skip the network; null means there is no entry.
     */
    fun getCachedUserDetails(): UserDetailsResponse? {
        var cached: UserDetailsResponse? = null
        if (CacheStore.getInstance().storage().get("cache_user_detail") != null)
            cached =
                CacheStore.getInstance().storage()
                    .get("cache_user_detail") as UserDetailsResponse?
        return if (cached != null) cached else null

    }
}
