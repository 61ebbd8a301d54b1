package uri.resolver

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.core.net.toUri
import request.ResolverContext

class ResourceIdMapper : UriMapper<Int, Uri?> {

    /** Convert an integer (android resource id) to a uri of form android.resource://packageName/id */
    fun resourceIdToUri(resId: Int, context: ResolverContext): Uri? {
        // An id unknown to the app's resources returns null rather than a Uri.
        if (!isResourceIdValid(resId, context.androidContext)) return null
        return "android.resource://${context.androidContext.packageName}/$resId".toUri()
    }

    /** Returns whether [resId] is a valid resource id */
    private fun isResourceIdValid(resId: Int, context: Context): Boolean {
        // getResourceEntryName throws NotFoundException for unknown ids, which is treated as
        // invalid.
        return try {
            context.resources.getResourceEntryName(resId) != null
        } catch (notFound: Resources.NotFoundException) {
            false
        }
    }

    override fun map(input: Int, context: ResolverContext): Uri? = resourceIdToUri(input, context)

}
