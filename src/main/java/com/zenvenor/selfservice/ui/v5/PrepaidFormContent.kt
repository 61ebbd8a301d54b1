/*
 * Composes the prepaid card form inside a column: an optional MessageDialog, a phone number input,
 * an ICC code input, a submit button and an info block with fixed Swedish text. The field texts
 * live in numberState and nameState, read through the fragment's getPhoneNumberValue and
 * getIccCodeValue. Each field's change callback (PrepaidPhoneChange, PrepaidIccChange) is built
 * only when its state object is new or nothing is yet stored, and is reused otherwise. Both
 * validity checks, together with data's LOADING status, decide whether the button is enabled. The
 * button receives PrepaidSubmitClick built from the fragment, the phone number rewritten with a 46
 * prefix, and nameState.
 */
package com.zenvenor.selfservice.ui.v5

import a2.b0_2
import a2.t_2
import androidx.compose.ui.platform.c4_2
import androidx.compose.ui.platform.y0_2
import b0.v_2
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.ButtonType
import com.zenvenor.selfservice.ui.ComponentsKt
import com.zenvenor.selfservice.utils.HelperKt
import h0.h2_2
import h0.i_2
import h0.j_2
import h0.m1_2
import h0.t0_2
import app.geometry.e_2
import app.geometry.r_2
import kotlin.jvm.internal.Ref
import m1.x_2
import app.theme.g_2
import p.f_2
import r1.d_2
import app.ui.layout.b_2
import app.ui.layout.h_2
import app.ui.layout2.c_2
import app.ui.layout2.h0_2
import app.ui.layout2.m_2
import app.ui.layout2.p_2
import app.ui.layout2.s0_2
import app.ui.layout2.v0_2

/**
 * Used as the OuterCard content of PrepaidCardItem. title is that item's resolved header text and
 * becomes the button label here.
 */
