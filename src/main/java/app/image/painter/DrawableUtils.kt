/*
 * Shares one lazily created Handler on the main Looper and turns a drawable's intrinsic width and
 * height into a Long via m_2.a, or returns l_2.b.a() when either is negative.
 */
package app.image.painter

import android.graphics.drawable.Drawable
import android.os.Handler
import kotlin.LazyThreadSafetyMode
import x0.l_2
import x0.m_2

object DrawableUtils {

    private val mainHandler by lazy(LazyThreadSafetyMode.NONE, MainHandlerInit)

    private fun computeIntrinsicSize(drawable: Drawable): Long = when {
        drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0 -> {
            m_2.a(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        }
        else -> l_2.b.a()
    }

    val Drawable.intrinsicSize: Long get() = computeIntrinsicSize(this)

    val getMainHandler: Handler
        get() = mainHandler
}
