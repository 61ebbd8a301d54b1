/*
 * Wraps a three-boolean lambda in a class that itself implements the same function type.
 */
package com.zenvenor.selfservice.ui.family

/**
 * Forwards three booleans to the wrapped callback.
 */
internal class BooleanTripleAdapter(
    private val callback: (Boolean, Boolean, Boolean) -> Unit
) : (Boolean, Boolean, Boolean) -> Unit {
    fun invokeWithFlags(first: Boolean, second: Boolean, third: Boolean) = callback(first, second, third)

    /**
     * Delegates to invokeWithFlags, so both entry points pass the arguments to the callback in the
     * same order.
     */
    override fun invoke(first: Boolean, second: Boolean, third: Boolean) = invokeWithFlags(first, second, third)
}
