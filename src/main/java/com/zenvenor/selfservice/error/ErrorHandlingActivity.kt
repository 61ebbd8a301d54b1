/*
 * Base activity that routes failures. Unauthorized errors (UnauthorizedException or an HTTP 401)
 * log the session out and replace this screen with LoginScreen. Other errors go to Crashlytics
 * and, on the foreground path, to a long toast showing the given message or a default string.
 * handleExceptionInBackground routes the same way but only records errors other than auth errors,
 * showing nothing. The two showErrorMessage overloads show a dialog instead and are not part of
 * that routing.
 */
package com.zenvenor.selfservice.error

import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.activity.login.LoginScreen
import com.zenvenor.selfservice.utils.logoutAppSession
import org.koin.android.ext.android.inject
import retrofit2.HttpException
import session.UserSession

open class ErrorHandlingActivity : AppCompatActivity() {


    val session: UserSession by inject()

    private fun displayLogin() {
        logoutAppSession(session)
        finishAfterTransition()
        val intent = Intent(this, LoginScreen::class.java)
        startActivity(intent)
    }

    private fun logAndDisplayError(throwable: Throwable?, message: String?, exitAfterDisplayError: Boolean = false) {
        logError(throwable)
        showErrorMessageAndExit(message ?: getString(R.string.error_happend))
    }

    fun handleException(throwable: Throwable?,
                        message: String? = null,
                        exitAfterDisplayError: Boolean = false) {
        // A 403 does not lead to login here, because only isUnauthorized (code 401) is checked.
        when (throwable) {
            is UnauthorizedException -> displayLogin()
            is HttpException ->
                if (throwable.isUnauthorized()) displayLogin()
                else logAndDisplayError(throwable, message, exitAfterDisplayError)
            else -> logAndDisplayError(throwable, message, exitAfterDisplayError)
        }
    }

    fun handleExceptionInBackground(exception: java.lang.Exception) {
        when (exception) {
            is UnauthorizedException -> displayLogin()
            is HttpException ->
                if (exception.isUnauthorized()) displayLogin()
                else logError(exception)
            else -> logError(exception)
        }
    }

    fun showErrorMessage(message: String) {
        MaterialAlertDialogBuilder(this)
                .setTitle(getString(R.string.error_happend))
                .setMessage(message)
                .setPositiveButton("Ok", null)
                .show()
    }

    /**
     * The click lambda runs only when Ok is pressed, so dismissing the dialog any other way does
     * not call it.
     */
    fun showErrorMessage(message: String, onclick: () -> Void) {
        MaterialAlertDialogBuilder(this)
                .setTitle(getString(R.string.error_happend))
                .setMessage(message)
                .setPositiveButton("Ok") { _, _ -> onclick() }
                .show()
    }

    private fun showErrorMessageAndExit(message: String) =
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()


    /**
     * A null throwable is ignored; otherwise it is recorded in Crashlytics as a non-fatal report.
     */
    fun logError(t: Throwable?) {
        t?.let {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(it)
        }
    }
}
