package com.zenvenor.selfservice.utils

/**
 * Singleton Action with no data; all uses refer to the same object.
 */
object GetUserDetails : Action()
