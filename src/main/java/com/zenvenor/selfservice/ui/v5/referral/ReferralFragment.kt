/*
 * Builds a Compose referral screen inside a view-based fragment layout. created binds the layout,
 * composes a themed background with ReferralStatusContent on top, starts fetching the referral
 * texts into referralContent and logs the landing event. Each composable reads its texts from the
 * content item held in referralContent and falls back to a string resource per field, so the
 * screen renders with resource texts until the fetch completes. showContent chooses between the
 * no-subscription view and the scrolling screen: a subscription dropdown, then loading, success or
 * can't-refer content by data.status. The public helpers hand the presenter, the session and two
 * row composables to code outside the class.
 */
package com.zenvenor.selfservice.ui.v5.referral

import android.content.Intent
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.ui.BoxedText
import com.zenvenor.selfservice.ui.ButtonComponent
import com.zenvenor.selfservice.ui.ButtonSize
import com.zenvenor.selfservice.ui.ButtonType
import com.zenvenor.selfservice.ui.DropdownMenu
import com.zenvenor.selfservice.ui.FourMedium
import com.zenvenor.selfservice.ui.ImageAndText
import com.zenvenor.selfservice.ui.InnerCard
import com.zenvenor.selfservice.ui.Loading
import com.zenvenor.selfservice.ui.SevenXtrabold
import com.zenvenor.selfservice.ui.SubMenu
import com.zenvenor.selfservice.ui.ThreeLight
import com.zenvenor.selfservice.ui.ThreeMedium
import com.zenvenor.selfservice.ui.TwoLight
import com.zenvenor.selfservice.ui.TwoMedium
import com.zenvenor.selfservice.utils.ReferralModel
import com.zenvenor.selfservice.utils.ReferralResponse
import com.zenvenor.selfservice.utils.formatMsisdn
import com.zenvenor.selfservice.utils.getContentfulAppReferral
import com.zenvenor.selfservice.utils.toCustomAnnotatedString
import contentful.ReferralQuery
import com.apollographql.apollo.coroutines.toDeferred
import com.zenvenor.selfservice.data.NetworkContentFulMaster
import app.databinding.ComposeBackgroundBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.theme.ColorPalette
import app.theme.AppTheme as ThemeProvider
import app.theme.Typefaces
import app.subscription.SubscriptionViewModel
import java.util.HashMap

/**
 * Holds the Compose content for the referral screen; the nullable binding and the referralContent
 * state are the fragment-level state the composables share.
 */
class ReferralFragment : BaseFragment() {

    // View references
    private var binding: ComposeBackgroundBinding? = null

    /**
     * The fragment inflates the shared Compose base layout; created later binds it as
     * ComposeBackgroundBinding to reach composeContainer.
     */
    override fun getLayout(): Int = R.layout.fragment_compose_base

