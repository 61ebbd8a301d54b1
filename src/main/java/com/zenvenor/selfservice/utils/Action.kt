/*
 * Sealed root, so a `when` over Action can cover every subclass.
 */
package com.zenvenor.selfservice.utils

sealed class Action
