/*
 * Wraps one feedback object under the JSON key "feedback".
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

data class InitiateFeedbackParameters(
    @get:JsonProperty("feedback") val feedback: FeedbackParameters
)
