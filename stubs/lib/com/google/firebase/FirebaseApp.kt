// Stand-in for Firebase's core (the Firebase parts here are stand-ins): initializeApp keeps the one app instance.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        private var instance: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp =
            instance ?: FirebaseApp(context.applicationContext).also { instance = it }
    }
}
