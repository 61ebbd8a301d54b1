package com.zenvenor.selfservice.utils

/** Web addresses the connection screens open in the app's web view. */
object Paths {
    const val EXTEND = "https://www.operator.example/extend"
}
