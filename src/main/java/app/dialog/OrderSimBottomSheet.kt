/*
 * Drives a bottom sheet for ordering a new SIM for one subscription. On open it sets up a Lottie
 * status view with named segment pairs for start, success and failure, and wires the close and
 * confirm buttons. Confirm hides the button, shows the status area in LOADING and hands the
 * subscription id to the caller's callback. The caller then reports the outcome through
 * showOrderResult, which switches the icon to SUCCESS or FAILED and fades in an optional message a
 * second later. close only dismisses the sheet.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.Subscriptions
import com.zenvenor.selfservice.utils.getLottieIcon
import com.zenvenor.selfservice.utils.hide
import com.zenvenor.selfservice.utils.hideThumbnailInTaskSwitcher
import com.zenvenor.selfservice.utils.show
import com.zenvenor.selfservice.utils.ui.LottieAnimationStatusView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OrderSimBottomSheet(private val _mcontext: Context, private val subscription: Subscriptions, private val onConfirmOrderNewSim: (String) -> Unit) : BottomSheetDialog(_mcontext, R.style.AppBottomSheetDialogTheme) {

    /**
     * A single Animation instance is reused for the info text on both the success and the failure
     * path.
     */
    private var animationFadeIn = AnimationUtils.loadAnimation(_mcontext, R.anim.fade_in_animation)
    private var iconContext = _mcontext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideThumbnailInTaskSwitcher()
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.fragment_overview_detail_order_sim_bottom_sheet)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setCanceledOnTouchOutside(false)

        // Each status is given a pair of names, passed as start and end, along with the icon from
        // getLottieIcon and a listener that relies on the interface defaults.
        findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon_order_sim)?.apply {
            setStartPair(Pair("loadingStart", "loadingEnd"))
            setSuccessPair(Pair("loadingEnd", "success"))
            setFailedPair(Pair("errorStart", "errorEnd"))
            setAnimation(getLottieIcon(iconContext))
            setAnimationEndListener(OrderSimAnimationListener())
        }

        findViewById<AppCompatImageView>(R.id.img_close_bottom_sheet)?.setOnClickListener { onCloseClicked(it) }
        findViewById<AppCompatButton>(R.id.button_overview_order_sim)?.setOnClickListener { onConfirmClicked(it) }
    }

    fun close() {
        dismiss()
    }

    /**
     * Public entry for the result of the order started by onConfirmClicked. It moves the status
     * view out of LOADING. If message is null, only the icon changes and the info text stays as it
     * was.
     */
    fun showOrderResult(isSuccess: Boolean, message: String?) {
        GlobalScope.launch(Dispatchers.Main) {
            if (!isSuccess) {
                findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon_order_sim)?.setStatus(LottieAnimationStatusView.Status.FAILED)
                // The one-second pause lets the failed animation play before the message appears.
                delay(1000)
                message?.let {
                    val infoText = findViewById<TextView>(R.id.txt_order_sim_info)
                    infoText?.setText(it)
                    // Only the failure path sets the text color to red. The success path keeps the
                    // layout's color.
                    infoText?.setTextColor(ContextCompat.getColor(_mcontext, R.color.red))
                    infoText?.startAnimation(animationFadeIn)
                    infoText?.show()
                }
            } else {
                findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon_order_sim)?.setStatus(
                    LottieAnimationStatusView.Status.SUCCESS)
                delay(1000)
                message?.let {
                    val infoText = findViewById<TextView>(R.id.txt_order_sim_info)
                    infoText?.setText(it)
                    infoText?.startAnimation(animationFadeIn)
                    infoText?.show()
                }
            }
        }
    }

    private fun onCloseClicked(view: View) {
        close()
    }

    /**
     * When subscription.id is null the tap does nothing: the button stays visible and no callback
     * runs.
     */
    private fun onConfirmClicked(view: View) {
        val subscriptionId = subscription.id
        if (subscriptionId != null) {
            // Nothing in this class shows the button again, so after one confirm the sheet can
            // only show a result or be closed.
            findViewById<AppCompatButton>(R.id.button_overview_order_sim)?.hide()
            findViewById<LinearLayout>(R.id.lnr_lottie_status)?.show()
            findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon_order_sim)?.apply {
                // The animation is cancelled and reloaded before playing, so LOADING starts from a
                // fresh state even if the view was already animating.
                cancelAnimation()
                setAnimation(getLottieIcon(iconContext))
                playAnimation()
                setStatus(LottieAnimationStatusView.Status.LOADING)
            }
            // The callback runs after the UI has switched to loading, so a result reported at once
            // through showOrderResult lands on the status view already in LOADING.
            onConfirmOrderNewSim.invoke(subscriptionId)
        }
    }
}
