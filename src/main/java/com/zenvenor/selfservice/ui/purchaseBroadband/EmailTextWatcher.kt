/*
 * Checks the email field after each edit and keeps the fragment's delivery progress in step with
 * it. Empty or invalid text, trimmed before checking, puts an error on the txt_email layout. Valid
 * text clears the error and shows a success stroke and a green check icon. The fragment's
 * addressConfirmedFlag records whether this field has already added deliveryDaysIncrement to
 * deliveryDayOffset, so the offset moves and delivery options are requested again only when
 * validity flips.
 */
package com.zenvenor.selfservice.ui.purchaseBroadband

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.emailIDIsValid

internal class EmailTextWatcher(private val view: View, private val fragment: BroadbandSubscriptionDetailsFragment) : TextWatcher {
	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
	override fun afterTextChanged(editable: Editable?) {
		if (editable == null) return
		if (editable?.length == 0 || !emailIDIsValid(editable.toString().trim())) {
			view.findViewById<TextInputLayout>(R.id.txt_email)?.error = "Ogiltig e-mail"
			// Step the progress back once the field turns invalid
			if (fragment.addressConfirmedFlag) {
				// Example: with an offset of 50 and an increment of 25, turning invalid requests
				// options for 25. Later invalid edits skip this block because the flag is now
				// false.
				fragment.deliveryDayOffset -= fragment.deliveryDaysIncrement
				fragment.requestDeliveryOptions(view, fragment.deliveryDayOffset)
				fragment.addressConfirmedFlag = false
			}
		}
		else {
			view.findViewById<TextInputLayout>(R.id.txt_email)?.isErrorEnabled = false
			view.findViewById<TextInputLayout>(R.id.txt_email)?.isEnabled = true
			view.findViewById<TextInputLayout>(R.id.txt_email)?.setBoxStrokeColor(ContextCompat.getColor(fragment.requireContext(), R.color.text_input_box_stroke_success))
			view.findViewById<TextInputLayout>(R.id.txt_email)?.endIconDrawable = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_circle_check_green)
			// Advance the progress once the field turns valid
			if (!fragment.addressConfirmedFlag) {
				fragment.deliveryDayOffset += fragment.deliveryDaysIncrement
				fragment.requestDeliveryOptions(view, fragment.deliveryDayOffset)
				fragment.addressConfirmedFlag = true
			}
		}
	}
}
