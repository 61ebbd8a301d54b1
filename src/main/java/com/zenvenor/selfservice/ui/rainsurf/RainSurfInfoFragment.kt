/*
 * Runs a prize flow gated on location for a campaign screen. Tapping the banner checks the
 * fine-location permission, then the device's location settings. Only when both pass does it open
 * a status dialog and submit the campaign and prize ids with the current coordinates. Permission
 * and settings answers come back asynchronously through onRequestPermissionsResult and
 * onActivityResult, and each re-enters the same chain. Network results travel from a background
 * coroutine through a LiveData that the view observes, and a SUCCESS payload is handed to the
 * dialog. The join button instead lists cached FAQ entries in a bottom sheet.
 */
package com.zenvenor.selfservice.ui.rainsurf

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.app.dialog.RainSurfHelper
import app.dialog.RainSurfStatusDialog
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.utils.CampaignPrizeResponse
import com.zenvenor.selfservice.utils.FaqResponse
import com.zenvenor.selfservice.utils.fromServices
import com.zenvenor.selfservice.utils.inDashboardActivity
import com.zenvenor.selfservice.utils.show
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.repository.SelfServiceRepository2
import com.zenvenor.selfservice.data.ApiResponse
import org.koin.android.ext.android.get
import androidx.lifecycle.MutableLiveData

class RainSurfInfoFragment: BaseFragment() {

    /**
     * Both request codes are 2. Each is compared only inside its own callback: the permission
     * result or the activity result.
     */
    private val LOCATION_PERMISSION_REQUEST_CODE = 2
    private val REQUEST_CHECK_SETTINGS = 2

    /**
     * Replaced by a new dialog on every successful showRainSurfDialog. While it is null,
     * handleResponse drops prize results.
     */
    var prizeHandler: RainSurfStatusDialog? = null

    private val helper = RainSurfHelper()

    override fun getLayout() = R.layout.fragment_rain_surf_info

    /**
     * Written with postValue because submitRainSurfCampaign posts from an IO thread. Only the
     * read-only observableData below is observed.
     */
    private val responseLiveData = MutableLiveData<ApiResponseData<*>>()
    private val observableData: LiveData<ApiResponseData<*>> = responseLiveData

    override fun created(view: View) {
        // Runs bindViews on the main thread and ties it to the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch { bindViews(view) }
        // Runs only when inDashboardActivity supplies its receiver. The campaign load is cancelled
        // along with the view lifecycle scope.
        requireContext().inDashboardActivity { helper.loadCampaign(this, viewLifecycleOwner.lifecycleScope) }
    }

    private fun bindViews(view: View) {
        view.apply {
            // Looked up through the fragment's view, not the `view` parameter. A missing image
            // skips the banner load.
            val backgroundImage: ImageView? =
                this@RainSurfInfoFragment.view?.findViewById(R.id.img_rain_surf)

            backgroundImage?.let {
                // The banner's host is the media site; api.url, which points the app at this machine, serves it there
                Picasso.with(this@RainSurfInfoFragment.context).load(System.getProperty("api.url", "https://media.example") + "/dam/rain-surf-banner")
                    .placeholder(R.color.blue)
                    .into(it)
                it.show()
            }

            // The banner tap is the only entry into the permission, settings and prize chain.
            requireView().findViewById<ImageView>(R.id.img_rain_surf).setOnClickListener { onImageClicked(it) }
            logEvent("page_rainsurf_info")
            // Set again each time the views bind.
            session.isShouldShowRainSurfDialog = true

            findViewById<RelativeLayout>(R.id.button_join_regnsurf).setOnClickListener {
                onJoinButtonClicked(it)
            }
            // LiveData hands its latest value to a new observer, so a result posted while no view
            // existed is delivered once the view is rebuilt.
            observableData.observe(viewLifecycleOwner) { handleResponse(it) }
        }
    }

    private fun onImageClicked(view: View) {
        val context = requireContext()
        checkLocationPermission(context)
    }

