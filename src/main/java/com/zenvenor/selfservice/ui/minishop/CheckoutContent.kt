/*
 * Renders the mini shop checkout from values fixed when the instance is built, and reacts to the
 * state of the submitted order. The content shows, top to bottom, the product cards, the amount to
 * pay with an optional discount row, the terms link text and the purchase button. MiniShopCheckout
 * does the card and price rendering, the price sums, the sheets, the strings and the event
 * logging. Clicks go through action objects that each hold the checkout. When a new data value
 * arrives that is not loading, an effect keyed on it picks which bottom sheet to show and which
 * events to log.
 */
package com.zenvenor.selfservice.ui.minishop

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.ButtonComponent
import com.zenvenor.selfservice.ui.ButtonSize
import com.zenvenor.selfservice.ui.ButtonType
import com.zenvenor.selfservice.ui.CustomDivider
import com.zenvenor.selfservice.ui.FourMedium
import com.zenvenor.selfservice.ui.LinkText
import com.zenvenor.selfservice.ui.LinkTextData
import com.zenvenor.selfservice.ui.ThreeLight
import com.zenvenor.selfservice.ui.v5.composeBottomSheet.ErrorBottomSheet
import com.zenvenor.selfservice.ui.v5.composeBottomSheet.SuccessBottomSheet
import com.zenvenor.selfservice.utils.MiniShopProducts
import com.zenvenor.selfservice.utils.MiniShopSubmitOrderResponse
import com.zenvenor.selfservice.utils.UserDetailsResponse
import com.zenvenor.selfservice.utils.formatMsisdn
import com.zenvenor.selfservice.utils.isValidEmail
import com.zenvenor.selfservice.utils.isValidPhoneNumber

/**
 * Checkout screen content: the chosen products, the price summary, the terms link and the
 * purchase button. Also shows the bottom sheet that matches the state of the submitted order.
 */
