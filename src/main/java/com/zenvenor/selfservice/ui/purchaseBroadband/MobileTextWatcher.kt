/*
 * Checks the mobile number field after each edit and ties it to the fragment's delivery progress.
 * Text of exactly ten ASCII digits gets success styling, and any other text gets an error. The
 * fragment's isApartmentPicked flag marks whether this field currently holds its
 * deliveryDaysIncrement in deliveryDayOffset, so the offset moves and delivery options are
 * requested again only when validity flips.
 */
package com.zenvenor.selfservice.ui.purchaseBroadband

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.zenvenor.selfservice.R

internal class MobileTextWatcher(private val view: View, private val fragment: BroadbandSubscriptionDetailsFragment) : TextWatcher {
	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
	override fun afterTextChanged(editable: Editable?) {
		if (editable == null) return
		// Passes only on exactly ten characters, all of them digits.
		if (editable.length == 10 && editable.all { it in '0'..'9' }) {
			view.findViewById<TextInputLayout>(R.id.txt_mobile)?.isErrorEnabled = false
			view.findViewById<TextInputLayout>(R.id.txt_mobile)?.isEnabled = true
			view.findViewById<TextInputLayout>(R.id.txt_mobile)?.setBoxStrokeColor(ContextCompat.getColor(fragment.requireContext(), R.color.text_input_box_stroke_success))
			view.findViewById<TextInputLayout>(R.id.txt_mobile)?.endIconDrawable = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_circle_check_green)
			// Advance the progress once the field turns valid
			if (!fragment.isApartmentPicked) {
				// Example: an offset of 0 with an increment of 25 becomes 25 before the request.
				// Later valid edits leave it there.
				fragment.deliveryDayOffset += fragment.deliveryDaysIncrement
				fragment.requestDeliveryOptions(view, fragment.deliveryDayOffset)
				fragment.isApartmentPicked = true
			}
		}
		else {
			// Spaces and separators fail here. For example, "070 1234567" is eleven characters.
			view.findViewById<TextInputLayout>(R.id.txt_mobile)?.error = "Måste bestå av 10 siffror."
			// Step the progress back once the field turns invalid
			if (fragment.isApartmentPicked) {
				fragment.deliveryDayOffset -= fragment.deliveryDaysIncrement
				fragment.requestDeliveryOptions(view, fragment.deliveryDayOffset)
				fragment.isApartmentPicked = false
			}
		}
	}
}
