/*
 * Bare holder that keeps the inflated row view for the adapters' bindItem.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
