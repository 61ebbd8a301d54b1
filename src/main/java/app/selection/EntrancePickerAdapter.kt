/*
 * Shows address entries as buttons labelled by entrance or floor and lets the user choose one,
 * using the apartment picker item layout. setItems replaces the list and sets whether the entrance
 * or the floor is shown. bindItem labels each row and paints it purple with white text when it
 * equals selectedAddress, and white with black text otherwise. A click repaints the previous
 * selectedView, marks the tapped view, stores its address as selectedAddress and passes it to the
 * callback from setOnItemSelected.
 */
package app.selection

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import app.ui.adapter.ItemLayoutAdapter
import app.ui.adapter.ItemViewHolder
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.Address

class EntrancePickerAdapter : ItemLayoutAdapter(R.layout.dialog_apartment_picker_item) {
    private val items = mutableListOf<Address>()
    private var selectionKept = false
    /**
     * Starts false, but each setItems call sets it from its parameter, which defaults to true.
     */
    private var showEntranceFirst = false
    private var selectedView : View? = null
    private var selectedAddress: Address? = null
    private var onItemSelected: (Address) -> Unit = {}

    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnItemSelected(callback: (Address) -> Unit) {
        onItemSelected = callback
    }

    override fun bindItem(holder: ItemViewHolder, position: Int) {
        val view = holder.itemView
        val entrance = items[position]
        // An entry with neither entrance nor floor gets the fixed label "Övrigt". Otherwise the
        // floor is shown, unless showEntranceFirst is set; then the entrance is shown, falling
        // back to the floor when the entrance is null or empty.
        if(entrance.entrance.isNullOrEmpty() && entrance.floor.isNullOrEmpty()){
            view.findViewById<AppCompatButton>(R.id.button_apartment_picker)?.text = "Övrigt"
        }else if(!showEntranceFirst) {
            view.findViewById<AppCompatButton>(R.id.button_apartment_picker)?.text = entrance.floor
        } else {
            view.findViewById<AppCompatButton>(R.id.button_apartment_picker)?.text = if(entrance.entrance.isNullOrEmpty()) {
                entrance.floor
            } else {
                entrance.entrance
            }
        }
        val selected = entrance == selectedAddress
        // Keeps selectedView pointing only at a view that currently shows selectedAddress; a
        // reused view bound to another entry drops the reference.
        if (selected) selectedView = view else if (selectedView == view) selectedView = null
        view.findViewById<AppCompatButton>(R.id.button_apartment_picker)?.let {
            it.background = ContextCompat.getDrawable(view.context, if (selected) R.drawable.button_background_purple else R.drawable.button_white_background)
            it.setTextColor(ContextCompat.getColor(view.context, if (selected) R.color.white else R.color.black))
        }
        view.setOnClickListener{
            // The previous selection is repainted before selectedView is reassigned; the
            // text-colour call after the reassignment reads selectedView, which by then is this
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
            selectedAddress = entrance

            (view.findViewById<View>(R.id.button_apartment_picker) as AppCompatButton).background =
                ContextCompat.getDrawable(view.context, R.drawable.button_background_purple)
            (selectedView?.findViewById<View>(R.id.button_apartment_picker) as AppCompatButton)
                .setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.white
                    )
                )

            onItemSelected(items[position])
        }
    }

    fun setItems(entrances: List<Address>, keepSelection: Boolean = false, showEntranceFirst : Boolean = true) {
        items.clear()
        items.addAll(entrances.minus(items))
        if(keepSelection) selectionKept = true
        this.showEntranceFirst = showEntranceFirst
        notifyDataSetChanged()
    }
}
