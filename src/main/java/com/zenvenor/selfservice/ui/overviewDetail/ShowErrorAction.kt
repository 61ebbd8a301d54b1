/*
 * Does nothing when showError is true. Otherwise it sends the pair's first element, cast to
 * String, to updateMsisdn when isToggled returns true for the state, and to updateMsisdnValue when
 * it does not.
 */
package com.zenvenor.selfservice.ui.overviewDetail

import h0.t0_2
import kotlin.Pair
import kotlin.jvm.internal.Lambda

internal class ShowErrorAction( val showError:Boolean,val fr:OverviewDetailComposeFragment ,
                       val pair: Pair<*, *>, val state: t0_2<Boolean>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        if(!showError){
            if(OverviewDetailComposeFragment.isToggled(state)){
                fr.updateMsisdn(pair.first as String)
            }else{
                fr.updateMsisdnValue(pair.first as String)
            }
        }
    }
}
