package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonProperty

// The response fields are accepted for deserialization but not kept.
class CiamAppLoginResponse(
    @JsonProperty("errorCode") errorCode: String?,
    @JsonProperty("ErrorData") errorData: String?
)
