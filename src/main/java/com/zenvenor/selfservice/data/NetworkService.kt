/*
 * Declares the app's HTTP calls to its self-service backend as a Retrofit interface, covering
 * sign-in and logout, account and email, invoices and documents, subscriptions and SIM cards,
 * consents, campaigns, broadband orders, payments, push settings and family orders. Retrofit
 * builds the implementation at runtime, so the interface holds no state of its own. Each suspend
 * call turns its argument into the request body or URL through the configured converter and parses
 * the reply into the declared return type. A non-2xx reply makes the call throw, except where the
 * return type is Response, which hands the status back to the caller. Paths without a leading
 * slash resolve under the base URL's own path, while paths starting with a slash replace that path
 * from the host root.
 */
package com.zenvenor.selfservice.data

import retrofit2.Response

import com.zenvenor.selfservice.utils.ActivateAddonResponse
import com.zenvenor.selfservice.utils.AddPrepaidResponse
import com.zenvenor.selfservice.utils.AddonsResponse
import com.zenvenor.selfservice.utils.AddressEvaluteParameters
import com.zenvenor.selfservice.utils.AddressSearchParameters
import com.zenvenor.selfservice.utils.AppVersionParameters
import com.zenvenor.selfservice.utils.AppVersionResponse
import com.zenvenor.selfservice.utils.AutogiroResponse
import com.zenvenor.selfservice.utils.AvailableChangeSubscriptionsResponse
import com.zenvenor.selfservice.utils.AvailableChangesAndCampaignsResponse
import com.zenvenor.selfservice.utils.BroadbandCampaignResponse
import com.zenvenor.selfservice.utils.BuyBackSearchResponse
import com.zenvenor.selfservice.utils.BuyBackValuateDeviceParameters
import com.zenvenor.selfservice.utils.BuyBackValuateDeviceResponse
import com.zenvenor.selfservice.utils.BuyTopupResponse
import com.zenvenor.selfservice.utils.CampaignPrizeResponse
import com.zenvenor.selfservice.utils.CampaignsResponse
import com.zenvenor.selfservice.utils.Campaignsv2Response
import com.zenvenor.selfservice.utils.ChangeBroadbandSubscriptionParameters
import com.zenvenor.selfservice.utils.ChangeSubscriptionParameters
import com.zenvenor.selfservice.utils.ChangeSubscriptionResponse
import com.zenvenor.selfservice.utils.CiamApiParameter
import com.zenvenor.selfservice.utils.CiamAppLoginParameters
import model.PdfResponse
import com.zenvenor.selfservice.utils.ConfigurePushResponse
import com.zenvenor.selfservice.utils.CreditLimitResponse
import com.zenvenor.selfservice.utils.ESimCardResponse
import com.zenvenor.selfservice.utils.EmailInfoResponse
import com.zenvenor.selfservice.utils.EvaluteAddressResponse
import com.zenvenor.selfservice.utils.FamilySmsSentResponse
import com.zenvenor.selfservice.utils.FamilySubmitOrderParameters
import com.zenvenor.selfservice.utils.FeedbackResponse
import com.zenvenor.selfservice.utils.GDPRInitiateResponse
import com.zenvenor.selfservice.utils.GDPRResponse
import com.zenvenor.selfservice.utils.InitiateBankIdParameters
import com.zenvenor.selfservice.utils.InitiateBankIdResponse
import com.zenvenor.selfservice.utils.InitiateCustomerSupportParameters
import com.zenvenor.selfservice.utils.InitiateCustomerSupportResponse
import com.zenvenor.selfservice.utils.InitiateESimParameters
import com.zenvenor.selfservice.utils.InitiateFeedbackParameters
import com.zenvenor.selfservice.utils.InitiateLoginParameters
import com.zenvenor.selfservice.utils.InitiateQRcodeParameters
import com.zenvenor.selfservice.utils.InitiateUpdateEmailParameters
import com.zenvenor.selfservice.utils.InitiateautogiroParameters
import com.zenvenor.selfservice.utils.InitiateconcentsParameters
import com.zenvenor.selfservice.utils.InvoicesResponse
import com.zenvenor.selfservice.utils.LoginResponse
import com.zenvenor.selfservice.utils.LoginStatusResponse
import com.zenvenor.selfservice.utils.LogoutResponse
import com.zenvenor.selfservice.utils.MiniShopProductResponse
import com.zenvenor.selfservice.utils.MiniShopSubmitOrderParameters
import com.zenvenor.selfservice.utils.MiniShopSubmitOrderResponse
import com.zenvenor.selfservice.utils.MobileNumberParameter
import com.zenvenor.selfservice.utils.OrderBroadbandParameters
import com.zenvenor.selfservice.utils.OrderBroadbandParametersNew
import com.zenvenor.selfservice.utils.OrderBroadbandResponse
import com.zenvenor.selfservice.utils.OrderBroadbandv2Response
import com.zenvenor.selfservice.utils.OrderDocumentsResponse
import com.zenvenor.selfservice.utils.OrderHistoryChangeColorParameters
import com.zenvenor.selfservice.utils.OrderHistoryChangeColorResponse
import com.zenvenor.selfservice.utils.OrderHistoryResponse
import com.zenvenor.selfservice.utils.OrderSurfSimResponse
import com.zenvenor.selfservice.utils.PersonalizationResponse
import com.zenvenor.selfservice.utils.PotentialCustomerParameters
import com.zenvenor.selfservice.utils.PushParameters
import com.zenvenor.selfservice.utils.ReferralParameters
import com.zenvenor.selfservice.utils.ReferralResponse
import com.zenvenor.selfservice.utils.RegisterPrepaidParameters
import com.zenvenor.selfservice.utils.SearchAddressResponse
import com.zenvenor.selfservice.utils.SimCardResponse
import com.zenvenor.selfservice.utils.SubscriptionDetailResponse
import com.zenvenor.selfservice.utils.SubscriptionListResponse
import com.zenvenor.selfservice.utils.SupportTicketParameters
import com.zenvenor.selfservice.utils.SwishInitiateParameters
import com.zenvenor.selfservice.utils.SwishInitiateResponse
import com.zenvenor.selfservice.utils.SwishStatusResponse
import com.zenvenor.selfservice.utils.TopupOptionsResponse
import com.zenvenor.selfservice.utils.UnlimitedClaimedCampaignResponse
import com.zenvenor.selfservice.utils.UpdateAliasResponse
import com.zenvenor.selfservice.utils.UpdateEmailParameters
import com.zenvenor.selfservice.utils.UpdateEmailResponse
import com.zenvenor.selfservice.utils.UpgradeBroadbandCampaignParameters
import com.zenvenor.selfservice.utils.UpgradeSubscriptionParameters
import com.zenvenor.selfservice.utils.UserDetailsResponse
import com.zenvenor.selfservice.utils.ValidateFamilyAllowedSubscriptionResponse
import com.zenvenor.selfservice.utils.ValidateSurfSimResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Every method is a suspend function, so callers must invoke it from a coroutine; Retrofit
 * suspends until the reply arrives and resumes with the parsed body or an exception.
 */
