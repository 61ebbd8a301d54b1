/*
 * Acts as the launch activity: it installs the system splash screen, asks the view model for a
 * version check and routes the user based on the result. A version status of "Retired" or
 * "Deprecated" shows an update bottom sheet. "Active", a null status or an error response starts a
 * login status check instead. A successful login check opens the dashboard or the login screen and
 * finishes this activity. Every coroutine launched here runs on the main dispatcher under
 * scopeJob, which onDestroy cancels.
 */
package com.zenvenor.selfservice.ui.activity.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.error.ErrorHandlingActivity
import com.zenvenor.selfservice.ui.activity.DashboardScreen
import com.zenvenor.selfservice.ui.activity.login.LoginScreen
import com.zenvenor.selfservice.ui.v5.composeBottomSheet.AppUpdateBottomSheet
import com.zenvenor.selfservice.utils.AppVersionParameters
import com.zenvenor.selfservice.utils.AppVersionResponse
import com.zenvenor.selfservice.utils.CommonMethods
import com.zenvenor.selfservice.utils.LoginStatusResponse
import com.zenvenor.selfservice.utils.addToSession
import com.zenvenor.selfservice.utils.attachBaseContext
import com.zenvenor.selfservice.utils.handleCourtineApiError
import com.zenvenor.selfservice.utils.openAppInStore
import com.zenvenor.selfservice.utils.setupAppThemeFromContentful
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import dialog.AppDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import viewmodel.OnboardingViewModel
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.CoroutineContext

class OnboardingScreen : ErrorHandlingActivity(), CoroutineScope, CommonMethods {

    /**
     * This is the parent job for every coroutine launched through this scope, so cancelling it
     * stops pending delays and navigation together.
     */
    private var scopeJob: Job = Job()

    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + scopeJob

    /**
     * Always returns false, so the splash screen is dismissed on the first frame instead of
     * waiting for the version check.
     */
    private object NoForceUpdateCheck : SplashScreen.KeepOnScreenCondition {
        override fun shouldKeepOnScreen() = false
    }

