/*
 * Shows a full-screen list of subscriptions and marks as selected each one whose number equals
 * subscriptionNumber. onCreate builds the window, plays the entry animation and calls
 * populateList, which links the adapter's selection callback to changeSubscription. Picking a row
 * reports it through onChangeSubscription and dismisses 500 ms later. The close button plays the
 * exit animation, waits 400 ms, then calls onCancel(true) and dismisses. Two flags, reset in
 * onStart, let each of these paths run only once per showing, so repeated taps do not fire the
 * callbacks again.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.Subscriptions
import com.zenvenor.selfservice.utils.hideThumbnailInTaskSwitcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.selection.MsisdnSubscriptionAdapter

class SubscriptionListDialog(
    context: Context,
    private val subscriptions: List<Subscriptions>?,
    private val subscriptionNumber: String?,
    private val onCancel: (success: Boolean) -> Unit,
    private val onChangeSubscription: (subscription: Subscriptions) -> Unit,
) : Dialog(context) {
    /**
     * Created on first use in populateList; this one instance is both attached to the RecyclerView
     * and given the items.
     */
    private val adapter: MsisdnSubscriptionAdapter by lazy { MsisdnSubscriptionAdapter() }
    private val showAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.fromsmall)
    private val hideAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_down)

    private val contextB = context

    /**
     * One-shot guards for changeSubscription and onEmptyCloseClicked; onStart clears them so a
     * dialog shown again accepts taps.
     */
    private var subscriptionChosen = false
    private var closeRequested = false

    override fun onStart() {
        super.onStart()
        subscriptionChosen = false
        closeRequested = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideThumbnailInTaskSwitcher()
        // A ColorDrawable with no color is transparent, so it replaces the themed window
        // background and only the layout is drawn.
        window?.setBackgroundDrawable(ColorDrawable())
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_subscription_msisdn_list)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        findViewById<RelativeLayout>(R.id.dialog_list_subscription)?.alpha = 1f
        findViewById<RelativeLayout>(R.id.dialog_list_subscription)?.startAnimation(showAnimation)
        setCanceledOnTouchOutside(false)
        populateList()
        findViewById<AppCompatImageView>(R.id.btn_empty_subscription_close)!!.setOnClickListener { onEmptyCloseClicked(it) }
    }

    private fun populateList() {
        findViewById<RecyclerView>(R.id.subscriptionsRecyclerView)?.let { recycler ->
            with(recycler) {
                layoutManager = LinearLayoutManager(contextB)
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                adapter = this@SubscriptionListDialog.adapter.also { a ->
                    a.setOnSubscriptionSelected { sub -> changeSubscription(sub) }
                }
            }
        }

        // With a null list the RecyclerView stays attached but the adapter never receives items.
        if (subscriptions == null) {
            return
        }

        // Clears earlier marks first, so objects reused from a previous showing never end up with
        // two selected rows.
        subscriptions.forEach { sub ->
            sub.selectedRow = false
        }

        // map is used only for its side effect. Example: numbers A, B, B with subscriptionNumber B
        // mark the second and third rows. A null subscriptionNumber marks only rows whose number
        // is also null.
        subscriptions.filter {
            it.subscriptionNumber == subscriptionNumber
        }.map {
            it.selectedRow = true
        }

        adapter.setItems(subscriptions)
    }

    private fun notifyCancel(success: Boolean) {
        onCancel.invoke(success)
        dismiss()
    }

    private fun changeSubscription(subscription: Subscriptions) {
        if (subscriptionChosen) return
        subscriptionChosen = true
        onChangeSubscription.invoke(subscription)
        // The callback runs at once, but the dialog stays on screen for another 500 ms before it
        // dismisses.
        GlobalScope.launch(Dispatchers.Main) {
            delay(500)
            dismiss()
        }
    }

    private fun onEmptyCloseClicked(v: View) {
        if (closeRequested) return
        closeRequested = true
        // The exit animation starts first, and the 400 ms wait lets it play before onCancel and
        // dismiss run.
        GlobalScope.launch(Dispatchers.Main) {
            findViewById<RelativeLayout>(R.id.dialog_list_subscription)?.startAnimation(hideAnimation)
            delay(400)
            notifyCancel(true)
        }
    }
}
