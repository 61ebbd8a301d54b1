package hd

import android.content.Context
import android.widget.ImageView
import com.squareup.picasso.Picasso

/**
 * Loads with Picasso; the transformation scales the image to fill the view.
 */
class ImageLoaderImpl(private val context: Context) : ImageLoader {
    override fun load(view: ImageView, url: String?, placeholder: Int?, applyTransformation: Boolean) {
        val request = Picasso.with(context).load(url)
        placeholder?.let { request.placeholder(it) }
        if (applyTransformation) request.fit().centerCrop()
        request.into(view)
    }
}
