/*
 * Shows the surf SIM order screen for the cached main subscription. On creation the fragment asks
 * FamilyViewModel whether a surf SIM may be added, then builds a Compose tree inside the layout's
 * compose container. SubscriptionContent picks one of four views from the validation result's
 * status and allowed flag: a spinner, an enabled order card, a disabled card with an error card,
 * or nothing. Below that it shows feature rows and collapsible question sections. Ordering writes
 * a FamilyCustomerInformation into the session under a fixed key and then navigates to checkout.
 * The error card turns a response code into text and a button that leads either to support or to
 * changing the subscription.
 */
package com.zenvenor.selfservice.ui.family

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.ui.ButtonComponent
import com.zenvenor.selfservice.ui.ButtonSize
import com.zenvenor.selfservice.ui.ContentWithBorder
import com.zenvenor.selfservice.ui.CustomDivider
import com.zenvenor.selfservice.ui.FourMedium
import com.zenvenor.selfservice.ui.HeaderContent
import com.zenvenor.selfservice.ui.ImageTextAndMeta
import com.zenvenor.selfservice.ui.OuterCard
import com.zenvenor.selfservice.ui.ThreeLight
import com.zenvenor.selfservice.ui.ThreeMedium
import com.zenvenor.selfservice.utils.FamilyCustomerInformation
import com.zenvenor.selfservice.utils.Subscriptions
import com.zenvenor.selfservice.utils.UserDetailsResponse
import com.zenvenor.selfservice.utils.ValidateFamilyAllowedSubscriptionResponse
import com.zenvenor.selfservice.utils.addToSession
import com.zenvenor.selfservice.utils.formatMsisdn
import com.zenvenor.selfservice.utils.navigateToFragment
import app.databinding.ComposeBackgroundBinding
import app.family.CollapsableSection
import app.family.FamilyViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.theme.ColorPalette as AppColors
import app.theme.AppTheme
import app.theme.AppTheme as ThemeProvider

class SurfSimSubscriptionFragment : BaseFragment() {
    /**
     * Assigned in created(). setComposeContent reads composeContainer from it, so that method may
     * only run after the assignment.
     */
    private lateinit var _binding: ComposeBackgroundBinding
    /**
     * Koin supplies this view model. It holds validateFamilyState and userDetailsState, and its
     * checkFamilyAllowed starts the validation that SubscriptionContent branches on.
     */
    private val viewModel: FamilyViewModel by viewModel()
    /**
     * The layout returned here must hold the views bound as ComposeBackgroundBinding in created(),
     * because composeContainer is taken from that binding.
     */
    override fun getLayout() = R.layout.fragment_compose_base

    /**
     * Binding comes first because setComposeContent needs _binding. The validation request is
     * issued before the Compose content is set.
     */
    override fun created(view: View) {
        _binding = ComposeBackgroundBinding.bind(boundView)
        updateSubscriptionId()
        // The user details are read from userDetailsState once, when created() runs, and are
        // held by the content lambda from then on. Later changes to that state reach the checkout
        // email only if created() runs again.
        setComposeContent(viewModel.userDetailsState.value as ApiResponseData<UserDetailsResponse>?)
    }

    /**
     * Passes the cached subscription's id as text to checkFamilyAllowed. The result is not
     * returned here; it is read later from validateFamilyState during composition.
     */
    private fun updateSubscriptionId() =
        viewModel.checkFamilyAllowed(getCachedSubscription()?.id.toString())

