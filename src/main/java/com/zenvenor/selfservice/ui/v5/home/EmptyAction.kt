/*
 * Singleton callback that does nothing, for slots that require a function.
 */
package com.zenvenor.selfservice.ui.v5.home

// No-op callback
object EmptyAction : () -> Unit {
    override operator fun invoke() {}
}
