/*
 * Checks what home shows and where its controls lead. home() opens a Dashboard, where fragments of
 * other areas are blank, and waits for the first card's title. Tests then assert on texts, on the
 * dashboard's navigation destination and on the subscription that the click stored in CacheStore.
 * tearDown closes every dashboard opened, stops Koin and empties the server's push settings, so
 * nothing carries into the next test.
 */
package com.zenvenor.selfservice.ui.home

import android.view.View
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import cache.CacheStore
import com.fasterxml.jackson.databind.node.ObjectNode
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.TestServers
import com.zenvenor.selfservice.utils.Subscriptions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = TestServers.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = TestServers.operator

    private lateinit var dashboard: Dashboard

    @After
    fun tearDown() {
        Dashboard.closeAll()
        stopKoin()
        // Push settings are replaced with an empty object so that any written during the test do
        // not carry over.
        server.data.set<ObjectNode>("pushSettings", server.data.objectNode())
    }

    /** Opens the dashboard and waits for home to show the customer's first card. */
    private fun home() {
        dashboard = Dashboard()
        // Waiting for the first card's title means the subscriptions have loaded.
        TestServers.waitFor { shows("Annas mobil") }
    }

    private fun shows(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theDashboardOpensHomeWithTheGreetingAndTheCustomersSubscriptions() {
        home()
        // The greeting may appear after the cards, so it gets its own wait.
        TestServers.waitFor { shows("Hej Anna!") }
        compose.onNodeWithText("Hej Anna!").assertExists()
        compose.onNodeWithText("070-123 45 67").assertExists()
        compose.onNodeWithText("073-111 22 33").assertExists()
        compose.onNodeWithText("Bredband 250 Mbit/s").assertExists()
    }

    @Test
    fun aCardsMenuRowLeadsWhereItsClickSaysWithThatSubscription() {
        home()
        // Index 1 takes the second "Inställningar" row, which belongs to the second subscription,
        // as the cached id below shows.
        compose.onAllNodesWithText("Inställningar")[1].performScrollTo().performClick()
        TestServers.waitFor { dashboard.destination == R.id.overviewDetailFragment }
        assertEquals(R.id.overviewDetailFragment, dashboard.destination)
        // The entry "cache_subscription_row" holds the subscription that the click passed on; it
        // must be the second number.
        assertEquals("0731112233", (CacheStore.getInstance().cache.get("cache_subscription_row") as Subscriptions).id)
    }

    @Test
    fun anAddonRecommendationLeadsToThePremiumAddonsOfTheFirstSubscription() {
        home()
        // The first scrollable container is scrolled until the recommendation is composed and
        // visible.
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Se tjänster"))
        compose.onNodeWithText("Se tjänster").performClick()
        TestServers.waitFor { dashboard.destination == R.id.premiumAddonsFragment }
        assertEquals(R.id.premiumAddonsFragment, dashboard.destination)
        // The recommendation leads with the first subscription, so the cached id is the first
        // number.
        assertEquals("0701234567", (CacheStore.getInstance().cache.get("cache_subscription_row") as Subscriptions).id)
    }

    @Test
    fun theToolbarsSettingsIconLeadsToTheAccount() {
        home()
        // The settings icon is a plain View in the toolbar, so it is clicked through the View API
        // rather than Compose.
        dashboard.screen.findViewById<View>(R.id.img_settings).performClick()
        TestServers.waitFor { dashboard.destination == R.id.navigation_account }
        assertEquals(R.id.navigation_account, dashboard.destination)
    }
}
