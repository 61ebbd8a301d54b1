/*
 * Pairs the app's version name, which may be absent, with its version code.
 */
package network.interceptor

data class DeviceInfo(val versionName: String?, val versionCode: String)
