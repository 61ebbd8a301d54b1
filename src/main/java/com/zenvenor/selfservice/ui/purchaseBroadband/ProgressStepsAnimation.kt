/*
 * Animates the purchase progress bar to the fragment's current deliveryDayOffset over 1200 ms.
 * While it runs, step one is marked done at 400 ms and step two is highlighted at 1200 ms. These
 * lookups use no safe call, so the layout must hold all four views.
 */
package com.zenvenor.selfservice.ui.purchaseBroadband

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.invisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.ProgressStepsAnimation(view: View, fragment: BroadbandSubscriptionDetailsFragment) {
	// The animator runs by itself, and the delays below only line up the step changes with its
	// 1200 ms timeline.
	ObjectAnimator.ofInt(view.findViewById<ProgressBar>(R.id.progressBar_broadband), "progress", fragment.deliveryDayOffset).setDuration(1200).start()
	delay(400)
	view.findViewById<RelativeLayout>(R.id.progress_step_one).background =
			ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.ic_circle_check_green)
	view.findViewById<TextView>(R.id.progress_step_one_text).invisible()
	delay(800)
	view.findViewById<RelativeLayout>(R.id.progress_step_two).background =
			ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.ic_progress_step_green)
}
