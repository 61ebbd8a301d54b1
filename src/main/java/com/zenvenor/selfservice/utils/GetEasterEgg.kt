/*
 * Action keeping campaignId, eggId and msisdn as read-only properties.
 */
package com.zenvenor.selfservice.utils

class GetEasterEgg(campaignId: String, eggId: String, msisdn: String) : Action() {
    val campaignId = campaignId
    val eggId = eggId
    val msisdn = msisdn
}
