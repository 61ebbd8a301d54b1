/*
 * Draws a full-width box with a tinted slant_product image behind a column that holds the page
 * title, an outer card wrapping PrepaidFormContent, and an inner card. invoke only forwards to
 * itemContent. The fragment is read here only to look up the title content. The two Ref holders,
 * the two field states, data and checkedState pass unchanged into PrepaidFormContent, so that form
 * works on the very holders given to this class. The title text chosen here is also given to the
 * form as its button label.
 */
package com.zenvenor.selfservice.ui.v5

import a2.b0_2
import androidx.compose.ui.platform.c4_2
import androidx.compose.ui.platform.y0_2
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.ui.ComponentsKt
import com.zenvenor.selfservice.utils.HelperKt
import h0.h2_2
import h0.j_2
import h0.m1_2
import h0.t0_2
import app.geometry.e_2
import app.geometry.r_2
import kotlin.jvm.internal.Ref
import m1.x_2
import o1.f_2
import r.d0_2
import r.i_2
import r1.d_2
import app.ui.layout.b_2
import app.ui.layout2.g_2
import app.ui.layout2.h0_2
import app.ui.layout2.m_2
import app.ui.layout2.p_2
import app.ui.layout2.s0_2
import app.ui.layout2.v0_2
import v.h_2

/**
 * Each constructor value is kept in a private field only so it can be forwarded. number and name
 * are Ref.ObjectRef holders, and the form reads their element when it composes rather than a copy
 * taken here.
 */
