/*
 * Shows the checkout screen of a SIM order and starts the purchase request. When the view is
 * created, the fragment binds the layout, asks FamilyViewModel for user details, and sets Compose
 * content. That content reads the cached subscription, a cached FamilyCustomerInformation and the
 * two view model states, then draws order info, contact, delivery, billing and a footer with the
 * terms and the purchase button. Pressing the button asks the view model for subscriptions. When
 * that state turns SUCCESS, the fragment navigates once to the order confirmation, and the
 * confirmedSubscriptionState field remembers which state object caused it.
 */
package com.zenvenor.selfservice.ui.family

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import cache.CacheStore
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.ui.BoxedText
import com.zenvenor.selfservice.ui.ButtonComponent
import com.zenvenor.selfservice.ui.ButtonSize
import com.zenvenor.selfservice.ui.ButtonType
import com.zenvenor.selfservice.ui.CustomDivider
import com.zenvenor.selfservice.ui.HeaderTabSurfSimComponent
import com.zenvenor.selfservice.ui.LinkText
import com.zenvenor.selfservice.ui.LinkTextData
import com.zenvenor.selfservice.ui.OrderInfoSection
import com.zenvenor.selfservice.ui.OuterCard
import com.zenvenor.selfservice.ui.ThreeLight
import com.zenvenor.selfservice.ui.ThreeMedium
import com.zenvenor.selfservice.utils.FamilyCustomerInformation
import com.zenvenor.selfservice.utils.Formatting
import com.zenvenor.selfservice.utils.Subscriptions
import com.zenvenor.selfservice.utils.UserDetailsResponse
import com.zenvenor.selfservice.utils.navigateToFragment
import com.zenvenor.selfservice.utils.navigateToPreviousFragment
import com.zenvenor.selfservice.utils.openWeb
import app.databinding.ComposeBackgroundBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.theme.AppTheme
import app.theme.ColorPalette
import app.theme.AppTheme as ComposeTheme
import app.theme.Typefaces
import app.family.FamilyViewModel

/**
 * Fragment that hosts the checkout in a ComposeView inside the base layout and forwards the
 * purchase action to FamilyViewModel.
 */
class SurfSimCheckout : BaseFragment() {

    /**
     * Set in created before any Compose code runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: ComposeBackgroundBinding

    /**
     * Koin-provided view model; it holds both userDetailsState and subscriptionListState, which
     * the composition reads.
     */
    private val viewModel: FamilyViewModel by viewModel()

    /**
     * The last SUCCESS state object that triggered navigation, compared by identity, so each
     * distinct state object navigates at most once while this fragment instance lives.
     */
    private var confirmedSubscriptionState: ApiResponseData<*>? = null

    /**
     * The generic compose layout; ComposeBackgroundBinding.bind in created expects its
     * composeContainer.
     */
    override fun getLayout() = R.layout.fragment_compose_base

    /**
     * The order matters: the binding must exist before setupComposeView reads composeContainer,
     * and the user details request is started before the first composition reads its state.
     */
    override fun created(view: View) {
        _binding = ComposeBackgroundBinding.bind(boundView)
        loadData()
        setupComposeView()
    }

    /**
     * Only user details are requested up front; subscriptions are requested later, from the
     * purchase button.
     */
    private fun loadData() {
        viewModel.loadUserDetails()
    }

