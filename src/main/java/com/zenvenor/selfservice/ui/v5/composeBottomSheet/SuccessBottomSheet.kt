/*
 * Shows a success result as a Compose bottom sheet through showBottomSheet. It has an optional
 * image, description and order number, and a category that is passed as the sheet type. onCreate
 * applies the bottom sheet theme. onCreateView expands the sheet when shown, runs the caller's
 * callBack from the dialog's dismiss listener and wires the cancel and button actions. The button
 * runs openSwishCallBack before closing, and cancel closes before running callBack.
 */
package com.zenvenor.selfservice.ui.v5.composeBottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import app.buyback.screens.showBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvenor.selfservice.R

/**
 * Every argument has a default, null or a callback that does nothing, so the system can re-create
 * the sheet.
 */
class SuccessBottomSheet(
    val imageId: Int? = null,
    val title: String = "",
    val description: String? = null,
    val type: SuccessBottomSheetCategory = SuccessBottomSheetCategory.GENERAL,
    val buttonText: String = "",
    val orderNo: String? = null,
    val callBack: () -> Unit = {},
    val openSwishCallBack: () -> Unit = {}
) : BottomSheetDialogFragment() {

    // Passed unchanged to showBottomSheet as type. GENERAL is used when the caller gives no
    // category.
    enum class SuccessBottomSheetCategory {
        MINISHOP_CHECKOUT,
        MINISHOP_CHECKOUT_PROCESSING,
        GENERAL
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system with the defaults above, without the caller's choices and callback
        if (savedInstanceState != null) dismiss()
        // Uses AppBottomSheetDialogTheme, unlike the two information modals in this package, which
        // use InfoAppModalStyle.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        dialog?.apply {
            // Expand the modal
            setOnShowListener {
                val bottomSheet = (dialog as BottomSheetDialog).behavior
                bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
            }

            // This listener runs callBack when the dialog is dismissed, including by swipe or back
            // press. Unlike the other modals here, it does not call dismiss on the fragment.
            setOnDismissListener {
                callBack()
            }
        }

        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeView.setContent {
            // Both actions use dismissAllowingStateLoss, so closing still works after the host has
            // saved its state, where a plain dismiss would throw.
            showBottomSheet(
                titleImageId = imageId,
                title = title,
                description = description,
                orderNo = orderNo,
                type = type,
                buttonText = buttonText,
                onCancel = {
                    dismissAllowingStateLoss()
                    callBack()
                },
                onButtonClick = {
                    openSwishCallBack()
                    dismissAllowingStateLoss()
                }
            )
        }
        return composeView
    }

    // Intentionally does not call super, so no state is saved
    override fun onSaveInstanceState(outState: Bundle) {
    }
}
