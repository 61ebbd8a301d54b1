package com.zenvenor.selfservice.utils.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * A Lottie animation that shows the state of an order: the segment between the start pair's
 * markers loops while it loads, then the success or failed pair's segment plays once and the end
 * listener is told.
 */
class LottieAnimationStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LottieAnimationView(context, attrs) {

    enum class Status { LOADING, SUCCESS, FAILED }

    /** The same states under the name the top-up and Swish sheets use. */
    enum class Status2 { LOADING, SUCCESS, FAILED }

    interface AnimationEndListener {
        fun onAnimationEnd() {}

        fun onAnimationCancel() {}
    }

    private var startPair: Pair<String, String>? = null
    private var successPair: Pair<String, String>? = null
    private var failedPair: Pair<String, String>? = null
    private var animationEndListener: AnimationEndListener? = null
    private var status: Status? = null

    init {
        addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (status != Status.LOADING) animationEndListener?.onAnimationEnd()
            }

            override fun onAnimationCancel(animation: Animator) {
                animationEndListener?.onAnimationCancel()
            }
        })
    }

    fun setStartPair(pair: Pair<String, String>) {
        startPair = pair
    }

    fun setSuccessPair(pair: Pair<String, String>) {
        successPair = pair
    }

    fun setFailedPair(pair: Pair<String, String>) {
        failedPair = pair
    }

    fun setAnimationEndListener(listener: AnimationEndListener) {
        animationEndListener = listener
    }

    fun setStatus(status: Status2) = setStatus(Status.valueOf(status.name))

    fun setStatus(status: Status) {
        this.status = status
        val pair = when (status) {
            Status.LOADING -> startPair
            Status.SUCCESS -> successPair
            Status.FAILED -> failedPair
        }
        pair?.let { setMinAndMaxFrame(it.first, it.second, false) }
        repeatCount = if (status == Status.LOADING) LottieDrawable.INFINITE else 0
        playAnimation()
    }
}
