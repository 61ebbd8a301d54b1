/*
 * Shows a dialog where the user types an email address and confirms it for the given subscription.
 * While the user types, a text watcher validates the address and collapses or expands the confirm
 * button. Confirming swaps the form for a progress animation and passes the subscription id and
 * the trimmed email to the callback. The caller later reports the outcome through
 * showESimOrderResult, which sets the animation status and then fades in an optional message. All
 * views are looked up by id on each use, so onCreate must have set the content view before
 * anything else runs.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.Subscriptions
import com.zenvenor.selfservice.utils.emailIDIsValid
import com.zenvenor.selfservice.utils.getLottieIcon
import com.zenvenor.selfservice.utils.hide
import com.zenvenor.selfservice.utils.hideThumbnailInTaskSwitcher
import com.zenvenor.selfservice.utils.show
import com.zenvenor.selfservice.utils.ui.LottieAnimationStatusView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Bottom sheet that collects an email and passes (subscription id, email) to
 * onConfirmOrderNewESim. The caller reports the outcome through showESimOrderResult and can close it
 * with closeSheet.
 */
class ESimOrderBottomSheet(_mcontext: Context, private val subscription: Subscriptions, private val onConfirmOrderNewESim: (Pair<String?, String?>) -> Unit) :
    BottomSheetDialog(_mcontext, R.style.AppBottomSheetDialogTheme) {

    /**
     * This field and appContext both hold the constructor's context. context is passed to
     * getLottieIcon, and appContext is used for colour and drawable lookups.
     */
    private var context: Context = _mcontext
    private val appContext: Context = _mcontext
    /**
     * Loaded once and reused by both the success and failure branches of showESimOrderResult.
     */
    private val fadeInAnimation: Animation = AnimationUtils.loadAnimation(_mcontext, R.anim.fade_in_animation)
    /**
     * Each override only calls the interface's default, so this listener adds no behaviour of its
     * own.
     */
    class ESimAnimationEndListener : LottieAnimationStatusView.AnimationEndListener {
        override fun onAnimationEnd() {
            super.onAnimationEnd()
        }

        override fun onAnimationCancel() {
            super.onAnimationCancel()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideThumbnailInTaskSwitcher()
        // Android requires window features to be requested before content is added, so this call
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.fragment_overview_detail_order_e_sim_bottom_sheet)

        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Taps outside the sheet do not close it. The close icon or a call to closeSheet dismisses
        // it instead.
        setCanceledOnTouchOutside(false)

        // Runs on every edit, so the confirm button is only expanded while the trimmed text passes
        // emailIDIsValid. onConfirmClick still repeats the check before ordering.
        findViewById<TextInputEditText>(R.id.edit_email)
            ?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, after: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    editable?.let {
                        // Leading and trailing spaces are trimmed before validation, matching the
                        // trimmed value later sent to the callback.
                        if (editable.isEmpty() || !emailIDIsValid(editable.toString().trim())) {
                            findViewById<TextInputLayout>(R.id.txt_email)?.error = "Ogiltig e-mail"
                            com.zenvenor.selfservice.utils.AnimationUtils.collapse(
                                findViewById<AppCompatButton>(R.id.button_overview_order_e_sim)
                            )
                        } else {
                            com.zenvenor.selfservice.utils.AnimationUtils.expand(
                                findViewById<AppCompatButton>(R.id.button_overview_order_e_sim)

                            )
                            // Turning error display off hides the message set in the invalid
                            // branch. The stroke colour and check icon then give the field its
                            // accepted look.
                            findViewById<TextInputLayout>(R.id.txt_email)?.isErrorEnabled = false
                            findViewById<TextInputLayout>(R.id.txt_email)?.isEnabled = true
                            findViewById<TextInputLayout>(R.id.txt_email)?.setBoxStrokeColor(
                                ContextCompat.getColor(
                                    appContext,
                                    R.color.text_input_box_stroke_success
                                )
                            )

                            findViewById<TextInputLayout>(R.id.txt_email)?.endIconDrawable =
                                ContextCompat.getDrawable(appContext, R.drawable.ic_circle_check_green)
                        }
                    }
                }
            })
        // Gives the progress view a name pair for each of the start, success and failed cases,
        // then its animation and end listener.
        findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon_order_e_sim)?.setStartPair(Pair("loadingStart", "loadingEnd"))
        findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon_order_e_sim)?.setSuccessPair(Pair("loadingEnd", "success"))
        findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon_order_e_sim)?.setFailedPair(Pair("errorStart", "errorEnd"))
        findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon_order_e_sim)?.setAnimation(getLottieIcon(context))
        findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon_order_e_sim)?.setAnimationEndListener(ESimAnimationEndListener())
        // Method references bind both clicks to this dialog's handlers.
        findViewById<AppCompatImageView>(R.id.img_close_bottom_sheet)?.setOnClickListener(this::onCloseClick)
        findViewById<AppCompatButton>(R.id.button_overview_order_e_sim)?.setOnClickListener(this::onConfirmClick)


    }

    private fun onCloseClick(view: View) {
        closeSheet()
    }

    /**
     * All three checks must pass: non-null subscription id, non-empty email, and a valid trimmed
     * email. Otherwise the click does nothing and shows no feedback.
     */
    private fun onConfirmClick(view: View) {
        if (subscription.id != null) {
            if (findViewById<TextInputEditText>(R.id.edit_email)?.text.toString().isNotEmpty()) {
                if (emailIDIsValid(findViewById<TextInputEditText>(R.id.edit_email)?.text.toString().trim())) {
                    // Hiding the button and the input and showing the status area turns the form
                    // into a progress display, so the button cannot be pressed again while it is
                    // hidden.
                    findViewById<AppCompatButton>(R.id.button_overview_order_e_sim)?.hide()
                    findViewById<TextInputLayout>(R.id.txt_email)?.hide()
                    findViewById<LinearLayout>(R.id.lnr_lottie_status)?.show()
                    // Cancelling and then setting the animation again makes playback start from a
                    // freshly loaded animation.
                    findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon_order_e_sim)?.cancelAnimation()
                    findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon_order_e_sim)?.setAnimation(getLottieIcon(context))
                    findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon_order_e_sim)?.playAnimation()
                    // LOADING is set before the callback runs, so a result reported straight away
                    // through showESimOrderResult comes after it.
                    findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon_order_e_sim)?.setStatus(LottieAnimationStatusView.Status.LOADING)
                    // The id is non-null here because of the first guard. The email is trimmed
                    // exactly as it was during validation.
                    onConfirmOrderNewESim(Pair(subscription.id, findViewById<TextInputEditText>(R.id.edit_email)?.text.toString().trim()))
                }
            }
        }
    }

    /**
     * The body runs on the main dispatcher, so callers may report the result from any thread. The
     * status is set first, and the message appears 1000 ms later.
     */
    fun showESimOrderResult(success: Boolean, message: String?) {
        GlobalScope.launch(Dispatchers.Main) {
            if (success) {
                findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon_order_e_sim)?.setStatus(
                    LottieAnimationStatusView.Status.SUCCESS)
                delay(1000)
                // A null message changes only the animation status and leaves the info text
                // hidden.
                message?.let {
                    findViewById<TextView>(R.id.txt_order_e_sim_info)?.text = message
                    findViewById<TextView>(R.id.txt_order_e_sim_info)?.startAnimation(fadeInAnimation)
                    findViewById<TextView>(R.id.txt_order_e_sim_info)?.show()
                }

            } else {
                findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon_order_e_sim)?.setStatus(
                    LottieAnimationStatusView.Status.FAILED
                )
                delay(1000)
                message?.let {
                    findViewById<TextView>(R.id.txt_order_e_sim_info)?.text = message
                    // Only failures recolour the text red. Success keeps whatever colour the
                    // layout gives the view.
                    findViewById<TextView>(R.id.txt_order_e_sim_info)?.setTextColor(ContextCompat.getColor(appContext, R.color.red))
                    findViewById<TextView>(R.id.txt_order_e_sim_info)?.startAnimation(fadeInAnimation)
                    findViewById<TextView>(R.id.txt_order_e_sim_info)?.show()
                }
            }
        }
    }

    /**
     * Called by the close icon's handler and available to the caller, for example after a result
     * has been shown.
     */
    fun closeSheet() {
        dismiss()
    }
}
