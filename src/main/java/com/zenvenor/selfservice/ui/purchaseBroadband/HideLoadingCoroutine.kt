/*
 * Waits half a second, then hides the purchase loading view if the layout has it. Cancelling the
 * calling coroutine during the delay leaves the view shown.
 */
package com.zenvenor.selfservice.ui.purchaseBroadband

import android.view.View
import android.widget.RelativeLayout
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.hide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.HideLoadingCoroutine(view: View) {
	delay(500)
	view.findViewById<RelativeLayout>(R.id.purchase_broadband_loading_view)?.hide()
}
