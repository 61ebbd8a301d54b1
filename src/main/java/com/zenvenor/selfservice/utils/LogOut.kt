/*
 * A singleton Action with no data, so every use shares one instance.
 */
package com.zenvenor.selfservice.utils

object LogOut : Action()
