/*
 * Shows the purchase loading view at once, with no delay, and does nothing if the layout lacks
 * that view.
 */
package com.zenvenor.selfservice.ui.purchaseBroadband

import android.view.View
import android.widget.RelativeLayout
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.show
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.ShowLoadingCoroutine(view: View) {
	view.findViewById<RelativeLayout>(R.id.purchase_broadband_loading_view)?.show()
}
