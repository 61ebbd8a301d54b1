package com.zenvenor.selfservice.ui.invoice

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.ButtonComponent
import com.zenvenor.selfservice.ui.ButtonSize
import app.ui.layout.h_2

/**
 * Composable button placed in the autogiro row's trailing slot.
 */
internal class InvoiceOrderButton(
    private val fragment: InvoiceComposeFragment
) : Function2<Composer, Int, Unit> {
    
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // A small "order" button. Clicking it runs OpenAutogiroAction with this fragment.
        ButtonComponent(
            text = stringResource(R.string.order),
            size = ButtonSize.Small,
            onClick = OpenAutogiroAction(fragment),
            topMargin = h_2.s_3
        )
    }
}
