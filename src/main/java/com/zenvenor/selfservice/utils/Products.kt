/*
 * Splits the subscriptions of a product response into short-term and regular lists of
 * BroadbandSubscription.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class Products{
        /**
         * Null when the key is missing, whereas an empty JSON array gives an empty list.
         */
        var shortTermSubscriptions: List<BroadbandSubscription>? = null
                private set
        var subscriptions: List<BroadbandSubscription>? = null
                private set
}
