/*
 * Calls onDismiss only when showActions is false, so dismissal is ignored while actions are shown.
 */
package com.zenvenor.selfservice.ui.minishop

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Invokes [onDismiss] unless actions are shown. */
internal class DismissLambda(private val showActions: Boolean, private val onDismiss: () -> Unit) :
    Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        if (!showActions) onDismiss()
    }
}
