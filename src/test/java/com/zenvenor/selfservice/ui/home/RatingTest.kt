/*
 * Checks the app-rating dialog from the dashboard under Robolectric with the test servers running.
 * Confirming the dialog should start the store listing and mark the session as rated. After that,
 * asking for the dialog again must not show a second ConfirmationDialog.
 */
package com.zenvenor.selfservice.ui.home

import android.widget.TextView
import app.dialog.ConfirmationDialog
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.TestServers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import session.UserSession

@RunWith(RobolectricTestRunner::class)
class RatingTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = TestServers.start()
    }

    @After
    fun tearDown() {
        // The dashboards are closed and Koin's global context is stopped after each test, so the
        // UserSession the next test gets from GlobalContext comes from a new context.
        Dashboard.closeAll()
        stopKoin()
    }

    @Test
    fun theRatingDialogLeadsToTheStoreListingOnce() {
        val dashboard = Dashboard().screen
        // This is a lambda rather than a list, so each call reads ShadowDialog's shown dialogs
        // again; the count check at the end depends on a new read.
        val ratingDialogs = { ShadowDialog.getShownDialogs().filterIsInstance<ConfirmationDialog>() }
        dashboard.showRatingDialog()
        TestServers.waitFor { ratingDialogs().isNotEmpty() }
        val dialog = ratingDialogs().single()
        assertEquals("Gillar du appen?", dialog.findViewById<TextView>(R.id.txt_dialog_title).text.toString())
        dialog.findViewById<TextView>(R.id.txt_confirm_dialog).performClick()
        TestServers.waitFor { shadowOf(dashboard).peekNextStartedActivity() != null }
        assertEquals("market://details?id=com.zenvenor.selfservice", shadowOf(dashboard).nextStartedActivity.dataString)
        assertTrue(GlobalContext.get().get<UserSession>().isAppRated())

        // The session is now rated, so a second request must leave the number of rating dialogs at
        // one.
        dashboard.showRatingDialog()
        assertEquals(1, ratingDialogs().size)
    }
}
