/*
 * Defines the app's text styles for Compose Material: one font family built from three weights,
 * and four Typography sets that draw on it. A style names a weight, and Compose picks the matching
 * font file from that family. Across the sets a slot keeps the same size and line height; for
 * example, body1 is 18sp on 24sp in every set. The sets differ in weight, in line-through
 * decoration and in which slots they fill. Slots a set leaves out take Material's built-in
 * defaults in the platform default font.
 */
package com.zenvenor.selfservice.ui

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import com.zenvenor.selfservice.R

/***
 * Holds the font families of the application
 */
object ZenvenorFont {
    /**
     * Only Light, Medium and ExtraBold have their own font files, so Compose resolves a style that
     * asks for any other weight, such as Bold, to one of these three.
     */
    val fonts = FontFamily(
        Font(R.font.zenvenor_light, weight = FontWeight.Light),
        Font(R.font.zenvenor_medium, weight = FontWeight.Medium),
        Font(R.font.zenvenor_xtrabold, weight = FontWeight.ExtraBold)
    )

    /**
     * Main set, all Medium except h6, which at 54sp ExtraBold is larger than h1; h4, subtitle,
     * button, caption and overline are not set here.
     */
    val typography = Typography(
        h1 = TextStyle(
            fontFamily = fonts,
            fontWeight = FontWeight.Medium,
            fontSize = 36.sp,
            lineHeight = 44.sp
        ),
        h2 = TextStyle(
            fontFamily = fonts,
            fontWeight = FontWeight.Medium,
            fontSize = 24.sp,
            lineHeight = 30.sp
        ),
        h3 = TextStyle(
            fontFamily = fonts,
            fontWeight = FontWeight.Medium,
            fontSize = 18.sp,
            lineHeight = 22.sp
        ),
        h5 = TextStyle(
            fontFamily = fonts,
            fontWeight = FontWeight.Medium,
            fontSize = 14.sp,
            lineHeight = 22.sp
        ),
        h6 = TextStyle(
            fontFamily = fonts,
            fontWeight = FontWeight.ExtraBold,
            fontSize = 54.sp,
            lineHeight = 64.sp
        ),
        body1 = TextStyle(
            fontFamily = fonts,
            fontWeight = FontWeight.Medium,
            fontSize = 18.sp,
            lineHeight = 24.sp
        ),
        body2 = TextStyle(
            fontFamily = fonts,
            fontWeight = FontWeight.Medium,
            fontSize = 16.sp,
            lineHeight = 22.sp
        )
    )

    /**
     * Light set with only body1, body2 and h3, so a theme built on it gets default Material styles
     * for every other slot, not the Medium ones above.
     */
    val typographyLight = Typography(
        body2 = TextStyle(
            fontFamily = fonts,
            fontWeight = FontWeight.Light,
            fontSize = 16.sp,
            lineHeight = 22.sp
        ),
        h3 = TextStyle(
            fontFamily = fonts,
            fontWeight = FontWeight.Light,
            fontSize = 18.sp,
            lineHeight = 22.sp
        ),

        body1 = TextStyle(
            fontFamily = fonts,
            fontWeight = FontWeight.Light,
            fontSize = 18.sp,
            lineHeight = 24.sp
        )
    )

    /**
     * Medium weight with a line-through for h2, h3, h5 and body1; there is no struck version of
     * h1, h6 or body2.
     */
    val typographyLineThrough = Typography(
        h2 = TextStyle(
            fontFamily = fonts,
            fontWeight = FontWeight.Medium,
            fontSize = 24.sp,
            lineHeight = 30.sp,
            textDecoration = TextDecoration.LineThrough
        ),
        h3 = TextStyle(
            fontFamily = fonts,
            fontWeight = FontWeight.Medium,
            fontSize = 18.sp,
            lineHeight = 22.sp,
            textDecoration = TextDecoration.LineThrough
        ),
        h5 = TextStyle(
            fontFamily = fonts,
            fontWeight = FontWeight.Medium,
            fontSize = 14.sp,
            lineHeight = 22.sp,
            textDecoration = TextDecoration.LineThrough
        ),
        body1 = TextStyle(
            fontFamily = fonts,
            fontWeight = FontWeight.Medium,
            fontSize = 18.sp,
            lineHeight = 24.sp,
            textDecoration = TextDecoration.LineThrough

        )
    )

    /**
     * Light-weight counterpart of typographyLineThrough covering the same four slots; its name
     * starts with a capital T, unlike the other three sets.
     */
    val TypographyLightLineThrough = Typography(
        h2 = TextStyle(
            fontFamily = fonts,
            fontWeight = FontWeight.Light,
            fontSize = 24.sp,
            lineHeight = 30.sp,
            textDecoration = TextDecoration.LineThrough
        ),

        h5 = TextStyle(
            fontFamily = fonts,
            fontWeight = FontWeight.Light,
            fontSize = 14.sp,
            lineHeight = 22.sp,
            textDecoration = TextDecoration.LineThrough
        ),

        h3 = TextStyle(
            fontFamily = fonts,
            fontWeight = FontWeight.Light,
            fontSize = 18.sp,
            lineHeight = 22.sp,
            textDecoration = TextDecoration.LineThrough
        ),

        body1 = TextStyle(
            fontFamily = fonts,
            fontWeight = FontWeight.Light,
            fontSize = 18.sp,
            lineHeight = 24.sp,
            textDecoration = TextDecoration.LineThrough
        )
    )
}
