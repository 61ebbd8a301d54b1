package com.zenvenor.selfservice.ui

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

@OptIn(ExperimentalComposeUiApi::class)
internal class ComponentsKtAutofill1_1(
    private val autofillNode: AutofillNode
) : (LayoutCoordinates) -> Unit {
    /**
     * Each placement's bounds in the window become the node's bounding box.
     */
    override fun invoke(it: LayoutCoordinates) {
        autofillNode.boundingBox = it.boundsInWindow()
    }
}
