/*
 * Falls back to CustomTypography() without a provider. It is static, so a new value recomposes
 * every descendant.
 */
package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

public val LocalTypography: ProvidableCompositionLocal<CustomTypography> =
    staticCompositionLocalOf { CustomTypography() }
