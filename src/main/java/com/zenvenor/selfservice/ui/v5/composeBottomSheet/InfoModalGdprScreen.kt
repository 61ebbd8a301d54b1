/*
 * Shows a GDPR panel in a fully expanded bottom sheet and sends the panel's result to a view-model
 * update picked by the type. The panel gets the header, the permission list and the view model's
 * current details, prefs and settings values. When the panel reports a result, the matching update
 * runs, and two seconds later the caller's apiCallback fires. Closing the panel or dismissing the
 * dialog dismisses the fragment.
 */
package com.zenvenor.selfservice.ui.v5.composeBottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import app.buyback.screens.gdprPanel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.GdprType
import com.zenvenor.selfservice.utils.PermissionsGDPR
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import selfservice.viewmodel.SelfServiceViewModel

class InfoModalGdprScreen( val type: GdprType = GdprType.OBJECTION,  val header: String = "",  val gdprPermissions: List<PermissionsGDPR> = emptyList(), val apiCallback:() ->Unit = {}): BottomSheetDialogFragment() {
    // Resolved lazily by Koin, here on first composition when the three states are read.
    private val viewModel: SelfServiceViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system with the defaults above, without the caller's choices and callback
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.InfoAppModalStyle)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            dialog?.setOnShowListener {
                (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            // Any dismissal of the dialog also dismisses the fragment, the same end as the panel's
            // close callback.
            dialog?.setOnDismissListener {
                dismiss()
            }
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                gdprPanel(
                    type,
                    header,
                    gdprPermissions,
                    closeCallback = {
                        dismiss()
                    },
                    onApiCallBack = {
                        when (type) {
                            // OBJECTION goes to updatePrefs, TRAFFICKDATA to updateDetails and
                            // OPTOUT to updateSettingsState; any other type updates nothing yet
                            // still schedules apiCallback below.
                            GdprType.OBJECTION -> {
                                viewModel.updatePrefs(it)
                            }

                            GdprType.TRAFFICKDATA -> {
                                viewModel.updateDetails(it)
                            }

                            GdprType.OPTOUT -> {
                                viewModel.updateSettingsState(it)
                            }
                            else -> {}
                        }
                        // Wait two seconds, then notify the caller
                        lifecycleScope.launch {
                            // Runs in the fragment's lifecycleScope, which is cancelled when the
                            // fragment is destroyed, so a callback still waiting then never fires.
                            delay(2000)
                            apiCallback()
                        }
                    },
                    apiResponse1 = viewModel.detailsState.value,
                    apiResponse2 = viewModel.prefsState.value,
                    apiResponse3 = viewModel.settingsState.value

                )
            }
        }
    }
}
