package com.zenvenor.selfservice.utils

/**
 * Singleton Action with no payload, shared by every reference to it.
 */
object Getconsents: Action()
