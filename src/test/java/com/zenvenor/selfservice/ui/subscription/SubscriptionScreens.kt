package com.zenvenor.selfservice.ui.subscription

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.Fragment
import com.fasterxml.jackson.databind.node.ObjectNode
import com.zenvenor.selfservice.TestServers
import com.zenvenor.selfservice.ui.activity.DashboardScreen
import com.zenvenor.selfservice.utils.addToSession
import com.zenvenor.selfservice.utils.navigateToFragment
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import session.UserSession

/** The customer's postpaid and prepaid numbers, as home lists them, and the key the server's data has them under. */
const val POSTPAID = "0701234567"
const val POSTPAID_KEY = "46701234567"
const val PREPAID = "0731112233"

/**
 * The way to the subscription screens that the tests of their jobs share: sign in, let home load the
 * subscriptions, and tap through their screens and sheets.
 */
class SubscriptionScreens(private val compose: ComposeTestRule) {
    val server = TestServers.operator
    lateinit var dashboard: DashboardScreen

    /** The server's data under [key] for the postpaid number, for a test to arrange or check. */
    fun data(key: String): ObjectNode = server.data.path(key).path(POSTPAID_KEY) as ObjectNode

    /** Opens the dashboard signed in, picks the subscription with this number on home and fires home's action for it. */
    fun open(number: String, action: Int, beforeOpening: () -> Unit = {}) {
        val session = GlobalContext.get().get<UserSession>()
        session.saveSessionCookie("SFSession=${server.login("198507091234")}")
        dashboard = Robolectric.buildActivity(DashboardScreen::class.java).setup().get()
        TestServers.waitFor { subscription(number) != null }
        beforeOpening()
        fromHome(number, action)
    }

    /** The subscription with this number as home has it from the server, once home has loaded them. */
    fun subscription(number: String) =
        GlobalContext.get().get<UserSession>().getSubscriptions()?.mobileSubscriptions?.listSubscriptions?.firstOrNull { it.id == number }

    /** On home: keeps the subscription's row for the next screen and fires the action, as home's rows do. */
    fun fromHome(number: String, action: Int) {
        addToSession("cache_subscription_row", subscription(number)!!)
        home().navigateToFragment(action)
    }

    private fun home(): Fragment = dashboard.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    fun shows(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    fun count(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size

    fun waitFor(done: () -> Boolean) = TestServers.waitFor(done)

    /** Taps the button, row or card that holds this text, once it shows. */
    fun tap(text: String, index: Int = 0): SemanticsNodeInteraction {
        val nodes = compose.onAllNodes(hasText(text) and (hasClickAction() or hasAnyAncestor(hasClickAction())))
        waitFor { nodes.fetchSemanticsNodes().size > index }
        return nodes[index].performScrollTo().performClick()
    }

    /** The sheet or dialog shown last. */
    fun sheet(): Dialog = ShadowDialog.getLatestDialog()

    fun click(id: Int) = sheet().findViewById<View>(id).performClick()

    /** Whether a visible text of the sheet, or of the screen's views (a snackbar), holds this text. */
    fun sheetShows(text: String) = texts(sheet().window!!.decorView).any { text in it }

    fun viewsShow(text: String) = texts(dashboard.window.decorView).any { text in it }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