interface NetworkService {

    @POST("/.api/hbp/services/carrier-auth-provider/oidc/logout")
    suspend fun logoutAppCiam(): LogoutResponse

    /**
     * The fixed Content-Type header sits beside whatever media type the converter gives the
     * serialized parameters.
     */
    @Headers("Content-Type: application/json")
    @POST(".api/hbp/services/bankid-service/v1/initiate")
    suspend fun initiateBankId(@Body body: InitiateBankIdParameters): InitiateBankIdResponse

    /**
     * The login result is parsed into PdfResponse, a type imported from the model package rather
     * than from the utils package that holds the other response types.
     */
    @Headers("Content-Type: application/json")
    @POST(".api/hbp/services/carrier-login-gateway/login")
    suspend fun postCiamAppLogin(@Body body: CiamAppLoginParameters): PdfResponse

    /**
     * Returning Response instead of the bare body means an error status does not throw, so the
     * caller can read the status code and body itself while it asks again for the same invocation
     * ID.
     */
    @Headers("Content-Type: application/json")
    @GET(".api/hbp/services/bankid-service/v1/status/{invocationID}")
    suspend fun getStatus(@Path("invocationID") invocationID: String):
            Response<InitiateBankIdResponse>

    /**
     * This takes the same invocation ID as getStatus and parses the reply into the same type that
     * initiateBankId returns.
     */
    @Headers("Content-Type: application/json")
    @GET(".api/hbp/services/bankid-service/v1/cancel/{invocationID}")
    suspend fun getStatusCancel(@Path("invocationID") invocationID: String): InitiateBankIdResponse

