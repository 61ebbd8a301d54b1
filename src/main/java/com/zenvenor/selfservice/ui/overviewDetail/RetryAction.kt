/*
 * Zero-argument action that calls the fragment's invokeSurfSimDialog each time it runs.
 */
package com.zenvenor.selfservice.ui.overviewDetail

import kotlin.jvm.internal.Lambda

internal class RetryAction(val fr: OverviewDetailComposeFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fr.invokeSurfSimDialog()
    }
}
