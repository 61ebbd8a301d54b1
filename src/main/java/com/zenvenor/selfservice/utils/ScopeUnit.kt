package com.zenvenor.selfservice.utils

import androidx.compose.foundation.layout.ColumnScope

/**
 * A column's content reads this as a statement that does nothing.
 */
val ColumnScope.unit: Unit
    get() = Unit
