package com.zenvenor.selfservice.ui.home

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.TestServers
import com.zenvenor.selfservice.ui.activity.DashboardScreen
import com.zenvenor.selfservice.ui.collectEmail.CollectEmailFragment
import com.zenvenor.selfservice.ui.v5.home.OverviewFragment
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import session.UserSession

/**
 * The dashboard as the demo customer sees it after signing in. Destinations of other areas open
 * as blank fragments, so a test sees where home leads without running those screens.
 */
class Dashboard(intent: Intent? = null) {
    val screen: DashboardScreen
    val host: NavHostFragment

    init {
        val token = TestServers.operator.login("198507091234")
        GlobalContext.get().get<UserSession>().saveSessionCookie("SFSession=$token")
        val controller = Robolectric.buildActivity(DashboardScreen::class.java, intent)
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.startsWith("com.zenvenor.") && className !in homeScreens) Fragment()
                else super.instantiate(classLoader, className)
        }
        screen = controller.setup().get()
        host = screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        open += controller
    }

    val destination get() = host.navController.currentDestination?.id

    companion object {
        private val homeScreens = setOf(OverviewFragment::class.java.name, CollectEmailFragment::class.java.name)
        private val open = ArrayList<ActivityController<DashboardScreen>>()

        /** Ends the dashboards a test opened, so home's running counters stop with the test. */
        fun closeAll() {
            open.forEach { it.pause().stop().destroy() }
            // The main looper runs the ends of their compositions before the next test clears it
            shadowOf(Looper.getMainLooper()).idle()
            open.clear()
        }
    }
}

/** Taps home's offer that shows this text, once home has it, scrolling the offers to it as the user does. */
fun ComposeTestRule.tapOffer(text: String) {
    TestServers.waitFor("home's offer \"$text\"") { runCatching { onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(text)) }.isSuccess }
    onAllNodesWithText(text).onFirst().performClick()
}
