/*
 * Maps every index to 100; the argument is never read.
 */
package com.zenvenor.selfservice.ui

internal object ScrollHelperLimitOne : (Int) -> Int {
    override fun invoke(index: Int): Int {
        return 100
    }
}
