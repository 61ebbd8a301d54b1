/*
 * Shows a scrollable Compose screen of top-up offers for the current subscription, hosted in a
 * view-binding container inside a fragment. On creation the fragment asks the view model to load
 * options and observes two LiveData streams: the status stream and the purchase event stream. The
 * composition observes the status stream as state. Once data is present and not loading, it keeps
 * only the cached CMS top-up entries whose service codes the API returned, and renders them as an
 * unlimited section and an extra section. Tapping a card opens a bottom sheet whose confirm
 * callback submits the purchase. The purchase result comes back through the event stream to the
 * sheet held in topupDialog.
 */
package com.zenvenor.selfservice.ui.topup

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cache.CacheStore
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.ui.ClickableCard
import com.zenvenor.selfservice.ui.CampaignCard
import com.zenvenor.selfservice.ui.FiveMedium
import com.zenvenor.selfservice.ui.FourMedium
import com.zenvenor.selfservice.ui.HeaderContent
import com.zenvenor.selfservice.ui.TwoLight
import com.zenvenor.selfservice.ui.TwoMedium
import com.zenvenor.selfservice.utils.BuyTopupResponse
import com.zenvenor.selfservice.utils.TopupOptions
import com.zenvenor.selfservice.utils.TopupOptionsResponse
import com.zenvenor.selfservice.utils.getContentfulAppContent
import app.databinding.ComposeBackgroundBinding
import app.dialog.TopupBottomSheet
import app.campaign.AppContentQuery.Item as CMSAppContentItem
import app.campaign.TopUpContentfulQuery
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.theme.ColorPalette as AppColors
import app.theme.AppTheme
import app.theme.AppTheme as ThemeProvider
import topup.viewmodel.TopupViewModel

/**
 * Binding and dialog state live on the fragment, the view model is injected lazily by Koin, and
 * all screen content is drawn by Compose inside the bound container.
 */
class TopupComposeFragment : BaseFragment() {

    companion object

    private val viewModel: TopupViewModel by viewModel()
    /**
     * Set in created before initCompose reads it; while it is null, initCompose attaches no
     * content.
     */
    private var binding: ComposeBackgroundBinding? = null
    /**
     * Holds the sheet opened by the latest tap, and onBuyResult writes status messages to it.
     * Until the first tap it is null, so results arriving earlier are dropped by the safe calls.
     */
    private var topupDialog: TopupBottomSheet? = null

    /**
     * Order matters: the binding must exist before initCompose looks up composeContainer. Calling
     * observeViewModel first starts the load before the first frame is composed.
     */
    override fun created(view: View) {
        binding = ComposeBackgroundBinding.bind(boundView)
        observeViewModel()
        initCompose()
    }

    /**
     * Layout resource whose inflated root is bound to ComposeBackgroundBinding in created.
     */
    override fun getLayout() = R.layout.fragment_compose_base

