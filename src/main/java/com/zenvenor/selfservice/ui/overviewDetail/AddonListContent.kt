/*
 * Builds a vertical column of addon cards. The column is padded and spaced, then each addon in the
 * list is passed to the fragment's renderAddonCard together with a tap action. A card is flagged
 * as busy only if it belongs to the fragment's selected addon while the response is loading. When
 * the composer call allows skipping, none of this layout work runs.
 */
package com.zenvenor.selfservice.ui.overviewDetail

import androidx.compose.ui.platform.c4_2
import androidx.compose.ui.platform.y0_2
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.utils.Addons
import h0.h2_2
import h0.i_2
import h0.j_2
import h0.m1_2
import app.geometry.e_2
import app.geometry.r_2
import kotlin.jvm.internal.Lambda
import m1.i0_2
import m1.x_2
import o1.f_2
import r1.d_2
import app.ui.layout.b_2
import app.ui.layout.h_2
import app.ui.layout2.c_2
import app.ui.layout2.h0_2
import app.ui.layout2.m_2
import app.ui.layout2.p_2

/**
 * Arity 2 matches Function2, which takes the composer and the changed-flags integer. When data is
 * null, no card is flagged as loading.
 */
internal class AddonListContent(
                            val data: ApiResponseData?,val list:List<Addons>,
                            val fr:OverviewDetailComposeFragment
                            ) : Lambda<Unit>(2), Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changedFlags: Int) {
        // The body runs unless the flags masked with 11 equal 2 and composer.t() returns true. For
        // example, flags 6 give 6 and 11 = 2, so the result depends on t(), while flags 0 give 0
        // and always run the body.
        if ((changedFlags and 11) != 2 || !composer.t()) {
            // The same spacing_16 dimension resource sets both this modifier and the gap between
            // cards below.
            val materializedModifier =
                h0_2.i(
                    h_2.s_3
                    , d_2.a(R.dimen.spacing_16, composer, 0)
                )

            val verticalArrangement: c_2.e_2 =
                c_2.a.m(d_2.a(R.dimen.spacing_16, composer, 0))
            composer.f(-483455358)
            val measurePolicy: i0_2 = m_2.a(verticalArrangement, b_2.a.i(), composer, 0)
            composer.f(-1323940314)
            val localDensity = composer.c(y0_2.g()) as e_2
            val localLayoutDirection = composer.c(y0_2.l()) as r_2
            val localViewConfiguration = composer.c(y0_2.p()) as c4_2
            val nodeFactory = f_2.q
            val constructor = nodeFactory.a()
            val materializerOf =
                x_2.b(materializedModifier)
            if (composer.w() !is h0.f_2) {
                i_2.c()
            }

            composer.s()
            if (composer.n()) {
                composer.z(constructor)
            } else {
                composer.H()
            }

            composer.v()
            val updater: j_2 = h2_2.a(composer)
            h2_2.c(updater, measurePolicy, nodeFactory.d())
            h2_2.c(updater, localDensity, nodeFactory.b())
            h2_2.c(
                updater,
                localLayoutDirection,
                nodeFactory.c()
            )
            h2_2.c(
                updater,
                localViewConfiguration,
                nodeFactory.f()
            )
            composer.i()
            materializerOf.invoke(m1_2.a(m1_2.b(composer)), composer, 0)
            composer.f(2058660585)
            composer.f(-1163856341)
            val columnScope = p_2.a

            // Null data, or any status other than LOADING, makes this false, so no card is
            // flagged.
            val layoutStatus = data?.status == DataStatus.LOADING
            list.forEach {
                // The second argument is true only for addons whose code equals
                // fr.selectedAddonCode during loading. SelectAddonAction binds this addon, so a
                // tap calls toggleAddonStatus on it.
                fr.renderAddonCard(
                    it,
                    layoutStatus && it.code == fr.selectedAddonCode,
                    SelectAddonAction(fr,it),composer, 4104, 0
                )

            }
            // These calls run once after the loop whatever the list length, so an empty list still
            // reaches them.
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
