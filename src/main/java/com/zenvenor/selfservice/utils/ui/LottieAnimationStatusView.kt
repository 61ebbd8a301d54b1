package com.zenvenor.selfservice.utils.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * A Lottie view that plays one part of its animation per status, each part given by a start and an
 * end marker: loading loops, success and failure play once and then tell the listener.
 */
class LottieAnimationStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LottieAnimationView(context, attrs) {

    enum class Status2 { LOADING, SUCCESS, FAILED }

    interface AnimationEndListener {
        fun onAnimationEnd(status: Status2) {}
    }

    private var current: Status2? = null
    private val pairs = HashMap<Status2, Pair<String, String>>()
    private var animationEndListener: AnimationEndListener? = null

    init {
        addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                current?.let { animationEndListener?.onAnimationEnd(it) }
            }
        })
    }

    fun setStartPair(pair: Pair<String, String>) = pairs.put(Status2.LOADING, pair)

    fun setSuccessPair(pair: Pair<String, String>) = pairs.put(Status2.SUCCESS, pair)

    fun setFailedPair(pair: Pair<String, String>) = pairs.put(Status2.FAILED, pair)

    fun setAnimationEndListener(listener: AnimationEndListener) {
        animationEndListener = listener
    }

    fun setStatus(status: Status2) {
        current = status
        pairs[status]?.let { setMinAndMaxFrame(it.first, it.second, true) }
        repeatCount = if (status == Status2.LOADING) LottieDrawable.INFINITE else 0
        playAnimation()
    }
}
