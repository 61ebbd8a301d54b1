/*
 * Shows the credit limit picker once the credit limit response has arrived. It takes the first
 * credit control and preselects the dropdown entry matching the current limit, unless the user has
 * already changed it. It then renders an explanatory text followed by a dropdown of the available
 * limits. The shared MutableState holds the selected index, and the Ref.BooleanRef records that a
 * selection was made; CreditLimitSelectAction writes both. Nothing is drawn while loading, for
 * other statuses, for a null response, or when no limits are available.
 */
package com.zenvenor.selfservice.ui.overviewDetail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.ThreeLight
import com.zenvenor.selfservice.ui.DropdownMenu
import com.zenvenor.selfservice.utils.CreditLimitResponse
import com.zenvenor.selfservice.utils.SubscriptionModel
import kotlin.jvm.internal.Ref

internal class CreditLimitContent(
                          val data: ApiResponseData<CreditLimitResponse>?, val changed:Ref.BooleanRef,
                          val fr:OverviewDetailComposeFragment,val state:MutableState<Int>) {
    @Composable
    operator fun invoke() {
            val status = data?.status
            val layoutStatus = status == DataStatus.LOADING
            val layoutState = status == DataStatus.SUCCESS
            // Only the SUCCESS status reaches the picker; LOADING, other statuses and null data
            // render nothing.
            if(!layoutStatus && layoutState){
                val loadedCreditControls = (data?.data as CreditLimitResponse?)?.creditControls?.firstOrNull()
                if (loadedCreditControls!=null){
                    val elements = loadedCreditControls.availableCreditLimits
                    if (!elements.isNullOrEmpty()){
                        loadedCreditControls.limit?.let {
                            // Once changed is set, the stored limit no longer overrides the user's
                            // pick. For example, limits ["100","200","500"] with limit "200" set
                            // the state to 1 until a selection is made.
                            if(!changed.element){
                                val selectedIndex =loadedCreditControls.availableCreditLimits?.indexOf(it)
                                // A limit that is absent from the list gives -1, and the state
                                // keeps its previous index.
                                if(selectedIndex!=null && selectedIndex!=-1){
                                    state.value = selectedIndex
                                }
                            }
                        }
                        ThreeLight(
                            "Med maxtak kan du enkelt begränsa din månadskostnad. Om " +
                            "du slår i taket spärras all trafik, inklusive telefonsamtal och sms/mms" +
                            ", för ditt abonnemang.",
                            Modifier.padding(dimensionResource(R.dimen.spacing_24), dimensionResource(R.dimen.spacing_24))
                        )
                        // Each limit string fills both fields of its SubscriptionModel. The cast
                        // of fr.viewStateField.value succeeds only when it holds a Boolean.
                        DropdownMenu(
                            Modifier.padding(dimensionResource(R.dimen.spacing_24), dimensionResource(R.dimen.spacing_24)),
                            "Maxbelopp",
                            elements.map { SubscriptionModel(it, it) },
                            state.value,
                            fr.viewStateField.value as Boolean,
                            CreditLimitSelectAction(fr,changed,elements,state)
                        )
                    }
                }

            }
    }

    }
