/*
 * A no-op Unit callback, exposed as a single shared instance.
 */
package com.zenvenor.selfservice.ui.overviewDetail

class EmptyCallback : Function0<Unit> {
    override fun invoke() { }

    companion object {
        val instance = EmptyCallback()
    }
}
