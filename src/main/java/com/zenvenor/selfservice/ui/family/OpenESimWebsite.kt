/*
 * Opens a fixed e-SIM web address through the fragment's context; requireContext throws if the
 * fragment is not attached.
 */
package com.zenvenor.selfservice.ui.family

import com.zenvenor.selfservice.utils.openWeb

class OpenESimWebsite(private val fragment: FamilyConnectionFragment) : () -> Unit {
    override fun invoke() {
        val context = fragment.requireContext()
        context.openWeb("https://www.operator.example/tjanster/e-sim")
    }
}
