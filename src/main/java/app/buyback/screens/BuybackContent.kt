package app.buyback.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentManager
import app.theme.ColorPalette
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.ButtonComponent
import com.zenvenor.selfservice.ui.ButtonSize
import com.zenvenor.selfservice.ui.ButtonType
import com.zenvenor.selfservice.ui.FourLight
import com.zenvenor.selfservice.ui.FourMedium
import com.zenvenor.selfservice.ui.SevenMedium
import com.zenvenor.selfservice.ui.XButton
import com.zenvenor.selfservice.utils.BuyBackValuateDeviceResponse
import com.zenvenor.selfservice.utils.amountText

/**
 * The buyback sheet opened from a home offer: what a trade-in gives, the estimates of the last
 * valuation, and the way on to the buyback web page.
 */
@Composable
fun showBuybackContent(
    manager: FragmentManager,
    apiResponseData: ApiResponseData<BuyBackValuateDeviceResponse?>,
    valuationCallback: (String) -> Unit,
    closeCallback: () -> Unit,
    closeAfterSuccessCallback: () -> Unit,
    trackingCallback: (String) -> Unit,
    errorCallback: (Throwable?) -> Unit,
) {
    Column(
        Modifier.fillMaxWidth().background(ColorPalette.backgroundColor()).padding(dimensionResource(R.dimen.spacing_24)),
        Arrangement.spacedBy(dimensionResource(R.dimen.spacing_16))
    ) {
        XButton(Modifier.align(Alignment.End), color = ColorPalette.iconColor(), onClick = closeCallback)
        SevenMedium(stringResource(R.string.buyback_explanation_header))
        FourLight(stringResource(R.string.buyback_explanation_first_description))
        when (apiResponseData.status) {
            DataStatus.SUCCESS -> apiResponseData.data?.estimationPrices?.forEach { FourMedium(amountText(it)) }
            DataStatus.ERROR -> LaunchedEffect(apiResponseData) { errorCallback(apiResponseData.error) }
            else -> {}
        }
        ButtonComponent(ButtonType.CTA, ButtonSize.Large, text = stringResource(R.string.buyback_infobox_link_text),
            modifier = Modifier.fillMaxWidth()) {
            trackingCallback("buyback_web_open")
            closeAfterSuccessCallback()
        }
    }
}
