/*
 * Shows a fragment's screen of family subscriptions, surf sims and extend connections, drawn with
 * Compose inside a view-binding container. When the view is created, it requests sim card data for
 * the subscription itself. An observer on the view model's LiveData then requests the next
 * connection each time a result finishes, so requests run one at a time in list order. The
 * composable content keeps every successful result in a remembered list, which the family cards
 * search by subscription number. connectionIndex is shared by the observer and
 * processNextConnection, and created() resets it before observation starts.
 */
package com.zenvenor.selfservice.ui.family

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.ui.BoxedText
import com.zenvenor.selfservice.ui.CustomDivider
import com.zenvenor.selfservice.ui.FiveMedium
import com.zenvenor.selfservice.ui.FourLight
import com.zenvenor.selfservice.ui.FourMedium
import com.zenvenor.selfservice.ui.FourXtrabold
import com.zenvenor.selfservice.ui.OuterCard
import com.zenvenor.selfservice.ui.SubMenuLink
import com.zenvenor.selfservice.utils.Connection
import com.zenvenor.selfservice.utils.Paths
import com.zenvenor.selfservice.utils.SimCardResponse
import com.zenvenor.selfservice.utils.navigateToFragment
import androidx.core.os.bundleOf
import com.zenvenor.selfservice.utils.Subscriptions
import com.zenvenor.selfservice.utils.getContentfulAppContent
import app.databinding.ComposeBackgroundBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.theme.AppTheme
import app.theme.ColorPalette as Palette
import app.theme.AppTheme as Theme
import selfservice.viewmodel2.SubscriptionViewModel

class FamilyConnectionFragment : BaseFragment() {

    /**
     * Set in created() and read by setupComposeContent(), so binding must happen before the
     * content is set up.
     */
    private lateinit var _binding: ComposeBackgroundBinding

    private var connectionFilter: String? = null
    private val viewModel: SubscriptionViewModel by viewModel()
    /**
     * Position in the subscription's connection list of the next connection to request. It is
     * reset in created() because the fragment's fields outlive a destroyed view.
     */
    private var connectionIndex = 0

    override fun getLayout(): Int {
        return R.layout.fragment_compose_base
    }

    override fun created(view: View) {
        // boundView comes from BaseFragment and is inflated from getLayout()'s layout.
        _binding = ComposeBackgroundBinding.bind(boundView)
        // Restarting at zero lets a recreated view walk every connection again, in the same order
        // the chain issued them before.
        connectionIndex = 0
        observeSubscription()
        setupComposeContent()
    }

