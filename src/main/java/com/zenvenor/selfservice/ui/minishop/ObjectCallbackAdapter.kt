/*
 * Wraps a callback on Compose TextFieldValue (imported as FormValue) and passes each value on
 * unchanged.
 */
package com.zenvenor.selfservice.ui.minishop

import androidx.compose.ui.text.input.TextFieldValue as FormValue

internal class ObjectCallbackAdapter(
  private val callback: (FormValue) -> Unit,
) : Function1<FormValue, Unit> {
  override operator fun invoke(it: FormValue) = callback(it)
}
