/*
 * Shows a Compose welcome-perk screen where the user picks one of their mobile subscriptions that
 * has not yet claimed the perk and activates a prize on it. created binds the layout and calls
 * loadSubscriptions before composing; loadSubscriptions fills subscriptionIds from the session
 * minus the cached claimed numbers and asks the view model for the claimed campaigns. PerkContent
 * hands the two view-model states and claimedState to PerkScreen, which branches on the
 * claimed-campaigns load status and, on success, draws ResultContent. The button there calls
 * claimPrize to send the activation, and a delayed coroutine then lets the success view replace
 * the card. Both composables read the fields subscriptionIds and claimedState.
 */
package com.zenvenor.selfservice.ui.v5.home

import android.view.View
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.ui.ButtonComponent
import com.zenvenor.selfservice.ui.ButtonSize
import com.zenvenor.selfservice.ui.ButtonType
import com.zenvenor.selfservice.ui.CampaignCounter
import com.zenvenor.selfservice.ui.ComposeLottieAnimation
import com.zenvenor.selfservice.ui.DropdownMenu
import com.zenvenor.selfservice.ui.Error
import com.zenvenor.selfservice.ui.Loading
import com.zenvenor.selfservice.ui.OuterCard
import com.zenvenor.selfservice.ui.SevenMedium
import com.zenvenor.selfservice.ui.Success
import com.zenvenor.selfservice.ui.ThreeMedium
import com.zenvenor.selfservice.utils.CampaignPrize
import com.zenvenor.selfservice.utils.SubscriptionModel
import com.zenvenor.selfservice.utils.UnlimitedClaimedCampaignResponse
import com.zenvenor.selfservice.utils.getContentfulWelcomePerk
import com.zenvenor.selfservice.R
import cache.CacheStore
import app.campaign2.UnlimitedViewModel
import app.campaign.WelcomePerkQuery
import app.databinding.ComposeBackgroundBinding
import app.theme.AppTheme
import app.theme.AppTheme as ThemeValues
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class WelcomePerkFragment : BaseFragment() {

    /**
     * Koin supplies this view model lazily; its claimed-campaigns and claim states drive what
     * PerkScreen and ResultContent draw.
     */
    private val viewModel by viewModel<UnlimitedViewModel>()

    /**
     * Passed to the dropdown as disabled; it starts false, and onDestroy is its only other
     * assignment.
     */
    private var claimedState = mutableStateOf(false)

    /**
     * Subscription ids that are still eligible, set once in loadSubscriptions; the dropdown index
     * selects from this list, and its entries are sent as the msisdn.
     */
    private var subscriptionIds: List<String?>? = null

    private var binding: ComposeBackgroundBinding? = null

    override fun getLayout() = R.layout.fragment_compose_base

    override fun created(view: View) {
        binding = ComposeBackgroundBinding.bind(boundView)
        // Runs before setContent, so subscriptionIds is already filled and the claimed-numbers load is
        // already sent when the first frame composes.
        loadSubscriptions()
        binding?.composeContainer?.apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, not
            // when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    PerkContent()
                }
            }
        }
    }

    override fun onDestroy() {
        claimedState = mutableStateOf(true)
        super.onDestroy()
    }

    /**
     * Reads the cached CampaignPrize and does nothing if it is absent, or if its campaignId or id
     * is null. With isClaimedApi true it only loads claimed campaigns. With false and a non-empty
     * msisdn it activates the prize. A null isClaimedApi matches neither branch, so nothing is
     * sent.
     */
    private fun claimPrize(
        isClaimedApi: Boolean? = false,
        msisdn: String? = null
    ) {
        val cacheStore = CacheStore.getInstance()
        // The as cast throws ClassCastException if something other than a CampaignPrize is stored
        // under this key.
        val campaignInfo =
            (if (cacheStore.storage().get("unlimitedSurfCampaign") != null)
                cacheStore.storage().get("unlimitedSurfCampaign") as CampaignPrize
            else null) ?: return
        if (isClaimedApi == true) {
            if (campaignInfo.campaignId != null && campaignInfo.id != null) {
                viewModel.loadClaimedCampaign(
                    campaignId = campaignInfo.campaignId
                )
            }
        } else if (isClaimedApi == false && !msisdn.isNullOrEmpty() && campaignInfo.campaignId != null && campaignInfo.id != null) {
            viewModel.activatePrize(
                campaignId = campaignInfo.campaignId,
                prizeId = campaignInfo.id,
                msisdn = msisdn
            )
        }
    }

    @Composable
    private fun PerkContent() {
        PerkScreen(
            status = viewModel.claimedCampaignsState().value,
            data = viewModel.claimCampaignState().value,
            isClaimed = claimedState.value
        )
    }

    @Composable
    private fun PerkScreen(
        status: ApiResponseData<*>,
        data: ApiResponseData<*>,
        isClaimed: Boolean = false
    ) {
        // When perk or one of its fields is null, the ?. calls followed by toString() show the
        // literal text "null" rather than blank text.
        val perk = getContentfulWelcomePerk(appPreferenceUtils)
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
            ) {
                SevenMedium(
                    text = perk?.title.toString(),
                    modifier = Modifier.padding(
                        top = dimensionResource(R.dimen.spacing_64),
                        bottom = dimensionResource(R.dimen.spacing_16),
                        start = dimensionResource(R.dimen.spacing_16)
                    ),
                    textColor = ThemeValues.colors.textPrimary
                )
                ThreeMedium(
                    text = perk?.description.toString(),
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(R.dimen.spacing_16),
                        vertical = 3.dp
                    ),
                    textColor = ThemeValues.colors.textPrimary
                )
                // The switch is on the claimed-campaigns load, not on the claim itself. ERROR and
                // any other status show only the title and description.
                when (status.status) {
                    DataStatus.LOADING -> {
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_24)))
                        Loading(stringResource(R.string.welcome_perk_loading))
                    }

                    DataStatus.SUCCESS -> {
                        // An empty list here means every session subscription is already in the
                        // claimed cache, or the session has none.
                        if (subscriptionIds.isNullOrEmpty()) {
                            Error()
                        } else {
                            // Claim errors are passed down as isError, so a failed activation
                            // replaces the card with the error view.
                            ResultContent(
                                isError = data.status == DataStatus.ERROR,
                                data = data,
                                isClaimed = isClaimed,
                                perk = perk
                            )
                        }
                    }

                    DataStatus.ERROR -> {
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Example: session ids [A, B, C] with cached claimed msisdns [B] gives subscriptionIds [A, C].
     * With no cached list, all three are kept. If the session has no subscription list, the result
     * is null.
     */
    private fun loadSubscriptions() {
        val cacheStore = CacheStore.getInstance()
        // The cached list is cast unchecked to List<UnlimitedClaimedCampaignResponse>; only each
        // element's msisdn is kept for the filter below.
        val availableIds =
            (if (cacheStore.storage().get("listUnlimitedClaimedCampaigns") != null)
                cacheStore.storage().get("listUnlimitedClaimedCampaigns") as List<UnlimitedClaimedCampaignResponse>
            else null)?.let { claimedList ->
                claimedList.map { it.msisdn }
            }
        // Subscription ids are compared directly with the claimed msisdns, so the filter removes
        // only exact string matches.
        subscriptionIds = if (availableIds != null) session.subscriptionList()?.mobileSubscriptions?.listSubscriptions?.filter { !availableIds.contains(it.id) }?.map { it.id } else {
            session.subscriptionList()?.mobileSubscriptions?.listSubscriptions?.map { it.id }
        }
        // With isClaimedApi = true the msisdn is ignored, and only the claimed numbers are loaded.
        claimPrize(isClaimedApi = true, msisdn = null)
    }

    /**
     * Holds per-selection UI state across recompositions: index is the chosen subscription,
     * timerActive hides the button and starts the counter, text1 plays the animation, animate
     * unlocks the success view, and animateJob keeps the pending delay so it can be cancelled.
     */
    @Composable
    private fun ResultContent(
        isError: Boolean,
        data: ApiResponseData<*>,
        isClaimed: Boolean,
        perk: WelcomePerkQuery.EnglishPerkItem?
    ) {
        var text by remember { mutableStateOf(TextFieldValue("")) }
        var text1 by remember { mutableStateOf(false) }
        var index by remember { mutableStateOf(0) }
        var timerActive by remember { mutableStateOf(false) }
        var animate by remember { mutableStateOf(false) }
        var animateJob by remember { mutableStateOf<Job?>(null) }


        // isError takes priority. Otherwise the success view replaces the card only after the
        // delayed animate flag flips and the claim has succeeded.
        if ((animate && data.status == DataStatus.SUCCESS) || isError) {
            if (isError) {
                Spacer(modifier = Modifier.height(80.dp))
                Error()
            } else {
                Spacer(modifier = Modifier.height(80.dp))
                Success(
                    text = stringResource(R.string.welcome_perk_activated)
                )
            }
        } else {
            // The box lets the animation below be centred on top of the card.
            BoxWithConstraints {
                OuterCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.spacing_16))
                        .padding(
                            top = dimensionResource(R.dimen.spacing_36),
                            bottom = dimensionResource(R.dimen.spacing_36)
                        ),
                    backgroundColor = ThemeValues.colors.cardBackground,
                    content = {
                        Column(
                            modifier = Modifier
                                .padding(dimensionResource(R.dimen.spacing_24))
                                .animateContentSize()
                        ) {
                            subscriptionIds?.let { ids ->
                                if (ids.isNotEmpty()) {
                                    // Each id serves as both the shown name and the id. Selecting
                                    // an entry cancels any pending delay and resets the timer,
                                    // animation and success flags, so the button comes back for
                                    // the new subscription.
                                    DropdownMenu(
                                        label = getString(R.string.label_choose_subscription),
                                        items = ids.map { SubscriptionModel(name = it, id = it) },
                                        selectedIndex = index,
                                        disabled = isClaimed,
                                        onItemSelected = { selected: Int ->
                                            animateJob?.cancel()
                                            index = selected
                                            timerActive = false
                                            text1 = false
                                            animate = false
                                        }
                                    )
                                    // endTime is recomputed from the clock on every recomposition.
                                    // If the perk gives no milliseconds, the default is 86,400,000
                                    // ms, which is 24 hours; for example, now = 1,000 with
                                    // 3,600,000 gives 3,601,000.
                                    CampaignCounter(
                                        endTime = System.currentTimeMillis() + (perk?.milliseconds ?: 86400000).toLong(),
                                        isTimerActive = timerActive,
                                        h1Text = perk?.surfTitle.toString(),
                                        bodyText = perk?.surfDescription.toString(),
                                        termsAndConditions = perk?.activateSurfDescription.toString()
                                    )
                                    // Hiding the button while the timer runs stops a second claim
                                    // for the same selection until another subscription is picked.
                                    if (!timerActive) {
                                        Box(
                                            modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_36))
                                        ) {
                                            ButtonComponent(
                                                type = ButtonType.CTA,
                                                size = ButtonSize.Large,
                                                text = stringResource(R.string.welcome_perk_button_title),
                                                onClick = {
                                                    subscriptionIds?.let { currentIds ->
                                                        val msisdn = currentIds[index]
                                                        // List entries are nullable, so a null id at the
                                                        // selected index makes the click do nothing.
                                                        if (msisdn != null) {
                                                            claimPrize(msisdn = msisdn)
                                                            timerActive = true
                                                            text1 = true
                                                            // Let the animation play before showing the success state
                                                            animateJob = lifecycleScope.launch {
                                                                // The job runs in the fragment's lifecycleScope, so
                                                                // it survives recomposition but is cancelled when
                                                                // that lifecycle is destroyed.
                                                                delay(4000)
                                                                // This only lets the success view appear. It is
                                                                // shown only once the claim state is also SUCCESS,
                                                                // so while the claim is still pending the card
                                                                // stays.
                                                                animate = true
                                                            }
                                                        }
                                                    }
                                                }
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                )
                // Drawn after the card, so it overlays it; it plays while text1 is true, from the
                // click until another subscription is selected.
                ComposeLottieAnimation(
                    modifier = Modifier.align(Alignment.Center),
                    isPlaying = text1
                )
            }
        }
    }
}
