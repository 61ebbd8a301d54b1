/*
 * Shows the possible plan changes for the cached mobile subscription in Compose and submits the
 * one the user confirms. created binds the view, then loadCachedCampaigns fills campaignChanges
 * from the cached upgrade campaign, initCompose sets the content, and setupObservers asks the view
 * model for changes only when the cache gave none. Choosing a row stores it under
 * CACHE_AVAILABLE_SUBSCRIPTION_ROW and opens ChangeSubscriptionDialog, whose confirm callback
 * reads that row back and sends either a plain change or a campaign upgrade. Each result arrives
 * through its own LiveData and goes to the open sheet as a status string, together with analytics
 * built from the fields that buildUsageAndPrice and the confirm callback fill in.
 */
package com.zenvenor.selfservice.ui.chagesubscription

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.ui.CampaignCard
import com.zenvenor.selfservice.ui.ClickableCard
import com.zenvenor.selfservice.ui.FiveMedium
import com.zenvenor.selfservice.ui.FourLight
import com.zenvenor.selfservice.ui.FourMedium
import com.zenvenor.selfservice.ui.HeaderContent
import com.zenvenor.selfservice.ui.OuterCard
import com.zenvenor.selfservice.ui.SevenXtrabold
import com.zenvenor.selfservice.utils.Campaignsv2Response
import com.zenvenor.selfservice.utils.Campaignv2
import com.zenvenor.selfservice.utils.ChangeSubscriptionAnalytics
import com.zenvenor.selfservice.utils.ChangeSubscriptionParameters
import com.zenvenor.selfservice.utils.ChangeSubscriptionResponse
import com.zenvenor.selfservice.utils.Formatting
import com.zenvenor.selfservice.utils.OrderBroadbandv2Response
import com.zenvenor.selfservice.utils.RequestUpgradeSubscription
import com.zenvenor.selfservice.utils.Subscriptions
import com.zenvenor.selfservice.utils.UpgradeSubscriptionCampaign
import com.zenvenor.selfservice.utils.UpgradeSubscriptionParameters
import com.zenvenor.selfservice.utils.ValidSubscriptionChanges
import com.zenvenor.selfservice.utils.addToSession
import com.zenvenor.selfservice.utils.formatDate
import com.zenvenor.selfservice.utils.getCachedContentfulCampaigns
import com.zenvenor.selfservice.utils.getContentfulAppConfig
import com.zenvenor.selfservice.utils.getContentfulAppContent
import com.zenvenor.selfservice.utils.getStatusCodeFromException
import com.zenvenor.selfservice.utils.hideKeyboard
import app.dialog.ChangeSubscriptionDialog
import app.campaign.ChangeMobileSubscriptionQuery
import app.campaign.AppContentQuery
import app.broadband2.ContentSubscriptionsQuery
import app.databinding.ComposeBackgroundBinding
import app.theme.AppTheme
import app.theme.AppTheme as AppTheme2
import app.theme.ColorPalette
import subscription.SubscriptionViewModel
import cache.CacheStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeSubscriptionComposeFragment : BaseFragment() {

    /**
     * Koin-provided view model that loads the available changes and sends both kinds of order.
     * setupObservers consumes its three LiveData streams.
     */
    val viewModel: SubscriptionViewModel by viewModel()
    /**
     * Assigned in created before initCompose reads it; touching it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: ComposeBackgroundBinding
    /**
     * Filled only by loadCachedCampaigns from the cache. Null means the cache held no list, which
     * makes setupObservers request the changes from the view model instead; renderContent also
     * reads this field to decide on the campaign card.
     */
    private var campaignChanges: List<ValidSubscriptionChanges>? = null
    /**
     * Set to true during composition once campaignChanges is non-null, and passed by value to each
     * dialog, so a sheet sees the value it had when it was opened.
     */
    private var campaignsLoaded: Boolean = false
    /**
     * Only ever turned on, by setupObservers, when the app config reports push notifications as
     * true.
     */
    private var contentfulEnabled = false
    /**
     * The sheet currently shown. Order results are sent to it through a safe call, so a result
     * that arrives after the sheet was dismissed and cleared is dropped.
     */
    private var bottomSheet: ChangeSubscriptionDialog? = null

    /**
     * scenario, productCode, productName, planDisplayName and legacyTypeCode, all with spaces
     * removed, make up the ChangeSubscriptionAnalytics sent with each order result. scenario,
     * planDisplayName and legacyTypeCode come from the confirmed row; productCode and productName
     * come from buildUsageAndPrice.
     */
    var scenario: String = ""
    private var productCode: String = ""
    private var productName: String = ""
    var planDisplayName: String = ""
    var legacyTypeCode: String = ""

    /**
     * Does nothing without a cached subscription id. The row is stored first because the dialog's
     * confirm callback reads the order data back under this key, not from the item passed here.
     */
    private  fun onChangeSelected(item: ValidSubscriptionChanges) {
        if (getCachedSubscription()?.id != null) {
            addToSession("CACHE_AVAILABLE_SUBSCRIPTION_ROW", item)
            showConfirmationSheet(item)
        }
    }

    /**
     * Builds the two display lines for the current plan, remaining data and monthly price, each
     * passed through formatDataWithHtmlTag. It runs during composition, so every recomposition
     * also refreshes productCode and productName for analytics.
     */
    @Composable
    private fun buildUsageAndPrice(): Pair<String, String> {
        // Both values stay zero when the cache entry, a matching plan or a data balance is
        // missing, or when anything in the try block throws, so the lines then show 0.
        var productPrice = 0
        var cost = 0.0

        // The data balance is only read when the contentful subscriptions are cached
        try {
            val cacheStore = CacheStore.getInstance()
            val contentfulSubscriptions =
                if (cacheStore.cache.getIfPresent("CACHE_CONTENTFUL_SUBSCRIPTIONS") != null) {
                    cacheStore.cache.getIfPresent("CACHE_CONTENTFUL_SUBSCRIPTIONS") as ContentSubscriptionsQuery.Data2
                } else {
                    null
                }

            contentfulSubscriptions?.subscriptionsCollection()?.let { mContentSubscription ->
                val cachedSubscription = getCachedSubscription()
                // Catalogue items are matched by plan type code. When several match, the loop
                // leaves the last one's values; when none match, the fields keep their earlier
                // values and the price stays 0.
                val contentfulSubscription = mContentSubscription.items().filter { subscription ->
                    subscription.typecode() == cachedSubscription?.subscriptionType
                }
                for (subscription in contentfulSubscription) {
                    productCode = subscription.title().toString().replace(" ", "")
                    productName = subscription.typecode().toString().replace(" ", "")
                    productPrice = (subscription.price() ?: 0)
                }

                // Only a balance whose description equals "data" exactly, case-sensitive, is used;
                // when there are several, the last one wins.
                cachedSubscription?.balance?.balanceContents?.let {
                    it.forEach { balance ->
                        if (balance.description.equals("data")) {
                            cost = balance.total
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }

        // cost.toInt() truncates, so a remaining total of 12.7 shows as 12.
        val usage = Formatting().formatDataWithHtmlTag(stringResource(R.string.data_usage_total_data_left, cost.toInt())).toString()
        val price = Formatting().formatDataWithHtmlTag(stringResource(R.string.retail_subscription_price_per_month, productPrice)).toString()

        return Pair(usage, price)
    }

    /**
     * Must run after loadCachedCampaigns, because the null check on campaignChanges decides
     * whether the list is requested. The observers are bound to viewLifecycleOwner, so they stop
     * with the view.
     */
    private fun setupObservers() {
        val configs = getContentfulAppConfig()
        // Comparing with true treats a null config or a null flag as off.
        if (configs?.pushNotifications == true) {
            contentfulEnabled = true
        }
        if (campaignChanges == null)
            getCachedSubscription()?.id?.let {
              viewModel.loadAvailableChanges(it)
            }

        // The available changes are listed by the screen; here they are only checked for errors.
        viewModel.getAvailableChangesLiveData().observe(viewLifecycleOwner)  {
            handleErrorResponse(it)
        }

        // The change result is what reports the order outcome to the open sheet,
        // through handleUpgradeResult.
        viewModel.getChangeResultLiveData().observe(viewLifecycleOwner)  {
            handleUpgradeResult(it)
        }


        viewModel.getUpgradeResultLiveData().observe(viewLifecycleOwner) {
            handleBroadbandOrderResult(it)
        }
    }

    /**
     * Acts only on ERROR; loading and success states are ignored here.
     */
    private fun handleErrorResponse(data: ApiResponseData<*>) {
        when (data.status) {
            DataStatus.ERROR -> handleException(data.error)
            else -> {}
        }
    }

    /**
     * Turns the plain change result into a status string for the sheet. It sends "200" when the
     * server reports success, "general" when the server answers without success, and a code
     * derived from the exception on ERROR. A SUCCESS with null data sends nothing, so the sheet
     * gets no result.
     */
    private fun handleUpgradeResult(data: ApiResponseData<ChangeSubscriptionResponse>) {
        when (data.status) {
            DataStatus.SUCCESS -> {
                if (data.data != null) {
                    // A change the server refuses gets the content's general message for changes.
                    bottomSheet?.onOrderResult(
                        if (data.data.success == true) "200" else "general",
                        ChangeSubscriptionAnalytics(scenario, productCode, productName, planDisplayName, legacyTypeCode)
                    )
                }
            }
            DataStatus.ERROR -> {
                // The base exception handling runs first, then the sheet is told, so both react to
                // the same failure.
                handleException(data.error)
                bottomSheet?.onOrderResult(
                    requireContext().getStatusCodeFromException(data.error),
                    ChangeSubscriptionAnalytics(scenario, productCode, productName, planDisplayName, legacyTypeCode)
                )
            }
            else -> {}
        }
    }

    /**
     * Same reporting as handleUpgradeResult, applied to the campaign upgrade order, whose first
     * execution result tells whether it succeeded.
     */
    private fun handleBroadbandOrderResult(data: ApiResponseData<Any>) {
        when (data.status) {
            DataStatus.SUCCESS -> {
                if (data.data != null) {
                    // Only an OrderBroadbandv2Response whose first execution result has success
                    // true gives "200". Any other data type, an empty result list or a null
                    // success gives "general".
                    bottomSheet?.onOrderResult(
                        if ((data.data as? OrderBroadbandv2Response)?.executionrResults?.firstOrNull()?.success == true) "200" else "general",
                        ChangeSubscriptionAnalytics(scenario, productCode, productName, planDisplayName, legacyTypeCode)
                    )
                }
            }
            DataStatus.ERROR -> {
                handleException(data.error)
                bottomSheet?.onOrderResult(
                    requireContext().getStatusCodeFromException(data.error),
                    ChangeSubscriptionAnalytics(scenario, productCode, productName, planDisplayName, legacyTypeCode)
                )
            }
            else -> {}
        }
    }

    /**
     * Load campaign changes from the cache
     */
    private fun loadCachedCampaigns() {

        val cacheStore = CacheStore.getInstance()
        // When the campaign response or the subscription id is missing, the building step is
        // skipped, but the read at the end still runs. A list stored earlier under the changes key
        // is therefore still picked up.
        val campaignResult = if (cacheStore.cache.getIfPresent("cache_campaign_v2") != null) {
            cacheStore.cache.getIfPresent("cache_campaign_v2") as Campaignsv2Response
        } else {
            null
        }

        if (getCachedSubscription()?.id != null && campaignResult?.listCampaignv2 != null) {
            campaignResult.listCampaignv2?.let { campaigns ->
                if (campaigns.isNotEmpty()) {
                    // Only campaigns named POSTPAID_UPGRADE_CAMPAIGN count, and of those only the
                    // first one and its first offer are used.
                    val campaign = campaigns.filter { it.name == "POSTPAID_UPGRADE_CAMPAIGN" }
                    try {
                        if (campaign.isNotEmpty() && campaign.first().listOffers != null) {
                            campaign.first().listOffers?.let { offers ->
                                if (offers.isNotEmpty()) {
                                    val offer = offers.first()
                                    // first() throws NoSuchElementException when no entry matches
                                    // the subscription's msisdn. The catch below then prints it,
                                    // and the changes key is left as it was.
                                    val availableChanges = offer.listavailableChanges?.filter { it.msisdn == getCachedSubscription()?.id }?.first()
                                    if (availableChanges != null) {
                                        val listChanges = ArrayList<ValidSubscriptionChanges>()
                                        // Upgrades are listed before downgrades. Each row is
                                        // tagged in place with its scenario, which the confirm
                                        // callback later requires to be non-null before it sends
                                        // anything.
                                        availableChanges.listUpgrade?.forEach {
                                            it.scenario = "Upgrade"
                                            listChanges.add(it)
                                        }
                                        availableChanges.listDowngrade?.forEach {
                                            it.scenario = "Downgrade"
                                            listChanges.add(it)
                                        }

                                        // The list is read back under this key at the end of this
                                        // method. The campaign itself is kept so the confirm
                                        // callback can build the upgrade order from its first
                                        // offer.
                                        addToSession(
                                            "cache_change_subscriptions_campaign",
                                            listChanges
                                        )
                                        addToSession("POSTPAID_UPGRADE_CAMPAIGN", campaign.first())
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        System.out.print(e)
                    }
                }
            }
        }

        // The changes list is read from the cache on every call, whether or not this call just
        // stored it; with nothing cached it stays null.
        val changesStore = CacheStore.getInstance()
        @Suppress("UNCHECKED_CAST")
        campaignChanges = if (changesStore.cache.getIfPresent("cache_change_subscriptions_campaign") != null) {
            changesStore.cache.getIfPresent("cache_change_subscriptions_campaign") as List<ValidSubscriptionChanges>
        } else {
            null
        }
    }

    /**
     * Show the confirmation bottom sheet
     */
    private fun showConfirmationSheet(mSubscription: ValidSubscriptionChanges) {

        // Each call builds a new dialog and replaces the reference, so results go to the latest
        // sheet. campaignsLoaded is passed with the value it has at this moment.
        bottomSheet = ChangeSubscriptionDialog(
            requireActivity(),
            mSubscription,
            campaignsLoaded,
            session,
            { result ->
                requireActivity().hideKeyboard()
                // The confirm callback uses the row stored by onChangeSelected, not mSubscription.
                // It sends nothing unless scenario, plan name, fee and type code are all present,
                // and it logs the submit event either way.
                if (getCachedSubscription()?.id != null) {
                    val cacheStore = CacheStore.getInstance()
                    val cacheSubscription =
                        if (cacheStore.cache.getIfPresent("CACHE_AVAILABLE_SUBSCRIPTION_ROW") != null) {
                            cacheStore.cache.getIfPresent("CACHE_AVAILABLE_SUBSCRIPTION_ROW") as ValidSubscriptionChanges
                        } else {
                            null
                        }
                    if (cacheSubscription != null && cacheSubscription.scenario != null && cacheSubscription.subscriptionPlanDisplayName != null && cacheSubscription.fixedFeeIncVAT != null && cacheSubscription.legacySubscriptionTypeCode != null) {

                        // result.second picks the order type. false sends a plain change dated
                        // today as yyyyMMdd with the fixed channel string; true sends a campaign
                        // upgrade built from the cached campaign.
                        if (!result.second){
                            viewModel.changeSubscription(
                                ChangeSubscriptionParameters(
                                    getCachedSubscription()?.id.toString().trim(),
                                    cacheSubscription.legacySubscriptionTypeCode,
                                    cacheSubscription.subscriptionPlanDisplayName,
                                    cacheSubscription.fixedFeeIncVAT.toString(),
                                    cacheSubscription.scenario.toString(),
                                    Formatting().getCurrentDate("yyyyMMdd"),
                                    "selfserviceapp"
                                )
                            )


                        }else {

                            // The upgrade request holds one campaign with one subscription change.
                            // The offer fields come from the campaign's first offer and are null
                            // when no campaign is cached under POSTPAID_UPGRADE_CAMPAIGN.
                            val campaignList : ArrayList<UpgradeSubscriptionCampaign> = ArrayList()
                            val requestUpgradeSubscription: ArrayList<RequestUpgradeSubscription> = ArrayList()
                            val campaignStore = CacheStore.getInstance()
                            val postPaidUpgradeCampaign =
                                if (campaignStore.cache.getIfPresent("POSTPAID_UPGRADE_CAMPAIGN") != null) {
                                    campaignStore.cache.getIfPresent("POSTPAID_UPGRADE_CAMPAIGN") as Campaignv2
                                } else {
                                    null
                                }
                             requestUpgradeSubscription += RequestUpgradeSubscription(
                                 getCachedSubscription()?.id.toString().trim(),
                                 cacheSubscription.legacySubscriptionTypeCode
                             )

                            campaignList += UpgradeSubscriptionCampaign(
                                offerName = postPaidUpgradeCampaign?.listOffers?.first()?.name,
                                id = postPaidUpgradeCampaign?.listOffers?.first()?.id,
                                product = postPaidUpgradeCampaign?.listOffers?.first()?.product,
                                freeMonths = postPaidUpgradeCampaign?.listOffers?.first()?.freeMonths,
                                binding = postPaidUpgradeCampaign?.listOffers?.first()?.binding,
                                campaignName = postPaidUpgradeCampaign?.name,
                                subscriptionChanges = requestUpgradeSubscription
                            )

                            viewModel.upgradeSubscription(
                                UpgradeSubscriptionParameters(
                                    campaignList
                                )
                            )

                        }
                        // The result handlers read these fields when they build analytics, so they
                        // carry the values of the last confirmed row. Spaces are removed, so "Plan
                        // 10 GB" becomes "Plan10GB".
                        scenario = cacheSubscription.scenario.toString().replace(" ", "")
                        planDisplayName =
                            cacheSubscription.subscriptionPlanDisplayName.replace(" ", "")
                        legacyTypeCode =
                            cacheSubscription.legacySubscriptionTypeCode.replace(" ", "")
                    }
                }
                logEvent("page_change_subscription_submit_order")
            },
            { dismissed ->
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    if (dismissed) {
                        bottomSheet = null
                    }
                    // After a change the screen is left for the overview, where the new plan shows.
                    PopBackAfterDelay(dismissed, this@ChangeSubscriptionComposeFragment).run()
                }
            }
        )

        // Shown only after both callbacks are wired, so the sheet can report a confirm or a
        // dismiss right away.
        showBottomSheetDialog(bottomSheet)

        logEvent("page_change_subscription_confirmation")
    }

    /**
     * The composition is disposed when the view tree's lifecycle is destroyed, matching the
     * fragment's view. It needs _binding, so it must run after the bind in created.
     */
    private fun initCompose() {
        _binding.composeContainer.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme2 {
                    SubscriptionOptionsContent(this@ChangeSubscriptionComposeFragment)
                }
            }
        }
    }

    /**
     * Render change option row with price and confirmation button
     */

    @Composable
    private fun renderChangeOption(
        changes: ValidSubscriptionChanges,
        onClick: (ValidSubscriptionChanges) -> Unit
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The price and the "kr/mån" label sit in their own row, with the label aligned to the
            // bottom edge of the larger price text.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Price
                val price = if (changes.offerFeeIncVat.isNullOrEmpty()) {
                    // When the offer fee is empty, fixedFeeIncVAT is shown, or nothing when it is
                    // null. It is truncated, so 199.9 shows as "199".
                    changes.fixedFeeIncVAT?.toLong()?.toString().orEmpty()
                } else {
                    changes.offerFeeIncVat.toString()
                }
                SevenXtrabold(price, Modifier, AppTheme.colors.primary)

                // Label
                FourMedium(
                    "kr/m\u00e5n",
                    Modifier
                        .align(Alignment.Bottom)
                        .padding(start = dimensionResource(R.dimen.spacing_6), bottom = 5.dp),
                    AppTheme.colors.primary
                )
            }
            // Only the checkout icon is clickable, through ApplyChangeAction built from the
            // callback and this row; the price text does not react to taps.
            Image(
                painter = painterResource(R.drawable.ic_checkout_yellow),
                contentDescription = null,
                modifier = Modifier
                    .clickable(onClick = ApplyChangeAction(onClick, changes))
                    .align(Alignment.CenterVertically)
            )

        }
    }

    /**
     * A card is highlighted, and its offer title hidden, when the given code equals the card's
     * type code. renderContent passes the selected code, so the chosen card stands out; a null or
     * empty code highlights no card.
     */
    @Composable
    private fun renderOfferCard(changes: ValidSubscriptionChanges, cachedSubscriptionCode: String? = null, onClick: (ValidSubscriptionChanges) -> Unit) {
        var background = AppTheme.colors.background

        var isCurrentSub = false

        if (!cachedSubscriptionCode.isNullOrEmpty() && cachedSubscriptionCode == changes.legacySubscriptionTypeCode) {
            background = ColorPalette.highlight
            isCurrentSub = true
        }
        ClickableCard(
            backgroundColor = background,
            onClick = ConfirmChangeAction(onClick, changes))
        {
            Column(modifier = Modifier.padding(16.dp)) {
                FiveMedium(changes.subscriptionPlanDisplayName.orEmpty(), Modifier)
                if (!isCurrentSub) {
                    FourLight(changes.offerTitle.orEmpty(), textColor = AppTheme.colors.primary)
                }
                SubscriptionChangeContent(changes, false)
            }
        }
    }


    /**
     * Places the scrollable content above an action bar. ChangeHandler gets both state holders as
     * the card click handler. The bar with the checkout icon appears only while usageList is above
     * zero, and it shows the row held in listFiltered.
     */
    @Composable
    fun renderChangeSubscriptions(subscriptionList: List<ValidSubscriptionChanges>?) {

        val usageList = remember { mutableStateOf(0) }
        // Starts with an empty row rather than null.
        val listFiltered = remember { mutableStateOf<ValidSubscriptionChanges?>(ValidSubscriptionChanges()) }


        // Content for this screen. When it is null, renderContent falls back to string resources.
        val contentful = getContentfulAppContent("ChangeMobileSubscription", appPreferenceUtils)

        Column(modifier = Modifier.fillMaxSize()) {
            renderContent(
                Modifier.weight(1f),
                subscriptionList,
                contentful,
                ChangeHandler(listFiltered, usageList)
            )
            if (usageList.value > 0) {
                renderChangeOption(listFiltered.value!!) {
                    onChangeSelected(it)
                }
            }
        }
    }

    /**
     * Highlighted card for the active plan, with remaining data and the binding line on the left
     * and the price on the right.
     */
    @Composable
    private fun renderCurrentSubscription(cachedSubscription: Subscriptions) {
        OuterCard(backgroundColor = ColorPalette.highlight) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen.spacing_16),
                        vertical = dimensionResource(R.dimen.spacing_16)
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val usageAndPrice = buildUsageAndPrice()
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A null or empty boundUntil gives the no-binding text; otherwise the date
                    // goes through formatDate into the binding string.
                    val bindingTime = if (cachedSubscription.details?.boundUntil.isNullOrEmpty()) {
                        stringResource(R.string.subscription_no_binding)
                    } else {
                        stringResource(
                            R.string.subscription_binding_data,
                            formatDate(cachedSubscription.details?.boundUntil)
                        )
                    }
                    Column {
                        FourMedium(
                            usageAndPrice.first,
                            Modifier.padding(bottom = dimensionResource(R.dimen.spacing_6)),
                            ColorPalette.anthracite
                        )
                        FourLight(bindingTime, textColor = ColorPalette.anthracite)
                    }
                }
                FourLight(usageAndPrice.second, textColor = ColorPalette.anthracite)
            }
        }
    }

    /**
     * Scrollable body: header, optional campaign card, the list of changes (or a spinner while
     * that list is null), and then the current plan. Each text comes from the content item and
     * falls back to its string resource one field at a time.
     */
    @Composable
    private fun renderContent(
        modifier: Modifier = Modifier,
        campaignChanges: List<ValidSubscriptionChanges>?,
        content: AppContentQuery.Item?,
        onClick: (ValidSubscriptionChanges) -> Unit
    ) {
        Column(
            modifier = modifier
                .background(AppTheme.colors.surface)
                .verticalScroll(rememberScrollState())
        ) {
            val spacing = dimensionResource(R.dimen.spacing_16)
            val headerText = content?.header()
                ?: stringResource(R.string.change_subscripion_heading)
            val descriptionText = content?.description()
                ?: stringResource(R.string.change_subscription_desc)
            val tagText = content?.bullet1()
                ?: stringResource(R.string.change_subscription_tag_one)
            val tag2Text = content?.bullet2()
                ?: stringResource(R.string.change_subscription_tag_two)
            val buttonLabel = "Anpassa"

            HeaderContent(
                headerText,
                descriptionText,
                tagText,
                tag2Text,
                buttonLabel
            )

            val topSpacing = dimensionResource(R.dimen.verticalSpacing_48)
            val cacheStore = CacheStore.getInstance()
            val cachedContentfulChangeSubscription =
                if (cacheStore.cache.getIfPresent("cache_contentful_change_mobile_content") != null) {
                    cacheStore.cache.getIfPresent("cache_contentful_change_mobile_content") as ChangeMobileSubscriptionQuery.Data2
                } else {
                    null
                }

            // Checks the fragment's field, not the parameter of the same name. With a cached list
            // it also sets campaignsLoaded during composition, and sheets opened later receive
            // that value.
            if (this@ChangeSubscriptionComposeFragment.campaignChanges != null) {
                campaignsLoaded = true
                getCachedContentfulCampaigns("UpgradeCampaign")?.let { campaigns ->
                    if (campaigns.isActive() == true) {
                        // The dark or light campaign image is chosen from the system theme, not
                        // from the app theme.
                        val imageUrl = if (isSystemInDarkTheme()) {
                            campaigns.imageUrlDark()?.url()
                        } else {
                            campaigns.imageUrl()?.url()
                        }
                        // The campaign card appears only when the campaign is active and both the
                        // deal title and the deal subtitle are non-empty.
                        if (!cachedContentfulChangeSubscription?.changeMobileSubscription()?.dealTitle().isNullOrEmpty()) {
                            if (!cachedContentfulChangeSubscription?.changeMobileSubscription()?.dealSubtitle().isNullOrEmpty()) {
                                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_24)))
                                CampaignCard(
                                    imageUrl,
                                    cachedContentfulChangeSubscription?.changeMobileSubscription()?.dealTitle() ?: "",
                                    cachedContentfulChangeSubscription?.changeMobileSubscription()?.dealSubtitle() ?: ""
                                )
                            }
                        }
                    }
                }
            }

            // Null here means the list has not arrived yet, so a spinner takes the place of the
            // cards.
            if (campaignChanges == null) {
                CircularProgressIndicator(
                    Modifier
                        .padding(top = topSpacing)
                        .align(Alignment.CenterHorizontally)
                        .size(48.dp),
                    ColorPalette.anthracite
                )
            } else {
                // Only catalogue plans whose type code is among the changes are shown, in
                // catalogue order, and a change with no catalogue entry is not listed. For
                // example, changes A and B with catalogue items B, C and A give the cards B and
                // then A.
                val changeList = campaignChanges.map { change -> change.legacySubscriptionTypeCode }

                val list = cachedContentfulChangeSubscription?.changeMobileSubscription()?.subscriptionsCollection()?.items()?.filter { changeList.contains(it.subscriptionTypeCode()) }

                val otherSubscriptions = ArrayList<ValidSubscriptionChanges>()

                list?.forEach {
                    // The catalogue items carry no scenario, so each card copies it from the
                    // change with the same type code.
                    val mainSubscriptionSize = campaignChanges.find { subscription -> subscription.legacySubscriptionTypeCode == it.subscriptionTypeCode() }?.scenario

                    otherSubscriptions.add(
                        ValidSubscriptionChanges(
                            legacySubscriptionTypeCode = it.subscriptionTypeCode(),
                            subscriptionPlanDisplayName = it.subscriptionPlanDisplayName(),
                            scenario = mainSubscriptionSize,
                            fixedFeeIncVAT = it.fixedFeeIncVat()?.toDoubleOrNull(),
                            offerPrice = it.offerPrice(),
                            offerTitle = it.offerTitle(),
                            offerFeeIncVat = it.offerFeeIncVat(),
                            offerSurfSize = it.offerSurfSize(),
                            bindingTime = it.bindingTime()
                        )
                    )
                }

                // Both states are remembered inside this branch, so they reset if the list goes
                // back to null and the branch leaves composition.
                val showDialog = remember { mutableStateOf(false) }
                val selectedCode = remember { mutableStateOf("") }

                // An empty list shows neither this header nor any cards.
                if (campaignChanges.isNotEmpty()) {
                    FiveMedium(
                        stringResource(R.string.change_subscription_header_our_subscriptions),
                        Modifier.padding(spacing, spacing, spacing, dimensionResource(R.dimen.spacing_16))
                    )
                }

                Column(
                    modifier = Modifier.padding(horizontal = spacing),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_16))
                ) {
                    // Each card gets a SelectionHandler built from the whole list, the outer click
                    // callback and both selection states.
                    otherSubscriptions.forEach { subscription ->
                        renderOfferCard(subscription, selectedCode.value, SelectionHandler(otherSubscriptions, onClick, selectedCode, showDialog))
                    }
                }
            }

            FiveMedium(
                stringResource(R.string.change_subscription_header_current_subscription),
                Modifier.padding(spacing, spacing, spacing, dimensionResource(R.dimen.spacing_16))
            )

            // The current plan card is drawn only when a cached subscription exists.
            if (getCachedSubscription() != null) {
                renderCurrentSubscription(getCachedSubscription()!!)
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_16)))
        }
    }

    /**
     * The order matters. The binding must exist before initCompose, and loadCachedCampaigns must
     * run before initCompose and setupObservers, because the first render and the load decision
     * both read campaignChanges.
     */
    override fun created(view: View) {

        _binding = ComposeBackgroundBinding.bind(boundView)

        loadCachedCampaigns()
        initCompose()
        setupObservers()
        logEvent("page_change_subscription")

    }

    /**
     * The compose container that initCompose fills is bound from this layout.
     */
    override fun getLayout(): Int  = R.layout.fragment_compose_base

    /** The changes read from the campaign cache, or null when the view model has to load them. */
    fun getCachedChanges() = campaignChanges
}

/** The store's entry under the key, or null when it holds none. */
private fun MutableMap<String, Any>.getIfPresent(key: String) = get(key)
