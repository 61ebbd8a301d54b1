/*
 * Presents a header, title and info text through a Compose screen hosted in a Material bottom
 * sheet. onCreate sets the sheet style, then onCreateView builds a ComposeView whose dialog opens
 * fully expanded. Both the dialog's own dismissal and the screen's close action end by dismissing
 * the fragment.
 */
package com.zenvenor.selfservice.ui.v5.composeBottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.buyback.screens.showInfoDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvenor.selfservice.R

class InfoModal(val header: String = "", val title: String = "", val info:String = "" ): BottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system with the defaults above, without the caller's choices and callback
        if (savedInstanceState != null) dismiss()
        // setStyle only takes effect before the dialog is built, which happens after onCreate
        // returns.
        setStyle(STYLE_NORMAL, R.style.InfoAppModalStyle)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Expands the sheet on show instead of stopping at its peek height; the cast holds
            // because the base class creates a BottomSheetDialog.
            dialog?.setOnShowListener {
                (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

            dialog?.setOnDismissListener {
                dismiss()
            }
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                showInfoDialog(header,title, info) {
                    dismiss()
                }
            }
        }
    }
}
