/*
 * Runs the main signed-in screen: a bottom navigation bar bound to a navigation graph, one shared
 * toolbar whose look is rebuilt on every destination change, and the Play in-app update flow.
 * onCreate reads the dark-mode flag from the session, then the navigation setup attaches a
 * destination listener that sets toolbar visibility, icons, title and subtitle, picks a background
 * through getToolbarBackground or getRetailToolbarBackground, and logs a page event. The update
 * flow asks for update info, may start a flow whose result returns to onActivityResult under
 * RC_APP_UPDATE, and registers a listener that offers a restart snackbar; onDestroy removes that
 * listener. The rating dialog and invoice badge helpers act on the same session and views.
 */
package com.zenvenor.selfservice.ui.activity

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.InstallState
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.NetworkRetail
import com.zenvenor.selfservice.ui.BaseActivity
import com.zenvenor.selfservice.utils.CampaignPrize
import com.zenvenor.selfservice.utils.fromServices
import com.zenvenor.selfservice.utils.getRetailToolbarBackground
import com.zenvenor.selfservice.utils.getToolbarBackground
import com.zenvenor.selfservice.utils.hide
import com.zenvenor.selfservice.utils.openAppInStore
import com.zenvenor.selfservice.utils.show

import app.dialog.ConfirmationDialog

import androidx.navigation.ui.NavigationUI
import com.google.android.gms.location.LocationCallback
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import timber.log.Timber

class DashboardScreen : BaseActivity() {
    /**
     * Assigned in setupBottomNavigationBar and null until then, so every use goes through a safe
     * call and does nothing before setup.
     */
    var controller: NavController? = null
    private var mLastLocation: Location? = null
    var mLatitude: Double? = null
    var mLongitude: Double? = null
    /**
     * Read by the destination listener each time it picks a toolbar colour, so it must be set
     * before setupBottomNavigationBar runs; onCreate keeps that order.
     */
    var isDark = false

    companion object {
        /**
         * Request code passed to startUpdateFlowForResult so that onActivityResult can tell the
         * update result apart from other results.
         */
        private const val RC_APP_UPDATE = 182
    }

