package app.theme

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

/**
 * Each of the sixteen colors sits in its own Compose MutableState, so a composable that reads a
 * getter recomposes when that color changes. Positional callers depend on the constructor order.
 * The field order below differs and has no effect.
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
     * These holders shadow the constructor parameters. Every getter and setter goes through them.
     */
    private val primary: MutableState<Color> = mutableStateOf(primary)
    private val secondary: MutableState<Color> = mutableStateOf(secondary)
    private val tertiary: MutableState<Color> = mutableStateOf(tertiary)
    private val background: MutableState<Color> = mutableStateOf(background)
    private val border: MutableState<Color> = mutableStateOf(border)
    private val surface: MutableState<Color> = mutableStateOf(surface)
    private val onSurface: MutableState<Color> = mutableStateOf(onSurface)
    private val outline: MutableState<Color> = mutableStateOf(outline)
    private val disabled: MutableState<Color> = mutableStateOf(disabled)
    private val success: MutableState<Color> = mutableStateOf(success)
    private val accent: MutableState<Color> = mutableStateOf(accent)
    private val info: MutableState<Color> = mutableStateOf(info)
    private val warning: MutableState<Color> = mutableStateOf(warning)
    private val error: MutableState<Color> = mutableStateOf(error)
    private val divider: MutableState<Color> = mutableStateOf(divider)
    private val placeholder: MutableState<Color> = mutableStateOf(placeholder)

    fun getPrimary(): Color = primary.value
    fun getSecondary(): Color = secondary.value
    fun getTertiary(): Color = tertiary.value
    fun getBackground(): Color = background.value
    fun getSurface(): Color = surface.value
    fun getOnSurface(): Color = onSurface.value
    fun getOutline(): Color = outline.value
    fun getPlaceholder(): Color = placeholder.value
    fun getDisabled(): Color = disabled.value
    fun getSuccess(): Color = success.value
    fun getWarning(): Color = warning.value
    fun getInfo(): Color = info.value
    fun getBorder(): Color = border.value
    fun getError(): Color = error.value
    fun getDivider(): Color = divider.value
    fun getAccent(): Color = accent.value

    /**
     * The setters are private, so assignFrom is the only way to change colors after construction.
     */
    private fun setPrimary(newColor: Color) {
        this.primary.value = newColor
    }

    private fun setSecondary(newColor: Color) {
        this.secondary.value = newColor
    }

    private fun setTertiary(newColor: Color) {
        this.tertiary.value = newColor
    }

    private fun setBackground(newColor: Color) {
        this.background.value = newColor
    }

    private fun setSurface(newColor: Color) {
        this.surface.value = newColor
    }

    private fun setOnSurface(newColor: Color) {
        this.onSurface.value = newColor
    }

    private fun setOutline(newColor: Color) {
        this.outline.value = newColor
    }

    private fun setPlaceholder(newColor: Color) {
        this.placeholder.value = newColor
    }

    private fun setDisabled(newColor: Color) {
        this.disabled.value = newColor
    }

    private fun setSuccess(newColor: Color) {
        this.success.value = newColor
    }

    private fun setWarning(newColor: Color) {
        this.warning.value = newColor
    }

    private fun setInfo(newColor: Color) {
        this.info.value = newColor
    }

    private fun setBorder(newColor: Color) {
        this.border.value = newColor
    }

    private fun setError(newColor: Color) {
        this.error.value = newColor
    }

    private fun setDivider(newColor: Color) {
        this.divider.value = newColor
    }

    private fun setAccent(newColor: Color) {
        this.accent.value = newColor
    }

    /**
     * Overwrites all sixteen colors in place and keeps this instance and its holders.
     * mutableStateOf compares by structural equality by default, so writing an equal color does
     * not notify readers. Passing this instance itself changes nothing.
     */
    fun assignFrom(other: ThemeColors) {
        setPrimary(other.getPrimary())
        setSecondary(other.getSecondary())
        setTertiary(other.getTertiary())
        setBackground(other.getBackground())
        setSurface(other.getSurface())
        setOnSurface(other.getOnSurface())
        setOutline(other.getOutline())
        setBorder(other.getBorder())
        setDisabled(other.getDisabled())
        setSuccess(other.getSuccess())
        setAccent(other.getAccent())
        setInfo(other.getInfo())
        setWarning(other.getWarning())
        setError(other.getError())
        setDivider(other.getDivider())
        setPlaceholder(other.getPlaceholder())
    }

    /**
     * Only these six colors can be overridden; the other ten come from this instance. The result
     * gets its own state holders, so calling assignFrom on one never affects the other.
     */
    fun copy(
        primary: Color = this.getPrimary(),
        secondary: Color = this.getSecondary(),
        tertiary: Color = this.getTertiary(),
        background: Color = this.getBackground(),
        surface: Color = this.getSurface(),
        disabled: Color = this.getDisabled(),
    ): ThemeColors = ThemeColors(
        primary = primary,
        secondary = secondary,
        tertiary = tertiary,
        background = background,
        surface = surface,
        disabled = disabled,
        placeholder = this.getPlaceholder(),
        onSurface = this.getOnSurface(),
        outline = this.getOutline(),
        success = this.getSuccess(),
        warning = this.getWarning(),
        error = this.getError(),
        info = this.getInfo(),
        accent = this.getAccent(),
        divider = this.getDivider(),
        border = this.getBorder(),
    )
}
