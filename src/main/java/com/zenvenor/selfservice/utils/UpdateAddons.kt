/*
 * An Action naming an msisdn and the addon code to apply, with an optional nullable addonType.
 */
package com.zenvenor.selfservice.utils

class UpdateAddons(val msisdn: String, val addonCode: String, val addonType: String? = "") : Action()
