/*
 * Renders broadband products as clickable cards, each showing an image chosen from the product
 * name, the download speed, the monthly price and an optional campaign tag. updateItems replaces
 * the list, sorts it fastest first with SpeedComparator and rebinds every row. bindItem fills one
 * recycled view and forwards card clicks to onItemClick. Because views are reused, bindItem resets
 * the per-row state it changes, namely the card's bottom margin and the tag's visibility.
 */
package app.broadband

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.ui.adapter.ItemLayoutAdapter
import app.ui.adapter.ItemViewHolder
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.BroadbandProduct
import com.zenvenor.selfservice.utils.Formatting
import com.zenvenor.selfservice.utils.dp
import com.zenvenor.selfservice.utils.getBroadbandImageFromName
import com.zenvenor.selfservice.utils.isPS5CampaignEnabled
import com.zenvenor.selfservice.utils.show

class ChangeSpeedAdapter : ItemLayoutAdapter(R.layout.fragment_change_broadband_speed_item) {

    /**
     * The screen that owns the adapter replaces this callback; until then a click does nothing.
     */
    var onItemClick: (BroadbandProduct) -> Unit = { _ -> }

    private val items = ArrayList<BroadbandProduct>()

    /**
     * This is captured from the first bound card before any margin changes, so it holds the
     * layout's own bottom margin and lets recycled rows drop the larger last-card margin.
     */
    private var defaultBottomMargin: Int? = null

    override fun bindItem(holder: ItemViewHolder, position: Int) {
        with(holder.itemView) {
            val item = items[position]

            // The last card gets a larger bottom margin
            val cardParams =
                findViewById<CardView>(R.id.change_broadband_speed_card_item).layoutParams as ViewGroup.MarginLayoutParams
            if (defaultBottomMargin == null) defaultBottomMargin = cardParams.bottomMargin
            // With three items, itemCount is 3, so only position 2 takes the 18, 12, 18 and 36 dp
            // margins, and the other rows get the saved bottom margin.
            if (position == itemCount - 1) {
                val item =
                    findViewById<CardView>(R.id.change_broadband_speed_card_item).layoutParams as ViewGroup.MarginLayoutParams
                item.setMargins(
                    18.dp(),
                    12.dp(),
                    18.dp(),
                    36.dp(),
                )
                findViewById<CardView>(R.id.change_broadband_speed_card_item).layoutParams = item
            } else {
                cardParams.bottomMargin = defaultBottomMargin ?: cardParams.bottomMargin
                findViewById<CardView>(R.id.change_broadband_speed_card_item).layoutParams = cardParams
            }

            // When the name is null, no image is set on this row.
            item.name?.let {
                findViewById<ImageView>(R.id.change_broadband_speed_item_image)
                    .setBackgroundResource(getBroadbandImageFromName(it))
            }
            // Speed and price are inserted as text into string resources and then passed through
            // the HTML-tag formatter, so those resources may carry markup.
            findViewById<TextView>(R.id.change_broadband_speed_item_speed).text =
                Formatting().formatDataWithHtmlTag(
                    context.getString(
                        R.string.change_broadband_speed,
                        item.downloadSpeed.toString(),
                    ),
                )
            findViewById<TextView>(R.id.change_broadband_speed_item_price).text =
                Formatting().formatDataWithHtmlTag(
                    context.getString(
                        R.string.retail_subscription_price_per_month,
                        item.price.toString(),
                    ),
                )

            // The click reads the list at the position captured during this bind.
            findViewById<CardView>(R.id.change_broadband_speed_card_item)
                .setOnClickListener { onItemClick(items[position]) }

            // The tag is hidden on every bind, so a recycled view never keeps a tag from an
            // earlier product. A null hasCampaign leaves it hidden.
            findViewById<TextView>(R.id.change_broadband_speed_item_tag).visibility = View.GONE
            val hasCampaign = item.hasCampaign

            hasCampaign?.let {
                // The tag appears only when the product has a campaign and the context's campaign
                // flag is on.
                val ps5CampaignEnabled = context.isPS5CampaignEnabled()
                if (hasCampaign && ps5CampaignEnabled) {
                    findViewById<TextView>(R.id.change_broadband_speed_item_tag).show()
                }
            }
        }
    }

    fun updateItems(newItems: List<BroadbandProduct>) {
        items.clear()
        items.addAll(newItems.sortedWith(SpeedComparator()) - items)
        // A full refresh is needed because sorting can move any item, and the last row, which gets
        // the larger margin, may change.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /** Orders products by download speed, fastest first. */
    class SpeedComparator : Comparator<BroadbandProduct> {
        /**
         * Swapping the arguments reverses the natural order. For speeds of 100 and 500, the
         * comparison puts 500 first.
         */
        override fun compare(
            first: BroadbandProduct,
            second: BroadbandProduct,
        ): Int = compareValues(second.downloadSpeed, first.downloadSpeed)
    }
}