    @GET(".api/hbp/services/mypages/account/v3/isLoggedIn")
    suspend fun isLoggedIn(): LoginStatusResponse

    @GET(".api/hbp/services/mypages/bankid/v2/logOut")
    suspend fun logOut(): LogoutResponse

    @GET(".api/hbp/services/mypages/account/v3/customer/info")
    suspend fun getUserDetails(): UserDetailsResponse

    @GET(".api/hbp/services/mypages/invoices/v4")
    suspend fun getInvoicesNew(): InvoicesResponse

    @GET(".api/hbp/services/mypages/invoices/v4/broadband/{invoiceNumber}")
    suspend fun getBroadbandInvoicePDF(@Path("invoiceNumber") invoiceNumber: String): ResponseBody

    /**
     * Both path parts are required, and their order in the URL follows the path template, not the
     * order of the parameters. Retrofit URL-encodes each value before putting it into the path.
     */
    @GET(".api/hbp/services/mypages/invoices/v4/{invoiceAccountNumber}/{invoiceNumber}")
    suspend fun getInvoicePDF(
        @Path("invoiceAccountNumber") invoiceAccountNumber: String,
        @Path("invoiceNumber") invoiceNumber: String
    ): ResponseBody

    @GET(".api/hbp/services/mypages/customerdocuments/v3/getDocument/{letterId}")
    suspend fun getCustomerDocumentPDF(@Path("letterId") letterId: String): ResponseBody

    /**
     * This method and getSubscriptionsV6 parse into the same list type from different path
     * versions, so the caller picks one by name.
     */
    @GET(".api/hbp/services/mypages/subscriptions/v5")
    suspend fun getSubscriptionsV5(): SubscriptionListResponse

    /**
     * Despite its name, this method requests the v7 getSubscriptions path.
     */
    @GET(".api/hbp/services/mypages/subscriptions/v7/getSubscriptions")
    suspend fun getSubscriptionsV6(): SubscriptionListResponse

    @GET(".api/hbp/services/mypages/subscriptions/v2/{msisdn}")
    suspend fun getSubscriptionDetail(@Path("msisdn") msisdn: String): SubscriptionDetailResponse

    /**
     * This reads consents from the v2 path, while getconsentsDetails reads the v3 path; both parse
     * into GDPRResponse.
     */
    @GET(".api/hbp/services/mypages/gdpr/v2/consents")
    suspend fun getconsentsDetailsOld(): GDPRResponse

    @GET(".api/hbp/services/mypages/gdpr/v3/opt-outs")
    suspend fun getoptouts(): GDPRResponse

    @GET(".api/hbp/services/mypages/gdpr/v3/objections")
    suspend fun getobjections(): GDPRResponse

    @GET(".api/hbp/services/mypages/gdpr/v3/consents")
    suspend fun getconsentsDetails(): GDPRResponse

    @POST(".api/hbp/services/mypages/agreements/v2/autogiro")
    suspend fun getautogiro(@Body body: InitiateautogiroParameters): AutogiroResponse

    /**
     * The list is serialized as one array in the body, so one call carries every changed entry; an
     * empty list sends an empty array.
     */
    @POST(".api/hbp/services/mypages/gdpr/v3/opt-outs")
    suspend fun updateoptouts(@Body body: List<InitiateconcentsParameters>): GDPRInitiateResponse

    @POST(".api/hbp/services/mypages/gdpr/v3/objections")
    suspend fun updateobjections(@Body body: List<InitiateconcentsParameters>): GDPRInitiateResponse

