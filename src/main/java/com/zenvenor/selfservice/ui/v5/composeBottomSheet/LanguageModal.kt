/*
 * Shows a language picker as a Compose bottom sheet inside a Material dialog fragment. The caller
 * passes a header, the current language code and a callback. onCreateView builds a ComposeView,
 * makes the sheet open fully expanded and hands these values to LanguageSheetContent. A pick is
 * reported back only when it differs from the current code, and closing dismisses the fragment.
 */
package com.zenvenor.selfservice.ui.v5.composeBottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import app.buyback.screens.LanguageSheetContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvenor.selfservice.R

class LanguageModal(
    val header: String = "",
    val selectedLanguageCode: String = "",
    val languageCallBack: (languageCode: String) -> Unit = {}
) : BottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system with the defaults above, without the caller's choices and callback
        if (savedInstanceState != null) dismiss()
        // The style is set in onCreate because DialogFragment reads it when it builds the dialog,
        // which happens after onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.InfoAppModalStyle)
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
                // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog.
                // Setting STATE_EXPANDED when the dialog is shown skips the partly open peek
                // height.
                val bottomSheet = (dialog as BottomSheetDialog).behavior
                bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
            }

            setOnDismissListener {
                this@LanguageModal.dismiss()
            }
        }
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeView.setContent {
            LanguageSheetContent(
                header = header,
                selectedLanguageCode = selectedLanguageCode,
                onClose = {
                    dismiss()
                },
                callBack = {
                    if (it != selectedLanguageCode) {
                        // Picking the current code again does nothing: with "en" selected, tapping
                        // "en" fires no callback. Picking does not close the sheet either, since
                        // only onClose calls dismiss.
                        languageCallBack(it)
                    }
                }
            )
        }
        return composeView
    }
}
