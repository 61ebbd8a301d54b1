package preferences

import android.content.Context

/**
 * The app's settings (such as LANGUAGE_CODE), kept in shared preferences.
 */
class AppPreferenceUtils(context: Context) {
    private val preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    fun getString(key: String): String? = preferences.getString(key, null)

    fun get(key: String) = getString(key)

    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()
}
