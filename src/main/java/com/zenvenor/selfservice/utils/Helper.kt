/*
 * Top-level helpers shared by the app's screens: formatting of phone numbers, dates, money and
 * data balances; validators that return null for input too short to judge; drawable and colour
 * lookups keyed on plan names or codes; navigation and intent launching; and readers for values
 * kept in the process-wide CacheStore. The balance readers scan a balance list for the first entry
 * whose description equals a section constant from AppConstants and derive text, a number or a
 * ratio from it, falling back to an empty string or zero. The cache readers expect other code to
 * have stored typed query results under fixed keys. They cast on read, pick English or Swedish
 * items from the stored language code, and turn failures into null. handleFirebaseConfig assigns
 * and activates App.remoteConfig, which handleConfigOffers later reads, and
 * setupAppThemeFromContentful sets the shared isCustomTheme flag from the cached app config.
 */
package com.zenvenor.selfservice.utils

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.ViewParent
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.ViewAnimator
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.core.type.TypeReference
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenvenor.selfservice.App
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.BaseActivity
import com.zenvenor.selfservice.ui.activity.DashboardScreen
import com.zenvenor.selfservice.ui.activity.splash.OnboardingScreen
import com.squareup.picasso.Picasso
import app.campaign.AppConfigQuery
import app.campaign.AppContentQuery
import app.campaign.AppImagesQuery
import app.campaign.AppReferralQuery
import app.campaign.CampaignFreeSurfContentfulQuery
import app.campaign.ContentfulCampaignsQuery
import app.campaign.MinishopProductsQuery
import app.campaign.PushNotificationQuery
import app.campaign.WelcomePerkQuery
import app.databinding.BroadbandDetailBinding
import cache.CacheStore
import session.UserSession
import preferences.AppPreferenceUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import androidx.navigation.fragment.findNavController
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.math.round
import kotlin.math.roundToInt
import kotlin.system.exitProcess

/**
 * Shared theme flag: setupAppThemeFromContentful sets it true only when the configured theme is
 * "blackweek", and false in every other case, including when no config is cached.
 */
var isCustomTheme = false

/**
 * JSON array of three offer objects, each with an image_url and a link_url field; handletempOffer
 * parses it into OffersResponse items.
 */
val mockOffer = "[{\"image_url\":\"https://i.picsum.photos/id/611/500/300.jpg\",\"link_url\":\"https:operator.example\"},{\"image_url\":\"https://i.picsum.photos/id/612/500/300.jpg\",\"link_url\":\"https:operator.example\"},{\"image_url\":\"https://i.picsum.photos/id/613/500/300.jpg\",\"link_url\":\"https:operator.example\"}]"

/** The operator's host: api.url where a run points the app at this machine, else the operator's site. */
val operatorHost: String get() = System.getProperty("api.url", "https://www.operator.example")

private val socialSecurityNumberPattern: Pattern = Pattern.compile("^[0-9]{8}-?[0-9]{4}$")

/**
 * Read and cleared by isShimmershowed, so it starts true once per process and is never set back.
 */
private var isShimmer = true

/**
 * Lazy so that locale, declared further down, is already initialised on first use; an eager
 * initialiser here would run before it. The output is the day, the month abbreviated in Swedish
 * and a four-digit year.
 */
private val defaultDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("d MMM yyyy", locale) }

/**
 * Swedish locale used both to parse and to format in formatDate.
 */
internal val locale = Locale("sv", "SE")


/**
 * Stores the value in the process-wide CacheStore singleton. getFromSession reads it back and
 * deleteFromSession or deleteAllFromSession remove it, so the same key string must be used on both
 * sides.
 */
fun addToSession(first: String, second: Any) {
    CacheStore.getInstance().put(first, second)
}

/**
 * buybackValue must be non-null or the !! throws NullPointerException. toInt truncates, so 0.9
 * counts as 0 and shows the data amount in GB instead of a price. Example: buybackValue 1500.7
 * becomes 1500, is passed as "1500" to Formatting().formatNumber, and " kr" is appended.
 */
fun amountText(valuateDevice: ValuateDevice): String {
    val amount = valuateDevice.buybackValue!!.toInt()
    return if (amount == 0) "+${valuateDevice.dataAmount} GB" else{
        val pricValue=amount.toString()
        "${Formatting().formatNumber(pricValue)} kr"
    }
}

/**
 * Uses the device's default locale and a new formatter on each call, giving a four-digit year,
 * two-digit month and two-digit day joined by hyphens.
 */
fun Date.asYearMonthDay(): String {
    val format = SimpleDateFormat("yyyy-MM-dd")
    return format.format(this)
}

/**
 * Checks that the animator's children appear in exactly the order of ids, compared by view id.
 * Both require calls throw IllegalArgumentException: the first when the count differs, for example
 * two ids for three children, and the second when any index holds a child with a different id.
 */
fun ViewAnimator.assertLayoutsInCorrectOrder(vararg ids: Int) {
    require(ids.size == childCount) { }
    val incorrectIndexes = ids
        .mapIndexed { index, viewId -> index to viewId }
        .filter { (index, viewId) -> getChildAt(index).id != viewId }
    require(!incorrectIndexes.any()) { }
}

/**
 * The language wrapper is applied first and the font wrapper wraps it, so the returned context is
 * the ViewPump wrapper around the Swedish-locale wrapper.
 */
fun Context.attachFontAndLanguage(): ContextWrapper = attachLanguage().attachFont()

/**
 * Converts using the application's display metrics from App.context rather than a view's, and
 * toInt truncates. Example: 3 at density 2.625 gives 7.875, which is returned as 7.
 */
fun Int.dp(): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), App.context.resources.displayMetrics).toInt()

/**
 * Changes the displayed child only when it differs, and reports whether it did so callers can skip
 * follow-up work.
 */
fun ViewAnimator.goTo(child: Int): Boolean {
    if (displayedChild != child) {
        displayedChild = child
        return true
    }

    return false
}

/**
 * Returns true only on the first call in the process and false on every later call, because the
 * flag is cleared as it is read.
 */
fun isShimmershowed(): Boolean {
    if (isShimmer) {
        isShimmer = false
        return true
    }
    return false
}

/**
 * Delegates to the imageLoader held by the application's Services, reached through fromServices,
 * so the view's application context must be App.
 */
fun ImageView.loadImage(url: String?, placeholder: Int?, applyTransformation: Boolean = true) {
    context.fromServices {
        imageLoader.load(this@loadImage, url, placeholder, applyTransformation)
    }
}

/**
 * Builds the full URL from a fixed site root, not operatorHost, after removing the
 * "CONTENTFUL_SPACE_ID/" segment from the given path. The blue colour resource shows until the
 * image loads.
 */
fun loadCampaignImage(context: Context, imageUrl: String, imageView: AppCompatImageView) {
    Picasso.with(context)
        .load("https://www.operator.example" + imageUrl.replace("CONTENTFUL_SPACE_ID/", ""))
        .placeholder(R.color.blue)
        .into(imageView)
}

/**
 *   Clears the cached session data and the user session.
 */
fun logoutAppSession(session: UserSession) {
    // Keys are removed one by one rather than through deleteAllFromSession, so cache entries not
    // listed here, such as the cache_contentful_* content entries, survive logout.
    deleteFromSession("CACHE_USER_LEGAL_ADDRESS")
    deleteFromSession("CACHE_LIST_BROADBAND_CAMPAIGNS")
    deleteFromSession("CACHE_SELECTED_ADDRESS")
    deleteFromSession("CACHE_AVAILABLE_SUBSCRIPTION_ROW")
    deleteFromSession("cache_gdpr_objections")
    deleteFromSession("cache_gdpr_optouts")
    deleteFromSession("cache_gdpr_consents")
    deleteFromSession("cache_subscriptions_v5")
    deleteFromSession("cache_subscriptions")
    deleteFromSession("cache_user_detail")
    deleteFromSession("cache_invoices")
    deleteFromSession("cache_history")
    deleteFromSession("cache_history_documents")
    deleteFromSession("cache_campaign_hat")
    deleteFromSession("cache_campaign_v2")
    deleteFromSession("cache_addon")
    deleteFromSession("cache_subscription_row")
    deleteFromSession("POSTPAID_UPGRADE_CAMPAIGN")
    deleteFromSession("cache_change_subscriptions_campaign")
    deleteFromSession("ORDER_HISTORY_DETAILS")
    deleteFromSession("cache_minishop_products")
    deleteFromSession("cache_minishop_product")
    // The session itself is cleared only after every listed cache entry for the user has been
    // dropped.
    session.clear()
}

/**
 *   navigate to new screen.
 */
