/*
 * Handles a pick from the credit limit dropdown. When the index is new, it marks the choice as
 * changed, keeps the old index in previousLimit and asks the view model to apply the new limit
 * string.
 */
package com.zenvenor.selfservice.ui.overviewDetail

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class CreditLimitSelectAction(val fr:OverviewDetailComposeFragment,
                              val changed:Ref.BooleanRef,val elements:List<String> ,
                              val state: MutableState<Int>) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(index: Int) {
        // With no cached subscription id, nothing happens, not even the state update.
        fr.getCachedSubscription()?.id?.let {
            if(state.value!=index){
                changed.element = true
                fr.previousLimit = state.value
                fr.viewModel.updateCreditLimit(it,elements[index])
            }
            state.value = index
        }
    }

}
