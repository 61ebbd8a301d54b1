/*
 * Sets up the app process at start: it wires dependency injection, three Apollo clients,
 * attribution tracking and Firebase, then starts many background GraphQL fetches whose results are
 * stored in the session with addToSession. Each fetch runs as its own coroutine in the shared
 * applicationScope, so the fetches race with no set order and onCreate returns before any of them
 * finish. Every fetch writes only its own session key, and any failure leaves that key unset, so
 * readers must cope with a missing entry. Two remote-config JSON strings are parsed on the calling
 * thread and assigned inside fromServices blocks.
 */
package com.zenvenor.selfservice

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.StrictMode
import androidx.appcompat.app.AppCompatDelegate
import app.apollo.toDeferred
import app.broadband2.ContentBroadbandProductsQuery
import app.broadband2.ContentSubscriptionsQuery
import app.broadband2.ErrorMessagesQuery
import app.broadband2.PremiumServicesQuery
import app.campaign.AppConfigQuery
import app.campaign.AppContentQuery
import app.campaign.AppImagesQuery
import app.campaign.AppReferralQuery
import app.campaign.CampaignFreeSurfContentfulQuery
import app.campaign.ChangeMobileSubscriptionQuery
import app.campaign.CiamLoginContentQuery
import app.campaign.ContentfulCampaignsQuery
import app.campaign.MinishopProductsQuery
import app.campaign.MobileHeroQuery
import app.campaign.PushNotificationQuery
import app.campaign.TopUpContentfulQuery
import app.campaign.WelcomePerkQuery
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenvenor.selfservice.data.NetworkContentFulApp
import com.zenvenor.selfservice.data.NetworkContentFulMaster
import com.zenvenor.selfservice.data.NetworkContentFulTest
import com.zenvenor.selfservice.utils.AnnouncementConfig
import com.zenvenor.selfservice.utils.AppBlackWeekData
import com.zenvenor.selfservice.utils.ContentFulErrorMessages
import com.zenvenor.selfservice.utils.ContentFulErrorResponse
import com.zenvenor.selfservice.utils.ParserProvider
import com.zenvenor.selfservice.utils.Services
import com.zenvenor.selfservice.utils.addToSession
import com.zenvenor.selfservice.utils.fromServices
import com.zenvenor.selfservice.utils.handleFirebaseConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import app.modules.AppModules
import androidx.multidex.MultiDex
import com.google.firebase.FirebaseApp
import org.json.JSONObject

/**
 * Open, so subclasses can replace services, handleAnnouncement and handleAppBlackWeek.
 */
open class App : Application() {

    /**
     * Process-wide state, reachable without an App instance.
     */
    companion object {

        /**
         * SupervisorJob keeps one failed fetch from cancelling its siblings. It is a var because
         * onLowMemory swaps in a new scope, and each launch reads the current value.
         */
        var applicationScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        /**
         * Stays empty until onCreate runs. It also stays empty when the label comes from a string
         * resource, because nonLocalizedLabel is then null.
         */
        var name: String = ""
            private set

        /**
         * Assigned first thing in onCreate, so reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var context: Context

        /**
         * handleAnnouncement and handleAppBlackWeek read this outside their try blocks, so it must
         * be initialised before onCreate reaches them, or the exception escapes onCreate.
         */
        lateinit var remoteConfig: FirebaseRemoteConfig
    }

    /**
     * Built on first access with this App; subclasses may override it to supply another instance.
     */
    open val services: Services by lazy {
        Services(this@App)
    }

    /**
     * The thread policy applies only to the thread that calls this method, logging and flashing
     * the screen on disk, network or custom slow calls. The VM policy logs leaked SQLite and
     * Closeable objects.
     */
    private fun enableStrictMode() {
        val threadPolicy = StrictMode.ThreadPolicy.Builder()
            .detectCustomSlowCalls()
            .detectDiskReads()
            .detectDiskWrites()
            .detectNetwork()
            .penaltyLog()
            .penaltyFlashScreen()
            .build()

        val vmPolicy = StrictMode.VmPolicy.Builder()
            .detectLeakedSqlLiteObjects()
            .detectLeakedClosableObjects()
            .penaltyLog()
            .build()

        StrictMode.setThreadPolicy(threadPolicy)
        StrictMode.setVmPolicy(vmPolicy)
    }

