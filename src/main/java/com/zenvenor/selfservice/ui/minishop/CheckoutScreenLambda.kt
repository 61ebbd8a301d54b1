/*
 * Hosts the checkout summary in a constraint layout. It keeps a measurer, a scope and a state
 * created with false across passes, and gets a measure policy and a reset callback from k_2.f.
 * CheckoutContentLambda is then laid out with these through x_2.a, with the measurer also feeding
 * MeasurerSemanticsLambda on the modifier.
 */
package com.zenvenor.selfservice.ui.minishop

import com.zenvenor.selfservice.utils.MiniShopProducts
import h0.j_2
import h0.t0_2
import h0.v1_2
import j2.k_2
import j2.m_2
import j2.y_2
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import m1.i0_2
import m1.x_2
import o0.c_2
import app.ui.layout.h_2

/**
 * Lays out [CheckoutContentLambda] with a constraint measure policy whose measurer,
 * scope and state are remembered across recompositions.
 */
internal class CheckoutScreenLambda(
    private val showActions: Boolean,
    private val onDismiss: () -> Unit,
    private val changedMask: Int,
    private val products: MiniShopProducts,
    private val checkout: MiniShopCheckout
) : Lambda<Unit>(2), Function2<j_2, Int, Unit> {

    override fun invoke(
        composer: j_2,
        changed: Int
    ) {
        if ((changed and 0x0000000B) == 2 && composer.t()) {
            composer.D()
        } else {
            composer.f(-270267587)
            val modifier = h_2.s_3
            composer.f(-3687241)
            var measurerSlot = composer.g()
            val empty = j_2.a
            // Each of the three slots is filled only while it holds the j_2.a.a() sentinel;
            // otherwise the value read from composer.g() is used.
            if (measurerSlot === empty.a()) {
                measurerSlot = y_2()
                composer.I(measurerSlot)
            }
            composer.M()
            val textMeasurer =
                measurerSlot as y_2
            composer.f(-3687241)
            var scopeSlot = composer.g()
            if (scopeSlot === empty.a()) {
                scopeSlot = m_2()
                composer.I(scopeSlot)
            }
            composer.M()
            val ribbon =
                scopeSlot as m_2
            composer.f(-3687241)
            var stateSlot = composer.g()
            if (stateSlot === empty.a()) {
                stateSlot = v1_2.e(false, null, 2, null)
                composer.I(stateSlot)
            }
            composer.M()
            val alpha =
                stateSlot as t0_2
            // k_2.f takes the scope, state and measurer just kept. Its component1 is the measure
            // policy, and component2 is the callback the content calls when scope.d() changes.
            val result = k_2.f(
                257, ribbon, alpha, textMeasurer, composer, 4544
            )
            val measurePolicy = result.component1() as i0_2
            @Suppress("UNCHECKED_CAST")
            val resetConstraintSet = result.component2() as () -> Unit
            // stableMask is passed as 0, which always leads CheckoutContentLambda into its content
            // branch.
            x_2.a(
                s1.m_2.b(modifier, false, MeasurerSemanticsLambda(textMeasurer), 1, null),
                c_2.b(
                    composer,
                    -819894182,
                    true,
                    CheckoutContentLambda(
                        ribbon, 0, resetConstraintSet, showActions,
                        onDismiss, changedMask, products, checkout
                    )
                ),
                measurePolicy,
                composer,
                48,
                0
            )
            composer.M()
        }
    }

}
