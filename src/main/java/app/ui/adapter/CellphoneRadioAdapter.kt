/*
 * Shows Cellphones entries as radio rows with a check image and a colour badge. The row last bound
 * with selectedRow set, or last clicked, is kept in selectedView so that a click can uncheck it
 * directly. The clicked item is then reported to the listener set by setOnSelected.
 */
package app.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.Cellphones

class CellphoneRadioAdapter : ItemLayoutAdapter(R.layout.component_radio) {
    private val items = mutableListOf<Cellphones>()
    private var selectedView: View? = null
    private var onSelected: (Cellphones) -> Unit = {}

    fun setOnSelected(listener: (Cellphones) -> Unit) {
        onSelected = listener
    }

    fun setItems(newItems: List<Cellphones>) {
        items.clear()
        // The list is cleared first, so the subtraction removes nothing and every element of
        // newItems, duplicates included, is copied.
        items += newItems - items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun bindItem(holder: ItemViewHolder, position: Int) = holder.itemView.run {
        val item = items[position]

        setOnClickListener { onViewClick(position, it) }

        // Inside also, this is the row view, so an item with selectedRow set always becomes
        // selectedView, even when the image view is not found.
        if (item.selectedRow) findViewById<ImageView>(R.id.img_selected_order_details_color)
            ?.setImageResource(R.drawable.ic_radio_checked_new).also { selectedView = this }
        else findViewById<ImageView>(R.id.img_selected_order_details_color)
            ?.setImageResource(R.drawable.ic_radio_unchecked)
        findViewById<CardView>(R.id.color_badge).setCardBackgroundColor(
            Color.parseColor(item.productColorCode)
        )
    }

    // Unchecks the previously selected row and checks the clicked one
    private fun onViewClick(position: Int, view: View) = view.run {
        selectedView?.let {
            it.findViewById<ImageView>(R.id.img_selected_order_details_color)
                .setImageResource(R.drawable.ic_radio_unchecked)
        }
        findViewById<ImageView>(R.id.img_selected_order_details_color)?.let {
            it.setImageResource(R.drawable.ic_radio_checked_new)
        }
        selectedView = this

        onSelected(items[position])
    }
}
