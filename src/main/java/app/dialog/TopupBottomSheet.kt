/*
 * A bottom sheet that shows one top-up option's title and price and, on purchase, passes the
 * cached subscription id, a service code and the option to a callback from the caller. onCreate
 * fills the header texts, sets up the Lottie status icon and wires the close and purchase buttons.
 * A purchase click switches the sheet into a loading state. The caller later reports the outcome
 * through showStatusMessage and can dismiss the sheet with close. The subscription is read from
 * CacheStore once, at construction.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import cache.CacheStore
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.Subscriptions
import com.zenvenor.selfservice.utils.TopupOptions
import com.zenvenor.selfservice.utils.formatDataWithHtmlTag
import com.zenvenor.selfservice.utils.getLottieIcon
import com.zenvenor.selfservice.utils.hide
import com.zenvenor.selfservice.utils.hideThumbnailInTaskSwitcher
import com.zenvenor.selfservice.utils.show
import com.zenvenor.selfservice.utils.ui.LottieAnimationStatusView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TopupBottomSheet(
    _mcontext: Context,
    mTopup: TopupOptions,
    onConfirmBuyExtraSurf: (Triple<*, String?, TopupOptions?>) -> Unit
) : BottomSheetDialog(_mcontext, R.style.AppBottomSheetDialogTheme) {
    private val appContext: Context = _mcontext
    private var context: Context = _mcontext
    private val topup: TopupOptions = mTopup
    private val onConfirm: (Triple<*, String?, TopupOptions?>) -> Unit = onConfirmBuyExtraSurf
    /**
     * Assigned only in init. It is null when the cache held no subscription row at construction,
     * and a later cache change is not seen.
     */
    private val subscription: Subscriptions?
    private var fadeInAnimation: Animation = AnimationUtils.loadAnimation(_mcontext, R.anim.fade_in_animation)



    init {
        val cacheStore = CacheStore.getInstance()
        // If the cached value is not a Subscriptions, the cast throws and the dialog cannot be
        // built.
        subscription = if(cacheStore.cache["cache_subscription_row"] != null){
            cacheStore.cache["cache_subscription_row"] as Subscriptions?

        }else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideThumbnailInTaskSwitcher()
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.fragment_overview_detail_topup_bottom_sheet)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        // Taps outside the sheet do not dismiss it, so it stays open while a purchase is in
        // progress.
        setCanceledOnTouchOutside(false)

        val btnTopup = findViewById<Button>(R.id.button_overview_topup_purchase)
        val btnClose = findViewById<ImageView>(R.id.img_close_bottomsheet)
        val iconStatus = findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon_topup)
        val statusLayout =  findViewById<LinearLayout>(R.id.lnr_topup_status)
        val txtTitle = findViewById<TextView>(R.id.txt_overview_topup_header)
        val txtDesc = findViewById<TextView>(R.id.txt_overview_topup_sub_header)
        topup.let {
            // With a null serviceCodeID both texts keep their layout defaults.
            if(it.serviceCodeID != null) {
                // The campaign text wins only when campaign is exactly true and campaignSurf is
                // non-empty. For example, campaign true with campaignSurf "" still shows title.
                txtTitle?.text = if(it.campaignSurf.isNullOrEmpty() || it.campaign != true) it.title else it.campaignSurf
                // The price follows the same rule as the title: campaignPrice is used only when
                // campaign is true and campaignPrice is non-empty.
                txtDesc?.text = formatDataWithHtmlTag(appContext.getString(R.string.subscription_overview_topup_sub_desc, if(it.campaignPrice.isNullOrEmpty() || it.campaign != true) it.price else it.campaignPrice))
            }
        }
        // Each status gets a pair of names, and LottieAnimationStatusView decides what part of the
        // animation they select.
        iconStatus?.setStartPair(Pair("loadingStart", "loadingEnd"))
        iconStatus?.setSuccessPair(Pair("loadingEnd", "success"))
        iconStatus?.setFailedPair(Pair("errorStart", "errorEnd"))
        iconStatus?.setAnimation(getLottieIcon(context))
        // No members are overridden, so the end of an animation triggers nothing here.
        iconStatus?.setAnimationEndListener(object :
            LottieAnimationStatusView.AnimationEndListener {
        })

        btnClose?.setOnClickListener {
            this.onCloseClicked(it)
        }

        btnTopup?.setOnClickListener {
            this.onPurchaseClicked(btnTopup, statusLayout, iconStatus, it)
        }
    }

    private fun onPurchaseClicked(btn: Button, statusLayout: LinearLayout?, iconStatus: LottieAnimationStatusView?, view: View) {
        // Joined as text, so an ID "123" with type "X" gives "123X".
        var serviceCode = topup.serviceCodeID + topup.serviceCodeType

        // Without a cached subscription id the click does nothing, and the button stays visible.
        subscription?.id?.let {
            btn.hide()
            statusLayout?.show()
            // The animation is cancelled and reloaded so each purchase attempt plays the loading
            // sequence from the start.
            iconStatus?.cancelAnimation()
            iconStatus?.setAnimation(getLottieIcon(context))
            iconStatus?.playAnimation()
            iconStatus?.setStatus(LottieAnimationStatusView.Status2.LOADING)
            onConfirm.invoke(Triple<Any, String,TopupOptions>(it,serviceCode,topup))
        }

    }

    fun showStatusMessage(isSuccess: Boolean, message: String? = null) {
        // Runs on the main thread, so the result callback may report from any thread.
        GlobalScope.launch(Dispatchers.Main) {
            if (!isSuccess) {
                findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon_topup)?.setStatus(LottieAnimationStatusView.Status2.FAILED)
                // The one-second pause lets the failure animation play before the message appears.
                delay(1000)
                // With a null message only the icon status changes.
                message?.let {
                    findViewById<TextView>(R.id.txt_topup_info)?.text = it
                    findViewById<TextView>(R.id.txt_topup_info)?.setTextColor(
                        ContextCompat.getColor(appContext,
                        R.color.red))
                    findViewById<TextView>(R.id.txt_topup_info)?.startAnimation(fadeInAnimation)
                    findViewById<TextView>(R.id.txt_topup_info)?.show()
                }
            }else {
                // The success branch never resets the text colour, so red from an earlier failure
                // stays.
                findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon_topup)?.setStatus(LottieAnimationStatusView.Status2.SUCCESS)
                delay(1000)
                message?.let {
                    findViewById<TextView>(R.id.txt_topup_info)?.text = it
                    findViewById<TextView>(R.id.txt_topup_info)?.startAnimation(fadeInAnimation)
                    findViewById<TextView>(R.id.txt_topup_info)?.show()
                }
            }
        }
    }

    private fun onCloseClicked(vw: View) {
        close()
    }

    /**
     * Public so the caller can dismiss the sheet after handling the result.
     */
    fun close() {
            this.dismiss()

    }
}
