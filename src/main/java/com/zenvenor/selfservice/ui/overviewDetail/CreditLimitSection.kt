/*
 * Wraps the credit limit picker in a column under a "Maxtak" heading. CreditLimitContent is placed
 * inside a SubMenu given false, and the response, the changed marker, the fragment and the
 * selected-index state are passed straight through to it.
 */
package com.zenvenor.selfservice.ui.overviewDetail

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.ui.Head
import com.zenvenor.selfservice.ui.SubMenu
import com.zenvenor.selfservice.utils.CreditLimitResponse
import kotlin.jvm.internal.Ref

internal class CreditLimitSection(
                          val data: ApiResponseData<CreditLimitResponse>?, val changed:Ref.BooleanRef,
                          val fr:OverviewDetailComposeFragment,val state:MutableState<Int>) {
    @Composable
    operator fun invoke() {
        Column {
            Head(numberText = "Maxtak")
            SubMenu(false) { CreditLimitContent(data,changed,fr,state)() }
        }
    }
}
