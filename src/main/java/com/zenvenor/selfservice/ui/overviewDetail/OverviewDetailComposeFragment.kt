/*
 * Shows one subscription's detail page, built in Compose inside a view-based fragment layout: its
 * number and sim card, the theft lock, surf sims, connections, data amounts, free addons and, for
 * post-paid subscriptions, the credit limit. created binds the layout, then observeViewModel
 * starts the view model requests and registers LiveData observers, and only then setupCompose sets
 * the Compose content. The observers turn results into snackbars, updates to order dialogs and
 * writes to the session addon cache. Sim card results drive a chain: each one makes
 * loadConnectionDetails request the next connection's sim card, and SubscriptionScreen files each
 * result under the subscription, a surf sim or a connection by reading connectionType. Block,
 * unblock, addon, order and credit limit actions go to the view model, and their outcomes come
 * back as the parameters the composables receive.
 */
package com.zenvenor.selfservice.ui.overviewDetail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Surface
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.ui.BoxedText
import com.zenvenor.selfservice.ui.CustomDivider
import com.zenvenor.selfservice.ui.FiveMedium
import com.zenvenor.selfservice.ui.FourLight
import com.zenvenor.selfservice.ui.FourMedium
import com.zenvenor.selfservice.ui.InnerCard
import com.zenvenor.selfservice.ui.OuterCard
import com.zenvenor.selfservice.utils.ActivateAddonResponse
import com.zenvenor.selfservice.utils.Addons
import com.zenvenor.selfservice.utils.AddonsResponse
import com.zenvenor.selfservice.utils.CreditLimitResponse
import com.zenvenor.selfservice.utils.Formatting
import com.zenvenor.selfservice.utils.SimCardResponse
import com.zenvenor.selfservice.utils.Subscriptions
import com.zenvenor.selfservice.utils.ValidateSurfSimResponse
import com.zenvenor.selfservice.utils.addToSession
import com.zenvenor.selfservice.utils.daysLeftOfMonth
import com.zenvenor.selfservice.utils.formatDataWithHtmlTag
import com.zenvenor.selfservice.utils.formatDate
import com.zenvenor.selfservice.utils.getContentfulAppContent
import com.zenvenor.selfservice.utils.handleErrorCode
import com.zenvenor.selfservice.utils.round
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.theme.ColorPalette as AppColors
import app.theme.AppTheme
import app.theme.AppTheme as CustomTheme
import app.dialog.ESimOrderBottomSheet
import app.dialog.OrderBottomSheet
import app.dialog.OrderSimBottomSheet
import org.koin.androidx.viewmodel.ext.android.viewModel
import selfservice.viewmodel2.SubscriptionViewModel
import cache.CacheStore
import app.databinding.ComposeBackgroundBinding

/**
 * Keeps the order dialogs it opened so later observer callbacks can report results into them, and
 * keeps the position of the connection chain. These are plain fields, not Compose state, so
 * changing them does not by itself recompose anything.
 */
class OverviewDetailComposeFragment : BaseFragment() {
    /**
     * Obtained through Koin's viewModel delegate. The companion's getViewModelValue hands the same
     * instance to code that only holds the fragment.
     */
    val viewModel: SubscriptionViewModel by viewModel()
    /**
     * Set in created before setupCompose reads composeContainer. Reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: ComposeBackgroundBinding

    // Dialogs
    private var simCardDialog: OrderSimBottomSheet? = null
    /**
     * Set by showESimOrderDialog. The eSimOrderResult observer reaches it through ?., so an e-sim
     * result that arrives before any dialog was opened shows nothing.
     */
    private var eSimDialog: ESimOrderBottomSheet? = null
    /**
     * Reset to false each time observeViewModel runs, and read by the campaignPrizeResult
     * observer.
     */
    private var awaitingCampaign = false
    /**
     * Set by invokeSurfSimDialog. The surfSimOrderResult observer drives its loading, success and
     * error states.
     */
    private var surfSimDialog: OrderBottomSheet? = null
    /**
     * Written by toggleAddonStatus before the request is sent. The activation observer uses it to
     * find the toggled addon in the cache, and FreeAddonsCard uses it so only that addon's row
     * shows a spinner.
     */
    private var selectedAddonCode: String? = null

    // Connection loading
    private var connectionIndexValue = 0
    /**
     * Subscription type of the connection most recently requested. SubscriptionScreen reads it to
     * decide whether an incoming sim card result is a surf sim ("NS" or "IX") or a connection
     * ("LT").
     */
    private var connectionType: String? = null

    /**
     * Compose state that the content in setupCompose reads. The page content is drawn only while
     * its value is false.
     */
    private var destroyed = mutableStateOf(false)

    // The credit limit list is disabled while a chosen limit is being set.
    val viewStateField = mutableStateOf(false)
    // The index of the credit limit the list shows, and the one it showed before the last pick,
    // which a refused change puts back.
    private val selectedLimit = mutableStateOf(0)
    var previousLimit = 0

    /**
     * Layout resource handed to BaseFragment. Its binding must expose composeContainer, which
     * setupCompose fills.
     */
    override fun getLayout(): Int = R.layout.fragment_compose_base

    /**
     * The order matters. The binding comes first because setupCompose uses it. The index is reset
     * so a view made anew restarts the connection chain. Observers are registered before the
     * content exists, so no early result is missed.
     */
    override fun created(view: View) {
        // Binds boundView, which comes from BaseFragment, and not the view parameter.
        _binding = ComposeBackgroundBinding.bind(boundView)
        connectionIndexValue = 0
        observeViewModel()
        setupCompose()
    }

    override fun onDestroy() {
        destroyed = mutableStateOf(true)
        super.onDestroy()
    }

