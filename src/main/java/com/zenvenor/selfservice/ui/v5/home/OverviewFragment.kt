/*
 * Builds the home overview screen in Compose inside a view-binding container. On creation,
 * loadHomeData clears the view model's offer list and starts the view model loads. It also
 * registers observers that cache campaign data and put new Offers entries at the front of that
 * list, so items added later appear first. renderHomeContent reads the subscription, offer and
 * push-consent state to draw the greeting, the offer row, the subscription cards and the hero
 * cards. Every offer tap goes through handleOfferClick, which picks a destination by tag or
 * internal link. Two fields carry state from loading to rendering: firstSubscription is set while
 * rendering and later read when routing, and appShopEnabled is set while loading and later read
 * when rendering.
 */
package com.zenvenor.selfservice.ui.v5.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.databinding.ComposeBackgroundBinding
import cache.CacheStore
import coil.compose.rememberAsyncImagePainter
import com.google.firebase.messaging.FirebaseMessaging
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.ui.BoxedText
import com.zenvenor.selfservice.ui.ButtonComponent
import com.zenvenor.selfservice.ui.ButtonSize
import com.zenvenor.selfservice.ui.ClickableCard
import com.zenvenor.selfservice.ui.FiveMedium
import com.zenvenor.selfservice.ui.FiveXtrabold
import com.zenvenor.selfservice.ui.FourLight
import com.zenvenor.selfservice.ui.FourMedium
import com.zenvenor.selfservice.ui.HeroCard
import com.zenvenor.selfservice.ui.OuterCard
import com.zenvenor.selfservice.ui.PriceInfoOffers
import com.zenvenor.selfservice.ui.ThreeLight
import com.zenvenor.selfservice.ui.ThreeMedium
import com.zenvenor.selfservice.ui.UrgencyTag
import com.zenvenor.selfservice.ui.activity.NewCustomerActivity
import com.zenvenor.selfservice.ui.v5.composeBottomSheet.BuybackMainBottomSheet
import com.zenvenor.selfservice.ui.v5.composeBottomSheet.PushNotificationInfoModal
import com.zenvenor.selfservice.utils.CampaignsResponse
import com.zenvenor.selfservice.utils.Campaignsv2Response
import com.zenvenor.selfservice.utils.ConfigurePushResponse
import com.zenvenor.selfservice.utils.MiniShopProductResponse
import com.zenvenor.selfservice.utils.Offers
import com.zenvenor.selfservice.utils.PersonalizationResponse
import com.zenvenor.selfservice.utils.SubscriptionListResponse
import com.zenvenor.selfservice.utils.Subscriptions
import com.zenvenor.selfservice.utils.addToSession
import com.zenvenor.selfservice.utils.deleteFromSession
import com.zenvenor.selfservice.utils.fromServices
import com.zenvenor.selfservice.utils.getCachedContentfulCampaigns
import com.zenvenor.selfservice.utils.getContentfulAppConfig
import com.zenvenor.selfservice.utils.getContentfulAppContent
import com.zenvenor.selfservice.utils.getListCachedContentfulCampaigns
import com.zenvenor.selfservice.utils.handleNotificationMapping
import com.zenvenor.selfservice.utils.navigateToFragment
import com.zenvenor.selfservice.utils.openWeb
import com.zenvenor.selfservice.utils.recommendationRouter
import com.zenvenor.selfservice.utils.unit
import app.campaign.MobileHeroQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.theme.AppTheme
import app.theme.ColorPalette
import app.theme.AppTheme as ThemeProvider
import app.theme.Typefaces
import subscription2.SubscriptionViewModel
import com.zenvenor.selfservice.utils.operatorHost

/**
 * Home overview screen: greeting, offers, the customer's mobile and broadband
 * subscriptions and the hero cards for the app shop and broadband.
 */
class OverviewFragment : BaseFragment() {
    /**
     * Stays null until created binds the inflated view; only its composeContainer is used, as the
     * host for the Compose content.
     */
    private var binding: ComposeBackgroundBinding? = null
    /**
     * Null until renderHomeContent composes a successful subscription response, then the first
     * mobile subscription or null; handleOfferClick passes it to recommendationRouter, so taps
     * made before loading finishes route with null.
     */
    private var firstSubscription: Subscriptions? = null
    /**
     * Set only in loadHomeData and never reset to false. renderHomeContent reads it to decide
     * whether the app-shop hero card is shown.
     */
    private var appShopEnabled: Boolean = false
    /**
     * Resolved lazily through Koin's fragment viewModel delegate, so it is scoped to this fragment
     * and survives recreation of the fragment's view.
     */
    private val viewModel: SubscriptionViewModel by viewModel()

    /**
     * Gives code outside this class access to the same view model instance that the fragment loads
     * and observes.
     */
    fun getOverviewViewModel() = viewModel

    /**
     * Public wrapper so callers outside the class can reach the private renderOfferCard with the
     * same arguments.
     */
    @Composable
    fun renderOfferCardStatic(offer: Offers, onOfferClick: () -> Unit) = renderOfferCard(offer, onOfferClick)

