package com.zenvenor.selfservice.utils.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.animation.ValueAnimator
import com.airbnb.lottie.LottieAnimationView

/**
 * A Lottie animation that shows a status: each status plays the part of the file between a pair of
 * its markers (loading repeats, success and failure play once), and the listener hears when a part
 * ends or is cancelled.
 */
class LottieAnimationStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LottieAnimationView(context, attrs) {

    enum class Status { LOADING, SUCCESS, FAILED }

    interface AnimationEndListener {
        fun onAnimationEnd() {}

        fun onAnimationCancel() {}
    }

    private var startPair = "loadingStart" to "loadingEnd"
    private var successPair = "loadingEnd" to "success"
    private var failedPair = "errorStart" to "errorEnd"
    private var endListener: AnimationEndListener? = null

    init {
        // A file that cannot be read leaves the view empty instead of failing the screen
        setFailureListener { }
        addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                endListener?.onAnimationEnd()
            }

            override fun onAnimationCancel(animation: Animator) {
                endListener?.onAnimationCancel()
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
        endListener = listener
    }

    fun setStatus(status: Status) {
        val (from, to) = when (status) {
            Status.LOADING -> startPair
            Status.SUCCESS -> successPair
            Status.FAILED -> failedPair
        }
        setMinAndMaxFrame(from, to, false)
        repeatCount = if (status == Status.LOADING) ValueAnimator.INFINITE else 0
        playAnimation()
    }
}
