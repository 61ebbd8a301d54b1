/*
 * Builds a composable content lambda that shows a padded column holding a hint line and an e-mail
 * input field. It reads the text of `binding` through `h()` and checks it with `isValidEmail`, so
 * the input's validity is recomputed on each run. Edits leave through a remembered
 * `EmailFieldChange` that forwards them to `onChange`. The composer calls follow a fixed sequence:
 * five `f` calls are matched by five `M` calls and one `N` at the end. Adding or removing a call
 * on one side without the other changes the sequence the composer receives.
 */
package com.zenvenor.selfservice.ui.family

import a2.b0_2
import androidx.compose.ui.platform.c4_2
import androidx.compose.ui.platform.y0_2
import b0.v_2
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.Input_9EmdrwA
import com.zenvenor.selfservice.ui.ThreeMedium_T042LqI
import com.zenvenor.selfservice.utils.isValidEmail
import h0.h2_2
import h0.i_2
import h0.j_2
import h0.m1_2
import app.geometry.e_2
import app.geometry.r_2
import m1.x_2
import app.theme.ColorPalette as AppColors
import o1.f_2
import r1.d_2
import app.ui.layout.b_2
import app.ui.layout.h_2
import app.ui.layout2.c_2
import app.ui.layout2.h0_2
import app.ui.layout2.m_2
import app.ui.layout2.p_2

/**
 * `binding` supplies both the shown text and the value being validated. `changed` contributes only
 * its low bits to the flags passed to the input.
 */
internal class EmailContent(
    private val binding: b0_2,
    private val onChange: (b0_2) -> Unit,
    private val changed: Int
) : Function2<j_2, Int, Unit> {

    override fun invoke(
        composer: j_2,
        flags: Int
    ) {
        // Nothing changed and the composer may skip this group
        if ((flags and 0xb) == 2 && composer.t()) {
            // Reached only when `flags` masked with 0xb equals 2 and `composer.t()` returns true.
            // For example, 6 and 0xb gives 2, so 6 can skip, while 3 gives 3 and always renders.
            composer.D()
        } else {
            val modifier = h_2.s_3
            // The same base `modifier` is reused below for the hint text, so changing it affects
            // both the column and the hint.
            val columnModifier = h0_2.i(modifier, d_2.a(R.dimen.spacing_16, composer, 0))
            // Column holding the hint text and the e-mail input
            composer.f(-483455358)
            val measurePolicy = m_2.a(c_2.a.f(), b_2.a.i(), composer, 0)
            composer.f(-1323940314)
            val density = composer.c(y0_2.g()) as e_2
            val layoutDirection = composer.c(y0_2.l()) as r_2
            val viewConfiguration = composer.c(y0_2.p()) as c4_2
            val node = f_2.q
            val constructor = node.a()
            val content = x_2.b(columnModifier)
            // `i_2.c()` runs only when `composer.w()` is not an `h0.f_2` instance, and always
            // before any node work.
            if (composer.w() !is h0.f_2) {
                i_2.c()
            }
            composer.s()
            // `composer.n()` decides between passing the constructor from `f_2.q` to `z` and
            // calling `H()`.
            if (composer.n()) {
                composer.z(constructor)
            } else {
                composer.H()
            }
            composer.v()
            // Each of the four `h2_2.c` calls pairs one value read from the composer above with a
            // matching accessor on `f_2.q`.
            val updater = h2_2.a(composer)
            h2_2.c(updater, measurePolicy, node.d())
            h2_2.c(updater, density, node.b())
            h2_2.c(updater, layoutDirection, node.c())
            h2_2.c(updater, viewConfiguration, node.f())
            composer.i()
            content.invoke(m1_2.a(m1_2.b(composer)), composer, 0)
            composer.f(2058660585)
            composer.f(-1163856341)
            val columnScope = p_2.a
            val bottomPadding = d_2.a(R.dimen.spacing_16, composer, 0)
            // The hint gets end padding `spacing_32` and bottom padding `spacing_16` through
            // `h0_2.m`. The other numeric arguments are passed as they stand.
            ThreeMedium_T042LqI(
                "Vi behöver din e-post för att skicka orderbekräftelse.",
                h0_2.m(modifier, 0.0f, 0.0f, d_2.a(R.dimen.spacing_32, composer, 0), bottomPadding, 3, null),
                0L,
                0,
                null,
                composer,
                6,
                28
            )
            val inputColor = AppColors.inputColor
            val emailValid =
                isValidEmail(
                    binding.h()
                )
            val label = r1.f_2.b(R.string.minishop_email, composer, 0)
            val errorMessage = r1.f_2.b(R.string.minishop_email_error_message, composer, 0)
            val keyboardOptions = v_2(0, false, 0, a2.m_2.b.d(), 7, null)
            // Remembered change handler, recreated when onChange changes
            composer.f(1157296644)
            // A new `EmailFieldChange` is built only when `composer.P` reports a different
            // `onChange` or the stored slot equals `j_2.a.a()`. Otherwise the stored instance is
            // reused.
            val onChangeChanged = composer.P(onChange)
            var onValueChange: Any? = composer.g()
            if (onChangeChanged || onValueChange == j_2.a.a()) {
                onValueChange = EmailFieldChange(
                    onChange
                )
                composer.I(onValueChange)
            }
            composer.M()
            // Keeps only the bits of `changed` under 0xe and ORs in 0x30000000. For example,
            // `changed` 0x16 becomes 0x6 or 0x30000000.
            Input_9EmdrwA(
                binding,
                null,
                false,
                emailValid,
                null,
                label,
                errorMessage,
                null,
                keyboardOptions,
                inputColor,
                null,
                null,
                onValueChange as (b0_2) -> Unit,
                composer,
                (changed and 0xe) or 0x30000000,
                0,
                3222
            )
            composer.M()
            composer.M()
            composer.N()
            composer.M()
            composer.M()
        }
    }

}
