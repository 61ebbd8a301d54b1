package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import com.zenvenor.selfservice.utils.getContentfulAppConfig

@Composable
public fun AppTheme(
    typography: CustomTypography = AppTheme.typography,
    colors: ThemeColors = AppTheme.colors,
    blackWeekColors: ThemeColors? = lightColors(),
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // With no config, the safe call yields null and toString() gives "null". That value falls
    // through to the default branch.
    val appTheming = getContentfulAppConfig()?.appTheming.toString()

    val colors = when {
        // A null blackWeekColors falls back to colors. "regular" and every other value also use
        // colors.
        appTheming == "blackweek" -> blackWeekColors ?: colors
        appTheming == "regular" -> colors
        else -> colors
    }
    // Providing a remembered copy keeps the provided object the same across recompositions. Color
    // updates then reach readers through its states.
    val ciface = remember { colors.copy() }
    // Runs on every recomposition, so a theme switch reaches the copy. Equal colors cause no
    // invalidation.
    ciface.assignFrom(colors)

    CompositionLocalProvider(
        LocalThemeColors provides ciface,
        LocalTypography provides typography,
    ) {
        // MaterialTheme keeps its default scheme, so content sees app colors only through
        // LocalThemeColors.
        MaterialTheme(content = content)
    }
}