fun Fragment.navigateToFragment(resId: Int, bundle: Bundle? = null) {
    try {
        // Failures such as a missing NavController, or an action not defined from the current
        // destination, are recorded to Crashlytics instead of crashing.
        findNavController().navigate(resId, bundle)
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}

/**
 *   navigate to previous screen.
 */
fun Fragment.navigateToPreviousFragment() {
    try {
        // Errors are swallowed without any record. The Boolean from popBackStack, which is false
        // when there is nothing to pop, is ignored.
        findNavController().popBackStack()
    } catch (e: Exception) {}
}

fun getLottieIcon(mContext: Context?): String {
    // Every night-mode value, and a null context, yields the same asset name.
    return when (mContext?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
        Configuration.UI_MODE_NIGHT_YES -> "progress.json"
        Configuration.UI_MODE_NIGHT_NO -> "progress.json"
        Configuration.UI_MODE_NIGHT_UNDEFINED -> "progress.json"
        else -> "progress.json"
    }
}

/**
 * Takes the super call as a lambda so an attachBaseContext override can hand it the wrapped
 * context. A null base is passed through unwrapped; otherwise the Swedish-language and font
 * wrappers are added.
 */
fun attachBaseContext(newBase: Context?, superAttachBaseContext: (Context?) -> Unit) {
    if (newBase == null) {
        superAttachBaseContext(newBase)
        return
    }

    superAttachBaseContext(newBase.attachFontAndLanguage())
}

fun getFormattedSaldo(amount: Double?): String {
    // The pattern "#" prints no fraction digits and no grouping, and rounds halves to even by
    // DecimalFormat's default: 12.5 gives "12", 13.5 gives "14", 1234.6 gives "1235". A null
    // amount makes format throw IllegalArgumentException.
    val formatter = DecimalFormat("#")
    return formatter.format(amount)
}

/**
 * Returns the available-saldo string for the first balance whose description equals
 * JSON_SALDO_SECTION. It returns an empty string when none matches or any step throws, and the
 * exception is only printed.
 */
fun Context.getSubscriptionSaldo(mSubscription: SubscriptionsByNumber): String {
    try {
        for (balance in mSubscription.balance.orEmpty()) {
            if (balance.description.equals(AppConstants.JSON_SALDO_SECTION)) {
                return getString(R.string.subscription_available_saldo, getFormattedSaldo(balance.remaining))
            }
        }
    } catch (ex: Exception) {
        print(ex)
    }
    return ""
}

/**
 * Same lookup as getSubscriptionSaldo but over a BalanceV5's balanceContents; a null balance gives
 * an empty string.
 */
fun Context.getSubscriptionSaldoNew(mBalance: BalanceV5?): String {
    try {
        mBalance?.let { balance ->
            for (bal in balance.balanceContents.orEmpty()) {
                if (bal.description.equals(AppConstants.JSON_SALDO_SECTION)) {
                    return getString(R.string.subscription_available_saldo, getFormattedSaldo(bal.remaining))
                }
            }
        }

    } catch (ex: Exception) {
        print(ex)
    }
    return ""
}

fun formatDate(dateToFormat: String?): String {
    // Null input gives an empty string, and so does input that does not parse under the chosen
    // pattern, through the catch.
    if (dateToFormat == null) return ""
    return try {
        // A hyphen selects the dashed year-month-day pattern; otherwise the compact eight-digit
        // form is assumed. Both go through defaultDateFormat, so the dashed and compact strings
        // for the same day format identically.
        val inputFormat = if (dateToFormat.contains("-")) "yyyy-MM-dd" else "yyyyMMdd"
        val date = SimpleDateFormat(inputFormat, locale).parse(dateToFormat)
        if (date != null) defaultDateFormat.format(date) else ""
    } catch (e: Exception) {
        ""
    }
}

fun formatMsisdn(input: String?): String {
    if (input == null || input.isEmpty() || input == "") return ""
    // Every non-digit is stripped first, so "+46 70-123 45 67" becomes "46701234567". A leading 46
    // is dropped and a 0 is added unless the rest already starts with 0. A number without the 46
    // prefix only gets a 0 in front if it lacks one, so "701234567" becomes "0701234567".
    val msisdn = input.replace(Regex("[^\\d]"), "").let { trimmed ->
        when {
            (trimmed.indexOf("46") == 0) ->
                trimmed.substring(2).let {
                    if (it.indexOf('0') != 0) "0$it"
                    else it
                }
            (trimmed.indexOf('0') != 0) -> "0$trimmed"
            else -> trimmed
        }
    }
    // Lengths other than 14 keep only the first ten characters, as "XXX-XXX XX XX". Fewer than ten
    // digits are returned as they are. Example: "46701234567" drops "46" and gains a
    // leading 0 to become "0701234567", then "070-123 45 67".
    if (msisdn.length < 10) return msisdn
    // Example of the 14-character case: "01234567890123" becomes "012-345 67 890123", because the
    // last four characters follow the fourth group with no separator.
    return if (msisdn.length == 14) msisdn.substring(0, 3) + "-" + msisdn.substring(3, 6) + " " + msisdn.substring(6, 8) + " " + msisdn.substring(8, 10) + msisdn.substring(10, 14)
    else msisdn.substring(0, 3) + "-" + msisdn.substring(3, 6) + " " + msisdn.substring(6, 8) + " " + msisdn.substring(8, 10)
}

fun Context.configureRecyclerViewAnimation(view: RecyclerView?) {
    // A null view is ignored. The adapter is notified before scheduleLayoutAnimation so the newly
    // set layout animation runs over the rebound items on the next layout pass.
    if (view !=null) {
        val animations = AnimationUtils.loadLayoutAnimation(view.context, R.anim.layout_animation)
        view.layoutAnimation = animations
        val adapter = view.adapter
        adapter?.notifyDataSetChanged()
        view.scheduleLayoutAnimation()
    }
}

/**
 * Sums the remaining, extra-surf and rollover data of the first data-section entry. A sum above
 * 2000 shows the unlimited-surf string. Otherwise the sum is shown through Float.toString, so 10 +
 * 2.5 + 0 prints "12.5" and 10 + 0 + 0 prints "10.0".
 */
fun Context.getSubscriptionDataNew(mBalance: BalanceV5?): String {
    try {
        mBalance?.let { balance ->
            for (bal in balance.balanceContents.orEmpty()) {
                if (bal.description.equals(AppConstants.JSON_DATA_SECTION)) {
                    val data = (bal.remaining + bal.remainingExtraSurf + bal.remainingRollover).toFloat()
                    return if (bal.remaining + bal.remainingExtraSurf + bal.remainingRollover > 2000) {
                        getString(R.string.subscription_unlimited_surf)
                    } else {
                        getString(R.string.subscription_available_data, data.toString())
                    }
                }
            }
        }

    } catch (ex: Exception) {
        print(ex)
    }
    return ""
}

/**
 * Matches either the SMS or the message section constant. toInt truncates, so 50.9 shows 50, and a
 * value that truncates to -1 yields an empty string instead of a count.
 */
fun Context.getSubscriptionMessagesNew(mBalance: BalanceV5?): String {
    try {
        mBalance?.let { balance ->
            for (bal in balance.balanceContents.orEmpty()) {
                if (bal.description.equals(AppConstants.JSON_SMS_SECTION) || bal.description.equals(AppConstants.JSON_Message_SECTION)) {
                    val remaining = bal.remaining.toInt()
                    return if (remaining != -1) {
                        getString(R.string.subscription_available_sms, remaining.toString())
                    } else ""
                }
            }
        }

    } catch (ex: Exception) {
        print(ex)
    }
    return ""
}

/**
 * Here the remaining value must equal -1.0 exactly to give an empty string. Any other value goes
 * through getFormattedSaldo, so 30.5 shows "30" under half-even rounding.
 */
fun Context.getSubscriptionCallsNew(mBalance: BalanceV5?): String {
    try {
        mBalance?.let { balance ->
            for (bal in balance.balanceContents.orEmpty()) {
                if (bal.description.equals(AppConstants.JSON_CALL_SECTION)) {
                    val remaining = bal.remaining
                    return if (remaining != -1.0) {
                        getString(R.string.subscription_available_calls, getFormattedSaldo(bal.remaining))
                    } else ""
                }
            }
        }

    } catch (ex: Exception) {
        print(ex)
    }
    return ""
}

/**
 * Returns the share of the data entry that is remaining, as a ratio rather than a percentage,
 * because the ×100 and ÷100 cancel. The denominator is the larger of total and the sum of all
 * three parts, so the result stays at most 1 for non-negative parts. Example: total 20, remaining
 * 15, extra surf 10 and rollover 0 give a sum of 25, and 15 / 25 = 0.6. A zero total or zero sum
 * gives 0.
 */
fun getSubscriptionDataPercentageFloat(mBalance: BalanceV5?) : Float {
    try {
        mBalance?.let { balance ->
            for (usage in balance.balanceContents.orEmpty()) {
                if (usage.description != null && usage.description == AppConstants.JSON_DATA_SECTION) {
                    val totalUsage = usage.remainingRollover + usage.remainingExtraSurf + usage.remaining
                    return if (usage.total == 0.0 ||  totalUsage == 0.0)  0.0F
                    else  (usage.remaining / Math.max(usage.total, totalUsage) * 100 / 100).toFloat()
                }
            }
        }

    } catch (ex: Exception) {
        print(ex)
    }
    return 0.0F
}

/**
 * Uses the same denominator as getSubscriptionDataPercentageFloat, with rollover as the numerator.
 * Together with the remaining and extra-surf ratios, the three add up to sum ÷ max(total, sum),
 * which is 1 whenever the sum reaches the total. Example: total 20, remaining 10, extra surf 0 and
 * rollover 5 give 5 / 20 = 0.25.
 */
fun getRemainingRolloverSubscriptionDataPercentageFloat(mBalance: BalanceV5?) : Float {
    try {
        mBalance?.let { balance ->
            for (usage in balance.balanceContents.orEmpty()) {
                if (usage.description != null &&  usage.description == AppConstants.JSON_DATA_SECTION) {
                    val totalUsage = usage.remainingRollover + usage.remainingExtraSurf + usage.remaining
                    return if (usage.total == 0.0 ||  totalUsage == 0.0) 0.0F
                    else  (usage.remainingRollover / Math.max(usage.total, totalUsage) * 100 / 100).toFloat()
                }
            }
        }

    } catch (ex: Exception) {
        print(ex)
    }
    return 0.0F
}

/**
 * Extra-surf share over the same denominator. Example: total 20, remaining 5, extra surf 20 and
 * rollover 0 give a sum of 25, and 20 / 25 = 0.8.
 */
fun getRemainingExtraSurfSubscriptionDataPercentageFloat(mBalance: BalanceV5?) : Float {
    try {
        mBalance?.let { balance ->
            for (usage in balance.balanceContents.orEmpty()) {
                if (usage.description != null && usage.description == AppConstants.JSON_DATA_SECTION) {
                    val totalUsage = usage.remainingRollover + usage.remainingExtraSurf + usage.remaining
                    return if (usage.total == 0.0 || totalUsage == 0.0)  0.0F
                    else  (usage.remainingExtraSurf / Math.max(usage.total, totalUsage) * 100 / 100).toFloat()
                }
            }
        }

    } catch (ex: Exception) {
        print(ex)
    }
    return 0.0F
}

/**
 * Ignores extra surf and rollover and divides remaining by the larger of total and remaining.
 * Remaining 25 with total 20 caps at 1.0, and remaining 5 with total 20 gives 0.25.
 */
fun getSubscriptionDataPercentageOnlyRemainingFloat(mBalance: BalanceV5?) : Float {
    try {
        mBalance?.let { balance ->
            for (usage in balance.balanceContents.orEmpty()) {
                if (usage.description != null &&  usage.description == AppConstants.JSON_DATA_SECTION) {
                    return if (usage.total == 0.0 ||  usage.remaining == 0.0) 0.0F
                    else  (usage.remaining / Math.max(usage.total, usage.remaining) * 100 / 100).toFloat()
                }
            }
        }

    } catch (ex: Exception) {
        print(ex)
    }
    return 0.0F
}

/**
 * Integer percentage of remaining over total, truncated, so 7.5 of 20 gives 37. A total of 0 gives
 * Infinity, which toInt turns into Int.MAX_VALUE, or NaN when remaining is also 0, which becomes
 * 0.
 */
fun getSubscriptionDataPercentage(mSubscription: SubscriptionsByNumber): Int {
    try {
        for (balance in mSubscription.balance.orEmpty()) {
            if (balance.description.equals(AppConstants.JSON_DATA_SECTION)) {
                val totalData = balance.remaining + balance.remainingExtraSurf + balance.remainingRollover
                return (balance.remaining / balance.total * 100).toInt()
            }
        }
    } catch (ex: Exception) {
        print(ex)
    }
    return 0
}

/**
 * Counts remaining plus extra surf but not rollover, unlike getTotalDataLeft. Returns 0.0 when no
 * data entry is found or an exception is printed.
 */
fun Context.getSubscriptionDataRemaining(mBalance: BalanceV5?): Double {
    try {
        mBalance?.let { balance ->
            for (balances in balance.balanceContents.orEmpty()) {
                if (balances.description.equals(AppConstants.JSON_DATA_SECTION)) {
                    return balances.remaining +balances.remainingExtraSurf
                }
            }
        }

    } catch (ex: Exception) {
        print(ex)
    }
    return 0.0
}

/**
 * The total arrives as text with a comma as the decimal separator, and every comma is replaced by
 * a dot before parsing: "20,0" becomes 20.0, so part 5 gives 25.0. Text that still does not parse,
 * such as "1,000,5", throws NumberFormatException to the caller. A total of zero or below gives
 * 0.0.
 */
fun calculatePercentage(part: Double, total: String): Double {
    val totalFetch = total.replace(Regex(","), ".").toDouble()
    return if (totalFetch > 0) {
        part / totalFetch * 100
    } else {
        0.0
    }
}

/**
 * Same unlimited-above-2000 rule as getSubscriptionDataNew, applied to the SubscriptionsByNumber
 * balance list.
 */
fun Context.getSubscriptionData(mSubscription: SubscriptionsByNumber): String {
    try {
        for (balance in mSubscription.balance.orEmpty()) {
            if (balance.description.equals(AppConstants.JSON_DATA_SECTION)) {
                val data = (balance.remaining + balance.remainingExtraSurf + balance.remainingRollover).toFloat()
                return if (balance.remaining + balance.remainingExtraSurf + balance.remainingRollover > 2000) {
                    getString(R.string.subscription_unlimited_surf)
                } else {
                    getString(R.string.subscription_available_data, data.toString())
                }
            }
        }
    } catch (ex: Exception) {
        print(ex)
    }
    return ""
}

/**
 * These Subscriptions readers have no try block. Each returns a field of the first data-section
 * entry, or 0.0 when the balance is null or has no such entry.
 */
fun getSubscriptionDataLeft(subscription: Subscriptions): Double {
    subscription.balance?.let { balance ->
        for (balances in balance.balanceContents.orEmpty()) {
            if (balances.description.equals(AppConstants.JSON_DATA_SECTION)) {
                return balances.remaining
            }
        }
    }
    return 0.0
}

/**
 * Sum of rollover, extra surf and remaining: the figure getSubscriptionDataRemaining gives, plus
 * rollover.
 */
fun getTotalDataLeft(subscription: Subscriptions): Double {
    subscription.balance?.let { balance ->
        for (balances in balance.balanceContents.orEmpty()) {
            if (balances.description.equals(AppConstants.JSON_DATA_SECTION)) {
                return balances.remainingRollover + balances.remainingExtraSurf + balances.remaining
            }
        }
    }
    return 0.0
}

fun getExtraSurfDataLeft(subscription: Subscriptions): Double {
    subscription.balance?.let { balance ->
        for (balances in balance.balanceContents.orEmpty()) {
            if (balances.description.equals(AppConstants.JSON_DATA_SECTION)) {
                return balances.remainingExtraSurf
            }
        }
    }
    return 0.0
}

fun getRolloverDataLeft(subscription: Subscriptions): Double {
    subscription.balance?.let { balance ->
        for (balances in balance.balanceContents.orEmpty()) {
            if (balances.description.equals(AppConstants.JSON_DATA_SECTION)) {
                return balances.remainingRollover
            }
        }
    }
    return 0.0
}

fun getMonthlyData(subscription: Subscriptions): String {
    subscription.balance?.let { balance ->
        for (balances in balance.balanceContents.orEmpty()) {
            if (balances.description.equals(AppConstants.JSON_DATA_SECTION)) {
                // total is truncated to a whole number before becoming text, so 19.9 reads "19";
                // "0" is the fallback string.
                return balances.total.toInt().toString()
            }
        }
    }
    return "0"
}

/**
 * Looks up the cached error table under CACHE_CONTENTFUL_ERROR and uses only the first entry whose
 * api_tag equals tag. The statusCode string selects a field: "403" returns that entry's
 * statusCode_403, which may itself be null. An unknown code, a missing table or no entry for the
 * tag gives the generic try-again string. A cached value of another type makes the cast throw
 * ClassCastException.
 */
fun Context.handleContentfulError(tag: String, statusCode: String): String? {
    val cacheStore = CacheStore.getInstance()
    var contentfulError: ContentFulErrorResponse? = null
    if (cacheStore.cache().get("CACHE_CONTENTFUL_ERROR") != null) {
        contentfulError = cacheStore.cache().get("CACHE_CONTENTFUL_ERROR") as ContentFulErrorResponse
    }
    val listErrorMessages = contentfulError?.listErrorMessages
    if (listErrorMessages != null) {
        for (error in listErrorMessages.filter { it -> it.api_tag == tag }) {
            return when (statusCode) {
                "200" -> {
                    error.statusCode_200
                }
                "201" -> {
                    error.statusCode_201
                }
                "403" -> {
                    error.statusCode_403
                }
                "500" -> {
                    error.statusCode_500
                }
                "general" -> {
                    error.statusCode_general
                }
                else -> {
                    resources.getString(R.string.something_went_wrong_please_try_again)
                }
            }
        }
    }
    return resources.getString(R.string.something_went_wrong_please_try_again)
}

/**
 * Reads the status code from the second "__"-separated part of the message, so
 * "Request__500__detail" returns "500". A message without "__" returns an empty string. When
 * ApiError.isUnAuthorizeError accepts the code, restartApp is scheduled and an empty string is
 * returned at once, because the restart only runs after a delay.
 */
fun Context.getStatusCodeFromException(mException: Throwable? = null): String {
    mException?.let { exception ->
        try {
            if (!exception.message.isNullOrEmpty()) {
                val parts = exception.message?.split("__")
                if (parts != null) {
                    if (parts.isEmpty() || parts.size <= 1) return ""
                    // isDigitsOnly is true for an empty part, as in "a____b", so toInt can throw
                    // NumberFormatException; it throws the same for digits beyond the Int range.
                    // The catch records these to Crashlytics and the result is empty.
                    if (TextUtils.isDigitsOnly(parts[1])) {
                        if (!ApiError.isUnAuthorizeError(parts[1].toInt())) return parts[1]
                        restartApp()
                    }
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
    return ""
}

/**
 *   get subscription description and subscription number to display
 */
fun getDescription(connection: Connection): String {
    // Example: a subscriptionNumber of "46701234567" appears as "070-123 45 67" after the
    // description and a colon.
    return "${connection.subscriptionTypeDescr}: ${formatMsisdn(connection.subscriptionNumber)}"
}

/**
 *  get connec etion image, based on condition
 */
fun getImageId(connection: Connection): Int {

    // Branches are tried in order: a MOBILE member type wins over a COMBI connection type, which
    // wins over any subscriptionType code. Unlisted codes fall back to the surf-SIM icon, as NS
    // does.
    return when {
        connection.memberType == "MOBILE" -> R.drawable.ic_link
        connection.connectionType == "COMBI" -> R.drawable.ic_combo_sub
        connection.subscriptionType == "LT" -> R.drawable.ic_subscription_watch
        connection.subscriptionType == "LS" -> R.drawable.ic_subscription_2_new
        connection.subscriptionType == "LI" -> R.drawable.ic_subscription_2_new
        connection.subscriptionType == "HC" -> R.drawable.ic_subscription_5_new
        connection.subscriptionType == "LC" -> R.drawable.ic_subscription_6_new
        connection.subscriptionType == "HD" -> R.drawable.ic_subscription_15_new
        connection.subscriptionType == "HM" -> R.drawable.ic_subscription_15_new
        connection.subscriptionType == "IF" -> R.drawable.ic_subscription_20_new
        connection.subscriptionType == "LD" -> R.drawable.ic_subscription_20_new
        connection.subscriptionType == "DH" -> R.drawable.ic_subscription_25_new
        connection.subscriptionType == "HE" -> R.drawable.ic_subscription_30_new
        connection.subscriptionType == "A7" -> R.drawable.ic_subscription_30_new
        connection.subscriptionType == "ID" -> R.drawable.ic_subscription_50_new
        connection.subscriptionType == "IG" -> R.drawable.ic_subscription_50_new
        connection.subscriptionType == "IM" -> R.drawable.ic_subscription_50_new
        connection.subscriptionType == "IJ" -> R.drawable.ic_subscription_50_new
        connection.subscriptionType == "HF" -> R.drawable.ic_subscription_60_new
        connection.subscriptionType == "A8" -> R.drawable.ic_subscription_60_new
        connection.subscriptionType == "IE" -> R.drawable.ic_subscription_100_new
        connection.subscriptionType == "IN" -> R.drawable.ic_subscription_100_new
        connection.subscriptionType == "IH" -> R.drawable.ic_subscription_100_new
        connection.subscriptionType == "IK" -> R.drawable.ic_subscription_100_new
        connection.subscriptionType == "NS" -> R.drawable.ic_subscription_surf_sim
        else -> R.drawable.ic_subscription_surf_sim
    }


}

fun getPremiumAddonIcon(addonCode: String?): Int {
    // A null or unlisted code gives the generic power-up icon.
    return when (addonCode) {
        "DRL" -> R.drawable.ic_storytell_new
        "HBC" -> R.drawable.ic_cloud_new
        "FREE" -> R.drawable.ic_vpn_secure_new
        "READ" -> R.drawable.ic_readly_new
        "SPOT" -> R.drawable.ic_spotify_new
        "CMORE" -> R.drawable.cmore_brand
        else -> R.drawable.ic_power_up
    }
}

fun isValidEmail(email: String): Boolean? {
    val topLevelDomain = email.replaceBeforeLast(".","")
    val isTopLevelDomain = topLevelDomain.length.let{ it == 3 || it == 4}
    val indexOfAt = email.lastIndexOf("@")
    val indexOfDots = email.lastIndexOf(".")
    val afterAtSymbol =  indexOfAt > -1 && indexOfDots > indexOfAt && topLevelDomain.length > 2
    return when {
        afterAtSymbol -> (Patterns.EMAIL_ADDRESS.matcher(email).matches() && isTopLevelDomain)
        else -> null
    }
}

/**
 *   open an installed app by its package name
 */
fun Context.openExternalApp(packageName: String) {
    // When the package has no launch intent, for example because it is not installed, nothing
    // happens.
    val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
    launchIntent?.let { startActivity(it) }
}

/**
 * Handler() binds to the calling thread's Looper, so this must run on a thread that has one, such
 * as the main thread. After 200 ms the onboarding screen is started and the process ends with
 * status 0, discarding all of the process's in-memory state.
 */
fun Context.restartApp() {
    Handler().postDelayed({
        startActivity(Intent(this, OnboardingScreen::class.java))
        exitProcess(0)
    }, 200L)
}

fun isValidPersonalIdentityNumber(value: String): Boolean {
    // Accepts an optional 19 or 20 century prefix, a two-digit year, a month of 00–12, a day part
    // of 00–31 or 61–91, an optional '-' or '+', and four digits. The trailing $ and matches()
    // both require the whole string to fit.
    return "^(19|20)?[0-9]{2}((0[0-9])|(10|11|12))(([0-2][0-9])|(3[0-1])|(([7-8][0-9])|(6[1-9])|(9[0-1])))[-+]?[0-9]{4}$".toRegex().matches(value)
}


fun Double.roundToMaxOneDecimal(): String {
    return when {
        // Values of 10 and above round to a whole number and lower values to one decimal, both
        // rounding halves up. Examples: 12.5 gives "13", 3.25 gives "3.3", and 9.96 gives "10.0"
        // because the branch is chosen before rounding. roundToInt throws IllegalArgumentException
        // for NaN.
        this >= 10 -> this.roundToInt().toString()
        else -> ((this * 10).roundToInt() / 10.0).toString()
        }

}


fun isValidBankAccountNumber(accountNumber: String): Boolean? {
    // Only the length is checked: under 10 characters gives null, 10 to 15 gives true, and 16 or
    // more gives false.
    return when {
        accountNumber.length < 10 -> null
        else -> accountNumber.length < 16
    }
}

fun isValidSSN(ssn: String): Boolean? {
    // Under 12 characters gives null. Otherwise matches() must cover the whole string, and the
    // pattern has no separator, so only exactly twelve digits can pass, starting with 19 or 20 and
    // with a month from 01 to 12.
    return when {
        ssn.length < 12   -> null
        else -> "^(19|20)\\d{2}((0[1-9])|(1[0-2]))(([0-2][1-9])|(3[0-1]))\\d{4}".toRegex().matches(ssn)

    }
}
fun isValidCode(code: String): Boolean? {
    // Returns true for any non-empty text and null, never false, for empty text, so callers treat
    // empty input as not yet judged.
    return when {
        code.isNotEmpty() -> true
        else -> null
    }
}


/**
 * Under 10 characters gives null. From there the platform phone pattern, a leading "07" and a
 * length under 11 must all hold, so only ten-character numbers such as "0701234567" can be true.
 */
fun isValidPhoneNumber(phoneNumber: String): Boolean? {
    return if(phoneNumber.length <10) {
        null
    }
    else {
        Patterns.PHONE.matcher(phoneNumber).matches() && phoneNumber.startsWith("07") && phoneNumber.length < 11
    }

}

/**
 * Null below 20 characters, true at exactly 20, false above.
 */
fun isValidICCNumber(iccNumber: String): Boolean? =
    when {
        iccNumber.length < 20 -> null
        else -> iccNumber.length == 20
    }


/**
 * Same true-or-null rule as isValidCode.
 */
fun isValidName(name: String): Boolean? {
    return when {
        name.isNotEmpty() -> true
        else -> null
    }
}

/**
 * Today's date as yyyy-MM-dd, from the default calendar and time zone.
 */
fun getCurrentDateOfMonth():String{
    return DateFormat.format("yyyy-MM-dd", Calendar.getInstance()).toString()
}

fun getLastDayOfMonth():String{
    // Takes a copy of today's Date and sets its day of month to the current month's largest day
    // through the deprecated Date.setDate, so the result is the month's last day as yyyy-MM-dd.
    val calendar = Calendar.getInstance()
    val firstDay = calendar.time
    firstDay.date = calendar.getActualMaximum(Calendar.DATE)
    return DateFormat.format("yyyy-MM-dd", firstDay).toString()
}

fun getTwoYearsBackDateOfMonth():String{
    // Today minus two years. Calendar pins the day when it no longer exists, so a leap day falls
    // back to the 28th.
    val calendar1 = Calendar.getInstance()
    calendar1.add(Calendar.YEAR, -2)
    return DateFormat.format("yyyy-MM-dd", calendar1).toString()
}

fun daysLeftOfMonth():String{
    // Days left including today: the month's largest day minus today's day, plus one. Day 28 of a
    // 30-day month gives "3".
    val cal = Calendar.getInstance()
    val startDate = cal.time
    startDate.date = cal.getActualMaximum(Calendar.DATE)
    val difference = startDate.date.minus(cal.time.date).plus(1)
    return "$difference"
}

/**
 * Dark mode takes priority over the product colour. Whichever colour is picked is also applied to
 * the status bar, so the call has that side effect as well as returning the colour int.
 */
fun Activity.getRetailToolbarBackground(changeColorToProductBackgroundColor : Boolean = false, isDarkMode : Boolean = false):Int{
    return when {
        isDarkMode -> {
            setStausbarColor(R.color.blue)
            ContextCompat.getColor(this, R.color.blue)
        }
        changeColorToProductBackgroundColor -> {
            setStausbarColor(R.color.gradient_lime_green)
            ContextCompat.getColor(this, R.color.gradient_lime_green)
        }
        else -> {
            setStausbarColor(R.color.broadband_details_background)
            ContextCompat.getColor(this, R.color.broadband_details_background)
        }
    }
}

fun Activity.getToolbarBackground(mName: String? = null, isRequiredColorChange:Boolean=false, changeColorToProductBackgroundColor:Boolean=false, changeColorToAppBackground:Boolean=false,isDarkMode : Boolean =false):Int{
    // && binds tighter than ||, so dark mode always takes this default branch, as does a call with
    // no name and no colour change requested. Inside it, the product colour is preferred over the
    // app background, with blue last.
    return if (!isRequiredColorChange && mName == null || isDarkMode) {
        if (changeColorToProductBackgroundColor) {
            setStausbarColor(R.color.productBackgroundColor)
            ContextCompat.getColor(this, R.color.productBackgroundColor)
        } else if (changeColorToAppBackground) {
            setStausbarColor(R.color.app_background)
            ContextCompat.getColor(this, R.color.app_background)

        } else {
            setStausbarColor(R.color.blue)
            ContextCompat.getColor(this, R.color.blue)
        }
    } else {
        // Reached when a colour change is requested or a name is given, in both cases without dark
        // mode. A null or unlisted plan name gets gradient_others, and each branch sets the status
        // bar to the colour it returns.
        when (mName) {
            "Zenvenor Mini" -> {
                setStausbarColor(R.color.pink_60)
                ContextCompat.getColor(this, R.color.pink_60)
            }
            "Zenvenor 5GB" -> {
                setStausbarColor(R.color.orange_60)
                ContextCompat.getColor(this, R.color.orange_60)
            }
            "Zenvenor 6GB" -> {
                setStausbarColor(R.color.orange_60)
                ContextCompat.getColor(this, R.color.orange_60)
            }
            "Zenvenor 15GB" -> {
                setStausbarColor(R.color.gradient_blue)
                ContextCompat.getColor(this, R.color.gradient_blue)
            }
            "Zenvenor 20GB" -> {
                setStausbarColor(R.color.gradient_blue)
                ContextCompat.getColor(this, R.color.gradient_blue)
            }
            "Zenvenor 30GB" -> {
                setStausbarColor(R.color.yellow_60)
                ContextCompat.getColor(this, R.color.yellow_60)
            }
            "Zenvenor 50GB" -> {
                setStausbarColor(R.color.mint)
                ContextCompat.getColor(this, R.color.mint)
            }
            "Zenvenor 60GB" -> {
                setStausbarColor(R.color.mint)
                ContextCompat.getColor(this, R.color.mint)
            }
            "Zenvenor Student 60GB" -> {
                setStausbarColor(R.color.mint)
                ContextCompat.getColor(this, R.color.mint)
            }
            "Zenvenor 100GB" -> {
                setStausbarColor(R.color.pink_60)
                ContextCompat.getColor(this, R.color.pink_60)
            }
            "Zenvenor 100" -> {
                setStausbarColor(R.color.yellow_60)
                ContextCompat.getColor(this, R.color.yellow_60)

            }
            "Zenvenor 250" -> {
                setStausbarColor(R.color.gradient_blue)
                ContextCompat.getColor(this, R.color.gradient_blue)

            }
            "Zenvenor 500" -> {
                setStausbarColor(R.color.mint)
                ContextCompat.getColor(this, R.color.mint)

            }
            "Zenvenor 1000" -> {
                setStausbarColor(R.color.pink_60)
                ContextCompat.getColor(this, R.color.pink_60)

            }
            else -> {
                setStausbarColor(R.color.gradient_others)
                ContextCompat.getColor(this, R.color.gradient_others)

            }
        }
    }
}

fun getBroadbandImageFromName(name : String):Int{
    // Unlisted names fall back to broadband_100, a different drawable from the ic_broadband_100
    // returned for the first name.
    return when (name) {
        "Zenvenor 100" -> {
            R.drawable.ic_broadband_100
        }
        "Zenvenor 250" -> {
            R.drawable.ic_broadband_250
        }
        "Zenvenor 500" -> {
            R.drawable.ic_broadband_500
        }
        "Zenvenor 1000" -> {
            R.drawable.ic_broadband_1000
        }
        else -> {
            R.drawable.broadband_100
        }
    }
}

/**
 * Unlike the BalanceV5 overload, this returns only the number formatted by getFormattedSaldo,
 * without the available-saldo string resource.
 */
fun Context.getSubscriptionSaldoNew(subscription: Subscriptions): String {
    try {
        subscription.balance?.let { balance ->
            for (bal in balance.balanceContents.orEmpty()) {
                if (bal.description.equals(AppConstants.JSON_SALDO_SECTION)) {
                    val remaining = getFormattedSaldo(bal.remaining)
                    return remaining
                }
            }
        }

    } catch (ex: Exception) {
        print(ex)
    }
    return ""
}

fun Context.getSubscriptionBackground(mSubscription: SubscriptionsByNumber): Drawable? {
    // Picks a gradient by plan name, and unlisted names get gradient_others.
    // ContextCompat.getDrawable returns a nullable Drawable, hence the return type.
    when (mSubscription.name) {
        "Zenvenor Mini" -> {
            return ContextCompat.getDrawable(this, R.drawable.gradient_pink)
        }
        "Zenvenor 5GB" -> {
            return ContextCompat.getDrawable(this, R.drawable.gradient_orange)
        }
        "Zenvenor 6GB" -> {
            return ContextCompat.getDrawable(this, R.drawable.gradient_orange)
        }
        "Zenvenor 15GB" -> {
            return ContextCompat.getDrawable(this, R.drawable.gradient_blue)
        }
        "Zenvenor 20GB" -> {
            return ContextCompat.getDrawable(this, R.drawable.gradient_blue)
        }
        "Zenvenor 30GB" -> {
            return ContextCompat.getDrawable(this, R.drawable.gradient_yellow)
        }
        "Zenvenor 50GB" -> {
            return ContextCompat.getDrawable(this, R.drawable.gradient_green)
        }
        "Zenvenor 60GB" -> {
            return ContextCompat.getDrawable(this, R.drawable.gradient_green)
        }
        "Zenvenor Student 60GB" -> {
            return ContextCompat.getDrawable(this, R.drawable.gradient_green)
        }
        "Zenvenor 100GB" -> {
            return ContextCompat.getDrawable(this, R.drawable.gradient_pink)
        }
        else -> {
            return ContextCompat.getDrawable(this, R.drawable.gradient_others)
        }

    }
}

fun Context.getBroadbandSubscriptionBackground(mSubscription: Subscriptions): Drawable? {
    // Keyed on displayName rather than name; unlisted names get gradient_others.
    when (mSubscription.displayName) {
        "Zenvenor 100" -> {
            return ContextCompat.getDrawable(this, R.drawable.gradient_yellow)
        }
        "Zenvenor 250" -> {
            return ContextCompat.getDrawable(this, R.drawable.gradient_blue)
        }
        "Zenvenor 500" -> {
            return ContextCompat.getDrawable(this, R.drawable.gradient_green)
        }
        "Zenvenor 1000" -> {
            return ContextCompat.getDrawable(this, R.drawable.gradient_orange)
        }

        else -> {
            return ContextCompat.getDrawable(this, R.drawable.gradient_others)
        }
    }
}

fun Context.setBroadbandBackgroundIconsColor(mSubscription: Subscriptions, binding: BroadbandDetailBinding?) {
    // A null binding or missing icon views make the safe calls skip tinting. Each case tints the
    // light icon with the lighter shade and the dark icon with the darker one.
    when (mSubscription.displayName) {
        "Zenvenor 1000" -> {
            binding?.backgroundImages?.lightIcon?.setColorFilter(ContextCompat.getColor(this, R.color.orange_20))
            binding?.backgroundImages?.darkIcon?.setColorFilter(ContextCompat.getColor(this, R.color.orange_60))
        }
        "Zenvenor 100" -> {
            binding?.backgroundImages?.lightIcon?.setColorFilter(ContextCompat.getColor(this, R.color.yellow_20))
            binding?.backgroundImages?.darkIcon?.setColorFilter(ContextCompat.getColor(this, R.color.yellow_60))
        }
        "Zenvenor 250" -> {
            binding?.backgroundImages?.lightIcon?.setColorFilter(ContextCompat.getColor(this, R.color.blue_20))
            binding?.backgroundImages?.darkIcon?.setColorFilter(ContextCompat.getColor(this, R.color.blue_40))
        }
        "Zenvenor 500" -> {
            binding?.backgroundImages?.lightIcon?.setColorFilter(ContextCompat.getColor(this, R.color.green_20))
            binding?.backgroundImages?.darkIcon?.setColorFilter(ContextCompat.getColor(this, R.color.green_40))
        }
        else -> {
            binding?.backgroundImages?.lightIcon?.setColorFilter(ContextCompat.getColor(this, R.color.other_20))
            binding?.backgroundImages?.darkIcon?.setColorFilter(ContextCompat.getColor(this, R.color.other_40))
        }
    }
}

fun getSubscriptionImage(mSubscription: SubscriptionsByNumber): Int {
    // Name-only lookup. Unlike the overload below, it has no code fallback, so an unlisted name
    // always gives ic_subscription_unknown.
    return when (mSubscription.name) {
        "Zenvenor" -> R.drawable.ic_subscription_pre_paid
        "Zenvenor 15GB" -> R.drawable.ic_subscription_15
        "Zenvenor 20GB" -> R.drawable.ic_subscription_20
        "Zenvenor 30GB" -> R.drawable.ic_subscription_30
        "Zenvenor 50GB" -> R.drawable.ic_subscription_50
        "Zenvenor 60GB" -> R.drawable.ic_subscription_60
        "Zenvenor Mini" -> R.drawable.ic_subscription_2
        "Zenvenor kontantkort" -> R.drawable.ic_subscription_pre_paid
        "Zenvenor Student 60GB" -> R.drawable.ic_subscription_60
        "Zenvenor 5GB" -> R.drawable.ic_subscription_5
        "Zenvenor 6GB" -> R.drawable.ic_subscription_6
        "Zenvenor Extend" -> R.drawable.ic_subscription_e_sim
        "Zenvenor Surfsim" -> R.drawable.ic_subscription_surf_sim
        "Zenvenor 100GB" -> R.drawable.ic_subscription_100
        else -> R.drawable.ic_subscription_unknown
    }
}

fun getSubscriptionImage(mSubscriptionName: String? = null, mSubscriptionCode: String? = null): Int {
    // The name is tried first; only an unlisted or null name falls through to the code table.
    when (mSubscriptionName) {
        "Zenvenor" -> {
            return R.drawable.ic_subscription_pre_paid
        }
        "Zenvenor kontantkort" -> {
            return R.drawable.ic_subscription_pre_paid
        }
        "Zenvenor Mini" -> {
            return R.drawable.ic_subscription_2
        }
        "Zenvenor 5GB" -> {
            return R.drawable.ic_subscription_5
        }
        "Zenvenor 6GB" -> {
            return R.drawable.ic_subscription_6
        }
        "Zenvenor 15GB" -> {
            return R.drawable.ic_subscription_15
        }
        "Zenvenor 20GB" -> {
            return R.drawable.ic_subscription_20
        }
        "Zenvenor 30GB" -> {
            return R.drawable.ic_subscription_30
        }
        "Zenvenor 50GB" -> {
            return R.drawable.ic_subscription_50
        }
        "Zenvenor 60GB" -> {
            return R.drawable.ic_subscription_60
        }
        "Zenvenor Student 60GB" -> {
            return R.drawable.ic_subscription_60
        }
        "Zenvenor 100GB" -> {
            return R.drawable.ic_subscription_100
        }
        "Zenvenor Surfsim" -> {
            return R.drawable.ic_subscription_surf_sim
        }
        "Zenvenor Extend" -> {
            return R.drawable.ic_subscription_e_sim
        }
        else -> {
            // A null, empty or unlisted code gives ic_subscription_unknown. This table maps A6,
            // which getSubscriptionImageNew leaves to the unknown icon.
            if( mSubscriptionCode!=null && mSubscriptionCode.isNotEmpty()) {
                return when (mSubscriptionCode) {
                    "NS" -> R.drawable.ic_subscription_surf_sim
                    "HK" -> R.drawable.ic_subscription_pre_paid
                    "LS" -> R.drawable.ic_subscription_2
                    "LI" -> R.drawable.ic_subscription_2
                    "HC" -> R.drawable.ic_subscription_5
                    "LC" -> R.drawable.ic_subscription_6
                    "A6" -> R.drawable.ic_subscription_15
                    "HD" -> R.drawable.ic_subscription_15
                    "HM" -> R.drawable.ic_subscription_15
                    "IF" -> R.drawable.ic_subscription_20
                    "LD" -> R.drawable.ic_subscription_20
                    "DH" -> R.drawable.ic_subscription_25
                    "HE" -> R.drawable.ic_subscription_30
                    "A7" -> R.drawable.ic_subscription_30
                    "ID" -> R.drawable.ic_subscription_50
                    "IG" -> R.drawable.ic_subscription_50
                    "IM" -> R.drawable.ic_subscription_50
                    "IJ" -> R.drawable.ic_subscription_50
                    "HF" -> R.drawable.ic_subscription_60
                    "A8" -> R.drawable.ic_subscription_60
                    "IE" -> R.drawable.ic_subscription_100
                    "IN" -> R.drawable.ic_subscription_100
                    "IH" -> R.drawable.ic_subscription_100
                    "IK" -> R.drawable.ic_subscription_100
                    else -> R.drawable.ic_subscription_unknown
                }
            }
            return R.drawable.ic_subscription_unknown
        }

    }
}

fun getSubscriptionImageNew(mSubscriptionName: String? = null, mSubscriptionCode: String? = null): Int {
    // Same name-then-code lookup as getSubscriptionImage, but returning the _new drawables. The
    // surf-SIM and e-SIM entries share their drawables with the older set.
    when (mSubscriptionName) {
        "Zenvenor" -> {
            return R.drawable.ic_subscription_pre_paid_new
        }
        "Zenvenor kontantkort" -> {
            return R.drawable.ic_subscription_pre_paid_new
        }
        "Zenvenor Mini" -> {
            return R.drawable.ic_subscription_2_new
        }
        "Zenvenor 5GB" -> {
            return R.drawable.ic_subscription_5_new
        }
        "Zenvenor 6GB" -> {
            return R.drawable.ic_subscription_6_new
        }
        "Zenvenor 15GB" -> {
            return R.drawable.ic_subscription_15_new
        }
        "Zenvenor 20GB" -> {
            return R.drawable.ic_subscription_20_new
        }
        "Zenvenor 30GB" -> {
            return R.drawable.ic_subscription_30_new
        }
        "Zenvenor 50GB" -> {
            return R.drawable.ic_subscription_50_new
        }
        "Zenvenor 60GB" -> {
            return R.drawable.ic_subscription_60_new
        }
        "Zenvenor Student 60GB" -> {
            return R.drawable.ic_subscription_60_new
        }
        "Zenvenor 100GB" -> {
            return R.drawable.ic_subscription_100_new
        }
        "Zenvenor Surfsim" -> {
            return R.drawable.ic_subscription_surf_sim
        }
        "Zenvenor Extend" -> {
            return R.drawable.ic_subscription_e_sim
        }
        else -> {
            if( mSubscriptionCode!=null && mSubscriptionCode.isNotEmpty()) {
                return when (mSubscriptionCode) {
                    "NS" -> R.drawable.ic_subscription_surf_sim
                    "HK" -> R.drawable.ic_subscription_pre_paid_new
                    "LS" -> R.drawable.ic_subscription_2_new
                    "LI" -> R.drawable.ic_subscription_2_new
                    "HC" -> R.drawable.ic_subscription_5_new
                    "LC" -> R.drawable.ic_subscription_6_new
                    "HD" -> R.drawable.ic_subscription_15_new
                    "HM" -> R.drawable.ic_subscription_15_new
                    "IF" -> R.drawable.ic_subscription_20_new
                    "LD" -> R.drawable.ic_subscription_20_new
                    "DH" -> R.drawable.ic_subscription_25_new
                    "HE" -> R.drawable.ic_subscription_30_new
                    "A7" -> R.drawable.ic_subscription_30_new
                    "ID" -> R.drawable.ic_subscription_50_new
                    "IG" -> R.drawable.ic_subscription_50_new
                    "IM" -> R.drawable.ic_subscription_50_new
                    "IJ" -> R.drawable.ic_subscription_50_new
                    "HF" -> R.drawable.ic_subscription_60_new
                    "A8" -> R.drawable.ic_subscription_60_new
                    "IE" -> R.drawable.ic_subscription_100_new
                    "IN" -> R.drawable.ic_subscription_100_new
                    "IH" -> R.drawable.ic_subscription_100_new
                    "IK" -> R.drawable.ic_subscription_100_new
                    else -> R.drawable.ic_subscription_unknown
                }
            }
            return R.drawable.ic_subscription_unknown
        }

    }

}

fun getBroadbandSubscriptionImageNew(mSubscription: Subscriptions): Int {
    // Keyed on displayName; unlisted names fall back to the 100 image.
    when (mSubscription.displayName) {
        "Zenvenor 100" -> {
            return R.drawable.ic_broadband_100_new
        }
        "Zenvenor 250" -> {
            return R.drawable.ic_broadband_250_new
        }
        "Zenvenor 500" -> {
            return R.drawable.ic_broadband_500_new
        }
        "Zenvenor 1000" -> {
            return R.drawable.ic_broadband_1000_new
        }

        else -> {
            return R.drawable.ic_broadband_100_new
        }
    }
}

fun getBroadbandSubscriptionImage(mSubscription: Subscriptions): Int {
    when (mSubscription.displayName) {
        "Zenvenor 100" -> {
            return R.drawable.broadband_100
        }
        "Zenvenor 250" -> {
            return R.drawable.broadband_250
        }
        "Zenvenor 500" -> {
            return R.drawable.broadband_500
        }
        "Zenvenor 1000" -> {
            return R.drawable.broadband_1000
        }

        else -> {
            return R.drawable.broadband_100
        }
    }
}

fun <T> Context.fromServices(retrieval: Services.() -> T): T =
    retrieval((applicationContext as App).services)

/**
 * context!! throws NullPointerException when the fragment is not attached.
 */
fun <T> Fragment.fromServices(retrieval: Services.() -> T): T = this.context!!.fromServices(retrieval)

fun Context.inBaseActivity(block: BaseActivity.() -> Unit) {
    (this as? BaseActivity)?.block() ?:
        throw IllegalStateException("Context $this must be ${BaseActivity::class.java.simpleName}")
}

fun Context.inDashboardActivity(block: DashboardScreen.() -> Unit) {
    (this as? DashboardScreen)?.block() ?:
        throw IllegalStateException("Context $this must be ${DashboardScreen::class.java.simpleName}")
}

fun emailIDIsValid(mEmailID: String): Boolean {
    // Empty text gives false. Otherwise only the platform email pattern decides, without
    // isValidEmail's ending-length rule, and the result is never null.
    return when {
        mEmailID.isEmpty() -> {
            false
        }
        else -> {
            Patterns.EMAIL_ADDRESS.matcher(mEmailID).matches()
        }
    }
}

fun Context.openBankIDApp(token: String) {
    // Does nothing unless an app with that package name has a launch intent. That intent is reused
    // with its action switched to VIEW and its data set to an autostart URI carrying the token.
    // NEW_TASK lets a non-activity context start it.
    packageManager.getLaunchIntentForPackage("com.bankid.bus")?.also {
        it.action = Intent.ACTION_VIEW
        it.data = Uri.parse("bankid:///?autostarttoken=$token&redirect=null")
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(it)
    }
}

fun Context.openBankIDAppFromWebview(url : String) {
    // A VIEW intent for the given URL is started only when some activity resolves it, so an
    // unhandled scheme does nothing instead of throwing ActivityNotFoundException.
    val browserIntent = Intent()
    browserIntent.apply {
        action = Intent.ACTION_VIEW
        data = Uri.parse(url)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    if (browserIntent.resolveActivity(packageManager) != null) {
        startActivity(browserIntent)
    }
}

fun Context.readJSONFromAsset(fileName: String): String? {
    // Reads the whole asset as UTF-8 text, and use closes the reader. A missing asset or any read
    // error is printed and gives null.
    var json: String? = null
    json = try {
        assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }
    } catch (ex: Exception) {
        ex.printStackTrace()
        return null
    }
    return json
}

fun Activity.setStausbarColor(@ColorRes selectedColor:Int){
    this.window.apply {
        // The window must draw the system bar backgrounds for statusBarColor to take effect. The
        // colour resource is resolved through the activity, so its current configuration, such as
        // night mode, picks the variant.
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = ContextCompat.getColor(this@setStausbarColor,selectedColor)
    }

}

fun setupAppThemeFromContentful() {
    val contentfulAppConfig = getContentfulAppConfig()
    // toString turns a null config or theme into "null", which falls through to the light-mode
    // branch; only "blackweek" turns night mode on.
    val appTheme = contentfulAppConfig?.appTheming.toString()
    if(appTheme =="blackweek") {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        isCustomTheme = true
    } else {
        if(appTheme =="regular"){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            isCustomTheme = false
        }
        else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            isCustomTheme = false
        }

    }
}

/**
 * Returns the result of hideSoftInputFromWindow, or null when nothing in the activity has focus
 * and no call is made.
 */
fun Activity.hideKeyboard() = currentFocus?.let { focusedView ->
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(focusedView.windowToken, 0)
}

/**
 * Does nothing when the dialog has no window.
 */
fun Dialog.hideThumbnailInTaskSwitcher() = window?.hideThumbnailInTaskSwitcher()

@Suppress("NOTHING_TO_INLINE")
private inline fun Window.hideThumbnailInTaskSwitcher() {
    // FLAG_SECURE keeps the window's content out of the recent-apps thumbnail and out of
    // screenshots.
    setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
}


@Suppress("NOTHING_TO_INLINE")
private inline fun Context.attachFont(): ContextWrapper = ViewPumpContextWrapper.wrap(this)

@Suppress("NOTHING_TO_INLINE")
private inline fun Context.attachLanguage() =
    NondefaultLocaleContextWrapper.wrap(this, Locale("sv"))


fun deleteAllFromSession () {
    // Clears every cache entry, including the content entries that logoutAppSession keeps.
    CacheStore.getInstance().clear()
}

fun deleteFromSession(key: String) {
    CacheStore.getInstance().remove(key)
}

inline fun <reified T> getFromSession(key: String): T? {
    val cacheStore = CacheStore.getInstance()
    // Because T is reified, the cast is checked at runtime, and a stored value of another class
    // throws ClassCastException. For generic types only the erased class is checked. A missing key
    // gives null.
    return if (cacheStore.cache().get(key) != null) cacheStore.cache().get(key) as T? else null
}

fun Context.openAppInStore(packageId: String) {
    // The market scheme is tried first. When no store app handles it, the
    // ActivityNotFoundException switches to the store's web page, with the same package id put in
    // through %s.
    val goTo = { url: String -> startActivity(String.format(url, packageId)) }
    try {
        goTo("market://details?id=%s")
    } catch (e: ActivityNotFoundException) {
        goTo("https://play.google.com/store/apps/details?id=%s")
    }
}

@Suppress("NOTHING_TO_INLINE")
private inline fun Context.startActivity(url: String) {
    // The concatenated action equals Intent.ACTION_VIEW. No FLAG_ACTIVITY_NEW_TASK is added, which
    // a non-activity receiver would need.
    val intent = "android.intent.action"
    startActivity(Intent("$intent.VIEW").apply { data = Uri.parse(url) })
}

fun Context.isAppInstalled(packageName: String): Boolean {
    return try {
        // getApplicationInfo throws NameNotFoundException for a package that is missing, or not
        // visible to this app under the platform's package-visibility rules. Any exception gives
        // false.
        packageManager.getApplicationInfo(packageName, 0)
        true
    } catch (e: Exception) {
        false
    }
}

public fun Context.isIntentAvailable(intent: Intent): Boolean {
    // MATCH_DEFAULT_ONLY counts only activities declaring the default category, which are the ones
    // an implicit startActivity can reach.
    return this.packageManager
        .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        .isNotEmpty()
}

fun Fragment.handleNotificationMapping(url:String?){
    url?.let { notificationPayload ->
        deleteFromSession( "notification_payload")
        try {
            // Payloads matching none of the four constants do nothing. Each action id must be
            // defined from the current destination; otherwise navigateToFragment records the
            // failure and the screen stays put.
            when (notificationPayload) {
                AppConstants.NOTIFICATION_NAVIGATE_ERRANDS -> {
                     navigateToFragment(R.id.action_navigation_home_to_orderHistoryFragment)
                }
                // for account tab
                AppConstants.NOTIFICATION_NAVIGATE_SETTINGS -> {
                  navigateToFragment(R.id.action_navigation_home_to_navigation_account)
                }
                AppConstants.NOTIFICATION_NAVIGATE_SUPPORT -> {
                    navigateToFragment(R.id.action_navigation_home_to_navigation_support)
                }
                AppConstants.NOTIFICATION_NAVIGATE_INVOICE -> {
                    navigateToFragment(R.id.action_navigation_home_to_navigation_invoice)
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}

@Throws(JsonProcessingException::class)
fun handleConfigOffers(): OffersResponse? {
    val remoteConfig = App.remoteConfig
    // getString returns an empty string for a key with no value, which gives null here. A
    // malformed JSON value throws JsonProcessingException to the caller, as declared for Java
    // callers.
    return if (!remoteConfig.getString("offers").isNullOrEmpty()) {
        ParserProvider.instance.readValue(remoteConfig.getString("offers"), OffersResponse::class.java)
    } else {
        null
    }
}

fun Context.handleFirebaseConfig() {
    // Replaces App.remoteConfig with the Firebase singleton. A zero minimum fetch interval lets
    // every call fetch from the backend instead of reusing recent values.
    App.remoteConfig = FirebaseRemoteConfig.getInstance()
    val configSettings = FirebaseRemoteConfigSettings.Builder()
        .setMinimumFetchIntervalInSeconds(0L)
        .build()
    App.remoteConfig.setConfigSettingsAsync(configSettings)
    App.remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
        if (task.isSuccessful) {
            val mConfig = App.remoteConfig
            try {
                fromServices {
                    // All three cached values are reset before parsing, so a key that became empty
                    // clears its cached value. Parsing stops at the first failure: if "faq" is
                    // malformed, the announcement is set but the FAQ and blackWeek values stay
                    // null. A failed fetch task leaves earlier cached values untouched.
                    cachedAnnouncement = null
                    cachedFaqResponse = null
                    cachedAppBlackWeek = null
                    if (mConfig.getString("announcement").isNotEmpty()) cachedAnnouncement = ParserProvider.instance.readValue<AnnouncementConfig>(mConfig.getString("announcement"),
                        AnnouncementConfig::class.java)
                    if (mConfig.getString("faq").isNotEmpty()) cachedFaqResponse = ParserProvider.instance.readValue<List<FaqResponse>>(
                        mConfig.getString("faq"), object : TypeReference<List<FaqResponse>>() {}
                    )
                    if (mConfig.getString("blackWeek").isNotEmpty() ) cachedAppBlackWeek = ParserProvider.instance.readValue<AppBlackWeekData>(mConfig.getString("blackWeek"),
                        AppBlackWeekData::class.java)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}

fun getCountDownTime(millisUntilFinished:Long):String {
    // Hours are not wrapped, and minutes and seconds are the remainders within the hour and the
    // minute. Example: 3,723,000 ms gives 1 hour, 62 − 60 = 2 minutes and 3723 − 3720 = 3 seconds,
    // printed "01:02:03", while 100 hours prints "100:00:00".
    val hms = String.format(
        "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(
                        millisUntilFinished
                    )
                ),
        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(
                        millisUntilFinished
                    )
                )
    )
    return hms
}

fun Double.round(decimals: Int): Double {
    // The multiplier is 10 to the power of decimals, built by repeated multiplication, so zero or
    // negative decimals leave it at 1. kotlin.math.round rounds halves to even: 1.25.round(1)
    // gives round(12.5) = 12, so 1.2.
    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10 }
    return round(this * multiplier) / multiplier
}

fun formatDataWithHtmlTag(mContent: String?): CharSequence? {
    return if (!mContent.isNullOrEmpty()) {
        // The flagged fromHtml exists from API 24, and older versions use the single-argument
        // form. Null or empty content is returned unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(mContent, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(mContent)
        }
    } else {
        mContent
    }
}

fun getCachedContentfulCampaigns(tagName: String): ContentfulCampaignsQuery.Item? {
    var campaign: ContentfulCampaignsQuery.Item? = null
    try {
        val cacheStore = CacheStore.getInstance()
        val campaigns = if (cacheStore.cache().get("cache_contentful_campaigns") != null)
            cacheStore.cache().get("cache_contentful_campaigns") as ContentfulCampaignsQuery.Data else null
        // first throws NoSuchElementException when no item has the tag. The empty catch turns
        // that, a wrong cached type or a missing entry into null. Only the first matching item is
        // returned.
        campaigns?.appCampaignCollection()?.items()?.let { items ->
            campaign = items.first { it.tag() == tagName }
        }
    } catch (e: Exception) {
    }
    return campaign
}

fun getListCachedContentfulCampaigns(tagName: String): List<ContentfulCampaignsQuery.Item>? {
    var campaignList: List<ContentfulCampaignsQuery.Item>? = null
    try {
        val cacheStore = CacheStore.getInstance()
        val campaigns = if (cacheStore.cache().get("cache_contentful_campaigns") != null)
            cacheStore.cache().get("cache_contentful_campaigns") as ContentfulCampaignsQuery.Data else null
        // filter gives an empty list when the collection exists but nothing matches, while a
        // missing cache entry or collection leaves null, so callers can tell the two cases apart.
        campaigns?.appCampaignCollection()?.items()?.let { items ->
            campaignList = items.filter { it.tag() == tagName }
        }
    } catch (e: Exception) {
    }
    return campaignList
}

fun getContentfulAppConfig(): AppConfigQuery.AppConfig? {
    var appConfig: AppConfigQuery.AppConfig? = null
    try {
        val cacheStore = CacheStore.getInstance()
        // A missing entry or a cached value of another type gives null.
        val config = if (cacheStore.cache().get("cache_contentful_app_config") != null)
            cacheStore.cache().get("cache_contentful_app_config") as AppConfigQuery.AppConfigData else null
        if (config != null) {
            appConfig = config.appConfig
        }
    } catch (e: Exception) {
    }
    return appConfig
}

fun getContentfulAppContent(tagName: String, appPreferenceUtils: AppPreferenceUtils): AppContentQuery.Item? {
    try {
        val cacheStore = CacheStore.getInstance()
        val appContent = if (cacheStore.cache().get("cache_contentful_app_content") != null)
            cacheStore.cache().get("cache_contentful_app_content") as AppContentQuery.Data else null
        // Only the stored code "en" selects English. An unset code defaults to "sv", and any other
        // value also falls through to the Swedish items.
        if ((appPreferenceUtils.getString("LANGUAGE_CODE") ?: "sv") == "en") {
            appContent?.appContentEnglish()?.items()?.let { items ->
                return items.firstOrNull { it.tag() == tagName }
            }
        } else {
            appContent?.appContentSwedish()?.items()?.let { items ->
                return items.firstOrNull { it.tag() == tagName }
            }
        }
    } catch (e: Exception) {
    }
    return null
}

fun getContentfulAppReferral(appPreferenceUtils: AppPreferenceUtils): AppReferralQuery.Item? {
    return try {
        val cacheStore = CacheStore.getInstance()
        val appReferral = if (cacheStore.cache().get("cache_contentful_app_referral") != null)
            cacheStore.cache().get("cache_contentful_app_referral") as AppReferralQuery.AppReferralData else null
        if ((appPreferenceUtils.getString("LANGUAGE_CODE") ?: "sv") == "en") {
            appReferral?.referralEnglish?.items?.firstOrNull()
        } else {
            // Swedish items are copied field by field into the Item type the English branch
            // returns, so both branches share one return type. The two image objects are rebuilt
            // with the item's typename, and only the first copied item is returned.
            appReferral?.referralSwedish?.items?.map { item ->
                AppReferralQuery.Item(
                    item.typename,
                    item.referAFriendImage?.let { AppReferralQuery.ReferAFriendImage(item.typename, it.url) },
                    item.title, item.subTitle, item.referStepOne, item.referStepOneSubtitle, item.referCodeTitle,
                    item.referShareCodeBtnTitle, item.approvalText, item.whatsNextTitle, item.referStepTwoTitle,
                    item.referStepTwoSubTitle, item.referStepThreeTitle, item.referStepThreeSubTitle,
                    item.whatsNextSubtitle, item.confirmedRecruitsTitle, item.confirmedRecruitsSubtitle,
                    item.recruiter, item.recruited, item.noReferrals, item.cantRefer, item.cantReferSubTitle,
                    item.cantReferFirstBulletTitle, item.cantReferSecondBulletTitle, item.cantReferCardTitle,
                    item.cantReferCardFirstBulletTitle, item.cantReferCardSeconsBulletTitle,
                    item.cantReferCardThirdBulletTitle, item.referBenefit, item.referMessage,
                    item.noSubscriptionTitle, item.noSubscriptionSubTitle, item.noSubscriptionDesc,
                    item.noSubscriptionImage?.let { AppReferralQuery.NoSubscriptionImage(item.typename, it.url) },
                    item.noSubscriptionButtonText, item.noSubscriptionLinkUrl
                )
            }?.firstOrNull()
        }
    } catch (e: Exception) {
        null
    }
}

fun getContentfulCampaignFreeSurf(appPreferenceUtils: AppPreferenceUtils): CampaignFreeSurfContentfulQuery.Item? {
    return try {
        val cacheStore = CacheStore.getInstance()
        val campaignFreeSurf = if (cacheStore.cache().get("cache_contentful_campaign_free_surf") != null)
            cacheStore.cache().get("cache_contentful_campaign_free_surf") as CampaignFreeSurfContentfulQuery.Data2 else null
        // The test here is for "sv" rather than "en": an unset code still gets Swedish, but any
        // code other than "sv" takes the English items, which are copied into the shared Item
        // type.
        if ((appPreferenceUtils.getString("LANGUAGE_CODE") ?: "sv") == "sv") {
            campaignFreeSurf?.campaignFreeSurfSwedish?.items?.firstOrNull()
        } else {
            campaignFreeSurf?.campaignFreeSurfEnglish?.items?.map { item ->
                CampaignFreeSurfContentfulQuery.Item(
                    item.typename, item.title, item.description, item.campaignId, item.priceId,
                    item.milliseconds, item.gigabyte, item.surfTitle, item.surfDescription,
                    item.activateSurfDescription, item.successMessage
                )
            }?.firstOrNull()
        }
    } catch (e: Exception) {
        null
    }
}

fun getContentfulMiniShopProduct(productId: Int?): MinishopProductsQuery.Item? {
    var product: MinishopProductsQuery.Item? = null
    // A null productId skips the lookup. Otherwise the first item whose productId matches is
    // returned, or null.
    productId?.let {
        try {
            val cacheStore = CacheStore.getInstance()
            val minishopProducts = if (cacheStore.cache().get("cache_contentful_minishop_products") != null)
                cacheStore.cache().get("cache_contentful_minishop_products") as MinishopProductsQuery.Data2 else null
            minishopProducts?.minishopCollection()?.items()?.let { items ->
                product = items.filter { item -> item.productId() == productId }.firstOrNull()
            }
        } catch (e: Exception) {
        }
    }
    return product
}

fun getContentfulMiniShopProducts(): List<MinishopProductsQuery.Item>? {
    var products: List<MinishopProductsQuery.Item>? = null
    try {
        val cacheStore = CacheStore.getInstance()
        val minishopProducts = if (cacheStore.cache().get("cache_contentful_minishop_products") != null)
            cacheStore.cache().get("cache_contentful_minishop_products") as MinishopProductsQuery.Data2 else null
        if (minishopProducts != null) {
            // Returns the whole collection, or null when the entry or collection is missing.
            products = minishopProducts.minishopCollection()?.items()
        }
    } catch (e: Exception) {
    }
    return products
}

fun getContentfulPushNotification(appPreferenceUtils: AppPreferenceUtils): PushNotificationQuery.EnglishItem? {
    var pushNotification: PushNotificationQuery.EnglishItem? = null
    try {
        val cacheStore = CacheStore.getInstance()
        val notifications = if (cacheStore.cache().get("cache_contentful_push_notification") != null)
            cacheStore.cache().get("cache_contentful_push_notification") as PushNotificationQuery.Data2 else null
        // Same language rule as getContentfulAppContent. Swedish items are copied into
        // EnglishItem, image included, and the first is returned.
        if ((appPreferenceUtils.getString("LANGUAGE_CODE") ?: "sv") == "en") {
            notifications?.notificationEnglish?.items?.let { items ->
                pushNotification = items.firstOrNull()
            }
        } else {
            notifications?.notificationSwedish?.items?.let { items ->
                pushNotification = items.map { item ->
                    PushNotificationQuery.EnglishItem(
                        item.typename, item.title, item.subtitle, item.description,
                        item.image?.let { PushNotificationQuery.EnglishImage(item.typename, it.url) },
                        item.acceptButtonTitle, item.declineButtonTitle, item.hexBackgroundColor
                    )
                }.firstOrNull()
            }
        }
    } catch (e: Exception) {
    }
    return pushNotification
}

fun getContentfulWelcomePerk(appPreferenceUtils: AppPreferenceUtils): WelcomePerkQuery.EnglishPerkItem? {
    var welcomePerk: WelcomePerkQuery.EnglishPerkItem? = null
    try {
        val cacheStore = CacheStore.getInstance()
        val perks = if (cacheStore.cache().get("cache_contentful_welcome_perk") != null)
            cacheStore.cache().get("cache_contentful_welcome_perk") as WelcomePerkQuery.Data2 else null
        // Same language rule; Swedish perk items are copied into EnglishPerkItem and the first is
        // returned.
        if ((appPreferenceUtils.getString("LANGUAGE_CODE") ?: "sv") == "en") {
            perks?.welcomePerkEnglish?.items?.let { items ->
                welcomePerk = items.firstOrNull()
            }
        } else {
            perks?.welcomePerkSwedish?.items?.let { items ->
                welcomePerk = items.map { item ->
                    WelcomePerkQuery.EnglishPerkItem(
                        item.typename, item.title, item.description, item.campaignId, item.priceId,
                        item.milliseconds, item.surfTitle, item.surfDescription, item.activateSurfDescription
                    )
                }.firstOrNull()
            }
        }
    } catch (e: Exception) {
    }
    return welcomePerk
}

fun getImageFromContentful(tagName: String?): String? {
    // There is no try block here, so a cached value of another type throws ClassCastException to
    // the caller. A null tagName matches items whose tag is null.
    val cacheStore = CacheStore.getInstance()
    val contentfulimages = if (cacheStore.cache().get("cache_contentful_app_images") != null)
        cacheStore.cache().get("cache_contentful_app_images") as AppImagesQuery.Data else null
    val image = contentfulimages?.iconsForApp?.subscriptionCollection?.items?.firstOrNull { it -> it.tag == tagName }?.image?.url
    val default = contentfulimages?.iconsForApp?.subscriptionCollection?.items?.firstOrNull { it -> it.tag == "unknown" }?.image?.url
    // A tagged image is used even when its url is empty. The "unknown" fallback is only used when
    // non-empty. Both get the operator's host (api.url) prefixed and the placeholder path segment removed.
    return when {
        image != null -> operatorHost + image.replace("CONTENTFUL_SPACE_ID/","")
        default != null && default.isNotEmpty() -> operatorHost + default.replace("CONTENTFUL_SPACE_ID/","")
        else -> null
    }
}

fun Context.handletempOffer() :List<OffersResponse>{
    // Parses the bundled mockOffer array; any parse failure gives an empty list.
    return try {
        val mockList: List<OffersResponse> = ParserProvider.instance.readValue(
            mockOffer, object : TypeReference<List<OffersResponse>>() {}
        )
        mockList
    } catch (e: Exception){
        emptyList()
    }
}

/**
 *  Show the view if the [condition] is met; otherwise, hide it
 */
inline fun View.onlyShowIf(condition: Boolean) {
    // Hiding uses GONE, so the view also gives up its layout space.
    if(condition) show() else hide() }

/**
 *  Hide the view if the [condition] is met; otherwise, show it
 */
inline fun View.onlyHideIf(condition: Boolean) {
    onlyShowIf(condition.not()) }

fun View.show(){
    this.visibility = View.VISIBLE
}
fun View.hide() {
    this.visibility = View.GONE
}

fun View.invisible(){
    this.visibility = View.INVISIBLE
}

fun NestedScrollView.scrollToBottom() {

    // Needs at least one child: with none, getChildAt(-1) returns null, and assigning that to the
    // non-null View throws NullPointerException. The target is the last child's bottom edge plus
    // the bottom padding.
    val lastChild: View = getChildAt(childCount - 1)
    val bottom = lastChild.bottom + paddingBottom
    val delta = bottom - (scrollY + height)
    smoothScrollTo(0, bottom)
}

/**
 *  Scrolls so that [view], a descendant of this scroll view, is at the top.
 */
fun NestedScrollView.smoothScrollTo(view: View) {
    // Adds up each ancestor's top until this scroll view is reached, which gives the view's offset
    // in the scroll content: a view at top 20 inside a card at top 300 scrolls to 320. If the view
    // is not a descendant, the walk reaches a parent that is not a View, or null, and the cast
    // throws.
    var top = view.top
    var parent: ViewParent? = view.parent
    while (true) {
        val parentView = parent as View
        if (parentView == this) {
            // This call resolves to NestedScrollView's own smoothScrollTo(x, y), not to this
            // extension.
            smoothScrollTo(0, top)
            return
        }
        top += parentView.top
        parent = parentView.parent
    }
}

fun validatePhoneNumberField(s: CharSequence?): Boolean =
    !s.isNullOrEmpty() && (s.length >= 9)


fun limitRange(orderProcessingInterval: Int): CalendarConstraints.Builder {
    // Returns the builder without calling build, so the caller can add more settings. The earliest
    // selectable date is today plus orderProcessingInterval days, moved past a weekend. Example:
    // an interval of 3 from a Wednesday lands on Saturday, which moves 2 days to Monday.
    val constraintsBuilderRange = CalendarConstraints.Builder()
    val calendarStart: Calendar = Calendar.getInstance()
    val calendarEnd: Calendar = calendarStart.clone() as Calendar
    calendarEnd.add(Calendar.DAY_OF_MONTH, orderProcessingInterval)
    // A deadline landing on a weekend is pushed to the following Monday.
    if(calendarEnd.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || calendarEnd.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ){
        calendarEnd.add(Calendar.DAY_OF_MONTH, if (calendarEnd.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) 2 else 1)
    }

    val startDate = calendarEnd.timeInMillis
    val validators = arrayListOf<CalendarConstraints.DateValidator>()
    // DateValidatorPointForward allows only dates from this point on, disabling every earlier day
    // in the picker. The composite wraps this single validator.
    validators.add(DateValidatorPointForward.from(startDate))
    val combinedValidator = CompositeDateValidator.allOf(validators)

    constraintsBuilderRange.setValidator(combinedValidator)

    return constraintsBuilderRange
}

fun socialSecurityNumberIsValid(socialSecurityNumber: String): Boolean {
    // After trimming, at least 12 characters are needed, so the ten-digit forms the shared pattern
    // also accepts are rejected here. The pattern is the same as isValidPersonalIdentityNumber's.
    if (socialSecurityNumber.trim().length < 12) return false
    val normalizedSocialSecurityNumber = socialSecurityNumber.trim()
    return "^(19|20)?[0-9]{2}((0[0-9])|(10|11|12))(([0-2][0-9])|(3[0-1])|(([7-8][0-9])|(6[1-9])|(9[0-1])))[-+]?[0-9]{4}$".toRegex().matches(normalizedSocialSecurityNumber)
}

/**
 * Uses only the first nine values, so the array needs at least nine. Values at even indexes are
 * doubled, and a doubled result of 10 or more adds its two digits; values at odd indexes add as
 * they are. The result brings the sum up to the next multiple of ten, and a sum ending in 0 gives
 * 0. Example: 1..9 gives 2+6+1+0+1+4+1+8 from the doubled values and 2+4+6+8 from the rest, a sum
 * of 43, so 7.
 */
private fun calculateControlNumber(arr: IntArray): Int {
    var sum = 0

    for (i in 0..8) {
        var temp: Int

        if (i % 2 == 0) {
            temp = arr[i] * 2

            if (temp >= 10) {
                sum++
                temp -= 10
            }
        } else {
            temp = arr[i]
        }
        sum += temp
    }
    val finalNr = 10 - sum % 10
    return if (finalNr == 10) {
        0
    } else {
        finalNr
    }
}

private fun validateFinalSocialSecurityNumberDigit(socialSecurityNumber: String): Boolean {
    // Each character becomes its numeric value, and a character that has none, such as '-',
    // becomes -1. The check computed over the first nine values is compared with the value of the
    // last character.
    val tempArr = IntArray(socialSecurityNumber.length) { it: Int ->
        Character.getNumericValue(
            socialSecurityNumber[it]
        )
    }
    val controlNumber = calculateControlNumber(tempArr)
    val providedControlNumber = Character.getNumericValue(socialSecurityNumber[socialSecurityNumber.length - 1])
    return providedControlNumber == controlNumber
}

private fun isDate(year: Int, month: Int, date: Int): Boolean {
    return try {
        val df = Calendar.getInstance()
        df.isLenient = false
        df.clear()
        // Calendar months are zero-based, so a month of 0 is January.
        df[year, month] = date
        true
    } catch (e: Exception) {
        false
    }
}
