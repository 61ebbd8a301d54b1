package com.zenvenor.selfservice.ui.subscription

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.fasterxml.jackson.databind.node.ObjectNode
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.TestServers
import com.zenvenor.selfservice.ui.activity.DashboardScreen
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

    /** Opens the dashboard signed in and taps home's row for the action on the card of the subscription with this number. */
    fun open(number: String, action: Int, beforeOpening: () -> Unit = {}) {
        val session = GlobalContext.get().get<UserSession>()
        session.saveSessionCookie("SFSession=${server.login("198507091234")}")
        dashboard = Robolectric.buildActivity(DashboardScreen::class.java).setup().get()
        TestServers.waitFor { subscription(number) != null }
        val row = homeRow(number, action)
        beforeOpening()
        row.performScrollTo().performClick()
    }

    /** The subscription with this number as home has it from the server, once home has loaded them. */
    fun subscription(number: String) =
        GlobalContext.get().get<UserSession>().getSubscriptions()?.mobileSubscriptions?.listSubscriptions?.firstOrNull { it.id == number }

    /** On home: taps the row of the subscription's card that leads to the action's screen, as the user does. */
    fun fromHome(number: String, action: Int) = homeRow(number, action).performScrollTo().performClick()

    /** Home's row of the subscription's card that leads to the action's screen, once home shows it. */
    private fun homeRow(number: String, action: Int): SemanticsNodeInteraction {
        val row = when (action) {
            R.id.action_navigation_home_to_premiumAddonsFragment -> "Tjänster"
            R.id.action_navigation_home_to_changeSubscriptionFragment -> "Byt abonnemang"
            else -> "Inställningar"
        }
        // Home has a card a mobile subscription, in their order, below the offers; only the settings row is on every card
        val cards = GlobalContext.get().get<UserSession>().getSubscriptions()!!.mobileSubscriptions!!.listSubscriptions!!
            .filter { row == "Inställningar" || it.details?.paymentMethod == "POST" }
        val index = cards.indexOfFirst { it.id == number }
        // A collection keeps the nodes it found first, so each look is a new one
        val rows = { compose.onAllNodes(hasText(row) and hasClickAction() and !hasAnyAncestor(hasScrollToNodeAction())) }
        waitFor("home's \"$row\" row of $number") { rows().fetchSemanticsNodes().size > index }
        return rows()[index]
    }

    fun shows(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    fun count(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size

    fun waitFor(what: String? = null, done: () -> Boolean) = TestServers.waitFor(what, done = done)

    /** Taps the button, row or card that holds this text, once it shows. */
    fun tap(text: String, index: Int = 0): SemanticsNodeInteraction {
        val nodes = { compose.onAllNodes(hasText(text) and (hasClickAction() or hasAnyAncestor(hasClickAction()))) }
        waitFor("\"$text\" (${index + 1}.) to tap") { nodes().fetchSemanticsNodes().size > index }
        return nodes()[index].performScrollTo().performClick()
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
