/*
 * Shows a star-rating feedback dialog that sends ratings of 1 to 3 into a written-feedback form
 * and ratings of 4 or 5 to the redirect callback. Star taps go through showRatingAnimation, which
 * redraws the stars, expands or collapses the message section and records rating and submitting. A
 * tap on confirm reads those fields, validates the message and plays a timed collapse and loading
 * sequence before passing the text and star count to the submit callback. All timed UI work runs
 * as coroutines on one main-thread scope, and onStop cancels any that are still pending.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.AnimationUtils
import com.zenvenor.selfservice.utils.hide
import com.zenvenor.selfservice.utils.hideThumbnailInTaskSwitcher
import com.zenvenor.selfservice.utils.invisible
import com.zenvenor.selfservice.utils.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FeedbackDialog(
    mContext: Context,

    onRedirectToPlaystore: (String) -> Unit,
    onSubmitFeedback: (String, Int) -> Unit
) : Dialog(mContext) {

    /**
     * Last chosen star count, from 1 to 5. showRatingAnimation resets it to 1 before applying a
     * tap, so 1 is also the value when no star has been picked.
     */
    private var rating = 1
    /**
     * True once a 4 or 5 star tap has started its redirect countdown. It sends onConfirmClick
     * straight to the redirect instead of the message flow, and any later star tap clears it.
     */
    private var submitting = false
    /**
     * Tracks whether the message section is open, so expand and collapse run only on a real change
     * of state. It is public and is not reset when the dialog is shown again.
     */
    var isExpanded = false

    /**
     * A SupervisorJob keeps one failing child from cancelling the others or the scope, so the
     * dialog can still launch new work after onStop cancels the children.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Handle to the running confirm sequence, checked so repeated confirm taps do not start
     * overlapping sequences.
     */
    private var confirmJob: Job? = null
    /**
     * Handle to the latest star-tap coroutine, so a new tap cancels the delays, expand and
     * redirect still pending from the previous one.
     */
    private var ratingJob: Job? = null

    private val redirectCallback = onRedirectToPlaystore
    private val submitCallback = onSubmitFeedback


    /**
     * Both animations are loaded once, and the bounce instance is shared by every star view that
     * starts it.
     */
    private val fadeInAnimation: Animation = android.view.animation.AnimationUtils.loadAnimation(mContext, R.anim.fromsmall)
    private val bounceAnimation = android.view.animation.AnimationUtils.loadAnimation(mContext, R.anim.bounce_animation)


    /**
     * Returns false and switches the field to its error style and background when the text is null
     * or empty. Otherwise it restores the normal style and returns true. Whitespace-only text
     * counts as valid.
     */
    private fun validateMessage () : Boolean {
        return if (findViewById<EditText>(R.id.feedbackMessage).text.isNullOrEmpty()) {
            TextViewCompat.setTextAppearance(findViewById<EditText>(R.id.feedbackMessage), R.style.EditText_Error)
            findViewById<EditText>(R.id.feedbackMessage).setBackgroundResource(R.drawable.edittext_error_background)
            false
        } else {
            TextViewCompat.setTextAppearance(findViewById<EditText>(R.id.feedbackMessage), R.style.EditText)
            findViewById<EditText>(R.id.feedbackMessage).setBackgroundResource(R.drawable.edit_text_background)
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must run before setContentView, because Android throws once content
        // has been added. setLayout runs after it so the dialog takes the full width.
        super.onCreate(savedInstanceState)
        this.hideThumbnailInTaskSwitcher()
        // A ColorDrawable with no color is transparent, so only the layout's own background is
        // drawn.
        window?.setBackgroundDrawable(ColorDrawable())
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_custom_feedback)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        findViewById<LinearLayout>(R.id.dialog_custom_feedback_content)?.setAlpha(1f)
        findViewById<LinearLayout>(R.id.dialog_custom_feedback_content)?.startAnimation(fadeInAnimation)
        setCanceledOnTouchOutside(false)

        //onclicks
        findViewById<TextView>(R.id.txt_close_dialog).setOnClickListener { onCloseClick(it) }
        findViewById<TextView>(R.id.txt_confirm_dialog).setOnClickListener { onConfirmClick(it) }
        findViewById<ImageView>(R.id.img_rating_1).setOnClickListener { onRating1Click(it) }
        findViewById<ImageView>(R.id.img_rating_2).setOnClickListener { onRating2Click(it) }
        findViewById<ImageView>(R.id.img_rating_3).setOnClickListener { onRating3Click(it) }
        findViewById<ImageView>(R.id.img_rating_4).setOnClickListener { onRating4Click(it) }
        findViewById<ImageView>(R.id.img_rating_5).setOnClickListener { onRating5Click(it) }


        // Shows the progress bar for 1.3 s before revealing the rating section. If the dialog
        // stops first, onStop cancels this and the section stays hidden.
        scope.launch(Dispatchers.Main) {
            delay(1300)
            findViewById<ProgressBar>(R.id.progressbar_custom_feedback).hide()
            findViewById<RelativeLayout>(R.id.lnr_custom_feedback_section).show()
        }
    }

    private fun onCloseClick(it: View?) {
        closeDialog()
    }

    /**
     * Confirm has two paths. While a 4 or 5 star redirect is pending, it redirects at once.
     * Otherwise it runs a single timed sequence that ends by submitting the message.
     */
    private fun onConfirmClick(it: View?) {

        if (submitting) {
            finishWithRedirect()
        } else {
            if (confirmJob?.isActive == true) return
            // Captured before launch, so a star tap during the roughly 2.4 s sequence does not
            // change the count that is submitted.
            val stars = rating
            confirmJob = scope.launch(Dispatchers.Main) {
                // Validation runs inside the coroutine. A failed check ends the job at once, so
                // confirm can be tapped again right away.
                if (!validateMessage()) return@launch
                delay(300)
                AnimationUtils.collapse(findViewById<LinearLayout>(R.id.lnr_custom_feedback_text_section), 1200)
                delay(500)
                // invisible keeps the section's space in the layout, so the dialog height does not
                // jump while the progress bar is shown.
                findViewById<RelativeLayout>(R.id.lnr_custom_feedback_section).invisible()
                findViewById<ProgressBar>(R.id.progressbar_custom_feedback).show()
                delay(1600)
                findViewById<RelativeLayout>(R.id.lnr_custom_feedback_section).show()
                findViewById<TextView>(R.id.txt_feedback_header_title).text = "Tack för din feedback!"
                findViewById<LinearLayout>(R.id.lnr_rating).invisible()
                findViewById<TextView>(R.id.txt_confirm_dialog).invisible()
                findViewById<ProgressBar>(R.id.progressbar_custom_feedback).hide()
                // Called only after all the delays finish. If onStop cancels the job during them,
                // the callback is never made. The dialog stays open showing the thank-you header.
                submitFeedback(findViewById<EditText>(R.id.feedbackMessage).text.toString(), stars)
            }

        }
    }

    /**
     * Passes an empty string to the redirect callback and then dismisses the dialog. It is called
     * from confirm taps and 1 s after a 4 or 5 star tap.
     */
    fun finishWithRedirect(){
        this.redirectCallback("")
        this.dismiss()
    }

    fun submitFeedback(mData: String, stars: Int){
        this.submitCallback(mData, stars)
    }

    private fun onRating1Click(it: View?) {
       showRatingAnimation(star1 = true)
    }

    private fun onRating2Click(it: View?) {
        showRatingAnimation(star2 = true)
    }

    private fun onRating3Click(it: View?) {
        showRatingAnimation(star3 = true)
    }

    private fun onRating4Click(it: View?) {
        showRatingAnimation(star4 = true)
    }

    private fun onRating5Click(it: View?) {
        showRatingAnimation(star5 = true)
    }

    /**
     * Only the first true flag is applied, and each caller sets exactly one. Example: a star3 tap
     * resets all five stars, marks stars 1 to 3 selected and bounced, expands the message section
     * after 300 ms if it is closed, and leaves rating 3 with the confirm button shown.
     */
    private fun showRatingAnimation(star1: Boolean = false, star2: Boolean = false, star3: Boolean = false, star4: Boolean = false, star5: Boolean = false, delayMs: Long = 300) {

        // Cancelling first means tapping 5 and then 2 within a second stops the first tap's
        // redirect, because that tap's delay(1000) is interrupted.
        ratingJob?.cancel()
        ratingJob = scope.launch(Dispatchers.Main) {
            findViewById<ImageView>(R.id.img_rating_1).setImageResource(R.drawable.ic_star)
            findViewById<ImageView>(R.id.img_rating_2).setImageResource(R.drawable.ic_star)
            findViewById<ImageView>(R.id.img_rating_3).setImageResource(R.drawable.ic_star)
            findViewById<ImageView>(R.id.img_rating_4).setImageResource(R.drawable.ic_star)
            findViewById<ImageView>(R.id.img_rating_5).setImageResource(R.drawable.ic_star)
            findViewById<ImageView>(R.id.img_rating_1).clearAnimation()
            findViewById<ImageView>(R.id.img_rating_2).clearAnimation()
            findViewById<ImageView>(R.id.img_rating_3).clearAnimation()
            findViewById<ImageView>(R.id.img_rating_4).clearAnimation()
            findViewById<ImageView>(R.id.img_rating_5).clearAnimation()
            // Every tap starts from unselected stars, no redirect pending and rating 1, so each
            // branch only has to apply its own choice.
            submitting = false
            rating = 1

            if (star1) {
                findViewById<ImageView>(R.id.img_rating_1).setAlpha(1f)
                findViewById<ImageView>(R.id.img_rating_1).startAnimation(bounceAnimation)
                findViewById<ImageView>(R.id.img_rating_1).setImageResource(R.drawable.ic_star_selected)
                if (!isExpanded) {
                    delay(delayMs)
                    AnimationUtils.expand(findViewById<LinearLayout>(R.id.lnr_custom_feedback_text_section), 1200)
                    isExpanded = true
                }

                rating = 1

            } else if (star2) {
                findViewById<ImageView>(R.id.img_rating_2).setAlpha(1f)
                findViewById<ImageView>(R.id.img_rating_2).startAnimation(bounceAnimation)
                findViewById<ImageView>(R.id.img_rating_1).startAnimation(bounceAnimation)
                findViewById<ImageView>(R.id.img_rating_1).setImageResource(R.drawable.ic_star_selected)
                findViewById<ImageView>(R.id.img_rating_2).setImageResource(R.drawable.ic_star_selected)
                if (!isExpanded) {
                    delay(delayMs)
                    AnimationUtils.expand(findViewById<LinearLayout>(R.id.lnr_custom_feedback_text_section), 1200)
                    isExpanded = true
                }

                rating = 2

            } else if (star3) {
                findViewById<ImageView>(R.id.img_rating_3).setAlpha(1f)
                findViewById<ImageView>(R.id.img_rating_3).startAnimation(bounceAnimation)
                findViewById<ImageView>(R.id.img_rating_2).startAnimation(bounceAnimation)
                findViewById<ImageView>(R.id.img_rating_1).startAnimation(bounceAnimation)
                findViewById<ImageView>(R.id.img_rating_1).setImageResource(R.drawable.ic_star_selected)
                findViewById<ImageView>(R.id.img_rating_2).setImageResource(R.drawable.ic_star_selected)
                findViewById<ImageView>(R.id.img_rating_3).setImageResource(R.drawable.ic_star_selected)
                if (!isExpanded) {
                    delay(delayMs)
                    AnimationUtils.expand(findViewById<LinearLayout>(R.id.lnr_custom_feedback_text_section), 1200)
                    isExpanded = true
                }

                rating = 3

            } else if (star4) {
                findViewById<ImageView>(R.id.img_rating_4).setAlpha(1f)
                findViewById<ImageView>(R.id.img_rating_4).startAnimation(bounceAnimation)
                findViewById<ImageView>(R.id.img_rating_3).startAnimation(bounceAnimation)
                findViewById<ImageView>(R.id.img_rating_2).startAnimation(bounceAnimation)
                findViewById<ImageView>(R.id.img_rating_1).startAnimation(bounceAnimation)
                findViewById<ImageView>(R.id.img_rating_1).setImageResource(R.drawable.ic_star_selected)
                findViewById<ImageView>(R.id.img_rating_2).setImageResource(R.drawable.ic_star_selected)
                findViewById<ImageView>(R.id.img_rating_3).setImageResource(R.drawable.ic_star_selected)
                findViewById<ImageView>(R.id.img_rating_4).setImageResource(R.drawable.ic_star_selected)
                // High ratings need no written message, so an open message section is collapsed
                // instead of expanded.
                if (isExpanded) {
                    delay(delayMs)
                    AnimationUtils.collapse(findViewById<LinearLayout>(R.id.lnr_custom_feedback_text_section), 1200)
                    isExpanded = false
                }

                // Set before the 1 s wait, so confirm can redirect at once during that window.
                submitting = true
                rating = 4
                // The wait lets the bounce play before the callback fires and the dialog closes.
                // The same step is repeated for 5 stars below.
                delay(1000)
                finishWithRedirect()
            } else if (star5) {
                findViewById<ImageView>(R.id.img_rating_5).setAlpha(1f)
                findViewById<ImageView>(R.id.img_rating_5).startAnimation(bounceAnimation)
                findViewById<ImageView>(R.id.img_rating_4).startAnimation(bounceAnimation)
                findViewById<ImageView>(R.id.img_rating_3).startAnimation(bounceAnimation)
                findViewById<ImageView>(R.id.img_rating_2).startAnimation(bounceAnimation)
                findViewById<ImageView>(R.id.img_rating_1).startAnimation(bounceAnimation)
                findViewById<ImageView>(R.id.img_rating_1).setImageResource(R.drawable.ic_star_selected)
                findViewById<ImageView>(R.id.img_rating_2).setImageResource(R.drawable.ic_star_selected)
                findViewById<ImageView>(R.id.img_rating_3).setImageResource(R.drawable.ic_star_selected)
                findViewById<ImageView>(R.id.img_rating_4).setImageResource(R.drawable.ic_star_selected)
                findViewById<ImageView>(R.id.img_rating_5).setImageResource(R.drawable.ic_star_selected)
                if (isExpanded) {
                    delay(delayMs)
                    AnimationUtils.collapse(findViewById<LinearLayout>(R.id.lnr_custom_feedback_text_section), 1200)
                    isExpanded = false
                }
                submitting = true
                rating = 5
                delay(1000)
                finishWithRedirect()
            }

            // The confirm button is shown only for ratings 1 to 3.
            if (rating in 1..3) {
                findViewById<TextView>(R.id.txt_confirm_dialog).show()
            } else if (rating == 4 || rating == 5) {
                findViewById<TextView>(R.id.txt_confirm_dialog).invisible()
            }
        }
    }

    private fun closeDialog() {
        this.dismiss()
    }

    override fun onStop() {
        super.onStop()
        // Cancels only the children and leaves the scope usable, ending any pending reveal,
        // confirm or rating coroutine when the dialog stops.
        scope.coroutineContext.cancelChildren()
    }

}
