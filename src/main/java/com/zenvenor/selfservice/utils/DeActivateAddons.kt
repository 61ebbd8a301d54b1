/*
 * Action carrying the msisdn and addon code to deactivate; addonType is optional.
 */
package com.zenvenor.selfservice.utils

class DeActivateAddons(
        val msisdn: String,
        val addonCode: String,
        val addonType: String? = ""
) : Action()
