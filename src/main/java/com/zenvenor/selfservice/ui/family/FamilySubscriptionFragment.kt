/*
 * Builds a Compose screen, hosted in a view-based fragment, that describes family connections for
 * the user's cached main subscription and lets them start adding one. On creation the fragment
 * asks the Koin-provided FamilyViewModel to check the cached subscription. It then sets Compose
 * content that reads validateFamilyState and passes it to renderContent, together with the cached
 * subscription and a fixed FAQ list. renderContent switches on the response status. Loading shows
 * a spinner. A refused or failed check shows renderErrorCard above a disabled main-subscription
 * card. Any other outcome enables a button that stores a FamilyCustomerInformation in the session
 * and navigates onward. The FAQ entries below can each be expanded, and their open or closed flags
 * live in a state list indexed like the section list.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import app.databinding.ComposeBackgroundBinding
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.ui.ButtonComponent
import com.zenvenor.selfservice.ui.ButtonSize
import com.zenvenor.selfservice.ui.ContentWithBorder
import com.zenvenor.selfservice.ui.CustomDivider
import com.zenvenor.selfservice.ui.FiveMedium
import com.zenvenor.selfservice.ui.FourMedium
import com.zenvenor.selfservice.ui.HeaderContent
import com.zenvenor.selfservice.ui.ImageTextAndMeta
import com.zenvenor.selfservice.ui.InnerCard
import com.zenvenor.selfservice.ui.LinkText
import com.zenvenor.selfservice.ui.LinkTextData
import com.zenvenor.selfservice.ui.OuterCard
import com.zenvenor.selfservice.ui.ThreeLight
import com.zenvenor.selfservice.ui.ThreeMedium
import com.zenvenor.selfservice.utils.FamilyCustomerInformation
import com.zenvenor.selfservice.utils.Subscriptions
import com.zenvenor.selfservice.utils.ValidateFamilyAllowedSubscriptionResponse
import com.zenvenor.selfservice.utils.addToSession
import com.zenvenor.selfservice.utils.formatMsisdn
import com.zenvenor.selfservice.utils.navigateToFragment
import com.zenvenor.selfservice.utils.openWeb
import app.family.FamilyViewModel
import app.family.FaqComposables
import app.family.CollapsableSection
import app.theme.ColorPalette as AppColors
import app.theme.AppTheme
import app.theme.AppTheme as ThemeProvider
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Keeps its view binding in a lateinit field, so anything that touches _binding has to run after
 * created has assigned it.
 */
class FamilySubscriptionFragment : BaseFragment() {
    /**
     * Reading this before created binds it throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: ComposeBackgroundBinding
    override fun getLayout() = R.layout.fragment_compose_base
    /**
     * Koin's viewModel delegate is lazy, so the instance is first resolved when
     * loadCachedSubscription calls into it.
     */
    private val viewModel: FamilyViewModel by viewModel()

    /**
     * The order of these calls matters. The binding must be assigned before setupComposeContent
     * reads composeContainer from it. The family check is requested before the Compose content is
     * attached.
     */
    override fun created(view: View) {
        _binding = ComposeBackgroundBinding.bind(boundView)
        loadCachedSubscription()
        setupComposeContent()
    }

    private fun loadCachedSubscription() {
        // When no subscription is cached, the safe call yields null and Kotlin's toString on a
        // nullable turns it into the text "null", which is what gets sent to checkFamilyAllowed.
        viewModel.checkFamilyAllowed(getCachedSubscription()?.id.toString())
    }

