package com.zenvenor.selfservice.ui.overviewDetail

import androidx.compose.ui.platform.c4_2
import androidx.compose.ui.platform.y0_2
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.ui.Head
import com.zenvenor.selfservice.ui.SubMenu
import h0.h2_2
import h0.i_2
import h0.j_2
import h0.m1_2
import h0.t0_2
import app.geometry.e_2
import app.geometry.r_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import m1.i0_2
import m1.x_2
import o1.f_2
import app.ui.layout.b_2
import app.ui.layout.h_2
import app.ui.layout2.c_2
import app.ui.layout2.m_2
import app.ui.layout2.p_2

/**
 * Column holding a "Maxtak" header followed by a SubMenu whose content is CreditLimitContent.
 */
internal class CreditLimitSection(
                          val data: ApiResponseData?, val changed:Ref.BooleanRef,
                          val fr:OverviewDetailComposeFragment,val state:t0_2<Int>)
    : Lambda<Unit>(2), Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changedFlags: Int) {
        // Skipped via composer.D() when the masked flags equal 2 and composer.t() is true.
        if ((changedFlags and 11) != 2 || !composer.t()) {
            // The composer.f groups and the composer.s node are closed at the end by M, M, N, M,
            // M, in reverse order of opening.
            composer.f(-483455358)
            val modifier = h_2.s_3

            val measurePolicy: i0_2 = m_2.a(c_2.a.f(), b_2.a.i(), composer, 0)
            composer.f(-1323940314)

            val localDensity = composer.c(y0_2.g()) as e_2
            val localLayoutDirection = composer.c(y0_2.l()) as r_2
            val localViewConfiguration = composer.c(y0_2.p()) as c4_2
            val nodeFactory = f_2.q
            val constructor = nodeFactory.a()
            val materializerOf = x_2.b(modifier)
            if (composer.w() !is h0.f_2) {
                i_2.c()
            }

            composer.s()
            // When composer.n() is true, a new node is created from constructor; otherwise
            // composer.H() is called.
            if (composer.n()) {
                composer.z(constructor)
            } else {
                composer.H()
            }

            composer.v()
            val updater: j_2 = h2_2.a(composer)
            h2_2.c(updater, measurePolicy, nodeFactory.d())
            h2_2.c(updater, localDensity, nodeFactory.b())
            h2_2.c(updater, localLayoutDirection, nodeFactory.c())
            h2_2.c(updater, localViewConfiguration, nodeFactory.f())
            composer.i()
            materializerOf.invoke(m1_2.a(m1_2.b(composer)), composer, 0)
            composer.f(2058660585)
            composer.f(-1163856341)
            val columnScope = p_2.a
            Head(
                null,
                null,
                null,
                "Maxtak",
                null,
                null,
                null,
                0L,
                null,
                composer,
                3072,
                503
            )
            // The same changed ref and selection state are passed through, so a dropdown pick
            // persists across recompositions of this section.
            SubMenu(
                false,
                null,
                o0.c_2.b(composer, 1416164185, true, CreditLimitContent(data,changed,fr,state)),
                composer,
                384,
                3
            )
            composer.M()
            composer.M()
            composer.N()
            composer.M()
            composer.M()

        }else{
            composer.D()
        }
    }

    }
