/*
 * Composable that passes LinkText two parts: a plain sentence, then a link part tagged "terms"
 * with a URL. Its click handler ignores the range it gets, so a click does nothing here.
 */
package com.zenvenor.selfservice.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import app.theme.ColorPalette
import app.theme.Typefaces

/**
 * The text style is the body typeface merged with the link colour and an underline.
 */
internal object ComposableSingletonsComponentsKt1 {
    @Composable
    operator fun invoke() {
        // The spaces separate the link from the sentence.
        LinkText(
            listOf(
                LinkTextData("Inbytesvärdet som genereras är preliminärt och existerar enbart i appen. En ny värdering behövs göras vid köp av ny mobil på"),
                LinkTextData(" shop.example ", "terms", "https://shop.example/villkor-och-prislistor", onClick = ComposableSingletonsComponentsKt1_1)
            ),
            textStyle = Typefaces.body.merge(SpanStyle(ColorPalette.linkColor, textDecoration = TextDecoration.Underline))
        )
    }
}
