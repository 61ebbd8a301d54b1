/*
 * Shows the order-surf-SIM info card only when the response payload in data reports
 * validForNewSurfSim as true; otherwise the column stays empty. The card is drawn by the
 * fragment's renderInfoCard, with RetryAction built on the same fragment as its action.
 */
package com.zenvenor.selfservice.ui.overviewDetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.utils.ValidateSurfSimResponse

class SurfSimOrderContent(
    private val data: ApiResponseData<*>?,
    private val fragment: OverviewDetailComposeFragment
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(dimensionResource(R.dimen.spacing_16)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_16)),
            horizontalAlignment = Alignment.Start,
        ) {
            // A null data, a null payload or a null flag all yield null, and the == true check
            // treats null as false, so the card is hidden.
            val invoke = (data?.data as ValidateSurfSimResponse?)?.validForNewSurfSim
            if (invoke == true) {
                val surf_sim_title =
                    stringResource(R.string.subscription_order_surf_sim)
                val surf_sim_sub_title =
                    stringResource(R.string.subscription_order_surf_sim_description)
                // Icon, title, description and confirm text are all resolved from resources, and
                // the two boolean flags are passed as true and false.
                fragment.renderInfoCard(
                    R.drawable.ic_subscription_surf_sim_order,
                    surf_sim_title,
                    surf_sim_sub_title,
                    stringResource(R.string.subscription_order_surf_sim_confirm),
                    true,
                    false,
                    RetryAction(
                        fragment
                    )
                )
            }
        }
    }

}
