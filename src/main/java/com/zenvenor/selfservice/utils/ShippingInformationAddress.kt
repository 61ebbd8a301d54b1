package com.zenvenor.selfservice.utils

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The address an order ships to; no field of it is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ShippingInformationAddress
