/*
 * Adapts a three-boolean lambda into a `Function3` object, passing the three flags through in the
 * same order without change.
 */
package com.zenvenor.selfservice.ui.family

internal class ForwardFlags(
    private val function: (Boolean, Boolean, Boolean) -> Unit
) : Function3<Boolean, Boolean, Boolean, Unit> {

    override fun invoke(
        isFirst: Boolean,
        isSecond: Boolean,
        isThird: Boolean
    ) {
        function(
            isFirst,
            isSecond,
            isThird
        )
    }

}
