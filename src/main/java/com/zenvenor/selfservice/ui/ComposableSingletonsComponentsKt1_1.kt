/*
 * Click handler for the link part that ignores its range and does nothing.
 */
package com.zenvenor.selfservice.ui

import androidx.compose.ui.text.AnnotatedString

internal object ComposableSingletonsComponentsKt1_1 : (AnnotatedString.Range<String>) -> Unit {
    override fun invoke(it: AnnotatedString.Range<String>) {
    }
}
