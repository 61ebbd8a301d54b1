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

    /**
     * The login screen's choices for the next session, kept beside the cookie.
     */
    var remember: Boolean
        get() = preferences.getBoolean(REMEMBER, false)
        set(value) = preferences.edit().putBoolean(REMEMBER, value).apply()

    fun isLoggedIn() = preferences.getBoolean(LOGGED_IN, false)

    fun setLoggedIn(loggedIn: Boolean) = preferences.edit().putBoolean(LOGGED_IN, loggedIn).apply()

    fun setLoggedOut(loggedOut: Boolean) = preferences.edit().putBoolean(LOGGED_OUT, loggedOut).apply()

    fun setFirstLaunch(firstLaunch: Boolean) = preferences.edit().putBoolean(FIRST_LAUNCH, firstLaunch).apply()

    fun setAllowPush(allowPush: Boolean) = preferences.edit().putBoolean(ALLOW_PUSH, allowPush).apply()

    fun setTracking(tracking: Boolean) = preferences.edit().putBoolean(TRACKING, tracking).apply()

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

    /**
     * Whether the home screen still has to ask the user to confirm a contact e-mail.
     */
    fun isEmailPromptPending() = preferences.getBoolean(EMAIL_PROMPT_PENDING, true)

    fun setEmailPromptPending(pending: Boolean) = preferences.edit().putBoolean(EMAIL_PROMPT_PENDING, pending).apply()

    /**
     * Whether the home screen still has to show the push-notification info sheet: set when the
     * push settings ask for a nudge, cleared when the sheet opens.
     */
    fun pushConsentPending() = preferences.getBoolean(PUSH_INFO_PENDING, false)

    fun markPushInfoShown(pending: Boolean) = preferences.edit().putBoolean(PUSH_INFO_PENDING, pending).apply()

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
        const val REMEMBER = "remember"
        const val LOGGED_IN = "logged_in"
        const val LOGGED_OUT = "logged_out"
        const val FIRST_LAUNCH = "first_launch"
        const val ALLOW_PUSH = "allow_push"
        const val TRACKING = "tracking"
        const val EMAIL_PROMPT_PENDING = "email_prompt_pending"
        const val PUSH_INFO_PENDING = "push_info_pending"
    }
}
