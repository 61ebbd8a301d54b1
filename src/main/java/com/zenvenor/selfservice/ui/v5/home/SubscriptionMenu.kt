/*
 * Composable that builds a subscription's menu rows in a fixed order: the data refill or top-up
 * link first, then, for postpaid only, the call and message balance rows, a change-subscription
 * row and a family row for family accounts, and the add-ons row, with the settings row always
 * last. Each tappable row gets a click object from this package, bound to the same subscription
 * and fragment.
 */
package com.zenvenor.selfservice.ui.v5.home

import androidx.compose.runtime.Composable

import app.campaign.AppConfigQuery

import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.SubMenuLink
import com.zenvenor.selfservice.utils.AvailableChanges
import com.zenvenor.selfservice.utils.Subscriptions
import com.zenvenor.selfservice.utils.getSubscriptionCallsNew
import com.zenvenor.selfservice.utils.getSubscriptionMessagesNew

class SubscriptionMenu(
    val availableChanges: AvailableChanges?,
    val appConfig: AppConfigQuery.AppConfig?,
    val isPostPaid: Boolean,
    val fragment: OverviewFragment,
    val data: Subscriptions,
    val isFamilyAccount: Boolean?
) {
    @Composable
    operator fun invoke() {
        // refill or topup
        SubMenuLink(R.drawable.ic_surf_board_new, R.string.subscription_data_new, tagPrefix = appConfig?.getSurfTag().toString(), done = availableChanges != null, onRowClick = RefillOrTopupClick(isPostPaid, data, fragment))
        // calls and messages
        if (isPostPaid) {
            // The result comes from the subscription balance, and an empty result hides the calls
            // row entirely.
            val subCalls = fragment.requireContext().getSubscriptionCallsNew(data.balance)
            if (subCalls.isNotEmpty()) {
                SubMenuLink(R.drawable.ic_subscription_phone_call, R.string.dashboard_saldo_calls, subCalls)
            }
            val subMessages = fragment.requireContext().getSubscriptionMessagesNew(data.balance)
            if (subMessages.isNotEmpty()) {
                SubMenuLink(R.drawable.ic_subscription_message_square, R.string.dashboard_saldo_messages, subMessages)
            }
        }

        // subscriptions
        if (isPostPaid) {
            // isFamilyAccount is nullable, and only an explicit true shows this row, so null acts
            // like false.
            if (isFamilyAccount == true) {
                // The row is marked done only once availableChanges is non-null.
                SubMenuLink(R.drawable.ic_refresh_new, R.string.subscription_change_subscription, done = availableChanges != null, tagPrefix = appConfig?.getSurfTag().toString(), onRowClick = ChangeSubscriptionClick(data, fragment))
            }
            SubMenuLink(R.drawable.ic_power_up_new, R.string.subscription_add_addons, onRowClick = PremiumAddonsClick(data, fragment))
            if (isFamilyAccount == true) {
                // The family row needs both a family account and the app config's family-member
                // flag to be true, so a missing config or a null flag hides it.
                if (appConfig?.getFamilyMemberEnabled() != null && appConfig.getFamilyMemberEnabled() == true) {
                    SubMenuLink(R.drawable.ic_power_up_new, R.string.family_subscription, onRowClick = FamilyConnectionClick(data, fragment))
                }
            }
        }

        // common
        SubMenuLink(R.drawable.ic_settings_new, R.string.settings_settings, showDivider = false, onRowClick = OverviewDetailClick(data, fragment))
    }
}
