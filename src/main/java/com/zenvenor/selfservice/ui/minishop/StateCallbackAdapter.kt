package com.zenvenor.selfservice.ui.minishop

import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.functions.Function1

/** Forwards the received text field value to the wrapped callback. */
internal class StateCallbackAdapter(
    private val callback: (TextFieldValue) -> Unit
) : Function1<TextFieldValue, Unit> {

    /**
     * Passes the text field value through unchanged and adds nothing else.
     */
    override fun invoke(value: TextFieldValue) {
        callback(value)
    }
}
