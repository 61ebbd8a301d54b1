/*
 * Shows a full-screen dialog listing broadband subscriptions from the shared cache in two
 * recyclers, one regular and one short-term, marks the cached current subscription as selected,
 * and reports a pick or a close through the constructor callbacks. onCreate sets up the window and
 * layout, plays the show animation and then calls loadSubscriptions, which reads three cache
 * entries, resets the selection flags and points both adapters at changeSubscription. A pick calls
 * onChangeSubscription at once and dismisses 500 ms later. Close plays the hide animation, waits
 * 400 ms, calls onCancel(true) and dismisses. Both paths check the closing flag, so only the first
 * one takes effect.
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
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.selection.BroadbandSubscriptionAdapter
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.BroadbandSubscription
import com.zenvenor.selfservice.utils.hideThumbnailInTaskSwitcher
import com.zenvenor.selfservice.utils.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import cache.CacheStore

class BroadbandListDialog(
    context: Context,
    private val onCancel: (Boolean) -> Unit,
    private val onChangeSubscription: (BroadbandSubscription) -> Unit
) : Dialog(context) {

    /**
     * Both animations are loaded once in init; showAnimation is played in onCreate and
     * hideAnimation in onCloseClicked.
     */
    private val showAnimation: Animation
    private val hideAnimation: Animation
    private val context: Context

    init {
        this.showAnimation = AnimationUtils.loadAnimation(context, R.anim.fromsmall)
        this.hideAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_down)
        this.context = context
    }

    /**
     * Lazy, so each adapter is first built inside loadSubscriptions, where its selection listener
     * is set.
     */
    private val broadbandAdapter: BroadbandSubscriptionAdapter by lazy {
        BroadbandSubscriptionAdapter()
    }

    private val shortTermAdapter: BroadbandSubscriptionAdapter by lazy {
        BroadbandSubscriptionAdapter()
    }

    /**
     * Uses findViewById on the dialog's layout, so it only finds anything after setContentView;
     * onCreate calls it last for that reason.
     */
    private fun loadSubscriptions() {
        val currentRow = CacheStore.getInstance().cache.get("CACHE_BROADBAND_SUBSCRIPTION_ROW") as BroadbandSubscription?
        val broadbandSubscriptions = CacheStore.getInstance().cache.get("CACHE_LIST_BROADBAND_PRODUCTS") as List<BroadbandSubscription>?
        broadbandSubscriptions?.forEach { it.selectedRow = false }
        // Every flag is cleared first, so only items whose id equals the cached current row's id
        // end up marked. With no current row, the filter matches nothing and no item is selected.
        broadbandSubscriptions?.filter { currentRow != null && it.id == currentRow.id }
            ?.forEach { it.selectedRow = true }
        val shortTermBroadbandSubscriptions =
            CacheStore.getInstance().cache.get("CACHE_LIST_SHORT_TERM_BROADBAND_PRODUCTS") as List<BroadbandSubscription>?
        shortTermBroadbandSubscriptions?.forEach { it.selectedRow = false }
        shortTermBroadbandSubscriptions?.filter { currentRow != null && it.id == currentRow.id }
            ?.forEach { it.selectedRow = true }

        // The lookup is nullable: if the recycler is missing, its whole setup, including the
        // selection listener, is skipped.
        val broadbandRecycler = findViewById<RecyclerView?>(R.id.broadbandSubscriptionsRecyclerView)
        broadbandRecycler?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.setHasFixedSize(true)
            it.isNestedScrollingEnabled = false

            broadbandAdapter.setOnItemSelected {
                changeSubscription(it)
            }
            it.adapter = broadbandAdapter
        }

        val stBroadbandRecycler = findViewById<RecyclerView?>(R.id.broadbandShortTermSubscriptionsRecyclerView)
        stBroadbandRecycler?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.setHasFixedSize(true)
            it.isNestedScrollingEnabled = false

            shortTermAdapter.setOnItemSelected {
                changeSubscription(it)
            }
            it.adapter = shortTermAdapter
        }

        // Items are set only when the cache holds the list; otherwise the adapter keeps whatever
        // it had.
        broadbandSubscriptions?.let {
            broadbandAdapter.setItems(it)
        }

        // Show the short-term list and its header unless the first short-term item has id 0
        if (shortTermBroadbandSubscriptions?.getOrNull(0)?.id != 0) {

            // When the short-term list is absent from the cache, getOrNull yields null, which is
            // not 0. The recycler and header are then shown with no items set.
            shortTermBroadbandSubscriptions?.let {
                shortTermAdapter.setItems(it)
            }

            findViewById<RecyclerView>(R.id.broadbandShortTermSubscriptionsRecyclerView)?.let {
                it.show()
            }

            findViewById<TextView>(R.id.shortterm_broadband_header)?.let {
                it.show()
            }
        }
    }

    /**
     * The callback runs before dismiss, so the caller is notified while the dialog is still
     * showing.
     */
    private fun onCancelled(result: Boolean) {
        onCancel(result)
        this.dismiss()
    }

    /**
     * Unlike a close, a pick skips the hide animation and never calls onCancel. The dismiss runs
     * on the main thread 500 ms after the callback.
     */
    private fun changeSubscription(newSubscription: BroadbandSubscription) {
        if (closing) return
        closing = true
        this@BroadbandListDialog.onChangeSubscription(newSubscription)

        GlobalScope.launch(Dispatchers.Main) {
            delay(500L)
            this@BroadbandListDialog.dismiss()
        }
    }

    /**
     * The hide animation starts on the main dispatcher, and after 400 ms onCancelled reports true
     * and dismisses.
     */
    private fun onCloseClicked(view: View) {
        if (closing) return
        closing = true
        GlobalScope.launch(Dispatchers.Main) {
            findViewById<RelativeLayout?>(R.id.dialog_list_broadband)?.startAnimation(hideAnimation)
            delay(400L)

            onCancelled(true)
        }
    }

    // Set by the first choice or close, so a second tap while the dialog closes does nothing.
    private var closing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideThumbnailInTaskSwitcher()
        // An empty ColorDrawable replaces the default window background before the layout is set.
        this.window?.setBackgroundDrawable(ColorDrawable())
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(R.layout.dialog_broadband_list)
        // Stretches the window to the full screen in both directions.
        this.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )

        // Alpha is forced to 1 so the panel is fully visible when the show animation starts.
        findViewById<RelativeLayout?>(R.id.dialog_list_broadband)?.setAlpha(1f)
        findViewById<RelativeLayout?>(R.id.dialog_list_broadband)?.startAnimation(this.showAnimation)
        // Outside taps do not close the dialog; leaving goes through the close button or a
        // selection.
        this.setCanceledOnTouchOutside(false)

        loadSubscriptions()
        // The non-null assertion throws if the layout lacks the close button.
        findViewById<AppCompatImageView>(R.id.btn_empty_broadband_close)!!.setOnClickListener { onCloseClicked(it) }
    }
}