    private fun setupComposeContent() {
        val composeView: ComposeView = _binding.composeContainer
        // The composition is disposed when the ComposeView leaves the window or is released from a
        // pooling container, so it does not outlive the fragment's view.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        composeView.setContent {
            ThemeProvider {
                // The cached subscription is read again each time this content lambda runs, rather
                // than being captured once when the fragment is created.
                val cachedSubscription = getCachedSubscription()
                // The FAQ list is rebuilt on every run of this lambda. The order of the add calls
                // is both the display order and the index used by the expansion-state list in
                // renderContent. For example, the first entry added is index 0.
                val familySubscriptionsCollapsableSections = mutableListOf<CollapsableSection>()
                familySubscriptionsCollapsableSections.add(
                    CollapsableSection(
                        title = "Hur många familjeabonnemang kan jag ha?",
                        rows = mutableListOf(
                            "Du kan totalt ha 4 st anslutningar till ditt huvudabonnemang.",
                            "Surf-sim räknas också som anslutningar. Så du kan t.ex ha 3 st familjeanslutningar och 1 surf-sim."
                        )
                    )
                )
                familySubscriptionsCollapsableSections.add(
                    CollapsableSection(
                        title = "Behöver man bo på samma adress för att skaffa familjeabonnemang?",
                        rows = mutableListOf("Nej, det behöver man inte göra.")
                    )
                )
                familySubscriptionsCollapsableSections.add(
                    CollapsableSection(
                        title = "Jag vill ha en annan surfmängd hur gör jag?",
                        rows = mutableListOf("Du kan enkelt byta surfmängd genom att ändra din abonnemangsform under “Byt abonnemang” i Mitt Solvik. Viktigt att tänka på är att du endast kan byta till de abonnemang som stödjer familjeabonnemang om du vill ha kvar dina anslutningar.")
                    )
                )
                familySubscriptionsCollapsableSections.add(
                    CollapsableSection(
                        title = "Kan man samla allt på samma faktura?",
                        rows = mutableListOf("Ja, du kan samla allting på samma faktura. Har du inte det i dagsläget kan du höra av dig till supporten så hjälper de dig.")
                    )
                )
                familySubscriptionsCollapsableSections.add(
                    CollapsableSection(
                        title = "Sparas surfen för alla abonnemang?",
                        rows = mutableListOf(
                            "Huvudabonnemanget och familjeanslutningarna har sin egen surf och surfpott.",
                            "Hur mycket surf varje abonnemang har avgörs av hur mycket surf huvudabonnemanget har."
                        )
                    )
                )
                familySubscriptionsCollapsableSections.add(
                    CollapsableSection(
                        title = "Kan jag lägga till en person som har kvar sin bindningstid?",
                        rows = mutableListOf("Nej, du kan inte lägga till en person som har bindningstid kvar.")
                    )
                )
                familySubscriptionsCollapsableSections.add(
                    CollapsableSection(
                        title = "Kan jag lägga till en person som har en annan operatör?",
                        rows = mutableListOf("Ja, det kan du! När du beställer så anger du att du vill behålla ett nummer.")
                    )
                )
                familySubscriptionsCollapsableSections.add(
                    CollapsableSection(
                        title = "Spärra extraköp",
                        rows = mutableListOf("Du kan spärra extra köp och betalsamtal under inställningar inne på Mitt Solvik.")
                    )
                )
                familySubscriptionsCollapsableSections.add(
                    CollapsableSection(
                        title = "Vad händer om jag byter surfmängd eller avslutar mitt huvudabonnemang?",
                        rows = mutableListOf(
                            "Byter du surfmängd får alla anslutningar samma surfmängd, om du bytt till ett abonnemang som stödjer familjeabonnemang. Avslutar du ditt huvudabonnemang kommer en anslutning per automatik att göras om till huvudabonnemang med samma surfmängd som tidigare."
                        )
                    )
                )
                // The current value of validateFamilyState is read here and passed down as a plain
                // parameter, so renderContent works only with the snapshot it is given.
                renderContent(cachedSubscription, viewModel.validateFamilyState.value, familySubscriptionsCollapsableSections)
            }
        }
    }

    /**
     * Lays out the whole screen as a single LazyColumn. The first item holds the header, the
     * status-dependent main-subscription card, the benefits list and the explanatory card. The
     * second item is the FAQ header. Then each section contributes a title item, plus one item per
     * row while it is expanded. A final spacer item closes the list.
     */
    @Composable
    // Main content composable
    fun renderContent(
        subscription: Subscriptions?,
        validateFamilyResponse: ApiResponseData<ValidateFamilyAllowedSubscriptionResponse>,
        sectionData: List<CollapsableSection>
    ) {
        // true means the section's rows are collapsed
        val visibleSecondRowStates = remember(sectionData) {
            // One entry per section, all starting as true. For example, the nine sections built in
            // setupComposeContent give nine collapsed flags.
            sectionData.map { true }.toMutableStateList()
        }
        // Items are emitted in a fixed order, so FAQ title and row items always follow the two
        // header items.
        LazyColumn {
            item {
                Column(
                    modifier = Modifier.background(AppTheme.colors.headerBackground)
                ) {
                    val horizontalPadding = dimensionResource(R.dimen.spacing_16)
                    HeaderContent(
                        stringResource(R.string.family_subscripion_heading),
                        stringResource(R.string.family_subscripion_description),
                        buttonText = "Lägg till",
                        buttonWidth = 200.dp
                    )
                    //create a spacer
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_24)))
                    // Only LOADING, SUCCESS and ERROR draw anything here. Any other status falls
                    // to the empty else branch and leaves just the two surrounding spacers.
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
                            // The cast is to a nullable type, so a SUCCESS carrying null data does
                            // not throw; response is simply null.
                            val response =
                                validateFamilyResponse.data as ValidateFamilyAllowedSubscriptionResponse?
                            if (response?.allowed == false) {
                                // The response code selects the error card's title, body and
                                // button target. See renderErrorCard for the mapping.
                                renderErrorCard(response.responseCode)
                                // Shown disabled with an empty click handler, so the card stays
                                // visible while adding is blocked.
                                ContentWithBorder(
                                    subscription = subscription,
                                    title = "Huvudabonnemang",
                                    name = subscription?.details?.name.toString(),
                                    alias = subscription?.details?.alias,
                                    description = "Surfmängden för Combo bestäms av huvudabonnemanget. Alla får varsin egna surfmängd, man delar inte surfen.",
                                    buttonText = "Lägg till familjemedlem",
                                    msisdn = formatMsisdn(subscription?.id.toString()),
                                    buttonEnabled = false,
                                    onClick = {

                                    }
                                )
                            } else {
                                // The enabled card's click handler re-reads the response data at
                                // click time and builds a title by stripping every non-digit from
                                // the subscription name. Digits from anywhere in the name are
                                // kept, so a name containing "5G" and "30 GB" yields 530. A null
                                // name becomes the text "null" through string concatenation. The
                                // resulting FamilyCustomerInformation is written to the session
                                // under "cache_family_custom_object" before navigating to the
                                // add-subscription destination.
                                ContentWithBorder(
                                    subscription = subscription,
                                    title = "Huvudabonnemang",
                                    name = subscription?.details?.name.toString(),
                                    alias = subscription?.details?.alias,
                                    description = "Surfmängden för familjeabonnemangen bestäms av huvudabonnemanget. Alla får varsin egna surfmängd, man delar inte surfen.",
                                    buttonText = "Lägg till familjeanslutning",
                                    msisdn = formatMsisdn(subscription?.id.toString()),
                                    onClick = {
                                        val capacityAndMessages = (validateFamilyResponse.data as ValidateFamilyAllowedSubscriptionResponse?)
                                        val title="Solvik familj "+ subscription?.details?.name?.replace(Regex("[^0-9]"), "")+" GB"
                                        val familyCustomerInformation = FamilyCustomerInformation(
                                            false,
                                            capacityAndMessages?.allowedSubscription?.msisdn,
                                            capacityAndMessages?.allowedSubscription?.subscriptionType,
                                            title,
                                            "Ingen bindningstid",
                                            subscription?.details?.name,
                                            149L,
                                            capacityAndMessages?.connectionsLeft
                                        )
                                        addToSession("cache_family_custom_object", familyCustomerInformation)
                                        navigateToFragment(R.id.action_familySubscriptionFragment_to_familyAddSubscriptionFragment)
                                    }
                                )
                            }
                        }
                        // ERROR may carry no data. The nullable cast then passes a null code,
                        // which renderErrorCard maps to its generic fallback text.
                        DataStatus.ERROR -> {
                            renderErrorCard(
                                (validateFamilyResponse.data as ValidateFamilyAllowedSubscriptionResponse?)?.responseCode
                            )
                            // Same disabled card as the refused SUCCESS case, so both failure
                            // paths look alike below the error card.
                            ContentWithBorder(
                                subscription = subscription,
                                title = "Huvudabonnemang",
                                name = subscription?.details?.name.toString(),
                                alias = subscription?.details?.alias,
                                description = "Surfmängden för Combo bestäms av huvudabonnemanget. Alla får varsin egna surfmängd, man delar inte surfen.",
                                buttonText = "Lägg till familjemedlem",
                                msisdn = formatMsisdn(subscription?.id.toString()),
                                buttonEnabled = false,
                                onClick = {

                                }
                            )
                        }
                        else -> {

                        }
                    }
                    // This spacer is emitted for every status, including the empty else branch.
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_24)))
                    // The benefits area fills the available size on the section background,
                    // separating it visually from the header background above.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(AppTheme.colors.sectionBackground)
                    ) {
                        //create a space
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_24)))
                        // Three benefit rows share the same vertical padding and each draws a
                        // divider, giving a uniform list.
                        ImageTextAndMeta(
                            icon = R.drawable.ic_family_icon_surf,
                            title = "Alla får sin egen surf",
                            description = "Spara surfen upp till samma surfmängd som ditt mobilabonnemang.",
                            verticalPadding = dimensionResource(
                                R.dimen.spacing_32
                            ),
                            showDivider = true
                        )
                        ImageTextAndMeta(
                            icon = R.drawable.ic_family_icon_coin,
                            title = "Sänk månadskostnaden",
                            description = "Priset per person blir lägre när du samlar alla under samma huvudabonnemang.",
                            verticalPadding = dimensionResource(
                                R.dimen.spacing_32
                            ),
                            showDivider = true
                        )
                        ImageTextAndMeta(
                            icon = R.drawable.ic_family_icon_tick,
                            title = "Alla kan bli familj",
                            description = "Bilda din egna Solvik familj. Vänner, sambos, familj och allt där emellan kan skaffa familjeabonnemang.",
                            verticalPadding = dimensionResource(
                                R.dimen.spacing_32
                            ),
                            showDivider = true
                        )
                        //create space or padding after ImageTextAndMeta
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_48)))
                        // Positional padding is start, top, end, bottom, so the card has 16 on the
                        // sides and bottom and none on top. That is because the spacer above
                        // already provides the gap.
                        OuterCard(
                            modifier = Modifier.padding(
                                dimensionResource(
                                    R.dimen.spacing_16
                                ), 0.dp,
                                dimensionResource(R.dimen.spacing_16),
                                dimensionResource(R.dimen.spacing_16)
                            ),
                            backgroundColor = AppTheme.colors.cardBackground,
                            elevation = 0.dp
                        ) {
                            // The card content runs top to bottom: heading, explanatory text,
                            // illustration, the example composable inside an InnerCard, then the
                            // owner notice from renderOwnerSection.
                            Column(Modifier.padding(dimensionResource(R.dimen.spacing_24))) {
                                FiveMedium(text = "Vad är ett familjeabonnemang?", modifier = Modifier.padding(0.dp))
                                ThreeLight(
                                    modifier = Modifier.padding(0.dp, dimensionResource(R.dimen.spacing_4), 0.dp,0.dp),
                                    text = "Om du har eller skaffar ett mobilabonnemang med 20 GB surf eller mer (även kallat huvudabonnemang), har du möjlighet att lägga till upp till fyra anslutningar för 149 kr/mån per familjeanslutning.")
                                // The height of 210 is applied before the top padding, so the
                                // padding is taken out of that 210 rather than added to it.
                                Image(
                                    painterResource(R.drawable.frame_family_subscription),
                                    null,
                                    modifier = Modifier.height(210.dp).padding(top = dimensionResource(R.dimen.spacing_24))
                                )
                                InnerCard(modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.spacing_16))) {
                                    FaqComposables.subscriptionExampleComposable()
                                }
                                renderOwnerSection()
                            }
                        }
                        //create space or padding after OuterCard
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_48)))
                    }
                }
            }
            // this@item hands the LazyItemScope receiver to the FAQ header composable so it can
            // use item-scoped modifiers.
            item {
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    FaqComposables.headerComposable(this@item)
                }
            }

            // The loop runs while the LazyColumn content is built. Reading the state list here
            // means a toggle rebuilds the item set, adding or removing that section's row items.
            sectionData.forEachIndexed { index, section ->
                val isVisible = visibleSecondRowStates[index]
                item {
                    Box(
                        modifier = Modifier
                            .background(AppTheme.colors.sectionBackground)
                            .padding(
                                start = dimensionResource(R.dimen.spacing_16),
                                end = dimensionResource(R.dimen.spacing_16),
                                bottom = dimensionResource(R.dimen.spacing_16)
                            )
                            .fillMaxWidth()
                    ) {
                        CustomDivider(color = AppColors.dividerColor)
                        Row(
                            modifier = Modifier
                                .clickable {
                                    // Writing into the snapshot state list triggers the rebuild
                                    // that expands or collapses this section. The index ties the
                                    // flag to the section's position in sectionData.
                                    visibleSecondRowStates[index] = !isVisible
                                }
                                .padding(top = 16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            ThreeMedium(section.title, Modifier.weight(1f))
                            // The arrow points down while collapsed and up while expanded. The
                            // empty content description leaves the icon without a spoken label.
                            Icon(
                                if (isVisible) Icons.Default.KeyboardArrowDown else Icons.Default.KeyboardArrowUp,
                                "",
                                tint = Color.Black
                            )
                        }
                    }
                }
                // Rows are emitted only while the flag is false. Each row becomes its own lazy
                // item rather than a nested column.
                if (!isVisible) {
                    val rows = section.rows
                    items(rows) { row ->
                        Box(
                            modifier = Modifier
                                .background(AppTheme.colors.sectionBackground)
                                .padding(
                                    start = dimensionResource(R.dimen.spacing_16),
                                    end = dimensionResource(R.dimen.spacing_16),
                                    bottom = dimensionResource(R.dimen.spacing_16)
                                )
                                .fillMaxWidth()
                        ) {
                            Row {
                                // Each row is cast to String before display, so a non-String row
                                // would throw ClassCastException here.
                                ThreeLight(text = row as String)
                            }
                        }
                    }
                }
            }
            // A trailing spacer item keeps the last FAQ section from sitting flush against the end
            // of the list.
            item {
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    FaqComposables.spacerComposable(this@item)
                }
            }
        }
    }

    /**
     * Draws the tinted notice explaining that the main subscription's holder owns all the
     * connections. It ends with a terms link that opens in a browser through the fragment's
     * context.
     */
    @Composable
    fun renderOwnerSection() {
        // The background is applied before the padding, so the rounded tint also covers the 16 of
        // inner padding around the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFCFEDED), RoundedCornerShape(8.dp))
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 32 end padding keeps the text column clear of the card's right edge. Content is
            // spaced 8 apart and starts at the left.
            Row(
                modifier = Modifier
                    .align(Alignment.Start)
                    .fillMaxWidth()
                    .padding(start = 0.dp, end = 32.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_info_new),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(24.dp, 24.dp)
                        .clipToBounds(),
                    contentScale = ContentScale.Fit
                )
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .fillMaxWidth()
                        .padding(start = 0.dp, end = 0.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    ThreeMedium(text = "En ägare för alla abonnemang")
                    // The first entry is plain text. The second carries a click handler that casts
                    // the clicked entry's item to String and opens it with openWeb. requireContext
                    // throws IllegalStateException if the fragment is no longer attached when the
                    // link is tapped.
                    val phone4Links = listOf(
                        LinkTextData("Personen som står på huvudabonnemanget blir också ägare och betalningsansvarig för Solvik familj."),
                        LinkTextData(
                            "Se villkor.",
                            "terms",
                            "https://www.solvik.example/villkor-och-prislistor",
                            true,
                            onClick = { text ->
                                requireContext().openWeb(text.item as String)
                            }
                        ),
                    )
                    // LinkText renders both entries together with vertical padding of spacing_8.
                    LinkText(
                        items = phone4Links,
                        modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_8))
                    )
                }
            }
        }
    }

    /**
     * Maps a backend response code to the error card's title, body, button label and button
     * destination, then draws the card.
     */
    @Composable
    private fun renderErrorCard(s: String?) {
        val title: String
        val body: String
        val button: String
        val isSupport: Boolean
        // Each branch must assign all four vals, since Kotlin needs definite assignment before
        // use. The else branch covers null and any unknown code. MAX_CONNECTIONS_REACHED and
        // NOT_ALLOWED produce identical text and both route to support.
        // FAMILY_SUBSCRIPTION_NOT_COMPATIBLE is the only code that sets isSupport to false.
        when (s) {
            "MAX_CONNECTIONS_REACHED" -> {
                title = "Du har max antal anslutningar"
                body =
                    "Det går inte att lägga till fler anslutningar på det här huvudabonnemanget. Du kan max ha 4 st anslutningar av Solvik familj och Surfsim. Har du frågor kan du kontakta vår support."
                button = "Kontakta support"
                isSupport = true
            }
            "NOT_ALLOWED" -> {
                title = "Du har max antal anslutningar"
                body =
                    "Det går inte att lägga till fler anslutningar på det här huvudabonnemanget. Du kan max ha 4 st anslutningar av Solvik familj och Surfsim. Har du frågor kan du kontakta vår support."
                button = "Kontakta support"
                isSupport = true
            }
            "FAMILY_SUBSCRIPTION_NOT_COMPATIBLE" -> {

                title = "Uppgradera abonnemanget"
                body =
                    "Du kan tyvärr inte skaffa ett familjeabonnemang än. Byt abonnemanget till 100GB eller 30GB så kan du lägga till familjeanslutning för 149 kr/mån. "
                button = "Byt abonnemang"
                isSupport = false

            }

            else -> {
                title = "Något gick fel"
                body =
                    "Du kan inte lägga till ett familjeabonnemang just nu. Kontakta support så hjälper vi dig."
                button = "Kontakta support"
                isSupport = true
            }
        }
        // The two-argument padding is horizontal then vertical: spacing_24 on the sides and
        // spacing_32 above and below.
        OuterCard(
            modifier = Modifier
                .padding(
                    dimensionResource(
                        R.dimen.spacing_24
                    ), dimensionResource(R.dimen.spacing_32)
                )
                .fillMaxWidth(),
            backgroundColor = AppTheme.colors.cardBackground,
            elevation = 0.dp
        ) {
            Column(modifier = Modifier.padding(dimensionResource(R.dimen.spacing_24))) {
                // The icon and title sit centred in one row, inset by spacing_24 on both sides,
                // above the body text.
                Row(
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.spacing_24),
                        end = dimensionResource(R.dimen.spacing_24),
                        bottom = dimensionResource(R.dimen.spacing_16)
                    ),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_look_here_error),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .size(24.dp, 24.dp)
                            .clipToBounds(),
                        contentScale = ContentScale.Fit
                    )
                    FourMedium(title.toString(), Modifier.padding(start = 8.dp))
                }
                ThreeLight(
                    text = body.toString(),
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.spacing_24),
                        bottom = dimensionResource(R.dimen.spacing_16)
                    )
                )
                // isSupport chooses the destination. True navigates to the support screen. False,
                // reached only for FAMILY_SUBSCRIPTION_NOT_COMPATIBLE, navigates to the
                // change-subscription screen.
                ButtonComponent(
                    size = ButtonSize.Small,
                    text = button.toString(),
                    modifier = Modifier.padding(24.dp, 16.dp),
                    onClick = {
                        if (isSupport) {
                            navigateToFragment(R.id.action_familySubscriptionFragment_to_navigation_support)
                        } else {
                            navigateToFragment(R.id.action_familySubscriptionFragment_to_changeSubscriptionFragment)
                        }
                    }
                )
            }
        }
    }

}
