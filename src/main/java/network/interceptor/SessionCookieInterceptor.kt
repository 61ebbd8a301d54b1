package network.interceptor

import je.d0_2
import je.w_2
import session.UserSession

class SessionCookieInterceptor(private val session: UserSession) : w_2 {
    override fun intercept(chain: w_2.a_2): d0_2 {
        val request = chain.a().i()
        // A missing session cookie is passed as an empty string instead of being skipped.
        request.g("Cookie", session.cookie ?: "")
        return chain.b(request.b())
    }
}
