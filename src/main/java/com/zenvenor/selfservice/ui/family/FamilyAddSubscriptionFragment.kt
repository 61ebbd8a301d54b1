/*
 * Builds a Compose screen inside a fragment for adding one or two family connections to an
 * existing plan and passing that choice on to checkout. created binds the view and installs the
 * composition, which runs renderFamilyContent. That function reads the plan details from the view
 * cache under "cache_family_custom_object" and passes them to renderPlanInfo,
 * renderSubscriptionCard and renderAddSubscriptionContent. One remembered flag, pendingRemove,
 * switches between two states: one connection with a dashed "add" card, or two connections with a
 * "Ta bort" link. The same flag doubles the price shown and is written into the session object
 * before navigation.
 */
package com.zenvenor.selfservice.ui.family

import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.ui.ButtonComponent
import com.zenvenor.selfservice.ui.ButtonSize
import com.zenvenor.selfservice.ui.ButtonType
import com.zenvenor.selfservice.ui.FourMedium
import com.zenvenor.selfservice.ui.HeaderContent
import com.zenvenor.selfservice.ui.ImageTextAndMeta
import com.zenvenor.selfservice.ui.SevenXtrabold
import com.zenvenor.selfservice.ui.ThreeMedium
import com.zenvenor.selfservice.ui.TwoLight
import com.zenvenor.selfservice.ui.dashedBorder
import com.zenvenor.selfservice.utils.FamilyCustomerInformation
import com.zenvenor.selfservice.utils.Formatting
import com.zenvenor.selfservice.utils.Subscriptions
import com.zenvenor.selfservice.utils.addToSession
import com.zenvenor.selfservice.utils.navigateToFragment
import com.zenvenor.selfservice.utils.navigateToPreviousFragment
import app.databinding.ComposeBackgroundBinding
import cache.CacheStore as ViewCache
import app.theme.AppTheme
import app.theme.Typefaces as AppTypography
import app.theme.ColorPalette
import app.theme.AppTheme as SelfServiceTheme

/**
 * Hosts the screen; every visible element is composed into composeContainer of the bound layout.
 */
class FamilyAddSubscriptionFragment : BaseFragment() {
    /**
     * Assigned in created before initComposeContent runs; any earlier read throws because the
     * property is lateinit.
     */
    private lateinit var _binding: ComposeBackgroundBinding