    /**
     * The parameter holds user details, not a validation result, and only its data is passed on,
     * for the email in the order click. DisposeOnViewTreeLifecycleDestroyed disposes the
     * composition when the view tree's lifecycle owner is destroyed, not when the ComposeView
     * detaches from its window.
     */
    private fun setComposeContent(validateFamilyResponse: ApiResponseData<UserDetailsResponse>?) {
        _binding.composeContainer.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ThemeProvider {
                    // Read inside the composition, so each recomposition fetches the cached
                    // subscription again rather than reusing a value from created().
                    val cachedSubscription = getCachedSubscription()
                    // The four question sections are rebuilt on every recomposition. Each starts
                    // with a single text row, and SubscriptionContent casts every row to String.
                    val sections = ArrayList<CollapsableSection>()
                    sections.add(
                        CollapsableSection(
                            "Vilka enheter passar med surfsim?",
                            mutableListOf("Ett surfsim funkar i alla prylar där du kan stoppa in ett vanligt SIM-kort. Typ som en surfplatta, en mobil router eller i en mobiltelefon när du bara vill använda internet. Så, om du vill surfa utan att behöva koppla upp dig mot wi-fi är detta något för dig!")
                        )
                    )
                    sections.add(
                        CollapsableSection(
                            "Hur levereras mitt surfsim?",
                            mutableListOf("Ditt surfsim levereras hem till dig i ett kuvert.")
                        )
                    )
                    sections.add(
                        CollapsableSection(
                            "Hur installerar jag mitt surfsim?",
                            mutableListOf("När du har beställt ditt surfsim och det levererats hem till dig, är nästa steg att öppna SIM-kortsluckan på din enhet och sätta i SIM-kortet. Sedan är det bara att börja surfa!")
                        )
                    )
                    sections.add(
                        CollapsableSection(
                            "Hur många surfsim kan jag ha?",
                            mutableListOf("Du kan ha totalt 4 st anslutningar till ett huvudabonnemang. Då räknas både surfsim och familjeanslutning in.")
                        )
                    )
                    // The whole validation ApiResponseData is passed, not just its data, because
                    // SubscriptionContent branches on its status as well as on its content.
                    SubscriptionContent(
                        cachedSubscription,
                        viewModel.validateFamilyState.value,
                        sections,
                        validateFamilyResponse?.data
                    )
                }
            }
        }
    }

    /**
     * Lays everything out in one LazyColumn. The first item holds the header, the main
     * subscription card and the feature list. Then come a spacer item, a header item per section,
     * that section's rows only while it is open, and a closing spacer. response is used only by
     * the order click, to fill in the email.
     */
    @Composable
    fun SubscriptionContent(
        subscriptions: Subscriptions?,
        validateFamilyResponse: ApiResponseData<ValidateFamilyAllowedSubscriptionResponse>,
        sectionData: List<CollapsableSection>,
        response: UserDetailsResponse? = null
    ) {
        // true means the section is collapsed
        val expandedStates = remember(sectionData) {
            // One flag per section, all starting true, so every section opens collapsed. remember
            // is keyed on sectionData, so a list that is not equal to the previous one creates a
            // fresh list of flags and collapses everything again.
            mutableStateListOf<Boolean>().apply {
                sectionData.forEach { add(true) }
            }
        }
        LazyColumn {
            item {
                Column(modifier = Modifier.background(AppTheme.colors.contentBackground)) {
                    dimensionResource(id = R.dimen.spacing_16)
                    HeaderContent(
                        "Surfsim",
                        "Lägg till extra surfsim-kort så kan du dela surfen i ditt abonnemang.",
                        buttonText = "Beställ"
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_24)))
                    // LOADING shows a centred spinner. SUCCESS and ERROR show the main
                    // subscription card. Any other status leaves this slot empty, and the feature
                    // list follows directly.
                    when (validateFamilyResponse.status) {
                        DataStatus.LOADING -> {
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .align(Alignment.CenterHorizontally)
                                    .padding(top = 48.dp),
                                color = AppColors.progressColor
                            )
                        }
                        DataStatus.SUCCESS -> {
                            // Only an explicit false blocks ordering. With allowed null or data
                            // null, the comparison is false and the else branch shows the enabled
                            // button. For example, data = null gives an enabled card whose click
                            // stores a null msisdn and a null connectionsLeft.
                            if (validateFamilyResponse.data?.allowed == false) {
                                showValidationErrorCard(validateFamilyResponse.data?.responseCode)
                                // Same texts as the enabled card, but with buttonEnabled false and
                                // a no-op click, so ordering cannot start from here.
                                ContentWithBorder(
                                    subscription = subscriptions,
                                    title = "Huvudabonnemang",
                                    name = subscriptions?.details?.name.toString(),
                                    alias = subscriptions?.details?.alias,
                                    description = "Surfsim använder surfmängden från det här huvudabonnemanget. Beställ för 59 kr/mån. ",
                                    buttonText = "Beställ Surfsim",
                                    msisdn = formatMsisdn(subscriptions?.id.toString()),
                                    buttonEnabled = false,
                                    onClick = {}
                                )
                            } else {
                                // buttonEnabled is not passed, so the card's default applies. The
                                // click copies msisdn and subscription type from
                                // allowedSubscription, and the email from the user details
                                // captured in created(). It stores them with isSurfSim true and 59
                                // as both fixed fee and total price under
                                // cache_family_custom_object. Navigation comes only after that
                                // write, so the session entry exists before checkout opens.
                                ContentWithBorder(
                                    subscription = subscriptions,
                                    title = "Huvudabonnemang",
                                    name = subscriptions?.details?.name.toString(),
                                    alias = subscriptions?.details?.alias,
                                    description = "Surfsim använder surfmängden från det här huvudabonnemanget. Beställ för 59 kr/mån. ",
                                    buttonText = "Beställ Surfsim",
                                    msisdn = formatMsisdn(subscriptions?.id.toString()),
                                    onClick = {
                                        val msisdn = validateFamilyResponse.data?.allowedSubscription?.msisdn
                                        val subscriptionType =
                                            validateFamilyResponse.data?.allowedSubscription?.subscriptionType
                                        val email = response?.customerLegalInformation?.email
                                        addToSession(
                                            "cache_family_custom_object",
                                            FamilyCustomerInformation(
                                                isSurfSim = true,
                                                msisdn = msisdn,
                                                subscriptionTypeCode = subscriptionType,
                                                subscriptionName = "Surfsim",
                                                binding = "Ingen bindningstid",
                                                fixedFeeIncVat = 59L,
                                                connectionsLeft = validateFamilyResponse.data?.connectionsLeft,
                                                totalPrice = 59L,
                                                email = email
                                            )
                                        )
                                        navigateToFragment(R.id.action_surfSimSubscriptionFragment_to_surfSimCheckout)
                                    }
                                )
                            }
                        }
                        // An error status may come with no data. Then responseCode is null, and
                        // showValidationErrorCard falls through to its generic message with a
                        // support button.
                        DataStatus.ERROR -> {
                            showValidationErrorCard(validateFamilyResponse.data?.responseCode)
                            ContentWithBorder(
                                subscription = subscriptions,
                                title = "Huvudabonnemang",
                                name = subscriptions?.details?.name.toString(),
                                alias = subscriptions?.details?.alias,
                                description = "Surfsim använder surfmängden från det här huvudabonnemanget. Beställ för 59 kr/mån. ",
                                buttonText = "Beställ Surfsim",
                                msisdn = formatMsisdn(subscriptions?.id.toString()),
                                buttonEnabled = false,
                                onClick = {}
                            )
                        }
                        else -> {}
                    }
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_24)))
                    // Feature block on the section background: three icon rows with dividers, then
                    // an OuterCard with empty content placed between two spacing_48 spacers.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(AppTheme.colors.sectionBackground)
                    ) {
                        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_24)))
                        ImageTextAndMeta(
                            icon = R.drawable.ic_family_icon_surf,
                            description = "Dela surf mellan dina enheter",
                            imageSize = dimensionResource(id = R.dimen.spacing_32),
                            showDivider = true
                        )
                        ImageTextAndMeta(
                            icon = R.drawable.ic_family_icon_coin,
                            description = "Enkel installation. Sätt in och använd direkt",
                            imageSize = dimensionResource(id = R.dimen.spacing_32),
                            showDivider = true
                        )
                        ImageTextAndMeta(
                            icon = R.drawable.ic_family_icon_tick,
                            description = "Ingen bindningstid",
                            imageSize = dimensionResource(id = R.dimen.spacing_32),
                            showDivider = true
                        )
                        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_48)))
                        OuterCard(
                            modifier = Modifier.padding(
                                start = dimensionResource(id = R.dimen.spacing_16),
                                end = dimensionResource(id = R.dimen.spacing_16),
                                bottom = dimensionResource(id = R.dimen.spacing_16)
                            ),
                            backgroundColor = AppTheme.colors.cardBackground,
                            verticalContentPadding = 0.dp
                        ) {}
                        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_48)))
                    }
                }
            }
            // Separates the first item from the question sections.
            item {
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_24)))
            }
            // isExpanded is read while the lazy list is built. A click writes its opposite back
            // into expandedStates, and that write rebuilds the items. Despite the name, true here
            // means collapsed: the arrow points down and no rows are added.
            sectionData.forEachIndexed { index, section ->
                val isExpanded = expandedStates[index]
            // Header item for one section: a divider, then the clickable title row.
            item {
                Box(
                    modifier = Modifier
                        .background(AppTheme.colors.sectionBackground)
                        .padding(
                            start = dimensionResource(id = R.dimen.spacing_16),
                            end = dimensionResource(id = R.dimen.spacing_16),
                            bottom = dimensionResource(id = R.dimen.spacing_16)
                        )
                        .fillMaxWidth()
                ) {
                    CustomDivider(color = AppColors.dividerColor)
                    // A click anywhere on the row toggles this index's flag. weight(1f) gives the
                    // title all remaining width, which pushes the arrow to the row's end.
                    Row(
                        modifier = Modifier
                            .clickable { expandedStates[index] = !isExpanded }
                            .padding(top = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        ThreeMedium(section.title, Modifier.weight(1f))
                        // A down arrow marks a collapsed section and an up arrow an open one. The
                        // icon has an empty contentDescription.
                        Icon(
                            if (isExpanded) Icons.Default.KeyboardArrowDown else Icons.Default.KeyboardArrowUp,
                            contentDescription = "",
                            tint = Color.Black
                        )
                    }
                }
            }
            // Rows are added as separate lazy items only while the flag is false. For example,
            // opening the delivery question adds one item holding its one-sentence answer.
            if (!isExpanded) {
                items(section.rows) { row ->
                    Box(
                        modifier = Modifier
                            .background(AppTheme.colors.sectionBackground)
                            .padding(
                                start = dimensionResource(id = R.dimen.spacing_16),
                                end = dimensionResource(id = R.dimen.spacing_16),
                                bottom = dimensionResource(id = R.dimen.spacing_16)
                            )
                            .fillMaxWidth()
                    ) {
                        Row {
                            // A row that is not a String makes this cast throw ClassCastException.
                            ThreeLight(row as String)
                        }
                    }
                }
            }
        }
            // Trailing space after the last section or its open rows.
            item {
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_24)))
            }
    }
}

    /**
     * Maps responseCode to a title, a body, a button label and a flag that chooses the button's
     * destination, then draws them in a card with an error icon. NOT_ALLOWED and
     * MAX_CONNECTIONS_REACHED share the max-connections text. FAMILY_SUBSCRIPTION_NOT_COMPATIBLE
     * asks for an upgrade. Null or any other code gets the generic text.
     */
    @Composable
    private fun showValidationErrorCard(responseCode : String?){
        // These vals are declared without values. Every when branch assigns all four exactly once,
        // which Kotlin requires before they are read below.
        val title : String
        val text : String
        val action : String
        val disable : Boolean

        when(responseCode){
            "NOT_ALLOWED", "MAX_CONNECTIONS_REACHED"->{
                    title = "Du har max antal anslutningar"
                    text = "Du kan tyvärr inte koppla fler anslutningar till det här huvudabonnemanget. Du kan totalt ha 4 st anslutningar av Bredvik familj och Surfsim. Kontakta vår suport  så hjälper vi dig med hanteringen av anslutningar."
                    action = "Kontakta support"
                    disable = true
            }
            "FAMILY_SUBSCRIPTION_NOT_COMPATIBLE" -> {
                title = "Uppgradera abonnemanget"
                text = "Du kan tyvärr inte skaffa surfsim än. Byt abonnemanget till 100GB eller 30GB så kan du lägga till surfsim för 59 kr/mån. "
                action = "Byt abonnemang"
                // This is the only branch that sets false, so it is the only case whose button
                // leads to changing the subscription instead of support.
                disable = false
            }else -> {
                title = "Något gick fel"
                text = "Du kan inte lägga till ett familjeabonnemang just nu. Kontakta support så hjälper vi dig."
                action = "Kontakta support"
                disable = true
            }
        }

        // Outer padding is spacing_24 horizontally and spacing_32 vertically, and the card fills
        // the width between those insets.
        OuterCard(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_24),
                    vertical = dimensionResource(id = R.dimen.spacing_32)
                )
                .fillMaxWidth(),
            backgroundColor = AppTheme.colors.cardBackground,
            verticalContentPadding = 0.dp
        ) {
            Column(modifier = Modifier.padding(dimensionResource(id = R.dimen.spacing_24))) {
                Row(
                    modifier = Modifier.padding(
                        start = dimensionResource(id = R.dimen.spacing_24),
                        end = dimensionResource(id = R.dimen.spacing_24),
                        bottom = dimensionResource(id = R.dimen.spacing_16)
                    ),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A fixed 24 dp error icon sits before the title. clipToBounds keeps the
                    // FillWidth scaling from drawing past that square.
                    Image(
                        painter = painterResource(id = R.drawable.ic_look_here_error),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .size(24.dp, 24.dp)
                            .clipToBounds(),
                        contentScale = ContentScale.FillWidth
                    )
                    FourMedium(title, Modifier.padding(start = 8.dp))
                }
                ThreeLight(
                    text,
                    Modifier.padding(
                        start = dimensionResource(id = R.dimen.spacing_24),
                        bottom = dimensionResource(id = R.dimen.spacing_16)
                    )
                )
                // disable never disables the button; it only picks where the click goes. True goes
                // to support and false to changing the subscription. For example,
                // MAX_CONNECTIONS_REACHED shows the support label and opens the support screen.
                ButtonComponent(
                    size = ButtonSize.Small,
                    text = action,
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
                    onClick = {
                        if (disable) {
                            navigateToFragment(R.id.action_surfSimSubscriptionFragment_to_navigation_support)
                        } else {
                            navigateToFragment(R.id.action_surfSimSubscriptionFragment_to_changeSubscriptionFragment)
                        }
                    }
                )
            }
        }
    }

}
