/*
 * Builds the checkout summary inside a constraint layout: an image box, a column with the product
 * title and price, and an optional cancel button. Each of these is placed through scope.g with one
 * of the references from scope.i() and its own constraints lambda. The chosen variant is found by
 * comparing variant ids with MiniShopCheckout.invokeGetChosenVariantId, and it supplies the
 * picture, the colour name, the price and the begin_checkout log event. Constraint and click
 * lambdas are rebuilt only when their keys change or the slot holds the j_2.a.a() sentinel. Every
 * composer.f group must be closed in reverse order of opening.
 */
package com.zenvenor.selfservice.ui.minishop

import android.content.Context
import androidx.compose.ui.platform.c4_2
import androidx.compose.ui.platform.j0_2
import androidx.compose.ui.platform.y0_2
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.ComponentsKt
import com.zenvenor.selfservice.utils.Formatting
import com.zenvenor.selfservice.utils.MiniShopProductVarient
import com.zenvenor.selfservice.utils.MiniShopProducts
import h0.h2_2
import h0.j_2
import h0.m1_2
import app.geometry.e_2
import app.geometry.r_2
import j2.m_2
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import m1.x_2
import o1.f_2
import r.d0_2
import r.i_2
import r1.d_2
import app.ui.layout.b_2
import app.ui.layout.h_2
import app.ui.layout2.c_2
import app.ui.layout2.h0_2
import app.ui.layout2.p_2
import app.ui.layout2.s0_2

/**
 * Constraint layout content: product image, a column with name and price and, when
 * [showActions] is set, a cancel button. Calls [onReset] when the layout helpers change.
 */
