/*
 * Ignores the float it receives and calls setBlocked with false on the shared Boolean state.
 */
package com.zenvenor.selfservice.ui.overviewDetail

import h0.t0_2
import kotlin.jvm.internal.Lambda

internal class DismissDropdownCallback(val state:t0_2<Boolean>) : Lambda<Unit>(1), Function1<Float, Unit> {
    override fun invoke(value: Float) {
        OverviewDetailComposeFragment.setBlocked(state, false)
    }
}
