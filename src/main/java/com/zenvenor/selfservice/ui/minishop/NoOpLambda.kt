/*
 * Callback with an empty body, for places that need a Function0 but no action.
 */
package com.zenvenor.selfservice.ui.minishop

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Callback that does nothing. */
internal object NoOpLambda : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
