// Stand-in for Firebase Analytics (not served by the registries here): a logged event goes to the log.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) {
        Log.i("Analytics", "$name $params")
    }

    object Event {
        const val PURCHASE = "purchase"
    }

    object Param {
        const val CURRENCY = "currency"
        const val PRICE = "price"
        const val QUANTITY = "quantity"
        const val VALUE = "value"
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
