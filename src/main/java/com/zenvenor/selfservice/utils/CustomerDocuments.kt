/*
 * Holds a document-list reply; unknown JSON keys are ignored, and a reply without "success" leaves
 * that flag false rather than null.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class CustomerDocuments(
    @JsonProperty("documents")
    val documents: List<Documents>? = null,
    @JsonProperty("success")
    val success: Boolean? = false,
    @JsonProperty("errorCode")
    val errorCode: String? = null
)
