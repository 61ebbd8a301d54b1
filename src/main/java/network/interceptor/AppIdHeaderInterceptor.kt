/*
 * OkHttp interceptor that sets a fixed app id header and a JSON content type on every outgoing
 * request.
 */
package network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class AppIdHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        request.header("appid", "com.example.selfservice")
        request.header("Content-Type", "application/json")
        return chain.proceed(request.build())
    }
}
