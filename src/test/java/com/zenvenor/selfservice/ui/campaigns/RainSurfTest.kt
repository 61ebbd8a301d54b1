/*
 * Drives the rain-surf campaign end to end under Robolectric against the shared test operator
 * server. Each test signs in, places the device at a GPS position, opens the offer from home and
 * waits until the dashboard holds the campaign. It then taps the picture and reads the status
 * dialog once its progress bar is hidden. The two tests differ only in their coordinates: one
 * expects the rain view and one recorded claim for reward 402, the other expects the no-rain texts
 * and no claim. tearDown removes the claims under "402" and stops Koin, so every test starts from
 * the same server data.
 */
package com.zenvenor.selfservice.ui.campaigns

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.dialog.RainSurfStatusDialog
import com.fasterxml.jackson.databind.node.ObjectNode
import com.zenvenor.selfservice.R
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import session.UserSession

/** Rain surf: the prize for the device's position, where the seed's rain areas say whether it rains. */
@RunWith(RobolectricTestRunner::class)
class RainSurfTest {
    /**
     * The servers start once for the class, before any test, so every test shares one server and
     * its data.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = TestServers.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * server.data is the server's live JSON tree; the tests read it back to check what the app
     * sent, and changes stay in it across tests unless tearDown undoes them.
     */
    private val server = TestServers.operator

    @After
    fun tearDown() {
        // The global Koin context is stopped so nothing from this test's app instance is left in
        // it for the next test.
        stopKoin()
        (server.data.path("claimedRewards") as ObjectNode).remove("402")
    }

    /** The device stands at this position with location on and the app allowed to read it. */
    private fun deviceAt(screen: Context, latitude: Double, longitude: Double) {
        // The grant is made on the application, so any context of the app sees the location
        // permission as held.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = screen.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The simulated fix uses the given coordinates and is stamped with the current wall-clock
        // time.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            time = System.currentTimeMillis()
        })
    }

    private fun signedIn(): DashboardScreen {
        val token = server.login("198507091234")
        // The session cookie is stored in UserSession before the activity is built, so the
        // dashboard starts signed in.
        GlobalContext.get().get<UserSession>().saveSessionCookie("SFSession=$token")
        return Robolectric.buildActivity(DashboardScreen::class.java).setup().get()
    }

    /** Opens the rain-surf page from home's offer and taps the picture once the prize is known. */
    private fun tapRainSurf(latitude: Double, longitude: Double): RainSurfStatusDialog {
        val dashboard = signedIn()
        deviceAt(dashboard, latitude, longitude)
        compose.tapOffer("Till regnsurfen")
        // The campaign field must be set before the picture is clicked, so the tap only happens
        // once the dashboard holds the campaign.
        TestServers.waitFor { dashboard.mRainSurfCampaign != null }
        dashboard.findViewById<View>(R.id.img_rain_surf).performClick()
        // The safe cast and null checks make the wait read false until the dialog exists; it ends
        // only when the progress bar is there and hidden, meaning the result views are filled in.
        TestServers.waitFor { (ShadowDialog.getLatestDialog() as? RainSurfStatusDialog)?.findViewById<View>(R.id.progressbar_regn_surf_status)?.isShown == false }
        return ShadowDialog.getLatestDialog() as RainSurfStatusDialog
    }

    @Test
    fun whereItRainsTheSurfIsWonAndKept() {
        // Per the class comment, the seed's rain areas decide the outcome; these coordinates are
        // expected to fall inside one.
        val dialog = tapRainSurf(59.334, 18.063)
        assertTrue(dialog.findViewById<View>(R.id.rlt_regn_surf_rain).isShown)
        // Exactly one claim must exist for reward 402, made by the signed-in person number; none
        // or a second one fails the test.
        assertEquals(listOf("198507091234"), server.data.path("claimedRewards").path("402").map { it.path("personNumber").asText() })
    }

    @Test
    fun whereItDoesNotRainTheDialogSaysSo() {
        // These coordinates are expected to lie outside every rain area of the seed.
        val dialog = tapRainSurf(57.70, 11.97)
        assertEquals("Oh no...", dialog.findViewById<TextView>(R.id.txt_regn_surf_status_header).text.toString())
        assertEquals("Det regnar inte där du är just nu. Försök igen när det regnar!", dialog.findViewById<TextView>(R.id.txt_regn_surf_status_desc).text.toString())
        // path() returns a missing node when "402" is absent, and its isEmpty is true, so this
        // passes whether the key is absent or holds an empty list.
        assertTrue(server.data.path("claimedRewards").path("402").isEmpty)
    }
}
