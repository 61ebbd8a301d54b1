/*
 * Draws the sheet as one column: a close cross, explanatory text, a tappable card naming the
 * chosen model (or a hint), the valuation results and a call-to-action button. The chosen model
 * lives in remembered state. Picking a model in BuybackSearchBottomSheet stores it and passes its
 * price-list item id to valuationCallback. The caller then supplies a new apiResponseData, whose
 * status decides what is drawn below the card. An error response is reported through errorCallback
 * once per response object, and the button reports tracking before calling
 * closeAfterSuccessCallback.
 */
package app.buyback.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import com.zenvenor.selfservice.ui.OuterCard
import com.zenvenor.selfservice.ui.SevenMedium
import com.zenvenor.selfservice.ui.XButton
import com.zenvenor.selfservice.ui.v5.composeBottomSheet.BuybackSearchBottomSheet
import com.zenvenor.selfservice.utils.BuyBackSearch
import com.zenvenor.selfservice.utils.BuyBackValuateDeviceResponse
import com.zenvenor.selfservice.utils.amountText

/**
 * The buyback sheet opened from a home offer: what a trade-in gives, the phone model to value
 * (picked in the search sheet), the estimates of its valuation per condition, and the way on to the
 * buyback web page.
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
    // Survives recomposition but not leaving the composition; it starts null, so the hint shows
    // and no estimates are drawn.
    var chosenModel by remember { mutableStateOf<BuyBackSearch?>(null) }
    Column(
        Modifier.fillMaxWidth().background(ColorPalette.backgroundColor()).padding(dimensionResource(R.dimen.spacing_24)),
        Arrangement.spacedBy(dimensionResource(R.dimen.spacing_16))
    ) {
        XButton(Modifier.align(Alignment.End), color = ColorPalette.iconColor(), onClick = closeCallback)
        SevenMedium(stringResource(R.string.buyback_explanation_header))
        FourLight(stringResource(R.string.buyback_explanation_first_description))
        // Tapping the model opens the search; the model picked there is valued at once.
        OuterCard(Modifier.clickable {
            trackingCallback("buyback_search_open")
            // The search sheet starts from the current choice, or from an empty BuyBackSearch when
            // there is none. Writing chosenModel from its callback recomposes this content with
            // the new model.
            BuybackSearchBottomSheet(chosenModel ?: BuyBackSearch(), { model ->
                chosenModel = model
                // A model without a price-list id is still shown, but no valuation is requested,
                // so the previous apiResponseData stays on screen.
                model.buyBackPriceListItemId?.let(valuationCallback)
            }, errorCallback).show(manager, "buyback_search")
        }) {
            // For example, manufacturer "A", model "B", blank storage and null color display as "A
            // B".
            FourMedium(chosenModel?.let { fullDisplayText(it) } ?: stringResource(R.string.buyback_search_hint), Modifier.padding(dimensionResource(R.dimen.spacing_16)))
        }
        when (apiResponseData.status) {
            // Estimates appear only once a model is chosen, even when the status is SUCCESS. Null
            // data or a null list draws the heading alone.
            DataStatus.SUCCESS -> if (chosenModel != null) {
                FourMedium(stringResource(R.string.buyback_benefits_preliminary_value))
                apiResponseData.data?.estimationPrices?.forEach {
                    Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) {
                        // Each estimate is one row, with the condition title on the left and the
                        // amount pushed to the right by SpaceBetween.
                        FourLight(conditionTitle(it.condition))
                        FourMedium(amountText(it))
                    }
                }
            }
            // Keyed on the response object, so errorCallback runs once per new error response and
            // is not repeated by recompositions that pass the same object.
            DataStatus.ERROR -> LaunchedEffect(apiResponseData) { errorCallback(apiResponseData.error) }
            else -> {}
        }
        // The button is drawn whatever the valuation status is.
        ButtonComponent(ButtonType.CTA, ButtonSize.Large, text = stringResource(R.string.buyback_infobox_link_text),
            modifier = Modifier.fillMaxWidth()) {
            trackingCallback("buyback_web_open")
            // Tracking is reported before the close callback.
            closeAfterSuccessCallback()
        }
    }
}

/** The title of a valuation's phone condition; an unknown condition shows as the server names it. */
@Composable
private fun conditionTitle(condition: String?) = when (condition) {
    "PERFECT" -> stringResource(R.string.buyback_condition_perfect_title)
    "GOOD" -> stringResource(R.string.buyback_condition_good_title)
    "DAMAGED" -> stringResource(R.string.buyback_condition_damaged_title)
    else -> condition.orEmpty()
}
