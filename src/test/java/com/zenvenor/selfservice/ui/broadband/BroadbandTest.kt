package com.zenvenor.selfservice.ui.broadband

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.navigation.fragment.NavHostFragment
import cache.CacheStore
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.TestServers
import com.zenvenor.selfservice.ui.activity.DashboardScreen
import com.zenvenor.selfservice.utils.addToSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import session.UserSession

/**
 * The customer's broadband (J27 details, J28 change of speed) and a new customer's broadband (J29
 * order, J30 interest), through the screens, view models, repository and the replacement servers.
 */
@RunWith(RobolectricTestRunner::class)
class BroadbandTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = TestServers.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = TestServers.operator

    /** The customer's broadband subscription as the operator holds it. */
    private val subscription get() = server.data.path("subscriptions").path("broadband")[0]

    /** Each test is a fresh start of the app: nothing loaded for an earlier customer is kept. */
    @Before
    fun freshStart() = CacheStore.getInstance().remove("cache_user_detail")

    @After
    fun tearDown() = stopKoin()

    private fun session() = GlobalContext.get().get<UserSession>()

    /** Signs in and opens home, which loads the customer and their subscriptions. */
    private fun home(): DashboardScreen {
        val token = server.login("198507091234")
        session().saveSessionCookie("SFSession=$token")
        val screen = Robolectric.buildActivity(DashboardScreen::class.java).setup().get()
        TestServers.waitFor { session().getSubscriptions() != null && session().customerId() != null }
        return screen
    }

    private fun text(screen: AppCompatActivity, id: Int) = screen.findViewById<TextView>(id)?.text?.toString().orEmpty()

    /** Opens the broadband details the way the home's broadband card does. */
    private fun details(screen: DashboardScreen) {
        addToSession("cache_subscription_row", session().getSubscriptions()!!.broadbandSubscriptions!!.listSubscriptions!!.first())
        val host = screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.action_navigation_home_to_navigation_broadband_details)
        TestServers.waitFor { text(screen, R.id.txt_broadband_download_speed).isNotEmpty() }
    }

    @Test
    fun theDetailsShowTheSubscriptionsNameBindingNetAndSpeeds() {
        val screen = home()
        details(screen)
        assertEquals("${subscription.path("displayName").asText()} ,  Ingen bindningstid", text(screen, R.id.txt_broadband_name))
        assertEquals("Stadsnät", text(screen, R.id.txt_broadband_net_name))
        assertEquals("${subscription.path("downSpeed").asText()} Mbit/s", text(screen, R.id.txt_broadband_download_speed))
        assertEquals("${subscription.path("upSpeed").asText()} Mbit/s", text(screen, R.id.txt_broadband_upload_speed))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.button_change_broadband).visibility)
    }
}
