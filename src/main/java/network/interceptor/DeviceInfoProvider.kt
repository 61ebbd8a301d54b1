/*
 * Reads the app's version name and version code from the package manager and returns them as
 * strings in a DeviceInfo. If either lookup throws, placeholder text is used for that value.
 */
package network.interceptor

import android.content.Context
import android.os.Build

object DeviceInfoProvider {
    fun getDeviceInfo(context: Context) = readDeviceInfo(context)

    private fun readDeviceInfo(ctx: Context): DeviceInfo {
        val versionName = runCatching {
            ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName
        }.getOrDefault("unknown version name")

        val versionCode = runCatching {
            // API 28 and up give the full long version code; older releases only have the int
            // field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                ctx.packageManager.getPackageInfo(ctx.packageName, 0).longVersionCode
            else
                ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionCode.toLong()
        }.getOrDefault("unknown version code")

        return DeviceInfo(versionName, versionCode.toString())
    }
}
