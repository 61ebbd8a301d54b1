package network.interceptor

import je.d0_2
import je.w_2

class AppIdHeaderInterceptor : w_2 {
    override fun intercept(chain: w_2.a_2): d0_2 {
        val request = chain.a().i()
        // The app id and the JSON content type are fixed, the same for every request.
        request.g("appid", "com.example.selfservice")
        request.g("Content-Type", "application/json")
        return chain.b(request.b())
    }
}
