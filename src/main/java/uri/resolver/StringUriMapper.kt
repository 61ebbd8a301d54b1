/*
 * Maps a raw string to an android Uri with Uri.parse, which does not validate the input.
 */
package uri.resolver

import android.net.Uri
import request.ResolverContext

class StringUriMapper : UriMapper<String, Uri> {

    /** Parse string Uri to [Uri] object */
    fun parseUri(input: String, context: ResolverContext): Uri = Uri.parse(input)

    override fun map(input: String, context: ResolverContext): Uri = parseUri(input, context)

}