internal class PrepaidFormContent(
    private val fragment: AddNewPrepaidCardFragment,
    private val number: Ref.ObjectRef<String>,
    private val name: Ref.ObjectRef<String>,
    private val numberState: t0_2<b0_2>,
    private val nameState: t0_2<b0_2>,
    private val data: ApiResponseData?,
    private val title: String,
    private val checkedState: t0_2<Boolean>
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        val start = changed
        // When changed masked with 0xB equals 2 and t() returns true, D() is called and none of
        // the form is composed, including the dialog check.
        if ((start and 0xB) == 2 && composer.t()) {
            composer.D()
            return
        }
        val fillMaxWidth = h_2.s_3
        val padding = h0_2
            .i(fillMaxWidth, d_2.a(R.dimen.spacing_24, composer, 0))
        // Despite their names, fillMaxWidth is the bare base modifier h_2.s_3 and borderStroke is
        // the column's modifier, built by passing the spacing_24 result through f_2.b.
        val borderStroke = f_2
            .b(padding, null, null, 3, null)
        composer.f(-483455358)
        val columnMeasure = c_2
            .a
            .f()
        val centerVertically = b_2.a
            .i()
        val outerMeasurePolicy = m_2
            .a(columnMeasure, centerVertically, composer, 0)
        composer.f(-1323940314)
        val currentDensity = composer.c(y0_2.g()) as e_2
        val currentLayoutDirection = composer.c(y0_2.l()) as r_2
        val viewConfig = composer.c(y0_2.p()) as c4_2
        val LayoutNode = o1.f_2.q
        val constructor = LayoutNode.a()
        val layoutContent = x_2
            .b(borderStroke)
        if (composer.w() !is h0.f_2) {
            i_2
                .c()
        }
        composer.s()
        if (composer.n()) {
            composer.z(constructor)
        } else {
            composer.H()
        }
        composer.v()
        val composer2 = h2_2
            .a(composer)
        h2_2
            .c(composer2, outerMeasurePolicy, LayoutNode.d())
        h2_2
            .c(composer2, currentDensity, LayoutNode.b())
        h2_2
            .c(composer2, currentLayoutDirection, LayoutNode.c())
        h2_2
            .c(composer2, viewConfig, LayoutNode.f())
        composer.i()
        layoutContent
            .invoke(m1_2.a(m1_2.b(composer)), composer, 0)
        composer.f(2058660585)
        composer.f(-1163856341)
        val columnScope = p_2.a
        composer.f(-1335047329)
        // The dialog is composed only while isMessageShown(checkedState) is true. It receives the
        // element values the number and name holders have at this composition.
        if (AddNewPrepaidCardFragment.isMessageShown(checkedState)) {
            fragment.MessageDialog(number.element, name.element, composer, 512)
        }
        composer.M()
        v0_2
            .a(s0_2
                .o(h_2.s_3, d_2
                    .a(R.dimen.spacing_24, composer, 0)), composer, 0)
        // The validity result from the text returned by h() is used twice: it marks this field
        // and, together with the ICC check, gates the button.
        val isValidPhoneNumber = HelperKt
            .isValidPhoneNumber(AddNewPrepaidCardFragment.getPhoneNumberValue(numberState).h())
        val phoneNumberValue = AddNewPrepaidCardFragment.getPhoneNumberValue(numberState)
        val colorPrimaryGray = g_2.a
            .v()
        val subtitle_phone = r1.f_2
            .b(R.string.minishop_phone_number_error_message, composer, 0)
        val none = a2.t_2
            .a
            .d()
        val done = a2.m_2
            .b
            .b()
        val phoneFieldOptions = v_2(0, false, none, done, 3, null)
        val string = r1.f_2
            .b(R.string.phone_number, composer, 0)
        composer.f(1157296644)
        val changedPhone = composer.P(numberState)
        var showError = composer.g()
        if (changedPhone || showError == j_2.a.a()) {
            showError = PrepaidPhoneChange(numberState)
            composer.I(showError)
        }
        composer.M()
        ComponentsKt.Input_9EmdrwA(
            phoneNumberValue,
            null,
            false,
            isValidPhoneNumber,
            null,
            string,
            subtitle_phone,
            "070XXXXXXX",
            phoneFieldOptions,
            colorPrimaryGray,
            null,
            null,
            showError as Function1<String, Unit>,
            composer,
            817889280,
            0,
            3094
        )
        val isValidICCNumber = HelperKt
            .isValidICCNumber(AddNewPrepaidCardFragment.getIccCodeValue(nameState).h())
        val nameValue = AddNewPrepaidCardFragment.getIccCodeValue(nameState)
        val colorPrimaryGray2 = g_2
            .a
            .v()
        val modifier3 = h0_2
            .m(h_2.s_3, 0.0f, d_2
                .a(R.dimen.spacing_24, composer, 0), 0.0f, 0.0f, 13, null)
        val showError2 = HelperKt
            .isValidICCNumber(AddNewPrepaidCardFragment.getIccCodeValue(nameState).h())
        val subtitle_icc = r1.f_2
            .b(R.string.minishop_phone_number_error_message, composer, 0)
        val text = a2.t_2
            .a
            .d()
        val done2 = a2.m_2
            .b
            .b()
        val nameFieldOptions = v_2(0, false, text, done2, 3, null)
        val string2 = r1.f_2
            .b(R.string.icc_code, composer, 0)
        composer.f(1157296644)
        val changedName = composer.P(nameState)
        // This follows the same rule as the phone callback, keyed on nameState. isRequired is the
        // PrepaidIccChange callback, not a flag.
        var isRequired = composer.g()
        if (changedName || isRequired == j_2.a.a()) {
            isRequired = PrepaidIccChange(nameState)
            composer.I(isRequired)
        }
        composer.M()
        ComponentsKt.Input_9EmdrwA(
            nameValue,
            modifier3,
            false,
            showError2,
            null,
            string2,
            subtitle_icc,
            "123XXXXXXXXXXXXXXXXX",
            nameFieldOptions,
            colorPrimaryGray2,
            null,
            null,
            isRequired as Function1<String, Unit>,
            composer,
            817889280,
            0,
            3092
        )
        // Both checks must be true. With either field invalid, the button stays disabled whatever
        // data holds.
        val button = isValidPhoneNumber == true &&
            isValidICCNumber == true
        val isEnabled = button
        // For "0712345678" the result is "46712345678". An empty field gives just "46". The value
        // is built on every composition, even while the button is disabled.
        val nameValue2 = AddNewPrepaidCardFragment.getPhoneNumberValue(numberState)
            .h()
        // leading digit of the entered number is replaced by the country code 46
        val cleaned_phone = "46" + nameValue2.drop(1)
        val data2 = data
        // When data is null, the safe call yields null, which is not identical to LOADING.
        // isLoading is then false, and only validity decides.
        val isLoading = data2
            ?.getStatus() === DataStatus.LOADING
        // isLoading is passed twice: as the eighth argument, and negated inside the enabled flag.
        // So a LOADING status disables the button even with valid input.
        ComponentsKt.ButtonComponent(
            ButtonType.CTA,
            null,
            null,
            title,
            null,
            columnScope
                .b(s0_2
                    .n(h0_2
                        .m(fillMaxWidth, 0.0f, d_2.a(R.dimen.spacing_36, composer, 0), 0.0f, 0.0f, 13, null), 0.0f, 1, null), b_2.a
                    .e()),
            null,
            isLoading,
            false,
            isEnabled && !isLoading,
            false,
            PrepaidSubmitClick(fragment, cleaned_phone, nameState),
            composer,
            6,
            0,
            1366
        )
        v0_2.a(s0_2.o(h_2.s_3, d_2.a(R.dimen.spacing_24,
            composer,
            0)), composer, 0)
        val modifier_info = h0_2
            .i(h_2.s_3, d_2.a
            (R.dimen.spacing0, composer, 0))
        // The heading and body are fixed strings, unlike the title, which can come from contentful
        // content.
        ComponentsKt.InfoContentWithIcon(
            modifier_info,
            "Hur gör jag?",
            R.drawable.ic_info_new,
            "Skriva in det numret som är kopplat till kontantkortet, samt den 20-siffriga ICC-koden som står på det fysiska kortet. ",
            composer,
            3120,
            0
        )
        // These closing calls mirror, in reverse order, the f, f, s, f, f calls opened before the
        // dialog check.
        composer.M()
        composer.M()
        composer.N()
        composer.M()
        composer.M()
    }
}
