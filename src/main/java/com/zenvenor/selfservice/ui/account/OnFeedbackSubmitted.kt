/*
 * Sends a feedback comment and rating through the fragment's view model with a fixed platform and
 * version string, then logs an analytics event; any exception is reported to Crashlytics instead.
 */
package com.zenvenor.selfservice.ui.account

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal class OnFeedbackSubmitted(
    private val fragment: AccountComposeFragment
) : (String?, Int?) -> Unit {

    override fun invoke(text: String?, rating: Int?) {
        submitFeedback(text, rating)
    }

    private fun submitFeedback(text: String?, rating: Int?) {
        try {
            // A null text or rating becomes the string "null" through toString.
            fragment.viewModel.submitFeedback(
                platform = "ANDROID",
                version = "8.1.9",
                comment = text.toString(),
                rating = rating.toString()
            )

            fragment.logEvent("custom_feedback_rating")
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }
}
