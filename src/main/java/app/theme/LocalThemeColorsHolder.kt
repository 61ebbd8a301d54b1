/*
 * A static local, so replacing the provided value recomposes everything beneath it. Falls back to
 * darkColors() when there is no provider.
 */
package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

public val LocalThemeColors: ProvidableCompositionLocal<ThemeColors> = staticCompositionLocalOf { darkColors() }