    private fun initComposeContent() {
        _binding.composeContainer.apply {
            // Keeps the composition until the view tree's lifecycle is destroyed, so it is
            // disposed with the fragment's view rather than when the view is detached from a
            // window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme {
                    renderFamilyContent(cachedSubscription)
                }
            }
        }
    }

    override fun created(view: View) {
        // Must come before initComposeContent, which reaches composeContainer through _binding.
        _binding = ComposeBackgroundBinding.bind(boundView)
        initComposeContent()
    }

    /**
     * Shows the monthly total and the checkout button. The total is fixedFeeIncVat, doubled when
     * isPendingRemove is true: a fee of 199 shows 199 for one connection and 398 for two.
     */
    @Composable
    fun renderAddSubscriptionContent(
        isPendingRemove: Boolean,
        planDetails: FamilyCustomerInformation,
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .background(Color(0xFFCFEDED), RoundedCornerShape(8.dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The !! throws a NullPointerException when the cached plan has no fee; the
                    // caller only checks that planDetails itself is non-null.
                    val price = planDetails.fixedFeeIncVat!!
                    SevenXtrabold(
                        text = (if (isPendingRemove) price * 2 else price).toString(),
                        Modifier,
                        textColor = SelfServiceTheme.colors.textPrimary,
                    )
                    FourMedium(
                        text = "kr/mån",
                        Modifier
                            .align(Alignment.Bottom)
                            .padding(start = dimensionResource(R.dimen.spacing_6), bottom = 5.dp),
                        textColor = SelfServiceTheme.colors.textPrimary
                    )
                }
            }
            // On click, stores a new FamilyCustomerInformation in the session under the same key
            // renderFamilyContent reads. It copies the plan fields, fixes binding to "Ingen
            // bindningstid" and sets addMultipleSubs from the flag. It also sets totalPrice with
            // the same doubling rule as the displayed price, so checkout gets the figure shown,
            // for example 398 for two connections at 199. It then navigates to checkout step one.
            ButtonComponent(ButtonType.CTA, ButtonSize.Medium,
                text = "Till kassa",
                onClick = {
                    addToSession(
                        "cache_family_custom_object",
                        FamilyCustomerInformation(
                            isSurfSim = planDetails.isSurfSim,
                            msisdn = planDetails.msisdn,
                            subscriptionTypeCode = planDetails.subscriptionTypeCode,
                            subscriptionName = planDetails.subscriptionName,
                            binding = "Ingen bindningstid",
                            planDisplayName = planDetails.planDisplayName,
                            fixedFeeIncVat = planDetails.fixedFeeIncVat,
                            connectionsLeft = planDetails.connectionsLeft,
                            addMultipleSubs = isPendingRemove,
                            totalPrice = if(isPendingRemove) planDetails.fixedFeeIncVat!!.times(2) else planDetails.fixedFeeIncVat!!
                        )
                    )
                    navigateToFragment(
                        R.id.action_familyAddSubscriptionFragment_to_familyCheckoutStepOne
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.spacing_8)))
        }
    }

    /**
     * Builds the whole screen from the cached plan details. When nothing is cached under the key,
     * planDetails is null. The screen then shows only the header, the headings and the info text,
     * with no plan cards and no checkout block.
     */
    @Composable
    fun renderFamilyContent(subscriptions: Subscriptions?) {
        // Becomes true when the dashed add card is tapped, which means a second connection is
        // shown; tapping "Ta bort" sets it back to false. It is kept with remember, so it starts
        // as false again whenever this composable leaves the composition and is composed anew.
        var pendingRemove by remember { mutableStateOf(false) }
        val isPendingRemove = remember { mutableStateOf(false) }

        Column(
            Modifier
                .background(SelfServiceTheme.colors.background)
                .verticalScroll(rememberScrollState())
        ) {
            val viewCache = ViewCache.get()
            // The lookup runs on every recomposition. The cast throws ClassCastException if a
            // value of another type is stored under the key.
            val planDetails = if (viewCache.cache.get("cache_family_custom_object") != null)
                viewCache.cache.get("cache_family_custom_object") as FamilyCustomerInformation
            else null
            val spacing24 = dimensionResource(R.dimen.spacing_24)

            // The back icon pops to the previous fragment; the empty second argument is passed as
            // given.
            HeaderContent(
                header = "Lägg till familjeanslutning",
                "",
                buttonText = "Anpassa",
                showBackIcon = true,
                onBackIconClick = { navigateToPreviousFragment() }
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_24)))
            Column(Modifier.padding(spacing24)) {
                FourMedium(
                    text = "Välj antal familjeanslutningar",
                    Modifier.padding(bottom = 8.dp)
                )
                ThreeMedium(
                    "Familjeanslutning",
                    Modifier.padding(bottom = 8.dp),
                )

                // Card for the first connection; renderPlanInfo itself draws nothing when the
                // display name is empty or the fee is zero.
                if(planDetails != null) {
                    renderPlanInfo(
                        planDetails = planDetails
                    )
                }

                if (!pendingRemove) {
                    // The add card appears only when connectionsLeft is above 1. With 2 left it is
                    // shown; with 1 left, or a null count, no second connection is offered.
                    planDetails?.connectionsLeft?.let {
                        if (it>1) {
                            ThreeMedium(
                                "Familjeanslutning",
                                Modifier.padding(top = 16.dp, bottom = 8.dp),
                            )
                            // Tapping the card flips pendingRemove, which recomposes this branch
                            // into the two-connection layout and doubles the checkout price.
                            renderSubscriptionCard(planDetails = planDetails, onClick = { pendingRemove = true } )
                        }
                    }
                } else {
                    // With a second connection chosen, the heading row gets an underlined "Ta
                    // bort" link; it clears pendingRemove and brings the add card back.
                    Row(Modifier.padding(top = 16.dp, bottom = 8.dp)) {
                        ThreeMedium(
                            "Familjeanslutning",
                            Modifier.weight(1f),
                        )
                        ThreeMedium(
                            "Ta bort",
                            style = AppTypography.body.copy(textDecoration = TextDecoration.Underline),
                            modifier = Modifier
                                .clickable { pendingRemove = false },
                        )
                    }
                    if(planDetails != null) {
                        // The second connection repeats the same plan card, because both
                        // connections use the same plan details.
                        renderPlanInfo(
                            planDetails = planDetails
                        )
                    }
                }
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_24)))
                // Static hint about adding connections; it does not depend on planDetails or on
                // the flag.
                ImageTextAndMeta(
                    icon = R.drawable.ic_info_new,
                    title = "Är ni fler i familjen?",
                    description = "Du kan lägga till två familjeanslutningar i taget. Du kan totalt ha 4 st anslutningar (Nordtel familj och Surfsim).",
                    verticalPadding = 0.dp,
                    showIcon = true,
                )
            }
            Column(modifier = Modifier.padding(dimensionResource(R.dimen.spacing_24))) {
                planDetails?.let {
                    // Receives pendingRemove, so the total shown and the stored totalPrice follow
                    // the number of connection cards above.
                    renderAddSubscriptionContent(pendingRemove, planDetails)
                }
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_24)))
        }
    }

    /**
     * Dashed, clickable card that offers another connection and shows its monthly price. A click
     * anywhere on the box is forwarded to onClick.
     */
    @Composable
    fun renderSubscriptionCard(
        modifier: Modifier = Modifier,
        planDetails: FamilyCustomerInformation,
        onClick: () -> Unit,
    ) {
        val price = planDetails.fixedFeeIncVat
        // A fee of exactly 0 hides the whole card. A null fee still shows the card, with empty
        // price text.
        if(price == null || price != 0L) {
            // The dashed border is drawn in the border color with 12.dp rounded corners and square
            // stroke caps, and padding is applied inside it.
            Box(
                modifier = Modifier
                    .clickable { onClick.invoke() }
                    .dashedBorder(
                        ColorPalette.border,
                        RoundedCornerShape(12.dp),
                        4.dp,
                        6.dp,
                        7.dp,
                        StrokeCap.Square
                    )
                    .padding(8.dp)
                    .fillMaxWidth()) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(MaterialTheme.shapes.medium)
                        .background(ColorPalette.surface)
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        verticalArrangement = Arrangement.Center
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Column {
                                    FourMedium(
                                        text = "+ lägg till",
                                        Modifier.padding(0.dp),
                                        textColor = SelfServiceTheme.colors.textPrimary,
                                    )
                                }
                            }

                            // Fills the per-month price string resource with the fee, passes it
                            // through formatDataWithHtmlTag and converts the result with toString;
                            // a null fee gives an empty string.
                            val formattedPrice = if (price != null)
                                Formatting().formatDataWithHtmlTag(
                                    mContent = stringResource(
                                        R.string.retail_subscription_price_per_month,
                                        price
                                    )
                                ).toString()
                            else ""

                            FourMedium(
                                text = formattedPrice,
                                Modifier.padding(0.dp),
                                textColor = ColorPalette.textSecondary,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Green-bordered card for a connection on the current plan. It shows the digits from the
     * display name, a no-binding label and the monthly price.
     */
    @Composable
    fun renderPlanInfo(
        modifier: Modifier = Modifier,
        planDetails: FamilyCustomerInformation,
    ) {
        // Returns before drawing anything when the display name is null or empty, so no border or
        // spacing is left behind.
        if(planDetails.planDisplayName.isNullOrEmpty()) return

        val price = planDetails.fixedFeeIncVat
        // Same rule as in renderSubscriptionCard: a zero fee hides the card, and a null fee shows
        // it with empty price text.
        if(price == null || price != 0L) {
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .border(BorderStroke(4.dp, Color(0xFF59CC9E)), RoundedCornerShape(8.dp))
                    .padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(MaterialTheme.shapes.medium)
                        .background(Color(0xFFD7EFE9))
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        verticalArrangement = Arrangement.Center
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Column {
                                    // Keeps only the digits of planDisplayName and joins them.
                                    // "Familj 15 GB" becomes "15", but a name with digits in two
                                    // places, such as "5G 20 GB", becomes "520".
                                    FourMedium(
                                        text = stringResource(
                                            R.string.change_sub_data,
                                            planDetails.planDisplayName.replace(Regex("[^0-9]"), "")
                                        ),
                                        Modifier.padding(0.dp),
                                        textColor = SelfServiceTheme.colors.textPrimary,
                                    )

                                    TwoLight(
                                        text = stringResource(R.string.label_no_binding),
                                        Modifier.padding(top = dimensionResource(R.dimen.spacing_6)),
                                        textColor = ColorPalette.textSecondary,
                                    )
                                }
                            }

                            // Built the same way as the price in renderSubscriptionCard, so both
                            // cards show an identical price format.
                            val formattedPrice = if (price != null)
                                Formatting().formatDataWithHtmlTag(
                                    mContent = stringResource(
                                        R.string.retail_subscription_price_per_month,
                                        price
                                    )
                                ).toString()
                            else ""

                            FourMedium(
                                text = formattedPrice,
                                Modifier.padding(0.dp),
                                textColor = ColorPalette.textSecondary,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Layout resource for this fragment; created binds ComposeBackgroundBinding to the resulting
     * view and draws into its composeContainer.
     */
    override fun getLayout() = R.layout.fragment_compose_base
}
