/*
 * SubMenuLink row click handler that does nothing when invoked.
 */
package com.zenvenor.selfservice.ui

internal object ComposableSingletonsComponentsKt2_1 : Function0<Unit> {
    override fun invoke() {
    }
}
