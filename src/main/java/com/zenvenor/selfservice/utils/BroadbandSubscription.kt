/*
 * Mutable holder for one broadband product as it is shown or picked, with text, prices, speeds, a
 * selection flag and linked campaign offers; every field has a default, so it can start empty and
 * be filled by setters or by Jackson.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class BroadbandSubscription {
	var id: Int = 0
	var category: String? = null
	var name: String? = null
	/**
	 * The JSON key matches this spelling, orginalName, as written.
	 */
	var orginalName: String? = null
	var offerTag: String? = null
	var title: String? = null
	var subTitle: String? = null
	var price: String? = null
	var originalPrice: String? = null
	var bindingOffer: String? = null
	var broadbandOffer: String? = null
	var postpaidOffer: String? = null
	var productUrl: String? = null
	var isPostpaidOffer: Boolean? = false
	var campaign: BroadbandCampaignResponse? = null
	var broadbandCampaignOffer: Campaignv2Offers? = null
	var broadbandPostpaidCampaignOffer: Campaignv2Offers? = null
	var selectedRow: Boolean = false
	var uploadSpeed: Int = 0
	var downloadSpeed: Int = 0
	var isShortTerm: Boolean = false
}
