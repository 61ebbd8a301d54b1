/*
 * Shows the confirmation screen after a family subscription order, built with Compose inside a
 * view-based fragment. created binds the layout, asks the view model to load, and then sets
 * Compose content. That content reads a customer object from a shared cache under a fixed key and
 * passes it, or null, through renderContent into renderOrderDetails. renderOrderDetails also reads
 * the fragment arguments "fromSurfSim" and "orderId". The close icon leads back to the previous
 * screen, and the call-to-action button goes to order history.
 */
package com.zenvenor.selfservice.ui.family

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cache.CacheStore as CacheManager
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.ui.BoxedText
import com.zenvenor.selfservice.ui.ButtonComponent
import com.zenvenor.selfservice.ui.ButtonSize
import com.zenvenor.selfservice.ui.ButtonType
import com.zenvenor.selfservice.ui.FamilySubscriptionsCheckout
import com.zenvenor.selfservice.ui.FiveXtrabold
import com.zenvenor.selfservice.ui.FourMedium
import com.zenvenor.selfservice.ui.OuterCard
import com.zenvenor.selfservice.ui.SubMenu
import com.zenvenor.selfservice.ui.ThreeLight
import com.zenvenor.selfservice.ui.ThreeMedium
import com.zenvenor.selfservice.utils.FamilyCustomerInformation
import com.zenvenor.selfservice.utils.Formatting
import com.zenvenor.selfservice.utils.navigateToFragment
import com.zenvenor.selfservice.utils.navigateToPreviousFragment
import app.databinding.ComposeBackgroundBinding as FragmentComposeBaseBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.theme.AppTheme
import app.theme.AppTheme as SelfServiceTheme
import app.theme.AppTheme as Theme
import app.family.FamilyViewModel

/**
 * Relies on the navigation graph that hosts it for both the back step and the action to order
 * history, and on fragment arguments set by whoever navigates here.
 */
class FamilyOrderConfirmation : BaseFragment() {
    // viewModel initialization
    private val viewModel: FamilyViewModel by viewModel()
    /**
     * Assigned in created before anything reads it, so any use before created runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentComposeBaseBinding

    /**
     * The binding in created is bound to boundView, so this layout must contain the
     * composeContainer view that the binding exposes.
     */
    override fun getLayout() = R.layout.fragment_compose_base

