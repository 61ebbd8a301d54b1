package com.zenvenor.selfservice.ui

import androidx.compose.ui.platform.c4_2
import androidx.compose.ui.platform.y0_2
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.FamilyCustomerInformation
import com.zenvenor.selfservice.utils.Formatting
import h0.h2_2
import h0.i_2
import h0.j_2
import h0.m1_2
import app.geometry.e_2
import app.geometry.r_2
import m1.x_2
import o1.f_2
import r1.d_2
import app.ui.layout.b_2
import app.ui.layout.h_2
import app.ui.layout2.c_2
import app.ui.layout2.h0_2
import app.ui.layout2.m_2
import app.ui.layout2.o0_2
import app.ui.layout2.p_2
import app.ui.layout2.s0_2

// Emits a column holding a row with the "Totalt" label next to a column with the price lines.
internal class OrderInfoSectionContent(private val familyInfo: FamilyCustomerInformation?) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        // 0xb is binary 1011, so this keeps bits 0, 1 and 3. For example, changed = 6 gives 2 and
        // may skip to D(), while changed = 3 gives 3 and always runs the body.
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.D()
        } else {
            composer.f(-483455358)
            val modifier = h_2.s_3
            val arrangement = c_2.a
            val columnArrangement = arrangement.f()
            val alignment = b_2.a
            val outerPolicy = m_2.a(columnArrangement, alignment.i(), composer, 0)
            composer.f(-1323940314)
            // Each nested block reads these three values again and writes them into its own node
            // through h2_2.c after v().
            val density = composer.c(y0_2.g()) as e_2
            val layoutDirection = composer.c(y0_2.l()) as r_2
            val viewConfiguration = composer.c(y0_2.p()) as c4_2
            val node = f_2.q
            val outerFactory = node.a()
            val outerContent = x_2.b(modifier)
            if (composer.w() !is h0.f_2) {
                i_2.c()
            }
            composer.s()
            if (composer.n()) {
                composer.z(outerFactory)
            } else {
                composer.H()
            }
            composer.v()
            val outerUpdater = h2_2.a(composer)
            h2_2.c(outerUpdater, outerPolicy, node.d())
            h2_2.c(outerUpdater, density, node.b())
            h2_2.c(outerUpdater, layoutDirection, node.c())
            h2_2.c(outerUpdater, viewConfiguration, node.f())
            composer.i()
            outerContent.invoke(m1_2.a(m1_2.b(composer)), composer, 0)
            composer.f(2058660585)
            composer.f(-1163856341)
            val columnScope = p_2.a
            // The row builds on the plain h_2.s_3 modifier that the columns use, adding
            // h2.h_2.f(79) and the spacing_24 dimension.
            val rowModifier = h0_2.k(
                s0_2.n(s0_2.o(modifier, h2.h_2.f(79)), 0.0f, 1, null),
                d_2.a(R.dimen.spacing_24, composer, 0), 0.0f, 2, null
            )
            val rowArrangement = arrangement.d()
            val rowAlignment = alignment.g()
            composer.f(693286680)
            val rowPolicy = o0_2.a(rowArrangement, rowAlignment, composer, 54)
            composer.f(-1323940314)
            val rowDensity = composer.c(y0_2.g()) as e_2
            val rowLayoutDirection = composer.c(y0_2.l()) as r_2
            val rowViewConfiguration = composer.c(y0_2.p()) as c4_2
            val rowFactory = node.a()
            val rowContent = x_2.b(rowModifier)
            if (composer.w() !is h0.f_2) {
                i_2.c()
            }
            composer.s()
            if (composer.n()) {
                composer.z(rowFactory)
            } else {
                composer.H()
            }
            composer.v()
            val rowUpdater = h2_2.a(composer)
            h2_2.c(rowUpdater, rowPolicy, node.d())
            h2_2.c(rowUpdater, rowDensity, node.b())
            h2_2.c(rowUpdater, rowLayoutDirection, node.c())
            h2_2.c(rowUpdater, rowViewConfiguration, node.f())
            composer.i()
            rowContent.invoke(m1_2.a(m1_2.b(composer)), composer, 0)
            composer.f(2058660585)
            composer.f(-678309503)
            FourMedium_cf5BqRc("Totalt", modifier, 0L, null, composer, 54, 12)
            composer.f(-483455358)
            val priceColumnPolicy = m_2.a(arrangement.f(), alignment.i(), composer, 0)
            composer.f(-1323940314)
            val priceDensity = composer.c(y0_2.g()) as e_2
            val priceLayoutDirection = composer.c(y0_2.l()) as r_2
            val priceViewConfiguration = composer.c(y0_2.p()) as c4_2
            val priceFactory = node.a()
            val priceContent = x_2.b(modifier)
            if (composer.w() !is h0.f_2) {
                i_2.c()
            }
            composer.s()
            if (composer.n()) {
                composer.z(priceFactory)
            } else {
                composer.H()
            }
            composer.v()
            val priceUpdater = h2_2.a(composer)
            h2_2.c(priceUpdater, priceColumnPolicy, node.d())
            h2_2.c(priceUpdater, priceDensity, node.b())
            h2_2.c(priceUpdater, priceLayoutDirection, node.c())
            h2_2.c(priceUpdater, priceViewConfiguration, node.f())
            composer.i()
            priceContent.invoke(m1_2.a(m1_2.b(composer)), composer, 0)
            composer.f(2058660585)
            composer.f(-1163856341)
            val formatting = Formatting()
            val pricePerMonth = R.string.retail_subscription_price_per_month
            // A null familyInfo, or a null total price, throws NullPointerException here during
            // composition.
            val totalPrice = familyInfo?.getTotalPrice()!!
            // totalPrice fills the retail_subscription_price_per_month resource first. toString()
            // then turns what formatDataWithHtmlTag returns into the String this call takes.
            FiveXtrabold_cf5BqRc(
                formatting.formatDataWithHtmlTag(
                    r1.f_2.c(pricePerMonth, arrayOf<Any?>(totalPrice), composer, 64)
                ).toString(), columnScope.b(modifier, alignment.h()),
                0L, null, composer, 0, 12
            )
            FourMedium_cf5BqRc("Att betala nu: 0 kr", columnScope.b(modifier, alignment.i()), 0L, null, composer, 6, 12)
            // The closers must balance the openers above: twelve M() for the twelve f() calls and
            // three N() for the three s() calls. Keep the counts equal when adding or removing a
            // block.
            composer.M()
            composer.M()
            composer.N()
            composer.M()
            composer.M()
            composer.M()
            composer.M()
            composer.N()
            composer.M()
            composer.M()
            composer.M()
            composer.M()
            composer.N()
            composer.M()
            composer.M()
        }
    }
}