    /**
     * Sets up the container once per view; every recomposition re-reads the cache and the view
     * model states inside setContent.
     */
    private fun setupComposeView() = with(_binding.composeContainer) {
        // Ties disposal of the composition to the view tree lifecycle, so it is torn down with the
        // fragment view rather than when the view is detached.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            ComposeTheme {
                val subscription = cachedSubscription
                val cacheStore = CacheStore.getInstance()
                // Null when nothing is stored under the key. A stored object of another type makes
                // the cast throw ClassCastException.
                val cache = if (cacheStore.cache().get("cache_family_custom_object") != null) {
                    cacheStore.cache().get("cache_family_custom_object") as FamilyCustomerInformation?
                } else {
                    null
                }
                // Purchase request state. It is null or LOADING before the button is pressed, and
                // SUCCESS leads to navigation in renderPaymentSection.
                val data = viewModel.subscriptionListState.value
                val data2 = viewModel.userDetailsState.value
                // The user details state goes in as the third argument and the subscription state
                // as the fourth, matching the parameter order of renderContent.
                renderContent(subscription, cache, data2, data)
            }

        }
    }

    /**
     * Lays out one scrolling column: header, order info, contact, delivery and billing, then the
     * footer.
     */
    @Composable
    private fun renderContent(
        subscription: Subscriptions?,
        familyCustomerInformation: FamilyCustomerInformation?,
        surfSimCustomerDetails: ApiResponseData<*>,
        subscriptionItems: ApiResponseData<*>?
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header's back action returns to the previous fragment without touching any
            // state.
            HeaderTabSurfSimComponent {
                navigateToPreviousFragment()
            }

            Column(modifier = Modifier.background(AppTheme.colors.background)) {
                OrderInfoSection(familyCustomerInformation)
                // A null data payload becomes a null UserDetailsResponse, so the email is empty.
                // Any other payload type throws ClassCastException at this cast.
                renderContactSection(
                    familyCustomerInformation,
                    surfSimCustomerDetails.data as UserDetailsResponse?
                )
                // With null user details, the delivery and billing cards are left out entirely.
                renderDeliverySection(surfSimCustomerDetails.data as UserDetailsResponse?)
                // The footer and purchase button are always drawn, whatever state the user details
                // or subscriptions are in.
                renderPaymentSection(subscription, subscriptionItems)
            }
        }
    }

    /**
     * Shared heading style for each card title.
     */
    @Composable
    private fun renderSectionTitle(title: String) {
        BoxedText(
            text = title,
            textStyle = Typefaces.body,
            textColor = ColorPalette.labelBackground
        )
    }

    @Composable
    private fun renderContactSection(
        familyCustomerInformation: FamilyCustomerInformation?,
        surfSimCustomerDetails: UserDetailsResponse?
    ) {

        // The whole contact card depends on the cached family information being present, yet the
        // email shown in it comes from the user details.
        familyCustomerInformation?.let {
            OuterCard(
                elevation = 0.dp,
                backgroundColor = AppTheme.colors.cardBackground,
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.spacing_16),
                    end = dimensionResource(R.dimen.spacing_16),
                    bottom = dimensionResource(R.dimen.spacing_16)
                )
            ) {
                Column(
                    modifier = Modifier.padding(dimensionResource(R.dimen.spacing_16)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    renderSectionTitle("E-postadress")
                    Column(
                        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_16)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        CustomDivider(
                            Modifier.padding(vertical = dimensionResource(R.dimen.spacing_16)),
                            ColorPalette.divider
                        )
                        ThreeMedium("E-post")
                        // With no legal information or email, an empty text is shown.
                        ThreeMedium(
                            surfSimCustomerDetails?.customerLegalInformation?.email?.toString().orEmpty(),
                            Modifier.padding(top = 4.dp)
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun renderDeliverySection(surfSimCustomerDetails: UserDetailsResponse?) {
        // Both the delivery card and the billing card are drawn only when user details exist.
        // Inside, every field falls back to empty text.
        surfSimCustomerDetails?.let {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                OuterCard(
                    elevation = 0.dp,
                    backgroundColor = AppTheme.colors.cardBackground,
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.spacing_16),
                        end = dimensionResource(R.dimen.spacing_16),
                        bottom = dimensionResource(R.dimen.spacing_16)
                    )
                ) {
                    Column(
                        modifier = Modifier.padding(dimensionResource(R.dimen.spacing_16)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The title, tick icon and free-shipping note sit on one centered row.
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            renderSectionTitle("Leverans")
                            // The icon is decorative, so it has no content description and is
                            // fixed to 24 by 24 dp.
                            Image(
                                painter = painterResource(R.drawable.ic_look_here_tick),
                                contentDescription = null,
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .size(24.dp, 24.dp)
                                    .clipToBounds(),
                                contentScale = ContentScale.Fit
                            )
                            ThreeMedium(
                                "Fri frakt", Modifier.padding(start = 8.dp)

                            )
                        }
                        // With firstName "A", lastName "B" and city "C" this gives "A B , C". Any
                        // missing part shows as empty.
                        val address =
                            "${surfSimCustomerDetails.customerLegalInformation?.firstName ?: ""} ${surfSimCustomerDetails.customerLegalInformation?.lastName ?: ""} , ${surfSimCustomerDetails.customerLegalInformation?.address?.city ?: ""}"
                        Column(
                            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_16)),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            CustomDivider(
                                Modifier.padding(vertical = dimensionResource(R.dimen.spacing_16)),
                                ColorPalette.divider
                            )
                            ThreeMedium(
                                "Skickas till",
                            )
                            ThreeMedium(
                                address,
                                Modifier.padding(top = 4.dp)
                            )
                            CustomDivider(
                                Modifier.padding(vertical = dimensionResource(R.dimen.spacing_16)),
                                ColorPalette.divider
                            )
                            // The delivery text below is fixed copy and does not depend on the
                            // user details.
                            ThreeMedium("Levereras av Postnord")
                            ThreeLight(
                                "Till ett utlämningsställe närmast din folkbokföringsadress",
                                Modifier.padding(top = 4.dp)
                            )
                            ThreeMedium("Om 2-3 arbetsdagar", Modifier.padding(top = 4.dp))
                        }
                    }
                }
                // The billing card reuses the same name fields as the address line.
                OuterCard(
                    elevation = 0.dp,
                    backgroundColor = AppTheme.colors.cardBackground,
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.spacing_16),
                        end = dimensionResource(R.dimen.spacing_16),
                        bottom = dimensionResource(R.dimen.spacing_16)
                    )
                ) {
                    Column(
                        modifier = Modifier.padding(dimensionResource(R.dimen.spacing_16)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        renderSectionTitle("Betalningsinfo")
                        Column(
                            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_16)),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            CustomDivider(
                                Modifier.padding(vertical = dimensionResource(R.dimen.spacing_16)),
                                ColorPalette.divider
                            )
                            ThreeMedium("Fakturamottagare")
                            // With firstName "A" and lastName "B" this shows "A B, ", including
                            // the trailing comma and space. With both missing it shows " , ".
                            ThreeMedium(
                                "${surfSimCustomerDetails.customerLegalInformation?.firstName ?: ""} ${surfSimCustomerDetails.customerLegalInformation?.lastName ?: ""}, ",
                                Modifier.padding(top = 4.dp)
                            )
                            // The masked personal number is shown only when one is present.
                            surfSimCustomerDetails.customerLegalInformation?.personalNumber?.let { personalNumber ->
                                ThreeMedium(
                                    Formatting().formatSSNLastFour(
                                        personalNumber.toString()
                                    ),
                                    Modifier.padding(top = 4.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun renderPaymentSection(
        subscription: Subscriptions?,
        subscriptionItems: ApiResponseData<*>?
    ) {
        // Only SUCCESS has an effect here. LOADING, ERROR and a null state draw nothing extra and
        // leave the footer unchanged.
        when (subscriptionItems?.status) {
            DataStatus.LOADING -> Unit

            // The request went through: continue to the order confirmation
            DataStatus.SUCCESS -> {
                // Navigation is triggered once for each successful subscription state. The bundle
                // flag marks the confirmation screen as reached from this checkout.
                LaunchedEffect(subscriptionItems) {
                    // LaunchedEffect restarts when the composition is rebuilt, for example after
                    // returning to this screen while the view model still holds the same SUCCESS
                    // object. This identity check on the field stops a second navigation for that
                    // same object.
                    if (confirmedSubscriptionState !== subscriptionItems) {
                        confirmedSubscriptionState = subscriptionItems
                        // The boolean tells the confirmation screen that it was opened from this
                        // checkout.
                        navigateToFragment(
                            R.id.action_surfSimCheckout_to_familyOrderConfirmation,
                            Bundle().apply { putBoolean("fromSurfSim", true) })
                    }
                }
            }

            DataStatus.ERROR -> Unit

            else -> Unit
        }
        // Footer band with a fixed height of 180 dp, holding the terms text and the purchase
        // button.
        Column(
            verticalArrangement = Arrangement.Center,
            modifier = Modifier
                .fillMaxWidth()
                .height(180.dp)
                .background(ColorPalette.footerBackground),
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier.padding(
                    vertical = dimensionResource(R.dimen.spacing_16),
                    horizontal = dimensionResource(R.dimen.spacing_24)
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The first part is plain text. The second is tagged "terms" and carries its URL
                // as the annotation, which onClick casts to String and opens in the browser.
                LinkText(
                    listOf(
                        LinkTextData(
                            text = "När jag trycker på \u201cSlutför köp\u201d godkänner jag ",
                        ),
                        LinkTextData(
                            text = "Exempels villkor.",
                            tag = "terms",
                            annotation = "https://www.exempel.example/villkor-och-prislistor",
                            withUnderline = true,
                            onClick = { requireContext().openWeb(it.item as String) },
                        ),
                    ),
                    Modifier.padding(vertical = dimensionResource(R.dimen.spacing_8)),
                    ColorPalette.primaryText,
                    Typefaces.body.merge(TextStyle(color = ColorPalette.primaryText))
                )
                // The call-to-action button that starts the purchase request.
                ButtonComponent(
                    type = ButtonType.CTA,
                    size = ButtonSize.Large,
                    text = "Slutför köp",
                    modifier = Modifier
                        .padding(
                            vertical = dimensionResource(R.dimen.spacing_16),
                            horizontal = dimensionResource(R.dimen.spacing_16)
                        )
                        .fillMaxWidth(),
                    onClick = {
                        if (subscriptionItems?.status != DataStatus.LOADING) {
                            // Clicks are ignored while the request is LOADING, so repeated taps do
                            // not send duplicate requests. With no cached subscription, the
                            // argument is the string "null".
                            viewModel.loadSubscriptions(subscription?.id.toString())
                        }
                    }
                )


            }
        }

    }

}