    var mRainSurfCampaign: CampaignPrize? = null
    private var mLocationCallback: LocationCallback? = null
    /**
     * Created on first access, which is in onCreate, so the manager is built after the activity
     * exists and the same instance is used for info requests, listener registration and
     * completeUpdate.
     */
    private val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(this) }
    /**
     * Lazy so that registerListener in onCreate, the self-removal inside onStateUpdate and
     * unregisterListener in onDestroy all get the same object; a new instance would not match the
     * registered one and could not be removed.
     */
    private val appUpdatedListener: InstallStateUpdatedListener by lazy {
        object : InstallStateUpdatedListener {
            override fun onStateUpdate(installState: InstallState) {
                // Only two status values lead to action: one shows the restart snackbar, the other
                // makes the listener remove itself, so later statuses no longer reach this object.
                if (installState.installStatus() == 11) {
                    // After the update is downloaded, show a notification
                    // and request user confirmation to restart the app.
                    popupSnackbarForCompleteUpdate()
                } else if (installState.installStatus() == 4) {
                    // Unregister the in-app update listener
                    appUpdateManager.unregisterListener(this)
                } else {
                    // Every other status is only written to the debug log and changes nothing on
                    // screen.
                    Timber.d("InstallStateUpdatedListener: state: %s", installState.installStatus())
                }
            }
        }
    }

    /**
     * Shows an indefinite snackbar on the content root, so it stays until the user taps the action
     * or it is dismissed; it can appear more than once if the matching status is reported more
     * than once.
     */
    private fun popupSnackbarForCompleteUpdate() {
        val snackbar = Snackbar.make(
            findViewById(android.R.id.content),
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        )
        // Tapping the action hands over to appUpdateManager.completeUpdate, which finishes the
        // install of the downloaded update.
        snackbar.setAction(
            "RESTART"
        ) { appUpdateManager.completeUpdate() }
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.green))
        snackbar.show()
        // The event is logged each time the snackbar is shown, not when the user taps the action.
        logEvent("in_app_update")
    }

    private fun applyBottomNavFont() {
    }

    /**
     * Wires the bottom bar to the nav host and installs the listener that styles the toolbar per
     * destination; it also sets the settings and add-prepaid click handlers, all of which rely on
     * controller being set here.
     */
    private fun setupBottomNavigationBar() {
        //get the toolbar title
        val tbTitle = findViewById<TextView>(R.id.toolbarMainTitle)
        // Starts with the dashboard title; the destination listener overwrites the text at the end
        // of each change.
        tbTitle.text = getString(R.string.menu_dashboard)
        // Captured once, before any branch sets isAllCaps to false, because that setter replaces
        // the transformation method; the saved value is put back on the title at the start of each
        // later change.
        val titleTransformation = tbTitle.transformationMethod
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        controller = navHostFragment.findNavController()
        // Links bottom bar selection to the controller, so tapping a tab navigates and the
        // selected tab follows destination changes.
        NavigationUI.setupWithNavController(
            findViewById<BottomNavigationView>(R.id.nav_view),
            navHostFragment.findNavController()
        )

        // Runs on every destination change, and also for the destination already shown when the
        // listener is added. Each branch sets the same group of views (toolbar, three icons, main
        // title, subtitle) so nothing leaks from the previous page; a branch that leaves a view
        // untouched keeps whatever state the last page gave it.
        controller?.addOnDestinationChangedListener { _, destination, _ ->


            //get current navigation destination
            val nav = destination.id
            val toolbar = findViewById<Toolbar>(R.id.toolbarMain)
            // Shown first because several branches hide the toolbar; without this, leaving a
            // hidden-toolbar page would keep it hidden on the next page.
            toolbar.show()
            findViewById<TextView>(R.id.toolbarMainTitle).transformationMethod = titleTransformation
            //get the onscreen destination
            if (nav == R.id.navigation_home) {
                setupComposePage()
                logEvent("page_overview")
            } else if (nav == R.id.premiumAddonsFragment) {
                setupComposePage()
                logEvent("page_premium_addons")
            } else if (nav == R.id.navigation_invoice) {
                setupComposePage()
                logEvent("page_invoices")
            } else if (nav == R.id.miniShopProducts) {
                setupComposePage()
                logEvent("page_minishop_products")
            } else if (nav == R.id.miniShopProductDetail) {
                setupComposePage()
                logEvent("page_minishop_product_detail")
            } else if (nav == R.id.miniShopCheckout) {
                setupComposePage()
                logEvent("page_minishop_checkout")
            } else if (nav == R.id.appWebViewFragment) {
                setupComposePage()
                logEvent("page_app_webpage")
            } else if (nav == R.id.addNewPrepaidCardFragment) {
                setupComposePage()
                logEvent("page_add_new_prepaid_card")
            } else if (nav == R.id.autogiroFragment) {
                setupComposePage()
                logEvent("page_autogiro")
            } else if (nav == R.id.navigation_support) {
                this.title = getString(R.string.menu_support)
                findViewById<AppCompatImageView>(R.id.img_add_prepaid).hide()
                findViewById<AppCompatImageView>(R.id.toolbarMainIcon).hide()
                findViewById<AppCompatImageView>(R.id.img_settings).hide()
                findViewById<TextView>(R.id.toolbarMainTitle).show()
                findViewById<TextView>(R.id.txt_subscription_detail_title).hide()
                findViewById<Toolbar>(R.id.toolbarMain).setBackgroundColor(
                    getToolbarBackground(
                        isDarkMode = this.isDark
                    )
                )
                logEvent("page_support")
            } else if (nav == R.id.navigation_account) {
                setupComposePage()
                logEvent("page_settings")
            } else if (nav == R.id.navigation_topup) {
                setupComposePage()
                logEvent("page_buy_data")
            } else if (nav == R.id.navigation_subscription) {
                // The subscription page swaps the main title for the subscription detail title,
                // and it does not set this.title, so the hidden main title holds the previous
                // page's title.
                findViewById<AppCompatImageView>(R.id.toolbarMainIcon).hide()
                findViewById<AppCompatImageView>(R.id.img_add_prepaid).hide()
                findViewById<AppCompatImageView>(R.id.img_settings).hide()
                findViewById<TextView>(R.id.toolbarMainTitle).hide()

                findViewById<Toolbar>(R.id.toolbarMain).setBackgroundColor(
                    getToolbarBackground(
                        isDarkMode = this.isDark
                    )
                )
                findViewById<TextView>(R.id.txt_subscription_detail_title).show()
                logEvent("page_subscription_usage")
            } else if (nav == R.id.navigation_broadband_details) {
                // Hidden like a compose page, but the background colour is left as it was.
                findViewById<Toolbar>(R.id.toolbarMain).hide()
                this.title = ""
                findViewById<AppCompatImageView>(R.id.img_add_prepaid).hide()
                findViewById<AppCompatImageView>(R.id.toolbarMainIcon).hide()
                findViewById<AppCompatImageView>(R.id.img_settings).hide()
                findViewById<TextView>(R.id.toolbarMainTitle).show()
                findViewById<TextView>(R.id.txt_subscription_detail_title).hide()
                findViewById<TextView>(R.id.txt_subscription_detail_title).show()
                logEvent("page_broadband_details")
            } else if (nav == R.id.navigation_regnsurf_info) {
                this.title = "Regnsurf"
                findViewById<AppCompatImageView>(R.id.img_add_prepaid).hide()
                findViewById<AppCompatImageView>(R.id.toolbarMainIcon).hide()
                findViewById<AppCompatImageView>(R.id.img_settings).show()
                findViewById<TextView>(R.id.toolbarMainTitle).show()
                findViewById<TextView>(R.id.txt_subscription_detail_title).hide()
                findViewById<Toolbar>(R.id.toolbarMain).setBackgroundColor(
                    getToolbarBackground(
                        isDarkMode = this.isDark
                    )
                )
            } else if (nav == R.id.navigation_change_subscription) {
                // Styled like the other compose pages, but no page event is logged for this
                // destination.
                setupComposePage()
            } else if (nav == R.id.navigation_broadband_subscription) {
                this.title = "Beställ bredband"
                findViewById<AppCompatImageView>(R.id.img_add_prepaid).hide()
                findViewById<AppCompatImageView>(R.id.toolbarMainIcon).hide()
                findViewById<AppCompatImageView>(R.id.img_settings).hide()
                findViewById<TextView>(R.id.toolbarMainTitle).show()
                findViewById<TextView>(R.id.txt_subscription_detail_title).hide()
                findViewById<Toolbar>(R.id.toolbarMain).setBackgroundColor(
                    getToolbarBackground(
                        isDarkMode = this.isDark
                    )
                )
            } else if (nav == R.id.broadbandSubscriptionDetailsFragment) {
                this.title = "Beställ bredband"
                findViewById<AppCompatImageView>(R.id.img_add_prepaid).hide()
                findViewById<AppCompatImageView>(R.id.toolbarMainIcon).hide()
                findViewById<AppCompatImageView>(R.id.img_settings).hide()
                findViewById<TextView>(R.id.toolbarMainTitle).show()
                findViewById<TextView>(R.id.txt_subscription_detail_title).hide()
                findViewById<Toolbar>(R.id.toolbarMain).setBackgroundColor(
                    getToolbarBackground(
                        isDarkMode = this.isDark
                    )
                )
            } else if (nav == R.id.broadbandSubscriptionConfirmationFragment) {
                this.title = "Beställ bredband"
                findViewById<AppCompatImageView>(R.id.img_add_prepaid).hide()
                findViewById<AppCompatImageView>(R.id.toolbarMainIcon).hide()
                findViewById<AppCompatImageView>(R.id.img_settings).hide()
                findViewById<TextView>(R.id.toolbarMainTitle).show()
                findViewById<TextView>(R.id.txt_subscription_detail_title).hide()
                findViewById<Toolbar>(R.id.toolbarMain).setBackgroundColor(
                    getToolbarBackground(
                        isDarkMode = this.isDark
                    )
                )
            } else if (nav == R.id.unlimitedCampaignFragment) {
                this.title = "24 timmar UNL"
                findViewById<AppCompatImageView>(R.id.img_add_prepaid).hide()
                findViewById<AppCompatImageView>(R.id.toolbarMainIcon).hide()
                findViewById<AppCompatImageView>(R.id.img_settings).hide()
                findViewById<TextView>(R.id.toolbarMainTitle).show()
                findViewById<TextView>(R.id.txt_subscription_detail_title).hide()
                // The original letter case is restored at the start of every destination change.
                findViewById<TextView>(R.id.toolbarMainTitle).isAllCaps = false
                findViewById<Toolbar>(R.id.toolbarMain).setBackgroundColor(
                    getToolbarBackground(
                        isDarkMode = this.isDark
                    )
                )
            } else if (nav == R.id.overviewDetailFragment) {
                setupComposePage()
                logEvent("page_overview_details")
            } else if (nav == R.id.orderHistoryFragment) {
                this.title = getString(R.string.menu_Arenden)
                findViewById<AppCompatImageView>(R.id.img_add_prepaid).hide()
                findViewById<AppCompatImageView>(R.id.toolbarMainIcon).hide()
                findViewById<AppCompatImageView>(R.id.img_settings).hide()
                findViewById<TextView>(R.id.toolbarMainTitle).show()
                findViewById<TextView>(R.id.txt_subscription_detail_title).hide()
                findViewById<TextView>(R.id.toolbarMainTitle).isAllCaps = false
                // Order history pages ask for the product background variant instead of the
                // default toolbar colour.
                findViewById<Toolbar>(R.id.toolbarMain).setBackgroundColor(
                    getToolbarBackground(
                        changeColorToProductBackgroundColor = true,
                        isDarkMode = this.isDark
                    )
                )
                logEvent("page_order_history")
            } else if (nav == R.id.orderHistoryDetailsFragment) {
                // No title is set here, so the title shown is whatever this.title held before;
                // coming from order history it stays the order history string.
                findViewById<AppCompatImageView>(R.id.img_add_prepaid).hide()
                findViewById<AppCompatImageView>(R.id.toolbarMainIcon).hide()
                findViewById<AppCompatImageView>(R.id.img_settings).hide()
                findViewById<TextView>(R.id.toolbarMainTitle).show()
                findViewById<TextView>(R.id.txt_subscription_detail_title).hide()
                findViewById<TextView>(R.id.toolbarMainTitle).isAllCaps = false
                findViewById<Toolbar>(R.id.toolbarMain).setBackgroundColor(
                    getToolbarBackground(
                        changeColorToProductBackgroundColor = true,
                        isDarkMode = this.isDark
                    )
                )
                logEvent("page_order_history_details")
            } else if (nav == R.id.collectEmailFragment) {
                // Only the toolbar is hidden; icons and titles keep the state of the page before.
                findViewById<Toolbar>(R.id.toolbarMain).hide()
                logEvent("page_collect_email")
            } else if (nav == R.id.navigation_change_broadband || nav == R.id.navigation_change_broadband_campaign) {
                // Both broadband change destinations share the retail background and hide every
                // toolbar icon and both titles.
                findViewById<Toolbar>(R.id.toolbarMain).setBackgroundColor(
                    getRetailToolbarBackground(
                        true,
                        isDarkMode = this.isDark
                    )
                )
                findViewById<AppCompatImageView>(R.id.toolbarMainIcon).hide()
                findViewById<AppCompatImageView>(R.id.img_add_prepaid).hide()
                findViewById<AppCompatImageView>(R.id.img_settings).hide()
                findViewById<TextView>(R.id.toolbarMainTitle).hide()
                findViewById<TextView>(R.id.txt_subscription_detail_title).hide()
            } else if (nav == R.id.referralFragment) setupComposePage()
            else if (nav == R.id.welcomePerkFragment) setupComposePage()
            else if (nav == R.id.campaignFreeSurfFragment) setupComposePage()
            else if (nav == R.id.familyConnectionFragment) setupComposePage()
            else if (nav == R.id.familyConnectionFragment) setupComposePage()
            else if (nav == R.id.familyAddSubscriptionFragment) setupComposePage()
            else if (nav == R.id.familyCheckoutStepOne) setupComposePage()
            else if (nav == R.id.familyCheckoutStepTwo) setupComposePage()
            else if (nav == R.id.familyOrderConfirmation) setupComposePage()
            else {
                // Fallback for any destination not listed: default background, all icons and both
                // titles hidden, and no page event logged.
                findViewById<Toolbar>(R.id.toolbarMain).setBackgroundColor(
                    getToolbarBackground(
                        isDarkMode = this.isDark
                    )
                )
                findViewById<AppCompatImageView>(R.id.toolbarMainIcon).hide()
                findViewById<AppCompatImageView>(R.id.img_add_prepaid).hide()
                findViewById<AppCompatImageView>(R.id.img_settings).hide()
                findViewById<TextView>(R.id.toolbarMainTitle).hide()
                findViewById<TextView>(R.id.txt_subscription_detail_title).hide()
            }
            // Copies the activity title into the toolbar title for every destination. Compose
            // pages set it to an empty string, and branches that never set it keep the previous
            // one; for example order history sets its string, then the details page shows that
            // same string.
            findViewById<TextView>(R.id.toolbarMainTitle).text = title
        }

        //handle settings click event
        findViewById<AppCompatImageView>(R.id.img_settings).setOnClickListener {
            // Settings only navigates from the home page or the Regnsurf info page, both with the
            // same action id; from any other destination a tap does nothing.
            val currentNav = controller?.currentDestination?.id
            if (currentNav == R.id.navigation_home) {
                controller?.navigate(R.id.action_navigation_home_to_navigation_account)
            } else if (controller?.currentDestination?.id == R.id.navigation_regnsurf_info) {
                controller?.navigate(R.id.action_navigation_home_to_navigation_account)
            }
        }

        //hande the add prepaid click event
        findViewById<AppCompatImageView>(R.id.img_add_prepaid).setOnClickListener {
            // Navigates with this action whatever the current destination is, unlike the settings
            // handler.
            controller?.navigate(R.id.action_navigation_account_to_addNewPrepaidCardFragment)
        }
    }

    //handles activity results for rating and in-app updates
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The rating dialog is shown for this request code whatever the result code is.
        if (requestCode == 418) {
            //show rating dialog
            showRatingDialog()
        }

        if (requestCode == RC_APP_UPDATE) {
            // handle update canceled or pushed back.
            if (resultCode != Activity.RESULT_OK) {
                Toast.makeText(
                    this,
                    "App Update failed, please try again on the next app launch.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }



        // Called after the handling above, so BaseActivity and fragments still receive every
        // result, including the two handled here.
        super.onActivityResult(requestCode, resultCode, data)
    }

    //we show the rating us app dialog
    fun showRatingDialog() {
        // The check runs inside the fromServices block, and the dialog appears only while the
        // session says the app has not been rated.
        fromServices {
            if (!session.isAppRated()) {
                ConfirmationDialog(this@DashboardScreen, { _ ->
                    logEvent("rating_from_topup")
                    // Marked as rated before the store opens, so later calls show nothing;
                    // cancelling only logs, so the dialog can appear again on the next call.
                    session.setAppRated(true)
                    openAppInStore("com.zenvenor.selfservice")
                }, {
                    logEvent("rate_us_cancel")
                }
                ).show()
            }
        }
    }

    fun setupComposePage() {
        findViewById<Toolbar>(R.id.toolbarMain).hide()
        this.title = ""
        findViewById<AppCompatImageView>(R.id.img_add_prepaid).hide()
        findViewById<AppCompatImageView>(R.id.toolbarMainIcon).hide()
        findViewById<AppCompatImageView>(R.id.img_settings).hide()
        findViewById<TextView>(R.id.toolbarMainTitle).show()
        findViewById<TextView>(R.id.txt_subscription_detail_title).hide() // Hide it for any page that coming from here.
        // The app-background colour is set even though the toolbar is hidden, so it already
        // matches if the toolbar is shown again before another colour is picked.
        findViewById<Toolbar>(R.id.toolbarMain).setBackgroundColor(
            getToolbarBackground(
                changeColorToAppBackground = true,
                isDarkMode = isDark
            )
        )
    }

    /**
     * Places a badge with the given text (default "1") on the invoice tab by inflating the badge
     * layout and adding it as a child of the invoice item view.
     */
    fun updateInvoiceBadge(count: String = "1") {
        val bottomNav = findViewById<BottomNavigationView>(R.id.nav_view)
        val menu = bottomNav.findViewById<BottomNavigationItemView>(R.id.navigation_invoice)
        // The item view is cast to ViewGroup so the badge can be added as a child inside the tab.
        val badge: ViewGroup = menu as ViewGroup
        // Inflated with attachToRoot false so the badge gets the item's layout params without
        // being added yet; addView below does the adding.
        val notificationsBadgeView = LayoutInflater.from(this)
            .inflate(R.layout.component_tabbar_badge, badge, false)
        val notificationsBadgeTextView =
            notificationsBadgeView.findViewById<TextView>(R.id.notificationsBadgeTextView)
        notificationsBadgeTextView.text = count
        if (badge != null) {
            badge.addView(notificationsBadgeView)
        }
    }

    /**
     * The layout resource for this screen; the findViewById calls right after super.onCreate need
     * this hierarchy to be in place by then.
     */
    override fun getLayout(): Int {
        return R.layout.activity_dashboard
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //get bottom navigation bar
        val bottomNavigation = findViewById<BottomNavigationView>(R.id.nav_view)
        //keep the original icon colors
        bottomNavigation.itemIconTintList = null
        // Store dark mode state
        isDark = session.isDarkMode()
        // Setup bottom navigation and stuff
        setupBottomNavigationBar()

        requestLocationUpdate()

        //set up the Apollo client
        NetworkRetail().setApolloClient(this)

        // The info request is async; the success listener starts a flow only when both the
        // availability check and the allowed-type check pass, and the flow's result comes back
        // through onActivityResult with RC_APP_UPDATE.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(0)) {
                // Request the update.
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    0,
                    this,
                    RC_APP_UPDATE
                )
            }
        }

        // The listener is added only after the update-info request has been started. It stays
        // registered until the listener removes itself in its state-4 branch or the activity is
        // destroyed.
        appUpdateManager.registerListener(appUpdatedListener)
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so the manager stops calling into this activity,
        // even if the listener already removed itself.
        appUpdateManager.unregisterListener(appUpdatedListener)
        super.onDestroy()
    }

    fun requestLocationUpdate() {
    }
}
