/*
 * Runs the buyback flow against the operator stub: it signs in, opens the dashboard, taps the
 * recommendation and drives the model search through Compose semantics. Tests assert on the texts
 * shown and on the stub's list of valuations. tearDown stops Koin and empties that list, so each
 * test starts with no valuations recorded.
 */
package com.zenvenor.selfservice.ui.campaigns

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.fasterxml.jackson.databind.node.ArrayNode
import com.zenvenor.selfservice.TestServers
import com.zenvenor.selfservice.ui.activity.DashboardScreen
import com.zenvenor.selfservice.ui.home.tapOffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import session.UserSession

/** Buyback: from the home recommendation, search a phone model, pick it and see what it is worth. */
@RunWith(RobolectricTestRunner::class)
class BuybackTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = TestServers.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = TestServers.operator

    @After
    fun tearDown() {
        stopKoin()
        (server.data.path("buyback").path("valuations") as ArrayNode).removeAll()
    }

    /**
     * Matches on substrings, so "64 GB" also finds a longer label that contains it.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /** Opens the buyback sheet from home's recommendation and its model search, and types [query]. */
    private fun search(query: String) {
        val token = server.login("198507091234")
        GlobalContext.get().get<UserSession>().saveSessionCookie("SFSession=$token")
        Robolectric.buildActivity(DashboardScreen::class.java).setup()
        compose.tapOffer("Värdera mobilen")
        TestServers.waitFor { shows("Sök din mobilmodell") }
        compose.onAllNodesWithText("Sök din mobilmodell").onFirst().performClick()
        // The search field is whichever node accepts text input, and the query is typed into the
        // first one.
        TestServers.waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput(query)
    }

    @Test
    fun aPickedModelIsValuedInKronorOrData() {
        search("nordfon x1")
        TestServers.waitFor { shows("64 GB") }
        compose.onAllNodesWithText("64 GB", substring = true).onFirst().performClick()
        TestServers.waitFor { shows("1 200 kr") }
        assertTrue(shows("Nordfon X1 64 GB Svart"))
        assertTrue(shows("+5 GB"))
        // Exactly one valuation reached the server, for price list item 9001.
        assertEquals(listOf("9001"), server.data.path("buyback").path("valuations").map { it.path("buyBackPriceListItemId").asText() })
    }

    @Test
    fun anUnknownModelShowsTheNoResultText() {
        search("telefon 3000")
        TestServers.waitFor { shows("Vi hittade ingen modell") }
        assertTrue(shows("Vi hittade ingen modell som matchar din sökning."))
    }
}