    @POST(".api/hbp/services/mypages/gdpr/v3/consents")
    suspend fun updateconsentsDetails(@Body body: List<InitiateconcentsParameters>): GDPRInitiateResponse

    /**
     * Unlike the other paths, this one has no leading API prefix, so it resolves directly under
     * the base URL's path.
     */
    @POST("services/mypages/support/v2/email")
    suspend fun initiateCustomerSupportRequest(@Body body: InitiateCustomerSupportParameters):
            InitiateCustomerSupportResponse

    /**
     * This method and postUpdateEmail post to the same path and return the same type, differing
     * only in the parameter type that the converter serializes.
     */
    @POST(".api/hbp/services/mypages/account/v3/email")
    suspend fun updateEmail(@Body body: InitiateUpdateEmailParameters): UpdateEmailResponse

    @GET(".api/hbp/services/mypages/account/v3/email")
    suspend fun getEmailInfo(): EmailInfoResponse

    @POST(".api/hbp/services/mypages/account/v3/email")
    suspend fun postUpdateEmail(@Body body: UpdateEmailParameters): UpdateEmailResponse

    /**
     * The trailing slash is part of the path. Returning Response lets a failed login come back as
     * a status code instead of an exception.
     */
    @POST(".api/hbp/services/mypages/account/v2/login/")
    suspend fun loginWithPassword(@Body body: InitiateLoginParameters): Response<LoginResponse>

    /**
     * The SIM card calls in this group send the number as a serialized CiamApiParameter body
     * rather than in the path. They differ only in the path suffix, and all of them parse into
     * SimCardResponse.
     */
    @POST(".api/hbp/services/mypages/subscriptions/v6/simcard")
    suspend fun getSimCardDetail(@Body msisdn: CiamApiParameter): SimCardResponse

    @POST(".api/hbp/services/mypages/subscriptions/v6/simcard/block")
    suspend fun blockSimCard(@Body msisdn: CiamApiParameter): SimCardResponse

    @POST(".api/hbp/services/mypages/subscriptions/v6/simcard/unblock")
    suspend fun unblockSimCard(@Body msisdn: CiamApiParameter): SimCardResponse

    @POST(".api/hbp/services/mypages/subscriptions/v6/simcard/order")
    suspend fun orderNewSimCard(@Body msisdn: CiamApiParameter): SimCardResponse

    /**
     * This method and getSubscriptions request the identical v4 path and type, so they return the
     * same data.
     */
    @GET(".api/hbp/services/mypages/subscriptions/v4")
    suspend fun getSubscriptionsNew(): SubscriptionListResponse

    @GET(".api/hbp/services/mypages/subscriptions/v4")
    suspend fun getSubscriptions(): SubscriptionListResponse

    @POST(".api/hbp/services/mypages/subscriptions/v6/buyTopup")
    suspend fun buyTopup(@Body msisdn: CiamApiParameter): BuyTopupResponse

    @POST(".api/hbp/services/mypages/subscriptions/v6/changeSubscriptionType")
    suspend fun postChangeSubscription(@Body body: ChangeSubscriptionParameters): ChangeSubscriptionResponse

    @POST(".api/hbp/services/mypages/subscriptions/v6/topups")
    suspend fun getTopupOptions(@Body msisdn: CiamApiParameter): TopupOptionsResponse

    @POST(".api/hbp/services/mypages/subscriptions/v6/registerPrepaid/icc")
    suspend fun registerPrepaid(@Body body: RegisterPrepaidParameters): AddPrepaidResponse

    @POST(".api/hbp/services/mypages/esim/v2/getQrCode")
    suspend fun ordereSimQrCode(@Body body: InitiateQRcodeParameters): ESimCardResponse

    @POST(".api/hbp/services/mypages/esim/v2/orderSim")
    suspend fun ordereSim(@Body body: InitiateESimParameters): ESimCardResponse

    /**
     * The annotation adds a fixed Referer header to the request on every call.
     */
    @GET(".api/hbp/services/mypages/personalization/v4/")
    @Headers("Referer: www.carrier.example/testrecommendation")
    suspend fun getPersonalization(): PersonalizationResponse

