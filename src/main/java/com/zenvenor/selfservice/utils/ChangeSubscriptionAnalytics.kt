/*
 * Groups a change type with the current and new plans and their codes.
 */
package com.zenvenor.selfservice.utils

data class ChangeSubscriptionAnalytics(
    val type: String,
    val currentPlan: String,
    val currentCode: String,
    val newPlan: String,
    val newCode: String
)
