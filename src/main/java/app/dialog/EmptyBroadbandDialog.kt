/*
 * A full-screen dialog that collects a name, email and mobile number for a product and hands them
 * to the caller. A single layout holds a loading animation and three content panels. Coroutines on
 * the main thread show one panel at a time after fixed delays: the first panel after 800 ms, the
 * form panel one second after contact-me, and the closing panel two seconds after a valid submit.
 * The close button plays the exit animation, waits 400 ms, then reports through onCancel and
 * dismisses.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup.LayoutParams
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.CustomerInformation
import com.zenvenor.selfservice.utils.PotentialCustomerParameters
import com.zenvenor.selfservice.utils.emailIDIsValid
import com.zenvenor.selfservice.utils.hide
import com.zenvenor.selfservice.utils.hideThumbnailInTaskSwitcher
import com.zenvenor.selfservice.utils.invisible
import com.zenvenor.selfservice.utils.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * productName is passed unchanged into the submitted parameters and may be null; onCancel is
 * called from the close button, which passes true.
 */
class EmptyBroadbandDialog(
    context: Context,
    private val productName: String?,
    private val onCancel: (closeWidget: Boolean) -> Unit,
    private val onSubmit: (potentialCustomerParameters: PotentialCustomerParameters) -> Unit,
    private val openWebpage: (url: String) -> Unit
) : Dialog(context) {

    /**
     * Both animations are loaded once, when the dialog is built; the enter one plays in onCreate
     * and the exit one when close is pressed.
     */
    private var enterAnimation: Animation? = AnimationUtils.loadAnimation(context, R.anim.fromsmall)
    private var exitAnimation: Animation? = AnimationUtils.loadAnimation(context, R.anim.slide_out_down)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        hideThumbnailInTaskSwitcher()
        // A ColorDrawable with no colour argument is transparent, so the default dialog frame does
        // not show around the full-screen layout.
        window?.setBackgroundDrawable(ColorDrawable())

        // requestWindowFeature has to run before setContentView, or Android throws at runtime.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_broadband_empty)
        window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        findViewById<RelativeLayout>(R.id.dialog_empty_broadband)?.alpha = 1f
        findViewById<RelativeLayout>(R.id.dialog_empty_broadband)?.startAnimation(enterAnimation)

        // Touches outside do not close the dialog, so the close button is the only path in this
        // class that calls onCancel.
        this.setCanceledOnTouchOutside(false)

        // The 400 ms delay lets the exit animation play before the dialog is dismissed.
        findViewById<AppCompatImageView>(R.id.btn_empty_broadband_close).setOnClickListener {
            GlobalScope.launch(Dispatchers.Main) {
                findViewById<RelativeLayout>(R.id.dialog_empty_broadband)?.startAnimation(exitAnimation)
                delay(400)
                finishWith(true)
            }
        }

        findViewById<AppCompatButton>(R.id.button_broadband_contact_me).setOnClickListener {
            GlobalScope.launch(Dispatchers.Main) {
                // The first panel is hidden, the loader runs for 1000 ms, and then the form panel
                // appears.
                findViewById<RelativeLayout>(R.id.rlt_empty_broadband_content_first).invisible()

                val progressBarView = findViewById<LottieAnimationView>(R.id.progressbar_empty_broadband)
                progressBarView.show()
                delay(1000)
                progressBarView.hide()
                findViewById<RelativeLayout>(R.id.rlt_empty_broadband_content_second).show()
            }
        }

        // The initial reveal runs once per onCreate and does not wait for any user action.
        GlobalScope.launch(Dispatchers.Main) {
            delay(800)
            findViewById<LottieAnimationView>(R.id.progressbar_empty_broadband).hide()
            findViewById<RelativeLayout>(R.id.rlt_empty_broadband_content_first).show()
        }

        findViewById<AppCompatButton>(R.id.button_no_broadband_submit_info)?.setOnClickListener {
            // onSubmit runs only after all three checks pass, and before the loader starts. The
            // closing panel appears 2000 ms later whatever onSubmit does.
            if (validateInput()) {
                // The name is kept as typed, with surrounding spaces, while email and phone are
                // trimmed before use.
                val name = findViewById<AppCompatEditText>(R.id.edit_no_broadband_name)?.text.toString()
                val email = findViewById<TextInputEditText>(R.id.edit_no_broadband_email).text.toString().trim()
                val phone = findViewById<TextInputEditText>(R.id.edit_no_broadband_mobile).text.toString().trim()
                val customerInformation = CustomerInformation(name, phone, email)
                onSubmit(PotentialCustomerParameters(productName, customerInformation))
                GlobalScope.launch(Dispatchers.Main) {
                    findViewById<RelativeLayout>(R.id.rlt_empty_broadband_content_second).hide()

                    val progressBarView = findViewById<LottieAnimationView>(R.id.progressbar_empty_broadband)
                    progressBarView.show()
                    delay(2000)
                    progressBarView.hide()
                    findViewById<RelativeLayout>(R.id.rlt_empty_broadband_content_third).show()
                }
            }
        }
    }

    /**
     * The callback runs before dismiss, so the caller is told before the dialog closes.
     */
    private fun finishWith(closeWidget: Boolean): Unit {
        onCancel(closeWidget)
        dismiss()
    }

    /**
     * Every check runs, even after one fails, so all bad fields get their error message in one
     * pass.
     */
    private fun validateInput(): Boolean {
        var hasErrors = true

        if (findViewById<AppCompatEditText>(R.id.edit_no_broadband_name)?.text.toString().isEmpty()) {
            findViewById<TextInputLayout>(R.id.txt_no_broadband_name)?.error = "Obligatoriskt"
            hasErrors = false
        }

        // Fails when the field is empty or when the trimmed text is rejected by emailIDIsValid.
        if (findViewById<AppCompatEditText>(R.id.edit_no_broadband_email)?.text.toString().isEmpty() || !emailIDIsValid(findViewById<TextInputEditText>(R.id.edit_no_broadband_email).text.toString().trim())
) {
            findViewById<TextInputLayout>(R.id.txt_no_broadband_email)?.error = "Ogiltig e-mail"
            hasErrors = false
        }

        // Measured after trimming: exactly ten characters, all of them digits, pass.
        if (findViewById<AppCompatEditText>(R.id.edit_no_broadband_mobile)?.text.toString().isEmpty() || findViewById<TextInputEditText>(R.id.edit_no_broadband_mobile).text.toString().trim().let { it.length != 10 || !it.all { c -> c in '0'..'9' } }) {
            // For example, "070 123 45 67" has spaces inside it, so it fails; "0701234567" has ten
            // digits and passes.
            findViewById<TextInputLayout>(R.id.txt_no_broadband_mobile)?.error = "Måste bestå av 10 siffror."
            hasErrors = false
        }

        // True only when none of the three checks failed.
        return hasErrors
    }
}
