/*
 * Shows address search results in a list of at most eight rows. submitItems replaces the backing
 * list and redraws every row. bindItem fills each row's name line from formatAddress and its city
 * line from the item. A row tap goes to the listener set with setOnItemClick, which does nothing
 * until one is set.
 */
package app.selection

import android.widget.TextView
import app.ui.adapter.ItemLayoutAdapter
import app.ui.adapter.ItemViewHolder
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.SearchAddressResponse

class AddressAdapter : ItemLayoutAdapter(R.layout.address_item_view) {

    private val items = mutableListOf<SearchAddressResponse>()
    private var onItemClick: ((SearchAddressResponse) -> Unit) = DefaultItemClickListener

    private fun handleItemClick(position: Int) {
        onItemClick(items[position])
    }

    fun setOnItemClick(listener: (SearchAddressResponse) -> Unit) {
        onItemClick = listener
    }

    /**
     * With 12 results, only positions 0..7 are bound and shown.
     */
    override fun getItemCount() = if (items.size > 8) 8 else items.size

    override fun bindItem(holder: ItemViewHolder, position: Int) {
        holder.itemView.run {
            val item = items[position]
            findViewById<TextView>(R.id.txt_address_name).text = formatAddress(item)
            findViewById<TextView>(R.id.txt_address_city).text = item.city
            setOnClickListener { handleItemClick(position) }
        }
    }

    /**
     * Each non-empty part gets a trailing comma, and city is added only when addCity is true;
     * street Main, number 5 and no entrance gives Main,5,
     */
    fun formatAddress(
        address: SearchAddressResponse,
        addCity: Boolean = false,
    ): CharSequence {

        var result = ""
        if (!address.streetName.isNullOrEmpty()) {
            result += "${address.streetName},"
        }
        if (!address.streetNumber.isNullOrEmpty()) {
            result += "${address.streetNumber},"
        }
        if (!address.entrance.isNullOrEmpty()) {
            result += "${address.entrance},"
        }
        if (addCity && !address.city.isNullOrEmpty()) {
            result += address.city
        }
        return result
    }

    fun submitItems(itemsList: List<SearchAddressResponse>) {
        items.clear()
        items.addAll(itemsList.minus(items))
        notifyDataSetChanged()
    }
}
