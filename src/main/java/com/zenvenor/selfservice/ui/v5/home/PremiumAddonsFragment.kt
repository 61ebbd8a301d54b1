/*
 * Shows a scrollable screen of premium add-ons for the cached subscription and lets the user turn
 * each one on or off through a confirmation sheet. When the view is created, it asks the view
 * model to load the add-ons, starts observing activation results, and sets Compose content built
 * from the value of addonsFlow read during composition. Each add-on card takes its icon from
 * cached content-service data by matching the add-on code. Its button opens a PremiumAddonSheet
 * whose confirm callback calls toggleAddon and sends analytics events. Activation results come
 * back through addonActivationData into handleResponse, which updates the sheet held in
 * addonDialog and reloads the list.
 */
package com.zenvenor.selfservice.ui.v5.home

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import cache.CacheStore
import coil.compose.rememberAsyncImagePainter
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.ui.BoxedText
import com.zenvenor.selfservice.ui.ButtonComponent
import com.zenvenor.selfservice.ui.ButtonSize
import com.zenvenor.selfservice.ui.FiveMedium
import com.zenvenor.selfservice.ui.FourLight
import com.zenvenor.selfservice.ui.FourMedium
import com.zenvenor.selfservice.ui.InnerCard
import com.zenvenor.selfservice.ui.PageInfoTag
import com.zenvenor.selfservice.ui.ThreeLight
import com.zenvenor.selfservice.ui.ThreeMedium
import com.zenvenor.selfservice.utils.ActivateAddonResponse
import com.zenvenor.selfservice.utils.Addons
import com.zenvenor.selfservice.utils.AddonsResponse
import com.zenvenor.selfservice.utils.getContentfulAppContent
import app.databinding.ComposeBackgroundBinding
import app.dialog.PremiumAddonSheet
import app.broadband2.PremiumServicesQuery
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.theme.ColorPalette as AppColors
import app.theme.AppTheme
import app.theme.AppTheme as ThemeProvider
import selfservice.viewmodel2.SubscriptionViewModel
import java.util.HashMap

class PremiumAddonsFragment : BaseFragment() {

    /**
     * Injected through Koin. Supplies addonsFlow, getAddons, toggleAddon and addonActivationData,
     * which are the only links between this screen and the data layer.
     */
    private val viewModel: SubscriptionViewModel by viewModel()
    /**
     * Evaluated once, when the fragment instance is created. It is null when the cache has no
     * entry under the key. An existing entry is cast to PremiumServicesQuery.Data2 and later used
     * to look up each add-on's image.
     */
    private val cachedPremiumAddons = CacheStore.getInstance().let { cacheStore ->
        if (cacheStore.cache().get("cache_contentful_premium_addons") != null)
            cacheStore.cache().get("cache_contentful_premium_addons") as PremiumServicesQuery.Data2
        else null
    }
    /**
     * Holds the sheet opened most recently. Both the confirm callback and handleResponse report
     * status to this field, so a result is shown on whichever sheet was opened last.
     */
    private var addonDialog: PremiumAddonSheet? = null
    /**
     * Null until created runs. Every use goes through safe calls.
     */
    private var binding: ComposeBackgroundBinding? = null

    override fun getLayout() = R.layout.fragment_compose_base

