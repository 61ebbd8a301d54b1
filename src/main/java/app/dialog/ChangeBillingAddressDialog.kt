/*
 * Shows a full-screen billing address dialog that animates in, then lets the user either close it
 * or submit three text fields. Both buttons run the same close sequence: the first tap sets the
 * closing flag, starts the slide-out animation, waits 400 ms on the main thread, then reports
 * through a constructor callback and dismisses. Submit reads and joins the fields only after that
 * pause. Close reports through onCancel instead.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.textfield.TextInputEditText
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.hideThumbnailInTaskSwitcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * onChangeBillingAddress receives the joined address plus the three trimmed fields as entered.
 * onCancel receives a flag that, on the close path here, is always false.
 */
class ChangeBillingAddressDialog(
    context: Context,
    private val onChangeBillingAddress: (address: String, addressLine1: String, addressLine2: String, addressLine3: String) -> Unit,
    private val onCancel: (wasCancelled: Boolean) -> Unit
) : Dialog(context) {

    private var startFadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fromsmall)
    private var closeAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_down)

    // Set by the first choice or close, so a second tap while the dialog closes does nothing.
    private var closing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideThumbnailInTaskSwitcher()
        // A ColorDrawable built with no color is transparent, so the layout is drawn without the
        // default dialog window background.
        window?.setBackgroundDrawable(ColorDrawable())
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_change_billing_address)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        findViewById<RelativeLayout>(R.id.dialog_change_billing_address_content)?.alpha = 1.0f
        findViewById<RelativeLayout>(R.id.dialog_change_billing_address_content)?.startAnimation(
            startFadeAnimation
        )
        // Taps outside the content cannot dismiss the dialog, so the only ways out are the two
        // buttons, and each one fires its callback.
        setCanceledOnTouchOutside(false)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        findViewById<AppCompatImageView>(R.id.btn_change_billing_address_close).setOnClickListener { onCloseClicked(it) }
        findViewById<AppCompatButton>(R.id.button_change_billing_address).setOnClickListener { onSubmitClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        if (closing) return
        closing = true
        GlobalScope.launch(Dispatchers.Main) {
            findViewById<RelativeLayout>(R.id.dialog_change_billing_address_content)?.startAnimation(closeAnimation)
            // The pause gives the slide-out animation time to play before the callback runs and
            // the dialog is dismissed.
            delay(400)
            notifyCancel()
        }
    }

    private fun onSubmitClicked(button: View) {
        if (closing) return
        closing = true
        GlobalScope.launch(Dispatchers.Main) {
            findViewById<RelativeLayout>(R.id.dialog_change_billing_address_content)?.startAnimation(closeAnimation)
            delay(400)
            // The fields are read after the delay, so they hold whatever was typed up to that
            // moment. Trimming makes a whitespace-only field count as empty in the join below.
            val addressLine1 = findViewById<TextInputEditText>(R.id.edit_address)?.text.toString().trim()
            val addressLine2 = findViewById<TextInputEditText>(R.id.edit_zip)?.text.toString().trim()
            val addressLine3 = findViewById<TextInputEditText>(R.id.edit_post)?.text.toString().trim()

            // Joins the non-empty fields into one comma-separated address
            var address = ""
            if (addressLine1.isNotEmpty()) {
                address += "$addressLine1,"
            }
            if (addressLine2.isNotEmpty()) {
                address += "$addressLine2,"
            }
            if (addressLine3.isNotEmpty()) {
                address += addressLine3
            }
            submitAddress(address, addressLine1, addressLine2, addressLine3)
        }
    }

    /**
     * The callback runs before dismiss, so the caller gets the values while the dialog is still
     * showing.
     */
    private fun submitAddress(address: String, addressLine1: String, addressLine2: String, addressLine3: String) {
        onChangeBillingAddress.invoke(address, addressLine1, addressLine2, addressLine3)
        dismiss()
    }

    /**
     * The only caller passes no argument, so onCancel always receives the default false here.
     */
    private fun notifyCancel(wasCancelled: Boolean = false) {
        onCancel.invoke(wasCancelled)
        dismiss()
    }
}
