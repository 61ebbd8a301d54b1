/*
 * Returns 100 for any index, exactly like ScrollHelperLimitOne.
 */
package com.zenvenor.selfservice.ui

internal object ScrollHelperLimitTwo : (Int) -> Int {
    override fun invoke(index: Int): Int {
        return 100
    }
}
