package hd

import android.widget.ImageView

/**
 * Loads an image from an address into a view, showing the placeholder until it arrives.
 */
interface ImageLoader {
    fun load(view: ImageView, url: String?, placeholder: Int?, applyTransformation: Boolean)
}
