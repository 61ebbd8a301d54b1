/*
 * Lists subscriptions by formatted subscription number with a radio marker and reports the tapped
 * one through the callback set by setOnSubscriptionSelected. At bind the radio follows
 * subscription.selectedRow, and a checked row becomes selectedView. A click unchecks the radio in
 * selectedView, checks the tapped row and makes it the new selectedView.
 */
package app.selection

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.adapter.ItemLayoutAdapter
import app.ui.adapter.ItemViewHolder
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.Formatting
import com.zenvenor.selfservice.utils.Subscriptions

class MsisdnSubscriptionAdapter : ItemLayoutAdapter(R.layout.subscription_item_dialog) {
    private val items = mutableListOf<Subscriptions>()
    private var selectedView : View? = null
    private var onSubscriptionSelected: (Subscriptions) -> Unit = {}

    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnSubscriptionSelected(callback: (Subscriptions) -> Unit) {
        onSubscriptionSelected = callback
    }

    override fun bindItem(holder: ItemViewHolder, position: Int) {
        val view = holder.itemView
        val subscription = items[position]
        view.findViewById<TextView>(R.id.txt_subscription_msisdn).setText(
            Formatting().formatMsisdn(
                subscription.subscriptionNumber
            ))

        view.setOnClickListener(){
            // Only the radio images change on click; subscription.selectedRow keeps its value, so
            // a rebind shows the flag's state again.
            if (selectedView != null) {
                (selectedView?.findViewById<View>(R.id.img_selected_msisdn) as ImageView)
                    .setImageResource(R.drawable.ic_radio_unchecked)
            }
            view.findViewById<ImageView>(R.id.img_selected_msisdn)?.setImageResource(R.drawable.ic_radio_checked)

            selectedView = view

            onSubscriptionSelected(items[position])
        }
        if(subscription.selectedRow){
            view.findViewById<ImageView>(R.id.img_selected_msisdn)?.setImageResource(R.drawable.ic_radio_checked)
            selectedView = view
        }
        else {
            view.findViewById<ImageView>(R.id.img_selected_msisdn)
                ?.setImageResource(R.drawable.ic_radio_unchecked)
        }
    }

    fun setItems(subscriptions: List<Subscriptions>, keepSelection: Boolean = false) {
        items.clear()
        // minus runs against the just-cleared list, so every subscription is copied in its given
        // order.
        items.addAll(subscriptions.minus(items))
        notifyDataSetChanged()
    }
}
