/*
 * Builds the composable body of a family connection details screen from a subscription, one of its
 * connections and a list of SIM card responses keyed by number. A header shows the connection's
 * type, alias, formatted number and a validity or binding line, and a card then names the main
 * subscription the connection is attached to. The SIM card entry whose key equals the connection's
 * number supplies the PUK and ICC menu values, and a final link navigates away through the owning
 * fragment. The fragment also supplies MenuItem and the context, so this content can only be shown
 * while that fragment is attached, because requireContext throws otherwise.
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
import androidx.compose.ui.res.stringResource
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.ui.Head
import com.zenvenor.selfservice.ui.HeadSmall
import com.zenvenor.selfservice.ui.InnerCard
import com.zenvenor.selfservice.ui.SubMenu
import com.zenvenor.selfservice.ui.SubMenuLink
import com.zenvenor.selfservice.ui.TwoLight
import com.zenvenor.selfservice.utils.Connection
import com.zenvenor.selfservice.utils.SimCardResponse
import com.zenvenor.selfservice.utils.Subscriptions
import com.zenvenor.selfservice.utils.formatDate
import com.zenvenor.selfservice.utils.formatMsisdn
import com.zenvenor.selfservice.utils.getSubscriptionImageNew
import com.zenvenor.selfservice.utils.navigateToFragment

/**
 * Each pair in list holds a subscription number as text and the possibly null SIM card response
 * fetched for it; only the first pair matching the connection is read.
 */
class ConnectionDetailsContent(
    private val subscriptions: Subscriptions?,
    private val connection: Connection?,
    private val list: List<Pair<String, ApiResponseData<SimCardResponse>?>>,
    private val fragment: FamilyConnectionFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Head(
                connection?.subscriptionTypeDescr,
                R.drawable.ic_subscription_combo,
                subscriptions?.details?.alias,
                formatMsisdn(connection?.subscriptionNumber),
                if (subscriptions?.details?.paymentMethod != "POST")
                    stringResource(
                        R.string.subscription_valid_until,
                        formatDate(subscriptions?.details?.prepaidExpireDate)
                    )
                else
                    if (subscriptions?.details?.boundUntil.isNullOrEmpty()) stringResource(R.string.no_binding)
                    else stringResource(
                        R.string.subscription_binding_data,
                        formatDate(subscriptions?.details?.boundUntil)
                    )
            )
            InnerCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_24))
                    .padding(bottom = dimensionResource(R.dimen.spacing_24))
            ) {
                val spacing = dimensionResource(R.dimen.spacing_8)

                Column(
                    modifier = Modifier.padding(spacing),
                    verticalArrangement = Arrangement.spacedBy(spacing),
                    horizontalAlignment = Alignment.Start
                ) {
                    TwoLight("Anslutet till")
                    HeadSmall(
                        "Huvudabonnemang:",
                        if (subscriptions?.details?.isOwner == true) {
                            getSubscriptionImageNew(subscriptions.displayName, subscriptions.subscriptionType)
                        } else {
                            R.drawable.ic_subscription_combo
                        },
                        subscriptions?.details?.alias,
                        formatMsisdn(subscriptions?.id.toString())
                    )
                }
            }
            SubMenu {
                val data =
                    list.firstOrNull { it.first == connection?.subscriptionNumber.toString() }
                fragment.MenuItem(
                    R.string.label_profile_puk,
                    value = data?.second?.data?.simCard?.pukCode ?: "",
                    showDivider = true,
                    enabled = false,
                    showArrow = true,
                    context = fragment.requireContext()
                )
                fragment.MenuItem(
                    R.string.icc_code,
                    value = data?.second?.data?.simCard?.simCardNumber ?: "",
                    showDivider = false,
                    enabled = false,
                    showArrow = true,
                    context = fragment.requireContext()
                )
            }
            SubMenu(false) {
                SubMenuLink(
                    headline = R.string.family_subscription_setting,
                    enabled = false
                ) {
                    fragment.navigateToFragment(R.id.action_familyConnectionFragment_to_overviewDetailFragment)
                }
            }
        }
    }
}