    @GET(".api/hbp/services/mypages/aggregation/v2/broadband/availableChangesAndCampaigns")
    suspend fun getAvailableChangesAndCampaigns(): AvailableChangesAndCampaignsResponse

    @POST(".api/hbp/services/mypages/subscriptions/v6/availableChangeSubscriptions")
    suspend fun getAvailableChangeSubscriptions(@Body msisdn: CiamApiParameter): AvailableChangeSubscriptionsResponse

    /**
     * The campaign ID is an Int that Retrofit writes into the path as its decimal text. The reply
     * is parsed straight into a list rather than a wrapper object.
     */
    @GET(".api/hbp/services/campaign-service/v3/{campaignId}/rewards/claimed")
    suspend fun getClaimedSubscriptionData(@Path("campaignId") campaignId: Int): List<UnlimitedClaimedCampaignResponse>

    @GET(".api/hbp/services/campaign-service/v1/campaigns/{campaignId}/rewards/claimed")
    suspend fun getClaimedSubscriptionDataOld(@Path("campaignId") campaignId: Int): List<UnlimitedClaimedCampaignResponse>

    @GET(".api/hbp/services/campaign-service/v3/campaigns")
    suspend fun getAllCampaignsv2(): Campaignsv2Response

    @GET(".api/hbp/services/campaign-service/v1/campaigns/active")
    suspend fun getAllCampaigns(): CampaignsResponse

    /**
     * Null longitude, latitude or msisdn values are left out of the query. The msisdn value is
     * marked as already encoded, so Retrofit inserts it as given and the caller must escape any
     * reserved characters, for example joining several numbers with a separator that is safe in a
     * URL.
     */
    @GET(".api/hbp/services/campaign-service/v3/campaigns/{campaignId}/prizes/{prizeId}")
    suspend fun getPrize(
        @Path("campaignId") campaignId: Int,
        @Path("prizeId") prizeId: Int,
        @Query("longitude") longitude: Double?,
        @Query("latitude") latitude: Double?,
        @Query(
            encoded = true,
            value = "msisdn"
        ) msisdns: String?,
    ): CampaignPrizeResponse

    @POST("/.api/hbp/services/carrier-broadband-service/v2/order/create")
    suspend fun postOrderBroadband(@Body body: OrderBroadbandParameters): OrderBroadbandResponse

    @POST("/.api/hbp/services/carrier-broadband-service/v1/potential/customer/create")
    suspend fun postOrderBroadbandPotentialCustomer(@Body body: PotentialCustomerParameters): OrderBroadbandResponse

    /**
     * Three methods post to this same execute endpoint with different body types and the same
     * response type. The server can tell the calls apart only by the body the converter produces.
     */
    @POST("/.api/hbp/services/campaign-service/v3/offers/execute")
    suspend fun postOrderBroadbandNew(@Body body: OrderBroadbandParametersNew): OrderBroadbandv2Response

    @POST("/.api/hbp/services/campaign-service/v3/offers/execute")
    suspend fun postChangeSubscriptionWithCampaign(@Body body: UpgradeSubscriptionParameters): OrderBroadbandv2Response

    /**
     * Unlike its two siblings, this path has no leading slash, so it resolves under the base URL's
     * path rather than from the host root.
     */
    @POST(".api/hbp/services/campaign-service/v3/offers/execute")
    suspend fun postChangeBroadbandSubscriptionWithCampaign(@Body body: UpgradeBroadbandCampaignParameters): OrderBroadbandv2Response

    @POST(".api/hbp/services/carrier-broadband-service/v1/address/search")
    suspend fun postSearchAddress(@Body body: AddressSearchParameters): List<SearchAddressResponse>

    /**
     * The annotation adds a fixed request-origin header on every call. Both path values are
     * strings and are URL-encoded before they go into the path.
     */
    @GET(".api/hbp/services/carrier-voucher-service/v1/campaign/{campaignId}/{productName}")
    @Headers("x-request-origin: api")
    suspend fun getBroadbandProductCampaigns(
        @Path("campaignId") campaignId: String,
        @Path("productName") productName: String
    ): BroadbandCampaignResponse

