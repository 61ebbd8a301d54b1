package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * An address of a subscription; no field of it is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class SubscriptionInnerData
