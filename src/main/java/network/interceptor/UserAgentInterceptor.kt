package network.interceptor

import android.content.Context
import android.os.Build
import je.d0_2
import je.w_2

class UserAgentInterceptor(context: Context) : w_2 {
    private val deviceInfo = DeviceInfoProvider.getDeviceInfo(context)
    private val userAgent: String

    init {
        with(deviceInfo) {
            // Built once at construction. For example, versionName 2.1 with versionCode 45 gives
            // "com.example.selfservice/2.1.45 (Android ...)".
            userAgent = "com.example.selfservice/${versionName}.${versionCode} " +
                    "(Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL})"
        }
    }

    override fun intercept(chain: w_2.a_2): d0_2 {
        val request = chain.a()
            .i()
            .g("User-Agent", userAgent)
            .g("Mobile-Device", "Android ${deviceInfo.versionName}(${deviceInfo.versionCode})")
            .b()

        return chain.b(request)
    }
}
