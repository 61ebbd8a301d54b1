package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data class to get data for calling app version check API.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class AppVersionParameters(@param:JsonProperty val appVersion: String? = null, @param:JsonProperty val platform: String? = "Android")
