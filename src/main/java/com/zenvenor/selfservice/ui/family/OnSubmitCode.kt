/*
 * Takes no arguments. When called, it reads the text of `binding` and the text of the message read
 * from `state`, both through `h()`, and passes them to `function` in that order.
 */
package com.zenvenor.selfservice.ui.family

import a2.b0_2
import h0.t0_2

internal class OnSubmitCode(
    private val function: (String, String) -> Unit,
    private val binding: b0_2,
    private val state: t0_2
) : Function0<Unit> {

    override fun invoke() {
        function(
            binding.h(),
            FamilyCheckoutStepOne.readMessage(
                state
            ).h()
        )
    }

}
