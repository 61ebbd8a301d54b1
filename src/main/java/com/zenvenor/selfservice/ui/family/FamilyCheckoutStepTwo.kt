/*
 * Shows the review-and-confirm step of a family checkout and submits the order. The family
 * customer chosen earlier is read from a shared cache, and the user details are loaded through the
 * view model. Compose then renders the email, number, delivery and payment cards, followed by a
 * submit footer. Pressing submit builds the order parameters from the cached data and the user
 * details and hands them to the view model. The order state it reports drives a single navigation
 * to the confirmation screen or a single error sheet, and each of those clears the order state
 * afterwards. The fragment binds its view, starts loading and only then sets up the Compose
 * content.
 */
package com.zenvenor.selfservice.ui.family

import android.content.Intent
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
import androidx.compose.ui.res.stringResource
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
import com.zenvenor.selfservice.ui.HeaderTabComponent
import com.zenvenor.selfservice.ui.LinkText
import com.zenvenor.selfservice.ui.LinkTextData
import com.zenvenor.selfservice.ui.OrderInfoSection
import com.zenvenor.selfservice.ui.OuterCard
import com.zenvenor.selfservice.ui.ThreeLight
import com.zenvenor.selfservice.ui.ThreeMedium
import com.zenvenor.selfservice.utils.FamilyCustomerInformation
import com.zenvenor.selfservice.utils.FamilyProductParameter
import com.zenvenor.selfservice.utils.FamilyProductPlanOptionsParameter
import com.zenvenor.selfservice.utils.FamilyProductPlanParameter
import com.zenvenor.selfservice.utils.FamilySelectNumber
import com.zenvenor.selfservice.utils.FamilySubmitOrderParameters
import com.zenvenor.selfservice.utils.Formatting
import com.zenvenor.selfservice.utils.MiniShopCustomer
import com.zenvenor.selfservice.utils.MiniShopSubmitOrderResponse
import com.zenvenor.selfservice.utils.Subscriptions
import com.zenvenor.selfservice.utils.UserDetailsResponse
import com.zenvenor.selfservice.ui.activity.login.LoginScreen
import com.zenvenor.selfservice.utils.logoutAppSession
import com.zenvenor.selfservice.utils.navigateToFragment
import com.zenvenor.selfservice.utils.navigateToPreviousFragment
import com.zenvenor.selfservice.utils.openWeb
import app.databinding.ComposeBackgroundBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.theme.AppTheme
import app.theme.ColorPalette
import app.theme.AppTheme as ThemeProvider
import app.theme.Typefaces
import app.family.FamilyViewModel

/**
 * Fragment whose whole UI is one ComposeView hosted inside the base layout; all data comes from
 * the view model's state and the cache.
 */
class FamilyCheckoutStepTwo : BaseFragment() {
    /**
     * Assigned in created before initComposeView reads it; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: ComposeBackgroundBinding
    /**
     * Resolved lazily through Koin; its userDetailsState and orderSubmitState are read during
     * composition, so changes to them recompose the screen.
     */
    private val viewModel: FamilyViewModel by viewModel()
    
