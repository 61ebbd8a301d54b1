package com.zenvenor.selfservice.ui.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import com.zenvenor.selfservice.TestServers
import com.zenvenor.selfservice.ui.activity.DashboardScreen
import org.junit.After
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

    @After
    fun tearDown() = stopKoin()

    private fun home(): DashboardScreen {
        val token = server.login("198507091234")
        GlobalContext.get().get<UserSession>().saveSessionCookie("SFSession=$token")
        return Robolectric.buildActivity(DashboardScreen::class.java).setup().get()
    }

    private fun shows(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theDashboardOpensHomeWithTheGreetingAndTheCustomersSubscriptions() {
        home()
        TestServers.waitFor { shows("Hej Anna!") && shows("0701234567") }
        compose.onNodeWithText("Hej Anna!").assertExists()
        compose.onAllNodesWithText("0701234567")[0].assertExists()
        compose.onNodeWithText("0731112233").assertExists()
    }
}
