/*
 * Renders a card for a watch connection: a header with the connection's type description, a watch
 * icon and the connection number, then an inner card naming the main subscription it is attached
 * to. Unlike ConnectionCard, the header shows no alias and passes the nullable number straight to
 * formatMsisdn, with no empty-string fallback. The class is a composable lambda: it is built with
 * its data and then invoked inside a composition.
 */
package com.zenvenor.selfservice.ui.family

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.Head
import com.zenvenor.selfservice.ui.HeadSmall
import com.zenvenor.selfservice.ui.InnerCard
import com.zenvenor.selfservice.ui.TwoLight
import com.zenvenor.selfservice.utils.Connection
import com.zenvenor.selfservice.utils.Subscriptions
import com.zenvenor.selfservice.utils.formatMsisdn
import com.zenvenor.selfservice.utils.getSubscriptionImageNew

class WatchConnectionCard(
    private val connection: Connection?,
    private val subscriptions: Subscriptions?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Head(
                text = connection?.subscriptionTypeDescr,
                icon = R.drawable.ic_subscription_watch,
                numberText = formatMsisdn(connection?.subscriptionNumber)
            )

            // fillMaxWidth is applied before both paddings, so the 24 spacing insets the inner
            // card within the full width horizontally and at the bottom.
            InnerCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_24))
                    .padding(bottom = dimensionResource(R.dimen.spacing_24)),
            ) {
                Column(
                    modifier = Modifier.padding(dimensionResource(R.dimen.spacing_8)),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_8)),
                    horizontalAlignment = Alignment.Start
                ) {
                    TwoLight(
                        text = "Anslutet till"
                    )
                    HeadSmall(
                        text = "Huvudabonnemang:",
                        icon = if (subscriptions?.details?.isOwner == true) {
                            getSubscriptionImageNew(
                                subscriptions.displayName,
                                subscriptions.subscriptionType
                            )
                        } else {
                            R.drawable.ic_subscription_combo
                        },
                        name = subscriptions?.details?.alias,
                        number = formatMsisdn(subscriptions?.id.toString())
                    )
                }
            }
        }
    }
}
