/*
 * Turns an android.resource URI into either raw resource bytes or a Drawable. fetch takes the
 * package name from the authority and the integer resource id from the last path segment, then
 * picks this app's Resources or another package's. It passes the resource entry's last path
 * segment, with MimeTypeMap, to i_2.j. Anything not reported as text/xml becomes a SourceResult.
 * XML entries become a DrawableResult, and those that i_2.u flags are replaced by a
 * BitmapDrawable.
 */
package app.image.resource

import a5.l_2
import android.content.ContentResolver
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.TypedValue
import android.webkit.MimeTypeMap
import e5.d_2
import e5.i_2
import e5.k_2
import p4.e_2
import s4.f_2
import s4.q_2
import s4.r_2
import ye.e0_2

internal class ResourceUriFetcher(
    private val uri: Uri,
    private val options: l_2,
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        // Check if the data source points to a drawable or a file.
        val authority = uri.authority
            ?.takeIf { it.isNotBlank() } ?: throwInvalidUri(uri)
        val id = uri.pathSegments.lastOrNull()?.toIntOrNull() ?: throwInvalidUri(uri)
        val context = options.g()
        // Any other authority is looked up through PackageManager, which throws if no package by
        // that name is installed.
        val resources = if (authority == context.packageName) {
            context.resources
        } else {
            context.packageManager.getResourcesForApplication(authority)
        }

        val path = TypedValue()
        resources.getValue(id, path, true)
        // Last path segment of the resource entry, including the leading '/'.
        val fileExtension = path.string.let { it.subSequence(it.lastIndexOf('/'), it.length) }.toString()
        // The resolved entry string, for example res/drawable/icon.xml, is cut from its last slash
        // on, giving /icon.xml.
        val mimeType = i_2.j(MimeTypeMap.getSingleton(), fileExtension)

        // A PNG or raw audio entry takes this branch and is streamed as-is rather than inflated.
        return if (mimeType != "text/xml") { // Raw resource
            val rawValue = TypedValue()
            val source = e0_2.d(e0_2.k(resources.openRawResource(id, rawValue)))
            // openRawResource fills rawValue, so its density is only set once the stream is
            // opened; authority, id and density together form the key.
            val density = rawValue.density
            val key = r_2(authority, id, density)
            SourceResult(source = q_2.b(source, context, key),
                mimeType = mimeType,
                dataSource = f_2.DISK)
        } else { // Drawable resource
            val drawable = if (authority == context.packageName) {
                d_2.a(context, id)
            } else {
                d_2.d(context, resources, id)
            }

            // Convert vector drawables to a bitmap.
            val isVectorDrawable = i_2.u(drawable)
            // Flagged drawables go through k_2.a.a with four values from options to get the Bitmap
            // wrapped here; others are returned as loaded.
            val bitmapDrawable = if (isVectorDrawable) {
                val bitmap = k_2.a.a(drawable,
                    options.f(),
                    options.n(),
                    options.m(),
                    options.c())
                BitmapDrawable(context.resources, bitmap)
            } else {
                drawable
            }

            DrawableResult(
                drawable = bitmapDrawable,
                isVectorDrawable = isVectorDrawable,
                dataSource = f_2.DISK,
            )
        }
    }

    /**
     * Returns Nothing, so it can stand on the right of ?:; error throws IllegalStateException with
     * the URI in its message.
     */
    private fun throwInvalidUri(uri: Uri): Nothing {
        error("Invalid android.resource URI: $uri")
    }

    class Factory : Fetcher.Factory<Uri> {

        /**
         * Returns null for any scheme but android.resource, such as content or file URIs.
         */
        override fun create(data: Uri, options: l_2, imageLoader: e_2): Fetcher? {
            return if (isApplicable(data)) {
                ResourceUriFetcher(data, options)
            } else {
                null
            }
        }

        private fun isApplicable(data: Uri): Boolean {
            return data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
        }
    }
}