    private fun initCompose() {
        binding?.composeContainer?.apply {
            // Ties disposal of the composition to the destruction of the view tree's lifecycle
            // owner, so it ends with the fragment's view rather than on window detach.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ThemeProvider {
                    // observeAsState yields null until the first emission, and renderContent
                    // treats null as loading and shows the spinner.
                    val statusData = viewModel.topupStatus.observeAsState().value
                    renderContent(statusData)
                }
            }
        }
    }

    /**
     * Draws one 70dp clickable card per option, with the title and description on the left and the
     * price on the right; campaign fields decide which texts are struck through. For example, an
     * option with campaign true, campaignSurf "20 GB", campaignPrice "99" and a campaignShortText
     * shows the struck title beside "20 GB", and the short text above the struck price beside
     * "99".
     */
    @Composable
    private fun renderOptions(mutableList: MutableList<TopupOptions>, isDisplayUnlimited: Boolean? = false) {
        Column(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.spacing_16)),
            verticalArrangement =  Arrangement.spacedBy(dimensionResource(R.dimen.spacing_16)),
            horizontalAlignment = Alignment.Start,
            ) {
            // Each card's click lambda captures its own option, so the sheet opens for the tapped
            // offer.
            mutableList.forEach { topupOption ->
                ClickableCard(onClick = {
                    showBuyDialog(topupOption)
                }, backgroundColor = AppTheme.colors.surfaceVariant) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(70.dp)
                            .padding(horizontal = dimensionResource(R.dimen.spacing_16), vertical = dimensionResource(R.dimen.spacing_6)),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // The struck title is used only when campaign is exactly true and
                                // campaignSurf is non-empty; a null or false campaign, or an empty
                                // surf text, falls through to the plain title.
                                if (topupOption.campaign == true && topupOption.campaignSurf.isNullOrEmpty().not()) {
                                    Row(
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        FourMedium(
                                            topupOption.title.toString(), modifier = Modifier
                                                .padding(end = dimensionResource(R.dimen.spacing_6))
                                                .drawWithContent {
                                                    // Content is drawn first so the line lies over the
                                                    // text; it runs from the top-right to the
                                                    // bottom-left corner of the measured text bounds.
                                                    drawContent()
                                                    // diagonal strike-through across the regular title
                                                    drawLine(
                                                        color = AppColors.primary,
                                                        Offset(size.width, 0f),
                                                        Offset(0f, size.height),
                                                        strokeWidth = 2.dp.toPx()
                                                    )
                                                }
                                        )
                                        FourMedium(
                                            topupOption.campaignSurf.toString(), modifier = Modifier
                                                .padding(0.dp)
                                        )
                                    }
                                } else {
                                    FourMedium(
                                        topupOption.title.toString(), modifier = Modifier
                                            .padding(0.dp)
                                    )
                                }
                                TwoLight(
                                    topupOption.topUpDescription.toString(), modifier = Modifier
                                        .padding(top = dimensionResource(R.dimen.spacing_6))
                                )
                            }
                        }
                        // Three outcomes on the price side: campaign with a price and short text
                        // gives the struck layout; campaign with a price but no short text shows
                        // only the regular price; anything else also shows the regular price.
                        if (topupOption.campaign == true && topupOption.campaignPrice.isNullOrEmpty().not()) {
                            if (topupOption.campaignShortText.isNullOrEmpty().not()) {
                                Column(
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // The full-width Box lets align(CenterEnd) push the short text
                                    // to the card's right edge, so it lines up with the price row
                                    // below it.
                                    Box(
                                        modifier = Modifier.fillMaxWidth()
                                    ) {
                                        TwoMedium(
                                            topupOption.campaignShortText.toString(),
                                            modifier = Modifier
                                                .padding(0.dp)
                                                .align(Alignment.CenterEnd),
                                            textColor = AppTheme.colors.accent
                                        )
                                    }
                                    Box(
                                        modifier = Modifier.fillMaxWidth()
                                    ) {
                                        Row(
                                            modifier = Modifier
                                                .padding(top = dimensionResource(R.dimen.spacing_6))
                                                .align(Alignment.CenterEnd),
                                            verticalAlignment = Alignment.CenterVertically,
                                        ) {
                                            TwoMedium(
                                                topupOption.price.toString(), modifier = Modifier
                                                    .padding(end = dimensionResource(R.dimen.spacing_6))
                                                    .drawWithContent {
                                                        drawContent()
                                                        // diagonal strike-through across the regular price
                                                        drawLine(
                                                            color = AppColors.primary,
                                                            Offset(size.width, 0f),
                                                            Offset(0f, size.height),
                                                            strokeWidth = 2.dp.toPx()
                                                        )
                                                    },
                                            )
                                            TwoMedium(
                                                topupOption.campaignPrice.toString(), modifier = Modifier
                                                    .padding(0.dp)
                                            )
                                        }
                                    }
                                }
                            } else {
                                // Without short text the campaign price is not shown at all; the
                                // regular price is drawn plain at the larger size.
                                FourMedium(
                                    topupOption.price.toString(), modifier = Modifier
                                        .padding(0.dp)
                                )
                            }
                        } else {
                            FourMedium(
                                topupOption.price.toString(), modifier = Modifier
                                    .padding(0.dp)
                            )
                        }
                    }
                }
            }
        }
    }
    /**
     * The header texts come from the CMS item keyed "BuyMoreSurf", each field falling back to its
     * string resource on its own. The body appears only when data is non-null and not LOADING, and
     * the spinner is shown otherwise. An ERROR status also reaches the body branch; with no option
     * list, serviceCodes is null, both lists stay empty and only the trailing spacer is drawn.
     */
    @Composable
    private fun renderContent(data: ApiResponseData<*>?) {
        val cmsAppContent: CMSAppContentItem? = getContentfulAppContent("BuyMoreSurf", appPreferenceUtils)
        // A plain local, reset to false on every recomposition; the two building loops below set
        // it and the campaign card check reads it afterwards.
        var campaignFlag = false
        Column(
            modifier = Modifier
                .background(AppTheme.colors.background)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            HeaderContent(
                cmsAppContent?.header() ?: stringResource(id = R.string.topup_heading),
                cmsAppContent?.description() ?: stringResource(id = R.string.topup_description),
                cmsAppContent?.bullet1() ?: stringResource(id = R.string.topup_bullet_one),
                cmsAppContent?.bullet2() ?: stringResource(id = R.string.topup_bullet_two),
                "Anpassa"
            )
            if (data != null && data.status != DataStatus.LOADING) {
                // CMS top-up content is read from the shared cache rather than fetched here; when
                // the entry is absent both filtered collections become null and no offers are
                // listed.
                val topUpContent: TopUpContentfulQuery.Data2? = CacheStore.get().store["cache_contentful_top_up_content"] as TopUpContentfulQuery.Data2?
                val topupOptionsList: List<TopupOptions>? = (data.data as TopupOptionsResponse?)?.topupOptionList
                // API codes decide which offers appear, while CMS entries supply all display text;
                // the API contributes only serviceCodeType.
                val serviceCodes = topupOptionsList?.map { it.serviceCodeID }
                // Filtering example: API codes [A, B] and CMS unlimited items [A, C] keep only A.
                // The order shown follows the CMS collection, not the API list.
                val surfTopUpsUnlimited = if (!serviceCodes.isNullOrEmpty() && topUpContent != null)
                    topUpContent.buyTopUp()?.unlTopUpsCollection()?.items()
                        ?.filter { item -> serviceCodes.contains(item.fragments().surfTopUps()?.serviceCodeId()) }
                else null
                val surfTopUpsExtra = if (!serviceCodes.isNullOrEmpty() && topUpContent != null)
                    topUpContent.buyTopUp()?.topUpsCollection()?.items()
                        ?.filter { item -> serviceCodes.contains(item.fragments().surfTopUps()?.serviceCodeId()) }
                else null

                // Each matched CMS entry is copied into a TopupOptions. price is required: a
                // matched entry with a null price throws on !! and aborts the composition.
                val listOfTopupOptionsUnl: MutableList<TopupOptions> = arrayListOf()
                surfTopUpsUnlimited?.forEach {
                    it.fragments().surfTopUps()?.apply {
                        if (campaign() == true){
                            campaignFlag = true
                        }
                        listOfTopupOptionsUnl.add(
                            TopupOptions(
                                title = title(),
                                serviceCodeID = serviceCodeId(),
                                topUpDescription = topUpDescription(),
                                serviceCodeType = topupOptionsList?.firstOrNull { option -> option.serviceCodeID == serviceCodeId() }?.serviceCodeType,
                                price = price()!!.toString(),
                                campaign = campaign(),
                                campaignSurf = campaignSurf(),
                                campaignPrice = campaignPrice(),
                                campaignShortText = campaignShortText(),
                                )
                        )
                    }
                }
                // Same mapping as the unlimited list, applied to the regular top-up collection.
                val listOfTopupOptionsExtra: MutableList<TopupOptions> = arrayListOf()
                surfTopUpsExtra?.forEach {
                    it.fragments().surfTopUps()?.apply {
                        if (campaign() == true){
                            campaignFlag = true
                        }
                        listOfTopupOptionsExtra.add(
                            TopupOptions(
                                title = title(),
                                serviceCodeID = serviceCodeId(),
                                topUpDescription = topUpDescription(),
                                serviceCodeType = topupOptionsList?.firstOrNull { option -> option.serviceCodeID == serviceCodeId() }?.serviceCodeType,
                                price = price()!!.toString(),
                                campaign = campaign(),
                                campaignSurf = campaignSurf(),
                                campaignPrice = campaignPrice(),
                                campaignShortText = campaignShortText(),
                            )
                        )
                    }
                }
                // The campaign card needs both conditions: at least one matched entry in either
                // list flagged as a campaign, and a non-empty campaign title in CMS. The
                // description may be empty.
                if (campaignFlag){
                    if (topUpContent?.buyTopUp()?.campaignTitle().isNullOrEmpty().not()){
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_24)))
                        CampaignCard(title = topUpContent?.buyTopUp()?.campaignTitle().orEmpty(), description = topUpContent?.buyTopUp()?.campaignDescription().orEmpty())
                    }
                }
                // Each section, header and cards together, is omitted entirely when no CMS entry
                // matched.
                if (listOfTopupOptionsUnl.isEmpty().not()) {
                        FiveMedium(
                            stringResource(R.string.topup_header_buy_unlimited),
                            modifier = Modifier.padding(
                                start = dimensionResource(R.dimen.spacing_16),
                                top = dimensionResource(R.dimen.spacing_24),
                                bottom = dimensionResource(R.dimen.spacing_16)
                            )
                        )
                        // The second argument passes true here and false for the extra section
                        // below; neither value changes how renderOptions draws the cards.
                        renderOptions(listOfTopupOptionsUnl, true)
                }


                if (listOfTopupOptionsExtra.isEmpty().not()) {
                        FiveMedium(
                            stringResource(R.string.topup_header_buy_extra),
                            modifier = Modifier.padding(
                                start = dimensionResource(R.dimen.spacing_16),
                                top = dimensionResource(R.dimen.spacing_16),
                                bottom = dimensionResource(R.dimen.spacing_16)
                            )
                        )
                        renderOptions(listOfTopupOptionsExtra, false)


                }
                // Bottom spacing so the last card is not flush with the end of the scroll area.
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_24)))
            } else {
                // Centered within the scrolling column and pushed down by the vertical spacing,
                // while status is null or LOADING.
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(R.dimen.verticalSpacing_48)
                        )
                        .align(Alignment.CenterHorizontally)
                        .size(48.dp),
                    color = AppColors.primary
                )
            }
        }
    }

    /**
     * Without a cached subscription id, this call starts no load, and the composition keeps
     * showing the spinner until something emits. Both observers are bound to viewLifecycleOwner,
     * so they stop when the view is destroyed.
     */
    private fun observeViewModel() {
        if (cachedSubscription?.id != null) {
            viewModel.loadTopupOptions(cachedSubscription.id)
        }
        viewModel.topupStatus.observe(viewLifecycleOwner, ::onOptionsLoaded)
        viewModel.event.observe(viewLifecycleOwner, ::onBuyResult)
    }

    /**
     * This observer does no rendering; the composition renders from the same stream. It only
     * routes ERROR to handleException, and other statuses are ignored.
     */
    private fun onOptionsLoaded(data: ApiResponseData<*>) {
        when (data.status) {
            DataStatus.SUCCESS -> {
                // The cast result is not used further.
                val response = data.data as TopupOptionsResponse?
            }

            DataStatus.ERROR -> {

                handleException(data.error)
            }

            else -> {}
        }
    }

    /**
     * Purchase results from submitTopup arrive here through the view model's event stream. On
     * SUCCESS, a true or false success flag is passed to the open sheet together with
     * statusMessage; a null response or null flag shows nothing.
     */
    private fun onBuyResult(data: ApiResponseData<*>) {
        when (data.status) {
            DataStatus.SUCCESS -> {
                val response = data.data as BuyTopupResponse?
                response?.let {
                    it.success?.let { flag ->
                        if (flag) {
                            topupDialog?.showStatusMessage(
                                true,
                                response.statusMessage
                            )
                        } else {
                            topupDialog?.showStatusMessage(
                                false,
                                response.statusMessage
                            )
                        }
                    }
                }
            }

            DataStatus.ERROR -> {
                // On ERROR the sheet gets a failure state with no message, and the error is then
                // passed to handleException.
                topupDialog?.showStatusMessage(false)
                handleException(data.error)
            }

            else -> {}
        }
    }

    /**
     * A new sheet is created on every tap and replaces the reference in topupDialog, so later
     * purchase results go to the newest sheet.
     */
    private fun showBuyDialog(topupOptions: TopupOptions) {
        topupDialog = TopupBottomSheet(
            requireContext(),
            topupOptions,
        ) {
            // The sheet's callback supplies a pair whose two values are cast to String before
            // submitting; a value of any other type makes the cast throw.
            viewModel.submitTopup(it.first as String , it.second as String)
        }

        topupDialog?.show()
    }
}