    /**
     * Runs in this order: bind the view, launch the add-on load, register the result observer,
     * then set the Compose content. The load runs only when the cached subscription has an id;
     * without one, nothing is requested and the screen keeps its initial status.
     */
    override fun created(view: View) {
        binding = ComposeBackgroundBinding.bind(boundView)
        viewLifecycleOwner.lifecycleScope.launch {
            cachedSubscription?.id?.let {
                viewModel.getAddons(cachedSubscription!!.id)
            }
        }
        observeData()
        binding?.composeContainer?.apply {
            // Ties disposal of the composition to the view's lifecycle owner, so it ends with the
            // fragment's view rather than with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemeProvider {
                    // The status in this value decides whether the body shows a spinner, the
                    // add-on list or error handling.
                    renderScreen(viewModel.addonsFlow.value)
                }
            }
        }

    }

    /**
     * Header, description and both tag texts come from the "Addons" content entry. Each falls back
     * to its string resource when the entry or that field is null. Below them, the add-on area is
     * chosen from data.status.
     */
    @Composable
    private fun renderScreen(data: ApiResponseData<AddonsResponse>) {
        val contentfulPageContent = getContentfulAppContent("Addons", appPreferenceUtils)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.surface)
                .verticalScroll(rememberScrollState())
        ) {
            // Declared before the Column inside the Box, so the tinted slant image is drawn behind
            // the texts and list.
            Image(
                painter = painterResource(id = R.drawable.slant_product),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
                colorFilter = ColorFilter.tint(AppTheme.colors.primary)
            )
            Column {
                BoxedText(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.spacing_16))
                        .padding(vertical = dimensionResource(R.dimen.spacing_16)),
                    text = contentfulPageContent?.header()
                        ?: stringResource(R.string.premium_addons_heading)
                )
                FourLight(
                    text = contentfulPageContent?.description()
                        ?: stringResource(R.string.premium_addons_description),
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_16))
                )
                PageInfoTag(
                    tagTextFirst = contentfulPageContent?.bullet1()
                        ?: stringResource(R.string.premium_addons_tag_first),
                    tagTextSecond = contentfulPageContent?.bullet2()
                        ?: stringResource(R.string.premium_addons_tag_second)
                )
                // LOADING shows a centered spinner, SUCCESS shows the list, and ERROR passes the
                // error on. Any other status adds nothing below the tags.
                when (data.status) {
                    DataStatus.LOADING -> {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(top = 48.dp),
                            color = AppColors.brand
                        )
                    }
                    DataStatus.SUCCESS -> {
                        val response = data.data as AddonsResponse?
                        response?.let {
                            // A null list shows neither the heading nor the card. An empty list
                            // shows the heading above an empty card.
                            it.cacheaddonslist?.let { addonList ->
                                FiveMedium(
                                    modifier = Modifier.padding(
                                        start = 16.dp,
                                        top = 48.dp,
                                        end = 16.dp,
                                        bottom = 16.dp
                                    ),
                                    text = stringResource(R.string.navigation_addons),
                                )
                                renderAddonList(premiumAddons = addonList)
                            }
                        }
                    }
                    DataStatus.ERROR -> {
                        // Called from composition, so it runs again on every recomposition while
                        // the status stays ERROR.
                        handleException(data.error)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Wraps all add-ons in one rounded card. Rows appear in list order with fixed spacing between
     * them.
     */
    @Composable
    fun renderAddonList(premiumAddons: List<Addons>) {
        Card(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.spacing_16)),
            shape = RoundedCornerShape(12.dp),
            backgroundColor = AppTheme.colors.listBackground,
        ) {
            Column(
                modifier = Modifier.padding(dimensionResource(R.dimen.spacing_16)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_16))
            ) {
                premiumAddons.forEach { addons ->
                    renderAddonCard(addons)
                }
            }
        }
    }


    /**
     * Builds one add-on row: icon and status badge, title, plain-text description, and a button
     * that opens the confirmation sheet. A null active flag counts as inactive for both the badge
     * and the button label.
     */
    @Composable
    private fun renderAddonCard(addons: Addons) {
        val isActive = addons.active ?: false
        InnerCard(
            shape = RoundedCornerShape(6.dp),
            backgroundColor = AppTheme.colors.cardBackground,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(dimensionResource(R.dimen.spacing_16))
            ) {
                Row(
                    modifier = Modifier
                        .padding(bottom = dimensionResource(R.dimen.spacing_16))
                        .fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Image path of the cached content entry whose identifier contains the addon code
                    val url = cachedPremiumAddons?.vasServicesCollection()?.items()
                        ?.filter { premiumAddon ->
                            premiumAddon.serviceCodeId()!!.contains(addons.code.toString())
                        }
                        ?.firstOrNull()
                        ?.image()
                        ?.url()
                    // The lookup is a substring test, so code 12 also matches an identifier 123,
                    // and the first match in list order wins. A non-empty url gets the host prefix
                    // and loses its CONTENTFUL_SPACE_ID/ segment. The result is written back into
                    // addons.image during composition before being loaded. Without a url, the
                    // local phone icon is shown.
                    if (!url.isNullOrEmpty()) {
                        addons.image =
                            ("https://www.selfservice.example" + url).replace("CONTENTFUL_SPACE_ID/", "")
                        Image(
                            painter = rememberAsyncImagePainter(addons.image),
                            contentDescription = null,
                            modifier = Modifier
                                .size(36.dp)
                        )
                    } else {
                        Image(
                            painter = painterResource(id = R.drawable.ic_subscription_phone_call),
                            contentDescription = null,
                        )
                    }
                    // Arrangement.SpaceBetween pushes the badge to the far end of the row, away
                    // from the icon.
                    renderStatusBadge(isActive)
                }
                FourMedium(
                    text = addons.title.orEmpty(),
                    modifier = Modifier.padding(
                        bottom = dimensionResource(R.dimen.spacing_6)
                    )
                )
                ThreeLight(
                    text = addons.shortDescription?.let {
                        // Converts the HTML description to plain text, so markup is dropped and
                        // entities are decoded. A null description shows as an empty string.
                        HtmlCompat.fromHtml(
                            it,
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                            .toString()
                    }
                        ?: "",
                    modifier = Modifier
                        .padding(
                            top = 3.dp,
                            bottom = dimensionResource(R.dimen.spacing_16)
                        )
                )
                // Reads Deactivate when the add-on is active and Activate otherwise. The sheet
                // itself receives the add-on and decides which action string it returns.
                ButtonComponent(
                    text = if (isActive) {
                        stringResource(R.string.subscription_deactivate)
                    } else {
                        stringResource(R.string.subscription_activate)
                    },
                    size = ButtonSize.Small,
                    onClick = {
                        addonDialog = PremiumAddonSheet(
                            _mcontext = requireContext(),
                            mAddons = addons,
                            onConfirmAddon = { result ->
                                if (cachedSubscription?.id != null) {
                                    // Only reached when the cached subscription has an id;
                                    // otherwise confirming changes nothing. The triple carries an
                                    // action string, an object whose type is sent, and the add-on
                                    // whose code and price are used.
                                    addonDialog?.updateStatus(loading = true)
                                    // A request is sent only when all three parts are present and
                                    // the action string matches one of the two checks below.
                                    if (result.first != null && result.second != null && result.third != null) {
                                        // "deactive_premium_addon" also contains "active_premium_addon", so it is checked first
                                        if (result.first!!.contains("deactive_premium_addon")) {
                                            // The final false asks the view model to deactivate.
                                            // The result arrives later through addonActivationData
                                            // and handleResponse.
                                            viewModel.toggleAddon(
                                                cachedSubscription!!.id.toString(),
                                                result.third?.code.toString(),
                                                result.second?.type,
                                                false
                                            )
                                            // Sent right after the request, without waiting for
                                            // the server's answer. A null price means
                                            // trackAddonEvent logs nothing.
                                            trackAddonEvent(
                                                "addon_cancel",
                                                result.third?.price?.toDouble(),
                                                result.third?.code.toString(),
                                                "deactivated"
                                            )
                                        } else if (result.first!!.contains("active_premium_addon")) {
                                            // The final true asks for activation. The subscription
                                            // id and add-on code are passed as strings, so a null
                                            // code becomes the text "null".
                                            viewModel.toggleAddon(
                                                cachedSubscription!!.id.toString(),
                                                result.third?.code.toString(),
                                                result.second?.type,
                                                true
                                            )
                                            // Logged as a purchase with type activated, also
                                            // before any response arrives.
                                            trackAddonEvent(
                                                "addon_purchase",
                                                result.third?.price?.toDouble(),
                                                result.third?.code.toString(),
                                                "activated"
                                            )
                                        }
                                    }
                                }
                            },
                        )
                        addonDialog?.show()
                        logEvent("page_addon_${addons.title}")
                    }
                )
            }
        }
    }

    /**
     * Active shows the success background with brand-colored text. Inactive shows the muted
     * background with its matching text color.
     */
    @Composable
    fun renderStatusBadge(isActive: Boolean) {
        val text = if (isActive) stringResource(R.string.active) else stringResource(R.string.inactive)
        InnerCard(
            modifier = Modifier.wrapContentSize(),
            shape = RoundedCornerShape(6.dp),
            backgroundColor = if (isActive) AppColors.success else AppColors.muted
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 3.dp)
            ) {
                ThreeMedium(
                    text = text,
                    textColor = if (isActive) AppColors.brand else AppColors.onMuted,
                )
            }
        }
    }


    /**
     * Moves the sheet out of its loading state according to the activation result. Statuses other
     * than SUCCESS and ERROR are ignored.
     */
    private fun handleResponse(
        data: ApiResponseData<ActivateAddonResponse>,
    ) {
        when (data.status) {
            DataStatus.SUCCESS -> {
                // The sheet shows whether the server took the change; a response without data
                // leaves the sheet in its current state. The list is loaded again for the badges.
                (data.data as ActivateAddonResponse?)?.let { response ->
                    addonDialog?.updateStatus(success = response.success == true)
                    cachedSubscription?.id?.let { viewModel.getAddons(it) }
                }
            }
            // Only a non-null error marks the sheet as failed and is handed to handleException. An
            // ERROR without an error object changes nothing.
            DataStatus.ERROR -> {
                data.error?.let {
                    addonDialog?.updateStatus(hasError = true)
                    handleException(it)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed and
     * added again the next time created runs.
     */
    private fun observeData() {
        viewModel.addonActivationData.observe(viewLifecycleOwner) { result ->
            handleResponse(result)
        }
    }


    /**
     * Sends three events for one add-on change: a custom Firebase event, a standard Firebase
     * purchase event, and an AppsFlyer event. All use SEK, and deactivations also produce the
     * purchase event. For example, fee 49.0, code A1 and type activated gives addon_purchase with
     * price 49.0, a purchase with value 49.0, and AppsFlyer revenue 49.0. A null fee sends
     * nothing.
     */
    fun trackAddonEvent(
        eventName: String,
        addonFee: Double?,
        code: String,
        purchaseType: String
    ) {
        addonFee?.toDouble()?.let {
            val bundle = Bundle()
            bundle.putString("code", code)
            bundle.putString("purchase_type", purchaseType)
            bundle.putDouble("price", addonFee.toDouble())
            bundle.putString("currency", "SEK")
            // requireActivity throws if the fragment is no longer attached when the confirm
            // callback runs.
            FirebaseAnalytics.getInstance(requireActivity())
                .logEvent(eventName, bundle)

            val purchaseBundle = Bundle()
            purchaseBundle.putDouble(FirebaseAnalytics.Param.VALUE, addonFee)
            purchaseBundle.putString(FirebaseAnalytics.Param.CURRENCY, "SEK")
            FirebaseAnalytics.getInstance(requireActivity())
                .logEvent(FirebaseAnalytics.Event.PURCHASE, purchaseBundle)

            // AppsFlyer receives the same name as the custom Firebase event. Revenue and currency
            // use its standard parameter keys, while code and purchase_type are sent as extra
            // values.
            val appsFlyerEventValues = HashMap<String, Any>().apply {
                put(AFInAppEventParameterName.REVENUE, addonFee)
                put("code", code)
                put("purchase_type", purchaseType)
                put(AFInAppEventParameterName.CURRENCY, "SEK")
            }
            AppsFlyerLib.getInstance().logEvent(
                requireActivity(),
                eventName,
                appsFlyerEventValues
            )
        }
    }
}
