/*
 * Checks the personal number field after each edit. Empty or invalid trimmed text puts an error on
 * the txt_personnummer layout, and valid text clears it and shows a success stroke and a green
 * check icon. Unlike the email and mobile watchers, it never touches the fragment's delivery
 * offset or flags.
 */
package com.zenvenor.selfservice.ui.purchaseBroadband

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.socialSecurityNumberIsValid

internal class SocialSecurityNumberTextWatcher(private val view: View, private val fragment: BroadbandSubscriptionDetailsFragment) : TextWatcher {
	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
	override fun afterTextChanged(editable: Editable?) {
		if (editable == null) return
		// An empty field fails before socialSecurityNumberIsValid is called. Any other text is
		// trimmed and left to that check alone.
		if (editable?.length == 0 || !socialSecurityNumberIsValid(editable.toString().trim())) {
			view.findViewById<TextInputLayout>(R.id.txt_personnummer)?.error = "Du måste ange ett korrekt personnummer"
		}
		else {
			view.findViewById<TextInputLayout>(R.id.txt_personnummer)?.isErrorEnabled = false
			view.findViewById<TextInputLayout>(R.id.txt_personnummer)?.isEnabled = true
			view.findViewById<TextInputLayout>(R.id.txt_personnummer)?.setBoxStrokeColor(ContextCompat.getColor(fragment.requireContext(), R.color.text_input_box_stroke_success))
			view.findViewById<TextInputLayout>(R.id.txt_personnummer)?.endIconDrawable = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_circle_check_green)
		}
	}
}
