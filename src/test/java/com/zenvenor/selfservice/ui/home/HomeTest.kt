package com.zenvenor.selfservice.ui.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import cache.CacheStore
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.TestServers
import com.zenvenor.selfservice.ui.activity.DashboardScreen
import com.zenvenor.selfservice.ui.v5.composeBottomSheet.BuybackMainBottomSheet
import com.zenvenor.selfservice.ui.v5.home.OverviewFragment
import com.zenvenor.selfservice.utils.Subscriptions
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

    private lateinit var host: NavHostFragment

    @After
    fun tearDown() = stopKoin()

    /**
     * Signs the demo customer in and opens the dashboard on home. Destinations other than home are
     * other areas' screens: they open as blank fragments, so a test sees where home leads.
     */
    private fun home(): DashboardScreen {
        val token = server.login("198507091234")
        GlobalContext.get().get<UserSession>().saveSessionCookie("SFSession=$token")
        val dashboard = Robolectric.buildActivity(DashboardScreen::class.java).setup().get()
        host = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == OverviewFragment::class.java.name) super.instantiate(classLoader, className) else Fragment()
        }
        TestServers.waitFor { shows("Annas mobil") }
        return dashboard
    }

    private fun shows(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun destination() = host.navController.currentDestination?.id

    @Test
    fun theDashboardOpensHomeWithTheGreetingAndTheCustomersSubscriptions() {
        home()
        TestServers.waitFor { shows("Hej Anna!") }
        compose.onNodeWithText("Hej Anna!").assertExists()
        compose.onNodeWithText("070-123 45 67").assertExists()
        compose.onNodeWithText("073-111 22 33").assertExists()
        compose.onNodeWithText("Bredband 250 Mbit/s").assertExists()
    }

    @Test
    fun aCardsMenuRowLeadsWhereItsClickSaysWithThatSubscription() {
        home()
        compose.onAllNodesWithText("Inställningar")[1].performScrollTo().performClick()
        TestServers.waitFor { destination() == R.id.overviewDetailFragment }
        assertEquals(R.id.overviewDetailFragment, destination())
        assertEquals("0731112233", (CacheStore.getInstance().cache.get("cache_subscription_row") as Subscriptions).id)
    }

    @Test
    fun aBuybackRecommendationOpensTheBuybackSheet() {
        home()
        compose.onNodeWithText("Värdera mobilen").performClick()
        TestServers.waitFor { host.childFragmentManager.findFragmentByTag("tag") != null }
        assertTrue(host.childFragmentManager.findFragmentByTag("tag") is BuybackMainBottomSheet)
        TestServers.waitFor { shows("Sälj din gamla mobil") && shows("Värdera din mobil") }
        compose.onNodeWithText("Värdera din mobil").assertExists()
    }
}
