package com.zenvenor.selfservice.utils

/**
 * Singleton Action without fields, so there is only one instance.
 */
object Getobjections: Action()
