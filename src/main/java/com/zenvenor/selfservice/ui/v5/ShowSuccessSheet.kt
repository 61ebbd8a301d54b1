/*
 * Shows a success bottom sheet after a prepaid card registration, but only when the response
 * exists and its success flag is true. A null response, a null flag or false does nothing. All
 * texts come from the fragment's string resources. Dismissal goes to a callback that holds the
 * same fragment.
 */
package com.zenvenor.selfservice.ui.v5

import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.v5.composeBottomSheet.SuccessBottomSheet
import com.zenvenor.selfservice.ui.v5.composeBottomSheet.SuccessBottomSheet.SuccessBottomSheetCategory
import com.zenvenor.selfservice.utils.AddPrepaidResponse

class ShowSuccessSheet(
    val response: AddPrepaidResponse?,
    private val fragment: AddNewPrepaidCardFragment
) {
    /**
     * getString and parentFragmentManager both need the fragment to be attached, so call this only
     * while it is added.
     */
    fun show() {
        response?.success?.let { success ->
            if (success) {
                val imageResource = R.drawable.ic_peace_fingers
                val headerText =  fragment.getString(R.string.success_message_header)
                val message =  fragment.getString(R.string.add_prepaid_success)
                val category = SuccessBottomSheetCategory.GENERAL
                val closeButtonText =  fragment.getString(R.string.close)
                val onDismiss = SuccessSheetDismissCallback(fragment)

                // The sheet is shown under the fixed tag "tag" on the parent's fragment manager.
                val bottomSheet = SuccessBottomSheet(imageResource, headerText, message, category, closeButtonText, callBack = onDismiss)
                bottomSheet.show(
                    fragment.parentFragmentManager,
                    "tag"
                )
            }
        }
    }
}
