/*
 * Interceptor that adds a User-Agent header and a Mobile-Device header to each request. Both are
 * built from the app version details and the device's build details.
 */
package network.interceptor

import android.content.Context
import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(context: Context) : Interceptor {
    private val deviceInfo = DeviceInfoProvider.getDeviceInfo(context)
    private val userAgent: String

    /**
     * The user agent string is computed once at construction and reused for every request.
     */
    init {
        with(deviceInfo) {
            userAgent = "com.example.selfservice/${versionName}.${versionCode} " +
                    "(Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL})"
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .header("User-Agent", userAgent)
            .header("Mobile-Device", "Android ${deviceInfo.versionName}(${deviceInfo.versionCode})")
            .build()

        return chain.proceed(request)
    }
}
