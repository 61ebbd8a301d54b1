package com.zenvenor.selfservice.ui.overviewDetail

import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.ThreeLight
import com.zenvenor.selfservice.ui.DropdownMenu
import com.zenvenor.selfservice.utils.CreditLimitResponse
import com.zenvenor.selfservice.utils.SubscriptionModel
import h0.j_2
import h0.t0_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.ui.layout.h_2
import app.ui.layout2.h0_2
import r1.d_2

internal class CreditLimitContent(
                          val data: ApiResponseData?, val changed:Ref.BooleanRef,
                          val fr:OverviewDetailComposeFragment,val state:t0_2<Int>)
    : Lambda<Unit>(2), Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changedFlags: Int) {
        // Skipped via composer.D() when the masked flags equal 2 and composer.t() is true.
        if ((changedFlags and 11) != 2 || !composer.t()) {

            val status = data?.status
            val layoutStatus = status == DataStatus.LOADING
            val layoutState = status == DataStatus.SUCCESS
            // Renders nothing unless status is SUCCESS; null data never renders.
            if(!layoutStatus && layoutState){
                // Only the first credit control is used. A null response, or empty or null limits,
                // renders nothing.
                val loadedCreditControls = (data?.data as CreditLimitResponse?)?.creditControls?.firstOrNull()
                if (loadedCreditControls!=null){
                    val elements = loadedCreditControls.availableCreditLimits
                    if (!elements.isNullOrEmpty()){
                        loadedCreditControls.limit?.let {
                            // The server limit seeds the selection only until the user picks one,
                            // so later recompositions keep the user's choice.
                            if(!changed.element){
                                val selectedIndex =loadedCreditControls.availableCreditLimits?.indexOf(it)
                                // A limit missing from availableCreditLimits leaves the previous
                                // selection in place.
                                if(selectedIndex!=null && selectedIndex!=-1){
                                    OverviewDetailComposeFragment.setSelectedIndex(state, selectedIndex)
                                }
                            }
                        }
                        ThreeLight(
                            "Med maxtak kan du enkelt begränsa din månadskostnad. Om " +
                            "du slår i taket spärras all trafik, inklusive telefonsamtal och sms/mms" +
                            ", för ditt abonnemang.",
                            h0_2.j(
                                h_2.s_3,
                                d_2.a(R.dimen.spacing_24, composer, 0),
                                d_2.a(R.dimen.spacing_24, composer, 0)
                            ),
                            0L,
                            0,
                            composer,
                            6,
                            12
                        )
                        // Each limit string fills both SubscriptionModel fields.
                        // viewStateField.value must be a Boolean, or the cast throws.
                        DropdownMenu(
                            h0_2.j(
                                h_2.s_3,
                                d_2.a(R.dimen.spacing_24, composer,0),
                                d_2.a(R.dimen.spacing_24, composer, 0)
                            ),
                            "Maxbelopp",
                            elements.map { SubscriptionModel(it, it) },
                            OverviewDetailComposeFragment.getSelectedIndex(state),
                            fr.viewStateField.value as Boolean,
                            CreditLimitSelectAction(fr,changed,elements,state),
                            composer,
                            560,
                            0
                        )
                    }
                }

            }
        }else{
            composer.D()
        }
    }

    }
