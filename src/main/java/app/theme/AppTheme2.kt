package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import com.zenvenor.selfservice.utils.contentfulAppConfig

@Composable
public fun ThemeProvider(
    typography: CustomTypography = AppTheme.typography,
    colors: ThemeColors = AppTheme.colors,
    blackWeekColors: ThemeColors? = lightColors(),
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // With no config, the safe call yields null and toString() gives "null". That value falls
    // through to the default branch.
    val appTheming = contentfulAppConfig?.appTheming.toString()

    val colors = when {
        // A null blackWeekColors falls back to colors. "regular" and every other value also use
        // colors.
        appTheming == "blackweek" -> blackWeekColors ?: colors
        appTheming == "regular" -> colors
        else -> colors
    }
    // Colors picked on first composition; a remembered copy is refreshed from them and provided
    val surfaceColor = remember { colors }
    // Providing a separate copy keeps the provided object the same across recompositions. Color
    // updates then reach readers through its states.
    val ciface = remember { surfaceColor.copy() }
    // Runs on every recomposition. Equal colors cause no invalidation.
    ciface.assignFrom(surfaceColor)

    CompositionLocalProvider(
        LocalThemeColors provides ciface,
        LocalTypography provides typography,
    ) {
        // MaterialTheme keeps its default scheme, so content sees app colors only through
        // LocalThemeColors.
        MaterialTheme(content = content)
    }
}

/**
 * The arguments are positional, so border, disabled, success and accent all get
 * ColorPalette.secondary. Reordering the constructor parameters would remap them silently.
 */
fun lightColors() = ThemeColors(
    ColorPalette.primary,
    ColorPalette.secondary,
    ColorPalette.tertiary,
    ColorPalette.background,
    ColorPalette.surface,
    ColorPalette.onSurface,
    ColorPalette.outline,
    ColorPalette.secondary,
    ColorPalette.secondary,
    ColorPalette.secondary,
    ColorPalette.secondary,
    ColorPalette.tertiary,
    ColorPalette.surface,
    ColorPalette.onSurface,
    ColorPalette.tertiary,
    ColorPalette.placeholder,
)

/**
 * These are positional as well. For example, surface and onSurface both get
 * ColorPalette.secondary, and placeholder gets ColorPalette.border.
 */
fun darkColors() = ThemeColors(
    ColorPalette.primary,
    ColorPalette.disabled,
    ColorPalette.divider,
    ColorPalette.background,
    ColorPalette.secondary,
    ColorPalette.secondary,
    ColorPalette.primary,
    ColorPalette.border,
    ColorPalette.disabled,
    ColorPalette.success,
    ColorPalette.success,
    ColorPalette.placeholder,
    ColorPalette.warning,
    ColorPalette.error,
    ColorPalette.divider,
    ColorPalette.border,
)