    /**
     * Composes three sections separated by spacers: a numbered bullet card, the info card, then a
     * second numbered bullet card. It serves both the no-subscription branch and the ERROR status
     * in showContent.
     */
    @Composable
    private fun showCantReferCard(item: ReferralQuery.Item? = null) {
        // Logged in an effect, so recomposition does not repeat the event.
        LaunchedEffect(Unit) { logEvent("varva_error") }

        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_24)))

        // Each text takes the content item's field when present; the elvis operator calls
        // stringResource only when that field or the whole item is null, so a null item gives
        // all-resource texts.
        val bullets = mutableListOf<NumberBulletRow>()
        val title = item?.cantReferCardTitle ?: stringResource(R.string.referral_cant_refer_card_title)
        val description = item?.cantReferDescription ?: stringResource(R.string.referral_cant_refer_description)
        // Bullet numbers are fixed strings and continue across the two cards: 1 and 2 here, then
        // 3, 4 and 5 in the closing card.
        bullets.add(NumberBulletRow("1", item?.cantReferFirstBulletTitle ?: stringResource(R.string.referral_cant_refer_first_bullet_title)))
        bullets.add(NumberBulletRow("2", item?.cantReferSecondBulletTitle ?: stringResource(R.string.referral_cant_refer_second_bullet_title)))
        showBulletCard(title, description, bullets)

        Spacer(Modifier.height(24.dp))

        // Every argument is nullable; with a null item all six are null, so showInfoCard shows
        // only ImageAndText with nulls and skips the step two and step three rows.
        showInfoCard(
            item?.title,
            item?.subTitle,
            item?.referStepOne?.subTitle,
            item?.infoStepTwoTitle,
            item?.infoStepTwoSubTitle,
            item?.infoStepThreeTitle
        )
        Spacer(Modifier.height(24.dp))

        // The closing card has no description; its three bullets carry only titles, so
        // NumberBulletRow.description stays at its null default.
        val referralTitle = item?.cantReferListTitle ?: stringResource(R.string.referral_card_title)
        val cardBullets = mutableListOf<NumberBulletRow>()
        cardBullets.add(NumberBulletRow("3", item?.cantReferCardFirstBulletTitle ?: stringResource(R.string.referral_first_bullet_title)))
        cardBullets.add(NumberBulletRow("4", item?.cantReferCardSecondBulletTitle ?: stringResource(R.string.referral_second_bullet_title)))
        cardBullets.add(NumberBulletRow("5", item?.cantReferCardThirdBulletTitle ?: stringResource(R.string.referral_third_bullet_title)))
        showBulletCard(referralTitle, null, cardBullets)
        Spacer(Modifier.height(24.dp))
    }

    /**
     * Lays out the info card as ImageAndText followed by two optional rows; each optional row is
     * composed only when its title is non-null.
     */
    @Composable
    private fun showInfoCard(
        referTitle: String? = null,
        referSubTitle: String? = null,
        stepOne: String? = null,
        stepTwo: String? = null,
        stepTwoSubTitle: String? = null,
        stepThree: String? = null
    ) {
        InnerCard(shape = RoundedCornerShape(8.dp), backgroundColor = ColorPalette.infoCardBackground) {
            Column {
                ImageAndText(referTitle, referSubTitle, stepOne)
                // The step two row depends on its title alone; a missing sub-title becomes an
                // empty string through orEmpty instead of hiding the row.
                if (stepTwo != null) {
                    showTextColumn(stepTwo, stepTwoSubTitle.orEmpty())
                }
                if (stepThree != null) {
                    ThreeLight(stepThree.toCustomAnnotatedString())
                }
            }
        }
    }

    /**
     * Wraps ReferralContent in an InnerCard with the bullet-card colour; description and reward
     * default to null, and the can't-refer cards pass no reward.
     */
    @Composable
    private fun showBulletCard(title: String, description: String? = null, bullets: List<NumberBulletRow>, reward: String? = null) {
        InnerCard(shape = RoundedCornerShape(8.dp), backgroundColor = ColorPalette.bulletCardBackground) {
            // The title, the description, the numbered rows, then the reward line closing the card.
            ReferralContent(title, description, reward, bullets, this)()
        }
    }

    /**
     * One numbered row of a bullet card. number is a display label, not an index. description
     * defaults to null: the can't-refer bullets omit it, and the success card's bullets set it.
     */
    data class NumberBulletRow(val number: String, val title: String, val description: String? = null)

    /**
     * Draws a filled circle with the number on top, then a column holding the title and the
     * optional description, indented by spacing_8.
     */
    @Composable
    private fun showBulletRow(modifier: Modifier = Modifier, number: String, title: String, description: String?) {
        Row(modifier) {
            // Numbered circle
            Box(modifier = Modifier.size(24.dp, 22.dp), contentAlignment = Alignment.Center) {
                // drawCircle with no radius uses half the smaller side, centred, so the 24 by 22
                // dp box gets a circle of 11 dp radius whose width is slightly less than the
                // box's.
                Canvas(modifier = Modifier.fillMaxSize()) { drawCircle(color = ColorPalette.highlight) }
                TwoMedium(number, textColor = ColorPalette.cardBackground)
            }
            // Each 2.4 dp spacer sits above and below the title, nudging the text to line up with
            // the 22 dp circle.
            Column(modifier = Modifier.fillMaxWidth().padding(start = dimensionResource(R.dimen.spacing_8))) {
                Spacer(Modifier.height(2.4.dp))
                ThreeMedium(title)
                Spacer(Modifier.height(2.4.dp))
                if (description != null) {
                    ThreeLight(description.toCustomAnnotatedString())
                }
            }
        }
    }

    /**
     * Shows the invite code in a framed box of fixed 131 dp height; the title comes from the
     * content item with a resource fallback.
     */
    @Composable
    private fun showReferralCode(code: String, item: ReferralQuery.Item? = null) {
        Box(
            modifier = Modifier.fillMaxWidth().height(131.dp),
            contentAlignment = Alignment.Center
        ) {
            // Box draws its children in order, so this empty Card is only the white frame with a 4
            // dp border, and the Column that follows is drawn over it.
            Card(
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(16.dp),
                backgroundColor = Color.White,
                border = BorderStroke(4.dp, ColorPalette.border),
                elevation = 0.dp
            ) {}
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val title = item?.referCodeTitle ?: stringResource(R.string.referral_code_title)
                ThreeMedium(title)
                SevenXtrabold(code, Modifier, ColorPalette.highlight)
            }
        }
    }

    /**
     * Composes the success layout from top to bottom: step one row, code card, share button,
     * approval text, the what's-next card with its reward, then the confirmed-recruits heading and
     * either an empty-state card or the recruit list.
     */
    @Composable
    private fun showSuccessContent(data: ApiResponseData<*>, selectedIndex: Int, item: ReferralQuery.Item?) {
        // Step one is a separate row above the code, numbered 1; steps 2 and 3 follow later inside
        // the what's-next card.
        val firstBullet = item?.referStepOneTitle ?: stringResource(R.string.referral_first_bullet_title)
        val firstBulletDesc = item?.referStepOneSubtitle ?: stringResource(R.string.referral_first_bullet_description)
        showBulletRow(
            Modifier.padding(
                top = dimensionResource(R.dimen.spacing_24),
                bottom = dimensionResource(R.dimen.spacing_8)
            ),
            "1",
            firstBullet,
            firstBulletDesc
        )

        // The success payload must be a ReferralResponse or null; any other type makes this cast
        // throw. A null payload leaves referralCode and recruits null, so no code card is shown
        // and the empty-state card is.
        val responseData = data.data as ReferralResponse?
        val referralCode = responseData?.referralInformation?.inviteCode
        // The code card, share text and analytics event all depend on an invite code being
        // present. logEvent runs in an effect keyed on the code, so recomposition does not repeat
        // it.
        referralCode?.let {
            showReferralCode(it, item)
            LaunchedEffect(it) {
                val bundle = HashMap<String, String>()
                bundle["varva_code"] = it
                logEvent("varva_mitt_zenvenor", bundle)
            }
        }

        // The share button is always composed, and ShareReferralAction receives referralCode even
        // when it is null, together with the app referral content read from appPreferenceUtils.
        val shareButtonText = item?.referShareCodeBtnTitle ?: stringResource(R.string.referral_share_button_text)
        ButtonComponent(
            type = ButtonType.Tertiary,
            size = ButtonSize.Large,
            text = shareButtonText,
            icon = R.drawable.ic_gift,
            modifier = Modifier.fillMaxWidth().padding(
                top = dimensionResource(R.dimen.spacing_16),
                bottom = dimensionResource(R.dimen.spacing_8)
            ),
            onClick = ShareReferralAction(referralCode, this, getContentfulAppReferral(appPreferenceUtils)))

        val approval = item?.approvalText ?: stringResource(R.string.referral_approval)
        TwoMedium(approval, Modifier.padding(bottom = dimensionResource(R.dimen.spacing_16)))

        val cardTitle = item?.whatsNextTitle ?: stringResource(R.string.referral_card_title)
        val bullets = listOf(
            NumberBulletRow(
                "2",
                item?.referStepTwoTitle ?: stringResource(R.string.referral_second_bullet_title),
                item?.referStepTwoSubTitle ?: stringResource(R.string.referral_second_bullet_description)
            ),
            NumberBulletRow(
                "3",
                item?.referStepThreeTitle ?: stringResource(R.string.referral_third_bullet_title),
                item?.referStepThreeSubTitle ?: stringResource(R.string.referral_third_bullet_description)
            )
        )
        // The reward line is passed only to this card and closes it after the two numbered rows.
        val reward = item?.referBenefit ?: stringResource(R.string.referral_reward_description)
        showBulletCard(cardTitle, null, bullets, reward)

        val confirmedTitle = item?.confirmedRecruitsTitle ?: stringResource(R.string.referral_confirmed_title)
        FourMedium(confirmedTitle, Modifier.padding(top = dimensionResource(R.dimen.spacing_24)))
        val confirmedDescription = item?.confirmedRecruitsSubtitle ?: stringResource(R.string.referral_confirmed_description)
        ThreeLight(confirmedDescription)

        // recruits comes from the same cast payload as the invite code.
        val recruits = responseData?.referralInformation?.recruits
        // Null and empty recruit lists are treated alike. The card shows the content item's
        // noConfirmedRecruitsText, or else the app content's no-referrals text.
        if (recruits.isNullOrEmpty()) {
            InnerCard(
                modifier = Modifier.fillMaxWidth().padding(
                    top = dimensionResource(R.dimen.spacing_16),
                    bottom = dimensionResource(R.dimen.spacing_24)
                ),
                shape = RoundedCornerShape(8.dp),
                backgroundColor = ColorPalette.cardBackground
            ) {
                item?.noConfirmedRecruitsText?.let { ThreeLight(it) } ?: ReferralMenuContent(getContentfulAppReferral(appPreferenceUtils))()
            }
        } else {
            Spacer(Modifier.height(24.dp))
            // The recruiter row needs the session's subscription list; when that list is null, the
            // recruit rows still show without it.
            val subscriptionList = session.subscriptionListResponse?.mobileSubscriptions?.listSubscriptions
            if (subscriptionList != null) {
                // selectedIndex comes from the dropdown in showContent, whose items are built from
                // this same session list in the same order, so the index points at the
                // subscription picked there.
                val subscription = subscriptionList[selectedIndex]
                // The label joins the formatted number and the display name with a comma and
                // space, matching the dropdown item text.
                showRecruiterRow(formatMsisdn(subscription.id) + ", " + subscription.displayName)
                Spacer(Modifier.height(16.dp))
            }
            Column(
                modifier = Modifier.padding(bottom = dimensionResource(R.dimen.spacing_24)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_8))
            ) {
                for (recruit in recruits) {
                    // Missing names and rewards become empty strings. The date keeps its first ten
                    // characters: a 20-character timestamp is cut to 10, a shorter string stays
                    // whole, and null becomes empty.
                    showRecruitRow(
                        recruit.buddyName.orEmpty(),
                        recruit.reward.orEmpty(),
                        recruit.recruitDateUtc?.take(10).orEmpty()
                    )
                }
            }
        }
    }

    /**
     * Entry point for the screen content, called with the current response wrapper; its status
     * selects the block shown under the dropdown.
     */
    @Composable
    fun showContent(data: ApiResponseData<*>) {
        // Reading the state's value here makes this composable recompose when loadReferralContent
        // stores the fetched item.
        val item = referralContent.value
        // Starts at the first subscription; remember keeps the choice across recompositions but
        // resets it to 0 if this composable leaves the composition.
        var selectedIndex by remember { mutableStateOf(0) }

        val subscriptionList = session.subscriptionListResponse?.mobileSubscriptions?.listSubscriptions
        // With no subscriptions there is nothing to refer from. No fetch is started, and only the
        // no-subscription banner and the can't-refer card are shown, without the scrolling header.
        if (subscriptionList.isNullOrEmpty()) {
            // The app content's banner for customers without a subscription, with its link to the shop.
            getContentfulAppReferral(appPreferenceUtils)?.let { app ->
                ReferralFragmentB(app.noSubscriptionImage?.url.orEmpty(), app.noSubscriptionTitle.orEmpty(), app.noSubscriptionSubTitle.orEmpty(),
                    app.noSubscriptionDesc.orEmpty(), app.noSubscriptionButtonText.orEmpty(), this, app.noSubscriptionLinkUrl.orEmpty())()
            }
            showCantReferCard(item)
        } else {
            // Keyed on Unit, so it runs once each time this branch enters the composition, not on
            // every recomposition; selecting another entry goes through requestSubscriptionAt
            // instead.
            LaunchedEffect(Unit) {
                requestFirstSubscription(subscriptionList, this@ReferralFragment)
            }
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                ImageAndText(item?.referAFriendTitle, item?.referAFriendText, item?.referAFriendImage?.url)
                Column(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_16))) {
                    Spacer(Modifier.height(dimensionResource(R.dimen.spacing_24)))

                    // Re-reads the list from the session. The outer branch already ensured it was
                    // non-empty, so the dropdown is shown whenever the session still holds
                    // subscriptions.
                    val subscriptions = session.subscriptionListResponse?.mobileSubscriptions?.listSubscriptions
                    if (subscriptions != null) {
                        if (subscriptions.isNotEmpty()) {
                            DropdownMenu(
                                label = stringResource(R.string.referral_refer_from),
                                items = subscriptions.map {
                                    // Each entry pairs the display label with the subscription id.
                                    ReferralModel(
                                        formatMsisdn(it.id) + ", " + it.displayName,
                                        it.id
                                    )
                                },
                                selectedIndex = selectedIndex,
                                onItemSelected = { index ->
                                    selectedIndex = index
                                    // Reload the referral information for the chosen subscription
                                    requestSubscriptionAt(this@ReferralFragment, subscriptions, index)
                                }
                            )
                        }
                    }

                    // Statuses other than the three handled render nothing below the dropdown.
                    when (data.status) {
                        DataStatus.LOADING -> {
                            Spacer(Modifier.height(dimensionResource(R.dimen.spacing_24)))
                            Loading(stringResource(R.string.referral_loading))
                        }
                        DataStatus.SUCCESS -> showSuccessContent(data, selectedIndex, item)
                        DataStatus.ERROR -> showCantReferCard(item)
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * One recruit in its own card; name, date and reward go to ReferralRecruitedContent in that
     * order, which differs from this method's parameter order.
     */
    @Composable
    private fun showRecruitRow(name: String, reward: String, date: String) {
        InnerCard(shape = RoundedCornerShape(8.dp), backgroundColor = ColorPalette.cardBackground) {
            SubMenu(content = { ReferralRecruitedContent(this, name, date, reward)() })
        }
    }

    /**
     * Title in the secondary text colour above a light body text; alignment defaults to start and
     * is also reachable through showLabeledText.
     */
    @Composable
    private fun showTextColumn(title: String, text: String, horizontalAlignment: Alignment.Horizontal = Alignment.Start) {
        Column(horizontalAlignment = horizontalAlignment) {
            ThreeMedium(title, textColor = ColorPalette.textSecondary)
            TwoLight(text)
        }
    }

    /**
     * Prefixes the text with the boxed recruiter label in the highlight colour, padded 16 dp from
     * the text.
     */
    @Composable
    private fun showRecruiterRow(text: String) {
        Row {
            BoxedText(
                modifier = Modifier.padding(end = dimensionResource(R.dimen.spacing_16)),
                textModifier = Modifier.padding(horizontal = 3.dp, vertical = 1.dp),
                text = stringResource(R.string.referral_recruiter),
                textStyle = Typefaces.label,
                textColor = ColorPalette.cardBackground,
                backgroundColor = ColorPalette.highlight
            )
            ThreeMedium(text)
        }
    }

    /**
     * Wires the Compose content first, then starts the content fetch, so the first frame already
     * renders with resource texts while the fetch is pending.
     */
    override fun created(view: View) {
        // boundView is bound as ComposeBackgroundBinding and the binding is kept in the nullable
        // field; the safe calls that follow leave the screen empty if the container is missing.
        binding = ComposeBackgroundBinding.bind(boundView)
        binding?.composeContainer?.apply {
            // Ties the composition's disposal to the view tree's lifecycle owner, so the content
            // survives the ComposeView being detached and ends when that owner is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemeProvider {
                    Box {
                        // The background canvas fills the Box and is drawn first;
                        // ReferralStatusContent, given this fragment, is drawn over it.
                        Canvas(Modifier.matchParentSize(), CanvasBackground())
                        ReferralStatusContent(this@ReferralFragment)()
                    }
                }
            }
        }

        hideBackgroundSlant()
        loadReferralContent()
        logEvent("varva_invite_landing_page")
    }

    /**
     * The Koin delegate resolves the view model lazily on first access, for example through
     * getPresenterOf.
     */
    private val presenter: SubscriptionViewModel by viewModel()

    /**
     * The referral texts (contentful.ReferralQuery), fetched from the content space when the screen opens; the
     * resource texts stand in until they arrive or when the fetch fails.
     */
    private val referralContent = mutableStateOf<ReferralQuery.Item?>(null)

    /**
     * Runs in lifecycleScope, so the fetch is cancelled with the fragment's lifecycle.
     */
    private fun loadReferralContent() = lifecycleScope.launch {
        // Any thrown failure becomes null through getOrNull, as do missing data, collection or
        // items and an empty items list through firstOrNull; only the first item is used, and a
        // null keeps the resource texts in place.
        referralContent.value = runCatching {
            NetworkContentFulMaster.apolloClient.query(ReferralQuery.builder().build()).toDeferred().await().data?.referralCollection?.items?.firstOrNull()
        }.getOrNull()
    }

    /**
     * Returns the lazily created view model to callers outside the fragment.
     */
    fun getPresenterOf() = presenter

    fun getSessionOf() = session

    /**
     * Public overload that forwards to the private row with a default Modifier, for callers that
     * need no padding.
     */
    @Composable
    fun showBulletRow(numberLabel: String, title: String, message: String?) = showBulletRow(Modifier, numberLabel, title, message)

    /**
     * Nulls become empty strings before forwarding, so the column is always composed, with blank
     * text where a value is missing.
     */
    @Composable
    fun showLabeledText(label: String?, value: String?, alignment: Alignment.Horizontal = Alignment.Start) =
        showTextColumn(label.orEmpty(), value.orEmpty(), alignment)

}
