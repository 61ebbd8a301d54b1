/*
 * Composable small button, labelled with the order string, that runs OpenAutogiroAction for the
 * fragment when clicked; the autogiro row uses it as its button.
 */
package com.zenvenor.selfservice.ui.invoice

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.ButtonComponent
import com.zenvenor.selfservice.ui.ButtonSize

internal class InvoiceOrderButton(
    private val fragment: InvoiceComposeFragment
) {

    @Composable
    operator fun invoke() {
        ButtonComponent(
            text = stringResource(R.string.order),
            size = ButtonSize.Small,
            onClick = OpenAutogiroAction(fragment)
        )
    }
}
