/*
 * Singleton Action with no payload; all references share one instance.
 */
package com.zenvenor.selfservice.utils

object GetConfig : Action()
