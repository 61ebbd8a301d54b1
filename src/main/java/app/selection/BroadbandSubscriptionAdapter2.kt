/*
 * Shows broadband subscriptions as list rows, each filled with title, description and price text,
 * and reports which subscription a tapped row holds. replaceItems fills the backing list and
 * redraws, and the click callback set through setOnItemClick reads that same list by row position.
 */
package app.selection

import android.view.View
import android.widget.TextView
import app.ui.adapter.ItemLayoutAdapter
import app.ui.adapter.ItemViewHolder
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.BroadbandSubscription
import com.zenvenor.selfservice.utils.Formatting

class BroadbandSubscriptionAdapter2: ItemLayoutAdapter(R.layout.fragment_broadband_subscription_item_short_term) {

    private val subscriptions = ArrayList<BroadbandSubscription>()

    /**
     * Starts as a no-op, so taps before setOnItemClick is called do nothing.
     */
    private var onItemClick: (BroadbandSubscription) -> Unit = {}

    private fun onItemClicked(position: Int, view: View) {
        onItemClick(subscriptions[position])
    }

    fun setOnItemClick(flow: (BroadbandSubscription) -> Unit) {
        onItemClick = flow
    }

    /**
     * Runs with the row view as receiver, so findViewById and context refer to the row. The price
     * is turned into text, placed into the price string resource, and only then HTML-formatted.
     */
    override fun bindItem(holder: ItemViewHolder, position: Int) = with(holder.itemView) {

        val item = subscriptions[position]


        findViewById<TextView>(R.id.txt_broadband_subscription_name).text = item.title
        findViewById<TextView>(R.id.txt_broadband_subscription_desc).text = Formatting().formatDataWithHtmlTag("${item.subTitle}")

        findViewById<TextView>(R.id.txt_broadband_subscription_price).text = Formatting()
                .formatDataWithHtmlTag(context.getString(R.string.subscription_topup_price, "${item.price}"))

        setOnClickListener { onItemClicked(position, it) }
    }

    fun replaceItems(list: List<BroadbandSubscription>) {
        subscriptions.apply {
            clear()
            // subscriptions was just cleared, so subtracting it removes nothing. Every element of
            // list is added in order, duplicates included.
            addAll(list - this)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = subscriptions.size
}