    private fun onJoinButtonClicked(view: View) {
        fromServices {
            // An empty cached list does nothing: no sheet and no event.
            if (getcachedFaqResponse.isNotEmpty()) {
                showFaqDialog(getcachedFaqResponse)
                this@RainSurfInfoFragment.logEvent("page_rainsurf_faq")
            }
        }
    }

    private fun handleResponse(data: ApiResponseData<*>) {
        when (data.status) {
            // LOADING needs no UI here; the status dialog is already showing by then.
            DataStatus.LOADING -> {}
            DataStatus.SUCCESS -> {
                // A null body, or no dialog yet, shows nothing.
                val responseData = ((data as ApiResponseData<*>).data) as CampaignPrizeResponse?
                responseData?.let { prizeHandler?.showPrizeResponse(it) }
            }
            DataStatus.ERROR -> handleException(data.error)
        }
    }

    private fun requestLocationPermission() {
        // Both branches ask for the same permission. The fragment's requestPermissions sends the
        // answer to this fragment's onRequestPermissionsResult. ActivityCompat.requestPermissions
        // sends it to the activity.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                LOCATION_PERMISSION_REQUEST_CODE
            )
        } else {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                LOCATION_PERMISSION_REQUEST_CODE
            )
        }
    }

    private fun checkLocationPermission(context: Context) {
        // Below API 23, permissions are granted at install, so the chain goes straight to the
        // settings check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                requestLocationPermission()
            } else {
                checkLocationSettings()
            }
        } else {
            checkLocationSettings()
        }
    }

    private fun showFaqDialog(mQuestions: List<FaqResponse>) {
        val mBottomSheetDialog: BottomSheetDialog = BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog)
        mBottomSheetDialog.setContentView(R.layout.dialog_regn_surf_questions)
        val inflater = LayoutInflater.from(requireContext())
        val linearLayout = mBottomSheetDialog.findViewById<LinearLayout?>(R.id.lnr_faq_questions)
        val closeButton = mBottomSheetDialog.findViewById<ImageView?>(R.id.img_close)

        // With no questions the sheet is never shown, and the close button stays unwired.
        if (mQuestions.isNotEmpty()) {
            for (faqItems in mQuestions) {
                // Inflating with a null parent means the item root's layout params are not applied
                // inside the list.
                val view = inflater.inflate(R.layout.fragment_rain_surf_faq, null).apply {
                    findViewById<TextView>(R.id.txt_faq_dialog_title).text = faqItems.title
                    findViewById<TextView>(R.id.txt_faq_dialog_body).text = faqItems.body
                }
                linearLayout?.addView(view)
            }
            closeButton?.setOnClickListener {
                onCloseClicked(it)
            }
            // The close button goes through dismissBottomSheetDialog, so showing and dismissing
            // stay paired in the base class.
            showBottomSheetDialog(mBottomSheetDialog)
        }
    }

    private fun onCloseClicked(view: View) {
        dismissBottomSheetDialog()
    }


    private fun checkLocationSettings() {
        // Without Play services the settings check never answers, so the device's location switch decides.
        if (!helper.hasPlayServices(requireContext())) {
            // When location is switched off here, nothing is shown and no prompt is offered.
            if (helper.isLocationEnabled(requireContext())) showRainSurfDialog()
            return
        }
        // The settings check is issued right after connect(), without waiting for the connection
        // callback.
        val mGoogleApiClient = GoogleApiClient.Builder(requireContext())
            .addApi(LocationServices.API).build()
        mGoogleApiClient.connect()
        val locationRequest = LocationRequest.create()
        // Settings are judged against high-accuracy updates every 5000 ms, and no faster than
        // every 2000 ms.
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        locationRequest.setInterval(5000)
        locationRequest.setFastestInterval(2000)

        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)

        builder.setAlwaysShow(false)

        val result = LocationServices.SettingsApi.checkLocationSettings(
            mGoogleApiClient,
            builder.build()
        )
        // The client is disconnected only once the answer arrives, so it stays alive for the
        // pending check.
        result.setResultCallback { result ->
            mGoogleApiClient.disconnect()
            onLocationSettingsResult(result)
        }
    }

    private fun onLocationSettingsResult(result: LocationSettingsResult) {
        val status: Status = result.status
        result.locationSettingsStates
        when (status.statusCode) {
            LocationSettingsStatusCodes.SUCCESS -> showRainSurfDialog()
            // Any other status code, such as settings that cannot be changed, ends the flow
            // silently.
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->
                try {
                    // Show the resolution dialog; the result arrives in onActivityResult().
                    startIntentSenderForResult(status.resolution!!.intentSender,
                        REQUEST_CHECK_SETTINGS,null,0,0,0,null)
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
        }
    }

    fun submitRainSurfCampaign(
        campaignId: Int,
        prizeId: Int,
        longitude: Double?,
        latitude: Double?
    ) {
        // LOADING is posted before any network work starts.
        responseLiveData.postValue(ApiResponseData(DataStatus.LOADING))
        val repository = get<SelfServiceRepository2>()
        // GlobalScope is not cancelled with the fragment. Results still reach responseLiveData
        // after the view is gone and are delivered to the next observer.
        GlobalScope.launch(Dispatchers.IO) {
            // The prize for the user's position, through the prize call the other campaigns claim with.
            repository.getPrize(campaignId, prizeId, longitude, latitude).collect {
                // Each emission posts a value. postValue keeps only the latest if several arrive
                // before the main thread runs.
                when (it) {
                    is ApiResponse.Success -> responseLiveData.postValue(ApiResponseData(DataStatus.SUCCESS, it.body))
                    is ApiResponse.Error -> responseLiveData.postValue(ApiResponseData(DataStatus.ERROR, it.error))
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // RESULT_OK means the user accepted the location change, so the dialog opens. A cancel is
        // only logged.
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    showRainSurfDialog()
                }
                Activity.RESULT_CANCELED ->
                    Log.e("Settings", "Result Cancel")
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // A denial, or an empty result from an interrupted request, ends the flow.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkLocationSettings()
            }
        }
    }

    private fun showRainSurfDialog() {
        val context = requireContext()
        context.inDashboardActivity {
            // Both location calls act on the dashboard activity, whose mLatitude and mLongitude
            // are read below.
            requestLocationUpdate()
            helper.updateLocation(this)

            // Without a loaded campaign, no dialog opens and no prize is requested.
            if (mRainSurfCampaign != null) {

                prizeHandler = RainSurfStatusDialog(
                    requireActivity(),
                    onData = {
                        logEvent("rainsurf_success")
                    },
                    onNoData = {
                        logEvent(it)
                    },
                    closeWithSuccess = { didWinPrize ->
                        if (didWinPrize) {
                            inDashboardActivity {
                                // The rating prompt appears only after a prize was won.
                                showRatingDialog()
                            }
                        }
                    }
                )
                prizeHandler?.show()


                // Waits 1500 ms for coordinates. If either one is still null at that point, the
                // dialog is hidden and nothing is submitted. For example, a fix arriving after 2 s
                // is too late. The no-argument Handler uses the current thread's looper, which
                // here is the main thread.
                Handler().postDelayed({
                    if (mLatitude != null && mLongitude != null) {
                        // Campaign id and prize id must both be non-null. Longitude is passed
                        // before latitude, matching the parameter order.
                        mRainSurfCampaign?.let { campaignPrize ->
                            campaignPrize.campaignId?.let { campaignId ->
                                campaignPrize.id?.let { prizeId ->
                                    submitRainSurfCampaign(
                                        campaignId,
                                        prizeId,
                                        mLongitude,
                                        mLatitude
                                    )
                                }
                            }
                        }
                    } else {
                        // Hiding the dialog without a result leaves prizeHandler set to this
                        // dialog.
                        prizeHandler?.hide()
                    }
                }, 1500)
            }
        }
    }
}
