/*
 * Delegates home screen rendering to the fragment's static render function.
 */
package com.zenvenor.selfservice.ui.v5.home

import androidx.compose.runtime.Composable

@Composable
fun OverviewWrapper(fragment: OverviewFragment) {
    OverviewFragment.renderHomeStatic(fragment)
}
