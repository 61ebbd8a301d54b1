/*
 * Jackson model of a named endpoint with a path and a prefix; every field is nullable and null by
 * default.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class EndPoint (
    @JsonProperty("name")
    val name: String?=null,
    @JsonProperty("path")
    val path: String?=null,
    @JsonProperty("prefix")
    val prefix: String?=null
    )
