package uri.resolver

import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toUri
import request.ResolverContext

class AndroidResourceUriMapper : UriMapper<Uri, Uri?> {

    /** Is android.resource://packageName/path/to/resource like */
    private fun isAndroidResourceUri(uri: Uri): Boolean = uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE

            // The authority holds the package name
            && !uri.authority.isNullOrBlank()

            // We only support 2 segments in the path
            && uri.pathSegments.size == 2

    /** Resolve android.resource:// uri paths */
    fun resolveAndroidResource(uri: Uri, resolverContext: ResolverContext): Uri? {
        if (!isAndroidResourceUri(uri)) return null
        // Resolve resource path to integer resource
        val authority = uri.authority ?: ""
        // The authority is non-blank here, as checked above. The call fails if no installed
        // package has that name; nothing here catches it.
        val resources = resolverContext.androidContext.packageManager.getResourcesForApplication(authority)
        val resourceType = uri.pathSegments[0]
        val resourceName = uri.pathSegments[1]
        val resourceId = resources.getIdentifier(resourceName, resourceType, authority)
        // getIdentifier yields 0 for an unknown type/name pair; that case throws instead of
        // returning null, which only marks a URI of the wrong shape.
        if (resourceId == 0) throw IllegalStateException("Invalid android.resource URI: $uri")
        // The output uses the numeric id form that ResourceIdMapper also produces.
        return "android.resource://$authority/$resourceId".toUri()
    }

    override fun map(input: Uri, context: ResolverContext): Uri? = resolveAndroidResource(input, context)

}
