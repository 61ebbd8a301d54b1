/*
 * Lists broadband subscriptions as cards. Each card shows the title's first word in <b> tags, the
 * title, the description and the monthly price. It also shows a banner that Picasso loads and an
 * offer tag when one exists. submitItems swaps in a new list unless given null, stores which
 * background the info button uses, and redraws every row. Taps on the card and on its info button
 * both reach the one listener set through setOnItemClick.
 */
package app.selection

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.ui.adapter.ItemLayoutAdapter
import app.ui.adapter.ItemViewHolder
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.BroadbandSubscription
import com.zenvenor.selfservice.utils.Formatting
import com.zenvenor.selfservice.utils.hide
import com.zenvenor.selfservice.utils.show
import com.squareup.picasso.Picasso
import com.zenvenor.selfservice.utils.operatorHost

class BroadbandAdapter : ItemLayoutAdapter(R.layout.fragment_broadband_subscription_item) {

    private val items = mutableListOf<BroadbandSubscription>()
    private var onItemClick: ((BroadbandSubscription) -> Unit) = DefaultBroadbandClickListener
    private var highlightSelected: Boolean = false
    private var colorIndex: Int = 0

    /**
     * A null list keeps the current items but still applies coloredHeader and refreshes all rows.
     */
    fun submitItems(itemsList: List<BroadbandSubscription>?, coloredHeader: Boolean = false) {
        itemsList?.let {
            items.clear()
            items.addAll(it.minus(items))
        }

        highlightSelected = coloredHeader
        notifyDataSetChanged()
    }

    fun setOnItemClick(listener: (BroadbandSubscription) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount() = items.size

    override fun bindItem(holder: ItemViewHolder, position: Int) {

        holder.itemView.run {
            val item = items[position]

            // The regex \s.* drops everything from the first whitespace on, so a title of 100 Mbit
            // fiber yields <b>100</b>.
            findViewById<TextView>(R.id.txt_broadband_data).text =
                Formatting().formatDataWithHtmlTag("<b>${
                    item.title?.replace("\\s.*".toRegex(), "")
                }</b>")

            findViewById<TextView>(R.id.txt_broadband_subscription_name).text = item.title
            findViewById<TextView>(R.id.txt_broadband_subscription_desc).text =
                Formatting().formatDataWithHtmlTag(item.subTitle.toString())
            findViewById<TextView>(R.id.txt_broadband_subscription_price).text =
                Formatting().formatDataWithHtmlTag(context.getString(R.string.retail_subscription_price_per_month,
                    item.price.toString()))

            // A banner loads only when productUrl is set; a fixed segment is removed and
            // operatorHost is prefixed. R.color.blue shows until the image arrives, which is then
            // fitted and centre-cropped.
            item.productUrl?.let { url ->
                val processedUrl = operatorHost + url.replace("gaubdlm5cst3/", "")
                with(Picasso.with(context)) {
                    load(processedUrl)
                        .apply {
                            placeholder(R.color.blue)
                            fit()
                            centerCrop()
                            into(findViewById<ImageView>(R.id.lnr_banner))
                        }
                }
            }

            // The background comes only from the flag of the last submitItems call, so all cards
            // share it.
            val colorDrawable = if (highlightSelected) {
                R.drawable.button_background_new
            } else {
                R.drawable.button_white_background
            }

            findViewById<AppCompatButton>(R.id.button_show_broadband_info).run {
                setBackgroundResource(colorDrawable)
            }

            colorIndex++
            if (colorIndex > 3) {
                colorIndex = 0
            }

            // A null or empty offerTag hides the tag view; otherwise it is filled and shown. The
            // safe calls let layouts without that view skip this step.
            if (item.offerTag.isNullOrEmpty()) {
                findViewById<TextView>(R.id.broadband_offer_tag)?.hide()
            } else {
                findViewById<TextView>(R.id.broadband_offer_tag)?.let {
                    it.text = item.offerTag
                }

                findViewById<TextView>(R.id.broadband_offer_tag)?.show()
            }

            // The card and the info button both pass the position captured at bind time to the
            // same listener.
            setOnClickListener { onCardClick(position) }

            findViewById<AppCompatButton>(R.id.button_show_broadband_info)?.setOnClickListener {
                onInfoClick(position)
            }
        }
    }

    private fun onCardClick(position: Int) {
        onItemClick(items[position])
    }

    private fun onInfoClick(position: Int) {
        onItemClick(items[position])
    }
}
