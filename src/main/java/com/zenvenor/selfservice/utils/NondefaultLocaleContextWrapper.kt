package com.zenvenor.selfservice.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

/**
 * Wraps a context so that its resources use the given locale instead of the device's.
 */
object NondefaultLocaleContextWrapper {
    fun wrap(context: Context, locale: Locale): ContextWrapper {
        val configuration = Configuration(context.resources.configuration).apply { setLocale(locale) }
        return ContextWrapper(context.createConfigurationContext(configuration))
    }
}

