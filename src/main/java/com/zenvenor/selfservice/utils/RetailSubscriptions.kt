/*
 * Pairs an optional retail subscription with a drawable resource id.
 */
package com.zenvenor.selfservice.utils

import cc.RetailSubscription

data class RetailSubscriptions(
    val retailSubscription: RetailSubscription? = null,
    val bgDrawable: Int = 0
)
