/*
 * Watches the broadband form's name field and keeps the fragment's delivery day offset in step
 * with whether a name is entered. Only afterTextChanged does work; the other two callbacks are
 * empty. The fragment's hasTriggeredAddressSearch flag works as a toggle, so any run of edits
 * changes deliveryDaysIncrement at most once per empty or non-empty transition. Each transition
 * requests delivery options again with the new offset.
 */
package com.zenvenor.selfservice.ui.purchaseBroadband

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.zenvenor.selfservice.R

class NameTextWatcher(
    private val view: View,
    private val fragment: BroadbandSubscriptionDetailsFragment
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable is ignored entirely.
        s?.apply {
            // An empty name shows the required error. The offset drops only after a name has
            // added its increment, undoing it; e.g. with an increment of 7, 59 returns to 52.
            if (s.isEmpty()) {
                // Shows the required-field error each time the field becomes or stays empty, even
                // when no increment is undone.
                view.findViewById<TextInputLayout>(R.id.txt_name)
                    ?.error = "Obligatoriskt"
                if (fragment.hasTriggeredAddressSearch) {
                    fragment.deliveryDayOffset -= fragment.deliveryDaysIncrement
                    fragment.requestDeliveryOptions(
                        view,
                        fragment.deliveryDayOffset
                    )
                    // Cleared after the request, so the next non-empty edit adds the increment
                    // back.
                    fragment.hasTriggeredAddressSearch = false
                }
            } else {
                view.findViewById<TextInputLayout>(R.id.txt_name)
                    ?.setErrorEnabled(false)
                // Re-enables the layout on any non-empty edit, including one that follows the
                // locked pre-fill done by LoadDetails.
                view.findViewById<TextInputLayout>(R.id.txt_name)
                    ?.setEnabled(true)
                view.findViewById<TextInputLayout>(R.id.txt_name)
                    ?.setBoxStrokeColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.text_input_box_stroke_success
                        )
                    )
                view.findViewById<TextInputLayout>(R.id.txt_name)
                    ?.setEndIconDrawable(
                        ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.ic_circle_check_green
                        )
                    )
                // A non-empty edit adds the increment only once, until the name is emptied again.
                // hasTriggeredAddressSearch is set in the same branch as in LoadDetails.
                if (!fragment.hasTriggeredAddressSearch) {
                    fragment.deliveryDayOffset += fragment.deliveryDaysIncrement
                    fragment.requestDeliveryOptions(
                        view,
                        fragment.deliveryDayOffset
                    )
                    fragment.hasTriggeredAddressSearch = true
                }

            }
        }
    }
}
