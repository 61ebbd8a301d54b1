/*
 * Wraps the remote self-service API (`service`, inherited from BaseServiceProvider) and two
 * GraphQL queries in suspend functions that callers run from a coroutine. Most methods build a
 * parameter object from plain arguments and forward it. Some go through safeApiCall, some switch
 * to Dispatchers.IO, and the rest return the service call's result as it comes back. A few reads
 * share the process-wide CacheStore map with the session helpers: mini-shop products and user
 * details are stored with addToSession, add-ons are only read, and a submitted mini-shop order
 * deletes the "cache_history" entry.
 */
package app.repository

import app.broadband2.ContentfulBroadbandQuery
import app.broadband2.RetailCampaignQuery
import com.apollographql.apollo.coroutines.toDeferred
import com.zenvenor.selfservice.data.NetworkContentFulMaster
import com.zenvenor.selfservice.data.safeApiCall
import com.zenvenor.selfservice.utils.AddonsResponse
import com.zenvenor.selfservice.utils.AddressEvaluteParameters
import com.zenvenor.selfservice.utils.AddressSearchParameters
import com.zenvenor.selfservice.utils.ChangeBroadbandSubscriptionParameters
import com.zenvenor.selfservice.utils.ChangeSubscriptionParameters
import com.zenvenor.selfservice.utils.CiamApiParameter
import com.zenvenor.selfservice.utils.addToSession
import com.zenvenor.selfservice.utils.deleteFromSession
import com.zenvenor.selfservice.utils.InitiateESimParameters
import com.zenvenor.selfservice.utils.InitiateQRcodeParameters
import com.zenvenor.selfservice.utils.InitiateautogiroParameters
import com.zenvenor.selfservice.utils.MiniShopProductResponse
import com.zenvenor.selfservice.utils.MiniShopSubmitOrderParameters
import com.zenvenor.selfservice.utils.OrderBroadbandParameters
import com.zenvenor.selfservice.utils.OrderBroadbandParametersNew
import com.zenvenor.selfservice.utils.PotentialCustomerParameters
import com.zenvenor.selfservice.utils.RegisterPrepaidParameters
import com.zenvenor.selfservice.utils.UpgradeBroadbandCampaignParameters
import com.zenvenor.selfservice.utils.UpgradeSubscriptionParameters
import com.zenvenor.selfservice.utils.UserDetailsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import cache.CacheStore

/**
 * Keeps no state of its own; the caches it reads live in the shared CacheStore, so separate
 * instances see the same entries.
 */
class SelfServiceRepository2 : BaseServiceProvider() {

    /* broadband */
    suspend fun orderBroadband(orderBroadbandParameters: OrderBroadbandParameters) = service.postOrderBroadband(orderBroadbandParameters)
    /**
     * Neither broadband order is wrapped in safeApiCall, so whatever the service call throws
     * reaches the caller.
     */
    suspend fun orderBroadbandNew(orderBroadbandParameters: OrderBroadbandParametersNew) = service.postOrderBroadbandNew(orderBroadbandParameters)

    suspend fun orderBroadbandPotentialCustomer(orderBroadbandParameters: PotentialCustomerParameters) =
        service.postOrderBroadbandPotentialCustomer(orderBroadbandParameters)

    /**
     * Goes through the same service.postChangeSubscription as changeSubscription below, but stays
     * on the caller's dispatcher instead of switching to Dispatchers.IO.
     */
    suspend fun changeBroadbandSubscription(orderBroadbandParameters: ChangeBroadbandSubscriptionParameters) =
        service.postChangeSubscription(orderBroadbandParameters)

    suspend fun changeBroadbandSubscriptionWithCampaign(orderBroadbandParameters: UpgradeBroadbandCampaignParameters) =
        service.postChangeBroadbandSubscriptionWithCampaign(orderBroadbandParameters)

    suspend fun changeSubscription(parameters: ChangeSubscriptionParameters) =
        withContext(Dispatchers.IO) { service.postChangeSubscription(parameters) }

    suspend fun upgradeSubscriptionWithCampaign(parameters: UpgradeSubscriptionParameters) = safeApiCall {
        service.postChangeSubscriptionWithCampaign(parameters)
    }

    suspend fun orderSurfSim(code: String) = safeApiCall {
        service.postOrderSurfSim(CiamApiParameter(code))
    }

    suspend fun submitMiniShopOrder(parameters: MiniShopSubmitOrderParameters) = safeApiCall {
        // The kept order history no longer holds every order, so it is read again when next shown.
        service.postMiniShopSubmitOrder(parameters).also { deleteFromSession("cache_history") }
    }



    suspend fun registerPrepaid(msisdn: String, icc: String) = safeApiCall {
        service.registerPrepaid(RegisterPrepaidParameters(msisdn, icc))
    }

    suspend fun searchAddress(parameters: AddressSearchParameters) = service.postSearchAddress(parameters)
    suspend fun evaluateAddress(parameters: AddressEvaluteParameters) = service.postEvaluteAddress(parameters)



    suspend fun validateSurfSim(code: String) = safeApiCall {
        service.getValidateSurfSim(CiamApiParameter(code))
    }

    suspend fun orderNewSimCard2(code: String) = service.orderNewSimCard(CiamApiParameter(code))
    /**
     * The second field is fixed to "ESIM"; only the code varies from call to call.
     */
    suspend fun initiateESim(code: String) = service.ordereSim(InitiateESimParameters(code, "ESIM"))
    suspend fun initiateQrCode(code: String, customerId: String) = service.ordereSimQrCode(InitiateQRcodeParameters(code, customerId))


