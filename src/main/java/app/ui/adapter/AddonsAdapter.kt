/*
 * Shows one parent addon's options as selectable cards, one option per row, each with the parent's
 * image. updateItems replaces the list and rebinds. bindItem paints each row and marks active
 * options as selected. A tap goes through handleClick, which moves the highlight from selectedView
 * to the tapped row and reports the choice through onClick as a tag string paired with the option.
 */
package app.ui.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.Addons
import com.zenvenor.selfservice.utils.AddonsOptions
import com.zenvenor.selfservice.utils.Formatting
import com.squareup.picasso.Picasso
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView

// The row's views, looked up by id in the row given.
private val View.txt_premium_addon_title: TextView get() = findViewById(R.id.txt_premium_addon_title)
private val View.txt_premium_addon_price: TextView get() = findViewById(R.id.txt_premium_addon_price)
/**
 * Nullable because findViewById gives null when the row has no such id, so bindItem skips the
 * icon.
 */
private val View.img_premium_addon_icon: ImageView? get() = findViewById(R.id.img_premium_addon_icon)
private val View.cardview_premium_addons: CardView get() = findViewById(R.id.cardview_premium_addons)

class AddonsAdapter(
    private val _mcontext: Context,
    private val parentAddon: Addons
) : ItemLayoutAdapter(R.layout.fragment_overview_detail_premium_addon_sub_item) {

    private val items = mutableListOf<AddonsOptions>()
    // Receives "active_premium_addon" or "deactive_premium_addon" with the option, and does
    // nothing until a caller assigns it.
    var onClick: (Pair<String, AddonsOptions?>) -> Unit = {}
    // The row last highlighted, either by binding an active option or by a tap; handleClick resets
    // its colours before highlighting a new row.
    private var selectedView: View? = null
    private var sectionTitle: String? = null

    override fun bindItem(holder: ItemViewHolder, position: Int) {
        holder.itemView.apply {
            val item = items[position]
            txt_premium_addon_title.text = item.title
            txt_premium_addon_price.text = Formatting().formatDataWithHtmlTag(
                context.getString(R.string.retail_subscription_price_per_month, item.price)
            )

            img_premium_addon_icon?.let {
                Picasso.with(_mcontext)
                    .load(parentAddon.image)
                    .into(img_premium_addon_icon)
            }

            cardview_premium_addons.setOnClickListener { handleClick(item) }
            // An option that is already active is shown as selected and reported as
            // "deactive_premium_addon" each time its row is bound, so onClick can fire without any
            // tap.
            if (item.optionActive == true) {
                cardview_premium_addons.setCardBackgroundColor(ContextCompat.getColor(context, R.color.productCardColorOpposite))
                txt_premium_addon_title.setTextColor(ContextCompat.getColor(context, R.color.productTextColorOpposite))
                txt_premium_addon_price.setTextColor(ContextCompat.getColor(context, R.color.productTextColorOpposite))
                selectedView = this
                onClick(Pair("deactive_premium_addon", item))
            }
        }
    }

    fun updateItems(list: List<AddonsOptions>?, sectionTitle: String?) {
        // A null list is ignored, and items and sectionTitle stay unchanged.
        list?.let {
            this.items.clear()
            // items is emptied first, so every entry of list, duplicates included, is copied in.
            this.items.addAll(it.minus(items))
            this.sectionTitle = sectionTitle
            notifyDataSetChanged()
        }
    }

    // Runs as an extension on the tapped row, so the unqualified view lookups below refer to that
    // row.
    private fun View.handleClick(item: AddonsOptions) {
        // Deselect previous selection
        selectedView?.let { oldView ->
            oldView.cardview_premium_addons.setCardBackgroundColor(ContextCompat.getColor(context, R.color.productCardColor))
            oldView.txt_premium_addon_title.setTextColor(ContextCompat.getColor(context, R.color.black))
            oldView.txt_premium_addon_price.setTextColor(ContextCompat.getColor(context, R.color.black))
        }

        // Highlight current selection
        cardview_premium_addons.setCardBackgroundColor(ContextCompat.getColor(context, R.color.productCardColorOpposite))
        txt_premium_addon_title.setTextColor(ContextCompat.getColor(context, R.color.productTextColorOpposite))
        txt_premium_addon_price.setTextColor(ContextCompat.getColor(context, R.color.productTextColorOpposite))

        // Update selected view reference
        selectedView = this

        // Trigger appropriate onClick event based on item state
        if (item.optionActive == true) {
            onClick(Pair("deactive_premium_addon", item))
        } else {
            onClick(Pair("active_premium_addon", item))
        }
    }

    override fun getItemCount(): Int = items.size
}
