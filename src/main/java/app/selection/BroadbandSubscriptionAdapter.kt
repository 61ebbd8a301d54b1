/*
 * Lists broadband subscriptions with a name, a price line, optional offer texts and a radio
 * marker, and reports the tapped subscription through the callback set by setOnItemSelected.
 * bindItem picks one of three price layouts. A plan with an offer tag and a campaign discount
 * configuration gets a discount text. A plan without offer texts gets a plain monthly price, and
 * any other plan gets the monthly price plus its offer texts. At bind the radio follows
 * plan.selectedRow; a click unchecks the radio in selectedView, checks the tapped row and makes it
 * the new selectedView.
 */
package app.selection

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.adapter.ItemLayoutAdapter
import app.ui.adapter.ItemViewHolder
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.BroadbandSubscription
import com.zenvenor.selfservice.utils.Formatting
import com.zenvenor.selfservice.utils.show

class BroadbandSubscriptionAdapter : ItemLayoutAdapter(R.layout.fragment_broadband_subscription_item_dialog) {
    private val items = mutableListOf<BroadbandSubscription>()
    private var selectedView : View? = null
    private var keepSelection = false
    private var onItemSelected: (BroadbandSubscription) -> Unit = {}

    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnItemSelected(callback: (BroadbandSubscription) -> Unit) {
        onItemSelected = callback
    }

    override fun bindItem(holder: ItemViewHolder, position: Int) {
        val view = holder.itemView
        val plan = items[position]
        view.findViewById<TextView>(R.id.txt_broadband_name).text = plan.title
        // Hidden on every bind because row views are reused; only the branch with offer texts
        // shows it again.
        view.findViewById<TextView>(R.id.txt_broadband_offers).visibility = View.GONE
        val tag = plan.offerTag

        // Needs both a non-empty offer tag and a discount configuration; a tag without a campaign
        // discount falls through to the regular price layouts.
        val hasDiscount = !tag.isNullOrEmpty() && plan.campaign?.discountConfiguration != null
        if (hasDiscount) {
            // The string receives free months, the price converted with toLong and binding months,
            // in that order, and the result goes through formatDataWithHtmlTag before it is set.
            view.findViewById<TextView>(R.id.txt_broadband_price).text =
                Formatting().formatDataWithHtmlTag(
                    view.context.getString(
                        R.string.purchase_broadband_price_with_offer,
                        plan.campaign?.discountConfiguration?.freeMonths,
                        plan.price?.toLong(),
                        plan.campaign?.discountConfiguration?.bindingMonths
                    )
                )
        }else{
            // With no offer texts, only the price line is filled and the offers view stays
            // hidden.
            if(plan.broadbandOffer.isNullOrEmpty() && plan.postpaidOffer.isNullOrEmpty()){
                view.findViewById<TextView>(R.id.txt_broadband_price).text =
                    Formatting().formatDataWithHtmlTag(
                        view.context
                            .getString(
                                R.string.retail_subscription_price_per_month,
                                plan.price?.toLong()
                            )
                    )
            }else{
                var offers = plan.broadbandOffer.orEmpty()
                val contractOffer = plan.postpaidOffer
                if(!contractOffer.isNullOrEmpty()){
                    // With broadbandOffer "A" and postpaidOffer "B" the offers view shows A and B
                    // on separate lines; with no broadband offer the text starts with the line
                    // break.
                    offers += "\n" + contractOffer
                }
                view.findViewById<TextView>(R.id.txt_broadband_offers).text = offers
                view.findViewById<TextView>(R.id.txt_broadband_price).text =
                    Formatting().formatDataWithHtmlTag(
                        view.context.getString(
                            R.string.retail_subscription_price_per_month,
                            plan.price?.toLong()
                        )
                    )
                view.findViewById<TextView>(R.id.txt_broadband_offers).show()
            }
        }

        view.setOnClickListener(){
            if (selectedView != null) {
                (selectedView?.findViewById<View>(R.id.img_selected_broadband) as ImageView)
                    .setImageResource(R.drawable.ic_radio_unchecked)
            }
            view.findViewById<ImageView>(R.id.img_selected_broadband)?.setImageResource(R.drawable.ic_radio_checked)

            selectedView = view

            onItemSelected(items[position])
        }
        // A click does not update plan.selectedRow, so a later rebind paints the radio from this
        // flag rather than from the last click.
        if(plan.selectedRow){
            view.findViewById<ImageView>(R.id.img_selected_broadband)?.setImageResource(R.drawable.ic_radio_checked)
            selectedView = view
        }
        else {
            view.findViewById<ImageView>(R.id.img_selected_broadband)
                ?.setImageResource(R.drawable.ic_radio_unchecked)
        }
    }

    fun setItems(broadbandSubscriptions: List<BroadbandSubscription>, keepSelection: Boolean = false) {
        items.clear()
        items.addAll(broadbandSubscriptions.minus(items))
        if(keepSelection) this.keepSelection = true
        notifyDataSetChanged()
    }
}
