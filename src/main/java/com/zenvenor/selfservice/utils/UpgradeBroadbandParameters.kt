/*
 * Request body for a broadband upgrade order, mapped by Jackson under each property's own name.
 * Only subscriptionId is non-null; every other field may be null, so a caller supplies the
 * subscription plus whichever order details it has.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

data class UpgradeBroadbandParameters (
     @JsonProperty val bindingTime : Int?,
     @JsonProperty val campaignName : String?,
     @JsonProperty val orderCategory : String?,
     @JsonProperty val id : Int?,
     @JsonProperty val existingProductName : String?,
     @JsonProperty val subscriptionId : String,
     @JsonProperty val boundUntil : String?,
     @JsonProperty val personalNumber : String?,
     @JsonProperty val productID : Int?,
     @JsonProperty val salesChannel : String?,
     @JsonProperty val price : Int?,
     @JsonProperty val productName : String?,
     @JsonProperty val customerEmail : String?,
     @JsonProperty val offerName : String?,
     @JsonProperty val changeDate : String?

)