    // Requests the sim cards of the next connection, one connection per finished request.
    private fun processNextConnection() {
        // The property is read once, so the null checks and the list lookups below all see the
        // same subscription.
        val cachedSubscription = cachedSubscription
        // The chain stops when there is no subscription, no details or no connection list, or when
        // the index has reached the list size. For example, with three connections, index 3 ends
        // it.
        cachedSubscription?.details?.connections?.takeIf { connectionIndex < it.size }?.let { connections ->
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                // The step waits 100 ms on the main thread in the view's lifecycle scope, so it is
                // dropped if the view is destroyed first. The index is read and advanced only
                // after the wait.
                delay(100)
                connectionFilter = connections[connectionIndex].connectionType
                // A connection with a null subscription number sends no request.
                connections[connectionIndex].subscriptionNumber?.let { connectionSubscriptionNumber ->
                    viewModel.loadSimCard(connectionSubscriptionNumber)
                }
                // The index advances even when the connection has no subscription number; then no
                // request is sent and the next connection follows at once.
                connectionIndex++
                if (connections[connectionIndex - 1].subscriptionNumber == null) processNextConnection()
            }
        }
    }

    private fun observeSubscription() {
        // This first request is keyed by the subscription's id as a string, and its result starts
        // the connection chain. If the subscription or its id is null, no request is made and the
        // chain never starts.
        cachedSubscription?.id?.let {
            viewModel.loadSimCard(it.toString())
        }

        // A view made anew is first handed the last result again; the chain restarts from the
        // subscription's own result instead.
        val earlier = viewModel.simCardData.value
        // Each finished result calls processNextConnection once. With connections A("1"), B(null),
        // C("3"): the subscription's result requests "1". The result for "1" skips B and requests
        // "3". The result for "3" finds the index at 3 and stops.
        viewModel.simCardData.observe(viewLifecycleOwner) {
            // The test is by identity, so only the exact object present when observing began is
            // skipped. Any later value passes.
            if (it === earlier) return@observe
            // Statuses other than SUCCESS and ERROR, such as an in-progress state, are ignored, so
            // the chain advances once per finished request.
            when (it.second.status) {
                DataStatus.SUCCESS -> {
                    processNextConnection()
                }
                DataStatus.ERROR -> {
                    // An error still advances the chain, so one failing connection does not block
                    // the requests for the ones after it.
                    handleException(it.second.error)
                    processNextConnection()
                }
                else -> Unit
            }
        }

    }

    private fun setupComposeContent() {
        val composeView = _binding.composeContainer
        // The composition is tied to the fragment's view tree and is disposed when that view is
        // destroyed, not when the fragment is.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            AppTheme {
                // observeAsState yields null until the LiveData holds a value, so
                // ConnectionsContent must accept a null state.
                val simCardState by viewModel.simCardData.observeAsState()
                ConnectionsContent(cachedSubscription, simCardState)
            }
        }
    }

    @Composable
    fun ExtendCard(
    ) {
        OuterCard(
            backgroundColor = Theme.colors.card,
            elevation = 2.dp
        ) {
            Column {
                SubMenuLink(
                    headline = R.string.family_extend_buy,
                    linkText = "Läs mer",
                    showDivider = false,
                    onRowClick = { openWebView(Paths.EXTEND) }
                )
            }
        }
    }

    @Composable
    fun ConnectionsContent(
        subscription: Subscriptions?,
        simCardState: Pair<String, ApiResponseData<SimCardResponse>>?,
    ) {
        // Called in the composable body, so it runs on every recomposition of this content.
        getContentfulAppContent("SubscriptionSettings", appPreferenceUtils)

        // The list survives recompositions but not disposal of the composition, so a new view
        // starts empty and is refilled by the restarted chain.
        var simCardStateValue by remember { mutableStateOf(emptyList<Pair<String, ApiResponseData<SimCardResponse>>>()) }

        simCardState?.let {
            // Every successful result is kept (the screen may compose only after the chain has
            // moved on to the next connection); a card finds its own by the number.
            if (simCardState.second.status == DataStatus.SUCCESS) {
                // Entries are unique by their first element, so the first success for a key is
                // kept. A later success with the same key, such as a second ("1", …), leaves the
                // list unchanged.
                if (simCardStateValue.none { pair -> pair.first == simCardState.first }) {
                    val tempList = simCardStateValue.toMutableList()
                    tempList.add(simCardState)
                    // A new list is assigned rather than the old one mutated, so the state change
                    // triggers recomposition and the cards below read the grown list.
                    simCardStateValue = tempList
                }
            }
        }

        // The whole box scrolls. The tinted image is drawn first, and the column is laid over it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Theme.colors.background)
                .verticalScroll(rememberScrollState())
        ) {
            Image(
                painter = painterResource(R.drawable.slant_product),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillWidth,
                colorFilter = ColorFilter.tint(Theme.colors.accent)
            )
            Column {
                BoxedText(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.spacing_16))
                        .padding(vertical = dimensionResource(R.dimen.spacing_16)),
                    text = "Anslutna abonnemang"
                )
                FourLight(
                    "Här kan du hantera och beställa familjeabonnemang, surfsim, och extend.",
                    Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_16))
                )

                FiveMedium(
                    "Familjeabonnemang",
                    Modifier.padding(
                        start = dimensionResource(R.dimen.spacing_16),
                        top = dimensionResource(R.dimen.verticalSpacing_48),
                        bottom = dimensionResource(R.dimen.spacing_16)
                    )
                )

                val connections = subscription?.details?.connections

                if (connections != null) {
                    val simCardConnections =
                        connections.filter { it.memberType != "MOBILE" }
                    // If the list is null or nothing is left after filtering, all three sections
                    // are omitted, purchase cards included. Only the header texts and the bottom
                    // spacer remain.
                    if (simCardConnections.isNotEmpty()) {
                        // Family subscriptions
                        simCardConnections.forEach { connection ->
                            if (connection.connectionType == "COMBI") {
                                // Family cards are chosen by connectionType, while the other two
                                // sections test subscriptionType. A connection can therefore
                                // appear in more than one section, or in none.
                                SimCardItem(
                                    subscription = subscription,
                                    simCardStateValue = simCardStateValue,
                                    connection = connection
                                )
                            }
                        }
                        // The purchase card follows the family section whether or not any COMBI
                        // connection matched.
                        SubscriptionCard()
                        FiveMedium(
                            "Surfsim",
                            Modifier.padding(
                                start = dimensionResource(R.dimen.spacing_16),
                                top = dimensionResource(R.dimen.verticalSpacing_16),
                                bottom = dimensionResource(R.dimen.spacing_16)
                            )
                        )
                        // Surf sim
                        simCardConnections.forEach { connection ->
                            if (connection.subscriptionType == "NS" || connection.subscriptionType == "IX") {
                                // Surf sim cards are shown for subscriptionType "NS" or "IX",
                                // followed by the surf sim purchase card.
                                SurfSimConnectionCard(
                                    subscription = subscription,
                                    connection = connection
                                )
                            }
                        }
                        SurfSimCard()
                        FiveMedium(
                            "Acme Extend",
                            Modifier.padding(
                                start = dimensionResource(R.dimen.spacing_16),
                                top = dimensionResource(R.dimen.verticalSpacing_16),
                                bottom = dimensionResource(R.dimen.spacing_16)
                            )
                        )
                        // Extend
                        simCardConnections.forEach { connection ->
                            if (connection.subscriptionType == "LT") {
                                // Extend cards are shown for subscriptionType "LT", followed by
                                // the extend card that opens Paths.EXTEND in the web view.
                                ExtendConnectionCard(
                                    subscription = subscription,
                                    connection = connection
                                )
                            }
                        }
                        ExtendCard()
                    }
                }
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_24)))
            }
        }
    }

    @Composable
    fun SubscriptionCard(
    ) {
        OuterCard(
            backgroundColor = Theme.colors.card,
            elevation = 2.dp
        ) {
            Column {
                SubMenuLink(
                    headline = R.string.family_subscription_buy,
                    linkText = "Lägg till för 149 kr/mån",
                    showDivider = false,
                    onRowClick = OpenFamilySubscription(this@FamilyConnectionFragment)
                )
            }
        }
    }

    @Composable
    fun MenuRow(
        titleRes: Int? = null,
        title: String? = null,
        subtitle: String? = null,
        subtitleColor: Color = Palette.primary,
        action: (@Composable () -> Unit)? = null,
        showDivider: Boolean = true,
        topDivider: Boolean = false,
        rightArrow: Boolean = true,
        isLink: Boolean = false,
        context: Context? = null,
        selected: Boolean? = false,
        onClick: (() -> Unit)? = null
    ) {
        // isLink takes priority over onClick. A link row dials and never calls onClick.
        val rowModifier = if (isLink) {
            // Opens the dialer with the subtitle as a tel: number. With a null context, the click
            // does nothing.
            Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = {
                    context?.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$subtitle")))
                }
            )
        } else if (onClick != null) {
            Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = { onClick() }
            )
        } else {
            Modifier
        }

        Column(modifier = rowModifier) {
            if (topDivider) {
                CustomDivider(
                    Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_24)),
                    Palette.divider
                )
            }
            Row(
                modifier = Modifier
                    .height(56.dp)
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_24)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // titleRes and title are independent, so if both are given both texts appear side
                // by side.
                titleRes?.let {
                    FourMedium(stringResource(titleRes), Modifier)
                }
                title?.let {
                    FourMedium(title, Modifier)
                }
                // A null subtitle draws nothing, while an empty one draws the spinner.
                subtitle?.let {
                    if (subtitle == "") {
                        // Empty value means it is still loading
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(start = dimensionResource(R.dimen.spacing_8))
                                .size(24.dp),
                            color = Palette.primary
                        )
                    } else if (subtitle.endsWith(" kr")) {
                        // subtitleColor is used only here. A subtitle must end exactly in " kr",
                        // so "149 kr" is bold but "149 kr/mån" falls through to the later
                        // branches.
                        FourXtrabold(subtitle, textColor = subtitleColor)
                    } else if (isLink) {
                        FourMedium(subtitle, Modifier, Theme.colors.link)
                    } else {
                        FourLight(subtitle)
                    }
                }
                action?.invoke()
                // The arrow needs a non-null onClick. A row that is only a link shows no arrow
                // even when rightArrow is true.
                if (onClick != null && rightArrow) {
                    Image(
                        painter = painterResource(R.drawable.ic_arrow_right_new),
                        contentDescription = null
                    )
                }
            }
            // The bottom divider is drawn after the row, within the same clickable column, so it
            // shares the row's click area.
            if (showDivider) {
                CustomDivider(
                    Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_24)),
                    Palette.divider
                )
            }
        }

    }

    @Composable
    fun SimCardItem(
        subscription: Subscriptions?,
        simCardStateValue: List<Pair<String, ApiResponseData<SimCardResponse>>>,
        connection: Connection?,
    ) {
        OuterCard(
            elevation = 0.dp,
            backgroundColor = Theme.colors.card,
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.spacing_16),
                end = dimensionResource(R.dimen.spacing_16),
                bottom = dimensionResource(R.dimen.spacing_16)
            )
        ) {
            val simcard = simCardStateValue.find {
                it.first == connection?.subscriptionNumber
            }
            // The whole list of results is passed, not just this connection's entry. The returned
            // value is invoked at once with ().
            ConnectionDetailsContent(subscription, connection, simCardStateValue, this@FamilyConnectionFragment)()
        }
    }

    @Composable
    fun SurfSimConnectionCard(
        subscription: Subscriptions?,
        connection: Connection?,
    ) {
        OuterCard(
            elevation = 0.dp,
            backgroundColor = Theme.colors.card,
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.spacing_16),
                end = dimensionResource(R.dimen.spacing_16),
                bottom = dimensionResource(R.dimen.spacing_16)
            )
        ) {
            // The card gets no sim card results, only the subscription and the connection. Its
            // result is invoked at once with ().
            ConnectionCard(
                connection = connection,
                subscriptions = subscription
            )()
        }
    }

    @Composable
    fun ExtendConnectionCard(
        subscription: Subscriptions?,
        connection: Connection?,
    ) {
        OuterCard(
            elevation = 0.dp,
            backgroundColor = Theme.colors.card,
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.spacing_16),
                end = dimensionResource(R.dimen.spacing_16),
                bottom = dimensionResource(R.dimen.spacing_16)
            )
        ) {
            // Extend connections are drawn with WatchConnectionCard, with its result invoked
            // directly like the other cards.
            WatchConnectionCard(
                connection = connection,
                subscriptions = subscription
            )()
        }
    }

    @Composable
    fun SurfSimCard(
    ) {
        OuterCard(
            backgroundColor = Theme.colors.card,
            elevation = 2.dp
        ) {
            Column {
                SubMenuLink(
                    headline = R.string.family_surf_sim_buy,
                    linkText = "Beställ för 59 kr/mån",
                    showDivider = false,
                    onRowClick = OpenSurfSimSubscription(this@FamilyConnectionFragment)
                )
            }
        }
    }

    /** A row of MenuRow showing a value, as the connection details list its SIM data. */
    @Composable
    fun MenuItem(titleRes: Int, value: String, showDivider: Boolean, enabled: Boolean, showArrow: Boolean, context: Context) {
        // enabled only affects the rightArrow flag passed on. No onClick or isLink is passed, so
        // the row gets the plain modifier.
        MenuRow(titleRes = titleRes, subtitle = value, showDivider = showDivider, rightArrow = showArrow && enabled, context = context)
    }

    /** Opens the address in the app's web view. */
    fun openWebView(url: String) {
        // The destination fragment receives the address in the bundle under the key "appUrl".
        navigateToFragment(R.id.appWebViewFragment, bundleOf("appUrl" to url))
    }

    companion object
}
