/*
 * Supplies a new year-month-day SimpleDateFormat on each call, built with the shared locale.
 */
package com.zenvenor.selfservice.utils

import java.text.SimpleDateFormat

object DefaultDateFormat: () -> SimpleDateFormat {
    override fun invoke() = SimpleDateFormat("yyyy-MM-dd", locale)
}
