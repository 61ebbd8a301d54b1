/*
 * Shows in the fragment's txt_selected_ssn field either the trimmed text typed into
 * edit_personnummer or, when that is blank, the customer id from the fragment's session holder.
 */
package com.zenvenor.selfservice.ui.purchaseBroadband

import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.zenvenor.selfservice.utils.Services

class SsnDisplayUpdater(private val fragment: BroadbandSubscriptionDetailsFragment,
private val view: View,
)  {

operator fun invoke(services: Services) {
val textView = fragment.requireView().findViewById<TextView>(com.zenvenor.selfservice.R.id.txt_selected_ssn)

// Whitespace-only input counts as blank, so a user who types only spaces sees the customer id
// instead.
val text = if (view.findViewById<TextInputEditText>(
com.zenvenor.selfservice.R.id.edit_personnummer)?.text.toString().trim().isEmpty()){
fragment.sessionHolder.customerId()
}else{
view.findViewById<TextInputEditText>(
com.zenvenor.selfservice.R.id.edit_personnummer)?.text.toString().trim()}
textView.text = text
}

}
