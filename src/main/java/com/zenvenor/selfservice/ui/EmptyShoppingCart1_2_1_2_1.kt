/*
 * Function object that forwards each invocation to the wrapped lambda.
 */
package com.zenvenor.selfservice.ui


internal class EmptyShoppingCart1_2_1_2_1(
    private val lambda: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        lambda()
    }
}
