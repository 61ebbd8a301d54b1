/*
 * Shows a toggle info dialog with a header, title, info text and an initial selected value in a
 * fully expanded bottom sheet. The screen's close action and any dialog dismissal both dismiss the
 * fragment. Each choice the screen reports is passed straight to the caller's apiCallback.
 */
package com.zenvenor.selfservice.ui.v5.composeBottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.buyback.screens.showToggleInfoDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvenor.selfservice.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import selfservice.viewmodel.SelfServiceViewModel

class InfoModalNotification(val header: String = "", val title: String = "", val info:String = "", val selected:Boolean = false,  val apiCallback:(Boolean) -> Unit = {} ): BottomSheetDialogFragment() {

    private val viewModel: SelfServiceViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system with the defaults above, without the caller's choices and callback
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.InfoAppModalStyle)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The show listener is set on the dialog that already exists and moves the sheet to
            // the expanded state each time it is shown.
            dialog?.setOnShowListener {
                (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            dialog?.setOnDismissListener {
                dismiss()

            }
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                // Inside onApiCallBack, selected is the lambda's argument shadowing the property,
                // so apiCallback receives the value the screen reports rather than the one given
                // to this fragment.
                showToggleInfoDialog(header,title, info, selected,
                    closeCallback = {
                        dismiss()
                    },
                    onApiCallBack = { selected ->
                       apiCallback(selected)
                    },

                )
            }
        }
    }
}
