/*
 * Waits one second, animates the broadband progress bar to the given value over 1.2 seconds, and
 * restyles the step indicators while the bar is still moving. A progress of 98 or less marks step
 * two green and step three as pending, shows both step labels and collapses the order button. A
 * higher progress marks both steps with green checks, hides their labels, expands the order button
 * and then scrolls the form to the bottom. It suspends, so it must run in a coroutine, and the
 * fragment must be attached because drawables are resolved through requireActivity().
 */
package com.zenvenor.selfservice.ui.purchaseBroadband

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.AnimationUtils
import com.zenvenor.selfservice.utils.invisible
import com.zenvenor.selfservice.utils.scrollToBottom
import com.zenvenor.selfservice.utils.show
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AnimateProgress(
    private val view: View,
    private val progress: Int,
    private val fragment: BroadbandSubscriptionDetailsFragment
) {

    suspend operator fun invoke(scoped: CoroutineScope) {
        delay(1000)
        val animator =
            ObjectAnimator.ofInt(
                view.findViewById<ProgressBar>(R.id.progressBar_broadband),
                "progress",
                progress
            )
        animator.duration = 1200
        animator.start()
        // The bar's animation is not awaited; the step changes below start 300 ms into the 1200 ms
        // animation.
        delay(300)
        // Picks the layout by the target value: 98 takes this branch, while 99 or 100 takes the
        // finished branch.
        if (progress <= 98) {
            view.findViewById<RelativeLayout>(R.id.progress_step_three)
                .background = ContextCompat.getDrawable(
                fragment.requireActivity(),
                R.drawable.ic_progress_step
            )
            view.findViewById<RelativeLayout>(R.id.progress_step_two)
                .background = ContextCompat.getDrawable(
                fragment.requireActivity(),
                R.drawable.ic_progress_step_green
            )
            view.findViewById<TextView>(R.id.progress_step_two_text)
                .show()
            view.findViewById<TextView>(R.id.progress_step_three_text)
                .show()
            AnimationUtils.collapse(view.findViewById<AppCompatButton>(R.id.button_order_broadband))
        } else {
            view.findViewById<RelativeLayout>(R.id.progress_step_three)
                .background = ContextCompat.getDrawable(
                fragment.requireActivity(),
                R.drawable.ic_circle_check_green
            )
            view.findViewById<TextView>(R.id.progress_step_three_text)
                .invisible()

            view.findViewById<RelativeLayout>(R.id.progress_step_two)
                .background = ContextCompat.getDrawable(
                fragment.requireActivity(),
                R.drawable.ic_circle_check_green
            )
            view.findViewById<TextView>(R.id.progress_step_two_text)
                .invisible()

            AnimationUtils.expand(view.findViewById<AppCompatButton>(R.id.button_order_broadband))
            // Waits so the scroll starts 400 ms after the button expansion begins.
            delay(400)
            // Unlike the other lookups here, a missing scroll view is tolerated through the safe
            // call and the scroll is skipped.
            view.findViewById<NestedScrollView>(R.id.broadband_nested_scroll)
                ?.scrollToBottom()


        }

    }


}
