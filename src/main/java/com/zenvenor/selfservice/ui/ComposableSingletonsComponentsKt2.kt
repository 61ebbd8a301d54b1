package com.zenvenor.selfservice.ui

import com.zenvenor.selfservice.R
import h0.j_2

internal object ComposableSingletonsComponentsKt2 : Function2<j_2?, Int, Unit> {
    override fun invoke(composer: j_2?, changed: Int) {
        if ((changed and 0xb) == 2 && composer!!.t()) {
            composer.D()
        } else {
            // Each entry's final mask defaults different arguments. Mask 56 keeps the second
            // entry's text, while masks 52 and 44 default it.
            ComponentsKt.SubMenuLink(R.drawable.ic_surf_board, R.string.subscription_data_new, null, true, false, null, ComposableSingletonsComponentsKt2_1, composer, 1575936, 52)
            ComponentsKt.SubMenuLink(R.drawable.ic_coin, R.string.subscription_topup_prepaid, "32 kr kvar", false, false, null, ComposableSingletonsComponentsKt2_2, composer, 1573248, 56)
            ComponentsKt.SubMenuLink(R.drawable.ic_settings, R.string.settings_settings, null, false, false, null, ComposableSingletonsComponentsKt2_3, composer, 1597440, 44)
        }
    }
}
