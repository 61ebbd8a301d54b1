/*
 * Base adapter that inflates the same layout for every row into an ItemViewHolder and leaves
 * filling each row to the subclass's bindItem.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class ItemLayoutAdapter(private val layoutResId: Int) : RecyclerView.Adapter<ItemViewHolder>() {
    abstract fun bindItem(holder: ItemViewHolder, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself.
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
