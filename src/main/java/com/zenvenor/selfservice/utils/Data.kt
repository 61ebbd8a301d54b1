/*
 * Jackson-mapped set of announcement entries, one per app section: login, overview, invoices,
 * support and topups.
 */
package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped, and any section missing from the payload stays null instead of
 * failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Data(
        @JsonProperty("login")
        val login: AnnouncementChild? = null,

        @JsonProperty("overview")
        val overview: AnnouncementChild? = null,

        @JsonProperty("invoices")
        val invoices: AnnouncementChild? = null,

        @JsonProperty("support")
        val support: AnnouncementChild? = null,

        @JsonProperty("topups")
        val topups: AnnouncementChild? = null
)
