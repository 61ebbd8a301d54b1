/*
 * Shows a full-screen, fully expanded error sheet whose only behaviour is to close itself when the
 * error view reports a click.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.common.CommonErrorView

class ChangeBroadbandErrorSheet(
    context: Context
) :
    BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_change_broadband_error)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }


    override fun onStart() {
        super.onStart()
        this.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Wired in onStart, after onCreate has set the layout, so the lookup finds the error view.
        findViewById<CommonErrorView>(R.id.dialog_change_broadband_error_view)!!.onClick = {
            dismiss()
        }
    }
}