    @POST(".api/hbp/services/mypages/subscriptions/v6/addons")
    suspend fun getAddons(@Body msisdn: CiamApiParameter): AddonsResponse

    @POST(".api/hbp/services/carrier-broadband-service/v1/evaluateAddress")
    suspend fun postEvaluteAddress(@Body body: AddressEvaluteParameters): EvaluteAddressResponse

    /**
     * When the caller omits addonType, Kotlin fills in the empty string, so the query carries an
     * empty type value. Passing null leaves the type parameter out entirely. The deactivate and
     * update calls below follow the same rule.
     */
    @POST(".api/hbp/services/mypages/subscriptions/v6/addons/activate/{addonCode}")
    suspend fun activateAddons(
        @Body msisdn: CiamApiParameter,
        @Path("addonCode") addonCode: String,
        @Query("type") addonType: String? = ""
    ): ActivateAddonResponse

    @POST(".api/hbp/services/mypages/subscriptions/v6/addons/deactivate/{addonCode}")
    suspend fun deactivateAddons(
        @Body msisdn: CiamApiParameter,
        @Path("addonCode") addonCode: String,
        @Query("type") addonType: String? = ""
    ): ActivateAddonResponse

    @POST(".api/hbp/services/mypages/subscriptions/v6/addons/update/{addonCode}")
    suspend fun updateAddons(
        @Body msisdn: CiamApiParameter,
        @Path("addonCode") addonCode: String,
        @Query("type") addonType: String? = ""
    ): ActivateAddonResponse

    @GET(".api/hbp/services/carrier-order-service/v2/order/history")
    suspend fun getOrderHistory(): List<OrderHistoryResponse>

    @GET(".api/hbp/services/mypages/aggregation/v2/documents")
    suspend fun getOrderDocuments(): OrderDocumentsResponse

    @POST(".api/hbp/services/carrier-notifications-service/v1/push/settings")
    suspend fun postConfigurePush(@Body body: PushParameters): ConfigurePushResponse

    /**
     * The device ID is declared nullable, but Retrofit rejects a null path value with an
     * exception, so callers must pass a real ID.
     */
    @GET(".api/hbp/services/carrier-notifications-service/v1/push/settings/{deviceId}")
    suspend fun getPushConfig(@Path("deviceId") deviceId: String?): ConfigurePushResponse

    @GET(".api/hbp/services/mypages/creditcontrol/v3/getlimits/{msisdn}")
    suspend fun getCreditLimit(@Path("msisdn") msisdn: String): CreditLimitResponse

    /**
     * The body is a raw RequestBody, so the converter is skipped and the caller sets both the
     * bytes and their media type.
     */
    @POST(".api/hbp/services/mypages/creditcontrol/v3/setlimit/{msisdn}")
    suspend fun setCreditLimit(@Path("msisdn") msisdn: String, @Body body: RequestBody): CreditLimitResponse

    @POST(".api/hbp/services/carrier-payment-service/v2/payment/initiate/swish")
    suspend fun postInitiateSwish(@Body body: SwishInitiateParameters): SwishInitiateResponse

    /**
     * Both the ID and the OCR value go into the path, so each must be the value returned for the
     * same payment by postInitiateSwish.
     */
    @GET(".api/hbp/services/carrier-payment-service/v2/payment/status/swish/{id}/{ocr}")
    suspend fun getSwishStatus(@Path("id") id: String, @Path("ocr") ocr: String): SwishStatusResponse

    @GET(".api/hbp/services/carrier-order-service/v2/minishop/sellableProducts")
    suspend fun getMinishopProducts(): MiniShopProductResponse

    /**
     * This overloads postChangeSubscription; Kotlin picks it when the argument is a
     * ChangeBroadbandSubscriptionParameters, and the reply is parsed as a plain Boolean.
     */
    @POST(".api/hbp/services/carrier-broadband-service/v3/change/subscription")
    suspend fun postChangeSubscription(@Body body: ChangeBroadbandSubscriptionParameters): Boolean