    /**
     * Public wrapper around the private handleOfferClick, so outside callers get the same routing
     * as taps inside this screen.
     */
    fun handleOfferClickStatic(offer: Offers) = handleOfferClick(offer)

    /**
     * These functions take the fragment explicitly, so composables outside the class can draw its
     * private header section and its home screen.
     */
    companion object {
        @Composable
        fun renderHeaderStatic(fragment: OverviewFragment, painter: Int, header: Int, section: String) =
            fragment.renderHeaderSection(iconRes = painter, titleRes = header, value = section)

        @Composable
        fun renderHomeStatic(fragment: OverviewFragment) = fragment.renderHomeScreen()
    }

    // Register request permission launcher
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                // The permission result only produces an analytics event; no view model flag or
                // session value changes here.
                logEvent("push_is_activated")
            } else {
                logEvent("push_is_deactivated")
            }
        }

    // Info row with an icon on the left and a title/value pair on the right
    @Composable
    private fun renderHeaderSection(
        modifier: Modifier = Modifier,
        iconRes: Int,
        titleRes: Int,
        value: String
    ) {
        // The caller's modifier is applied before the fixed 79 dp height, rounded clip and
        // half-transparent background, so those settings always hold.
        Row(
            modifier.then(
                Modifier
                    .fillMaxWidth()
                    .height(79.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(ColorPalette.infoRowBackground.copy(alpha = 0.5f))
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fixed 64 dp width comes before fillMaxSize, so the icon box keeps that width and
            // only stretches to the row's full height.
            Box(
                Modifier
                    .width(64.dp)
                    .fillMaxSize()
                    .background(ColorPalette.infoIconBackground),
                contentAlignment = Alignment.Center
            ) {
                // The scale of 1.3333334 draws the icon at four thirds of its resource size
                // without changing its layout bounds.
                Image(
                    painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.scale(1.3333334f)
                )
            }
            // The title resource is shown above the bold value, both padded by the shared 16
            // spacing dimension.
            Column(Modifier.padding(dimensionResource(R.dimen.spacing_16))) {
                ThreeLight(stringResource(titleRes))
                FiveXtrabold(value, Modifier.padding(0.dp))
            }
        }
    }

    @Composable
    private fun renderSubscriptionCard(subscription: Subscriptions) {
        // Broadband subscriptions use this flat card, while mobile subscriptions go through
        // renderMobileSubscriptionCard, which adds upgrade-change data.
        OuterCard(backgroundColor = AppTheme.colors.cardBackground, elevation = 0.dp) {
            // SubscriptionCardContent returns a composable that is called right away, with the
            // card's scope passed in as the receiver it needs.
            SubscriptionCardContent(subscription, this)()
        }
    }

    @Composable
    private fun renderOfferCard(
        offer: Offers,
        onClick: () -> Unit
    ) {
        // The text column takes weight 2 and the image column weight 1, so the text gets two
        // thirds of the row width and the image one third.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_24)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Column {
                    Row {
                        Column(Modifier.weight(2f, true)) {
                            // With a manufacturer name, that name is drawn above the title and the
                            // title has no padding. Without one, the title gets a 16-spacing top
                            // padding in its place.
                            offer.manufacturerName?.let {
                                ThreeMedium(
                                    offer.manufacturerName.toString(),
                                    Modifier.padding(start = 0.dp, top = 4.dp, bottom = 4.dp),
                                    ColorPalette.primary
                                )
                                FiveMedium(
                                    offer.title.toString(),
                                    Modifier.padding(0.dp),
                                    AppTheme.colors.text
                                )
                            } ?: run {
                                FiveMedium(
                                    offer.title.toString(),
                                    Modifier.padding(top = dimensionResource(R.dimen.spacing_16)),
                                    AppTheme.colors.text
                                )
                            }
                            ThreeLight(
                                offer.description.toString(),
                                Modifier.padding(start = 0.dp, top = dimensionResource(R.dimen.spacing_16)),
                                AppTheme.colors.text
                            )
                        }
                        Column(Modifier.weight(1f, true)) {
                            // Offers without image_url get an empty image column, which still
                            // takes its one-third weight.
                            offer.image_url?.let { imageUrl ->
                                if (imageUrl.contains("YOUR_SPACE_ID/")) {
                                    // A URL holding the placeholder segment is made absolute: for
                                    // "YOUR_SPACE_ID/a.png" the painter loads operatorHost
                                    // followed by "a.png".
                                    Image(
                                        rememberAsyncImagePainter(
                                            (operatorHost + offer.image_url).replace("YOUR_SPACE_ID/", "")
                                        ),
                                        contentDescription = null,
                                        modifier = Modifier.size(120.dp)
                                    )
                                } else {
                                    Image(
                                        rememberAsyncImagePainter(offer.image_url),
                                        contentDescription = null,
                                        modifier = Modifier.size(120.dp)
                                    )
                                }
                            }
                        }
                    }
                    Row(verticalAlignment = Alignment.Bottom) {
                        // A priced offer splits the bottom row between the price block and the
                        // button column. Without a price, the button, if any, spans the full
                        // width.
                        if (offer.currentPrice != null) {
                            Column(Modifier.weight(1f, true)) {
                                PriceInfoOffers(offer)
                            }
                            Column(
                                Modifier
                                    .weight(1f, true)
                                    .padding(top = 20.dp)
                            ) {
                                // The button is shown when the tag contains "Appshop" or
                                // linkButtonText is non-empty. Otherwise a 50 dp spacer keeps the
                                // card height the same. An empty button text falls back to the
                                // "buy" string.
                                if (offer.tag?.contains("Appshop") != true && offer.linkButtonText.isNullOrEmpty()) {
                                    Spacer(Modifier.height(50.dp))
                                } else {
                                    ButtonComponent(
                                        size = ButtonSize.Large,
                                        text = if (offer.linkButtonText.isNullOrEmpty()) stringResource(R.string.buy)
                                        else offer.linkButtonText.toString(),
                                        modifier = Modifier
                                            .widthIn(min = 108.dp)
                                            .align(Alignment.End),
                                        onClick = { onClick() }
                                    )
                                }
                            }
                        } else {
                            // This is the same show-button rule as the priced branch, but nothing
                            // is drawn when it fails, so priceless cards without a button are
                            // shorter.
                            if (offer.tag?.contains("Appshop") == true || !offer.linkButtonText.isNullOrEmpty()) {
                                ButtonComponent(
                                    size = ButtonSize.Large,
                                    text = if (offer.linkButtonText.isNullOrEmpty()) stringResource(R.string.buy)
                                    else offer.linkButtonText.toString(),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 20.dp),
                                    onClick = { onClick() }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same text layout as renderOfferCard, but with no image column and no price block. The button
     * has a fixed 300 dp width.
     */
    @Composable
    fun renderProductCard(
        offerProduct: Offers,
        callback: () -> Unit
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_24)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Column {
                    Row {
                        Column(Modifier.weight(2f, true)) {
                            offerProduct.manufacturerName?.let {
                                ThreeMedium(
                                    offerProduct.manufacturerName.toString(),
                                    Modifier.padding(start = 0.dp, top = 4.dp, bottom = 4.dp),
                                    ColorPalette.primary
                                )
                                FiveMedium(
                                    offerProduct.title.toString(),
                                    Modifier.padding(0.dp),
                                    AppTheme.colors.text
                                )
                            } ?: run {
                                FiveMedium(
                                    offerProduct.title.toString(),
                                    Modifier.padding(top = dimensionResource(R.dimen.spacing_16)),
                                    AppTheme.colors.text
                                )
                            }
                            FourMedium(
                                offerProduct.description.toString(),
                                Modifier.padding(start = 0.dp, top = dimensionResource(R.dimen.spacing_16)),
                                AppTheme.colors.text
                            )
                        }
                    }
                    Row(verticalAlignment = Alignment.Bottom) {
                        Column(Modifier.padding(top = 20.dp)) {
                            // The button rule matches the offer card: an Appshop tag or a
                            // non-empty button text shows it, and otherwise a 50 dp spacer takes
                            // its place.
                            if (offerProduct.tag?.contains("Appshop") != true && offerProduct.linkButtonText.isNullOrEmpty()) {
                                Spacer(Modifier.height(50.dp))
                            } else {
                                ButtonComponent(
                                    size = ButtonSize.Large,
                                    text = if (offerProduct.linkButtonText.isNullOrEmpty()) stringResource(R.string.buy)
                                    else offerProduct.linkButtonText.toString(),
                                    modifier = Modifier
                                        .width(300.dp)
                                        .align(Alignment.End),
                                    onClick = { callback() }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws the coupon background image first, then the optional urgency tag, then the product
     * card, all stacked in one Box.
     */
    @Composable
    fun renderMiniShopOffer(item: Offers) {
        Box(Modifier.fillMaxSize()) {
            Image(painterResource(R.drawable.coupon_box), contentDescription = null)
            // Only an explicit true shows the tag; null and false both hide it.
            if (item.fewLeft == true) {
                Row(
                    Modifier.fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.End
                ) {
                    UrgencyTag(
                        Modifier.padding(top = 3.dp, end = 12.dp),
                        stringResource(R.string.minishop_few_left)
                    )
                }
            }
            // The card's button routes through handleOfferClick just like a tap on any other offer
            // card.
            renderProductCard(item) { handleOfferClick(item) }
        }
    }

    /**
     * Used for priceless offers that have button text. Both the card tap and the content shown by
     * OfferCardContent lead to handleOfferClick.
     */
    @Composable
    fun renderClickableOffer(item: Offers) {
        ClickableCard(
            shape = RoundedCornerShape(6.dp, dimensionResource(R.dimen.spacing_16), 12.dp, 12.dp),
            backgroundColor = AppTheme.colors.offerCard,
            onClick = {
                handleOfferClick(item)
            },
        ) {
            OfferCardContent(item, this@OverviewFragment)()
        }
    }

    /**
     * Used for priced offers that are not Appshop. The card tap and the inner button both call
     * handleOfferClick with the same item.
     */
    @Composable
    fun renderClickableOfferAlt(item: Offers) {
        ClickableCard(
            shape = RoundedCornerShape(6.dp, dimensionResource(R.dimen.spacing_16), 12.dp, 12.dp),
            backgroundColor = AppTheme.colors.offerCard,
            onClick = { handleOfferClick(item) },
        ) {
            renderProductCard(item) { handleOfferClick(item) }
        }
    }

    /**
     * Chosen when an offer has no Appshop tag, no price and an empty button text. The whole card
     * is the tap target.
     */
    @Composable
    fun renderPlainOffer(item: Offers) {
        ClickableCard(
            shape = RoundedCornerShape(6.dp, dimensionResource(R.dimen.spacing_16), 12.dp, 12.dp),
            backgroundColor = AppTheme.colors.offerCard,
            onClick = { handleOfferClick(item) },
        ) {
            // Offers with no Appshop tag, no price and no button text show their image with a
            // read-more button.
            OfferImageContent(item, this@OverviewFragment)()
        }
    }

    /**
     * Draws the offers header and a horizontal row of offer cards, one card type per offer.
     */
    @Composable
    fun renderOffersList(offers: List<Offers>) {
        // The remembered flag becomes true once a non-empty list has been composed and stays true
        // for this composition, even if the list later becomes empty.
        var showOffersHeader by remember { mutableStateOf(false) }
        if (showOffersHeader) {
            FiveMedium(
                stringResource(R.string.home_offers_header),
                Modifier.padding(
                    start = dimensionResource(R.dimen.spacing_16),
                    top = dimensionResource(R.dimen.verticalSpacing_24),
                    end = dimensionResource(R.dimen.spacing_16),
                    bottom = dimensionResource(R.dimen.spacing_16)
                ),
                AppTheme.colors.text
            )
        }
        if (offers.isNotEmpty()) {
            showOffersHeader = true
            Box(Modifier.fillMaxSize()) {
                BoxWithConstraints(Modifier.fillMaxWidth()) {
                    LazyRow {
                        items(offers) { offer ->
                            when {
                                offer.tag?.contains("Appshop") == true -> renderMiniShopOffer(offer)
                                offer.currentPrice != null -> renderClickableOfferAlt(offer)
                                offer.linkButtonText.isNullOrEmpty() -> renderPlainOffer(offer)
                                else -> renderClickableOffer(offer)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Routes in a fixed order: Appshop products, then the buyback and welcome-perk internal links,
     * then the exact tags ReferAFriend, AndroidMessage and FreeSurfCampaign, and finally the
     * recommendation router.
     */
    private fun handleOfferClick(item: Offers) {
        // Once an Appshop offer with a productId enters this branch, the other branches are
        // skipped. If the cached product list has no matching productId, the tap does nothing.
        if (item.productId != null && item.tag != null && item.tag?.contains("Appshop") == true) {
            val products = CacheStore.getInstance().cache
                .get("cache_minishop_products") as MiniShopProductResponse?
            val minishopData = products?.products?.find { it.productId == item.productId }

            minishopData?.let {
                logEvent("tap_overview_appshop_offer_card")
                // The matching cached product is stored under "cache_minishop_product" before
                // navigating to the product detail destination.
                addToSession("cache_minishop_product", it)
                navigateToFragment(R.id.action_navigation_home_to_miniShopProductDetail)
            }
        } else if (item.linkInternal == "mittoperator://buyback") {
            logEvent("buyback_recommendation_open")
            BuybackMainBottomSheet(
                parentFragmentManager,
                { requireContext().openWeb("https://www.operator.example/om-operator/dumpa-din-lur") },
                { logEvent(it) },
                { handleException(it) }
            ).show(parentFragmentManager, "tag")
        } else if (item.linkInternal == "mittoperator://welcomeperkcamp") {
            navigateToFragment(R.id.action_navigation_home_to_welcomePerkFragment)
        } else if (item.tag == "ReferAFriend") {
            navigateToFragment(R.id.action_navigation_home_to_referralFragment)
        } else if (item.tag == "AndroidMessage") {
            navigateToFragment(R.id.action_navigation_home_to_unlimitedCampaignFragment)
        } else if (item.tag == "FreeSurfCampaign") {
            navigateToFragment(R.id.action_navigation_home_to_campaignFreeSurfFragment)
        } else {
            // Any offer not matched above goes here, along with firstSubscription, which may still
            // be null.
            recommendationRouter(item, firstSubscription)
        }
    }

    @Composable
    private fun renderHomeScreen() {
        // Passes the view model's current subscription, offer and push-consent values into
        // renderHomeContent.
        renderHomeContent(
            subscriptionDataResponse = viewModel.subscriptionState.value,
            offers = viewModel.offers.value,
            pushConsentResponse = viewModel.pushConsentState.value
        )
    }

    /**
     * Runs only for a logged-in user whose email prompt is still pending. A failed conflict check
     * leaves the flag set, so the next view creation checks again.
     */
    private fun checkEmailCollection() {
        if (session.isLoggedIn() && session.isEmailPromptPending()) {
            viewModel.checkEmailConflict { success, emails ->
                if (success) {
                    // The pending flag is cleared before navigation, so the prompt is not shown
                    // again. Null emails are stored as an empty list.
                    session.setEmailPromptPending(false)
                    addToSession("EMAILS", emails ?: emptyList<String>())
                    navigateToFragment(R.id.action_collectEmailFragment)
                }
            }
        }
    }

    /**
     * Clears the offers first, so offers added for an earlier view are not kept. Each later step
     * builds a new list with its own items first and the existing offers after them, so items
     * added later appear earlier.
     */
    private fun loadHomeData() {
        val contentfulAppConfig = getContentfulAppConfig()
        viewModel.offers.value = emptyList()

        viewLifecycleOwner.lifecycleScope.launch {
            // Read inside the coroutine. The value is null when the fragment has no activity, and
            // then no device id is stored.
            val androidId = Settings.Secure.getString(
                activity?.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            // The token arrives asynchronously. Only a successful, non-null token is stored,
            // together with the device id. Push state is reloaded only when the config enables the
            // push dialog.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val token = task.result
                    token?.let {
                        addToSession("fcm_token", it)
                        androidId?.let { addToSession("device_id", it) }
                        if (contentfulAppConfig?.showPushDialog == true) viewModel.loadState()
                    }
                }
            }

            // These loads only start requests. Their results reach the screen through the view
            // model's state and the observers registered below.
            viewModel.loadSubscriptions()
            viewModel.loadUserDetails()
            viewModel.loadFlag()
            viewModel.loadMiniShop()
            viewModel.loadState()
            viewModel.loadShopList()
            viewModel.loadShopState()
        }

        // The free-surf and the 24 h unlimited-surf campaigns are added only when they have a
        // title. Without a cached campaign, nothing is added.
        val cachedContentfulCampaigns = getCachedContentfulCampaigns("FreeSurfCampaign")

        // Missing cached campaigns are dropped, and campaigns without a title add nothing.
        // FreeSurf is added first, so AndroidMessage, being added after it, ends up in front of
        // it.
        listOfNotNull(cachedContentfulCampaigns, getCachedContentfulCampaigns("AndroidMessage")).forEach {
            val title = it.title()
            if (title != null) {
                val updatedList = ArrayList<Offers>()
                // Positional Offers arguments: the tag, title, description and image URL fill
                // slots eight to eleven, and cardOrder goes last. All other slots stay null.
                updatedList.add(
                    Offers(
                        null, null, null, null, null, null, null,
                        it.tag(), it.title(), it.description(), it.imageUrl()?.url(),
                        null, null, null, null, null, null, null, null, null, null,
                        it.cardOrder()
                    )
                )
                updatedList.addAll(viewModel.offers.value)
                viewModel.offers.value = updatedList
            }
        }
        // Only successful responses are stored in the session. renderMobileSubscriptionCard reads
        // a CacheStore entry under the same key.
        viewModel.campaignsV2.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                DataStatus.SUCCESS -> {
                    (response.data as Campaignsv2Response?)?.let {
                        addToSession("cache_campaign_v2", it)
                    }
                }
                else -> {}
            }
        }
        // Acts only on a successful response whose success field is true and whose campaign list
        // is non-empty. Every FREE_TOPUP prize in every campaign is handled.
        viewModel.campaigns.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                DataStatus.SUCCESS -> {
                    val campaignsResponse = response.data as CampaignsResponse?
                    if (campaignsResponse != null && campaignsResponse.success == true) {
                        val listCampaigns = campaignsResponse.listCampaigns
                        if (listCampaigns != null && listCampaigns.isNotEmpty()) {
                            for (campaign in listCampaigns) {
                                campaign.listprizes?.forEach { prize ->
                                    if (prize.type.equals("FREE_TOPUP")) {
                                        // The entry is deleted before it is added, so only one
                                        // unlimitedSurfCampaign entry is kept. With several
                                        // FREE_TOPUP prizes, the last one handled is the one left.
                                        fromServices {
                                            deleteFromSession("unlimitedSurfCampaign")
                                            addToSession("unlimitedSurfCampaign", prize)
                                        }
                                        // A product load is started for each FREE_TOPUP prize that
                                        // has both a campaignId and an id.
                                        if (prize.campaignId != null && prize.id != null) {
                                            viewModel.loadProduct(prize.campaignId)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {}
            }
        }
        // Successful responses are stored in the session as a list without checking their element
        // type.
        viewModel.unlimitedClaimedCampaigns.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                DataStatus.SUCCESS -> {
                    (response.data as List<*>?)?.let {
                        addToSession("listUnlimitedClaimedCampaigns", it)
                    }
                }
                else -> {}
            }
        }
        // Each customer recommendation becomes an offer marked with the customer-offer label. The
        // new offers are put in front of the existing ones only when at least one recommendation
        // exists.
        viewModel.personalization.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                DataStatus.SUCCESS -> {
                    val personalization = response.data as PersonalizationResponse?
                    personalization?.customerRecommendations?.let { recommendations ->
                        if (recommendations.size > 0) {
                            val updatedList = ArrayList<Offers>()
                            for (campaign in recommendations) {
                                // The welcome-perk recommendation is built with cardOrder 2. The
                                // continue skips the general add below, so each recommendation is
                                // added exactly once.
                                if (campaign.linkInternal == "mittoperator://welcomeperkcamp") {
                                    updatedList.add(
                                        Offers(
                                            getString(R.string.customer_offer),
                                            null, null, null, null, null, null, null,
                                            campaign.title, campaign.description, campaign.image,
                                            null, null, null, null, null, null, null,
                                            campaign.linkInternal, campaign.linkButtonText, campaign.link,
                                            2
                                        )
                                    )
                                    continue
                                }
                                updatedList.add(
                                    Offers(
                                        getString(R.string.customer_offer),
                                        null, null, null, null, null, null, null,
                                        campaign.title, campaign.description, campaign.image,
                                        null, null, null, null, null, null, null,
                                        campaign.linkInternal, campaign.linkButtonText, campaign.link
                                    )
                                )
                            }
                            updatedList.addAll(viewModel.offers.value)
                            viewModel.offers.value = updatedList
                        }
                        // The refer-a-friend card is added on each successful personalization
                        // response whose cached campaign has an image URL, even when there are no
                        // recommendations.
                        val referAFriend = getCachedContentfulCampaigns("ReferAFriend")
                        referAFriend?.imageUrl()?.url()?.let { imageUrl ->
                            val referList = ArrayList<Offers>()
                            referList.add(
                                Offers(
                                    null, null, null, null, null, null, null,
                                    referAFriend.tag(), referAFriend.title(), null, imageUrl,
                                    null, null, null, null, null, null, null, null, null, null,
                                    referAFriend.cardOrder()
                                )
                            )
                            referList.addAll(viewModel.offers.value)
                            viewModel.offers.value = referList
                        }
                    }
                }
                else -> {}
            }
        }

        // A null config or a flag that is not true leaves appShopEnabled as it was.
        contentfulAppConfig?.let {
            if (it.appShopEnabled == true) appShopEnabled = true
        }
        if (appShopEnabled) {
            // Cached Appshop products are put in front of everything added so far, so they come
            // before the campaign offers. A null product list adds nothing but still writes the
            // offer list back.
            val shopProducts = getListCachedContentfulCampaigns("Appshop")
            val updatedList = ArrayList<Offers>() // create a new list to store the updated offers
            shopProducts?.forEach { product ->
                updatedList.add(
                    Offers(
                        product.badgeText(),
                        product.manufacturerName(),
                        product.productId(),
                        product.blackWeek(),
                        product.fewLeft(),
                        product.campaignId(),
                        null,
                        product.tag(),
                        product.title(),
                        product.description(),
                        product.imageUrl()?.url(),
                        product.imageUrlDark()?.url(),
                        product.isActive(),
                        product.linkUrl(),
                        null,
                        null,
                        product.currentPrice(),
                        product.actualPrice()
                    )
                )
            }

            updatedList.addAll(viewModel.offers.value) // add the existing offers to the new list as well
            viewModel.offers.value = updatedList
        }
    }

    fun openPushSettings() {
        // Runtime POST_NOTIFICATIONS exists from API 33. Notifications can only be
        // turned on from the app's settings page below that level, so that page is opened when
        // they are off.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || Build.VERSION.CODENAME == "S") {
            // Notifications that are switched off send the user to this app's details settings
            // page. Both paths set the view model flag to true.
            if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                logEvent("push_is_activated_from_settings")
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The package URI makes the settings action open the page for this app.
                val uri = Uri.fromParts("package", requireActivity().packageName, null)
                intent.data = uri
                startActivity(intent)
                viewModel.setFlag(true)
            } else {
                viewModel.setFlag(true)
                logEvent("push_is_activated")
            }
        } else {
            // From API 33 on, the runtime permission flow is used instead.
            checkNotificationPermission()
        }
    }

    /**
     * A single activity handles both cases. The boolean extra selects the broadband page, and the
     * analytics event name follows the same boolean.
     */
    private fun openNewSubscription(isBroadband: Boolean) {
        val intent = Intent(requireActivity(), NewCustomerActivity::class.java)
        intent.putExtra("showBroadbandPage", isBroadband)
        if (!isBroadband) logEvent("tap_overview_buy_new_subscription")
        else logEvent("tap_overview_buy_new_broadband")
        startActivity(intent)
    }

    private fun refreshPushToken() {
        lifecycleScope.launch(Dispatchers.IO) {
            // The result is handled in the completion callback. A successful, non-null token is
            // stored and the view model flag is set to true.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    task.result?.let {
                        addToSession("fcm_token", it)
                        viewModel.setFlag(true)
                    }
                }
            }
            delay(2000)
        }
    }

    // Here you call permission launcher
    fun checkNotificationPermission() {
        // An already granted permission only produces an analytics event. Otherwise the system
        // request is launched, and permissionLauncher handles the result.
        val permission = ContextCompat.checkSelfPermission(requireContext(),
            Manifest.permission.POST_NOTIFICATIONS)
        if (permission == PackageManager.PERMISSION_GRANTED) {
            logEvent("push_is_activated")
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                    Manifest.permission.POST_NOTIFICATIONS)) permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            else permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Finds the first POSTPAID_UPGRADE_CAMPAIGN campaign, takes its first offer, then takes the
     * first available change whose msisdn equals the subscription id. If any step is missing,
     * changes is null.
     */
    @Composable
    fun renderMobileSubscriptionCard(subscription: Subscriptions) {
        // This is read from the cache on every composition, so a cache update shows only after
        // something else triggers recomposition.
        val campaignsV2 = CacheStore.getInstance().cache
            .get("cache_campaign_v2") as Campaignsv2Response?
        val upgradeCampaigns = campaignsV2?.listCampaignv2?.filter { it.name == "POSTPAID_UPGRADE_CAMPAIGN" }
        val changes = upgradeCampaigns?.firstOrNull()
            ?.listOffers?.firstOrNull()
            ?.listavailableChanges
            ?.filter { it.msisdn == subscription.id }
            ?.firstOrNull()
        OuterCard(backgroundColor = AppTheme.colors.cardBackground, elevation = 0.dp) {
            OverviewContent(subscription, this, changes)
        }
    }

    /**
     * Takes the three state values from renderHomeScreen. It draws the slanted background, handles
     * push consent, then lays out the greeting, offers, products and hero cards in a single
     * vertical scroll.
     */
    @Composable
    fun renderHomeContent(
        subscriptionDataResponse: ApiResponseData<*>,
        offers: List<Offers>,
        pushConsentResponse: ApiResponseData<*>?,
    ) {
        // The hero cards are chosen by heroType: the first item equal to "AppShop" and the first
        // equal to "broadbandShop". If either is missing, its card gets null values.
        val appContentItem =
            getContentfulAppContent("Startpage", appPreferenceUtils)
        val contentfulMobileData =
            CacheStore.getInstance().cache
                .get("cache_contentful_mobile_hero") as MobileHeroQuery.Data2?
        val contentfulHeroItem =
            contentfulMobileData
                ?.mobileHeroCardCollection
                ?.items
                ?.firstOrNull { it.heroType.contentEquals("AppShop") }
        val contentfulHeroBroadband =
            contentfulMobileData
                ?.mobileHeroCardCollection
                ?.items
                ?.firstOrNull { it.heroType.contentEquals("broadbandShop") }

        Box(
            Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background)
                .verticalScroll(rememberScrollState())
        ) {
            // The slant image is drawn first in the Box and stretched to fill it, so all content
            // sits on top of it.
            Image(
                painterResource(R.drawable.slant_product),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(AppTheme.colors.slant)
            )
            // Stores the consent value, or false when it is null. A true consent refreshes the
            // push token. Otherwise a nudge request, like an error response, marks the push info
            // as shown and sets the flag.
            pushConsentResponse?.let { response ->
                when (response.status) {
                    DataStatus.SUCCESS -> {
                        val pushConsent = (response.data as ConfigurePushResponse?)?.pushConsent
                        if (pushConsent != null) {
                            addToSession("cache_push_bool_consent", pushConsent)
                        } else {
                            addToSession("cache_push_bool_consent", false)
                        }
                        if ((response.data as ConfigurePushResponse?)?.pushConsent == true) {
                            refreshPushToken()
                        } else if ((response.data as ConfigurePushResponse?)?.shouldNudgeConsent == true) {
                            session.markPushInfoShown(true)
                            viewModel.setFlag(true)
                        }
                    }

                    DataStatus.ERROR -> {
                        session.markPushInfoShown(true)
                        viewModel.setFlag(true)
                    }

                    else -> {}
                }
            }

            Column {
                this.unit
                // Keyed on Unit, so it runs once each time this content enters composition. After
                // two seconds, the info modal is shown only if push notifications are enabled in
                // the config and consent is still pending.
                LaunchedEffect(Unit) {
                    delay(2000)
                    val config = getContentfulAppConfig()
                    if (config?.pushNotifications == true && session.pushConsentPending()) {
                        // The info-shown marker is reset to false before the modal opens. The
                        // modal gets a decline action and an accept action, both built around this
                        // fragment.
                        session.markPushInfoShown(false)
                        PushNotificationInfoModal(
                            appPreferenceUtils,
                            PushDeclineAction(this@OverviewFragment),
                            PushAcceptAction(this@OverviewFragment)
                        ).show(parentFragmentManager, "info")
                        logEvent("push_info_page")
                    }
                }

                // A missing first name is replaced by an empty string, so the greeting still
                // renders before user details arrive.
                BoxedText(
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(R.dimen.spacing_16),
                        vertical = dimensionResource(R.dimen.spacing_16)
                    ),
                    text = stringResource(
                        R.string.home_greeting_header,
                        viewModel.userDetailsState.value.customerLegalInformation?.firstName ?: ""
                    ),
                    textStyle = Typefaces.title,
                )
                // The description from the cached start-page content wins; the string resource is
                // used only when that description is null.
                val headerText =
                    appContentItem?.description()
                        ?: stringResource(R.string.home_greeting_description)

                FourLight(
                    headerText,
                    Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_16)),
                    AppTheme.colors.text
                )
                Spacer(Modifier.height(dimensionResource(R.dimen.verticalSpacing_24)))
                renderOffersList(offers)
                FiveMedium(
                    stringResource(R.string.home_your_products),
                    Modifier.padding(
                        start = dimensionResource(R.dimen.spacing_16),
                        top = dimensionResource(R.dimen.verticalSpacing_24),
                        end = dimensionResource(R.dimen.spacing_16),
                        bottom = dimensionResource(R.dimen.spacing_16)
                    ),
                    AppTheme.colors.text
                )
                // A spinner while loading, cards on success, and an error handler on failure. Any
                // other status draws nothing between the two spacers.
                when (subscriptionDataResponse.status) {
                    DataStatus.LOADING -> {
                        CircularProgressIndicator(
                            Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(top = 48.dp),
                            ColorPalette.loadingIndicator
                        )
                    }

                    DataStatus.SUCCESS -> {
                        // Set while composing, so every successful recomposition refreshes the
                        // subscription that handleOfferClick routes with.
                        firstSubscription = (subscriptionDataResponse.data as SubscriptionListResponse?)
                            ?.mobileSubscriptions?.listSubscriptions?.firstOrNull()
                        // Mobile cards come first and broadband cards after, spaced by the
                        // vertical 24 spacing. A missing list simply draws no cards.
                        Column(
                            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.verticalSpacing_24))
                        ) {
                            (subscriptionDataResponse.data as SubscriptionListResponse?)
                                ?.mobileSubscriptions?.listSubscriptions?.let { subscriptions ->
                                    subscriptions.forEach {
                                        renderMobileSubscriptionCard(it)
                                    }
                                }
                            (subscriptionDataResponse.data as SubscriptionListResponse?)
                                ?.broadbandSubscriptions?.listSubscriptions?.forEach {
                                    renderSubscriptionCard(it)
                                }
                        }
                    }

                    DataStatus.ERROR -> {
                        // Keyed on the response, so handleException runs once for each new error
                        // response rather than on every recomposition.
                        LaunchedEffect(subscriptionDataResponse) { handleException(subscriptionDataResponse.error) }
                    }

                    else -> {}
                }
                Spacer(Modifier.height(dimensionResource(R.dimen.verticalSpacing_24)))
                // The app-shop hero depends on the flag set in loadHomeData, while the broadband
                // hero below is always shown and opens the new-customer flow on its broadband
                // page.
                if (appShopEnabled) {
                    HeroCard(
                        titleText = contentfulHeroItem?.boxTitle,
                        subTitleText = contentfulHeroItem?.topSectionSubtitleText,
                        buttonText = contentfulHeroItem?.buttonTitle,
                        image = contentfulHeroItem?.image?.url.toString(),
                        boxSubTitleText = contentfulHeroItem?.boxSubTitle.toString(),
                        descriptionText = contentfulHeroItem?.boxSubTitle,
                        content = contentfulHeroItem,
                        callback = {
                            logEvent("tap_overview_appshop_products")
                            navigateToFragment(R.id.action_navigation_home_to_miniShopProducts)
                        }
                    )
                }

                HeroCard(
                    titleText = contentfulHeroBroadband?.boxTitle,
                    subTitleText = contentfulHeroBroadband?.topSectionSubtitleText,
                    buttonText = contentfulHeroBroadband?.buttonTitle,
                    image = contentfulHeroBroadband?.image?.url.toString(),
                    boxSubTitleText = contentfulHeroBroadband?.boxSubTitle.toString(),
                    descriptionText = contentfulHeroBroadband?.boxSubTitle,
                    content = contentfulHeroBroadband,
                    callback = {
                        openNewSubscription(true)
                    }
                )
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_16)))
            }
        }
    }

    /**
     * Order matters here: the binding comes first, then loadHomeData registers observers and
     * prepares offers before the content is set. A cached notification payload is handled when it
     * is non-empty, and the email check can navigate away before the screen renders.
     */
    override fun created(view: View) {
        binding = ComposeBackgroundBinding.bind(boundView)
        loadHomeData()
        val notificationPayload =
            CacheStore.getInstance().cache.get("notification_payload")
                    as String?
        if (!notificationPayload.isNullOrEmpty())
            handleNotificationMapping(notificationPayload)
        addToSession("CACHE_LOAAD_CONTENTFUL_BROADBAND_SUBSCRIPTIONS", true)
        checkEmailCollection()

        binding?.composeContainer?.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, which
            // matches the fragment's view lifetime.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ThemeProvider {
                    OverviewWrapper(this@OverviewFragment)
                }
            }
        }
    }

    /**
     * Layout that BaseFragment inflates and then passes to created as the bound view.
     */
    override fun getLayout(): Int = R.layout.fragment_compose_base

}
