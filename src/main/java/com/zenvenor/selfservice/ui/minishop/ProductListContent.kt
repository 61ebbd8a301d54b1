/*
 * Emits a column that holds an inner list of product cards, then a divider, then a padded row with
 * the "to pay" label and the total. The column, the list and the row are each built the same way.
 * A measure policy is read, along with three values from the container. The node is then created
 * from its factory or H() is called, the four values are written through an updater, and the
 * modifier's materializer runs. Each opening call is closed later in reverse order, so the list
 * and the row both sit inside the column.
 */
package com.zenvenor.selfservice.ui.minishop

import androidx.compose.ui.platform.c4_2
import androidx.compose.ui.platform.y0_2

import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.CustomDivider_iJQMabo
import com.zenvenor.selfservice.ui.FiveMedium_Dww2Nq4
import com.zenvenor.selfservice.utils.MiniShopProducts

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
import app.ui.layout2.r0_2
import app.ui.layout2.s0_2

// Lists the checkout products in a column, followed by a divider and the "to pay" row.
internal class ProductListContent(
    private val productList: List<MiniShopProducts>,
    private val checkout: MiniShopCheckout,
    private val onSelect: (MiniShopProducts) -> Unit,
) : (j_2, Int) -> Unit {

    override fun invoke(
        container: j_2,
        restartGroup: Int,
    ) {
        // When the bit test on restartGroup gives 2 and container.t() is true, only container.D()
        // runs and nothing below is emitted.
        if ((restartGroup and 0xb) == 2 && container.t()) {
            container.D()
        } else {
            // spacing_16 serves both as the inner list's inset and as the gap between cards.
            val spacing = d_2.a(R.dimen.spacing_16, container, 0)
            container.f(-483455358)
            val modifier = h_2.s_3
            val arrangement = c_2.a
            val verticalArrangement = arrangement.f()
            val alignment = b_2.a
            val columnPolicy = m_2.a(verticalArrangement, alignment.i(), container, 0)
            container.f(-1323940314)
            val density = container.c(y0_2.g()) as e_2
            val layoutDirection = container.c(y0_2.l()) as r_2
            val viewConfiguration = container.c(y0_2.p()) as c4_2
            val node = f_2.q
            val factory = node.a()
            val materializer = x_2.b(modifier)
            // i_2.c() is called only when container.w() is not an h0.f_2.
            if (container.w() !is h0.f_2) {
                i_2.c()
            }
            container.s()
            // The node comes from factory only when container.n() is true; otherwise container.H()
            // is called.
            if (container.n()) {
                container.z(factory)
            } else {
                container.H()
            }
            container.v()
            val updater = h2_2.a(container)
            // The policy and the three container values read above are written through the
            // updater, each paired with a reference taken from node.
            h2_2.c(updater, columnPolicy, node.d())
            h2_2.c(updater, density, node.b())
            h2_2.c(updater, layoutDirection, node.c())
            h2_2.c(updater, viewConfiguration, node.f())
            container.i()
            materializer.invoke(m1_2.a(m1_2.b(container)), container, 0)
            container.f(2058660585)
            container.f(-1163856341)
            val columnScope = p_2.a
            val listModifier = p.f_2.b(h0_2.i(modifier, spacing), null, null, 3, null)
            val listArrangement = arrangement.m(spacing)
            // The inner list repeats the column steps with its own modifier and a spaced
            // arrangement, and it reads the three container values again rather than reusing the
            // outer ones.
            container.f(-483455358)
            val listPolicy = m_2.a(listArrangement, alignment.i(), container, 0)
            container.f(-1323940314)
            val listDensity = container.c(y0_2.g()) as e_2
            val listLayoutDirection = container.c(y0_2.l()) as r_2
            val listViewConfiguration = container.c(y0_2.p()) as c4_2
            val listFactory = node.a()
            val listMaterializer = x_2.b(listModifier)
            if (container.w() !is h0.f_2) {
                i_2.c()
            }
            container.s()
            if (container.n()) {
                container.z(listFactory)
            } else {
                container.H()
            }
            container.v()
            val listUpdater = h2_2.a(container)
            h2_2.c(listUpdater, listPolicy, node.d())
            h2_2.c(listUpdater, listDensity, node.b())
            h2_2.c(listUpdater, listLayoutDirection, node.c())
            h2_2.c(listUpdater, listViewConfiguration, node.f())
            container.i()
            listMaterializer.invoke(m1_2.a(m1_2.b(container)), container, 0)
            container.f(2058660585)
            container.f(-1163856341)
            container.f(686812198)
            // Cards follow the order of productList, and each gets its own ProductClickAction, so
            // a tap passes that exact product to onSelect. With an empty list no cards appear, but
            // the divider and the total row are still emitted.
            for (product in productList) {
                MiniShopCheckout.invokeRenderProductCard(
                    checkout,
                    product,
                    false,
                    ProductClickAction(onSelect, product),
                    container,
                    4104,
                    2,
                )
            }
            // These six calls close the inner list's groups in the reverse of their opening order:
            // one M() for each f(...) call and N() for s().
            container.M()
            container.M()
            container.M()
            container.N()
            container.M()
            container.M()
            // The divider comes after the inner list has closed but stays inside the outer column.
            CustomDivider_iJQMabo(null, 0L, container, 0, 3)
            val rowBase = h_2.s_3
            // The row fills the width through s0_2.n and passes spacing_16 for both of h0_2.j's
            // values.
            val rowModifier = h0_2.j(
                s0_2.n(rowBase, 0.0f, 1, null),
                d_2.a(R.dimen.spacing_16, container, 0),
                d_2.a(R.dimen.spacing_16, container, 0),
            )
            val rowArrangement = c_2.a.d()
            container.f(693286680)
            val rowPolicy = o0_2.a(rowArrangement, b_2.a.j(), container, 6)
            container.f(-1323940314)
            val rowDensity = container.c(y0_2.g()) as e_2
            val rowLayoutDirection = container.c(y0_2.l()) as r_2
            val rowViewConfiguration = container.c(y0_2.p()) as c4_2
            val rowNode = f_2.q
            val rowFactory = rowNode.a()
            val rowMaterializer = x_2.b(rowModifier)
            if (container.w() !is h0.f_2) {
                i_2.c()
            }
            container.s()
            if (container.n()) {
                container.z(rowFactory)
            } else {
                container.H()
            }
            container.v()
            val rowUpdater = h2_2.a(container)
            h2_2.c(rowUpdater, rowPolicy, rowNode.d())
            h2_2.c(rowUpdater, rowDensity, rowNode.b())
            h2_2.c(rowUpdater, rowLayoutDirection, rowNode.c())
            h2_2.c(rowUpdater, rowViewConfiguration, rowNode.f())
            container.i()
            rowMaterializer.invoke(m1_2.a(m1_2.b(container)), container, 0)
            container.f(2058660585)
            container.f(-678309503)
            val rowScope = r0_2.a
            FiveMedium_Dww2Nq4(
                r1.f_2.b(R.string.minishop_to_pay, container, 0),
                h0_2.i(rowBase, h2.h_2.f(0)),
                0L,
                0,
                0,
                null,
                0,
                container,
                48,
                124,
            )
            // renderTotalPrice gets the same productList that was rendered as cards, so the total
            // and the cards come from one list.
            MiniShopCheckout.renderTotalPrice(checkout, productList, container, 72)
            // The first five calls close the row's groups and the last five close the outer
            // column's, again with one M() per f(...) and N() per s().
            container.M()
            container.M()
            container.N()
            container.M()
            container.M()
            container.M()
            container.M()
            container.N()
            container.M()
            container.M()
        }
    }
}
