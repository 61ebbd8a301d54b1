/*
 * Reorders arguments for a six-value callback: the held `binding` goes first and `ssn` second,
 * then `flag`. The incoming `phone` goes fourth, followed by `flag2` and `flag3`.
 */
package com.zenvenor.selfservice.ui.family

import a2.b0_2

internal class SocialSubmit (
    private val function: (b0_2, b0_2, Boolean, b0_2, Boolean, Boolean) -> Unit,
    private val binding: b0_2,
    private val flag: Boolean,
    private val flag2: Boolean,
    private val flag3: Boolean,
) : Function2<b0_2, b0_2, Unit> {

    override fun invoke(phone: b0_2, ssn: b0_2) {
        function(
            binding,
            ssn,
            flag,
            phone,
            flag2,
            flag3
        )
    }

}