    /**
     * The view model is resolved through Koin on first access and is then reused by the observers
     * and the bottom sheet callbacks.
     */
    private val viewModel: OnboardingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<OnboardingViewModel>()
    }

    /**
     * These are no-ops: this screen shows no loading state, dialogs or screen tracking of its own.
     */
    override fun setCurrentScreen(screenName: String?) = Unit

    override fun displayLoading(loading: Boolean) = Unit
    override fun showDialog(dialog: AppDialog) = Unit
    override fun dismissDialog() = Unit

    override fun displayErrorMessage(message: String?, mexception: Exception) {
        handleCourtineApiError(
            message,
            mexception,
        )
    }

    /**
     * Each event is sent to both Firebase Analytics and AppsFlyer, with no parameters.
     */
    override fun logEvent(eventName: String) {
        FirebaseAnalytics.getInstance(this).logEvent(eventName, null)
        AppsFlyerLib.getInstance().logEvent(this, eventName, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library requires installSplashScreen to be called before
        // super.onCreate.
        val lifecycleHelper = installSplashScreen()
        super.onCreate(savedInstanceState)
        FirebaseMessaging.getInstance().token
        lifecycleHelper.setKeepOnScreenCondition(NoForceUpdateCheck)
        addToSession("SHOULD_RELOAD_HOME_SCREEN", true)

        // setupObservers requests the version check and registers both observers, so the whole
        // navigation chain starts from here.
        launch(Dispatchers.Main) {
            setupObservers()
            delay(200)
        }

        logEvent("sessions_started")

        // Theme setup runs about 200 ms after this coroutine starts, on the main thread.
        launch(Dispatchers.Main) {
            delay(200)
            setupAppThemeFromContentful()
        }

        /**
         * Saves the notification payload in the session.
         */
        intent?.extras?.getString("click_action")?.let {
            // An empty click_action is skipped, so a blank value never replaces a stored payload.
            if (it.isNotEmpty())
                addToSession("notification_payload", it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scopeJob.cancel()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        /**
         * Saves the notification payload in the session.
         */
        intent?.extras?.getString("click_action")?.let {
            if (it.isNotEmpty())
                addToSession("notification_payload", it)
        }

        // For a deep link carrying SFSession, the value is saved as a cookie, so "abc" becomes
        // "SFSession=abc". The dashboard then opens without the version or login checks.
        intent?.data?.getQueryParameter("SFSession")?.let {
            if (it.isNotEmpty()) {
                session.saveSessionCookie("SFSession=$it")
                session.setEmailPromptPending(true)
                openDashboard()
            }
        }
    }

    /**
     * Sets up all the observers for handling version checks and login status.
     */
    private fun setupObservers() {
        observeViewModel()
    }

    /**
     * Observes various LiveData objects in the ViewModel.
     */
    private fun observeViewModel() {
        // The check is requested before the observers attach. LiveData delivers its latest value
        // when an observer becomes active, so an early result is not lost.
        viewModel.checkAppVersion(AppVersionParameters("8.1.9"))

        viewModel.loginStatus().observe(this) { data ->
            handleLoginStatus(data)
        }

        viewModel.appVersionStatus().observe(this) { data ->
            handleAppVersion(data)
        }
    }

    /**
     * Handles the login status response and navigates the user accordingly.
     */
    private fun handleLoginStatus(apiData: ApiResponseData<*>) {
        // Only SUCCESS leads anywhere; loading and error states cause no navigation.
        when (apiData.status) {
            DataStatus.SUCCESS -> {
                val loginResponse = apiData.data as LoginStatusResponse?
                loginResponse?.let { processLoginStatus(it) }
            }
            else -> {}
        }
    }

    /**
     * Handles the API response for version checking.
     */
    private fun handleAppVersion(apiData: ApiResponseData<*>) {
        when (apiData.status) {
            DataStatus.SUCCESS -> {
                val appVersionResponse = apiData.data as AppVersionResponse?
                when (appVersionResponse?.status) {
                    "Retired" -> {
                        logEvent("page_force_update")
                        showUpdateDialog(true)
                    }

                    "Deprecated" -> {
                        logEvent("page_optional_update")
                        showUpdateDialog()
                    }

                    "Active" -> viewModel.checkLoginStatus()

                    null -> viewModel.checkLoginStatus() // Proceed to login if status is null

                    else -> {}
                }
            }

            // A failed version check does not block the user; the flow continues with the login
            // check.
            DataStatus.ERROR -> viewModel.checkLoginStatus() // Proceed to login on error
            else -> {}
        }
    }

    /**
     * Processes the login status response and determines the navigation.
     */
    private fun processLoginStatus(loginResponse: LoginStatusResponse) {
        // Navigation happens only when success is exactly true and isLoggedIn is not null. For
        // example, success=true, isLoggedIn=false opens login. A success of null or false leaves
        // the user on this screen.
        launch {
            loginResponse.success.takeIf { it == true }?.let {
                loginResponse.isLoggedIn?.let { isLoggedIn ->
                    if (isLoggedIn) {
                        // This is a substring match, so any authMethod containing "BANK_ID" sets
                        // the BankID flag before the dashboard opens.
                        loginResponse.authMethod.takeIf { !it.isNullOrEmpty() && it.contains("BANK_ID") }?.let {
                            session.setBankIdLoggedIn(true)
                        }
                        navigateToDashboard()
                    } else {
                        navigateToLogin()
                    }
                }
            }
        }
    }

    /**
     * Navigates the user to the login screen.
     */
    private fun navigateToLogin() {
        openLogin()
    }

    /**
     * Navigates the user to the dashboard screen.
     */
    private fun navigateToDashboard() {
        openDashboard()
    }

    /**
     * Displays the update dialog with appropriate messaging for force or optional updates.
     */
    private fun showUpdateDialog(isForceUpdate: Boolean = false) {
        val title = getString(R.string.appupdate_header)
        val subTitle = getString(R.string.appupdate_description)
        val ctaLabel = getString(R.string.appupdate_button_text)

        // The first callback opens the store listing. For an optional update it also continues
        // with the login check, but for a forced update the user stays here. The second callback
        // always continues with the login check.
        AppUpdateBottomSheet(title, subTitle, ctaLabel, isForceUpdate, { forceUpdate ->
            openAppInStore("com.zenvenor.selfservice")
            if (!forceUpdate) viewModel.checkLoginStatus()
        }, {
            viewModel.checkLoginStatus()
        }).show(supportFragmentManager, "tag")
    }

    /**
     * Opens the DashboardScreen activity.
     */
    private fun openDashboard() {
        val intent = Intent(this, DashboardScreen::class.java)
        startActivity(intent)
        // Finishing removes this screen from the back stack, so pressing back from the dashboard
        // does not return to the splash.
        finishAfterTransition()
    }

    /**
     * Opens the LoginScreen activity.
     */
    private fun openLogin() {
        // Like openDashboard, this finishes the splash so it cannot be returned to.
        val intent = Intent(this, LoginScreen::class.java)
        startActivity(intent)
        finishAfterTransition()
    }

    /**
     * Observes LiveData objects and processes them using the provided observer function.
     */
    override fun <T> LiveData<T>.observe(observe: (T) -> Unit) {
        // The observer is bound to this activity's lifecycle, so it stops receiving values once
        // the activity is destroyed.
        this.observe(this@OnboardingScreen) { observe(it) }
    }

    /**
     * Attaches the base context through the shared helper.
     */
    override fun attachBaseContext(newBase: Context) {
        // The shared helper supplies the context to use, which is passed on to the platform
        // implementation through super.
        attachBaseContext(newBase) {
            super.attachBaseContext(it)
        }
    }
}
