/*
 * Composable that stacks three SubMenuLink rows, each built from a drawable and a string resource,
 * with a click handler that does nothing.
 */
package com.zenvenor.selfservice.ui

import androidx.compose.runtime.Composable
import com.zenvenor.selfservice.R

internal object ComposableSingletonsComponentsKt2 {
    @Composable
    operator fun invoke() {
        SubMenuLink(R.drawable.ic_surf_board, R.string.subscription_data_new, done = true, onRowClick = ComposableSingletonsComponentsKt2_1)
        SubMenuLink(R.drawable.ic_coin, R.string.subscription_topup_prepaid, "32 kr kvar", onRowClick = ComposableSingletonsComponentsKt2_2)
        // Only this last row passes showDivider = false.
        SubMenuLink(R.drawable.ic_settings, R.string.settings_settings, showDivider = false, onRowClick = ComposableSingletonsComponentsKt2_3)
    }
}
