/*
 * Declares shared operations an implementer provides: observing LiveData, loading state, dialogs,
 * event logging, screen naming and errors.
 */
package com.zenvenor.selfservice.utils

import androidx.lifecycle.LiveData
import dialog.AppDialog

interface CommonMethods {
    /**
     * As a member extension, it is callable only inside an implementer's scope.
     */
    fun <T> LiveData<T>.observe(observe: (T) -> Unit)
    fun displayLoading(loading: Boolean)
    fun showDialog(dialog: AppDialog)
    fun dismissDialog()
    fun logEvent(eventName: String)
    fun setCurrentScreen(screenName: String?)
    fun displayErrorMessage(message: String?, mexception: Exception)
}
