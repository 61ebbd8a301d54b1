/*
 * Handles the result of an email update: success marks the field and later shows the new address,
 * while failure puts a retry message on the field; both paths call beginEmailEdit after one
 * second.
 */
package com.zenvenor.selfservice.ui.account

import androidx.lifecycle.lifecycleScope
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.common.CommonEditText
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class OnEmailCheckResult(
    private val fragment: AccountFragment,
    private val editText: CommonEditText,
    private val email: String
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            editText.showSuccess()

            // Show the new address after a short pause, then leave edit mode
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                delay(1000)
                fragment.binding?.txtAccountEmail?.text = email
                fragment.beginEmailEdit()
            }
        } else {
            val message = fragment.getString(R.string.something_went_wrong_please_try_again)
            editText.setErrorText(message)

            fragment.viewLifecycleOwner.lifecycleScope.launch {
                // Launched in the view lifecycle scope, so the delayed call is dropped if the view
                // is destroyed first.
                delay(1000)
                fragment.beginEmailEdit()
            }
        }
    }
}
