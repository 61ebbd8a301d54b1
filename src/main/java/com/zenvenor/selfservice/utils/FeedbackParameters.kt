/*
 * Carries user feedback as platform, version, comment and rating strings, all four required and
 * serialized through getter-annotated JSON names.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

data class FeedbackParameters(
    @get:JsonProperty("platform")
    val platform: String,

    @get:JsonProperty("version")
    val version: String,

    @get:JsonProperty("comment")
    val comment: String,

    @get:JsonProperty("rating")
    val rating: String
)
