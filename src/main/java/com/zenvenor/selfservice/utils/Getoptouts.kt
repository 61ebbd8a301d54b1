package com.zenvenor.selfservice.utils

/**
 * Singleton Action without fields, one shared instance for all uses.
 */
object Getoptouts: Action()
