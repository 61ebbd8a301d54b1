package com.zenvenor.selfservice.account

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.TestServers
import com.zenvenor.selfservice.ui.activity.DashboardScreen
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import session.UserSession

/** The demo customer signed in, as the web login leaves the app: the session cookie kept, the dashboard open. */
fun signedInDashboard(): DashboardScreen {
    val token = TestServers.operator.login("198507091234")
    GlobalContext.get().get<UserSession>().saveSessionCookie("SFSession=$token")
    return Robolectric.buildActivity(DashboardScreen::class.java).setup().get()
}

/** The session cookie the app sends, without its name. */
fun sessionToken() = GlobalContext.get().get<UserSession>().cookie?.substringAfter("SFSession=")

fun DashboardScreen.navHost() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

/** Taps a bottom tab, as the user does. */
fun DashboardScreen.tapTab(tab: Int) {
    findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = tab
}

/** The screen the navigation graph shows, once its view is there. */
inline fun <reified T : Fragment> DashboardScreen.screen(): T {
    var fragment: T? = null
    TestServers.waitFor("the ${T::class.java.simpleName} on screen") { fragment = navHost().childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }; fragment != null }
    return fragment!!
}

fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)

/** Lets the app run for [millis], with its background calls landing. */
fun settle(millis: Long) {
    val end = System.currentTimeMillis() + millis
    TestServers.waitFor { System.currentTimeMillis() > end }
}
