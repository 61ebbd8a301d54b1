/*
 * Binds AllCustomerDocuments entries to order-history rows and hands a clicked row's item to the
 * listener set by setOnItemClick. Each row's title, number, description, icon and document box are
 * picked from whichever fields are non-empty, and setItems replaces the whole list and redraws
 * every row.
 */
package app.ui.adapter

import android.graphics.Color
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.AllCustomerDocuments
import com.zenvenor.selfservice.utils.Formatting
import com.zenvenor.selfservice.utils.hide
import com.zenvenor.selfservice.utils.show

class DocumentListAdapter :
    ItemLayoutAdapter(R.layout.fragment_order_history_item) {

    private val items = mutableListOf<AllCustomerDocuments>()
    private var onItemClick: (AllCustomerDocuments) -> Unit = {}
    // Not used by this adapter
    private var onTextClick: (String) -> Unit = {}

    fun setItems(newItems: List<AllCustomerDocuments>) {
        items.clear()
        // Cleared first, so the subtraction removes nothing and newItems is copied whole.
        items += newItems - items
        notifyDataSetChanged()
    }

    fun setOnItemClick(listener: (AllCustomerDocuments) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount() = items.size

    override fun bindItem(holder: ItemViewHolder, position: Int) = holder.itemView.run {
        val item = items[position]

        // Rows are reused, so every branch here either shows or hides its view, which keeps state
        // from a previously bound item from leaking into this row.
        if(item.status == "Open") {
            findViewById<RelativeLayout>(R.id.img_new_badge).show()
        } else {
            findViewById<RelativeLayout>(R.id.img_new_badge).hide()
        }

        // Falls back to the fixed label when category is null or empty; in the same way, caseId
        // wins over orderId and shortDescription wins over title below.
        findViewById<TextView>(R.id.txt_order_title).text = if (item.category.isNullOrEmpty()) "Bekräftelsedokument" else item.category
        findViewById<TextView>(R.id.txt_order_date).text =  Formatting().formatDate(item.creationTime)
        findViewById<TextView>(R.id.txt_order_number).text =  if (item.caseId.isNullOrEmpty()) item.orderId else item.caseId
        findViewById<TextView>(R.id.txt_order_description).text =  if (item.shortDescription.isNullOrEmpty()) item.title else item.shortDescription

        // Hidden only when both identifiers are empty; if either one is set, the number shown
        // above is that one.
        if(item.caseId.isNullOrEmpty() && item.orderId.isNullOrEmpty()){
            findViewById<LinearLayout>(R.id.lnr_order_number).hide()
        } else {
            findViewById<LinearLayout>(R.id.lnr_order_number).show()
        }

        if(!item.caseId.isNullOrEmpty()){
            findViewById<AppCompatImageView>(R.id.img_legal_icon).setImageResource(R.drawable.ic_customer_document)
        } else {
            findViewById<AppCompatImageView>(R.id.img_legal_icon).setImageResource(R.drawable.ic_legal)
        }

        if(!item.letterId.isNullOrEmpty()){

            // The tint is applied only when the box has a background drawable, and before the box
            // is shown.
            findViewById<LinearLayout>(R.id.lnr_order_document_info)?.let {
                it.background?.setTint(Color.parseColor("#F3F7F8"))
            }
            findViewById<LinearLayout>(R.id.lnr_order_document_info)?.show()

            findViewById<TextView>(R.id.txt_order_document_title).text = item.title
        } else {
            findViewById<LinearLayout>(R.id.lnr_order_document_info)?.hide()
        }

        setOnClickListener { onItemClick(item) }
    }
}