    @POST(".api/hbp/services/carrier-order-service/v2/order/change")
    suspend fun orderHistoryChangeColor(@Body body: OrderHistoryChangeColorParameters): OrderHistoryChangeColorResponse

    /**
     * The search text travels as a URL-encoded query value, and Retrofit sends an empty body with
     * the POST.
     */
    @POST(".api/hbp/services/carrier-order-service/v2/getSearchResult")
    suspend fun postBuyBackSearchResult(@Query(
        value = "searchString"
    ) searchString: String): BuyBackSearchResponse

    @POST(".api/hbp/services/carrier-order-service/v2/valuateDevice")
    suspend fun postBuyBackValuateDevice(@Body body: BuyBackValuateDeviceParameters): BuyBackValuateDeviceResponse

    @POST(".api/hbp/services/carrier-order-service/v2/minishop/submitOrder")
    suspend fun postMiniShopSubmitOrder(@Body body: MiniShopSubmitOrderParameters): MiniShopSubmitOrderResponse

    @POST(".api/hbp/services/carrier-customer-feedback-service/v1/feedback/create")
    suspend fun sendFeedback(@Body body: InitiateFeedbackParameters): FeedbackResponse

    @POST(".api/hbp/services/carrier-order-service/v2/getReferralInformation")
    suspend fun postReferralInformation(@Body body: ReferralParameters): ReferralResponse

    /**
     * The two fixed headers go out on every call, and there is no body, so the request content
     * never changes.
     */
    @Headers("personalNumber:199001011234", "action:NAVIGATE_INVOICE")
    @POST(".api/hbp/services/carrier-notifications-service/test/push/send")
    suspend fun postTestConfigurePush(): ConfigurePushResponse

    @HTTP(method = "POST", path = ".api/hbp/services/config-service/v1/appVersion/detail", hasBody = true)
    suspend fun getAppVersionConfig(@Body body: AppVersionParameters): AppVersionResponse

    @POST(".api/hbp/services/carrier-mobile-subscription-order/v2/surfsim/orders")
    suspend fun postOrderSurfSim(@Body msisdn: CiamApiParameter): OrderSurfSimResponse

    @POST(".api/hbp/services/carrier-mobile-subscription-order/v2/surfsim/validate")
    suspend fun getValidateSurfSim(@Body msisdn: CiamApiParameter): ValidateSurfSimResponse

    @Headers("Content-Type: text/plain")
    @POST(".api/hbp/services/mypages/subscriptions/v6/updateAlias")
    suspend fun updateAlias(@Body msisdn: CiamApiParameter): UpdateAliasResponse

    /**
     * This posts to the same submitOrder path as postMiniShopSubmitOrder but with a family
     * parameter type, and it parses the same response type.
     */
    @POST(".api/hbp/services/carrier-order-service/v2/minishop/submitOrder")
    suspend fun postFamilySubmitOrder(@Body body: FamilySubmitOrderParameters): MiniShopSubmitOrderResponse

    @POST(".api/hbp/services/carrier-family-subscription-service/v1/validate")
    suspend fun validateFamilyAllowedSubscription(@Body body: MobileNumberParameter): ValidateFamilyAllowedSubscriptionResponse

    /**
     * Sending and verifying the code both take a MobileNumberParameter and parse into
     * FamilySmsSentResponse. Which step runs depends only on the path.
     */
    @POST(".api/hbp/services/carrier-notifications-service/v1/sms/code/send")
    suspend fun familySendSms(@Body body: MobileNumberParameter): FamilySmsSentResponse

    @POST(".api/hbp/services/carrier-notifications-service/v1/sms/code/verify")
    suspend fun familyVerifyCode(@Body body: MobileNumberParameter): FamilySmsSentResponse

    /**
     * This reuses the response type of initiateCustomerSupportRequest but posts to a different
     * service path with a different parameter type.
     */
    @POST(".api/hbp/services/carrier-customer-support-service/v1/email")
    suspend fun postSendSupportMessage(@Body body: SupportTicketParameters): InitiateCustomerSupportResponse
}
