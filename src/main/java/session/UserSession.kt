package session

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.zenvenor.selfservice.utils.SubscriptionListResponse

/**
 * The signed-in user's session: the session cookie and login flags, kept in preferences so that
 * they outlive the process, and the user's loaded subscriptions and names, kept in memory.
 */
class UserSession(context: Context) {
    private val preferences = context.getSharedPreferences("user_session", Context.MODE_PRIVATE)
    private var subscriptions: SubscriptionListResponse? = null
    private var personalNumber: String? = null
    private var userName: String? = null
    private var navigationTarget: String? = null

    val cookie: String?
        get() = preferences.getString(COOKIE, null)

    fun saveSessionCookie(cookie: String) = preferences.edit().putString(COOKIE, cookie).apply()

    fun setBankIdLoggedIn(bankIdLoggedIn: Boolean) = preferences.edit().putBoolean(BANK_ID, bankIdLoggedIn).apply()

    fun isAppRated() = preferences.getBoolean(APP_RATED, false)

    fun setAppRated(appRated: Boolean) = preferences.edit().putBoolean(APP_RATED, appRated).apply()

    /**
     * Dark while the content's theme has switched the app to night mode.
     */
    fun isDarkMode() = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES

    fun getSubscriptions() = subscriptions

    fun setSubscriptions(subscriptions: SubscriptionListResponse?) {
        this.subscriptions = subscriptions
    }

    fun setPersonalNumber(personalNumber: String?) {
        this.personalNumber = personalNumber
    }

    fun setUserName(userName: String?) {
        this.userName = userName
    }

    fun setNavigationTarget(navigationTarget: String?) {
        this.navigationTarget = navigationTarget
    }

    fun clear() {
        preferences.edit().clear().apply()
        subscriptions = null
        personalNumber = null
        userName = null
    }

    private companion object {
        const val COOKIE = "session_cookie"
        const val BANK_ID = "bank_id_logged_in"
        const val APP_RATED = "app_rated"
    }
}