internal class CheckoutContent(
    private val spacing: Dp,
    private val data: ApiResponseData<MiniShopSubmitOrderResponse>?,
    private val checkout: MiniShopCheckout,
    private val productList: List<MiniShopProducts>,
    private val deliveryPhone: TextFieldValue,
    private val phoneInput: TextFieldValue,
    private val emailInput: TextFieldValue,
    private val response: UserDetailsResponse?
) {

    /**
     * Reads only the constructor values, so showing changed inputs or a new order state needs a
     * new instance with those values.
     */
    @Composable
    operator fun invoke() {
        Column {
            // animateContentSize animates the column's height when the number of product cards
            // changes.
            Column(
                modifier = Modifier.padding(spacing).animateContentSize(),
                verticalArrangement = Arrangement.spacedBy(spacing)
            ) {
                for (product in productList) {
                    // Passes false and an empty lambda, so whatever the card does with that
                    // callback does nothing on this screen.
                    checkout.renderProductCard(product, false, { })
                }
            }
            CustomDivider()
            // Rows in the summary use the spacing_6 dimension between them, not the spacing passed
            // in.
            Column(
                modifier = Modifier.padding(spacing),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_6))
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    FourMedium(stringResource(R.string.minishop_to_pay), Modifier.padding(0.dp))
                    // SpaceBetween puts the label at the left edge and the compact price summary
                    // at the right edge.
                    checkout.renderPriceSummaryCompact(productList)
                }
                // The discount row appears only when the total is strictly below the regular
                // total. For example, a regular total of 499 and a total of 399 show a row for 100
                // kr, while equal totals show no row.
                val totalPrice = checkout.calculateTotalPrice(productList)
                val regularTotal = checkout.calculateRegularTotal(productList)
                if (checkout.calculateTotalPrice(productList) < checkout.calculateRegularTotal(productList)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        ThreeLight(stringResource(R.string.minishop_total_discount))
                        // The difference is shown in its default string form with " kr" appended,
                        // without any number formatting.
                        ThreeLight("${regularTotal - totalPrice} kr")
                    }
                }
            }
            CustomDivider()
            // The first part is plain text. The second part is a link tagged "terms" whose click
            // is handled by OpenWebLinkAction.
            val list = listOf(
                LinkTextData(
                    stringResource(
                        R.string.minishop_terms_part_one
                    )
                ),
                LinkTextData(
                    stringResource(
                        R.string.minishop_terms_part_two
                    ),
                    "terms",
                    "https://www.operator.example/villkor-och-prislistor",
                    onClick = OpenWebLinkAction(checkout)
                )
            )
            // The start and end paddings differ, 15 and 21 dp, while the vertical padding follows
            // spacing.
            LinkText(
                list,
                Modifier.padding(start = 15.dp, end = 21.dp).padding(vertical = spacing)
            )
            // A null data value counts as not loading. Loading also disables the button, so no
            // second submit can start while one is pending. The validators are compared with true,
            // so a null result counts as invalid.
            val isLoading = data?.status == DataStatus.LOADING
            // A payment phone number is only required when the order has something to pay
            val isButtonEnabled =
                (!checkout.hasPositiveTotal(productList) || isValidPhoneNumber(phoneInput.text) == true) &&
                    isValidPhoneNumber(deliveryPhone.text) == true &&
                    isValidEmail(emailInput.text) == true &&
                    !isLoading
            // These strings are read here because stringResource can only be called during
            // composition, not inside the LaunchedEffect coroutine below.
            val errorHeader = stringResource(R.string.minishop_error_header)
            val closeText = stringResource(R.string.close)
            // SubmitOrderAction gets the values of this composition, including the user details
            // response, the product list and the three text field values.
            ButtonComponent(
                type = ButtonType.CTA,
                size = ButtonSize.Large,
                text = stringResource(R.string.minishop_complete_purchase),
                modifier = Modifier
                    .padding(horizontal = spacing)
                    .padding(bottom = spacing)
                    .fillMaxWidth(),
                isLoading = isLoading,
                isEnabled = isButtonEnabled,
                onClick = SubmitOrderAction(response, checkout, productList, phoneInput, emailInput, deliveryPhone)
            )
            // Only a finished request shows a sheet. A null response matches none of the statuses
            // below and shows nothing.
            // Each result shows its sheet once, not again on every recomposition.
            if (data?.status != DataStatus.LOADING) LaunchedEffect(data) {
                // A success status is handled in the else branch. A status other than success or
                // error shows no sheet and logs nothing.
                if (data?.status != DataStatus.SUCCESS) {
                    if (data?.status == DataStatus.ERROR) {
                        // An order with something to pay gets the checkout error sheet, with the
                        // delivery phone formatted and a reload action. An order that costs
                        // nothing gets a general error sheet with a refresh action instead.
                        if (checkout.hasPositiveTotal(productList)) {
                            checkout.showErrorSheet(
                                header = errorHeader,
                                errorType = ErrorBottomSheet.ErrorType.MINISHOP_CHECKOUT,
                                buttonText = closeText,
                                phoneNumber = formatMsisdn(deliveryPhone.text),
                                buttonOnClick = ReloadAction(checkout)
                            )
                        } else {
                            // The sheet is built here and shown on the checkout's
                            // parentFragmentManager under the tag "tag", not through a checkout
                            // helper.
                            ErrorBottomSheet(
                                checkout.getString(R.string.error_happend),
                                ErrorBottomSheet.ErrorType.GENERAL,
                                closeText,
                                description = checkout.getString(R.string.error_message_description),
                                callback = RefreshAction(checkout)
                            ).show(checkout.parentFragmentManager, "tag")
                        }
                        // Every product is matched against the single chosen variant id. The first
                        // variant whose id, as an Int, equals it is logged with quantity 1. For
                        // example, with chosen id 12, a product with variants 10 and 12 logs the
                        // price of variant 12, and a product with no variant 12 logs nothing. A
                        // matched variant with a null price is skipped.
                        for (product in productList) {
                            val variant = product.productVariants?.firstOrNull {
                                it.productVariantId?.toInt() == checkout.getChosenVariantId()
                            }
                            if (variant != null && variant.price != null) {
                                checkout.appShopLogEvent(
                                    "purchase_error",
                                    variant.price.toDouble(),
                                    product.productName.toString(),
                                    variant.productVariantId.toString(),
                                    1L,
                                    "swish",
                                    "postnord"
                                )
                            }
                        }
                    }
                } else {
                    // A status code on a successful response takes priority over the amount to
                    // pay. Only when it does not match is the success sheet picked by the total.
                    val statusCode = data?.data?.statusCode
                    // Status code 7002 means the payment app rejected the phone number
                    if (statusCode != null && data?.data?.statusCode.toString().contains("7002")) {
                        // A retry action is used here rather than the reload action that the error
                        // branch uses.
                        checkout.showErrorSheet(
                            header = checkout.getString(R.string.minishop_error_swish_header),
                            errorType = ErrorBottomSheet.ErrorType.GENERAL,
                            buttonText = closeText,
                            description = checkout.getString(R.string.minishop_error_swish_description),
                            buttonOnClick = RetryAction(checkout)
                        )
                        // The same chosen variant matching as in the error branch, logged under a
                        // different event name.
                        for (product in productList) {
                            val variant = product.productVariants?.firstOrNull {
                                it.productVariantId?.toInt() == checkout.getChosenVariantId()
                            }
                            if (variant != null && variant.price != null) {
                                checkout.appShopLogEvent(
                                    "swish_number_error",
                                    variant.price.toDouble(),
                                    product.productName.toString(),
                                    variant.productVariantId.toString(),
                                    1L,
                                    "swish",
                                    "postnord"
                                )
                            }
                        }
                    } else if (checkout.hasPositiveTotal(productList)) {
                        // The order id from the response is passed as chosenLegalIdCart. The
                        // button text asks the user to open the payment app.
                        checkout.showSuccessSheet(
                            title = checkout.getString(R.string.minishop_checkout_success_header),
                            type = SuccessBottomSheet.SuccessBottomSheetCategory.MINISHOP_CHECKOUT,
                            buttonText = checkout.getString(R.string.minishop_checkout_success_open_swish),
                            chosenLegalIdCart = data?.data?.orderId
                        )
                        // The same chosen variant matching as above, logged as a purchase success.
                        for (product in productList) {
                            val variant = product.productVariants?.firstOrNull {
                                it.productVariantId?.toInt() == checkout.getChosenVariantId()
                            }
                            if (variant != null && variant.price != null) {
                                checkout.appShopLogEvent(
                                    "purchase_success",
                                    variant.price.toDouble(),
                                    product.productName.toString(),
                                    variant.productVariantId.toString(),
                                    1L,
                                    "swish",
                                    "postnord"
                                )
                            }
                        }
                    } else {
                        // An order that costs nothing gets a processing sheet with the order
                        // number, and its callback navigates home. No event is logged in this
                        // branch.
                        SuccessBottomSheet(
                            title = checkout.getString(R.string.minishop_checkout_processing_header),
                            type = SuccessBottomSheet.SuccessBottomSheetCategory.MINISHOP_CHECKOUT_PROCESSING,
                            buttonText = checkout.getString(R.string.close),
                            orderNo = data?.data?.orderId,
                            callBack = NavigateToHomeAction(checkout)
                        ).show(checkout.parentFragmentManager, "tag")
                    }
                }
            }
        }
    }
}
