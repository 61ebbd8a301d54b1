package app.image.painter

import a1.f_2
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import app.image.painter.DrawableUtils.getMainHandler
import app.image.painter.DrawableUtils.intrinsicSize
import b1.d_2
import h0.j1_2
import h0.v1_2
import app.geometry.r_2
import kotlin.math.roundToInt
import x0.l_2
import y0.f0_2
import y0.g0_2
import y0.h2_2

/**
 * Painter that draws a Drawable and redraws whenever the drawable invalidates itself.
 */
class DrawablePainter(val drawable: Drawable) : d_2(), j1_2 {

    /**
     * Counter bumped on every invalidation; m() reads it so each bump causes a new draw.
     */
    private val frameState = v1_2.e(0, null, 2, null)
    private val sizeState = v1_2.e(l_2.c(drawable.intrinsicSize), null, 2, null)

    private var frame: Int
        get() = (frameState.value as Number).toInt()
        set(value) {
            frameState.value = value
        }

    private var size: Long
        get() = (sizeState.value as l_2).m()
        set(value) {
            sizeState.value = l_2.c(value)
        }

    private val callback by lazy {
        object : Drawable.Callback {

            override fun invalidateDrawable(d: Drawable) {
                // The intrinsic size is re-read on every invalidation because an animated drawable
                // may change it between frames.
                frame++
                size = drawable.intrinsicSize
            }

            override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
                // Drawable schedule times use the uptime clock, the same base that postAtTime
                // expects.
                getMainHandler.postAtTime(what, time)
            }

            override fun unscheduleDrawable(d: Drawable, what: Runnable) {
                getMainHandler.removeCallbacks(what)
            }
        }
    }

    init {
        // Only update the bounds if the intrinsic size is valid.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    // Applies the alpha, scaled to 0..255, to the drawable.
    override fun a(alpha: Float): Boolean {
        // Example: alpha 0.5 gives 127.5, which rounds to 128; coerceIn keeps values outside 0..1
        // within 0..255.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    // Applies the color filter to the drawable, or clears it when null.
    override fun c(colorFilter: h2_2?): Boolean {
        drawable.colorFilter = colorFilter?.let { g0_2.b(it) }
        return true
    }

    // Passes the layout direction on to the drawable where the platform supports it.
    override fun f(layoutDirection: r_2): Boolean {
        // setLayoutDirection exists only from API 23; older versions report false because nothing
        // was applied.
        if (Build.VERSION.SDK_INT >= 23) {
            return drawable.setLayoutDirection(
                when (layoutDirection) {
                    r_2.Ltr -> View.LAYOUT_DIRECTION_LTR
                    r_2.Rtl -> View.LAYOUT_DIRECTION_RTL
                }
            )
        }
        return false
    }

    // Intrinsic size of the drawable.
    override fun k(): Long = size

    // Draws the drawable scaled to the size of the draw scope.
    override fun m(drawScope: f_2) {
        val canvas = drawScope.e0().g()
        frame // Read frame to trigger recompose.
        // Bounds are reset on every draw so the drawable always fills the current draw scope,
        // rounded to whole pixels.
        drawable.setBounds(0, 0, l_2.i(drawScope.d()).roundToInt(), l_2.g(drawScope.d()).roundToInt())
        try {
            // Paired with the call in finally, so it still runs if draw throws.
            canvas.k()
            drawable.draw(f0_2.c(canvas))
        } finally {
            canvas.r()
        }
    }

    // Attaches the callback, makes the drawable visible and starts its animation.
    override fun e() {
        drawable.callback = callback
        // restart = true makes an animated drawable start again from its first frame whenever it
        // is shown.
        drawable.setVisible(/* visible = */ true, /* restart = */ true)
        (drawable as? Animatable)?.start()
    }

    /**
     * Shares the teardown in d(), so both paths stop the animation and detach the callback.
     */
    override fun b() {
        d()
    }

    // Stops the animation, hides the drawable and detaches the callback.
    override fun d() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(/* visible = */ false, /* restart = */ false)
        // Clearing the callback stops further invalidations from reaching this painter.
        drawable.callback = null
    }
}