internal class PrepaidCardItem(
    private val fragment: AddNewPrepaidCardFragment,
    private val number: Ref.ObjectRef<String>,
    private val name: Ref.ObjectRef<String>,
    private val numberState: t0_2<b0_2>,
    private val nameState: t0_2<b0_2>,
    private val data: ApiResponseData<*>?,
    private val checkedState: t0_2<Boolean>
) : Function3<h_2, j_2, Int, Unit> {
    fun itemContent(it: h_2, `$composer`: j_2, `$changed`: Int) {
        var `$dirty` = `$changed`
        // When the change flags masked with 81 equal 16 and t() returns true, D() is called and
        // nothing below runs, including the form content.
        if ((`$dirty` and 81) == 16 && `$composer`.t()) {
            `$composer`.D()
            return
        }

        // background box
        val modifier = t0.h_2.s_3
        // fillMaxWidth, modifier2, modifier5 and the later modifiers each start again from the
        // base modifier. So the background and sizes given to one child are not carried into
        // another.
        val fillMaxWidth = s0_2.l(modifier, 0f, 1, null)
        val color = mc.c_2.a.a(`$composer`, 6).o()
        val background = i_2.d(fillMaxWidth, color, null, 2, null)
        `$composer`.f(733328855)
        val align = b_2.a
        val center = align.m()
        val maxWidth = false
        val bindStates = `$composer`
        // The measure policy, density, layout direction and view configuration gathered here are
        // written onto the node through h2_2.c, using the LayoutNode accessors. This happens
        // before layoutContent composes the modified children, and the same sequence repeats for
        // the column below.
        val rememberedMeasurePolicy = g_2.h(center, maxWidth, bindStates, 0)
        bindStates.f(-1323940314)
        val currentDensity = bindStates.c(y0_2.g()) as e_2
        val currentLayoutDirection = bindStates.c(y0_2.l()) as r_2
        val viewConfig = bindStates.c(y0_2.p()) as c4_2
        val LayoutNode = f_2.q
        val constructor = LayoutNode.a()
        val layoutContent = x_2.b(background)
        if (bindStates.w() !is h0.f_2) {
            h0.i_2.c()
        }
        bindStates.s()
        // n() chooses between z(constructor) and H(); the property writes after v() run on either
        // branch.
        if (bindStates.n()) {
            bindStates.z(constructor)
        } else {
            bindStates.H()
        }
        bindStates.v()
        val composer2 = h2_2.a(bindStates)
        val self = LayoutNode.d()
        h2_2.c(composer2, rememberedMeasurePolicy, self)
        h2_2.c(composer2, currentDensity, LayoutNode.b())
        h2_2.c(composer2, currentLayoutDirection, LayoutNode.c())
        h2_2.c(composer2, viewConfig, LayoutNode.f())
        bindStates.i()
        layoutContent.invoke(m1_2.a(m1_2.b(bindStates)), bindStates, 0)
        bindStates.f(2058660585)
        bindStates.f(-2137368960)
        val boxScope = u.i_2.a
        val painter = r1.c_2.d(R.drawable.slant_product, bindStates, 0)
        val tint = y0.h2_2.a_2.b(y0.h2_2.b, mc.c_2.a.a(bindStates, 6).c(), 0, 2, null)
        val contentScale = m1.f_2.a.b()
        val modifier2 = s0_2.l(modifier, 0f, 1, null)

        // The painter is drawn first inside the box across the width given by modifier2, using
        // contentScale and the theme-derived tint. The column that follows is the box's next
        // child.
        d0_2.a(painter, null, modifier2, null, contentScale, 0f, tint, bindStates, 25016, 40)

        // column with title and cards
        bindStates.f(-483455358)
        val arrangement = u.c_2.a
        val unbounded = arrangement.f()
        val modifier3 = align.i()
        val rememberedMeasurePolicy2 = m_2.a(unbounded, modifier3, bindStates, 0)
        bindStates.f(-1323940314)
        val currentDensity2 = bindStates.c(y0_2.g()) as e_2
        val currentLayoutDirection2 = bindStates.c(y0_2.l()) as r_2
        val viewConfig2 = bindStates.c(y0_2.p()) as c4_2
        val LayoutNode2 = f_2.q
        val constructor2 = LayoutNode2.a()
        val layoutContent2 = x_2.b(modifier)
        if (bindStates.w() !is h0.f_2) {
            h0.i_2.c()
        }
        bindStates.s()
        if (bindStates.n()) {
            bindStates.z(constructor2)
        } else {
            bindStates.H()
        }
        bindStates.v()
        val composer3 = h2_2.a(bindStates)
        val self2 = LayoutNode2.d()
        h2_2.c(composer3, rememberedMeasurePolicy2, self2)
        h2_2.c(composer3, currentDensity2, LayoutNode2.b())
        h2_2.c(composer3, currentLayoutDirection2, LayoutNode2.c())
        h2_2.c(composer3, viewConfig2, LayoutNode2.f())
        bindStates.i()

        layoutContent2.invoke(m1_2.a(m1_2.b(bindStates)), bindStates, 0)
        bindStates.f(2058660585)
        bindStates.f(-1163856341)
        val columnScope = p_2.a
        // Content is looked up under the key "AddNewPrepaidCard" from the fragment's contentful
        // data. If that lookup or its title() yields null, the add_prepaid_title resource is read
        // instead, between the f call and the M call. So titleText is never null.
        val contentfulAppContent = HelperKt.getContentfulAppContent(
            "AddNewPrepaidCard",
            AddNewPrepaidCardFragment.getContentfulContent(fragment)
        )
        val title = contentfulAppContent?.title()
        bindStates.f(-506635651)
        val titleText = title ?: r1.f_2.b(R.string.add_prepaid_title, bindStates, 0)
        bindStates.M()
        // The same titleText is handed to PrepaidFormContent below as its button label, so the
        // header and the button always show one string.
        ComponentsKt.BoxedText__j3ORkQ(
            h0_2.m(
                h0_2.k(
                    modifier,
                    d_2.a(R.dimen.spacing_16, bindStates, 0),
                    0.0f,
                    2,
                    null
                ),
                0.0f,
                d_2.a(R.dimen.spacing_16, bindStates, 0),
                0.0f,
                0.0f,
                13,
                null
            ),
            null,
            0.0f,
            titleText,
            null,
            0L,
            0L,
            bindStates,
            0,
            118
        )
        val modifier5 = s0_2.n(modifier, 0.0f, 1, null)
        val horizontalPadding = d_2.a(R.dimen.spacing_16, bindStates, 0)
        val topPadding = d_2.a(R.dimen.spacing_36, bindStates, 0)
        // The form lambda captures every constructor value plus titleText and becomes the content
        // argument of OuterCard.
        val content = o0.c_2.b(
            bindStates,
            1198269177,
            true,
            PrepaidFormContent(fragment, number, name, numberState, nameState, data, titleText, checkedState)
        )
        ComponentsKt.OuterCard_zTRkEkM(
            h0_2.m(h0_2.k(modifier5, horizontalPadding, 0.0f, 2, null), 0.0f, topPadding, 0.0f, 0.0f, 13, null),
            null,
            0L,
            0.0f,
            content,
            bindStates,
            24576,
            14
        )
        // Placed in the column between the outer card and the inner card, sized from spacing_16.
        v0_2.a(s0_2.o(modifier, d_2.a(R.dimen.spacing_16, bindStates, 0)), bindStates, 0)
        val color3 = mc.g_2.a.p()
        val content2 = ad.b_2.a_5.a()

        ComponentsKt.InnerCard_LyZNIlQ(
            h0_2.i(
                s0_2.n(modifier, 0.0f, 1, null),
                d_2.a(R.dimen.spacing_16, bindStates, 0)
            ),
            0.0f,
            null,
            color3,
            content2,
            bindStates,
            27648,
            6
        )
        // The eight M and two N calls mirror, in reverse order, the eight f and two s calls above
        // that have no closing call of their own. Adding or removing a group on one side without
        // the other breaks this pairing.
        bindStates.M()
        bindStates.M()
        bindStates.N()
        bindStates.M()
        bindStates.M()
        bindStates.M()
        bindStates.M()
        bindStates.N()
        bindStates.M()
        bindStates.M()
    }

    override fun invoke(item: h_2, composer: j_2, changed: Int) {
        itemContent(item, composer, changed)
    }
}
