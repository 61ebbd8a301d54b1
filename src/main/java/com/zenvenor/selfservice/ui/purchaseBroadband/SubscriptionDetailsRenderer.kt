/*
 * Fills the broadband subscription detail screen from one optional subscription and then marks
 * that subscription as selected in the cached product list. The subscription is first stored in
 * the session cache, and its title, description, offer lines and prices are written into views
 * found in the passed view. Price rows are collapsed or expanded through AnimationUtils depending
 * on whether a discount exists. Finally the same cache store is read back, every cached product
 * has its selection cleared, and the product whose id matches the cached row is flagged. That last
 * step relies on the cache write at the start.
 */
package com.zenvenor.selfservice.ui.purchaseBroadband

import android.graphics.Paint
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.zenvenor.selfservice.utils.BroadbandSubscription
import com.zenvenor.selfservice.utils.hide
import com.zenvenor.selfservice.utils.show

class SubscriptionDetailsRenderer(
private val subscription: com.zenvenor.selfservice.utils.BroadbandSubscription?,
private val view: View,
private val fragment: BroadbandSubscriptionDetailsFragment,
) {

fun renderDetails(services: com.zenvenor.selfservice.utils.Services): List<Unit>? {
// Stored before the lookup at the end, so the selection step below finds this subscription and not
// one cached earlier.
if (subscription!=null){
com.zenvenor.selfservice.utils.addToSession("CACHE_BROADBAND_SUBSCRIPTION_ROW", subscription)
}
subscription?.let {
view.findViewById<TextView>(
com.zenvenor.selfservice.R.id.txt_broadband_subscription_detail_name
).text=it.title

// With an offer tag and a discount configuration, the header and the description both get the same
// formatted text, built from free months, price and binding months.
if (it.offerTag?.isNullOrEmpty() == false && it.campaign?.discountConfiguration!=null){
view.findViewById<TextView>(com.zenvenor.selfservice.R.id.txt_broadband_subscription_detail_desc_header).text=
com.zenvenor.selfservice.utils.Formatting().formatDataWithHtmlTag(
fragment.requireContext().getString(com.zenvenor.selfservice.R.string.purchase_broadband_price_with_offer,it.campaign?.discountConfiguration?.freeMonths,it.price?.toLong(),it.campaign?.discountConfiguration?.bindingMonths))
view.findViewById<TextView>(com.zenvenor.selfservice.R.id.txt_broadband_subscription_detail_desc).text=
com.zenvenor.selfservice.utils.Formatting().formatDataWithHtmlTag(
fragment.requireContext().getString(com.zenvenor.selfservice.R.string.purchase_broadband_price_with_offer, it.campaign?.discountConfiguration?.freeMonths,it.price?.toLong(),it.campaign?.discountConfiguration?.bindingMonths))
}else{
// Without an offer, the header shows the subtitle. The description shows broadbandOffer when
// present and otherwise falls back to the subtitle too.
view.findViewById<TextView>(
com.zenvenor.selfservice.R.id.txt_broadband_subscription_detail_desc_header
).text=it.subTitle

it.broadbandOffer?.let { offer ->
view.findViewById<TextView>(
com.zenvenor.selfservice.R.id.txt_broadband_subscription_detail_desc
).text=offer
}?: run {
view.findViewById<TextView>(
com.zenvenor.selfservice.R.id.txt_broadband_subscription_detail_desc
).text=it.subTitle
}

// The postpaid line is shown only when it has text, so an old value is never left visible.
if (it.postpaidOffer!=null){
view.findViewById<TextView>(
com.zenvenor.selfservice.R.id.txt_broadband_subscription_postpaid_offer).text = it.postpaidOffer
(view.findViewById<TextView>(
com.zenvenor.selfservice.R.id.txt_broadband_subscription_postpaid_offer)).show()
}else{
(view.findViewById<TextView>(
com.zenvenor.selfservice.R.id.txt_broadband_subscription_postpaid_offer)).hide()
}

if (it.bindingOffer!=null){
view.findViewById<TextView>(
com.zenvenor.selfservice.R.id.txt_broadband_subscription_binding).text = it.bindingOffer
(view.findViewById<TextView>(
com.zenvenor.selfservice.R.id.txt_broadband_subscription_binding)).show()
}else{
(view.findViewById<TextView>(
com.zenvenor.selfservice.R.id.txt_broadband_subscription_binding)).hide()
}
}

// The final price is always set from price, whether or not there is a discount.
view.findViewById<TextView>(com.zenvenor.selfservice.R.id.txt_broadband_price_final).text = com.zenvenor.selfservice.utils.Formatting().formatDataWithHtmlTag(
fragment.requireContext().getString(com.zenvenor.selfservice.R.string.retail_subscription_price_per_month, it.price?.toLong()))

// originalPrice is treated as a string. An empty value or one containing "null" skips the
// old-price styling and leaves those views untouched.
if (it.originalPrice!=null && it.originalPrice!!.isNotEmpty() && !it.originalPrice!!.contains("null")){
view.findViewById<TextView>(com.zenvenor.selfservice.R.id.txt_broadband_price_new).text = com.zenvenor.selfservice.utils.Formatting().formatDataWithHtmlTag(
fragment.requireContext().getString(com.zenvenor.selfservice.R.string.retail_subscription_price_per_month, it.price?.toLong()))

view.findViewById<TextView>(com.zenvenor.selfservice.R.id.txt_broadband_price_old).text = com.zenvenor.selfservice.utils.Formatting().formatDataWithHtmlTag(
fragment.requireContext().getString(com.zenvenor.selfservice.R.string.retail_subscription_price_per_month, it.originalPrice?.toLong()))

view.findViewById<TextView>(com.zenvenor.selfservice.R.id.txt_broadband_price_old).paintFlags =
    view.findViewById<TextView>(com.zenvenor.selfservice.R.id.txt_broadband_price_old).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

view.findViewById<TextView>(com.zenvenor.selfservice.R.id.txt_broadband_price_old_title).paintFlags =
    view.findViewById<TextView>(com.zenvenor.selfservice.R.id.txt_broadband_price_old).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

// The new price row stays collapsed, as the final price shows the same text; the old price row
// is expanded only for a discount. Only the description is expanded, and only here.
com.zenvenor.selfservice.utils.AnimationUtils.collapse(view.findViewById<RelativeLayout>(com.zenvenor.selfservice.R.id.rlt_new_price))
// Example: an original price of "399" and a price of 299 compare as 399 vs 299, so the old-price
// row expands. If both are 299, it collapses.
if (it.originalPrice?.toLong() != it.price?.toLong())
com.zenvenor.selfservice.utils.AnimationUtils.expand(view.findViewById<RelativeLayout>(com.zenvenor.selfservice.R.id.rlt_old_price))
else com.zenvenor.selfservice.utils.AnimationUtils.collapse(view.findViewById<RelativeLayout>(com.zenvenor.selfservice.R.id.rlt_old_price))

com.zenvenor.selfservice.utils.AnimationUtils.expand(view.findViewById<TextView>(com.zenvenor.selfservice.R.id.txt_broadband_subscription_detail_desc))
}else{
// With no subscription, only the two price rows are collapsed; the text views keep whatever they
// showed before.
com.zenvenor.selfservice.utils.AnimationUtils.collapse(view.findViewById<RelativeLayout>(com.zenvenor.selfservice.R.id.rlt_new_price))
com.zenvenor.selfservice.utils.AnimationUtils.collapse(view.findViewById<RelativeLayout>(com.zenvenor.selfservice.R.id.rlt_old_price))
}
}

// Every cached product is deselected first, so at most the products matching the saved id end up
// marked.
val productStore = cache.CacheStore.getInstance()
val subscriptions = if (productStore.data().get("CACHE_LIST_BROADBAND_PRODUCTS") != null)
    productStore.data().get("CACHE_LIST_BROADBAND_PRODUCTS") as List<BroadbandSubscription>? else null
subscriptions?.forEach { it.selectedRow=false }

val rowStore = cache.CacheStore.getInstance()
// The saved row is the one cached at the start when the subscription is non-null. Otherwise it is
// whatever an earlier call left in the cache.
val savedSubscription = if (rowStore.data().get("CACHE_BROADBAND_SUBSCRIPTION_ROW") != null)
    rowStore.data().get("CACHE_BROADBAND_SUBSCRIPTION_ROW") as BroadbandSubscription? else null
// mark the cached row as selected in the product list
return subscriptions?.filter { savedSubscription!=null && it.id == savedSubscription.id }?.map {
it.selectedRow=true
}
}
}
