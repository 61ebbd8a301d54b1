/*
 * A stateless callback object whose invoke returns immediately without doing anything.
 */
package com.zenvenor.selfservice.ui

internal object ComponentsKtButtonComponentOnlyIcon1 : Function0<Unit> {
    public override operator fun invoke() {
    }
}
