/*
 * Shows a full-screen panel like the read-only info dialog, but it scrolls vertically and has a
 * switch. The switch state lives in a local remembered state that is seeded from value. Each
 * change from ToggleBox first flips that local state and then passes the new value to
 * onApiCallBack. closeCallback is only forwarded from the close control, so the caller must remove
 * the panel itself.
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.theme.ColorPalette
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.SevenMedium
import com.zenvenor.selfservice.ui.ToggleBox
import com.zenvenor.selfservice.ui.XButton

@Composable
fun showToggleInfoDialog(
    header: String,
    title: String,
    info: String,
    value: Boolean,
    closeCallback: () -> Unit,
    onApiCallBack: (value: Boolean) -> Unit
) {
    // Unlike the read-only dialog, the box scrolls so long info text stays reachable. The scroll
    // position is remembered across recompositions.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(color = ColorPalette.backgroundColor()),
        Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            Arrangement.Top, Alignment.Start
        ) {
            XButton(
                modifier = Modifier.align(alignment = Alignment.End),
                color = ColorPalette.iconColor()
            ) {
                closeCallback()
            }
            SevenMedium(
                text = header,
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_24)),
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_32)))

            // remember has no key, so value seeds the state only on first composition. A later,
            // different value argument is ignored while this dialog stays composed.
            val checked = remember {
                mutableStateOf(value)
            }

            ToggleBox(
                title = title,
                info = info,
                mainPadding = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_24)),
                showSwitch = true,
                checked = checked.value
            ) {
                // The local state is flipped before the callback, whatever the caller then does.
                // Example: with value = false, the first change sets checked to true and calls
                // onApiCallBack(true). The next change sets it back to false and calls
                // onApiCallBack(false).
                checked.value = !checked.value
                onApiCallBack(checked.value)
            }
        }
    }
}
