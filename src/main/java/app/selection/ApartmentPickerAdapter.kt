/*
 * Shows addresses as buttons labelled with the apartment number and, when present, the first
 * alias, and lets the user pick one. setItems replaces the list and may set a reference address.
 * bindItem labels each row and paints it purple with white text when it equals pickedAddress, and
 * white with black text otherwise. A click repaints the previous selection, marks the tapped row,
 * records pickedAddress and passes the tapped address and the reference address to the callback
 * set through setOnAddressSelected.
 */
package app.selection

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import app.ui.adapter.ItemLayoutAdapter
import app.ui.adapter.ItemViewHolder
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.Address

class ApartmentPickerAdapter : ItemLayoutAdapter(R.layout.dialog_apartment_picker_item) {
    private val items = mutableListOf<Address>()
    /**
     * Reference address passed to the callback as its second argument; it starts as a default
     * Address and only setItems changes it.
     */
    private var selectedAddress = Address()
    private var selectedView : View? = null
    private var pickedAddress: Address? = null
    private var onAddressSelected: (Address, Address) -> Unit = { _, _ -> }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnAddressSelected(callback: (Address, Address) -> Unit) {
        onAddressSelected = callback
    }

    override fun bindItem(holder: ItemViewHolder, position: Int) {
        val view = holder.itemView
        val address = items[position]
        val apartmentAliases = address.apartmentAlias
        // Label example: apartment number 1102 with aliases ["B"] shows 1102 with (B) on a second
        // line; a null or empty alias list, or an empty first alias, shows just 1102.
        if(!apartmentAliases.isNullOrEmpty() && !apartmentAliases.first().equals("")){
            view.findViewById<AppCompatButton>(R.id.button_apartment_picker)?.text = address.apartmentNumber + "\n(" + apartmentAliases.first() + ")"
        }else{
            view.findViewById<AppCompatButton>(R.id.button_apartment_picker)?.text = address.apartmentNumber
        }
        val picked = address == pickedAddress
        // Keeps selectedView pointing only at a view that currently shows the picked address; a
        // reused view bound to another address drops the reference.
        if (picked) selectedView = view else if (selectedView == view) selectedView = null
        view.findViewById<AppCompatButton>(R.id.button_apartment_picker)?.let {
            it.background = ContextCompat.getDrawable(view.context, if (picked) R.drawable.button_background_purple else R.drawable.button_white_background)
            it.setTextColor(ContextCompat.getColor(view.context, if (picked) R.color.white else R.color.black))
        }
        view.setOnClickListener{
            // The old selection is repainted before selectedView is overwritten below; the
            // text-colour call after that reassignment reads selectedView, which is then this
            // view.
            if (selectedView != null) {
                (selectedView?.findViewById<View>(R.id.button_apartment_picker) as AppCompatButton).background =
                    ContextCompat.getDrawable(view.context, R.drawable.button_white_background)
                (selectedView?.findViewById<View>(R.id.button_apartment_picker) as AppCompatButton).setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.black
                    )
                )
            }

            selectedView = view
            pickedAddress = address

            (view.findViewById<View>(R.id.button_apartment_picker) as AppCompatButton).background =
                ContextCompat.getDrawable(view.context, R.drawable.button_background_purple)
            (selectedView?.findViewById<View>(R.id.button_apartment_picker) as AppCompatButton)
                .setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.white
                    )
                )

            onAddressSelected(items[position], selectedAddress)
        }
    }

    fun setItems(addresses: List<Address>, mSelectedAddress: Address? = null) {
        items.clear()
        // Because items was just cleared, minus removes nothing, so every address is copied in its
        // given order.
        items.addAll(addresses.minus(items))
        if (mSelectedAddress != null) {
            selectedAddress = mSelectedAddress
        }
        notifyDataSetChanged()
    }
}
