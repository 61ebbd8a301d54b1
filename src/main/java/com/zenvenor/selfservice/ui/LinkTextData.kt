package com.zenvenor.selfservice.ui

import androidx.compose.ui.text.AnnotatedString

/***
 * This data class describes a clickable text fragment, which action to be done on click and how its visual behaves
 *
 * @param   text is a string that is clickable.
 * @param   annotation is an identifier of your text.
 * @param   withUnderline is a boolean to indicate if the Text has underline style.
 * @param   onClick is a function with an action to be done when the text is clicked.
 */
data class LinkTextData(
    val text: String,
    val tag: String? = null,
    val annotation: String? = null,
    val withUnderline: Boolean = false,
    val onClick: ((AnnotatedString.Range<String>) -> Unit)? = null
)
