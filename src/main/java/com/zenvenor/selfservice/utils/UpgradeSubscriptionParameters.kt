/*
 * Wraps the offers list in a nullable, reassignable property that is flagged required for Jackson.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

data class UpgradeSubscriptionParameters(@field:JsonProperty(required = true) @get:JsonProperty(required = true) var offers: List<UpgradeSubscriptionCampaign>? = null)
