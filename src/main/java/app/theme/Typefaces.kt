/*
 * Builds the app's text styles on a single font family through one private helper. Each public
 * function returns a new TextStyle from a weight, a size and a line height. The vals at the end
 * are built once, when the object initialises, by calling those functions. Line heights sit
 * between 1.2 and 1.4 times the size, for example 36sp over 44sp.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.zenvenor.selfservice.ui.ZenvenorFont

/**
 * The app's text styles on the Zenvenor fonts. The number in a name is the step on the size scale
 * (one 12sp up to seven 36sp), the word its weight.
 */
object Typefaces {
    /**
     * Only the font family, weight, size and line height are set; every other TextStyle attribute
     * keeps its default.
     */
    private fun style(weight: FontWeight, size: TextUnit, lineHeight: TextUnit) =
        TextStyle(fontFamily = ZenvenorFont.fonts, fontWeight = weight, fontSize = size, lineHeight = lineHeight)

    fun oneLight() = style(FontWeight.Light, 12.sp, 16.sp)
    fun oneMedium() = style(FontWeight.Medium, 12.sp, 16.sp)
    fun twoLight() = style(FontWeight.Light, 14.sp, 20.sp)
    fun twoMedium() = style(FontWeight.Medium, 14.sp, 20.sp)
    fun threeLight() = style(FontWeight.Light, 16.sp, 22.sp)
    fun threeMedium() = style(FontWeight.Medium, 16.sp, 22.sp)
    fun fourLight() = style(FontWeight.Light, 18.sp, 24.sp)
    fun fourMedium() = style(FontWeight.Medium, 18.sp, 24.sp)
    /**
     * Breaks the size scale: it is named four but is 20sp, between four (18sp) and five (24sp).
     */
    fun fourPreamble() = style(FontWeight.Light, 20.sp, 28.sp)
    fun fourXtraBold() = style(FontWeight.ExtraBold, 18.sp, 24.sp)
    fun fiveMedium() = style(FontWeight.Medium, 24.sp, 30.sp)
    fun fiveXtraBold() = style(FontWeight.ExtraBold, 24.sp, 30.sp)
    fun sixMedium() = style(FontWeight.Medium, 28.sp, 34.sp)
    fun sevenMedium() = style(FontWeight.Medium, 36.sp, 44.sp)
    fun sevenXtraBold() = style(FontWeight.ExtraBold, 36.sp, 44.sp)

    /**
     * These styles are computed once, so bodyFont() returns the same body instance on each call.
     */
    val heading = sixMedium()
    val title = fiveMedium()
    val body = threeLight()
    fun bodyFont() = body
    val boxedText = fourMedium()
    val label = oneMedium()
    val infoText = twoLight()
    /**
     * Takes threeLight and adds an underline through copy, leaving its other attributes unchanged.
     */
    val linkStyle = threeLight().copy(textDecoration = TextDecoration.Underline)
}
