/*
 * Holds the app's Compose colors: a base palette of named hues, then role, text, background,
 * indicator and invoice-state names that mostly alias those hues. Changing a base hue therefore
 * changes every alias that points at it. Two composable functions choose between anthracite and
 * white from the system dark-mode setting. Colors are written as ARGB hex.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.ui.graphics.Color

/**
 * The app's colors. The theme sets (lightColors, darkColors) and the screens take their colors
 * from here.
 */
object ColorPalette {
    /**
     * The first byte is alpha: 0xFF is opaque, so 0xFF2B2B2B is opaque with RGB 2B2B2B.
     */
    val white = Color(0xFFFFFFFF)
    val black = Color(0xFF000000)
    val anthracite = Color(0xFF2B2B2B)
    val gray = Color(0xFF8A8A8A)
    val lightGray = Color(0xFFEDEDED)
    val macaroni = Color(0xFFFFD24C)
    val pink = Color(0xFFFF5A8C)
    val green = Color(0xFF2E9E5B)
    val orange = Color(0xFFF08A24)
    val red = Color(0xFFD83A3A)
    val blue = Color(0xFF2F6FDE)

    // Theme roles (see lightColors and darkColors)
    val primary = anthracite
    /**
     * An object's vals are initialised in declaration order, so each alias must come after the
     * value it copies; that holds here because every base hue is declared above.
     */
    val secondary = white
    val tertiary = macaroni
    val background = Color(0xFFF5F5F5)
    val surface = white
    val onSurface = anthracite
    val outline = gray
    val placeholder = Color(0xFFB5B5B5)
    val disabled = Color(0xFFCCCCCC)
    val divider = lightGray
    /**
     * A chain of aliases: dividerColor takes divider, which takes lightGray.
     */
    val dividerColor = divider
    val border = Color(0xFFD6D6D6)
    val success = green
    val warning = orange
    val error = red
    val accent = pink

    // Text
    val textColor = anthracite
    val defaultText = white
    val primaryText = anthracite
    val secondaryText = gray
    /**
     * An alpha of 0.15 keeps about 38 of 255, so the gray is mostly transparent.
     */
    val GRAY_1_15 = gray.copy(alpha = 0.15f)
    val WHITE_1 = white
    val textSecondary = gray
    val activeText = anthracite
    val inactiveText = gray
    val focusedText = anthracite
    val unfocusedText = gray
    val fieldTextColor = anthracite
    val loggedInText = gray
    val linkColor = blue
    val boxedTextColor = anthracite
    val discountPrice = pink

    // Backgrounds and surfaces
    val cardBackground = white
    /**
     * Inner and info cards use the F5F5F5 screen background, not the white card background.
     */
    val innerCardBackground = background
    val infoCardBackground = background
    val bulletCardBackground = macaroni
    val infoRowBackground = lightGray
    val infoIconBackground = macaroni
    val sheetBackground = white
    val screenBackground = background
    val contentBackground = background
    val footerBackground = anthracite
    val titleBackground = anthracite
    val subTitleBackground = anthracite
    val labelBackground = macaroni
    val badgeBackground = macaroni
    val orderNumberBackground = lightGray
    val inputBackground = white
    val inputColor = anthracite
    val focusedBackground = white
    val inactiveBackground = lightGray
    val firstBoxColor = macaroni
    val secondBoxColor = white
    val highlight = macaroni
    val selection = macaroni
    val tag = macaroni
    val brand = macaroni
    val neutral = lightGray
    val muted = lightGray
    val onMuted = gray
    val gradientStart = anthracite
    /**
     * The gradient runs from anthracite to this lighter gray.
     */
    val gradientEnd = Color(0xFF4A4A4A)
    val cardBorder = border
    val ripple = lightGray

    // Indicators and tints
    val progressColor = pink
    val progressTrack = lightGray
    val loadingIndicator = anthracite
    val macaroniTint = macaroni
    val dropTint = pink

    // Invoice states
    val paid = green
    /**
     * Invoice states reuse the status hues: paid matches success, partly paid matches warning and
     * unpaid matches error.
     */
    val partlyPaid = orange
    val unpaid = red
    val handled = gray

    /** Dialog background, dark when the system is in dark mode. */
    @Composable
    fun backgroundColor(): Color = if (isSystemInDarkTheme()) anthracite else white

    /** Icon color that reads on [backgroundColor]. */
    @Composable
    fun iconColor(): Color = if (isSystemInDarkTheme()) white else anthracite
}
