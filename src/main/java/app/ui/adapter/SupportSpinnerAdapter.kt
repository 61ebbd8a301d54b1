/*
 * Feeds a Spinner with strings displayed through Formatting().formatMsisdn. getView draws the
 * closed spinner and records the shown index in selectedPosition. getDropDownView then builds
 * fresh rows and gives the row at that index the selected background, so the drop-down's highlight
 * depends on getView having run first.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import android.widget.LinearLayout
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.Formatting

class SupportSpinnerAdapter(private val context: Context) : BaseAdapter() {
    private val inflater = LayoutInflater.from(context)

    private val items = mutableListOf<String>()
    /**
     * Starts at 0, so before getView runs, the first row is the one highlighted.
     */
    private var selectedPosition: Int = 0

    fun setItems(newItems: List<String>) {
        items.clear()
        items += newItems - items
        notifyDataSetChanged()
    }

    override fun getItem(index: Int) = items[index]

    /**
     * Ids are positions, so they change whenever the list changes.
     */
    override fun getItemId(index: Int) = index.toLong()

    override fun getCount() = items.size

    override fun getDropDownView(index: Int, convertView: View?, parent: ViewGroup): View =
        createView(index, R.layout.spinner_item_subscription, useBackground = true)

    // The position shown in the closed spinner is remembered to highlight it in the drop-down
    override fun getView(index: Int, convertView: View?, parent: ViewGroup): View =
        (convertView?.also {
            it.findViewById<CheckedTextView>(android.R.id.text2).text =
                Formatting().formatMsisdn(items[index])
        } ?:
        createView(
            index,
            R.layout.spinner_item_selected_autogiro,
            useBackground = false
        )).also { selectedPosition = index }

    private fun createView(index: Int, itemLayout: Int, useBackground: Boolean): View {
        // Inflating with a null parent means the layout_ attributes on the layout's root element
        // are not applied.
        val view = inflater.inflate(itemLayout, null)

        val item = items[index]

        val checked =
            view.findViewById<CheckedTextView>(android.R.id.text2)

        val linearLayout = view.findViewById<LinearLayout>(R.id.subscriptionItem)
        if (useBackground) {
            if (selectedPosition == index)
                linearLayout.setBackgroundResource(R.drawable.spinner_item_selected_background)
            else
                linearLayout.setBackgroundResource(R.drawable.spinner_item_background)
        }
        checked.text = Formatting().formatMsisdn(item)

        return view
    }
}
