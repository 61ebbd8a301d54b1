/*
 * Shows an information sheet about push notifications in Compose and passes its two actions back
 * to the caller. The AppPreferenceUtils default comes from Koin's global container, so Koin must
 * be started before the fragment is built without that argument. onCreateView expands the sheet
 * when it is shown and gives the preferences object to PushNotificationSheetContent. Each action
 * runs the caller's callback, then dismisses the sheet.
 */
package com.zenvenor.selfservice.ui.v5.composeBottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import app.buyback.screens.PushNotificationSheetContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvenor.selfservice.R
import org.koin.core.context.GlobalContext
import preferences.AppPreferenceUtils

class PushNotificationInfoModal(
    val appPreferenceUtils: AppPreferenceUtils = GlobalContext.get().get(),
    val closeCallback: () -> Unit = {},
    val checkForPermission: () -> Unit = {}
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system with the defaults above, without the caller's choices and callback
        if (savedInstanceState != null) dismiss()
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
                val bottomSheet = (dialog as BottomSheetDialog).behavior
                bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
            }

            // A swipe away or a tap outside the sheet also dismisses the fragment, so it leaves
            // the fragment manager. closeCallback is not run on this path, only from the close
            // action.
            setOnDismissListener {
                this@PushNotificationInfoModal.dismiss()
            }
        }
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeView.setContent {
            // Each callback runs before dismiss, so it executes while the fragment is still
            // attached.
            PushNotificationSheetContent(appPreferenceUtils, onClosed = {
                closeCallback()
                dismiss()
            }, checkForPermission = {
                checkForPermission()
                dismiss()
            })
        }
        return composeView
    }

    // Intentionally does not call super, so no state is saved
    override fun onSaveInstanceState(outState: Bundle) {
    }
}