    @Composable
    private fun renderNumberSection(listFamilySelectNumbers: FamilySelectNumber?) {
        listFamilySelectNumbers?.let { familySelectNumber ->
            OuterCard(
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.spacing_16),
                    end = dimensionResource(R.dimen.spacing_16),
                    bottom = dimensionResource(R.dimen.spacing_16)
                ),
                backgroundColor = AppTheme.colors.surface,
                elevation = 0.dp
            ) {
                Column(
                    modifier = Modifier.padding(dimensionResource(R.dimen.spacing_16))
                ) {
                    renderSectionTitle("Nummer - familjeanslutning")
                    Column(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_16))) {
                        CustomDivider(
                            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_16)),
                            ColorPalette.divider
                        )
                        if (familySelectNumber.isSelectedNewNumberSection) {
                            ThreeMedium(text = "Nytt nummer")
                            ThreeLight(modifier = Modifier.padding(top = 4.dp), text = "Du får ditt nya nummer efter beställning")
                        } else {
                            // Only reached when the new-number flag is false; keep-number is
                            // checked before the fallback label.
                            val number = when {
                                familySelectNumber.isSelectedKeepNumberSection -> "Behåller nummer, står på dig"
                                else -> "Behåll nummer, står på en annan"
                            }
                            ThreeMedium(text = number)
                            // Unlike the new-number branch, both keep-number cases show the
                            // entered phone number under the label.
                            ThreeLight(modifier = Modifier.padding(top = 4.dp),
                                text = familySelectNumber.phoneNumber.toString())
                        }
                        CustomDivider(
                            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_16)),
                            ColorPalette.divider
                        )
                        // Shows showNumberInfo as written; the order parameters built in
                        // renderSubmitSection send its negation.
                        ThreeMedium(text = "Visa mig i nummerupplysningen")
                        ThreeMedium(modifier = Modifier.padding(top = 4.dp),
                            text = if (familySelectNumber.showNumberInfo) "Ja" else "Nej")
                    }
                }
            }
        }
    }
    
    @Composable
    private fun renderEmailSection(familyCustomerInformation: FamilyCustomerInformation?) {
        familyCustomerInformation?.let { information ->
            OuterCard(
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.spacing_16),
                    end = dimensionResource(R.dimen.spacing_16),
                    bottom = dimensionResource(R.dimen.spacing_16)
                ),
                backgroundColor = AppTheme.colors.surface,
                elevation = 0.dp
            ) {
                Column(
                    modifier = Modifier.padding(dimensionResource(R.dimen.spacing_16))
                ) {
                    renderSectionTitle("E-postadress")
                    Column(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_16))) {
                        CustomDivider(
                            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_16)),
                            ColorPalette.divider
                        )
                        ThreeMedium(text = "E-post")
                        // A null email is shown as an empty text.
                        ThreeMedium(modifier = Modifier.padding(top = 4.dp), text = information.email?.toString().orEmpty())
                    }
                }
            }
        }
    }
    
    @Composable
    private fun renderSectionTitle(text: String) {
        BoxedText(text = text, textStyle = Typefaces.bodyFont(), textColor = ColorPalette.primary)
    }
    
    @Composable
    private fun renderCustomerDetails(response: UserDetailsResponse?) {
        response?.let { userDetails ->
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                OuterCard(
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.spacing_16),
                        end = dimensionResource(R.dimen.spacing_16),
                        bottom = dimensionResource(R.dimen.spacing_16)
                    ),
                    backgroundColor = AppTheme.colors.surface,
                    elevation = 0.dp
                ) {
                    Column(
                        modifier = Modifier.padding(dimensionResource(R.dimen.spacing_16))
                    ) {
                        // Keeps the title, tick icon and shipping text on one centered line.
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            renderSectionTitle("Leverans")
                            // A null contentDescription marks the icon as decorative, so
                            // accessibility services skip it.
                            Image(
                                painter = painterResource(R.drawable.ic_look_here_tick),
                                contentDescription = null,
                                modifier = Modifier.align(Alignment.CenterVertically).size(24.dp, 24.dp).clipToBounds(),
                                contentScale = ContentScale.Fit
                            )
                            ThreeMedium(modifier = Modifier.padding(start = 8.dp), text = "Fri frakt")
                        }
                        Column(
                            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_16))
                        ) {
                            CustomDivider(
                                modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_16)),
                                ColorPalette.divider
                            )
                            ThreeMedium(text = "Skickas till")
                            ThreeMedium(modifier = Modifier.padding(top = 4.dp),
                                text = "${userDetails.customerLegalInformation?.firstName ?: ""} ${userDetails.customerLegalInformation?.lastName ?: ""} ," +
                                        " ${userDetails.customerLegalInformation?.address?.city ?: ""}")
                            CustomDivider(
                                modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_16)),
                                ColorPalette.divider
                            )
                            ThreeMedium(text = "Levereras av Postnord")
                            ThreeLight(modifier = Modifier.padding(top = 4.dp),
                                text = "Till ett utlämningsställe närmast din folkbokföringsadress")
                            ThreeMedium(modifier = Modifier.padding(top = 4.dp), text = "Om 2-3 arbetsdagar")
                        }
                    }
                }
                OuterCard(
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.spacing_16),
                        end = dimensionResource(R.dimen.spacing_16),
                        bottom = dimensionResource(R.dimen.spacing_16)
                    ),
                    backgroundColor = AppTheme.colors.surface,
                    elevation = 0.dp
                ) {
                    Column(
                        modifier = Modifier.padding(dimensionResource(R.dimen.spacing_16))
                    ) {
                        renderSectionTitle("Betalningsinfo")
                        Column(
                            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_16))
                        ) {
                            CustomDivider(
                                modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_16)),
                                ColorPalette.divider
                            )
                            ThreeMedium(text = "Fakturamottagare")
                            ThreeMedium(modifier = Modifier.padding(top = 4.dp),
                                text = "${userDetails.customerLegalInformation?.firstName ?: ""} ${userDetails.customerLegalInformation?.lastName ?: ""}, ")
                            // The personal-number line only appears when a personal number is
                            // present; its value is passed through Formatting.formatSSNLastFour.
                            userDetails.customerLegalInformation?.personalNumber?.let { personalNumber ->
                                ThreeMedium(modifier = Modifier.padding(top = 4.dp),
                                    text = Formatting().formatSSNLastFour(personalNumber.toString()))
                            }
                        }
                    }
                }
            }
        }
    }
    
    @Composable
    private fun renderSubmitSection(
        familyCustomerInformation: FamilyCustomerInformation?,
        orderResponse: ApiResponseData<*>?,
        userDetails: UserDetailsResponse?
    ) {
        // Built fresh on each recomposition, so the button always submits the data shown at that
        // moment.
        val listParameter = mutableListOf<FamilyProductParameter>()
        // Adds one product entry per selected number. Every entry shares the subscriptionTypeCode
        // and msisdn of the cached customer.
        familyCustomerInformation?.listFamilySelectNumbers?.forEach {
            val productPlanParameter = FamilyProductPlanParameter(familyCustomerInformation.subscriptionTypeCode)
            // The mode is "New" or "KeepCurrent". The personal number is sent only for the
            // other-source case, the phone number for the other-source or keep cases, and the last
            // argument is the negated showNumberInfo. Example: keeping one's own number with
            // showNumberInfo true gives "KeepCurrent", null, phoneNumber, false.
            listParameter.add(
                FamilyProductParameter(productPlanParameter,
                    FamilyProductPlanOptionsParameter(familyCustomerInformation.msisdn,
                        if (it.isSelectedNewNumberSection) "New" else "KeepCurrent",
                        if (it.isSelectedNumberFromOtherSourceSection) it.socialSecurityNumber else null,
                        if (it.isSelectedNumberFromOtherSourceSection || it.isSelectedKeepNumberSection) it.phoneNumber else null,
                        !it.showNumberInfo)))
        }
        // Either field may be null if the user details have not loaded or no customer information
        // is cached.
        val customerParameter = MiniShopCustomer(socialSecurityNumber = userDetails?.customerLegalInformation?.personalNumber,
            email = familyCustomerInformation?.email)
        val submitOrderParameter = FamilySubmitOrderParameters(null, null, customerParameter, listParameter)
        // A null response, LOADING and any other status add no side effect here; LOADING is
        // handled through isCTALoading below.
        when (orderResponse?.status) {
            DataStatus.LOADING -> {}
            // Keyed on the response object, so navigation runs once per result rather than on
            // every recomposition. Clearing the state afterwards keeps a later return to this
            // screen from triggering it again.
            DataStatus.SUCCESS -> LaunchedEffect(orderResponse) {
                val bundle = Bundle()
                // The confirmation destination receives the order id as a string under the
                // "orderId" key.
                bundle.putString("orderId", (orderResponse?.data as MiniShopSubmitOrderResponse?)?.orderId.toString())
                navigateToFragment(
                    R.id.action_familyCheckoutStepTwo_to_familyOrderConfirmation,
                    bundle)
                viewModel.clearFamilyOrderState()
            }
            
            DataStatus.ERROR -> {
                stringResource(R.string.minishop_error_header)
                // Opens the error sheet once per error response; the order state is cleared only
                // when the sheet calls the callback.
                LaunchedEffect(orderResponse) {
                    showErrorSheet {
                        viewModel.clearFamilyOrderState()
                    }
                }
            }
            
            else -> {}
        }
        // Puts the button into its loading state while a submit is in flight.
        val isCTALoading = orderResponse?.status == DataStatus.LOADING
        // The footer has a fixed height and centers its content vertically.
        val sectionHeight = 180.dp
        Column(
            modifier = Modifier.fillMaxWidth().height(sectionHeight).background(ColorPalette.footerBackground),
            verticalArrangement = Arrangement.Center
        ) {
            val verticalPaddingValue = dimensionResource(R.dimen.spacing_16)
            Column(
                modifier = Modifier.padding(
                    vertical = verticalPaddingValue,
                    horizontal = dimensionResource(R.dimen.spacing_24)
                )
            ) {
                // A plain text segment followed by a link segment. Clicking the link passes that
                // segment's item to openWeb using the fragment's context.
                val termsAndConditionsText = listOf(
                    LinkTextData("När jag trycker på “Slutför köp” godkänner jag "),
                    LinkTextData(
                        "Exempelbolagets villkor.",
                        "terms",
                        "https://www.exempelbolaget.example/villkor-och-prislistor",
                        true
                    ) { requireContext().openWeb(it.item) }
                )
                
                LinkText(
                    termsAndConditionsText,
                    Modifier.padding(vertical = dimensionResource(R.dimen.spacing_8)),
                    ColorPalette.textColor,
                    Typefaces.bodyFont().merge(TextStyle(color = ColorPalette.textColor))
                )
                // The click submits the parameters captured in this composition. The result comes
                // back through orderSubmitState and is handled by the when block above.
                ButtonComponent(
                    modifier = Modifier.padding(
                        vertical = dimensionResource(R.dimen.spacing_16),
                        horizontal = dimensionResource(R.dimen.spacing_16)
                    ).fillMaxWidth(),
                    type = ButtonType.CTA,
                    size = ButtonSize.Large,
                    text = "Slutför köp",
                    isLoading = isCTALoading
                ) {
                    viewModel.submitFamilyOrder(submitOrderParameter)
                }
            }
        }
    }
    
    @Composable
    private fun renderContent(
        subscriptions: Subscriptions?,
        familyCustomer: FamilyCustomerInformation?,
        userDetails: ApiResponseData<*>,
        orderResponse: ApiResponseData<*>?
    ) {
        Column(
            modifier = Modifier.background(AppTheme.colors.background)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // Log out ends the app session, starts the login screen and finishes the hosting
            // activity. The back action returns to the previous fragment.
            HeaderTabComponent(
                isShowLogOut = true,
                isBackButtonVisible = true,
                onLogOutClick = {
                    logoutAppSession(session)
                    startActivity(Intent(requireActivity(), LoginScreen::class.java))
                    requireActivity().finishAfterTransition()
                }
            ) { navigateToPreviousFragment() }
            Column(
                modifier = Modifier.background(AppTheme.colors.background)
            ) {
                OrderInfoSection(familyCustomer)
                renderEmailSection(familyCustomer)
                // One number card is drawn for each selected number, in list order.
                familyCustomer?.listFamilySelectNumbers?.forEach { renderNumberSection(it) }
                // A null data value makes the cast yield null, so the section is skipped until the
                // user details arrive. Data of any other type would throw ClassCastException.
                renderCustomerDetails(userDetails.data as UserDetailsResponse?)
                renderSubmitSection(familyCustomer,
                    orderResponse,
                    userDetails.data as UserDetailsResponse?)
            }
        }
    }
    
    /**
     * Shows the checkout error sheet with the given callback and logs an analytics event each time
     * the sheet is shown.
     */
    private fun showErrorSheet(callback: () -> Unit) {
        val bottomSheet = FamilyCheckoutErrorBottomSheet(callback)
        bottomSheet.show(parentFragmentManager, "tag")
        logEvent("apphop_checkout_error_page")
    }
    
    /**
     * Requires _binding to be set. The composition is disposed when the fragment's view tree
     * lifecycle is destroyed, so it does not outlive the view.
     */
    private fun initComposeView() {
        _binding.composeContainer.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            
            // Reading the view model states' value inside this block subscribes the composition,
            // so a new user-details or order state redraws the whole screen.
            setContent {
                ThemeProvider {
                    val subscriptions = cachedSubscription
                    // The family customer chosen in the previous step is kept in the cache
                    val cacheStore = CacheStore.getInstance()
                    // Returns null when nothing is stored under the key. A stored value of another
                    // type would fail the cast.
                    val familyCustomer =
                        if (cacheStore.cache.get("cache_family_custom_object") != null)
                            cacheStore.cache.get("cache_family_custom_object") as FamilyCustomerInformation
                        else null
                    val userDetails = viewModel.userDetailsState.value
                    val orderState = viewModel.orderSubmitState.value
                    renderContent(subscriptions, familyCustomer, userDetails, orderState)
                }
            }
        }
    }
    
    /**
     * Supplies the base layout that contains the compose container the binding wraps.
     */
    override fun getLayout(): Int {
        return R.layout.fragment_compose_base
    }
    
    /**
     * Order matters: the binding must exist before initComposeView. Loading starts first, so the
     * first composition may still see user details without data.
     */
    override fun created(view: View) {
        _binding = ComposeBackgroundBinding.bind(boundView)
        loadData()
        initComposeView()
    }
    
    /**
     * Starts the user-details request, whose result arrives through userDetailsState.
     */
    private fun loadData() {
        viewModel.loadUserDetails()
    }
}
