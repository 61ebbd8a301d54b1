/*
 * Composable function object that draws a broadband subscription card. A header is built from the
 * subscription's speed, name, binding date and images, followed by a submenu with a speed-change
 * link. Tapping the link stores the subscription in the session, then navigates from home to the
 * broadband details destination.
 */
package com.zenvenor.selfservice.ui.v5.home

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.Head
import com.zenvenor.selfservice.ui.SubMenu
import com.zenvenor.selfservice.ui.SubMenuLink
import com.zenvenor.selfservice.utils.Subscriptions
import com.zenvenor.selfservice.utils.addToSession
import com.zenvenor.selfservice.utils.formatDate
import com.zenvenor.selfservice.utils.getBroadbandSubscriptionImageNew
import com.zenvenor.selfservice.utils.getImageFromContentful
import com.zenvenor.selfservice.utils.navigateToFragment

class SubscriptionCardContent(
    private val subscriptions: Subscriptions,
    private val fragment: OverviewFragment
) : @Composable() () -> Unit {
    @Composable
    override operator fun invoke() {
        Column() {
            // A null or empty boundUntil shows the no-binding text; otherwise the date is
            // formatted and put into the binding string.
            var boudUntilTxt =
                if (subscriptions.boundUntil.isNullOrEmpty()) stringResource(R.string.no_binding)
                else stringResource(R.string.subscription_binding_data, formatDate(subscriptions.boundUntil))

            // The headline joins the broadband label, downSpeed and speedUnit with single spaces.
            Head(text = stringResource(R.string.broadband) + " " + subscriptions.downSpeed + " " + subscriptions.speedUnit,
                icon = getBroadbandSubscriptionImageNew(mSubscription = subscriptions),
                name = subscriptions.displayName.toString(),
                description = boudUntilTxt,
                imageUrl = getImageFromContentful(subscriptions.displayName))

            SubMenu() {

                SubMenuLink(icon = R.drawable.ic_surf_board,
                    headline = R.string.change_broadband_change_speed) {

                    // The subscription is cached under this key before navigating, so it is
                    // already in the session when the details destination opens.
                    addToSession("cache_subscription_row", subscriptions)
                    fragment.navigateToFragment(R.id.action_navigation_home_to_navigation_broadband_details)
                }
            }
        }
    }
}
