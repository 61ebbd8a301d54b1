/*
 * Lists past orders, one row each, filling the order history row layout from an
 * OrderHistoryResponse. updateOrders replaces the list and rebinds. bindItem sets the badge, date,
 * number and status text, an optional tracking link and the change-order controls, and resets the
 * tracking and change-order parts first because rows are reused. Taps go to callbacks set with
 * setOnOrderClick and setOnTrackingClick, which do nothing until they are set.
 */
package app.ui.adapter

import android.content.Context
import android.view.animation.AnimationUtils
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.Formatting
import com.zenvenor.selfservice.utils.OrderHistoryResponse
import com.zenvenor.selfservice.utils.hide
import com.zenvenor.selfservice.utils.invisible
import com.zenvenor.selfservice.utils.show
import android.view.View
import android.widget.TextView

class OrderHistoryAdapter(
    private val _mcontext: Context,
) : ItemLayoutAdapter(R.layout.fragment_order_history_item) {

    private var hostContext = _mcontext
    /**
     * One animation instance is shared by every row that shows the change-order button.
     */
    private var fadeIn = AnimationUtils.loadAnimation(_mcontext, R.anim.fade_in_animation)

    private val orders = mutableListOf<OrderHistoryResponse>()

    private var onOrderClick: (OrderHistoryResponse) -> Unit = {}

    fun updateOrders(list: List<OrderHistoryResponse>) {
        this.orders.clear()
        // orders is emptied before toSet runs, so the whole new list, duplicates included, is
        // copied in.
        this.orders.addAll(list.minus(orders.toSet()))
        notifyDataSetChanged()
    }

    private var onTrackingClick: (String) -> Unit = {}

    override fun bindItem(holder: ItemViewHolder, position: Int) {
        holder.itemView.apply {
            val response = orders[position]

            // Only the exact status "Pending" shows the new badge.
            if (response.status == "Pending") {
                img_new_badge.show()
            } else {
                img_new_badge.hide()
            }

            txt_order_date.text = Formatting().formatDate(response.orderedDate)
            txt_order_number.text = response.id

            txt_order_description?.let {
                // "Processing" says the order is being packed and "Pending" that it was received;
                // any other status shows the cancelled message.
                when(response.status) {
                    "Processing" -> it.text = "Vi packar din order."
                    "Pending" -> it.text = "Vi har tagit emot din order."
                    else -> {
                        it.text = "Din order är avbruten."
                    }
                }
            }

            // Hidden and detached first, so a reused row never keeps another order's tracking
            // link.
            lnr_tracking_section.hide()
            txt_order_tracking_id.setOnClickListener(null)
            response.shippingInformation?.run {
                // The link shows only when both URL and number are non-empty; the number is
                // underlined through HTML.
                if (!trackingUrl.isNullOrEmpty() && !trackingNumber.isNullOrEmpty()) {
                    txt_order_tracking_id.text = Formatting()
                        .formatDataWithHtmlTag("<u>" + trackingNumber + "</u>")
                    lnr_tracking_section.show()
                    txt_order_tracking_id.setOnClickListener {
                        if (!trackingUrl.isNullOrEmpty()) {
                            onTrackingClick(trackingUrl)
                        }
                    }
                }
            }

            cardview_order_history_change_mobile_color?.hide()

            button_order_history_change_order?.invisible()

            // Any phone in the list shows the colour card and the button. Each phone repeats the
            // same calls and restarts the fade-in, and a null or empty list keeps the defaults set
            // above.
            response.cellphones?.forEach {
                cardview_order_history_change_mobile_color?.show()
                button_order_history_change_order.show()
                button_order_history_change_order.startAnimation(fadeIn)
            }

            button_order_history_change_order?.setOnClickListener {
                onOrderClick(response)
            }

            // Tapping anywhere on the row reports the same order as the change-order button.
            setOnClickListener {
                onOrderClick(response)
            }
        }
    }

    override fun getItemCount(): Int = orders.size

    fun setOnOrderClick(listener: (OrderHistoryResponse) -> Unit) {
        onOrderClick = listener
    }

    fun setOnTrackingClick(listener: (String) -> Unit) {
        onTrackingClick = listener
    }

    // The row's views, looked up in the inflated fragment_order_history_item
    private val View.img_new_badge: View get() = findViewById(R.id.img_new_badge)
    private val View.txt_order_date: TextView get() = findViewById(R.id.txt_order_date)
    private val View.txt_order_number: TextView get() = findViewById(R.id.txt_order_number)
    private val View.txt_order_description: TextView? get() = findViewById(R.id.txt_order_description)
    private val View.txt_order_tracking_id: TextView get() = findViewById(R.id.txt_order_tracking_id)
    private val View.lnr_tracking_section: View get() = findViewById(R.id.lnr_tracking_section)
    private val View.cardview_order_history_change_mobile_color: View? get() = findViewById(R.id.cardview_order_history_change_mobile_color)
    private val View.button_order_history_change_order: View get() = findViewById(R.id.button_order_history_change_order)
}
