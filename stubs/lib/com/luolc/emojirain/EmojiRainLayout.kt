// Stands in for com.luolc.emojirain.EmojiRainLayout (the EmojiRain library, which no registry here
// serves): a plain layout that takes the rain's settings and draws no drops. Only the members the
// app calls.
package com.luolc.emojirain

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class EmojiRainLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun addEmoji(resId: Int) {}

    fun setPer(per: Int) {}

    fun setDuration(duration: Int) {}

    fun setDropDuration(dropDuration: Int) {}

    fun setDropFrequency(dropFrequency: Int) {}

    fun startDropping() {}
}
