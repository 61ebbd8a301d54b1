/*
 * A Boolean callback that ignores its argument and does nothing.
 */
package com.zenvenor.selfservice.ui.purchaseBroadband

internal object NoOpBooleanReceiver : (Boolean) -> Unit {
	override fun invoke(p1: Boolean) {}
}
