/*
 * Builds the subscription overview screen as one column. It shows a header with the name, number
 * and expiry or binding text, an optional countdown for unlimited validity, either a postpaid
 * usage bar or prepaid balance and data rows, a card for non-mobile connections, and the
 * subscription menu. Every value comes from the passed Subscriptions. The fragment supplies the
 * Android context and the static row renderer, so it must be attached while this composes, because
 * requireContext throws otherwise.
 */
package com.zenvenor.selfservice.ui.v5.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.Counter
import com.zenvenor.selfservice.ui.Head
import com.zenvenor.selfservice.ui.InnerCard
import com.zenvenor.selfservice.ui.ProgressSurf
import com.zenvenor.selfservice.ui.SubMenu
import com.zenvenor.selfservice.utils.AvailableChanges
import com.zenvenor.selfservice.utils.Subscriptions
import com.zenvenor.selfservice.utils.formatDate
import com.zenvenor.selfservice.utils.formatMsisdn
import com.zenvenor.selfservice.utils.getContentfulAppConfig
import com.zenvenor.selfservice.utils.getImageFromContentful
import com.zenvenor.selfservice.utils.getSubscriptionDataRemaining
import com.zenvenor.selfservice.utils.getSubscriptionImageNew
import com.zenvenor.selfservice.utils.getSubscriptionSaldoNew
import com.zenvenor.selfservice.utils.roundToMaxOneDecimal

@Composable
fun OverviewContent(
    subscriptions: Subscriptions,
    fragment: OverviewFragment,
    changes: AvailableChanges?
) {
    val details = subscriptions.details
    // Only the exact string "POST" counts as postpaid, so missing details make the screen render
    // as prepaid.
    val isPostpaid = details?.paymentMethod == "POST"
    val isOwner = details?.isOwner

    // Prepaid always shows the prepaid expiry date. Postpaid shows the binding end date, or the
    // no-binding text when boundUntil is null or empty.
    val expiration = if (!isPostpaid) {
        stringResource(R.string.subscription_valid_until, formatDate(details?.prepaidExpireDate))
    } else if (details?.boundUntil.isNullOrEmpty()) {
        stringResource(R.string.no_binding)
    } else {
        stringResource(R.string.subscription_binding_data, formatDate(details?.boundUntil))
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null isOwner is treated like false here, so the combo icon is shown unless ownership
        // is explicitly true.
        Head(
            name = details?.name,
            icon = if (isOwner == true) getSubscriptionImageNew(subscriptions.displayName, subscriptions.subscriptionType) else R.drawable.ic_subscription_combo,
            text = details?.alias,
            numberText = formatMsisdn(subscriptions.id.toString()),
            description = expiration,
            imageUrl = getImageFromContentful(subscriptions.subscriptionType)
        )

        val unlimited = subscriptions.balance?.unlimitedValidUntil
        // Both null and zero mean there is no unlimited period, so the countdown is skipped. The
        // negative offset pulls the counter up by spacing_24 to overlap the header.
        if (unlimited != null && unlimited != 0L) {
            Counter(
                modifier = Modifier.offset(
                    y = -dimensionResource(R.dimen.spacing_24)
                ),
                endTime = unlimited
            )
        }

        if (isPostpaid) {
            ProgressSurf(
                modifier = Modifier
                    .padding(bottom = dimensionResource(R.dimen.spacing_24))
                    .padding(horizontal = dimensionResource(R.dimen.spacing_24)),
                subscription = subscriptions,
                context = fragment.requireContext()
            )
        } else {
            // An empty formatted balance is replaced by "0", so the row reads "0 kr" rather than
            // just " kr".
            val remainingBalance = fragment.requireContext().getSubscriptionSaldoNew(subscriptions.balance).ifEmpty { "0" }
            val remainingData = fragment.requireContext().getSubscriptionDataRemaining(subscriptions.balance)
                .roundToMaxOneDecimal()

            Column(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.spacing_24))
                    .padding(bottom = dimensionResource(R.dimen.spacing_24)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_8)),
                horizontalAlignment = Alignment.Start
            ) {
                OverviewFragment.renderHeaderStatic(
                    fragment = fragment,
                    painter = R.drawable.ic_coin_new,
                    header = R.string.balance,
                    section = "$remainingBalance kr"
                )
                OverviewFragment.renderHeaderStatic(
                    fragment = fragment,
                    painter = R.drawable.ic_surf_board_new,
                    header = R.string.data,
                    section = "$remainingData GB"
                )
            }
        }

        // Connections other than mobile ones are listed in their own card
        val connections = details?.connections?.filter { it.memberType != "MOBILE" }
        // Null details give a null list, and a list left empty after filtering also skips the
        // card.
        if (!connections.isNullOrEmpty()) {
            InnerCard(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_24))
                    .padding(bottom = dimensionResource(R.dimen.spacing_24))
            ) {
                // ConnectionsContent returns a composable lambda, so the trailing parentheses
                // invoke it inside the card.
                ConnectionsContent(connections)()
            }
        }

        val config = getContentfulAppConfig()
        SubMenu {
            // isFamilyAccount receives the raw nullable isOwner, unlike the icon choice above,
            // which collapses null to false.
            SubscriptionMenu(
                availableChanges = changes,
                appConfig = config,
                isPostPaid = isPostpaid,
                fragment = fragment,
                data = subscriptions,
                isFamilyAccount = isOwner
            )()
        }
    }
}
