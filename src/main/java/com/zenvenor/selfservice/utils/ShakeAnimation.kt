/*
 * Holds an Android Context and declares no other members.
 */
package com.zenvenor.selfservice.utils

import android.content.Context

class ShakeAnimation(private val context: Context)
