package com.zenvenor.selfservice.utils

/**
 * Singleton Action with no data, used as one shared instance.
 */
object GetuserIsLoggedIn: Action()
