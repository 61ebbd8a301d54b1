package com.zenvenor.selfservice.ui

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatDelegate
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.error.ErrorHandlingActivity
import com.zenvenor.selfservice.utils.setAppLocale
import org.koin.android.ext.android.inject
import preferences.AppPreferenceUtils

/**
 * This is the base class for all activities.
 * An activity provides the window on which the interface is drawn. Any
 * screen specific code should not be written here.
 *
 * Additionally, we handle language changes here.
 */
abstract class BaseActivity : ErrorHandlingActivity() {

    private val preferenceUtils: AppPreferenceUtils by inject()

    /**
     * We will inflate the child layouts by using [ViewStub]s.
     *
     */
    private fun inflateView() {
        // Order matters: the listener and layout resource must be set before inflate(), which
        // replaces the stub in the hierarchy. boundView is assigned only through this listener.
        findViewById<ViewStub>(R.id.stubView).setOnInflateListener { _, inflated ->
            boundView = inflated

        }
        findViewById<ViewStub>(R.id.stubView)?.layoutResource = getLayout()
        findViewById<ViewStub>(R.id.stubView)?.inflate()
    }

    /**
     * We will override this to be able to add language settings
     *
     * @param newBase the base context
     */
    override fun attachBaseContext(newBase: Context?) {
        // Runs before onCreate, so the chosen locale applies to every resource this activity
        // loads. Without a saved LANGUAGE_CODE it falls back to "sv".
        val learningLanguageCode = preferenceUtils.get("LANGUAGE_CODE") ?: "sv"
        // A null newBase leaves mContext null, which is still wrapped.
        val mContext = newBase?.setAppLocale(learningLanguageCode)
        super.attachBaseContext(ContextWrapper(mContext))
    }

    /**
     * Log an event with Firebase and AppsFlyer.
     *
     * @param eventName
     */
    fun logEvent(eventName: String) {
        // Log event
        val firebaseAnalytic = FirebaseAnalytics.getInstance(this)
        // A null bundle logs the event by name only, with no parameters.
        firebaseAnalytic.logEvent(eventName, null)
        // Log an event with App Flyers.
        AppsFlyerLib.getInstance().logEvent(this, eventName, null)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // activity_base must contain stubView, and it has to be set before inflateView looks the
        // stub up.
        setContentView(R.layout.activity_base)
        inflateView()

        // This AppCompat flag is static, so it affects the whole process, not just this activity.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }


    /**
     * Overriding this to make sure state gets saved.
     */
    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * The layout to inflate.
     *
     */
    abstract fun getLayout(): Int
    /**
     * Set only while inflateView runs in onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var boundView: View
}
