/*
 * Drives one subscription's card in an unlimited-surf campaign, filled in by bind from a
 * Subscriptions value. Inside fromServices it reads the claimed-campaign list from the shared
 * CacheStore under "listUnlimitedClaimedCampaigns" and takes the first entry whose msisdn equals
 * the subscription id. It then switches between the offer, activated and used cards by the hours
 * since the award. It also relabels the buy button for the "PRE" payment method and writes the
 * formatted number into the three cards' text views. Every view lookup goes through
 * findCachedView, which keeps findViewById results in viewCache.
 */
package app.campaign2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView

import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.Formatting
import com.zenvenor.selfservice.utils.Subscriptions
import com.zenvenor.selfservice.utils.UnlimitedClaimedCampaignResponse
import com.zenvenor.selfservice.utils.fromServices
import com.zenvenor.selfservice.utils.hide
import com.zenvenor.selfservice.utils.show

import cache.CacheStore

class UnlimitedCampaignView(context: Context, attributeSet: AttributeSet? = null) : LinearLayout(context, attributeSet) {

    /**
     * Keys are layout resource ids. Only found views are stored, so an id that is missing is
     * searched again on every call.
     */
    val viewCache = mutableMapOf<Int, View>()

    init {
        // Passing this as the root attaches the inflated views as children, which is what lets
        // findViewById here find the card ids that bind uses.
        LayoutInflater.from(context)
            .inflate(R.layout.fragment_unlimited_campaign_item, this)
    }

    fun bind(viewState: Subscriptions) {
        //what package this specific number has
        val detailSubscription = viewState.detailSubscription

        val context = this.context
        if (context != null) {
            context.fromServices {
                val store: CacheStore = CacheStore.getInstance()

                @Suppress("UNCHECKED_CAST")
                val claimedCampaigns: List<UnlimitedClaimedCampaignResponse>? =
                    if (store.cache()["listUnlimitedClaimedCampaigns"] != null) {
                        // The cast is unchecked because of type erasure, so a list holding other
                        // element types only fails when an element is read.
                        store.cache()["listUnlimitedClaimedCampaigns"] as List<UnlimitedClaimedCampaignResponse>?
                    } else {
                        null
                    }
                // If no list is cached or no entry matches this number, the cards keep whatever
                // visibility they already have.
                val claim = claimedCampaigns?.filter { it.msisdn == viewState.id }

                if (claim != null && claim.isNotEmpty()) {
                    //within 24h of the award show the "activated" card, later the "already used" card
                    val c = claim.first()
                    val ca = c.dateAwarded
                    // A claim without dateAwarded leaves the cards unchanged.
                    if (ca != null) {
                        val hours: Long = Formatting().getHourDifferenceFromDate(ca)
                        // A difference of 24 hours still shows the activated card, while 25 hours
                        // hides both other cards and shows the used one.
                        if (hours <= 24) {
                            (findCachedView(R.id.card_unlimited_subscription) as CardView).hide()
                            (findCachedView(R.id.card_unlimited_activated_subscription) as CardView).show()
                        } else {
                            (findCachedView(R.id.card_unlimited_subscription) as CardView).hide()
                            (findCachedView(R.id.card_unlimited_activated_subscription) as CardView).hide()
                            (findCachedView(R.id.card_unlimited_subscription_used) as CardView).show()
                        }
                    }
                }
            }
        }

        if (detailSubscription != null) {
            // Only the exact string "PRE" changes the label. Every other payment method keeps the
            // button text from the layout.
            if (detailSubscription.paymentMethod != null && detailSubscription.paymentMethod == "PRE") {
                val button = findCachedView(R.id.button_unlimited_campaign_buy_surf) as AppCompatButton
                button.text = resources.getString(R.string.goto_ladda)
            }
        }

        // All three cards get the same formatted number, so it is right whichever card is visible.
        // Each cast throws if the id is not in the inflated layout, because findCachedView then
        // returns null.
        val txtMsisdn = findCachedView(R.id.txt_unlimited_subscription_number) as TextView
        val msisdn = viewState.id
        txtMsisdn.text = Formatting().formatMsisdn(msisdn)

        val txtMsisdn2 = findCachedView(R.id.txt_unlimited_subscription_number_white) as TextView
        txtMsisdn2.text = Formatting().formatMsisdn(msisdn)

        val txtMsisdn3 = findCachedView(R.id.txt_unlimited_subscription_number_used) as TextView
        txtMsisdn3.text = Formatting().formatMsisdn(msisdn)
    }

    fun findCachedView(id: Int): View? {
        // Try to get the view from the cache
        var cachedView = viewCache[id]

        // If the view is not in the cache, find it and cache it
        if (cachedView == null) {
            // findViewById searches only this view and its descendants.
            cachedView = findViewById(id)
            if (cachedView != null) {
                viewCache[id] = cachedView
            }
        }

        return cachedView
    }
}
