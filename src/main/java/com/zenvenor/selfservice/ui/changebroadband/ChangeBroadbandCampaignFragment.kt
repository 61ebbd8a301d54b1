/*
 * Shows a broadband campaign price and lets the user accept or, when allowed, decline it. On
 * creation it writes has_selected_offer as false to the previous screen's saved state; a button
 * click sets it true, writes with_campaign, then pops back, so the caller can tell a real choice
 * from plain back navigation.
 */
package com.zenvenor.selfservice.ui.changebroadband

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.utils.hide

class ChangeBroadbandCampaignFragment : BaseFragment() {

    override fun getLayout(): Int = R.layout.fragment_change_broadband_campaign

    override fun created(view: View) {
        super.created(view)
        val change_broadband_campaign_price = view.findViewById<TextView>(R.id.change_broadband_campaign_price)
        val change_broadband_campaign_yes_button = view.findViewById<AppCompatButton>(R.id.change_broadband_campaign_yes_button)
        val change_broadband_campaign_no_button = view.findViewById<AppCompatButton>(R.id.change_broadband_campaign_no_button)

        //default to false. Once the user clicks either yes or no the value will be set to true
        findNavController().previousBackStackEntry?.savedStateHandle?.set("has_selected_offer", false)

        // When arguments exist but hold no price, getInt yields 0, so the text reads "0 kr".
        arguments?.getInt("price")?.let {
            change_broadband_campaign_price.text = "$it kr"
        }

        change_broadband_campaign_yes_button.setOnClickListener(::onYesClicked)

        val canDecline = arguments?.get("can_decline")

        // Only a Boolean true shows the No button; a missing or non-boolean can_decline hides it.
        if (canDecline == true) {
            change_broadband_campaign_no_button.setOnClickListener(::onNoClicked)
        } else {
            change_broadband_campaign_no_button.hide()
        }
    }

    private fun onYesClicked(view: View) {
        setResultAndBack(true)
    }

    private fun onNoClicked(view: View) {
        setResultAndBack(false)
    }

    private fun setResultAndBack(withCampaign: Boolean) {
        findNavController().apply {
            // Both keys are written before popBackStack, so they are in place when the previous
            // screen resumes.
            previousBackStackEntry?.savedStateHandle?.set("has_selected_offer", true)
            previousBackStackEntry?.savedStateHandle?.set("with_campaign", withCampaign)

            popBackStack()
        }
    }
}
