package session

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.zenvenor.selfservice.utils.CampaignPrize
import cache.CacheStore
import com.zenvenor.selfservice.utils.SubscriptionListResponse
import com.zenvenor.selfservice.utils.UserDetailsResponse

/**
 * The signed-in user's session: the session cookie and login flags, kept in preferences so that
 * they outlive the process, and the user's loaded subscriptions and names, kept in memory.
 */
class UserSession(context: Context) {
    private val preferences = context.getSharedPreferences("user_session", Context.MODE_PRIVATE)
    private var subscriptions: SubscriptionListResponse? = null
    private var personalNumber: String? = null
    var userName: String? = null
        private set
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

    /** Signed in while the login's session cookie is kept; signing out drops the cookie. */
    fun isLoggedIn() = cookie != null

    fun setLoggedIn(loggedIn: Boolean) { if (!loggedIn) preferences.edit().remove(COOKIE).apply() }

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

    /** Replaces the kept subscriptions; with null they are loaded again when next asked for. */
    fun refresh(subscriptions: SubscriptionListResponse?) = setSubscriptions(subscriptions)

    fun setPersonalNumber(personalNumber: String?) {
        this.personalNumber = personalNumber
    }

    fun setUserName(userName: String?) {
        this.userName = userName
    }

    fun setNavigationTarget(navigationTarget: String?) {
        this.navigationTarget = navigationTarget
    }

    /** The e-mail address the customer last used or confirmed, kept beside the cookie. */
    val savedEmail: String?
        get() = preferences.getString(EMAIL, null)

    fun saveEmail(email: String) = preferences.edit().putString(EMAIL, email).apply()

    fun hasSavedEmail() = !savedEmail.isNullOrEmpty()

    fun saveUserName(userName: String) = setUserName(userName)

    /** Whether the customer's loaded details hold an address. */
    fun hasAddress() =
        (CacheStore.getInstance().cache["cache_user_detail"] as? UserDetailsResponse)?.customerLegalInformation?.address != null

    /**
     * The signed-in customer's personal number (set with their details): the customer id that
     * broadband orders carry and the BankID identity that lets the order form prefill the customer.
     */
    fun customerId() = personalNumber

    /**
     * A visitor without the login's session cookie.
     */
    fun isGuest() = cookie == null

    /**
     * The customer's contact e-mail from the customer details loaded in this process, if any.
     */
    fun getEmail() = (CacheStore.getInstance().data()["cache_user_detail"] as? UserDetailsResponse)?.customerLegalInformation?.email

    /**
     * Whether the home screen still has to ask the user to confirm a contact e-mail: set on each
     * sign-in, cleared once home has asked.
     */
    fun isEmailPromptPending() = preferences.getBoolean(EMAIL_PROMPT_PENDING, false)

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

    /**
     * The loaded subscriptions under the names the campaign and referral screens read them by.
     */
    val subscriptionList get() = subscriptions

    fun subscriptionList() = subscriptions

    val subscriptionListResponse get() = subscriptions

    /**
     * A campaign prize the user is in the middle of claiming; cleared once a claim succeeds.
     */
    var pendingCampaign: CampaignPrize? = null

    /**
     * Set when the rain-surf info screen opens, so the rain-surf dialog may show.
     */
    var isShouldShowRainSurfDialog = false

    private companion object {
        const val COOKIE = "session_cookie"
        const val BANK_ID = "bank_id_logged_in"
        const val APP_RATED = "app_rated"
        const val REMEMBER = "remember"
        const val LOGGED_OUT = "logged_out"
        const val FIRST_LAUNCH = "first_launch"
        const val ALLOW_PUSH = "allow_push"
        const val TRACKING = "tracking"
        const val EMAIL = "email"
        const val EMAIL_PROMPT_PENDING = "email_prompt_pending"
        const val PUSH_INFO_PENDING = "push_info_pending"
    }
}