    suspend fun initiateAutogiro(screen: InitiateautogiroParameters) = safeApiCall {
        service.getautogiro(screen)
    }

    suspend fun blockSimCard2(code: String) = service.blockSimCard(CiamApiParameter(code))

    private fun getCachedMiniShopProducts(): MiniShopProductResponse? {
        val cacheStore = CacheStore.getInstance()
        // The key is looked up twice. A non-null value that is not a MiniShopProductResponse makes
        // the cast throw ClassCastException instead of returning null.
        return if (cacheStore.storage()["cache_minishop_products"] != null) cacheStore.storage()["cache_minishop_products"] as MiniShopProductResponse else null
    }

    suspend fun getMiniShopProducts() = safeApiCall {
        // When the cache lookup is empty, the fetched response is passed to addToSession under the
        // same key the lookup reads, so a later call can be answered without a request.
        getCachedMiniShopProducts() ?: service.getMinishopProducts().also { addToSession("cache_minishop_products", it) }
    }

    // Keeps only the add-ons whose category mentions "Premium"
    suspend fun getPremiumAddons(customerId: String) = safeApiCall {
        service.getAddons(CiamApiParameter(customerId)).apply {
            // Rewrites cacheaddonslist on the fetched response in place and returns the whole
            // response, leaving addonslist untouched. Add-ons with a null category are dropped,
            // and a null addonslist leaves cacheaddonslist null. The match is case-sensitive, so
            // categories "Premium TV", "premium", "Data" and null keep only "Premium TV".
            cacheaddonslist = addonslist?.filter { it.category?.contains("Premium") == true }?.toMutableList()
        }
    }

    suspend fun getAddons(customerId: String): AddonsResponse {
        val cacheStore = CacheStore.getInstance()
        // The key embeds the id, so customerId "42" reads "cache_addon42" and each customer has a
        // separate entry. A value of another type under that key makes the cast throw.
        val cachedAddons = if (cacheStore.storage()["cache_addon$customerId"] != null) cacheStore.storage()["cache_addon$customerId"] as AddonsResponse else null
        // The value cached for this customerId is returned; it is never written back here.
        return cachedAddons ?: withContext(Dispatchers.IO) { service.getAddons(CiamApiParameter(customerId)) }
    }

    /**
     * The request runs on Dispatchers.IO and the function resumes on the caller's dispatcher with
     * the result.
     */
    suspend fun getSimCardDetail(code: String) = withContext(Dispatchers.IO) { service.getSimCardDetail(CiamApiParameter(code)) }

    suspend fun activateAddons2(customerId: String, serviceName: String, networkId: String?) =
        service.activateAddons(CiamApiParameter(customerId), serviceName, networkId)

    suspend fun deactivateAddons2(customerId: String, serviceName: String, networkId: String?) =
        service.deactivateAddons(CiamApiParameter(customerId), serviceName, networkId)

    suspend fun setCreditLimit(customerId: String, limitAmount: String) = safeApiCall {
        // The amount is sent as a raw text/plain body, not as a JSON string.
        service.setCreditLimit(customerId, limitAmount.toRequestBody("text/plain".toMediaTypeOrNull()))
    }

    suspend fun getCreditLimit(customerId: String) = safeApiCall {
        service.getCreditLimit(customerId)
    }

    suspend fun getAvailableChangeSubscriptions(code: String) = withContext(Dispatchers.IO) { service.getAvailableChangeSubscriptions(CiamApiParameter(code)) }

    suspend fun getAvailableChangesAndCampaigns2() = service.getAvailableChangesAndCampaigns()

    /**
     * The customer's subscriptions as the service holds them now, never a cached copy.
     */
    suspend fun getSubscriptions() = service.getSubscriptionsV6()

    suspend fun getClaimedSubscriptionData(id: Int) = safeApiCall {
        service.getClaimedSubscriptionData(id)
    }

    fun getCachedUserDetails(): UserDetailsResponse? {
        val cacheStore = CacheStore.getInstance()
        // Returns null until something is stored under "cache_user_detail", which getUserDetails
        // passes to addToSession after each fetch.
        return if (cacheStore.storage()["cache_user_detail"] != null) cacheStore.storage()["cache_user_detail"] as UserDetailsResponse else null
    }

    suspend fun getUserDetails() = safeApiCall {
        // Always sends a request, even when details are already cached. It only writes the cache,
        // so getCachedUserDetails is the way to read the stored copy.
        service.getUserDetails().also { addToSession("cache_user_detail", it) }
    }

    /**
     * lat, long and channel default to null and are forwarded unchanged, so leaving them out sends
     * nulls alongside the integer marker coordinates.
     */
    suspend fun getPrize(centralMarkerLat: Int, centralMarkerLong: Int, lat: Double? = null, long: Double? = null, channel: String? = null) = safeApiCall {
        service.getPrize(centralMarkerLat, centralMarkerLong, lat, long, channel)
    }

    suspend fun unblockSimCard2(msisdn: String) = service.unblockSimCard(CiamApiParameter(msisdn))

    /**
     * Runs the retail campaign query on the shared Apollo client and suspends until the response
     * arrives. It returns only the response's data, which is null when the response carries none.
     * Nothing wraps the call, so exceptions from the query propagate.
     */
    suspend fun getRepositories() = NetworkContentFulMaster.apolloClient.query(RetailCampaignQuery.builder().build()).toDeferred().await().data

    /**
     * Follows the same steps as getRepositories, using the broadband content query instead.
     */
    suspend fun getRepositoryList() = NetworkContentFulMaster.apolloClient.query(ContentfulBroadbandQuery.builder().build()).toDeferred().await().data
}