    /**
     * The order matters: context first, then Koin, then the Apollo clients, because every fetch
     * below reads the static apolloClient of NetworkContentFulApp or NetworkContentFulMaster.
     */
    override fun onCreate() {
        super.onCreate()

        context = applicationContext

        // Start dependency injection and load AppModules
        startKoin {
            androidContext(this@App)
            modules(AppModules.modules)
        }

        // Each client is set up with a label ("master", "app", "test"); the fetches in this class
        // query only the master and app clients.
        NetworkContentFulMaster().setApolloClient(
            this, "master"
        )
        NetworkContentFulApp().setApolloClient(
            this, "app"
        )
        NetworkContentFulTest().setApolloClient(
            this, "test"
        )

        // Launched before FirebaseApp.initializeApp, so this fetch does not wait for Firebase.
        handleContentFulAppConfig()
        // True only from API 23 upward (LOLLIPOP_MR1 is API 22).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            initiateAppFlyer()
        }
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Reads this package's own label through the package manager.
        name = packageManager.getPackageInfo(packageName, 0).applicationInfo
            .nonLocalizedLabel?.toString() ?: ""
        handleFirebaseConfig()

        // A failed Firebase initialisation is recorded instead of crashing onCreate.
        try {
            FirebaseApp.initializeApp(this)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // Each call only launches a coroutine and returns. handleContentFulAppReferral appears
        // twice in this list, so two referral queries run, and whichever finishes last sets the
        // session value. handleAnnouncement and handleAppBlackWeek are the exception: they run to
        // completion on the main thread.
        handleContentFulCampaigns()
        handleContentFulAppReferral()
        handleContentFulAppImages()
        handleContentFulBroadbandSubscriptions()
        handleContentFulSubscriptions()
        handleContentFulErrorMessages()
        handleContentFulPremiumServices()
        handleContentFulMobileHero()
        handleContentFulChangeMobile()
        handleContentFulTopUps()
        handleAnnouncement()
        handleAppBlackWeek()
        handleContentFulAppContent()
        handleContentFulAppReferral()
        handleContentFulCiamLoginContents()
        handleContentFulWelcomePerk()
        handleContentFulPushNotification()
        handleContentFulCampaignFreeSurf()
        handleContentFulMinishopProducts()
    }

