/*
 * Fragment shown after a broadband order: once its view is created, it launches a coroutine tied
 * to the view lifecycle that calls showConfirmation and then logs the
 * page_order_broadband_confirmation event.
 */
package com.zenvenor.selfservice.ui.purchaseBroadband

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.BaseFragment
import kotlinx.coroutines.launch

class BroadbandSubscriptionConfirmationFragment : BaseFragment() {

    override fun created(view: View) {
        super.created(view)
        viewLifecycleOwner.lifecycleScope.launch {
            showConfirmation(view)
            logEvent("page_order_broadband_confirmation")
        }
    }

    private fun showConfirmation(view: View) {


    }

    override fun getLayout() = R.layout.fragment_broadband_subscription_confirmation

}
