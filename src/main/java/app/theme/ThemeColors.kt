/*
 * Defines the color set the theme provides and two palettes built from ColorPalette. The base
 * colors have private setters and change in place only through assignFrom, while the role names
 * are getters over them. AppTheme remembers one copy and pushes the chosen palette into it with
 * assignFrom on each recomposition. The provided object keeps its identity while its states
 * change.
 */
package app.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

/**
 * Each of the sixteen colors sits in its own Compose state, so a composable that reads a color
 * recomposes when that color changes. Positional callers depend on the constructor order.
 */
class ThemeColors(
    primary: Color,
    secondary: Color,
    tertiary: Color,
    background: Color,
    surface: Color,
    onSurface: Color,
    outline: Color,
    border: Color,
    disabled: Color,
    success: Color,
    accent: Color,
    info: Color,
    warning: Color,
    error: Color,
    divider: Color,
    placeholder: Color,
) {
    /**
     * The setter is private, so code outside the class can only read. Within the class, assignFrom
     * is the only code that rewrites these states after construction.
     */
    var primary by mutableStateOf(primary)
        private set
    var secondary by mutableStateOf(secondary)
        private set
    var tertiary by mutableStateOf(tertiary)
        private set
    var background by mutableStateOf(background)
        private set
    var surface by mutableStateOf(surface)
        private set
    var onSurface by mutableStateOf(onSurface)
        private set
    var outline by mutableStateOf(outline)
        private set
    var border by mutableStateOf(border)
        private set
    var disabled by mutableStateOf(disabled)
        private set
    var success by mutableStateOf(success)
        private set
    var accent by mutableStateOf(accent)
        private set
    var info by mutableStateOf(info)
        private set
    var warning by mutableStateOf(warning)
        private set
    var error by mutableStateOf(error)
        private set
    var divider by mutableStateOf(divider)
        private set
    var placeholder by mutableStateOf(placeholder)
        private set

    /** Roles the screens read, each drawn from one of the sixteen colors above. */
    val cardBackground: Color get() = surface
    val subMenuBackground: Color get() = surface
    val surfaceVariant: Color get() = secondary
    val offerCard: Color get() = tertiary
    val sectionBackground: Color get() = background
    val contentBackground: Color get() = background
    val listBackground: Color get() = background
    val headerBackground: Color get() = background
    val textPrimary: Color get() = onSurface
    /**
     * Role getters can chain. Text reads textPrimary, which reads onSurface, so a change to
     * onSurface also changes text, heading and imageTint. Each getter reads the state on every
     * call, so a composable that reads a role subscribes to the base color beneath it.
     */
    val text: Color get() = textPrimary
    val textSecondary: Color get() = outline
    val secondaryText: Color get() = textSecondary
    val link: Color get() = accent
    val slantTint: Color get() = accent
    val slant: Color get() = slantTint
    val decorationTint: Color get() = accent
    val imageTint: Color get() = onSurface
    /**
     * Not backed by state: it always returns the palette constant, so assignFrom and theme
     * switches never change it.
     */
    val white: Color get() = ColorPalette.white
    val card: Color get() = cardBackground
    val heading: Color get() = textPrimary

    /**
     * Writes each of the sixteen states from other, one by one, and every composable that read a
     * changed color is invalidated. A base color added to the class needs a line here, or the
     * instance AppTheme remembers keeps its first value for it.
     */
    fun assignFrom(other: ThemeColors) {
        primary = other.primary
        secondary = other.secondary
        tertiary = other.tertiary
        background = other.background
        surface = other.surface
        onSurface = other.onSurface
        outline = other.outline
        border = other.border
        disabled = other.disabled
        success = other.success
        accent = other.accent
        info = other.info
        warning = other.warning
        error = other.error
        divider = other.divider
        placeholder = other.placeholder
    }

    /**
     * Only six base colors can be overridden; the other ten come from this. The result owns new
     * state holders, so assignFrom on either object leaves the other alone. For example,
     * copy(surface = c) matches this in every color except surface, which is c.
     */
    fun copy(
        primary: Color = this.primary,
        secondary: Color = this.secondary,
        tertiary: Color = this.tertiary,
        background: Color = this.background,
        surface: Color = this.surface,
        disabled: Color = this.disabled,
    ): ThemeColors = ThemeColors(
        primary = primary,
        secondary = secondary,
        tertiary = tertiary,
        background = background,
        surface = surface,
        disabled = disabled,
        placeholder = this.placeholder,
        onSurface = this.onSurface,
        outline = this.outline,
        success = this.success,
        warning = this.warning,
        error = this.error,
        info = this.info,
        accent = this.accent,
        divider = this.divider,
        border = this.border,
    )
}

/**
 * The arguments are positional, so each value lands by place. Border, disabled, success and accent
 * all get ColorPalette.secondary. Info and divider get ColorPalette.tertiary, warning gets
 * ColorPalette.surface and error gets ColorPalette.onSurface.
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
 * These are positional as well. For example, surface gets ColorPalette.secondary, and
 * placeholder gets ColorPalette.border.
 */
fun darkColors() = ThemeColors(
    ColorPalette.primary,
    ColorPalette.disabled,
    ColorPalette.divider,
    ColorPalette.background,
    ColorPalette.secondary,
    ColorPalette.onSurface,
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
