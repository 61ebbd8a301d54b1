/*
 * Fills in the customer-details part of the broadband purchase after identification, step by step
 * with short pauses between visible changes. It locks the personal number field, raises the
 * fragment's deliveryDayOffset and loads user information. When a first name is known, it also
 * pre-fills the name as a locked, confirmed choice and requests delivery options. It then shows
 * the selected SSN and the cached address, hides the BankID block, expands the user-information
 * section and scrolls down. Last, for a cached postpaid offer, it shows the first non-pool mobile
 * number and picks a campaign panel. It shares deliveryDayOffset and hasTriggeredAddressSearch
 * with NameTextWatcher.
 */
package com.zenvenor.selfservice.ui.purchaseBroadband

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import cache.CacheStore
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.AnimationUtils
import com.zenvenor.selfservice.utils.BroadbandSubscription
import com.zenvenor.selfservice.utils.CustomerLegalInformation
import com.zenvenor.selfservice.utils.Formatting
import com.zenvenor.selfservice.utils.Subscriptions
import com.zenvenor.selfservice.utils.fromServices
import com.zenvenor.selfservice.utils.hide
import com.zenvenor.selfservice.utils.scrollToBottom
import com.zenvenor.selfservice.utils.show
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LoadDetails(
    private val view: View,
    private val fragment: BroadbandSubscriptionDetailsFragment,
    private val information: CustomerLegalInformation?
) {

    suspend operator fun invoke(scoped: CoroutineScope) {
        view.findViewById<TextInputLayout>(R.id.txt_personnummer)?.isEnabled =
            false
        // Adds 52 on every call, so the offset accumulates: starting from 0, one call gives 52 and
        // a second gives 104.
        fragment.deliveryDayOffset += 52
        fragment.loadUserInformation(
            view
        )
        delay(100)
        // A null information object or a null first name skips the whole name pre-fill, leaving
        // hasTriggeredAddressSearch untouched.
        if (information?.firstName != null) {
            fragment.hasTriggeredAddressSearch = true
            // NameTextWatcher adds and removes this same increment, together with
            // hasTriggeredAddressSearch, when the name field fills or empties, so the two must stay paired.
            fragment.deliveryDayOffset += fragment.deliveryDaysIncrement
            fragment.requestDeliveryOptions(
                view,
                fragment.deliveryDayOffset
            )
            // If NameTextWatcher is attached to edit_name, this setText reaches it with
            // hasTriggeredAddressSearch already true, so the increment is not added a second time.
            view.findViewById<TextInputEditText>(R.id.edit_name)?.setText("${information.firstName} ${information.lastName}")
            view.findViewById<TextInputLayout>(R.id.txt_name)
                ?.setErrorEnabled(false)
            view.findViewById<TextInputLayout>(R.id.txt_name)
                ?.setEnabled(false)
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
            // Trim removes the template's separator when the last name is empty; "Anna " becomes
            // "Anna".
            fragment.requireView()
                .findViewById<TextView>(R.id.txt_selected_name).text =
                view.findViewById<TextInputEditText>(R.id.edit_name)?.text.toString()
                    .trim()
            view.findViewById<TextInputLayout>(R.id.txt_name)?.hide()
            view.findViewById<RelativeLayout>(R.id.rlt_selected_name)
                ?.show()

        }
        // Runs SsnDisplayUpdater through the fragment's fromServices, with the fragment as
        // receiver.
        fragment.fromServices { SsnDisplayUpdater(fragment, view)(this) }
        view.findViewById<TextView>(R.id.btn_bankid_verification)
            ?.hide()
        view.findViewById<TextInputLayout>(R.id.txt_personnummer)
            ?.hide()
        view.findViewById<RelativeLayout>(R.id.rlt_selected_ssn)
            ?.show()

        val cacheStore: CacheStore =
            CacheStore.getInstance()
        // A missing cache entry gives null, and orEmpty below turns it into empty text; a present
        // entry must be a String or the cast throws.
        val selectedAddress: String? =
            if (cacheStore.cache().get("CACHE_SELECTED_ADDRESS") != null)
                cacheStore.cache().get("CACHE_SELECTED_ADDRESS") as String
            else null

        fragment.requireView()
            .findViewById<TextView>(R.id.txt_selected_address).text =
            selectedAddress.orEmpty()
        view.findViewById<RelativeLayout>(R.id.rlt_selected_address)
            ?.show()
        delay(400)
        // Declared non-null, so this lookup throws if lnr_user_bankid_auth is absent from the
        // layout.
        val linearBankIdAuth: LinearLayout =
            view.findViewById(R.id.lnr_user_bankid_auth)
        linearBankIdAuth.hide()

        AnimationUtils.expand(view.findViewById<LinearLayout>(R.id.lnr_user_information))
        delay(400)
        view.findViewById<NestedScrollView>(R.id.broadband_nested_scroll)
            ?.scrollToBottom()

        delay(400)
        val cacheStore1: CacheStore =
            CacheStore.getInstance()
        // Same lookup pattern as the address; a stored value that is not a BroadbandSubscription
        // makes the cast throw.
        val postpaidOffer: BroadbandSubscription? =
            if (cacheStore1.cache().get("CACHE_BROADBAND_SUBSCRIPTION_ROW") != null)
                cacheStore1.cache().get("CACHE_BROADBAND_SUBSCRIPTION_ROW") as BroadbandSubscription
            else null

        postpaidOffer?.let {
            // A null isPostpaidOffer counts as false, so no campaign panel is shown.
            if (it.isPostpaidOffer == true) {
                val subscriptions: List<Subscriptions>? =
                    fragment.sessionHolder.getSubscriptions()?.mobileSubscriptions?.listSubscriptions

                // A null subscription list at any level of the chain skips the campaign section.
                subscriptions?.apply {
                    val list = mutableListOf<Subscriptions>()
                    // Used only for its side effect of filtering out pool members: [POOLMEMBER A,
                    // B, C] leaves [B, C], and B's number is shown.
                    this.map {
                        if (it.memberType != "POOLMEMBER") {
                            list.add(it)
                        }
                    }
                    if (list.isNotEmpty()) {
                        view.findViewById<TextView>(R.id.txt_selected_phone_number).text =
                            Formatting().formatMsisdn(list[0].subscriptionNumber)

                        // Exactly one non-pool number gets the single-number description built
                        // from the formatted text just set; two or more show the general campaign
                        // panel.
                        if (list.size < 2) {
                            view.findViewById<TextView>(R.id.txt_one_msisdn_campaign_desc).text =
                                Formatting().formatDataWithHtmlTag(
                                    fragment.requireContext().getString(
                                        R.string.purchase_broadband_price_with_offer_one_msisdn,
                                        view.findViewById<TextView>(R.id.txt_selected_phone_number).text.toString()
                                    )
                                )
                            view.findViewById<LinearLayout>(R.id.lnr_user_campaign_one_msisdn)
                                .show()
                        } else view.findViewById<LinearLayout>(R.id.lnr_user_campaign)
                            .show()

                    }

                }
            }
        }
    }


}
