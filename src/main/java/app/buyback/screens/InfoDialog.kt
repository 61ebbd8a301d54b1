/*
 * Shows a full-screen, read-only information panel. A box filled with the theme background holds a
 * top-aligned column. The column contains a close control at its end edge, a header, a fixed gap
 * and a ToggleBox with its switch hidden. The function keeps no state. The caller decides when the
 * panel is shown and must stop composing it when closeCallback is invoked.
 */
package app.buyback.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.theme.ColorPalette
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.SevenMedium
import com.zenvenor.selfservice.ui.ToggleBox
import com.zenvenor.selfservice.ui.XButton

@Composable
fun showInfoDialog(
    header: String,
    title: String,
    info: String,
    closeCallback: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = ColorPalette.backgroundColor()),
        Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            Arrangement.Top, Alignment.Start
        ) {
            // Inside the column this is the ColumnScope align, so this one child sits at the end
            // edge while the others stay at Start.
            XButton(
                modifier = Modifier.align(alignment = Alignment.End),
                color = ColorPalette.iconColor()
            ) {
                // The close control's trailing lambda only forwards to closeCallback.
                closeCallback()
            }
            SevenMedium(
                text = header,
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_24)),
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_32)))
            // showSwitch = false and no checked value or change lambda are passed, so the box
            // falls back on its own defaults for those.
            ToggleBox(
                title = title,
                info = info,
                mainPadding = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_24)),
                showSwitch = false,
            )
        }
    }
}
