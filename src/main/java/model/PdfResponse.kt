package model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The login gateway's answer: the address of the web login page to open.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PdfResponse(@JsonProperty("loginUrl") val loginUrl: String? = null)
