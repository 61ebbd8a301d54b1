/*
 * Bottom-sheet dialog that shows the progress of a Swish payment through a status animation and an
 * info text. onCreate sets the animation view's marker pairs and loads its animation. It also
 * wires the close icon, and wires the open-app row only when that app's package is installed.
 * Callers drive the sheet through showPaymentResult. On the main thread, that method can first
 * reset to a loading state. Then, for success or failure, it sets the final status, waits one
 * second and fades in a message. Both the close icon and closeSheet only dismiss the sheet.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.getLottieIcon
import com.zenvenor.selfservice.utils.hideThumbnailInTaskSwitcher
import com.zenvenor.selfservice.utils.isAppInstalled
import com.zenvenor.selfservice.utils.openExternalApp
import com.zenvenor.selfservice.utils.show
import com.zenvenor.selfservice.utils.ui.LottieAnimationStatusView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SwishProgressDialog(
    _mcontext: Context,
) : BottomSheetDialog(_mcontext, R.style.AppBottomSheetDialogTheme) {
    /**
     * The non-null context is used for the installed-app check and for resolving colors. The
     * nullable currentContext is used for the animation asset and for launching the app; nothing
     * here reassigns either one.
     */
    private val baseContext: Context = _mcontext
    private var currentContext: Context? = _mcontext
    /**
     * A single Animation instance is reused by both the success and the failure branches.
     */
    private var fadeInAnimation: Animation = AnimationUtils.loadAnimation(_mcontext, R.anim.fade_in_animation)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideThumbnailInTaskSwitcher()
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.swish_progress_layout)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        setCanceledOnTouchOutside(false)
        // All four blocks look up the same view, each time with a safe call. The three pairs give
        // marker names for the start, success and failure stages.
        findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon)?.apply {
            setStartPair(Pair("loadingStart", "loadingEnd"))
        }
        findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon)?.apply {
            setSuccessPair(Pair("loadingEnd", "success"))
        }
        findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon)?.apply {
            setFailedPair(Pair("errorStart", "errorEnd"))
        }
        findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon)?.apply {
            setAnimation(getLottieIcon(currentContext))
            // The object overrides nothing, so it compiles only because every member of the
            // interface has a default.
            setAnimationEndListener(
                object : LottieAnimationStatusView.AnimationEndListener {},
            )
        }
        findViewById<ImageView>(R.id.img_close_swish_layout)?.setOnClickListener { onCloseClicked(it) }

        // When the package is missing, the row keeps the visibility set in the layout and gets no
        // click listener.
        if (baseContext.isAppInstalled("se.bankgirot.swish")) {
            setOpenSwishVisible(false)
            findViewById<LinearLayout>(R.id.lnr_open_swish)!!.setOnClickListener { onOpenSwishClicked(it) }
        }
    }

    private fun onCloseClicked(v: View) {
        closeSheet()
    }

    private fun onOpenSwishClicked(v: View) {
        setOpenSwishVisible(true)

        // If currentContext is null, the safe call launches nothing.
        currentContext?.openExternalApp("se.bankgirot.swish")
    }

    fun setOpenSwishVisible(visible: Boolean = true) {
        if (visible) {
            findViewById<LinearLayout>(R.id.lnr_open_swish)!!
                .visibility = View.INVISIBLE
        } else {
            findViewById<LinearLayout>(R.id.lnr_open_swish)!!
                .visibility = View.VISIBLE
        }
    }

    /**
     * Flags are checked in order. showLoading first resets the view: black empty text, and the
     * animation reloaded, restarted and set to LOADING. Then success wins over failed if both are
     * true. When neither is set, only the progress layout is shown. Example: showLoading=true
     * alone runs the reset and then the final else branch.
     */
    fun showPaymentResult(
        showLoading: Boolean = false,
        success: Boolean = false,
        failed: Boolean = false,
        errorText: String = "",
        analytics: String,
    ) {
        // Runs on Main because delay suspends and every step touches views.
        GlobalScope.launch(Dispatchers.Main) {
            if (showLoading) {
                findViewById<RelativeLayout>(R.id.swichProgressLayout)!!.show()
                findViewById<TextView>(R.id.txt_swish_payment_info)!!.setTextColor(
                    ContextCompat.getColor(
                        baseContext,
                        R.color.black,
                    ),
                )
                // Resetting color and text keeps red failure text from a previous call from
                // carrying into a new loading state.
                findViewById<TextView>(R.id.txt_swish_payment_info)!!.text = ""
                // Cancel, reload and then play, so the animation restarts from its beginning each
                // time loading is shown.
                findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon)!!.cancelAnimation()
                findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon)!!.setAnimation(getLottieIcon(currentContext))
                findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon)!!.playAnimation()
                findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon)!!
                    .setStatus(com.zenvenor.selfservice.utils.ui.LottieAnimationStatusView.Status2.LOADING)
            }
            if (success || failed) {
                if (success) {
                    findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon)!!
                        .setStatus(com.zenvenor.selfservice.utils.ui.LottieAnimationStatusView.Status2.SUCCESS)

                    // The status is set first, and the fixed success message appears one second
                    // later with the fade-in.
                    delay(1000)
                    findViewById<TextView>(R.id.txt_swish_payment_info)!!.text = "Fakturan behandlas av Swish och kommer snart att visas som betald."
                    findViewById<TextView>(R.id.txt_swish_payment_info)!!.startAnimation(fadeInAnimation)
                    findViewById<TextView>(R.id.txt_swish_payment_info)!!.show()
                    findViewById<RelativeLayout>(R.id.swichProgressLayout)!!.show()
                } else if (failed) {
                    findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon)!!
                        .setStatus(com.zenvenor.selfservice.utils.ui.LottieAnimationStatusView.Status2.FAILED)
                    delay(1000)
                    findViewById<TextView>(R.id.txt_swish_payment_info)!!
                        .setTextColor(
                            ContextCompat.getColor(
                                baseContext,
                                R.color.red,
                            ),
                        )
                    // In the failure path, the color and fade are set before the text is chosen;
                    // the text becomes visible only at show().
                    findViewById<TextView>(R.id.txt_swish_payment_info)!!.startAnimation(fadeInAnimation)

                    // An empty errorText falls back to the fixed failure message.
                    if (errorText.isNotEmpty()) {
                        findViewById<TextView>(R.id.txt_swish_payment_info)!!.text = errorText
                    } else {
                        findViewById<TextView>(R.id.txt_swish_payment_info)!!.text = "Swish Betalning misslyckades"
                    }

                    findViewById<TextView>(R.id.txt_swish_payment_info)!!.show()
                    findViewById<RelativeLayout>(R.id.swichProgressLayout)!!.show()
                }
            } else {
                // Reached when both success and failed are false, whether or not showLoading ran.
                findViewById<RelativeLayout>(R.id.swichProgressLayout)!!.show()
            }
        }
    }

    /**
     * Public way to close the sheet, doing the same as the close icon.
     */
    fun closeSheet() {
        dismiss()
    }
}
