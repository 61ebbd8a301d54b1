/*
 * Draws a column with a close cross, the header, and a SubMenu of two fixed language rows. The
 * composable holds no state: the mark follows selectedLanguageCode, and a tap only reports a code.
 * The caller must pass the new code back for the mark to move.
 */
package app.buyback.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.theme.ColorPalette
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.SevenMedium
import com.zenvenor.selfservice.ui.SubMenu
import com.zenvenor.selfservice.ui.SubMenuRow
import com.zenvenor.selfservice.ui.XButton

/**
 * The language sheet: one row a language, the chosen one marked; a tap hands the row's code
 * ("sv" or "en") to callBack.
 */
@Composable
fun LanguageSheetContent(
    header: String,
    selectedLanguageCode: String,
    onClose: () -> Unit,
    callBack: (String) -> Unit
) {
    Column(Modifier.fillMaxWidth().background(ColorPalette.backgroundColor())) {
        XButton(Modifier.align(Alignment.End), color = ColorPalette.iconColor(), onClick = onClose)
        SevenMedium(text = header, modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_24)))
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_32)))
        SubMenu {
            // The pair order sets the row order. Matching is exact and case-sensitive, so a code
            // such as "de" or "SV" leaves both rows unmarked.
            listOf("sv" to R.string.language_swedish, "en" to R.string.language_english).forEach { (code, name) ->
                SubMenuRow(
                    title = name,
                    value = if (code == selectedLanguageCode) stringResource(R.string.language_chosen) else null,
                    onClick = { callBack(code) },
                )
            }
        }
        // The bottom gap matches the gap between the header and the menu.
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_32)))
    }
}
