/*
 * Shows a full-height bottom sheet for one premium add-on, lets the user pick an option from its
 * list, and reports that choice back to the caller. onCreate fills the header, icon and list from
 * mAddons and wires the adapter's click callback. That callback stores the chosen action and
 * option in selectedAction and selectedOptions and reveals the purchase button with a matching
 * label. Pressing the button passes both fields plus mAddons to onConfirmAddon. The caller can
 * then call updateStatus, first with loading and then with the outcome, to replace the list with a
 * status animation and a result message.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.AddonsAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.Addons
import com.zenvenor.selfservice.utils.AddonsOptions
import com.zenvenor.selfservice.utils.formatDataWithHtmlTag
import com.zenvenor.selfservice.utils.getLottieIcon
import com.zenvenor.selfservice.utils.hide
import com.zenvenor.selfservice.utils.hideThumbnailInTaskSwitcher
import com.zenvenor.selfservice.utils.show
import com.zenvenor.selfservice.utils.ui.LottieAnimationStatusView
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PremiumAddonSheet(
    private val _mcontext: Context,
    private val mAddons: Addons,
    private val onConfirmAddon: (Triple<String?, AddonsOptions?, Addons>) -> Unit
) : BottomSheetDialog(_mcontext, R.style.AppBottomSheetDialogTheme) {
    /**
     * Stays null until the adapter reports a matching click; onPurchaseClick forwards whatever
     * value it holds at that moment.
     */
    private var selectedAction: String? = null
    private val layoutContext = _mcontext

    private var selectedOptions: AddonsOptions? = null
    /**
     * The adapter property below delegates to this holder, so the adapter is built on first access
     * in onCreate, with the same context and add-on.
     */
    private val adapterLazy = lazy {
        AddonsAdapter(_mcontext, mAddons)
    }
    private val adapter by adapterLazy
    /**
     * Loaded once at construction and reused by both result branches of updateStatus.
     */
    private val fadeInAnimation = AnimationUtils.loadAnimation(_mcontext, R.anim.fade_in_animation)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideThumbnailInTaskSwitcher()
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.fragment_overview_detail_addons_full_sheet)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Touching outside the sheet does not dismiss it, so the close icon, which calls
        // closeSheet, is the on-screen way out.
        setCanceledOnTouchOutside(false)
        // expand sheet to full height
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // setup the UI
        findViewById<AppCompatImageView>(R.id.img_close_bottomsheet)?.setOnClickListener {
            onCloseClick(it)
        }

        findViewById<TextView>(R.id.txt_overview_addon_premium_header)?.text = mAddons.title
        findViewById<TextView>(R.id.txt_overview_addon_premium_sub_header)?.text =
            formatDataWithHtmlTag(mAddons.fullDescription)
        findViewById<ImageView>(R.id.img_addon_premium_icon)?.let {
            Picasso.with(_mcontext)
                .load(mAddons.image)
                .into(it)
        }

        findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon_premium_addons)?.apply {
            setStartPair(Pair("loadingStart", "loadingEnd"))
            setSuccessPair(Pair("loadingEnd", "success"))
            setFailedPair(Pair("errorStart", "errorEnd"))
            setAnimation(getLottieIcon(layoutContext))
            // The listener object overrides nothing, so it relies on the interface's default
            // members.
            setAnimationEndListener(object : LottieAnimationStatusView.AnimationEndListener {})
        }

        findViewById<RecyclerView>(R.id.dialogPremiumAddonsRecyclerView)?.apply {
            layoutManager = LinearLayoutManager(layoutContext)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            // Each click delivers a pair of an action string and an option. The deactivate check
            // must come first because "deactive_premium_addon" also contains
            // "active_premium_addon". With the checks reversed, a deactivate click would show the
            // buy label and store the wrong action. Any other string leaves the button and both
            // fields unchanged.
            this@PremiumAddonSheet.adapter.onClick = {
                if (it.first.contains("deactive_premium_addon")) {
                    this@PremiumAddonSheet.findViewById<AppCompatButton>(R.id.button_overview_premium_addon_purchase)?.apply {
                        text = this@PremiumAddonSheet.context.getString(R.string.addons_end_service)
                        show()
                    }
                    selectedOptions = it.second
                    selectedAction = "deactive_premium_addon"
                } else if (it.first.contains("active_premium_addon")) {
                    this@PremiumAddonSheet.findViewById<AppCompatButton>(R.id.button_overview_premium_addon_purchase)?.apply {
                        text = this@PremiumAddonSheet.context.getString(R.string.addons_buy_service)
                        show()
                    }
                    selectedOptions = it.second
                    selectedAction = "active_premium_addon"
                }
            }
            // The click callback is set before the adapter is attached and filled, so it is in
            // place before any item is shown.
            adapter = this@PremiumAddonSheet.adapter
            this@PremiumAddonSheet.adapter.updateItems(mAddons.addonsoptionslist,mAddons.code)
        }
        // setup listeners
        findViewById<AppCompatButton>(R.id.button_overview_premium_addon_purchase)?.setOnClickListener {
            onPurchaseClick(it)
        }
    }

    fun updateStatus(loading: Boolean = false, success: Boolean = false, hasError: Boolean = false) {
        // Runs on the main dispatcher, so the view changes happen on the UI thread whichever
        // thread calls this, and the 1000 ms delays suspend rather than block it.
        GlobalScope.launch(Dispatchers.Main) {
            // loading is checked first and wins over the other flags. When it is false, only
            // success picks the branch, so updateStatus() and updateStatus(hasError = true) both
            // show the failure message.
            if (loading) {

                // Cancelling and reloading the animation before playing makes a repeated loading
                // call start from the beginning.
                findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon_premium_addons)?.cancelAnimation()
                findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon_premium_addons)?.setAnimation(
                    getLottieIcon(layoutContext)
                )

                findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon_premium_addons)?.playAnimation()
                findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon_premium_addons)?.setStatus(
                    LottieAnimationStatusView.Status.LOADING
                )
                // Hides the description, the option list and the purchase button so that only the
                // status layout is visible while loading.
                findViewById<TextView>(R.id.txt_overview_addon_premium_desc)?.hide()
                findViewById<RecyclerView>(R.id.dialogPremiumAddonsRecyclerView)?.hide()
                findViewById<AppCompatButton>(R.id.button_overview_premium_addon_purchase)?.hide()

                findViewById<LinearLayout>(R.id.lnr_premium_addons_status)?.show()
            } else {

                if (!success) {
                    findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon_premium_addons)?.setStatus(
                        LottieAnimationStatusView.Status.FAILED
                    )
                    // Waits one second so the failure animation is visible before the message
                    // fades in.
                    delay(1000L)
                    findViewById<TextView>(R.id.txt_premium_addons_info)?.apply {
                        text =
                            layoutContext.getString(R.string.something_went_wrong_please_try_again)
                        setTextColor(ContextCompat.getColor(_mcontext, R.color.red))
                        startAnimation(fadeInAnimation)
                        show()
                    }
                } else {
                    findViewById<LottieAnimationStatusView>(R.id.lottie_progress_icon_premium_addons)?.setStatus(
                        LottieAnimationStatusView.Status.SUCCESS
                    )
                    // Same one-second pause as the failure branch, here before the purchase
                    // confirmation text fades in.
                    delay(1000L)
                    findViewById<TextView>(R.id.txt_premium_addons_info)?.apply {
                        text = layoutContext.getString(R.string.addon_order_purchase_message)
                        startAnimation(fadeInAnimation)
                        show()
                    }
                }
            }
        }
    }


    /**
     * closing the sheet
     */
    fun closeSheet() {
        // Only dismisses the dialog; no callback is invoked on close.
        this.dismiss()
    }


    // Listeners

    private fun onCloseClick(view: View) {
        // close the sheet
        closeSheet()
    }

    /**
     * The clicked view is not used; the current selection is packed with mAddons into one Triple
     * for the caller.
     */
    private fun onPurchaseClick(view: View) {
        // trigger confirm callback
       onConfirmAddon.invoke(Triple(selectedAction, selectedOptions, mAddons))

    }
}
