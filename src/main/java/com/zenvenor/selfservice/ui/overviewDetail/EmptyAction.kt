/*
 * A do-nothing Unit function with one shared reusable instance.
 */
package com.zenvenor.selfservice.ui.overviewDetail

class EmptyAction : Function0<Unit> {
    override fun invoke() { }

    companion object {
        val instance = EmptyAction()
    }
}
