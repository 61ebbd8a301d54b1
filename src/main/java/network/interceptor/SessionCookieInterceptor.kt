/*
 * Interceptor that sets each request's Cookie header from UserSession's cookie, read per request
 * so session changes apply at once.
 */
package network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import session.UserSession

class SessionCookieInterceptor(private val session: UserSession) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        request.header("Cookie", session.cookie ?: "")
        return chain.proceed(request.build())
    }
}
