/*
 * Confirms a submitted broadband change in a bottom sheet that fills the screen. onCreate inflates
 * the layout and stretches the window. onStart builds the message from email and withCampaign,
 * expands the sheet and makes the success view's click dismiss it. dismiss marks the home screen
 * for reload and calls onCancel before closing.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.common.CommonSuccessView
import com.zenvenor.selfservice.utils.Formatting
import com.zenvenor.selfservice.utils.addToSession

class ChangeBroadbandSuccessDialog(
    context: Context,
    private val email: String,
    private val withCampaign: Boolean,
    private val onCancel: () -> Unit
) : BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_change_broadband_success)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onStart() {
        super.onStart()
        // withCampaign picks which of the two format strings the email is substituted into.
        val message = if(withCampaign)context.getString(R.string.change_broadband_submit_with_campaign_success, email) else context.getString(R.string.change_broadband_submit_success, email)

        // Expanded so the whole message shows without dragging the sheet up.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The !! calls throw if the inflated layout lacks these ids.
        findViewById<ConstraintLayout>(R.id.dialog_change_broadband_success_top)!!.background = context.getDrawable(R.drawable.dialog_background_bottom_sheet)
        findViewById<CommonSuccessView>(R.id.dialog_change_broadband_success_view)!!.message = Formatting().formatDataWithHtmlTag(message).toString()
        findViewById<CommonSuccessView>(R.id.dialog_change_broadband_success_view)!!.onClick = { dismiss() }
    }

    /**
     * Both the success view's click and cancelling pass through here, since cancelling also
     * dismisses, so the session flag and onCancel run on each close.
     */
    override fun dismiss() {
        addToSession("SHOULD_RELOAD_HOME_SCREEN", true)
        onCancel()
        super.dismiss()
    }
}
