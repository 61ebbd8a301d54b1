/*
 * Renders a scrollable consent panel where each permission in a list becomes a toggle row, and
 * collects the user's choices into a list of consent parameters that is handed to a
 * caller-supplied send callback. gdprPanel builds that parameter list from the permissions, takes
 * its titles from titleFor and its initial checked state from isApproved, and gives each row to
 * consentItem. Each consentItem tap reports the new value and its permission back to the panel,
 * which rewrites the matching entry's status in place. The three optional API responses hide the
 * send button and show loading, success or error indicators.
 */
package app.buyback.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.ButtonComponent
import com.zenvenor.selfservice.ui.ButtonSize
import com.zenvenor.selfservice.ui.ButtonType
import com.zenvenor.selfservice.ui.Error
import com.zenvenor.selfservice.ui.InfoContentWithIcon
import com.zenvenor.selfservice.ui.Loading
import com.zenvenor.selfservice.ui.SevenMedium
import com.zenvenor.selfservice.ui.ToggleBox
import com.zenvenor.selfservice.ui.ToggleCheckBox
import com.zenvenor.selfservice.ui.XButton
import com.zenvenor.selfservice.utils.GdprType
import com.zenvenor.selfservice.utils.InitiateconcentsParameters
import com.zenvenor.selfservice.utils.PermissionsGDPR
import app.theme.ColorPalette

/**
 * Renders one consent row as a check box for OPTOUT and as a toggle with info text for every other
 * type, keeping its own checked flag after the first composition.
 */
@Composable
fun consentItem(type: GdprType,title: String, info: String, checked: Boolean, updateContentCallBack: (Boolean,  PermissionsGDPR) -> Unit, data : PermissionsGDPR) {
    // Seeded from checked only on first composition; later changes to the checked argument do not
    // reset this local flag at the same call site.
    var checked_ by remember { mutableStateOf(checked) }

    if (type == GdprType.OPTOUT) {
        ToggleCheckBox(
            Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_24)),
            title,
            checked_,
            true
        ) {
            // The flag is flipped before the callback runs, so the callback receives the new
            // value, for example true after tapping an unchecked row.
            checked_ = !checked_
            updateContentCallBack(checked_,data)
        }
    }else {
        ToggleBox(
            Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_24)),
            title = title,
            info = info,
            checked = checked_,
            isTextClickable = true
        ) {
            checked_ = !checked_
            updateContentCallBack(checked_,data)
        }
    }
}

/**
 * Maps a permission id to its display title by substring match, returning an empty string for null
 * or unmatched ids.
 */
@Composable
fun titleFor(id: String?): String {
    // Branches are tested in order and the first substring hit wins, so an id such as
    // "x-marketing-zenvenor-sms-2" yields the SMS title.
    return when {
        id == null -> ""
        id.contains("consent-td-marketing") -> stringResource(id = R.string.gdpr_trafik_data_offers_title)
        id.contains("consent-td-service-improvement") -> stringResource(id = R.string.gdpr_trafik_data_networks_title)
        id.contains("li-customer-care-survey") -> stringResource(id = R.string.gdpr_objection_data_service_title)
        id.contains("li-trends-correlation-analytics") -> stringResource(id = R.string.gdpr_objection_data_statistics_title)
        id.contains("li-basic-marketing") -> stringResource(id = R.string.gdpr_objection_data_recommendations_title)
        id.contains("marketing-zenvenor-sms") -> stringResource(id = R.string.gdpr_optout_data_sms_title)
        id.contains("marketing-zenvenor-telemarketing") -> stringResource(id = R.string.gdpr_optout_data_telephone_title)
        id.contains("marketing-zenvenor-email") -> stringResource(id = R.string.gdpr_optout_data_email_title)
        else -> ""
    }
}


// Unanswered permissions are shown as checked
fun isApproved(status: String?): Boolean {
    // Any status other than the two listed, including the empty string, counts as not approved.
    return when (status) {
        null -> false
        "APPROVED" -> true
        "NOT_ANSWERED" -> true
        else -> false
    }
}

/**
 * Shows one row per permission, the send button, one status indicator per response, and an info
 * block whose text depends on type.
 */
