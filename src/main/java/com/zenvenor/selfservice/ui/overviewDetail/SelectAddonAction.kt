/*
 * Zero-argument tap action bound to one addon; running it passes that addon to the fragment's
 * toggleAddonStatus.
 */
package com.zenvenor.selfservice.ui.overviewDetail

import com.zenvenor.selfservice.utils.Addons
import kotlin.jvm.internal.Lambda

internal class SelectAddonAction(val fr: OverviewDetailComposeFragment,val addons:Addons) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fr.toggleAddonStatus(addons)
    }
}
