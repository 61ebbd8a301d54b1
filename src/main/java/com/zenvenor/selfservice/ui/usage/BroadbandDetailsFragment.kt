/*
 * Shows the details of one broadband subscription. Once the view exists, a coroutine tied to the
 * view lifecycle gets a fresh copy of the subscription the session holds, falling back to the
 * session copy. It then fills the plan icon, name, network, speeds and background, and wires the
 * change button. A fresh copy found by the refresh is also written back to the session, so later
 * screens see it.
 */
package com.zenvenor.selfservice.ui.usage

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import app.repository.SelfServiceRepository2
import com.zenvenor.selfservice.utils.Subscriptions
import com.zenvenor.selfservice.utils.addToSession
import org.koin.android.ext.android.inject
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.utils.getBroadbandImageFromName
import com.zenvenor.selfservice.utils.getBroadbandSubscriptionBackground
import com.zenvenor.selfservice.utils.setBroadbandBackgroundIconsColor
import app.databinding.BroadbandDetailBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException

class BroadbandDetailsFragment : BaseFragment() {

    private var binding: BroadbandDetailBinding? = null

    /**
     * Koin resolves this lazily, on first use inside freshSubscription.
     */
    private val repository: SelfServiceRepository2 by inject()

    /**
     * The subscription the home card put in the session, read again from the customer's
     * subscriptions so that a change made since (a new speed) shows; the session copy when that
     * read fails.
     */
    private suspend fun freshSubscription(): Subscriptions? {
        val cached = cachedSubscription ?: return null
        val fresh = runCatching { withContext(Dispatchers.IO) { repository.getSubscriptions() } }
            .onFailure { if (it is CancellationException) throw it }.getOrNull()
            ?.broadbandSubscriptions?.listSubscriptions?.firstOrNull { it.id == cached.id }
        return fresh?.also { addToSession("cache_subscription_row", it) } ?: cached
    }

    override fun getLayout(): Int {
        return R.layout.fragment_broadband_details
    }

    override fun created(view: View) {
        binding = BroadbandDetailBinding.bind(boundView)
        // The view-lifecycle scope cancels this when the view is destroyed, so the view
        // lookups never run after it. Main is needed because views are touched.
        viewLifecycleOwner.lifecycleScope.launch (Dispatchers.Main){
            bindBroadbandDetails(view)
        }
    }

    private suspend fun bindBroadbandDetails(view: View) {
        // With no subscription in the session, the views are left as the layout sets them.
        val subscription =freshSubscription() ?: return
        val scroll_broadband_detail = view.findViewById<NestedScrollView>(R.id.scroll_broadband_detail)
        val img_broadband_plan_icon = view.findViewById<ImageView>(R.id.img_broadband_plan_icon)
        val txt_broadband_name = view.findViewById<TextView>(R.id.txt_broadband_name)
        val txt_broadband_net_name = view.findViewById<TextView>(R.id.txt_broadband_net_name)
        val txt_broadband_upload_speed = view.findViewById<TextView>(R.id.txt_broadband_upload_speed)
        val txt_broadband_download_speed = view.findViewById<TextView>(R.id.txt_broadband_download_speed)
        val button_change_broadband = view.findViewById<AppCompatButton>(R.id.button_change_broadband)

        //set background drawable for subscription
        if (!session.isGuest())
        // The safe call leaves the background unchanged if the layout lacks this view.
        scroll_broadband_detail
            ?.background = requireContext().getBroadbandSubscriptionBackground(subscription)

        //set icons color for subscription
        requireContext().setBroadbandBackgroundIconsColor(subscription, binding)

        // The icon is only set when a display name exists.
        subscription.displayName?.let {
            img_broadband_plan_icon.setImageResource(getBroadbandImageFromName(it))
        }

        txt_broadband_name
            .setText(subscription.displayName + " ,  " + if (subscription.bindingPeriod == "0") "Ingen bindningstid" else subscription.bindingPeriod?.let { "$it månad" } ?: "N/A")

        txt_broadband_net_name
            .setText(subscription.netName)

        // The unit follows the number after a space, so "100" and "Mbit/s" show as "100 Mbit/s".
        // The same unit is used for the download speed.
        txt_broadband_upload_speed
            .setText(subscription.upSpeed + " " + subscription.speedUnit)

        txt_broadband_download_speed
            .setText(subscription.downSpeed + " " + subscription.speedUnit)

        button_change_broadband
            .setOnClickListener {
                findNavController().navigate(R.id.action_navigation_home_to_navigation_broadband_details_to_changeBroadband)
            }
    }
}