    /**
     * Starts the loads for the cached subscription, then registers one observer per result stream
     * on viewLifecycleOwner. For that reason it may only run once the fragment's view exists.
     */
    private fun observeViewModel() {
        // If there is no cached subscription or it has no id, nothing is requested. The observers
        // below are still registered.
        getCachedSubscription()?.let { subscription ->
            subscription.id?.let { subscriptionId ->
                viewModel.loadSimCard(subscriptionId.toString())
                viewModel.loadAddons(subscriptionId.toString())
                viewModel.validateSurfSim(subscriptionId.toString())
                // The credit limit is observed only for the "POST" payment method. This matches
                // SubscriptionScreen, which draws CreditLimitCard only for that method.
                if (subscription.details?.paymentMethod == "POST") viewModel.observeLimit(subscriptionId.toString())
            }
        }

        // Every sim card result advances the connection chain, whether it is the subscription's
        // own or a connection's. An error moves on as well, so one failed sim card does not stop
        // the remaining connections from loading.
        // A view made anew is first handed the last result again; the chain restarts from the
        // subscription's own result instead.
        val earlier = viewModel.simCardData.value
        viewModel.simCardData.observe(viewLifecycleOwner) { result ->
            if (result === earlier) return@observe
            // A LOADING result is ignored, so the chain moves forward only once per finished
            // request.
            when (result.second.status) {
                // Example with two connections. The subscription's own result requests
                // connections[0]. That result requests connections[1]. Its result finds the index
                // at 2, which is not below the size, so the chain ends.
                DataStatus.SUCCESS -> loadConnectionDetails()

                DataStatus.ERROR -> {
                    handleException(result.second.error)
                    loadConnectionDetails()
                }

                else -> {}
            }
        }

        // A successful response with a non-null addon list is stored in the session under
        // "cache_addon" followed by the subscription id. The activation observer later edits that
        // same entry.
        viewModel.addonsData.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                DataStatus.SUCCESS -> {
                    val addons = response.data
                    if (addons != null && addons.addonslist != null) {
                        addToSession("cache_addon${getCachedSubscription()?.id}", addons)
                    }
                }

                DataStatus.ERROR -> handleException(response.error)
                else -> {}
            }
        }

        // viewStateField is true only while the request is LOADING, which disables the limit list.
        // Any other status enables it again.
        viewModel.creditLimitResult.observe(viewLifecycleOwner) { response ->
            viewStateField.value = response.status == DataStatus.LOADING
            when (response.status) {
                DataStatus.SUCCESS -> {
                    val result = response.data
                    // A successful response with null data shows nothing. A success flag that is
                    // not true shows the generic error, and the list shows the limit it had again.
                    if (result != null) {
                        if (result.success == true) {
                            // The snackbar is anchored to the activity's android.R.id.content, so
                            // it is placed on the whole window rather than on the fragment's own
                            // view.
                            Snackbar.make(
                                requireActivity().findViewById(android.R.id.content),
                                "Tack, din \u00e4ndring av maxtak \u00e4r utf\u00f6rd!",
                                Snackbar.LENGTH_LONG
                            ).show()
                        } else {
                            Snackbar.make(
                                requireActivity().findViewById(android.R.id.content),
                                R.string.something_went_wrong,
                                Snackbar.LENGTH_LONG
                            ).show()
                            // Puts the list back on the limit it showed before the refused pick.
                            selectedLimit.value = previousLimit
                        }
                    }
                }

                DataStatus.ERROR -> {
                    Snackbar.make(
                        requireActivity().findViewById(android.R.id.content),
                        R.string.something_went_wrong,
                        Snackbar.LENGTH_LONG
                    ).show()
                    // A failed request also puts the earlier limit back, just as a refused change
                    // does.
                    selectedLimit.value = previousLimit
                }

                else -> {}
            }
        }

        // On a successful toggle, the cached addon list is updated first and then the list is
        // reloaded from the view model. An error is only passed to handleException, and the cache
        // stays as it was.
        viewModel.addonActivationData.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                DataStatus.SUCCESS -> {
                    val result = response.data
                    // Only a successful activate result touches the cache. The addon is found by
                    // selectedAddonCode, which toggleAddonStatus sets before the request.
                    if (result != null && result.success == true) {
                        // Flip the toggled addon in the cached addon list
                        val cacheStore = CacheStore.getInstance()
                        // The addons observer stores an AddonsResponse under this same key, and
                        // the cast relies on that. The cast throws if any other type is stored
                        // there.
                        val cachedAddons = if (cacheStore.cache.get("cache_addon${getCachedSubscription()?.id}") != null) {
                            cacheStore.cache.get("cache_addon${getCachedSubscription()?.id}") as AddonsResponse
                        } else {
                            null
                        }
                        // toMutableList builds a new list that holds the same addon objects.
                        // Flipping active below therefore also changes the object that the
                        // previously cached response refers to.
                        val addonsList = cachedAddons?.addonslist?.toMutableList()
                        if (cachedAddons != null && addonsList != null) {
                            val addon = addonsList.firstOrNull { it.code == selectedAddonCode }
                            // Only a known active value is flipped, for example true to false. An
                            // addon whose active is null stays null.
                            addon?.active?.let { addon.active = !it }
                            if (addon != null) {
                                // Removing the addon and adding it back at the same index keeps it
                                // in its original position in the list.
                                val index = addonsList.indexOf(addon)
                                addonsList.removeAt(index)
                                addonsList.add(index, addon)
                                // The session entry is replaced with a new response. It keeps the
                                // cached error code, error data and success flag, and carries the
                                // edited list.
                                addToSession(
                                    "cache_addon${getCachedSubscription()?.id}",
                                    AddonsResponse(
                                        cachedAddons.errorCode,
                                        cachedAddons.errorData,
                                        cachedAddons.success,
                                        addonsList
                                    )
                                )
                            }
                        }
                        // Requests the addons again after the cache edit. When that load succeeds,
                        // the addons observer overwrites the cache entry with the server's list.
                        getCachedSubscription()?.id?.let { viewModel.loadAddons(it) }
                    }
                }

                DataStatus.ERROR -> handleException(response.error)
                else -> {}
            }
        }

        // A null response body or a null success flag leaves the dialog unchanged. A false success
        // shows the mapped error code when one is present, and the generic message otherwise.
        viewModel.simCardOrderResult.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                DataStatus.SUCCESS -> {
                    response.data?.let { result ->
                        result.success?.let { success ->
                            if (success) {
                                // The event is logged before the dialog is told the order
                                // succeeded.
                                logEvent("sim_card_ordered")
                                simCardDialog?.showOrderResult(true, "Ditt nya simkort har best\u00e4llts!")
                            } else if (!result.errorCode.isNullOrEmpty()) {
                                // The non-empty error code is turned into display text by
                                // handleErrorCode.
                                simCardDialog?.showOrderResult(false, handleErrorCode(result.errorCode))
                            } else {
                                simCardDialog?.showOrderResult(
                                    false,
                                    requireContext().getString(R.string.something_went_wrong)
                                )
                            }
                        }
                    }
                }

                // A transport error gives the dialog the generic message, and then handleException
                // runs.
                DataStatus.ERROR -> {
                    simCardDialog?.showOrderResult(false, requireContext().getString(R.string.something_went_wrong))
                    handleException(response.error)
                }

                else -> {}
            }
        }

        // The e-sim response reports its outcome in status rather than in success. A null body or
        // a null status shows nothing.
        viewModel.eSimOrderResult.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                DataStatus.SUCCESS -> {
                    response.data?.let { result ->
                        result.status?.let { success ->
                            if (success) {
                                logEvent("esim_ordered")
                                eSimDialog?.showESimOrderResult(
                                    true,
                                    "Vi har skickat ett mail fr\u00e5n noreply@mail.example med QR-kod och instruktioner om hur du aktiverar ditt nya e-sim."
                                )
                            } else if (!result.errorCode.isNullOrEmpty()) {
                                // Same error-code mapping as the sim card order.
                                eSimDialog?.showESimOrderResult(false, handleErrorCode(result.errorCode))
                            } else {
                                eSimDialog?.showESimOrderResult(
                                    false,
                                    requireContext().getString(R.string.something_went_wrong)
                                )
                            }
                        }
                    }
                }

                DataStatus.ERROR -> {
                    eSimDialog?.showESimOrderResult(false, requireContext().getString(R.string.something_went_wrong))
                    handleException(response.error)
                }

                else -> {}
            }
        }

        // The flag is reset before the observer is attached, so a result replayed to the new
        // observer is read with it false.
        awaitingCampaign = false
        viewModel.campaignPrizeResult.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                DataStatus.SUCCESS -> {
                    if (awaitingCampaign && response.data?.success != true) {
                        response.data?.success == false
                    }
                }

                DataStatus.ERROR -> handleException(response.error)
                else -> {}
            }
        }

        // Unlike the other order observers, this one also forwards LOADING to the dialog, so the
        // dialog can show progress while the order runs.
        viewModel.surfSimOrderResult.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                DataStatus.LOADING -> surfSimDialog?.showLoading()

                DataStatus.SUCCESS -> {
                    val result = response.data
                    if (result != null) {
                        if (result.success == true) {
                            surfSimDialog?.showSuccess()
                        } else {
                            // The server answered but refused the order, so the dialog shows the
                            // contact-support message.
                            surfSimDialog?.showError(
                                requireContext().getString(R.string.surf_sim_something_went_wrong_contact_support)
                            )
                        }
                    }
                }

                DataStatus.ERROR -> {
                    // The request itself failed, so the dialog shows the try-again message, and
                    // then handleException runs.
                    surfSimDialog?.showError(
                        requireContext().getString(R.string.surf_sim_something_went_wrong_try_again)
                    )
                    handleException(response.error)
                }

                else -> {}
            }
        }
    }

    /**
     * DisposeOnViewTreeLifecycleDestroyed disposes the composition when the view tree's lifecycle
     * owner is destroyed. This ties the content to the fragment's view rather than to the
     * fragment.
     */
    private fun setupCompose() {
        _binding.composeContainer.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // The content is read inside the theme, so it is drawn only while destroyed
                    // holds false.
                    if (!destroyed.value) {
                        OverviewDetailsContent(this@OverviewDetailComposeFragment)()
                    }
                }
            }
        }
    }

    /**
     * Builds the whole page from the results passed in. Sim card results are collected into
     * remembered lists, so each recomposition adds at most the one new result it receives.
     * Sections for surf sims, connections, free addons and the credit limit are drawn only when
     * the subscription or its results call for them.
     */
    @Composable
    fun SubscriptionScreen(
        subscription: Subscriptions?,
        simCardResult: Pair<String, ApiResponseData<SimCardResponse>>?,
        surfSimValidation: ApiResponseData<ValidateSurfSimResponse>?,
        addons: ApiResponseData<AddonsResponse>?,
        ordinaryData: Double,
        savedData: Double,
        maxData: Double,
        blockResult: Pair<String, ApiResponseData<SimCardResponse>>? = null,
        unblockResult: Pair<String, ApiResponseData<SimCardResponse>>? = null,
        activateAddon: ApiResponseData<ActivateAddonResponse>? = null,
        creditLimit: ApiResponseData<CreditLimitResponse>? = null
    ) {
        // If no app content is found for this key, the header and description fall back to string
        // resources.
        val content = getContentfulAppContent("SubscriptionSettings", appPreferenceUtils)
        // The whole page scrolls as one unit. The slanted image is drawn first, so it lies behind
        // the column.
        Box(
            Modifier
                .fillMaxSize()
                .background(CustomTheme.colors.background)
                .verticalScroll(rememberScrollState())
        ) {
            Image(
                painterResource(R.drawable.slant_product),
                null,
                Modifier.fillMaxSize(),
                contentScale = ContentScale.FillWidth,
                colorFilter = ColorFilter.tint(CustomTheme.colors.slantTint)
            )
            Column {
                // Remembered, so it survives recomposition. It stays null until the subscription's
                // own sim card succeeds, and until then SubscriptionCard shows its placeholder
                // layout.
                var subscriptionSimCard by remember { mutableStateOf<ApiResponseData<SimCardResponse>?>(null) }
                // Holds successful surf sim results in the order they arrive, which follows the
                // order of the connections list.
                var surfSims by remember { mutableStateOf(emptyList<Pair<String, ApiResponseData<SimCardResponse>>>()) }
                // Holds successful "LT" connection results in arrival order.
                var connections by remember { mutableStateOf(emptyList<Pair<String, ApiResponseData<SimCardResponse>>>()) }

                // Sim card results belong to the subscription itself, to a surf sim (NS/IX)
                // or to a connection (LT), depending on the connection currently being loaded
                if (simCardResult != null) {
                    // The subscription's own result is recognised by its number matching the
                    // cached subscription id, and it is accepted only on SUCCESS. Any other result
                    // is classified by connectionType. That is a plain field, so the branch uses
                    // the value it holds when this recomposition runs, which loadConnectionDetails
                    // sets just before each request.
                    if (simCardResult.second.status == DataStatus.SUCCESS &&
                        simCardResult.first == getCachedSubscription()?.id
                    ) {
                        subscriptionSimCard = simCardResult.second
                    } else if (connectionType == "NS" || connectionType == "IX") {
                        // A number that is already in the list is not added again, so passing the
                        // same result into another recomposition leaves one card. A failed surf
                        // sim result adds no card.
                        if (simCardResult.second.status == DataStatus.SUCCESS &&
                            surfSims.firstOrNull { it.first == simCardResult.first } == null
                        ) {
                            surfSims = surfSims.toMutableList().apply { add(simCardResult) }
                        }
                    } else if (connectionType == "LT" && simCardResult.second.status == DataStatus.SUCCESS) {
                        // Same de-duplication by number as for surf sims, but for "LT"
                        // connections.
                        if (connections.firstOrNull { it.first == simCardResult.first } == null) {
                            connections = connections.toMutableList().apply { add(simCardResult) }
                        }
                    }
                }

                BoxedText(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.spacing_16))
                        .padding(vertical = dimensionResource(R.dimen.spacing_16)),
                    text = content?.header() ?: stringResource(R.string.subscription_heading)
                )
                FourLight(
                    content?.description() ?: stringResource(R.string.subscription_description),
                    Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_16))
                )
                FiveMedium(
                    stringResource(R.string.subscription_header_about_subscription),
                    Modifier.padding(
                        start = dimensionResource(R.dimen.spacing_16),
                        top = dimensionResource(R.dimen.verticalSpacing_48),
                        bottom = dimensionResource(R.dimen.spacing_16)
                    )
                )
                // Receives null until the subscription's own sim card has loaded.
                SubscriptionCard(subscription, subscriptionSimCard, blockResult, unblockResult)

                // Decided from the cached connections, not from loaded results. The heading can
                // therefore appear before any surf sim card has loaded.
                val hasSurfSims = getCachedSubscription()?.details?.connections
                    ?.filter { it.subscriptionType == "NS" || it.subscriptionType == "IX" }
                    ?.isNotEmpty() == true
                val validForNewSurfSim = surfSimValidation?.data?.validForNewSurfSim == true
                // The section appears when an offer is valid, when surf sims exist, or both. The
                // offer card is drawn only in the first case.
                if (validForNewSurfSim || hasSurfSims) {
                    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_16))) {
                        FiveMedium(
                            stringResource(R.string.subscription_header_about_surf_sim),
                            Modifier.padding(
                                start = dimensionResource(R.dimen.spacing_16),
                                top = dimensionResource(R.dimen.verticalSpacing_48)
                            )
                        )
                        if (validForNewSurfSim) {
                            SurfSimOfferCard(surfSimValidation)
                        }
                        // Only surf sims whose sim card loaded successfully get a card.
                        for (surfSim in surfSims) {
                            SurfSimCard(surfSim, blockResult, unblockResult)
                        }
                    }
                }

                // Like hasSurfSims, this is decided from the cached connections, with type "LT".
                val hasConnections = getCachedSubscription()?.details?.connections
                    ?.filter { it.subscriptionType == "LT" }
                    ?.isNotEmpty() == true
                if (hasConnections) {
                    Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_16))) {
                        FiveMedium(
                            stringResource(R.string.subscription_header_your_connections),
                            Modifier.padding(
                                start = dimensionResource(R.dimen.spacing_16),
                                top = dimensionResource(R.dimen.verticalSpacing_48)
                            )
                        )
                        for (connection in connections) {
                            ExtendConnectionCard(connection)
                        }
                    }
                }

                FiveMedium(
                    stringResource(R.string.subscription_header_data_amount),
                    Modifier.padding(
                        start = dimensionResource(R.dimen.spacing_16),
                        top = dimensionResource(R.dimen.verticalSpacing_48),
                        bottom = dimensionResource(R.dimen.spacing_16)
                    )
                )
                // DataAmountCard receives the raw amounts and works out the total and the ratios
                // itself.
                DataAmountCard(ordinaryData, savedData, maxData)

                // With no addon list, the whole section is left out.
                val addonsList = addons?.data?.addonslist
                if (addonsList != null) {
                    // An addon counts as free only if its price is exactly the string "0". For
                    // example, "0.00" does not count.
                    val freeAddons = addonsList.filter { it.price == "0" }
                    if (freeAddons.isNotEmpty()) {
                        FiveMedium(
                            stringResource(R.string.subscription_header_other_stuff),
                            Modifier.padding(
                                start = dimensionResource(R.dimen.spacing_16),
                                top = dimensionResource(R.dimen.verticalSpacing_48),
                                bottom = dimensionResource(R.dimen.spacing_16)
                            )
                        )
                        FreeAddonsCard(freeAddons, activateAddon)
                    }
                }

                // Only post-paid subscriptions get the credit limit card.
                if (subscription?.details?.paymentMethod == "POST") {
                    Spacer(Modifier.height(16.dp))
                    CreditLimitCard(creditLimit)
                }
                Spacer(Modifier.height(50.dp))
            }
        }
    }

    /**
     * Draws one of two layouts. While the sim card's isBlocked is unknown, the theft lock row
     * shows a spinner and cannot be pressed. Once it is known, the row becomes a block or unblock
     * button that follows the results of block and unblock requests for the subscription's number.
     */
    @Composable
    fun SubscriptionCard(
        subscription: Subscriptions?,
        simCard: ApiResponseData<SimCardResponse>?,
        blockResult: Pair<String, ApiResponseData<SimCardResponse>>? = null,
        unblockResult: Pair<String, ApiResponseData<SimCardResponse>>? = null
    ) {
        // For post-paid subscriptions, an extra e-sim order row is added in both layouts.
        val postPaid = subscription?.details?.paymentMethod == "POST"
        val blocked = simCard?.data?.simCard?.isBlocked
        if (blocked == null) {
            OuterCard(backgroundColor = CustomTheme.colors.cardBackground) {
                Column(Modifier.padding(dimensionResource(R.dimen.spacing_16))) {
                    // A null or empty boundUntil is passed as null, and SubscriptionInformation
                    // then shows the no-binding text.
                    val boundUntil = if (!subscription?.details?.boundUntil.isNullOrEmpty()) {
                        formatDate(subscription?.details?.boundUntil)
                    } else {
                        null
                    }
                    SubscriptionInformation(
                        Formatting().formatMsisdn(subscription?.id),
                        subscription?.displayName,
                        boundUntil,
                        simCard?.data?.simCard?.pukCode,
                        simCard?.data?.simCard?.simCardNumber
                    )
                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_24)))
                    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        // loading = true keeps a spinner in place of this row's button until the
                        // sim card reports isBlocked.
                        ActionCard(
                            R.drawable.ic_subscription_alert_triangle,
                            stringResource(R.string.subscription_theft_lock_header),
                            stringResource(R.string.subscription_theft_lock_description),
                            "",
                            loading = true
                        )
                        ActionCard(
                            R.drawable.ic_sim_card_36,
                            stringResource(R.string.subscription_order_new_sim),
                            stringResource(R.string.subscription_order_new_sim_description),
                            stringResource(R.string.subscription_order_new_sim)
                        , onClick = ReturnToOverviewAction(this@OverviewDetailComposeFragment))
                        if (postPaid) {
                            ActionCard(
                                R.drawable.ic_e_sim_36,
                                stringResource(R.string.subscription_order_new_e_sim_header),
                                stringResource(R.string.subscription_order_new_e_sim_description),
                                stringResource(R.string.subscription_order_new_e_sim)
                            , onClick = OpenSupportAction(this@OverviewDetailComposeFragment))
                        }
                    }
                }
            }
        } else {
            // Runs only when isBlocked is known, which is already guaranteed by the branch above.
            simCard?.data?.simCard?.isBlocked?.let { initiallyBlocked ->
                var isBlocked by remember { mutableStateOf(initiallyBlocked) }
                val id = getCachedSubscription()?.id
                // The subscription counts as loading while a block or unblock request for its own
                // number is LOADING. A request for another number, such as a surf sim, does not
                // count.
                val loading = (blockResult?.first == id && blockResult?.second?.status == DataStatus.LOADING) ||
                        (unblockResult?.first == id && unblockResult?.second?.status == DataStatus.LOADING)
                // Example: isBlocked is false and blockResult is (this id, SUCCESS, success =
                // true). isBlocked becomes true and the button offers to unblock. A false success
                // flag leaves it unchanged.
                if (!loading) {
                    if (blockResult?.first == id && blockResult?.second?.status == DataStatus.SUCCESS) {
                        if (blockResult?.second?.data?.success == true) isBlocked = true
                    }
                    if (unblockResult?.first == id && unblockResult?.second?.status == DataStatus.SUCCESS) {
                        if (unblockResult?.second?.data?.success == true) isBlocked = false
                    }
                }

                // Post paid shows the binding date, prepaid the expire date with the binding date as fallback
                val date = if (postPaid) {
                    if (!subscription?.details?.boundUntil.isNullOrEmpty()) {
                        formatDate(subscription?.details?.boundUntil)
                    } else {
                        null
                    }
                } else if (!subscription?.details?.prepaidExpireDate.isNullOrEmpty()) {
                    if (!subscription?.details?.prepaidExpireDate.isNullOrEmpty()) {
                        formatDate(subscription?.details?.prepaidExpireDate)
                    } else {
                        null
                    }
                } else {
                    if (!subscription?.details?.boundUntil.isNullOrEmpty()) {
                        formatDate(subscription?.details?.boundUntil)
                    } else {
                        null
                    }
                }

                OuterCard(backgroundColor = CustomTheme.colors.cardBackground) {
                    Column(Modifier.padding(dimensionResource(R.dimen.spacing_16))) {
                        SubscriptionInformation(
                            Formatting().formatMsisdn(subscription?.id),
                            subscription?.displayName,
                            date,
                            simCard?.data?.simCard?.pukCode,
                            simCard?.data?.simCard?.simCardNumber
                        )
                        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_24)))
                        // The button offers the opposite of the current state.
                        val buttonText = if (isBlocked) {
                            R.string.subscription_theft_lock_unblock_subscription
                        } else {
                            R.string.subscription_theft_lock_block_subscription
                        }
                        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                            ActionCard(
                                R.drawable.ic_subscription_alert_triangle,
                                stringResource(R.string.subscription_theft_lock_header),
                                stringResource(R.string.subscription_theft_lock_description),
                                stringResource(buttonText),
                                loading = loading
                            ) {
                                // Taps are ignored while a request is running. The request uses
                                // the subscription's own id as the number.
                                if (!loading) {
                                    subscription?.id?.let {
                                        if (isBlocked) requestUnblock(it) else requestBlock(it)
                                    }
                                }
                            }
                            ActionCard(
                                R.drawable.ic_sim_card_36,
                                stringResource(R.string.subscription_order_new_sim),
                                stringResource(R.string.subscription_order_new_sim_description),
                                stringResource(R.string.subscription_order_new_sim)
                            , onClick = ReturnAfterToggleAction(this@OverviewDetailComposeFragment))
                            if (postPaid) {
                                ActionCard(
                                    R.drawable.ic_e_sim_36,
                                    stringResource(R.string.subscription_order_new_e_sim_header),
                                    stringResource(R.string.subscription_order_new_e_sim_description),
                                    stringResource(R.string.subscription_order_new_e_sim)
                                , onClick = OpenSupportAfterToggleAction(this@OverviewDetailComposeFragment))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Five rows in a fixed order. A null phone number, name, PUK or ICC becomes "", and
     * InformationRow shows a spinner for an empty value. A missing binding date shows the
     * no-binding text instead.
     */
    @Composable
    private fun SubscriptionInformation(
        phoneNumber: String?,
        subscriptionName: String?,
        boundUntil: String?,
        pukCode: String?,
        iccNumber: String?
    ) {
        InformationRow(
            R.drawable.ic_phone,
            stringResource(R.string.subscription_phone_number),
            phoneNumber ?: ""
        )
        InformationRow(
            R.drawable.ic_sim_card,
            stringResource(R.string.subscription_subscription),
            subscriptionName ?: ""
        )
        InformationRow(
            R.drawable.ic_lock,
            stringResource(R.string.subscription_binding),
            boundUntil ?: stringResource(R.string.subscription_no_binding)
        )
        // PUK and ICC can be copied once they are non-empty.
        InformationRow(
            R.drawable.ic_numeric_code,
            stringResource(R.string.label_profile_puk),
            pukCode ?: "",
            true
        )
        InformationRow(
            R.drawable.ic_eye,
            stringResource(R.string.label_profile_icc),
            iccNumber ?: "",
            true
        )
    }

    /**
     * The rows for a surf sim or connection: its number, a fixed no-binding line, and the copyable
     * PUK and ICC.
     */
    @Composable
    private fun ConnectionInformation(
        icon: Int,
        title: String,
        number: String,
        pukCode: String?,
        iccNumber: String?
    ) {
        InformationRow(icon, title, number)
        // The value is a single space rather than "", so InformationRow shows text and not a
        // spinner. showColon is false, so the label stands alone.
        InformationRow(
            R.drawable.ic_subscription_unlock,
            stringResource(R.string.subscription_no_binding),
            " ",
            showColon = false
        )
        InformationRow(
            R.drawable.ic_numeric_code,
            stringResource(R.string.label_profile_puk),
            pukCode ?: "",
            true
        )
        InformationRow(
            R.drawable.ic_eye,
            stringResource(R.string.label_profile_icc),
            iccNumber ?: "",
            true
        )
    }

    /**
     * Shows the number held as the pair's first, next to the sim card's PUK and ICC.
     */
    @Composable
    private fun ConnectionDetails(
        icon: Int,
        title: String,
        connection: Pair<String, ApiResponseData<SimCardResponse>>
    ) {
        ConnectionInformation(
            icon,
            title,
            connection.first,
            connection.second.data?.simCard?.pukCode,
            connection.second.data?.simCard?.simCardNumber
        )
    }

    /**
     * Nothing is drawn until the surf sim's isBlocked is known. It uses the same block and unblock
     * handling as SubscriptionCard, but keyed on the surf sim's own number, so a request for
     * another number neither shows its spinner nor flips its state.
     */
    @Composable
    private fun SurfSimCard(
        surfSim: Pair<String, ApiResponseData<SimCardResponse>>,
        blockResult: Pair<String, ApiResponseData<SimCardResponse>>?,
        unblockResult: Pair<String, ApiResponseData<SimCardResponse>>?
    ) {
        val blocked = surfSim.second.data?.simCard?.isBlocked
        if (blocked != null) {
            // Seeded once from the loaded flag. Afterwards only successful block and unblock
            // results for this number change it.
            var isBlocked by remember { mutableStateOf(blocked) }
            val number = surfSim.first
            val loading = (blockResult?.first == number && blockResult?.second?.status == DataStatus.LOADING) ||
                    (unblockResult?.first == number && unblockResult?.second?.status == DataStatus.LOADING)
            if (!loading) {
                if (blockResult?.first == number && blockResult?.second?.status == DataStatus.SUCCESS) {
                    if (blockResult?.second?.data?.success == true) isBlocked = true
                }
                if (unblockResult?.first == number && unblockResult?.second?.status == DataStatus.SUCCESS) {
                    if (unblockResult?.second?.data?.success == true) isBlocked = false
                }
            }
            val buttonText = if (isBlocked) {
                R.string.subscription_theft_lock_unblock_subscription
            } else {
                R.string.subscription_theft_lock_block_surfsim
            }
            OuterCard(backgroundColor = CustomTheme.colors.cardBackground) {
                Column(Modifier.padding(dimensionResource(R.dimen.spacing_16))) {
                    ConnectionDetails(
                        R.drawable.ic_subscription_surf_sim,
                        stringResource(R.string.subscription_connection_type_surfsim),
                        surfSim
                    )
                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_24)))
                    ActionCard(
                        R.drawable.ic_subscription_alert_triangle,
                        stringResource(R.string.subscription_theft_lock_header),
                        stringResource(R.string.subscription_theft_lock_description_surfsim),
                        stringResource(buttonText),
                        loading = loading
                    ) {
                        if (!loading) {
                            // Blocks or unblocks the surf sim's own number, not the
                            // subscription's.
                            if (isBlocked) requestUnblock(number) else requestBlock(number)
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun SurfSimOfferCard(validation: ApiResponseData<ValidateSurfSimResponse>?) {
        OuterCard(backgroundColor = CustomTheme.colors.cardBackground) {
            SurfSimOrderContent(validation, this@OverviewDetailComposeFragment)()
        }
    }

    /**
     * A card for an "LT" connection. It has no block toggle. Its theft lock button runs the action
     * object created with this fragment.
     */
    @Composable
    private fun ExtendConnectionCard(connection: Pair<String, ApiResponseData<SimCardResponse>>) {
        OuterCard(backgroundColor = CustomTheme.colors.cardBackground) {
            Column(Modifier.padding(dimensionResource(R.dimen.spacing_16))) {
                ConnectionDetails(
                    R.drawable.ic_subscription_watch,
                    stringResource(R.string.subscription_connection_type_extend),
                    connection
                )
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_24)))
                ActionCard(
                    R.drawable.ic_subscription_alert_triangle,
                    stringResource(R.string.subscription_theft_lock_header_connection),
                    stringResource(R.string.subscription_theft_lock_description_connection),
                    stringResource(R.string.subscription_theft_lock_buttontext_connection)
                , onClick = NavigateToSupportAction(this@OverviewDetailComposeFragment))
            }
        }
    }

    /**
     * resultHandled is a remembered Ref.BooleanRef. It lasts across recompositions, and changing
     * it does not trigger one. It is passed to CreditLimitSection together with the selectedLimit
     * state.
     */
    @Composable
    private fun CreditLimitCard(creditLimit: ApiResponseData<CreditLimitResponse>? = null) {
        val resultHandled = remember { Ref.BooleanRef() }
        OuterCard(shape = RoundedCornerShape(8.dp), backgroundColor = CustomTheme.colors.cardBackground) {
            Column(Modifier.padding(dimensionResource(R.dimen.spacing_16))) {
                // A spinner replaces the limits while the credit limit request is loading.
                if (creditLimit?.status == DataStatus.LOADING) {
                    CircularProgressIndicator(Modifier.size(24.dp), AppColors.activeText)
                } else {
                    CreditLimitSection(creditLimit, resultHandled, this@OverviewDetailComposeFragment, selectedLimit)()
                }
            }
        }
    }

    /**
     * Three bars against the same maximum: the total (ordinary plus saved, in the accent color),
     * then the ordinary amount alone, then the saved amount alone. Above them is a line with
     * daysLeftOfMonth filled into a string resource.
     */
    @Composable
    fun DataAmountCard(ordinaryData: Double, savedData: Double, maxData: Double) {
        OuterCard(backgroundColor = CustomTheme.colors.cardBackground) {
            val daysLeftText = formatDataWithHtmlTag(
                stringResource(R.string.subscription_days_left_refill, daysLeftOfMonth())
            )
            Column(
                Modifier.padding(dimensionResource(R.dimen.spacing_16)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_24))
            ) {
                FourLight(daysLeftText.toString())
                DataProgress(
                    stringResource(R.string.subscription_data_left_total),
                    R.string.subscription_data_left,
                    ordinaryData + savedData,
                    maxData,
                    AppColors.accent
                )
                DataProgress(
                    stringResource(R.string.subscription_data_left_ordinary_data),
                    R.string.subscription_data_left,
                    ordinaryData,
                    maxData
                )
                DataProgress(
                    stringResource(R.string.subscription_data_left_saved_data),
                    R.string.subscription_data_left,
                    savedData,
                    maxData
                )
            }
        }
    }

    /**
     * The bar starts at 0 and moves to its real value once the column has been laid out, so it
     * animates up from empty when first shown.
     */
    @Composable
    fun DataProgress(
        header: String,
        amountText: Int,
        amount: Double,
        maxAmount: Double,
        color: Color = AppColors.progressColor
    ) {
        var progressTarget by remember { mutableStateOf(0f) }
        val animatedProgress by animateFloatAsState(progressTarget, ProgressIndicatorDefaults.ProgressAnimationSpec)
        // The amount is rounded to two places by round and then filled into the amountText
        // resource.
        val formattedAmount = stringResource(amountText, amount.round(2))
        val ratio = (amount / maxAmount).toFloat()
        // The ratio is capped at 1 and NaN is mapped to 0. For example, 3 of 10 gives 0.3, 12 of
        // 10 gives 1, 0 of 0 (NaN) gives 0, and 5 of 0 (infinity) gives 1.
        val progress = if (ratio >= 1f) 1f else if (!ratio.isNaN()) ratio else 0f
        val configuration = LocalConfiguration.current
        // Runs on every layout pass. It sets the target only while the node is attached and the
        // screen height is positive.
        Column(
            Modifier.onGloballyPositioned { coordinates ->
                if (coordinates.isAttached && configuration.screenHeightDp > 0) progressTarget = progress
            }
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = dimensionResource(R.dimen.spacing_8)),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                FourMedium(header, Modifier.padding(0.dp))
                FourLight(formattedAmount)
            }
            LinearProgressIndicator(
                animatedProgress,
                Modifier
                    .fillMaxWidth()
                    .height(9.dp)
                    .clip(RoundedCornerShape(3.dp)),
                color,
                AppColors.progressTrack
            )
        }
    }

    /**
     * While an activation is LOADING, only the addon whose code matches selectedAddonCode shows a
     * spinner. The other rows stay clickable.
     */
    @Composable
    fun FreeAddonsCard(freeAddons: List<Addons>, activateAddon: ApiResponseData<ActivateAddonResponse>? = null) {
        OuterCard(backgroundColor = CustomTheme.colors.cardBackground) {
            Column(
                Modifier.padding(dimensionResource(R.dimen.spacing_16)),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                freeAddons.forEach { addon ->
                    AddonCard(
                        addon,
                        activateAddon?.status == DataStatus.LOADING && addon.code == selectedAddonCode
                    , onClick = SelectAddonAction(this@OverviewDetailComposeFragment, addon))
                }
            }
        }
    }

    /**
     * A null active is shown as inactive. While loading, the row cannot be clicked and the spinner
     * replaces the status badge.
     */
    @Composable
    fun AddonCard(addon: Addons, loading: Boolean = false, onClick: () -> Unit = {}) {
        val active = addon.active ?: false
        InnerCard(shape = RoundedCornerShape(6.dp)) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable(enabled = !loading, onClick = onClick)
                    .padding(dimensionResource(R.dimen.spacing_16)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(painterResource(addonIcon(addon.code)), null)
                    FourMedium(
                        addon.title.orEmpty(),
                        Modifier.padding(start = dimensionResource(R.dimen.spacing_8))
                    )
                }
                if (loading) {
                    CircularProgressIndicator(Modifier.size(24.dp), AppColors.activeText)
                } else {
                    StatusBadge(active)
                }
            }
        }
    }

    /**
     * Loading replaces the button with a spinner. An empty buttonText shows no button at all.
     * disabled keeps the button visible but makes it unpressable.
     */
    @Composable
    fun ActionCard(
        icon: Int,
        header: String = "",
        description: String = "",
        buttonText: String = "",
        disabled: Boolean = false,
        loading: Boolean = false,
        onClick: () -> Unit = {}
    ) {
        InnerCard(shape = RoundedCornerShape(6.dp)) {
            Column(Modifier.padding(dimensionResource(R.dimen.spacing_16))) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(painterResource(icon), null)
                    FourMedium(header, Modifier.padding(start = dimensionResource(R.dimen.spacing_8)))
                }
                FourLight(description, Modifier.padding(top = dimensionResource(R.dimen.spacing_8)))
                if (loading) {
                    CircularProgressIndicator(Modifier.size(24.dp), AppColors.activeText)
                } else if (buttonText.isNotEmpty()) {
                    TextButton(onClick = onClick, enabled = !disabled) {
                        FourMedium(buttonText, Modifier)
                    }
                }
            }
        }
    }

    /**
     * Text and colors both follow active, with the accent background when active and the inactive
     * colors otherwise.
     */
    @Composable
    fun StatusBadge(active: Boolean) {
        val statusText = if (active) {
            stringResource(R.string.active)
        } else {
            stringResource(R.string.inactive)
        }
        val backgroundColor = if (active) AppColors.accent else AppColors.inactiveBackground
        val textColor = if (active) AppColors.activeText else AppColors.inactiveText
        Surface(shape = RoundedCornerShape(6.dp), color = backgroundColor) {
            FourMedium(statusText, Modifier.padding(horizontal = 8.dp, vertical = 2.dp), textColor)
        }
    }

    @Composable
    fun TextChip(text: String, color: Color) {
        Surface(shape = RoundedCornerShape(12.dp), color = color) {
            FourMedium(text, Modifier.padding(horizontal = 8.dp, vertical = 4.dp))
        }
    }

    /**
     * A copyable, non-empty value gets a tappable row that puts the value on the clipboard and
     * pulses the copy icon. Any other value gets a static row, where an empty value shows a
     * spinner instead of text.
     */
    @Composable
    fun InformationRow(
        icon: Int,
        typeOfInformation: String,
        information: String,
        copyable: Boolean = false,
        showColon: Boolean = true
    ) {
        if (copyable && information != "") {
            var copied by remember { mutableStateOf(false) }
            // A tap sets copied, which animates the scale toward 1.2. The finished listener sets
            // copied back to false, which animates it back to 1, so each tap gives one pulse.
            val scale by animateFloatAsState(
                if (copied) 1.2f else 1f,
                finishedListener = { copied = false }
            )
            // With indication null and this remembered source, the row shows no ripple when
            // tapped.
            val interactionSource = remember { MutableInteractionSource() }
            Column(Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_16))) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable(interactionSource = interactionSource, indication = null) {
                            // If the clipboard service is not available, nothing is copied but the
                            // icon still pulses.
                            val clipboard = requireContext()
                                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                            val clip = ClipData.newPlainText("label", information)
                            clipboard?.setPrimaryClip(clip)
                            copied = true
                        }
                        .animateContentSize()
                        .padding(vertical = dimensionResource(R.dimen.spacing_16)),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        val spacing = dimensionResource(R.dimen.spacing_8)
                        Image(painterResource(icon), null)
                        // The copyable branch always adds the colon and ignores showColon.
                        FourMedium("$typeOfInformation:", Modifier.padding(start = spacing))
                        FourLight(information, Modifier.padding(start = spacing))
                    }
                    Image(
                        painterResource(R.drawable.ic_subscription_copy),
                        null,
                        Modifier
                            .padding(end = 4.dp)
                            .scale(scale)
                            .align(Alignment.CenterVertically)
                    )
                }
                CustomDivider()
            }
        } else {
            Column(Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_16))) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = dimensionResource(R.dimen.spacing_16)),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        val spacing = dimensionResource(R.dimen.spacing_8)
                        Image(painterResource(icon), null)
                        FourMedium(
                            typeOfInformation + if (showColon) ":" else "",
                            Modifier.padding(start = spacing)
                        )
                        // "" is the loading marker. Callers turn a null value into "" so a spinner
                        // shows until the data arrives.
                        if (information == "") {
                            CircularProgressIndicator(
                                Modifier
                                    .padding(start = spacing)
                                    .size(24.dp),
                                AppColors.activeText
                            )
                        } else {
                            FourLight(information, Modifier.padding(start = spacing))
                        }
                    }
                }
                CustomDivider()
            }
        }
    }

    /**
     * Maps addon codes to icons. A null or unknown code gets the phone call icon, the same one as
     * "CCPA".
     */
    fun addonIcon(code: String?): Int = when (code) {
        "071" -> R.drawable.ic_subscription_phone_off
        "MCA" -> R.drawable.ic_subscription_search
        "CCPA" -> R.drawable.ic_subscription_phone_call
        "CLIP" -> R.drawable.ic_subscription_message_square
        "VMIS" -> R.drawable.ic_subscription_voicemail
        "GHEML" -> R.drawable.ic_subscription_eye_off
        "SPKOP" -> R.drawable.ic_subscription_credit_card_no
        else -> R.drawable.ic_subscription_phone_call
    }

    /**
     * Sends the opposite of the addon's current active value, with the type of its first option,
     * or "" when it has none. selectedAddonCode is set even when active is null, and in that case
     * the method returns without sending a request.
     */
    fun toggleAddonStatus(addon: Addons) {
        selectedAddonCode = addon.code
        val addonValue = addon.active ?: return
        val addonType = if (addon.addonsoptionslist?.isNotEmpty() == true)
            addon.addonsoptionslist.first().type else ""
        getCachedSubscription()?.id?.let { id ->
            if (addonValue) {
                // addon.code must be non-null here, because !! throws NullPointerException
                // otherwise.
                viewModel.toggleAddon(id.toString(), addon.code!!, addonType, false)
                logEvent("deactive_free_addon")
            } else {
                viewModel.toggleAddon(id.toString(), addon.code!!, addonType, true)
                logEvent("active_free_addon")
            }
        }
    }

    /**
     * Opens only when the cached subscription has an id. The dialog is stored in eSimDialog before
     * show, so the eSimOrderResult observer can reach it. The callback asserts that both parts of
     * the order are non-null.
     */
    internal fun showESimOrderDialog() {
        getCachedSubscription()?.id?.let { _ ->
            ESimOrderBottomSheet(requireContext(), getCachedSubscription()!!) { order ->
                viewModel.orderESim(order.first!!, order.second!!)
            }.also { eSimDialog = it }.show()
            logEvent("page_esim_order")
        }
    }

    /**
     * The sheet is stored in simCardDialog for the order observer. A null reason from the sheet
     * sends no order.
     */
    internal fun showSimCardOrderDialog() {
        getCachedSubscription()?.id?.let {
            OrderSimBottomSheet(requireContext(), getCachedSubscription()!!) { reason ->
                reason?.let { viewModel.orderSimCard(it) }
            }.also { simCardDialog = it }.show()
            logEvent("page_sim_order")
        }
    }

    /**
     * The subscription id is captured when the sheet opens, and the order uses it.
     */
    fun invokeSurfSimDialog() {
        getCachedSubscription()?.id?.let { subscriptionId ->
            OrderBottomSheet(requireContext()) { viewModel.orderSurfSim(subscriptionId) }
                .also { surfSimDialog = it }.show()
        }
    }

    /**
     * Only sends the request. The composables learn the outcome through their blockResult
     * parameter, matched on this number.
     */
    private fun requestBlock(msisdn: String) {
        viewModel.blockNumber(msisdn)
    }

    /**
     * The counterpart of requestBlock. Its outcome reaches the composables through unblockResult.
     */
    private fun requestUnblock(msisdn: String) {
        viewModel.unblockNumber(msisdn)
    }

    // region: Connection loading
    private fun loadConnectionDetails() {
        // Without a cached subscription or a connections list, the chain ends here.
        val subscription = getCachedSubscription() ?: return
        val connections = subscription.details?.connections ?: return
        // Past the last connection nothing is requested and the chain ends. The index is reset
        // only when the view is created, so a later sim card result does not start it over.
        if (connectionIndexValue >= connections.size) return
        // Runs in the view lifecycle scope, so a pending step is cancelled when the view is
        // destroyed. Each request waits 100 ms first.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            delay(100)
            // connectionType is set before the request, so SubscriptionScreen files the coming
            // result under the right type.
            connectionType = connections[connectionIndexValue].subscriptionType
            val number = connections[connectionIndexValue].subscriptionNumber
            number?.let { viewModel.loadSimCard(it) }
            // The index moves on whether or not a request was sent.
            connectionIndexValue += 1
            // A connection without a number gets no sim card result that could advance the chain,
            // so the next step is started here. Example with [A, no number, C]: A's result skips
            // the empty entry, C is requested after two 100 ms delays, and C's result reaches
            // index 3 and stops.
            if (number == null) loadConnectionDetails()
        }
    }

    /** A card with an icon, a title and a button; with [showNoBinding] it tells the price without binding. */
    @Composable
    fun renderInfoCard(icon: Int, title: String, subtitle: String, buttonText: String, showNoBinding: Boolean, showEmptyButton: Boolean, onClick: () -> Unit) =
        SubscriptionCardContent(showNoBinding, showEmptyButton, buttonText, onClick, icon, title, subtitle, this)()

    @Composable
    fun renderHeaderText(text: String, color: Color) = MediumTextContent2(text, color)()

    companion object {
        // Returns the fragment's Koin-provided view model to callers that hold only the fragment.
        fun getViewModelValue(fragment: OverviewDetailComposeFragment) = fragment.viewModel
    }
}

/**
 * Top-level entry point for code that holds the fragment but needs to call its internal e-sim
 * dialog method.
 */
internal fun invokeESimDialog(fragment: OverviewDetailComposeFragment) = fragment.showESimOrderDialog()

/**
 * Top-level entry point for code that holds the fragment but needs to call its internal sim card
 * dialog method.
 */
internal fun invokeSimCardDialog(fragment: OverviewDetailComposeFragment) = fragment.showSimCardOrderDialog()