internal class CheckoutContentLambda(
    private val scope: m_2,
    private val stableMask: Int,
    private val onReset: () -> Unit,
    private val showActions: Boolean,
    private val onCancel: () -> Unit,
    private val changedMask: Int,
    private val products: MiniShopProducts,
    private val checkout: MiniShopCheckout
) : Lambda<Unit>(2), Function2<j_2, Int, Unit> {

    override fun invoke(
        composer: j_2,
        changed: Int
    ) {
        // When changed masked with 0xB equals 2 and composer.t() is true, only composer.D() runs.
        // Nothing below is evaluated in that case, not even the onReset check.
        if ((changed and 0x0000000B) == 2 && composer.t()) {
            composer.D()
        } else {
            // The value is captured before any child is built, so the comparison at the end sees
            // any change made during this pass.
            val helpersHash = scope.d()
            scope.e()
            val scope = this.scope
            // Infix operators group left to right: ((stableMask shr 3) and 0x70) or 8.
            // CheckoutScreenLambda passes 0, which gives 8. Since 8 and 0xe is 8, composer.P is
            // not consulted, and since 8 and 0x5b is 8, not 18, that caller always reaches the
            // content branch.
            val scopeChanged = (stableMask shr 3) and 0x70 or 8
            val scopeFlags = if ((scopeChanged and 0xe) == 0) {
                scopeChanged or (if (composer.P(scope)) 4 else 2)
            } else {
                scopeChanged
            }
            if ((scopeFlags and 0x5b) == 18 && composer.t()) {
                composer.D()
            } else {
                // The three references are read once per pass, and the same objects later serve as
                // keys for the text constraints.
                val refs = scope.i()
                val imageRef = refs.a()
                val textRef = refs.b()
                val cancelRef = refs.c()
                val spacing = d_2.a(R.dimen.spacing_16, composer, 0)
                val modifier = h_2.s_3
                val spacingKey = h2.h_2.c(spacing)
                // ImageConstraintsLambda depends only on spacing. It is rebuilt when composer.P
                // reports a changed spacing key or the slot still holds the sentinel; otherwise
                // the instance read from composer.g() is reused.
                composer.f(1157296644)
                val spacingChanged = composer.P(spacingKey)
                var imageConstraints = composer.g()
                if (spacingChanged || imageConstraints === j_2.a.a()) {
                    imageConstraints = ImageConstraintsLambda(spacing)
                    composer.I(imageConstraints)
                }
                composer.M()
                val imageBoxModifier = s0_2.u(
                    i_2.d(
                        v0.d_2.a(
                            scope.g(modifier, imageRef, imageConstraints as ImageConstraintsLambda),
                            a0.h_2.c(h2.h_2.f(6f))
                        ),
                        mc.g_2.a.r(),
                        null, 2, null
                    ),
                    h2.h_2.f(36f)
                )
                // Product image box
                val alignment = b_2.a.d()
                composer.f(733328855)
                val boxPolicy = u.g_2.h(alignment, false, composer, 6)
                composer.f(-1323940314)
                val density = composer.c(y0_2.g()) as e_2
                val layoutDirection = composer.c(y0_2.l()) as r_2
                val viewConfiguration = composer.c(y0_2.p()) as c4_2
                val nodeFactory = f_2.q
                val constructor = nodeFactory.a()
                val boxContent = x_2.b(imageBoxModifier)
                if (composer.w() !is h0.f_2) {
                    h0.i_2.c()
                }
                composer.s()
                if (composer.n()) {
                    composer.z(constructor)
                } else {
                    composer.H()
                }
                // The policy, density, layout direction and view configuration read above go to
                // the updater with the node factory members d, b, c and f respectively. The column
                // below repeats this sequence step for step.
                composer.v()
                val boxUpdater = h2_2.a(composer)
                h2_2.c(boxUpdater, boxPolicy, nodeFactory.d())
                h2_2.c(boxUpdater, density, nodeFactory.b())
                h2_2.c(boxUpdater, layoutDirection, nodeFactory.c())
                h2_2.c(boxUpdater, viewConfiguration, nodeFactory.f())
                composer.i()
                boxContent.invoke(m1_2.a(m1_2.b(composer)), composer, 0)
                composer.f(2058660585)
                composer.f(-2137368960)
                val boxScope = u.i_2.a
                val productVariants = products.productVariants
                // Linear search for the first variant whose id, parsed as an integer, equals the
                // chosen id; break keeps the first match. A null list or no match leaves varient
                // null, so no picture is drawn and no event is logged. Ids must be numeric text,
                // because Integer.parseInt throws NumberFormatException otherwise.
                var varient: MiniShopProductVarient? = null
                if (productVariants != null) {
                    for (item in productVariants) {
                        val productVariantId = item.productVariantId
                        if ((if (productVariantId != null) Integer.parseInt(productVariantId) else null) ==
                            MiniShopCheckout.invokeGetChosenVariantId(checkout)
                        ) {
                            varient = item
                            break
                        }
                    }
                }
                // This is null when there is no match, when the variant has no images, or when its
                // first image has no URL. The box then stays empty, but its group below still
                // opens and closes.
                val pictureUrl = varient?.images?.firstOrNull()?.pictureUrl
                composer.f(652340467)
                if (pictureUrl != null) {
                    val imageModifier = s0_2.x(h_2.s_3, 0.0f, 0.0f, h2.h_2.f(16f), 0.0f, 11, null)
                    // Relative image paths are served from the shop host without the space prefix
                    if (pictureUrl.contains("gaubdlm5cst3/")) {
                        // Each branch opens a group with its own key and closes it before leaving.
                        composer.f(1403328865)
                        // replace removes every occurrence of the marker, not just the first. It
                        // runs after the host is prepended, so the whole joined text is stripped.
                        d0_2.a(
                            r4.f_2.a(
                                a5.h_2.a_2(composer.c(j0_2.g()) as Context)
                                    .b(("https://www.shop.example" + pictureUrl).replace("gaubdlm5cst3/", ""))
                                    .k(b5.i_2.d)
                                    .a(),
                                null, null, null, 0, composer, 8, 30
                            ),
                            null, imageModifier, null, m1.f_2.a.c(), 0.0f, null, composer, 25008, 104
                        )
                        composer.M()
                    } else {
                        // Any other URL is loaded exactly as given.
                        composer.f(1403329525)
                        d0_2.a(
                            r4.f_2.a(
                                a5.h_2.a_2(composer.c(j0_2.g()) as Context)
                                    .b(pictureUrl)
                                    .k(b5.i_2.d)
                                    .a(),
                                null, null, null, 0, composer, 8, 30
                            ),
                            null, imageModifier, null, m1.f_2.a.c(), 0.0f, null, composer, 25008, 104
                        )
                        composer.M()
                    }
                }
                composer.M()
                // Logged once per matched priced variant while it stays in the composition, with
                // quantity 1. The "" + concatenation turns a null name or id into the text "null".
                if (varient != null && varient.price != null) {
                    // composer.P on the variant id decides whether to log. After logging, Unit is
                    // stored, so a later pass with the same id finds a non-sentinel value and
                    // skips the call.
                    composer.f(1157296644)
                    val variantIdChanged = composer.P(varient.productVariantId)
                    val logged = composer.g()
                    if (variantIdChanged || logged === j_2.a.a()) {
                        // The event carries the full price, so 149.9 is logged as 149.9, while the
                        // price shown below is truncated.
                        checkout.appShopLogEvent(
                            "begin_checkout",
                            varient.price!!.toDouble(),
                            "" + products.productName,
                            "" + varient.productVariantId,
                            1L,
                            null,
                            null
                        )
                        composer.I(Unit)
                    }
                    composer.M()
                }
                // These five calls close the groups opened for the image box in reverse order,
                // with composer.N() between the two inner and the two outer closes. A group added
                // to the box needs its close added here.
                composer.M()
                composer.M()
                composer.N()
                composer.M()
                composer.M()
                // Product name + price
                val textModifierBase = h_2.s_3
                // Four keys decide when TextConstraintsLambda is rebuilt: showActions, both
                // neighbouring references and the spacing. Plain or calls composer.P on every key
                // on each pass, instead of stopping at the first change as || would.
                val keys = arrayOfNulls<Any>(4)
                keys[0] = showActions
                keys[1] = cancelRef
                keys[2] = imageRef
                keys[3] = h2.h_2.c(spacing)
                composer.f(-568225417)
                var keysChanged = false
                for (index in 0 until 4) {
                    keysChanged = keysChanged or composer.P(keys[index])
                }
                var textConstraints = composer.g()
                if (keysChanged || textConstraints === j_2.a.a()) {
                    textConstraints = TextConstraintsLambda(showActions, cancelRef, imageRef, spacing)
                    composer.I(textConstraints)
                }
                composer.M()
                val textModifier = scope.g(textModifierBase, textRef, textConstraints as TextConstraintsLambda)
                composer.f(-483455358)
                val columnPolicy = u.m_2.a(c_2.a.f(), b_2.a.i(), composer, 0)
                composer.f(-1323940314)
                val columnDensity = composer.c(y0_2.g()) as e_2
                val columnLayoutDirection = composer.c(y0_2.l()) as r_2
                val columnViewConfiguration = composer.c(y0_2.p()) as c4_2
                val columnNodeFactory = f_2.q
                val columnConstructor = columnNodeFactory.a()
                val columnContent = x_2.b(textModifier)
                if (composer.w() !is h0.f_2) {
                    h0.i_2.c()
                }
                composer.s()
                if (composer.n()) {
                    composer.z(columnConstructor)
                } else {
                    composer.H()
                }
                composer.v()
                val columnUpdater = h2_2.a(composer)
                h2_2.c(columnUpdater, columnPolicy, columnNodeFactory.d())
                h2_2.c(columnUpdater, columnDensity, columnNodeFactory.b())
                h2_2.c(columnUpdater, columnLayoutDirection, columnNodeFactory.c())
                h2_2.c(columnUpdater, columnViewConfiguration, columnNodeFactory.f())
                composer.i()
                columnContent.invoke(m1_2.a(m1_2.b(composer)), composer, 0)
                composer.f(2058660585)
                composer.f(-1163856341)
                val columnScope = p_2.a
                // Same search rule as for the picture, repeated here to get the colour name.
                var productVariant: MiniShopProductVarient? = null
                val productVariants1 = products.productVariants
                if (productVariants1 != null) {
                    for (item in productVariants1) {
                        val productVariantId = item.productVariantId
                        if ((if (productVariantId != null) Integer.parseInt(productVariantId) else null) ==
                            MiniShopCheckout.invokeGetChosenVariantId(checkout)
                        ) {
                            productVariant = item
                            break
                        }
                    }
                }
                // String concatenation turns a null manufacturer or product name into "null".
                // Without a variant the title ends in a space: manufacturer A and product B give
                // "A B ".
                ComponentsKt.FourLight_PNXd_yg(
                    products.manufacturerName + " " + products.productName + " " + (productVariant?.colorName
                        ?: ""),
                    null, 0L, 0, 0, 1, composer, 196608, 30
                )
                // This lookup compares the raw id text with the chosen id's toString. An id such
                // as "07" matches 7 in the searches above but not here, and priceX then becomes
                // null.
                val productVariant1 =
                    products.productVariants
                        ?.firstOrNull { it.productVariantId == MiniShopCheckout.invokeGetChosenVariantId(checkout).toString() }

                val priceX = productVariant1?.price?.toDouble()?.toLong()
                ComponentsKt.FourMedium_cf5BqRc(
                    Formatting().formatNumber(
                        priceX.toString()
                    ) + " kr",
                    h0_2.i(h_2.s_3, h2.h_2.f(0f)),
                    0L,
                    null,
                    composer,
                    48,
                    12
                )
                // Closes the column's groups in the same reverse order as the image box.
                composer.M()
                composer.M()
                composer.N()
                composer.M()
                composer.M()
                // Cancel button, only when actions are shown
                if (showActions) {
                    // CancelConstraintsLambda depends only on textRef and is rebuilt when textRef
                    // changes or the slot holds the sentinel.
                    composer.f(1157296644)
                    val textRefChanged = composer.P(textRef)
                    var cancelConstraints = composer.g()
                    if (textRefChanged || cancelConstraints === j_2.a.a()) {
                        cancelConstraints = CancelConstraintsLambda(textRef)
                        composer.I(cancelConstraints)
                    }
                    composer.M()
                    val cancelModifier = scope.g(h_2.s_3, cancelRef, cancelConstraints as CancelConstraintsLambda)
                    // The click wrapper is keyed on onCancel, so a new callback from the caller
                    // gets a new CancelClickLambda.
                    composer.f(1157296644)
                    val onCancelChanged = composer.P(onCancel)
                    var onClick = composer.g()
                    if (onCancelChanged || onClick === j_2.a.a()) {
                        onClick = CancelClickLambda(onCancel)
                        composer.I(onClick)
                    }
                    composer.M()
                    ComponentsKt.CancelButton_PZ_HvWI(
                        cancelModifier, 0.0f, 0L, onClick as CancelClickLambda, composer, 0, 6
                    )
                }
            }
            // This check sits outside the inner skip branch, so it runs even when the children
            // were not rebuilt.
            if (scope.d() != helpersHash) {
                onReset()
            }
        }
    }
}