@Composable
fun gdprPanel(
    type: GdprType,
    header: String,
    gdprPermissions: List<PermissionsGDPR>,
    closeCallback: () -> Unit,
    onApiCallBack: (List<InitiateconcentsParameters>) -> Unit,
    apiResponse1: ApiResponseData<*>? = null,
    apiResponse2: ApiResponseData<*>? = null,
    apiResponse3: ApiResponseData<*>? = null,
) {
    // Keyed on gdprPermissions, so a new permission list restarts with a single placeholder whose
    // status is null, and that null is what forces the rebuild below.
    var initiateconcentsParameters by remember(gdprPermissions) { mutableStateOf(mutableListOf(InitiateconcentsParameters(null,null,null,null,null,null))) }

    Box(
        modifier =
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(ColorPalette.white)
    ) {
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            XButton(Modifier.align(Alignment.End), color = ColorPalette.iconColor(), onClick = { closeCallback() })
            SevenMedium(
                text = header,
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.spacing_24))
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_32)))

            Column(
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_24)),
                horizontalAlignment = Alignment.Start
            ) {

                // True on the first pass because of the placeholder, and false afterwards once
                // every entry carries a status, which is always the case after a rebuild because a
                // missing status becomes "DENIED". With an empty permission list the list stays
                // empty, any returns false, and no rebuild follows.
                val rebuild = initiateconcentsParameters.any { it.status == null }
                // Clearing removes the placeholder so that only entries built from the permissions
                // remain.
                if (rebuild) initiateconcentsParameters.clear();

                // During a rebuild, each permission adds one entry; types other than TRAFFICKDATA,
                // OBJECTION and OPTOUT add none, and their taps then find nothing to update.
                gdprPermissions.forEach { gdpr ->

                    // Permissions without a status are sent as denied
                    if (rebuild && type== GdprType.TRAFFICKDATA) {
                    // TRAFFICKDATA entries carry recommendationId, status, id and version, while
                    // OBJECTION and OPTOUT entries also carry question and requested.
                    initiateconcentsParameters.add(InitiateconcentsParameters(gdpr.recommendationId, (if (!gdpr.status.isNullOrEmpty() ) gdpr.status!! else "DENIED"),gdpr.id,gdpr.version))
                }else if(rebuild && (type== GdprType.OBJECTION || type== GdprType.OPTOUT)) {
                    initiateconcentsParameters.add(InitiateconcentsParameters(gdpr.recommendationId, (if (!gdpr.status.isNullOrEmpty() ) gdpr.status!! else "DENIED"),gdpr.id,gdpr.version,gdpr.question,gdpr.requested))
                }

                    // The row's callback looks up the first entry with the same id and overwrites
                    // its status, so with duplicate ids only the first entry changes; toggling on
                    // then off leaves "DENIED" even where the original status was "NOT_ANSWERED".
                    consentItem(type=type,title= titleFor(gdpr.id), info = "${gdpr.question}" , checked = isApproved(gdpr.status), {
                        isEnabled, data ->
                        initiateconcentsParameters.firstOrNull { it.id == data.id}?.apply {
                            status =  if (isEnabled) "APPROVED" else "DENIED"
                        }
                    },gdpr);
                }


                // The send button appears only while all three responses are null; once any
                // response is passed in, it is replaced by the status indicators. Pressing it
                // passes a new list holding the current entries.
                if (apiResponse1 == null && apiResponse2 == null && apiResponse3 == null) {

                    ButtonComponent(
                        size = ButtonSize.Large,
                        type = ButtonType.CTA,
                        text = stringResource(id = R.string.gdpr_traffic_data_button_send),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = dimensionResource(id = R.dimen.spacing_24), end = dimensionResource(id = R.dimen.spacing_24))
                            .align(Alignment.End),
                        onClick = {
                            onApiCallBack(initiateconcentsParameters.toList())
                        },
                    )
                }

                // Each response is checked on its own, so two or three indicators can appear at
                // once, and a null response or another status adds nothing.
                when (apiResponse1?.status) {
                    DataStatus.LOADING -> Loading(stringResource(id = R.string.gdpr_traffic_data_button_send))
                    DataStatus.SUCCESS -> com.zenvenor.selfservice.ui.Success(
                        stringResource(id = R.string.gdpr_api_success)
                    )

                    DataStatus.ERROR -> Error()
                    else -> {}
                }

                when (apiResponse2?.status) {
                    DataStatus.LOADING -> Loading(stringResource(id = R.string.gdpr_traffic_data_button_send))
                    DataStatus.SUCCESS -> com.zenvenor.selfservice.ui.Success(
                        stringResource(id = R.string.gdpr_api_success)
                    )

                    DataStatus.ERROR -> Error()
                    else -> {}
                }

                when (apiResponse3?.status) {
                    DataStatus.LOADING -> Loading(stringResource(id = R.string.gdpr_traffic_data_button_send))
                    DataStatus.SUCCESS -> com.zenvenor.selfservice.ui.Success(
                        stringResource(id = R.string.gdpr_api_success)
                    )

                    DataStatus.ERROR -> Error()
                    else -> {}
                }

                // OPTOUT and OBJECTION have their own info texts; TRAFFICKDATA and any other type
                // use the traffic-data title and description.
                val title = when (type) {
                    GdprType.OPTOUT -> stringResource(R.string.gdpr_optout_data_info_title)
                    GdprType.OBJECTION -> stringResource(R.string.gdpr_objection_data_info_title)
                    else -> stringResource(R.string.gdpr_trafik_data_info_title)
                }

                val description = when (type) {
                    GdprType.OPTOUT -> stringResource(R.string.gdpr_optout_data_info_description)
                    GdprType.OBJECTION -> stringResource(R.string.gdpr_objection_data_info_description)
                    else -> stringResource(R.string.gdpr_trafik_data_info_description)
                }

                InfoContentWithIcon(
                    title = title,
                    icon = R.drawable.ic_info_new,
                    description = description
                )
            }

        }

    }
}
