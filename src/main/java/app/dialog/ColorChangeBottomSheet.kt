/*
 * A full-screen bottom sheet shows a looping Lottie progress view while an order's color change
 * runs, then shows the outcome. The caller drives it in order: show the dialog, then call
 * showStatus once the result is known. showStatus runs its timed view changes on a main-thread
 * coroutine scope, and onStop cancels that work. The close button hands the last outcome to
 * onCloseDialog before dismissing.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.Cellphones
import com.zenvenor.selfservice.utils.getLottieIcon
import com.zenvenor.selfservice.utils.hide
import com.zenvenor.selfservice.utils.hideThumbnailInTaskSwitcher
import com.zenvenor.selfservice.utils.show
import com.zenvenor.selfservice.utils.ui.LottieAnimationStatusView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ColorChangeBottomSheet(
    private val _mcontext: Context,
    private val cellPhoneData: Cellphones,
    private val onCloseDialog: (result: Boolean) -> Unit
) : BottomSheetDialog(_mcontext, R.style.AppBottomSheetDialogTheme) {

    /**
     * Starts false and is set only by showStatus, so closing before any status arrives reports
     * false.
     */
    private var result = false

    private var displayContext: Context? = _mcontext
    private var fadeInAnimation = AnimationUtils.loadAnimation(_mcontext, R.anim.fade_in_animation)
    /**
     * Loaded from displayContext, which holds the same context as _mcontext at this point.
     */
    private var fadeOutAnimation = AnimationUtils.loadAnimation(displayContext, R.anim.fade_out_animation)

    /**
     * With a SupervisorJob, one failed status coroutine does not cancel the scope, so later
     * showStatus calls can still launch.
     */
    private val statusJob = SupervisorJob()
    private val statusScope = CoroutineScope(statusJob + Dispatchers.Main)

    override fun onStop() {
        super.onStop()
        // Cancels only the children, so pending delays and view changes stop while the scope stays
        // usable.
        statusJob.cancelChildren()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        hideThumbnailInTaskSwitcher()

        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(R.layout.fragment_order_details_change_color_bottom_sheet)

        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Taps outside the sheet do not dismiss it.
        setCanceledOnTouchOutside(false)

        val closeBtn = findViewById<ImageView>(R.id.img_close_bottomsheet)
        val progressAnimation = findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon)

        // Pairs of animation marker names handed to the view for its start, success and failed
        // states.
        progressAnimation?.setStartPair("loadingStart" to "loadingEnd")
        progressAnimation?.setSuccessPair("loadingEnd" to "success")
        progressAnimation?.setFailedPair("errorStart" to "errorEnd")

        progressAnimation?.setAnimation(getLottieIcon(displayContext))
        progressAnimation?.setAnimationEndListener(object : LottieAnimationStatusView.AnimationEndListener {})

        closeBtn?.setOnClickListener { dismissWithResult() }

        // Cancels any running animation, reloads it and plays it in the LOADING state.
        progressAnimation?.cancelAnimation()
        progressAnimation?.setAnimation(getLottieIcon(displayContext))
        progressAnimation?.playAnimation()
        progressAnimation?.setStatus(LottieAnimationStatusView.Status.LOADING)

        val orderTitle = findViewById<TextView>(R.id.txt_change_color_header)
        orderTitle?.text = displayContext?.getString(R.string.order_history_change_color_order_title, cellPhoneData.productName)
    }

    /**
     * The callback runs before dismiss, with whatever showStatus last set.
     */
    fun dismissWithResult() {
        onCloseDialog(result)
        dismiss()
    }

    /**
     * Shows the outcome of the color change: on success the confirmation views and the confetti,
     * on failure the optional error message.
     */
    fun showStatus(success: Boolean, message: String? = null) {
        // Launching on Main keeps every view change below on the UI thread, whichever thread calls
        // showStatus.
        statusScope.launch {
            if (success) {
                // Set before the delays, so closing mid-animation still reports success.
                result = true

                findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon)?.setStatus(LottieAnimationStatusView.Status.SUCCESS)

                // Gives the success animation 2 s before the views swap; cancellation in onStop
                // lands here.
                delay(2000)

                findViewById<TextView>(R.id.txt_change_color_info)?.startAnimation(fadeOutAnimation)
                // One fadeInAnimation instance is started on three views at once.
                findViewById<TextView>(R.id.txt_change_color_header)?.startAnimation(fadeInAnimation)
                findViewById<TextView>(R.id.txt_change_color_sub_header)?.startAnimation(fadeInAnimation)
                findViewById<ImageView>(R.id.img_change_color_order)?.startAnimation(fadeInAnimation)

                findViewById<ImageView>(R.id.img_change_color_order)?.show()
                findViewById<TextView>(R.id.txt_change_color_header)?.show()
                findViewById<TextView>(R.id.txt_change_color_sub_header)?.show()
                findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon)?.hide()

                delay(2000)
                // Confetti appears about 4 s after showStatus(true) is called.
                findViewById<RelativeLayout>(R.id.rlt_lottie_confetti)?.show()
            } else {
                result = false

                findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon)?.setStatus(LottieAnimationStatusView.Status.FAILED)

                delay(1000)

                // With a null message, the info text stays as it was after the failed animation.
                if (message != null) {
                    findViewById<TextView>(R.id.txt_change_color_info)?.text = message
                    findViewById<TextView>(R.id.txt_change_color_info)?.setTextColor(ContextCompat.getColor(_mcontext, R.color.red))
                    findViewById<TextView>(R.id.txt_change_color_info)?.startAnimation(fadeInAnimation)
                    findViewById<TextView>(R.id.txt_change_color_info)?.show()
                    findViewById<RelativeLayout>(R.id.rlt_lottie_confetti)?.hide()
                }
            }
        }
    }
}
