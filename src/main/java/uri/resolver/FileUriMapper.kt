package uri.resolver

import android.content.ContentResolver
import android.net.Uri
import request.ResolverContext
import util.fileOrNull
import util.isContentUri
import java.io.File

class FileUriMapper : UriMapper<Uri, File?> {

    /** Is file:///path/to/file Uri like */
    private fun isLocalFileUri(uri: Uri): Boolean {
        // Ignore content URIs even if they have a file path
        if (uri.isContentUri) return false
        // is in file:(//) scheme or has no scheme
        uri.scheme.let { if (it != null && it != ContentResolver.SCHEME_FILE) return false }
        // uri path should start with '/' (/path/to/file or /file)
        if (uri.path?.startsWith('/') != true) return false
        // uri must resolve to a file
        return uri.fileOrNull() != null
    }

    /** Convert file uri to [File] instance */
    fun toFile(uri: Uri, context: ResolverContext): File? {
        // Returns null for content URIs, non-file schemes, paths not starting with '/', or URIs
        // fileOrNull rejects.
        if (!isLocalFileUri(uri)) return null

        // File uri is either
        // file://host/path/file
        // Or file:///path/file

        val localUri = when {
            // The scheme is removed so "file:" does not end up in the File path text.
            uri.scheme != null -> {
                uri.buildUpon().scheme(null).build()
            }
            else -> {
                // No scheme so we should already be in a local file uri
                uri
            }
        }

        return localUri.path?.let { File(it) }
    }

    override fun map(input: Uri, context: ResolverContext): File? = toFile(input, context)

}
