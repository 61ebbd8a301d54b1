/*
 * Passes every b0_2 value straight to onChange, with no filtering or change of its own.
 */
package com.zenvenor.selfservice.ui.minishop

import a2.b0_2
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/** Forwards each [b0_2] value to [onChange]. */
internal class ForwardingLambda(private val onChange: Function1<b0_2, Unit>) : Lambda<Unit>(1), Function1<b0_2, Unit> {
    override fun invoke(it: b0_2) {
        onChange.invoke(it)
    }
}
