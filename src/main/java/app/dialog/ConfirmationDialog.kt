/*
 * Shows a full-width confirmation dialog built on the new-SIM order layout, filled with the app
 * rating header, description and confirm label. The close button reports false to onCancle and the
 * confirm button reports true to onConfirm, each followed by dismiss.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.hideThumbnailInTaskSwitcher

class ConfirmationDialog(
    context: Context,
    private val onConfirm: (isConfirmed: Boolean) -> Unit,
    private val onCancle: (isCanceled: Boolean) -> Unit
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.hideThumbnailInTaskSwitcher()

        window?.setBackgroundDrawable(ColorDrawable())
        // requestWindowFeature has to come before setContentView; Android throws if it is called
        // afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(R.layout.dialog_order_new_sim)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Outside taps no longer close the dialog, but the back key can still cancel it without
        // calling either callback.
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.txt_dialog_title).text =
            context.getText(R.string.app_rating_header)
        findViewById<TextView>(R.id.txt_dialog_content).text =
            context.getText(R.string.app_rating_desc)
        findViewById<TextView>(R.id.txt_confirm_dialog).text =
            context.getText(R.string.confirm)


        findViewById<TextView>(R.id.txt_close_dialog).setOnClickListener(::onCloseButtonClick)
        findViewById<TextView>(R.id.txt_confirm_dialog).setOnClickListener(::onConfirmButtonClick)

    }

    private fun onCloseButtonClick(view: View) {
        onCancelClick()
    }

    private fun onConfirmButtonClick(view: View) {
        onConfirmClick()
    }

    /**
     * Public, so callers can trigger the same callback-then-dismiss sequence as the buttons.
     */
    fun onCancelClick() {
        onCancle.invoke(false)
        dismiss()
    }

    fun onConfirmClick() {
        onConfirm.invoke(true)
        dismiss()
    }
}
