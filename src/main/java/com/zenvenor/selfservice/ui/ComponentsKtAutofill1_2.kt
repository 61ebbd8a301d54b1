package com.zenvenor.selfservice.ui

import app.ui.listeners.c0_2
import app.ui.listeners.i_2
import w0.v_2

internal class ComponentsKtAutofill1_2(
    private val autofill: i_2?,
    private val autofillNode: c0_2
) : Function1<v_2, Unit> {
    override fun invoke(focusState: v_2) {
        // A null autofill ignores every focus change. Otherwise a() true calls b, false calls a.
        if (autofill != null) {
            if (focusState.a()) {
                autofill.b(autofillNode)
            } else {
                autofill.a(autofillNode)
            }
        }
    }
}
