/*
 * Enumerates three GDPR request kinds; ordinals follow declaration order.
 */
package com.zenvenor.selfservice.utils

enum class GdprType {
     TRAFFICKDATA, OBJECTION,OPTOUT
}