    override fun created(view: View) {
        // Binds boundView rather than the view parameter that created receives.
        _binding = FragmentComposeBaseBinding.bind(boundView)
        // Runs each time created runs and before the content is set; nothing in the composed
        // content reads view model state.
        loadViewModel()
        _binding.composeContainer.apply {
            // Disposes the composition when the lifecycle of the view tree's owner is destroyed,
            // so the UI is released together with the fragment's view and not just when the
            // ComposeView detaches.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                SelfServiceTheme {
                    // read the customer information from the cache
                    val cacheManager = CacheManager.getInstance()
                    // The lookup runs inside composition, so it repeats whenever this lambda
                    // recomposes, and the key is read twice. If the key is absent the screen
                    // renders with null. A stored value of any other type makes the cast throw
                    // ClassCastException.
                    val stateValue = if (cacheManager.store.get("cache_family_custom_object") != null) {
                        cacheManager.store.get("cache_family_custom_object") as FamilyCustomerInformation
                    } else {
                        null
                    }
                    // Everything below receives the possibly-null customer object, so each
                    // consumer must handle a missing cache entry.
                    renderContent(stateValue)
                }
            }
        }
    }

    /**
     * Kept as a separate step so that created stays limited to binding, loading and setting
     * content.
     */
    private fun loadViewModel() {
        viewModel.load()
    }

    @Composable
    private fun renderContent(
        customerInfo: FamilyCustomerInformation?
    ) {
        // The outer column fills the screen and scrolls vertically, so the confirmation, the cards
        // and the button stay reachable on short screens.
        Column(
            modifier = Modifier
                .background(Theme.colors.white)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // The white background and scrolling belong to the caller, so this composable supplies
            // only padding and content.
            renderOrderDetails(customerInfo)
        }
    }

    /**
     * This composable function renders the order details of the family.
     *
     * @param customerInfo The customer information of the family.
     */
    @Composable
    fun renderOrderDetails(
        customerInfo: FamilyCustomerInformation?
    ) {
        // Top padding leaves room above the close icon, and the side padding is applied again by
        // the inner sections.
        Column(
            modifier = Modifier
                .padding(
                    top = dimensionResource(R.dimen.spacing_48),
                    start = dimensionResource(R.dimen.spacing_8),
                    end = dimensionResource(R.dimen.spacing_8)
                )
                .fillMaxSize()
        ) {
            // getBoolean returns false for a missing key, so the value is null only when the
            // fragment has no arguments bundle at all.
            val fromSurfSim = arguments?.getBoolean("fromSurfSim")
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The clickable modifier sits outside the padding, so the 24dp end and bottom
                // padding counts as part of the touch area for closing.
                Image(
                    painter = painterResource(R.drawable.ic_cross_black_week),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable {
                            // Pops back to the previous destination rather than opening a specific
                            // screen.
                            navigateToPreviousFragment()
                        }
                        .align(Alignment.End)
                        .padding(
                            end = 24.dp,
                            bottom = 24.dp
                        ),
                    colorFilter = ColorFilter.tint(Theme.colors.imageTint),
                )

                // Large success tick above the thank-you text, centred by the parent column's
                // horizontal alignment.
                Image(
                    painter = painterResource(R.drawable.ic_look_here_tick),
                    contentDescription = "Icon",
                    modifier = Modifier.size(75.dp)
                )

                // Vertical padding of spacing_32 on each side separates the heading from the icon
                // above and the order details below.
                BoxedText(
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(R.dimen.spacing_32),
                            bottom = dimensionResource(R.dimen.spacing_32)
                        ),
                    text = "Tack för din beställning!"
                )
            }

            Column {
                Row(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.spacing_16))
                ) {
                    // The order number and date are hidden only when fromSurfSim is exactly true.
                    // A missing bundle (null) or a false flag both show them.
                    if (fromSurfSim == null || fromSurfSim == false) {
                        // Calling toString on a possibly-null String means that a missing bundle
                        // or key shows the literal text "null" as the order number.
                        val orderId = arguments?.getString("orderId").toString()
                        Column {
                            ThreeLight(
                                text = "Ordernummer"
                            )
                            ThreeMedium(
                                text = orderId,
                                modifier = Modifier
                                    .padding(top = dimensionResource(R.dimen.spacing_4))
                            )
                        }

                        // Start padding separates the date column from the order number column
                        // within the same row.
                        Column(
                            modifier = Modifier
                                .padding(start = dimensionResource(R.dimen.spacing_8))
                        ) {
                            ThreeLight(
                                text = "Orderdatum"
                            )
                            // Shows the device's current date at composition time with the given
                            // pattern, zero-padded year-month-day, and not a date stored with the
                            // order.
                            ThreeMedium(
                                text = Formatting().getCurrentDate("yyyy-MM-dd"),
                                modifier = Modifier
                                    .padding(top = dimensionResource(R.dimen.spacing_4))
                            )
                        }
                    }
                }
            }

            // Zero elevation with a white background makes the card blend into the white screen,
            // with the padding as the only separation.
            OuterCard(
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.spacing_16)),
                backgroundColor = AppTheme.colors.white,
                elevation = 0.dp,
                content = {
                    Column {
                        // Leading space of spacing_16 before the first subscription summary.
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_16)))
                        // Always called once, even when customerInfo is null, so
                        // FamilySubscriptionsCheckout receives the null case directly.
                        FamilySubscriptionsCheckout(customerInfo)
                        // A null customerInfo makes this comparison false. When addMultipleSubs is
                        // true, the same object is rendered a second time with identical
                        // arguments.
                        if (customerInfo?.addMultipleSubs == true) {
                            FamilySubscriptionsCheckout(customerInfo)
                        }
                        // Groups the total and the delivery notes on a submenu-coloured background
                        // below the subscription summaries.
                        SubMenu(
                            modifier = Modifier.background(AppTheme.colors.subMenuBackground)
                        ) {
                            Column {
                                // The fixed 79dp height with SpaceBetween places the "Totalt"
                                // label at the start and the price column at the end.
                                Row(
                                    modifier = Modifier
                                        .height(79.dp)
                                        .fillMaxWidth()
                                        .padding(horizontal = dimensionResource(R.dimen.spacing_24)),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // render title
                                    FourMedium(
                                        text = "Totalt",
                                        modifier = Modifier
                                    )

                                    // Without a totalPrice the price line is skipped and only the
                                    // fixed payment text remains. With one, the monthly price
                                    // string resource is formatted with it, passed through
                                    // formatDataWithHtmlTag, and then converted with toString
                                    // before FiveXtrabold receives it.
                                    Column {
                                        // render price
                                        customerInfo?.totalPrice?.let { totalPrice ->
                                            FiveXtrabold(
                                                text = Formatting().formatDataWithHtmlTag(
                                                    stringResource(
                                                        R.string.retail_subscription_price_per_month,
                                                        totalPrice
                                                    )
                                                ).toString(),
                                                modifier = Modifier.align(Alignment.End)
                                            )
                                        }

                                        // render payment status
                                        FourMedium(
                                            text = "Att betala nu: 0 kr",
                                            modifier = Modifier.align(Alignment.Start)
                                        )
                                    }
                                }

                                // The first delivery note row has top padding spacing_24 and
                                // bottom padding spacing_16, which separates it from the total row
                                // above and the second note below.
                                Row(
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically,
                                    modifier = Modifier
                                        .padding(
                                            start = dimensionResource(R.dimen.spacing_24),
                                            end = dimensionResource(R.dimen.spacing_24),
                                            top = dimensionResource(R.dimen.spacing_24),
                                            bottom = dimensionResource(R.dimen.spacing_16)
                                        )
                                ) {
                                    // render icon
                                    Image(
                                        painter = painterResource(R.drawable.ic_look_here_tick),
                                        contentDescription = null,
                                        contentScale = ContentScale.Fit,
                                        modifier = Modifier
                                            .align(Alignment.CenterVertically)
                                            .size(24.dp, 24.dp)
                                            .clipToBounds()
                                    )

                                    // render text
                                    ThreeMedium(
                                        text = "Fri frakt",
                                        modifier = Modifier.padding(start = 8.dp)
                                    )
                                }

                                // The second note row uses the same icon and text layout as the
                                // one above, but with bottom padding spacing_24 to close the
                                // submenu.
                                Row(
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically,
                                    modifier = Modifier
                                        .padding(horizontal = dimensionResource(R.dimen.spacing_24))
                                        .padding(bottom = dimensionResource(R.dimen.spacing_24))
                                ) {
                                    // render icon
                                    Image(
                                        painter = painterResource(R.drawable.ic_look_here_tick),
                                        contentDescription = null,
                                        contentScale = ContentScale.Fit,
                                        modifier = Modifier
                                            .align(Alignment.CenterVertically)
                                            .size(24.dp, 24.dp)
                                            .clipToBounds()
                                    )

                                    // render text
                                    ThreeMedium(
                                        text = "1-3 dagars leveranstid",
                                        modifier = Modifier.padding(start = 8.dp)
                                    )
                                }
                            }
                        }
                    }
                }
            )

            // The padding stacks, so the top gap is spacing_16 from the vertical padding plus
            // another spacing_16.
            Column(
                modifier = Modifier
                    .padding(
                        vertical = dimensionResource(R.dimen.spacing_16),
                        horizontal = dimensionResource(R.dimen.spacing_16)
                    )
                    .padding(top = dimensionResource(R.dimen.spacing_16))
            ) {
                // Uses a navigation action id, so this fragment must be the current destination
                // when the button is clicked, or the action cannot be resolved.
                ButtonComponent(
                    type = ButtonType.CTA,
                    size = ButtonSize.Large,
                    text = "Se dina beställningar",
                    icon = R.drawable.ic_chevron_right,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        navigateToFragment(R.id.action_familyOrderConfirmation_to_orderHistoryFragment)
                    }
                )
            }
        }
    }
}