    /**
     * Once the new scope is set, any later launch in this class uses it, because each one reads
     * applicationScope at call time.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        // cancel running work and continue on a fresh scope
        applicationScope.cancel("onLowMemory() called by system")
        // Fetches cancelled here are not retried, so their session keys stay unset. The new scope
        // comes from MainScope, not the IO dispatcher used at class load.
        applicationScope = MainScope()
    }

    /**
     * The callbacks keep no attribution data. Any exception from init or start is swallowed, so
     * onCreate carries on without tracking.
     */
    private fun initiateAppFlyer() {
        //Initiate the appFlyer SDK.
        try {
            //Initialize the sdk
            val conversionDataListener: AppsFlyerConversionListener =
                object : AppsFlyerConversionListener {
                    override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
                        // entries are walked, nothing is kept
                        conversionData?.map { }
                    }

                    override fun onConversionDataFail(errorMessage: String?) {
                    }

                    override fun onAppOpenAttribution(attributionData: Map<String, String>?) {
                        // entries are walked, nothing is kept
                        attributionData?.map { }
                    }

                    override fun onAttributionFailure(errorMessage: String?) {
                    }


                }
            // init registers the key and listener, and start must follow it before tracking
            // begins.
            AppsFlyerLib.getInstance().init(
                "APPSFLYER_DEV_KEY_PLACEHOLDER",
                conversionDataListener, applicationContext
            )
            AppsFlyerLib.getInstance().start(this)
            //Start the tracking.

        } catch (e: Exception) {
            // tracking is optional, failures are ignored
        }

    }

    /**
     * Runs before onCreate, so classes in secondary dex files can load once onCreate code touches
     * them.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    /**
     * This is the pattern for every Contentful fetch: build the query, run it on a client, suspend
     * on toDeferred().await(), then cast data(). When the data is null, nothing is written, so the
     * key keeps whatever it held before. Exceptions go to Crashlytics.
     */
    private fun handleContentFulAppConfig() {
        applicationScope.launch {
            try {
                var bulkDataBuilder = AppConfigQuery.newBuilder().build()
                var data = NetworkContentFulApp.apolloClient.query(bulkDataBuilder)
                var response = data.toDeferred().await()
                val result = response.data() as AppConfigQuery.AppConfigData?
                if (result != null) {
                    addToSession("cache_contentful_app_config", result)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Same pattern as the app config fetch, on the app client, with a null check before writing.
     */
    private fun handleContentFulAppContent() {
        applicationScope.launch {
            try {
                var bulkDataBuilder = AppContentQuery.builder().build()
                var data = NetworkContentFulApp.apolloClient.query(bulkDataBuilder)
                var response = data.toDeferred().await()
                val result = response.data() as AppContentQuery.Data?

                if (result != null) {
                    addToSession("cache_contentful_app_content", result)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Here the !! turns null data into a NullPointerException, which the catch drops silently, so
     * the key stays unset and nothing is recorded.
     */
    private fun handleContentFulAppImages() {
        applicationScope.launch {
            try {
                var bulkDataBuilder = AppImagesQuery.builder().build()
                var data = NetworkContentFulApp.apolloClient.query(bulkDataBuilder)
                var response = data.toDeferred().await()
                val result = response.data()

                addToSession("cache_contentful_app_images", result!!)
            } catch (e: Exception) {
                // failures are ignored
            }
        }
    }

    /**
     * Runs twice per onCreate (see the call list), and both runs write the same key.
     */
    private fun handleContentFulAppReferral() {
        applicationScope.launch {
            try {
                var bulkDataBuilder = AppReferralQuery.builder().build()
                var data = NetworkContentFulApp.apolloClient.query(bulkDataBuilder)
                var response = data.toDeferred().await()
                val result = response.data() as AppReferralQuery.AppReferralData?

                if (result != null) {
                    addToSession("cache_contentful_app_referral", result)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Queries the master client rather than the app client, and writes under an upper-case key.
     */
    private fun handleContentFulBroadbandSubscriptions() {
        applicationScope.launch {
            try {
                var bulkDataBuilder = ContentBroadbandProductsQuery.builder().build()
                var data = NetworkContentFulMaster.apolloClient.query(bulkDataBuilder)
                var response = data.toDeferred().await()
                val result = response.data() as ContentBroadbandProductsQuery.Data2?

                if (result != null) {
                    addToSession("CACHE_CONTENTFUL_BROADBAND_SUBSCRIPTIONS", result)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Null data throws at the !!, and the catch drops it silently.
     */
    private fun handleContentFulCampaignFreeSurf() {
        applicationScope.launch {
            try {
                var bulkDataBuilder = CampaignFreeSurfContentfulQuery.builder().build()
                var data = NetworkContentFulApp.apolloClient.query(bulkDataBuilder)
                var response = data.toDeferred().await()
                val result = response.data()
                addToSession("cache_contentful_campaign_free_surf", result!!)
            } catch (e: Exception) {
                // failures are ignored
            }
        }
    }

    /**
     * Unlike the silent fetches, the exception raised when data is null at the !! is recorded to
     * Crashlytics.
     */
    private fun handleContentFulCampaigns() {
        applicationScope.launch {
            try {
                var bulkDataBuilder = ContentfulCampaignsQuery.builder().build()
                var data = NetworkContentFulApp.apolloClient.query(bulkDataBuilder)
                var response = data.toDeferred().await()
                val result = response.data()
                addToSession("cache_contentful_campaigns", result!!)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Null data or any query error leaves the change-mobile key unset, and nothing is recorded.
     */
    private fun handleContentFulChangeMobile() {
        applicationScope.launch {
            try {
                var bulkDataBuilder = ChangeMobileSubscriptionQuery.builder().build()
                var data = NetworkContentFulApp.apolloClient.query(bulkDataBuilder)
                var response = data.toDeferred().await()
                val result = response.data()
                addToSession("cache_contentful_change_mobile_content", result!!)
            } catch (e: Exception) {
                // failures are ignored
            }
        }
    }

    /**
     * Same silent !! pattern for the login content key.
     */
    private fun handleContentFulCiamLoginContents() {
        applicationScope.launch {
            try {
                var bulkDataBuilder = CiamLoginContentQuery.builder().build()
                var data = NetworkContentFulApp.apolloClient.query(bulkDataBuilder)
                var response = data.toDeferred().await()
                val result = response.data()
                addToSession("cache_contentful_ciam_login_contents", result!!)
            } catch (e: Exception) {
                // failures are ignored
            }
        }
    }

    /**
     * As with campaigns, null data raises a NullPointerException that is recorded to Crashlytics.
     */
    private fun handleContentFulMinishopProducts() {
        applicationScope.launch {
            try {
                var bulkDataBuilder = MinishopProductsQuery.builder().build()
                var data = NetworkContentFulApp.apolloClient.query(bulkDataBuilder)
                var response = data.toDeferred().await()
                val result = response.data()
                addToSession("cache_contentful_minishop_products", result!!)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Same silent !! pattern for the mobile hero key.
     */
    private fun handleContentFulMobileHero() {
        applicationScope.launch {
            try {
                var bulkDataBuilder = MobileHeroQuery.builder().build()
                var data = NetworkContentFulApp.apolloClient.query(bulkDataBuilder)
                var response = data.toDeferred().await()
                val result = response.data()
                addToSession("cache_contentful_mobile_hero", result!!)
            } catch (e: Exception) {
                // failures are ignored
            }
        }
    }

    /**
     * Queries the master client, and the result is stored under a premium_addons key, not one
     * named after the query.
     */
    private fun handleContentFulPremiumServices() {
        applicationScope.launch {
            try {
                var bulkDataBuilder = PremiumServicesQuery.builder().build()
                var data = NetworkContentFulMaster.apolloClient.query(bulkDataBuilder)
                var response = data.toDeferred().await()
                val result = response.data()
                addToSession("cache_contentful_premium_addons", result!!)
            } catch (e: Exception) {
                // failures are ignored
            }
        }
    }

    /**
     * Same silent !! pattern for the push notification key.
     */
    private fun handleContentFulPushNotification() {
        applicationScope.launch {
            try {
                var bulkDataBuilder = PushNotificationQuery.builder().build()
                var data = NetworkContentFulApp.apolloClient.query(bulkDataBuilder)
                var response = data.toDeferred().await()
                val result = response.data()
                addToSession("cache_contentful_push_notification", result!!)
            } catch (e: Exception) {
                // failures are ignored
            }
        }
    }

    /**
     * Same silent !! pattern for the top-up key.
     */
    private fun handleContentFulTopUps() {
        applicationScope.launch {
            try {
                var bulkDataBuilder = TopUpContentfulQuery.builder().build()
                var data = NetworkContentFulApp.apolloClient.query(bulkDataBuilder)
                var response = data.toDeferred().await()
                val result = response.data()
                addToSession("cache_contentful_top_up_content", result!!)
            } catch (e: Exception) {
                // failures are ignored
            }
        }
    }

    /**
     * Builds with newBuilder() rather than builder(); otherwise it follows the same silent !!
     * pattern.
     */
    private fun handleContentFulWelcomePerk() {
        applicationScope.launch {
            try {
                var bulkDataBuilder = WelcomePerkQuery.newBuilder().build()
                var data = NetworkContentFulApp.apolloClient.query(bulkDataBuilder)
                var response = data.toDeferred().await()
                val result = response.data()
                addToSession("cache_contentful_welcome_perk", result!!)
            } catch (e: Exception) {
                // failures are ignored
            }
        }
    }

    /**
     * Public, so other code can trigger a refetch. It turns every item in the error-message
     * collection into one ContentFulErrorMessages tagged with the item's messageTag. A write
     * happens only when both data and errorMessageCollection are non-null, and then a list is
     * written even if there are no items. For example, three items where one lacks a mapping give
     * a list of three, one of them default-constructed.
     */
    fun handleContentFulErrorMessages() {
        applicationScope.launch {
            try {
                val bulkDataBuilder = ErrorMessagesQuery.newBuilder().build()
                val data =
                    NetworkContentFulMaster.apolloClient.query(bulkDataBuilder)
                val result = data.toDeferred().await()
                // Both constructor arguments start null. Only listErrorMessages is set below.
                val rtn = ContentFulErrorResponse(null, null)
                val rtnErrors = arrayListOf<ContentFulErrorMessages>()
                (result.data() as ErrorMessagesQuery.ErrorMessagesData?)?.let {
                    it.errorMessageCollection()?.let {
                        it.items().forEach { data ->
                            if (data.statusCodeMapping() != null) {
                                // The mapping is turned from a Map into a JSONObject, then into a
                                // JSON string, then parsed into the message type. The cast to
                                // Map<String, String> is unchecked, so a parse failure lands in
                                // the catch and is recorded.
                                val mapItem =
                                    ParserProvider.instance.readValue(JSONObject(data.statusCodeMapping() as Map<String, String>).toString(), ContentFulErrorMessages::class.java) as ContentFulErrorMessages
                                mapItem.api_tag = data.messageTag()
                                rtnErrors.add(mapItem)
                            } else {
                                // Items without a mapping still add an entry, so there is one list
                                // element per item.
                                val content =
                                    ContentFulErrorMessages()
                                content.api_tag = data.messageTag()
                                rtnErrors.add(content)

                            }
                        }

                        // This replaces the list rather than appending to it.
                        rtn.listErrorMessages = rtnErrors
                        // The response holding the list goes into the session, under this upper-case key.
                        addToSession("CACHE_CONTENTFUL_ERROR", rtn)

                    }

                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Public, queries the master client, and skips the write when data is null.
     */
    fun handleContentFulSubscriptions() {
        applicationScope.launch {
            try {
                var bulkDataBuilder = ContentSubscriptionsQuery.builder().build()
                var data = NetworkContentFulMaster.apolloClient.query(bulkDataBuilder)
                var response = data.toDeferred().await()
                val result =
                    response.data() as ContentSubscriptionsQuery.Data2?
                if (result != null) {
                    addToSession(
                        "CACHE_CONTENTFUL_SUBSCRIPTIONS",
                        result
                    )
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Runs on the calling thread, not in applicationScope. An empty remote-config value means no
     * assignment, and a JSON parse failure is recorded to Crashlytics.
     */
    open fun handleAnnouncement() {
        val mConfig = remoteConfig
        try {
            if (mConfig.getString("announcement")
                    .isNotEmpty()
            ) {
                // Reads the "announcement" value a second time and parses it with the shared
                // ParserProvider.
                val cachedConfig =
                    ParserProvider.instance.readValue(
                        mConfig.getString("announcement"),
                        AnnouncementConfig::class.java
                    ) as AnnouncementConfig
                fromServices {
                    cachedAnnouncement = cachedConfig
                }
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /**
     * Same flow as handleAnnouncement, for the "blackWeek" key: empty means skip, and a parse
     * error is recorded.
     */
    open fun handleAppBlackWeek() {
        val mConfig = remoteConfig
        try {
            if (mConfig.getString("blackWeek")
                    .isNotEmpty()
            ) {
                val cachedConfig = ParserProvider.instance.readValue(
                    mConfig.getString("blackWeek"),
                    AppBlackWeekData::class.java
                ) as AppBlackWeekData
                // The parsed value is assigned to cachedAppBlackWeek only after a successful
                // parse, so a bad string never replaces an earlier value.
                fromServices {
                    cachedAppBlackWeek = cachedConfig
                }
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }
}
