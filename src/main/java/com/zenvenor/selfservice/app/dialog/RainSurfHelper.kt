package com.zenvenor.selfservice.app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import app.repository.SelfServiceRepository3
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.zenvenor.selfservice.data.ApiResponse
import com.zenvenor.selfservice.ui.activity.DashboardScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * What the rain-surf screen needs before its prize dialog: the active rain-surf prize and the
 * device's position, handed to the dashboard's fields that the dialog reads (mRainSurfCampaign,
 * mLatitude, mLongitude), and whether location is on where Play services can't tell.
 */
class RainSurfHelper : KoinComponent {

    /** Finds the rain-surf prize among the active campaigns; without one the screen shows no prize dialog. */
    fun loadCampaign(activity: DashboardScreen, scope: CoroutineScope) = scope.launch {
        get<SelfServiceRepository3>().getCampaigns().collect { response ->
            if (response is ApiResponse.Success) {
                activity.mRainSurfCampaign = response.body.listCampaigns.orEmpty()
                    .flatMap { it.listprizes.orEmpty() }.firstOrNull { it.type == RAIN_SURF }
            }
        }
    }

    /** The newest last known position of any enabled provider; called once the location permission is granted. */
    @SuppressLint("MissingPermission")
    fun updateLocation(activity: DashboardScreen) {
        val manager = activity.getSystemService(LocationManager::class.java)
        manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }?.let {
            activity.mLatitude = it.latitude
            activity.mLongitude = it.longitude
        }
    }

    fun hasPlayServices(context: Context) =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    fun isLocationEnabled(context: Context) =
        LocationManagerCompat.isLocationEnabled(context.getSystemService(LocationManager::class.java))

    companion object {
        const val RAIN_SURF = "RAIN_SURF"
    }
}
