/*
 * Shows a campaign screen where the user picks one of their not-yet-claimed mobile subscriptions
 * and claims a free-surf prize for it. On creation the fragment reads the cached claim list to
 * work out which subscription ids are still unclaimed, then asks the view model for
 * claimed-campaign data before any Compose content is set. The composed screen observes two
 * view-model states: the claimed-campaign load decides between loading, card and error, and the
 * claim request decides whether the card gives way to an error or a success message. Local Compose
 * state drives the pick, claim and reveal sequence, and a lifecycle-scoped delay moves it to the
 * result view.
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
import androidx.compose.runtime.MutableState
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
import cache.CacheStore
import com.zenvenor.selfservice.R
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
import com.zenvenor.selfservice.utils.getContentfulCampaignFreeSurf
import app.campaign.CampaignFreeSurfContentfulQuery.Item
import app.databinding.ComposeBackgroundBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.theme.AppTheme
import app.theme.AppTheme as AppThemeValues
import app.campaign2.UnlimitedViewModel

class CampaignFreeSurfFragment : BaseFragment() {

    private val viewModel: UnlimitedViewModel by viewModel()
    override fun getLayout() = R.layout.fragment_compose_base

    /**
     * Filled once by loadSubscriptions and only read afterwards; null or empty means the screen
     * shows an error instead of the card once loading succeeds.
     */
    private var unclaimedSubscriptionIds: List<String?>? = null

    /**
     * Cleared in onDestroyView so the fragment holds no view reference after the view is gone.
     */
    private var binding: ComposeBackgroundBinding? = null

    override fun created(view: View) {
        binding = ComposeBackgroundBinding.bind(boundView)
        // Runs before setContent, so unclaimedSubscriptionIds is already filled and the
        // claimed-campaign request already started when the first frame reads the view-model
        // states.
        loadSubscriptions()
        binding?.composeContainer?.apply {
            // Ties disposal of the composition to the view lifecycle rather than to the fragment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme {
                    renderContent()
                }
            }
        }
    }

    /**
     * Passed through renderScreen to drawCampaignCard, where it disables the subscription
     * dropdown.
     */
    private var destroyedState: MutableState<Boolean> = mutableStateOf(false)

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Assigns a new state object holding true instead of changing the value of the existing
        // one.
        destroyedState = mutableStateOf(true)
        super.onDestroy()
    }

    /**
     * Sends one of two view-model requests using the prize cached under "unlimitedSurfCampaign".
     * With isClaimedApi true it loads the claimed campaign; with false and a non-empty msisdn it
     * submits a claim for that number. A null isClaimedApi, a missing cached prize, a missing
     * campaignId or id, or an empty msisdn in claim mode makes no request at all.
     */
    private fun claimCampaignPrize(isClaimedApi: Boolean? = false, msisdn: String? = null) {
        val cacheStore = CacheStore.getInstance()
        var campaignPrize: CampaignPrize? = null
        // The cached value is cast to CampaignPrize, so a different type stored under this key
        // would throw here.
        if (cacheStore.memory().get("unlimitedSurfCampaign") != null) campaignPrize =
            cacheStore.memory().get("unlimitedSurfCampaign") as CampaignPrize?
        if (campaignPrize != null) {
            if (isClaimedApi == true) {
                if (campaignPrize.campaignId == null || campaignPrize.id == null) {
                    return
                }
                // Only the campaign id is needed for the lookup, but the prize id is still
                // required above before this is called.
                viewModel.loadClaimedCampaign(campaignPrize.campaignId)
            } else if (isClaimedApi == false && !msisdn.isNullOrEmpty()) {
                if (campaignPrize.campaignId == null || campaignPrize.id == null) {
                    return
                }
                viewModel.claimCampaign(
                    campaignPrize.campaignId,
                    campaignPrize.id,
                    msisdn = msisdn
                )
            }
        }
    }

    /**
     * Reading the view-model states and destroyedState here makes the screen recompose whenever
     * either request changes status.
     */
    @Composable
    private fun renderContent() {
        renderScreen(
            viewModel.claimedCampaignsState().value,
            viewModel.claimCampaignState().value,
            destroyedState.value
        )
    }

    @Composable
    private fun renderScreen(
        content: ApiResponseData<*>,
        claimResult: ApiResponseData<*>,
        destroyedState: Boolean = false
    ) {
        // The title and description below come from this content and are drawn in every status; a
        // missing field is shown as the text "null" because of toString.
        val campaignContent = getContentfulCampaignFreeSurf(appPreferenceUtils)
        Box(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                SevenMedium(
                    campaignContent?.title.toString(),
                    Modifier.padding(
                        start = dimensionResource(R.dimen.spacing_16),
                        top = dimensionResource(R.dimen.spacing_64),
                        bottom = dimensionResource(R.dimen.spacing_16)
                    ),
                    AppThemeValues.colors.text
                )
                ThreeMedium(
                    campaignContent?.description.toString(),
                    Modifier.padding(
                        horizontal = dimensionResource(R.dimen.spacing_16),
                        vertical = 3.dp
                    ),
                    AppThemeValues.colors.text
                )
                when (content.status) {
                    // While the claimed-campaign load is running only a spacer and a loading
                    // message follow the header.
                    DataStatus.LOADING -> {
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_24)))
                        Loading(stringResource(R.string.welcome_perk_loading))
                    }
                    DataStatus.SUCCESS -> {
                        // Even a successful load shows the error view when every subscription is
                        // already claimed or none could be read.
                        if (unclaimedSubscriptionIds.isNullOrEmpty()) {
                            Error()
                        } else {
                            // The claim request's status splits into two flags: ERROR marks the
                            // user as not eligible, SUCCESS as claimed; LOADING or any other
                            // status leaves both false.
                            drawCampaignCard(
                                notEligible = claimResult.status == DataStatus.ERROR,
                                claimed = claimResult.status == DataStatus.SUCCESS,
                                content = content,
                                destroyedState = destroyedState,
                                duration = campaignContent?.milliseconds,
                                daysLabel = stringResource(R.string.unl_counter_days),
                                hoursLabel = stringResource(R.string.unl_counter_hours),
                                minutesLabel = stringResource(R.string.unl_counter_minutes),
                                contentfulCampaignFreeSurf = campaignContent
                            )
                        }
                    }
                    // A failed claimed-campaign load leaves just the title and description on
                    // screen.
                    DataStatus.ERROR -> {}
                    else -> {}
                }
            }
        }
    }

    @Composable
    private fun drawCampaignCard(
        notEligible: Boolean = false,
        claimed: Boolean = false,
        content: ApiResponseData<*>,
        destroyedState: Boolean,
        duration: String? = null,
        daysLabel: String? = null,
        hoursLabel: String? = null,
        minutesLabel: String? = null,
        contentfulCampaignFreeSurf: Item?
    ) {
        // Local UI state for one pass through the claim flow; remember keeps it across
        // recompositions, and the dropdown callback resets the flow flags.
        var hiddenState by remember {
            mutableStateOf(TextFieldValue(""))
        }
        var selectedIndex by remember { mutableStateOf(0) }
        var prizeSelected by remember { mutableStateOf(false) }
        var revealed by remember { mutableStateOf(false) }
        var claimCompleted by remember { mutableStateOf(false) }
        // Holds the delayed switch to the success view so a new dropdown choice can cancel it
        // before it fires.
        var claimJob by remember { mutableStateOf<Job?>(null) }
        // The card stays visible until both the local delay has run out and the claim request has
        // succeeded. For example, if the claim succeeds after one second, the card stays for four
        // seconds and then swaps to success; if it is still pending after four seconds, the card
        // stays until it succeeds. An ERROR result skips the card right away.
        if (!(claimCompleted && claimed) && !notEligible) {
            // The box lets the Lottie animation below be centred over the card.
            BoxWithConstraints {
                OuterCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.spacing_16))
                        .padding(
                            top = dimensionResource(R.dimen.spacing_36),
                            bottom = dimensionResource(R.dimen.spacing_36)
                        ),
                    backgroundColor = AppThemeValues.colors.cardBackground
                ) {
                    Column(
                        modifier = Modifier
                            .padding(dimensionResource(R.dimen.spacing_24))
                            .animateContentSize()
                    ) {
                        unclaimedSubscriptionIds?.let { ids ->
                            if (ids.isNotEmpty()) {
                                val label = getString(R.string.label_choose_subscription)
                                DropdownMenu(
                                    label = label,
                                    items = ids.map { SubscriptionModel(it, it) },
                                    selectedIndex = selectedIndex,
                                    disabled = destroyedState,
                                    onItemSelected = {
                                        claimJob?.cancel()
                                        selectedIndex = it
                                        prizeSelected = false
                                        revealed = false
                                        claimCompleted = false
                                    }
                                )
                                // The duration is parsed as a count of milliseconds; "86400000",
                                // for example, puts the counter's end one day after the current
                                // time.
                                if (!duration.isNullOrEmpty()) {
                                    // The end time is computed from the clock on each
                                    // recomposition, and the counter runs only after a prize has
                                    // been picked.
                                    CampaignCounter(
                                        endTime = System.currentTimeMillis() + duration.toLong(),
                                        isTimerActive = prizeSelected,
                                        daysLabel = daysLabel.toString(),
                                        hoursLabel = hoursLabel.toString(),
                                        minutesLabel = minutesLabel.toString()
                                    )
                                }
                                // The claim button disappears after one press until another
                                // subscription is chosen.
                                if (!prizeSelected) {
                                    Box(
                                        modifier = Modifier.padding(
                                            top = dimensionResource(R.dimen.spacing_36)
                                        )
                                    ) {
                                        ButtonComponent(
                                            ButtonType.CTA,
                                            ButtonSize.Large,
                                            text = stringResource(R.string.welcome_perk_button_title),
                                            onClick = {
                                                unclaimedSubscriptionIds?.let { list ->
                                                    val msisdn = list[selectedIndex]
                                                    // A null id in the list means the press does
                                                    // nothing: no request, no animation and no delay.
                                                    if (msisdn != null) {
                                                        // Uses the default isClaimedApi of false, so this
                                                        // sends the claim request rather than the lookup.
                                                        claimCampaignPrize(msisdn = msisdn)
                                                        prizeSelected = true
                                                        // Starts the centred animation.
                                                        revealed = true
                                                        // Switch to the success view after four seconds, once the claim succeeded
                                                        claimJob = lifecycleScope.launch {
                                                            // Launched in the fragment's lifecycleScope, so the
                                                            // delay is cancelled along with that scope.
                                                            delay(4000L)
                                                            claimCompleted = true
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
                // Drawn after the card, so it sits on top of it.
                ComposeLottieAnimation(
                    modifier = Modifier.align(Alignment.Center),
                    isPlaying = revealed
                )
            }
        } else {
            // Both branches keep the same 80 dp gap above the result view.
            if (notEligible) {
                Spacer(modifier = Modifier.height(80.dp))
                Error()
            } else {
                Spacer(modifier = Modifier.height(80.dp))
                Success(contentfulCampaignFreeSurf?.successMessage.toString())
            }
        }
    }

    /**
     * Builds the ids to offer from the session's mobile subscriptions. Any id that matches an
     * msisdn in the cached claim list is left out. For example, subscriptions A, B and C with a
     * cached claim for B give A and C. It then starts the claimed-campaign lookup.
     */
    private fun loadSubscriptions() {
        val cacheStore = CacheStore.getInstance()
        val list: List<UnlimitedClaimedCampaignResponse>? =
            if (cacheStore.memory().get("listUnlimitedClaimedCampaigns") != null)
                // The cached value is cast without checking its element type.
                cacheStore.memory().get("listUnlimitedClaimedCampaigns") as List<UnlimitedClaimedCampaignResponse>
            else null
        val setClaimed: List<String?>? = list
            ?.map { it.msisdn }
        // Without a cached claim list every mobile subscription is offered
        unclaimedSubscriptionIds = if (setClaimed != null) {
            // An id matches only if it equals a claimed msisdn exactly, so a claimed number
            // written in a different format still counts as unclaimed.
            session.subscriptionList()?.mobileSubscriptions?.listSubscriptions?.filter {
                it.id !in setClaimed
            }?.map { it.id }
        } else {
            // Without a cached claim list, every mobile subscription is offered.
            session.subscriptionList()?.mobileSubscriptions?.listSubscriptions?.map { it.id }
        }
        // Starts the load that renderScreen watches through claimedCampaignsState.
        claimCampaignPrize(isClaimedApi = true)
    }
}
