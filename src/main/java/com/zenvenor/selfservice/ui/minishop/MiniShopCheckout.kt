/*
 * Builds a mini-shop checkout screen as a fragment that hosts Jetpack Compose content. When the
 * fragment is created it binds the layout, reads the chosen variant id from its arguments,
 * installs the Compose tree, and asks the user-details view model to refresh. The tree reads
 * products, user details and the checkout response from two Koin view models, keeps the cart,
 * input and option state in `RenderCheckoutContent`, and passes it down to the section renderers.
 * Every price is derived from `chosenVariantId` across the cart. The bottom-sheet helpers and
 * internal accessors are open to other code in the module, and the fragment itself is handed to
 * `CheckoutContent`.
 */
package com.zenvenor.selfservice.ui.minishop

import android.view.View
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.ui.BoxedText
import com.zenvenor.selfservice.ui.ButtonComponent
import com.zenvenor.selfservice.ui.EmptyShoppingCart
import com.zenvenor.selfservice.ui.FiveMedium
import com.zenvenor.selfservice.ui.FourLight
import com.zenvenor.selfservice.ui.FourMedium
import com.zenvenor.selfservice.ui.InnerCard
import com.zenvenor.selfservice.ui.Input
import com.zenvenor.selfservice.ui.OuterCard
import com.zenvenor.selfservice.ui.ThreeLight
import com.zenvenor.selfservice.ui.toPx
import com.zenvenor.selfservice.ui.v5.composeBottomSheet.ErrorBottomSheet
import com.zenvenor.selfservice.ui.v5.composeBottomSheet.SuccessBottomSheet
import com.zenvenor.selfservice.utils.Formatting
import com.zenvenor.selfservice.utils.MiniShopProducts
import com.zenvenor.selfservice.utils.UserDetailsResponse
import com.zenvenor.selfservice.utils.isAppInstalled
import com.zenvenor.selfservice.utils.isValidEmail
import com.zenvenor.selfservice.utils.isValidPhoneNumber
import com.zenvenor.selfservice.utils.navigateToFragment
import com.zenvenor.selfservice.utils.openExternalApp
import app.databinding.ComposeBackgroundBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import checkout.CheckoutViewModel
import app.theme.ColorPalette as AppColors
import app.theme.AppTheme
import app.theme.Typefaces as AppTypography
import app.theme.AppTheme as ThemeProvider
import selfservice.viewmodel.SelfServiceViewModel
import androidx.compose.ui.ExperimentalComposeUiApi
import com.zenvenor.selfservice.utils.MiniShopSubmitOrderResponse
import java.util.Calendar
import java.util.Date

/**
 * Opting into the experimental Compose UI API lets the class use APIs marked with that annotation
 * without warnings at each call site.
 */
@OptIn(ExperimentalComposeUiApi::class)
class MiniShopCheckout : BaseFragment(){
    /**
     * User details and the product list come from this Koin-provided view model. `loadData`
     * triggers its refresh, and `initCompose` reads its values during composition.
     */
    private val viewModel: SelfServiceViewModel by viewModel()
    /**
     * A separate Koin view model supplies only the checkout (order submission) response, which is
     * passed through to the order summary.
     */
    private val paymentViewModel: CheckoutViewModel by viewModel()
    /**
     * Set in `created` and read with safe calls, so `initCompose` does nothing until the binding
     * exists.
     */
    private var binding: ComposeBackgroundBinding? = null
    /**
     * Every cart item looks up its price variant by this one id, compared as a string. For
     * example, 42 is matched against productVariantId "42". It stays null only when the fragment
     * has no arguments.
     */
    private var chosenVariantId: Int? = null
    /**
     * One-shot flag that is cleared the first time a server email is copied into the email input.
     * Later recompositions therefore do not overwrite what the user typed.
     */
    private var shouldPrefillEmail = true
    /**
     * Same one-shot guard as for the email, but for copying the server phone number into the
     * payment phone input.
     */
    private var shouldPrefillPhone = true
    /**
     * Shows the customer section for a loaded user. The SSN is a read-only field (its change
     * handler ignores input), the name is shown as a confirmed line, and the editable email is
     * validated on every recomposition. Edits go back through `onEmailChange` to the state owned
     * by `RenderCheckoutContent`.
     */
    @Composable
    private fun renderCustomerData(
        modifier: Modifier,
        userResponse: UserDetailsResponse,
        email: TextFieldValue,
        onEmailChange: (TextFieldValue) -> Unit
    ) {
        Column(
            modifier = modifier
        ) {
            FiveMedium(
                text = stringResource(R.string.minishop_customer_data),
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.spacing_16),
                    bottom = dimensionResource(R.dimen.spacing_16)
                )
            )
            OuterCard(backgroundColor = AppTheme.colors.cardBackground) {
                Column(
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(R.dimen.spacing_16),
                        vertical = dimensionResource(R.dimen.spacing_16)
                    )
                ) {
                    // The personal number is formatted for display. Because `onValueChange`
                    // discards input, the field always shows the server value.
                    Input(
                        value = TextFieldValue(Formatting().formatSSN(userResponse.customerLegalInformation?.personalNumber.toString())),
                        isAlwaysSelected = false,
                        isValid = null,
                        label = stringResource(R.string.minishop_ssn),
                        onValueChange = {},
                    )
                    // Missing first or last names fall back to empty strings, so the formatted
                    // line still renders rather than failing.
                    val personInformation = userResponse.customerLegalInformation?.firstName ?: ""
                    val personLastname = userResponse.customerLegalInformation?.lastName ?: ""
                    // The default modifier of `renderIconText` supplies the vertical spacing
                    // between the SSN field and the email field.
                    renderIconText(
                        icon = R.drawable.ic_check_circle_green,
                        text = stringResource(
                            R.string.minishop_delivered_to_firstname_lastname,
                            personInformation,
                            personLastname
                        )
                    )
                    // `isValid` is recomputed from the current text each time, so the error
                    // message follows every keystroke. `ImeAction.Next` moves focus onward from
                    // this field.
                    Input(
                        value = email,
                        isValid = isValidEmail(email.text),
                        label = stringResource(R.string.minishop_email),
                        errorMessage = stringResource(R.string.minishop_email_error_message),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                        onValueChange = { onEmailChange(it) },
                    )
                }
            }
        }
    }

    /**
     * Draws the bordered delivery detail box: the estimated delivery date, the pickup note, a
     * dashed divider, and the street address with the city. Text and icon colours switch on
     * whether the session is logged in.
     */
    @Composable
    private fun renderDeliveryInfo(
        userResponse: ApiResponseData<*>?
    ) {
        // The colour is chosen once per composition and shared by the icon tint and every text
        // line in the box, so both icons and all three texts always match.
        val getTextColor = if (session.isLoggedIn()) {
            AppColors.loggedInText
        } else {
            AppTheme.colors.secondaryText
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.spacing_16))
                .border(2.dp, AppColors.outline, RoundedCornerShape(12.dp))
        ) {
            Column(modifier = Modifier.padding(dimensionResource(R.dimen.spacing_16))) {
                val iconTint = ColorFilter.tint(getTextColor)
                Row {
                    Image(
                        painter = painterResource(R.drawable.ic_calendar_gray),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        colorFilter = iconTint
                    )
                    // The date shown is two days from now, shifted past a weekend by
                    // `calculateDeliveryDate`, then formatted with the month name.
                    ThreeLight(
                        text = stringResource(R.string.minishop_delivery_date, Formatting().formatDateWithMonthName(calculateDeliveryDate(2))),
                        modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_16)),
                        textColor = getTextColor,
                    )
                }
                Row(modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_8))) {
                    Image(
                        painter = painterResource(R.drawable.ic_map_pin),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        colorFilter = iconTint
                    )
                    ThreeLight(
                        text = stringResource(R.string.minishop_delivery_closest_to_payment_method, "Postnord"),
                        modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_16)),
                        textColor = getTextColor,
                    )
                }
                val dividerColor = AppColors.divider
                // The dash and the gap are both 2 units, converted with `toPx`. The phase of 0
                // starts the pattern with a dash at the left edge.
                val dashEffect = PathEffect.dashPathEffect(floatArrayOf(2.toPx, 2.toPx), 0f)
                // Dashed separator aligned with the text after the icons
                Canvas(
                    modifier = Modifier
                        .padding(
                            horizontal = dimensionResource(R.dimen.spacing_36) - 4.dp,
                            vertical = dimensionResource(R.dimen.spacing_16)
                        )
                        .fillMaxWidth()
                        .height(1.dp)
                ) {
                    // The line is drawn at y = 0 across the full canvas width. The canvas is 1dp
                    // high, so the stroke sits at its top edge.
                    drawLine(
                        color = dividerColor,
                        start = Offset(0f, 0f),
                        end = Offset(size.width, 0f),
                        pathEffect = dashEffect
                    )
                }
                // This cast requires `data` to be a `UserDetailsResponse` or null. Any other type
                // would throw a ClassCastException here.
                val userDetails = userResponse?.data as UserDetailsResponse?
                val address = userDetails?.customerLegalInformation?.address?.streetName ?: ""
                val city =  userDetails?.customerLegalInformation?.address?.city ?: ""
                // With both parts missing, the text is just ", ". The start padding matches the
                // divider so the address lines up under the icon rows' text.
                ThreeLight(
                    text = "$address, $city",
                    modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_36) - 4.dp),
                    textColor = getTextColor
                )
            }
        }
    }

    /**
     * Delivery section with a single carrier option (index 0, price 0), the delivery info box, and
     * a separate delivery phone input. Option and phone changes are reported to the caller, which
     * owns that state.
     */
    @Composable
    private fun renderDeliveryOptions(
        modifier: Modifier = Modifier,
        selectedOption: Int,
        userResponse: ApiResponseData<*>?, phoneNumber: TextFieldValue, onOptionChange: (Int) -> Unit, onPhoneNumberChange: (TextFieldValue) -> Unit
    ) {
        Column(modifier = modifier) {
            FiveMedium(
                text = stringResource(R.string.minishop_delivery_header),
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.spacing_16),
                    bottom = dimensionResource(R.dimen.spacing_16)
                )
            )
            OuterCard(backgroundColor = AppTheme.colors.cardBackground) {
                // `animateContentSize` animates height changes inside the card, such as when an
                // input's error text appears or disappears.
                Column(
                    modifier = Modifier
                        .padding(
                            horizontal = dimensionResource(R.dimen.spacing_16),
                            vertical = dimensionResource(R.dimen.spacing_16)
                        )
                        .animateContentSize()
                ) {
                    // Only option 0 exists, so `isSelected` is true while the caller's selected
                    // value stays 0.
                    renderDeliveryOption(
                        option = 0,
                        title = "Postnord",
                        price = 0,
                        icon = R.drawable.ic_postnord,
                        isSelected = selectedOption == 0,
                        onClick = { onOptionChange(it) }
                    )
                    renderDeliveryInfo(userResponse)
                    // This phone value is independent of the payment phone. It is validated on
                    // each recomposition and offers a numeric keyboard, and Done closes input.
                    Input(
                        value = phoneNumber,
                        modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_16)),
                        isValid = isValidPhoneNumber(phoneNumber.text),
                        label = stringResource(R.string.minishop_delivery_phone_number),
                        errorMessage = stringResource(R.string.minishop_phone_number_error_message),
                        hint = "070XXXXXXX",
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                        onValueChange = { onPhoneNumberChange(it) }
                    )
                }
            }
        }
    }

    /**
     * One selectable row: a radio-like circle, the title, the price as "<price> kr", and a 36dp
     * icon tile on the right. A tap on the circle reports this row's `option` index through
     * `onClick`.
     */
    @Composable
    private fun renderDeliveryOption(
        option: Int,
        title: String,
        price: Int,
        icon: Int,
        isSelected: Boolean = false,
        onClick: (Int) -> Unit
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                renderSelectableOption(
                    isSelected = isSelected,
                    callback = { onClick(option) }
                )
                FourMedium(
                    text = title,
                    modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_16))
                )
                FourLight(
                    text = "$price kr",
                    modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_16))
                )
            }
            // The tile clips to rounded corners before painting the outline colour, so the
            // background follows the 6dp rounding.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(AppColors.outline),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(36.dp)
                )
            }
        }
    }

    /**
     * Static help card whose button navigates to the support destination. It is shown only when
     * the cart is empty.
     */
    @Composable
    private fun renderHelpSection() {
        Column(modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_36))) {
            FiveMedium(
                text = stringResource(R.string.minishop_header_help_section),
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.spacing_16),
                    bottom = dimensionResource(R.dimen.spacing_16)
                )
            )
            OuterCard {
                Column(
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(R.dimen.spacing_16),
                        vertical = dimensionResource(R.dimen.spacing_16)
                    )
                ) {
                    FourMedium(
                        text = stringResource(R.string.minishop_help_section_header),
                        modifier = Modifier.padding(bottom = 6.dp)
                    )
                    FourLight(text = stringResource(R.string.minishop_help_section_description))
                    // The button wraps its content and is centred by the column's horizontal
                    // alignment. Its trailing lambda is the click handler.
                    ButtonComponent(
                        text = stringResource(R.string.minishop_help_section_go_to_support),
                        icon = R.drawable.ic_chatt_support,
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(top = dimensionResource(R.dimen.verticalSpacing_24))
                            .align(Alignment.CenterHorizontally),
                        contentModifier = Modifier,
                    ) { navigateToSupport() }
                }
            }
        }
    }

    /**
     * Uses the navigation action defined from the checkout destination, so it works only while
     * this fragment is the current destination.
     */
    private fun navigateToSupport() {
        navigateToFragment(R.id.action_miniShopCheckout_to_navigation_support)
    }

    /**
     * Small icon-plus-text row. Its default modifier carries the spacing used in the customer data
     * card, and callers can override it.
     */
    @Composable
    private fun renderIconText(
        icon: Int,
        text: String,
        modifier: Modifier = Modifier.padding(
            top = dimensionResource(R.dimen.spacing_16),
            bottom = dimensionResource(R.dimen.verticalSpacing_24)
        )
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = painterResource(icon), contentDescription = null)
            FourLight(
                text = text,
                modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_16))
            )
        }
    }


    /**
     * Order summary section. The card body comes from `CheckoutContent`, which receives the cart,
     * both phone inputs, the email, user data, the checkout response and this fragment. It returns
     * a composable function that is invoked immediately.
     */
    @Composable
    private fun renderOrderSummary(
        modifier: Modifier = Modifier,
        cartItems: List<MiniShopProducts>,
        checkoutResponse: ApiResponseData<MiniShopSubmitOrderResponse>?,
        userData: UserDetailsResponse?,
        email: TextFieldValue,
        phoneNumber: TextFieldValue,
        deliveryPhoneNumber: TextFieldValue
    ) {
        Column(modifier = modifier) {
            FiveMedium(
                text = stringResource(R.string.minishop_header_order_summary),
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.spacing_16),
                    bottom = dimensionResource(R.dimen.spacing_16)
                )
            )
            // Read once here so the same spacing value is passed into `CheckoutContent` for its
            // inner padding.
            val contentPadding = dimensionResource(R.dimen.spacing_16)
            OuterCard(backgroundColor = AppTheme.colors.cardBackground) {
                CheckoutContent(contentPadding, checkoutResponse, this@MiniShopCheckout, cartItems, deliveryPhoneNumber, phoneNumber, email, userData)()
            }
        }
    }

    /**
     * Payment section with one method (index 0) and the phone number used for payment. The card is
     * rendered only when the cart total is above zero (see `hasPositiveTotal`).
     */
    @Composable
    private fun renderPaymentMethods(
        modifier: Modifier = Modifier,
        cartItems: List<MiniShopProducts>,
        selectedMethod: Int,
        phoneNumber: TextFieldValue,
        onMethodChange: (Int) -> Unit,
        onPhoneNumberChange: (TextFieldValue) -> Unit
    ) {
        Column(modifier = modifier) {
            FiveMedium(
                text = stringResource(R.string.minishop_payment_method_header),
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.spacing_16),
                    bottom = dimensionResource(R.dimen.spacing_16)
                )
            )
            OuterCard(backgroundColor = AppTheme.colors.cardBackground) {
                Column(
                    modifier = Modifier
                        .padding(
                            horizontal = dimensionResource(R.dimen.spacing_16),
                            vertical = dimensionResource(R.dimen.spacing_16)
                        )
                        .animateContentSize()
                ) {
                    renderSwishOption(
                        option = 0,
                        isSelected = selectedMethod == 0,
                        cartItems = cartItems,
                        onSelect = { onMethodChange(it) }
                    )
                    // This is the phone input that gets prefilled from the user's profile, and it
                    // is the one passed to the order summary as `phoneNumber`.
                    Input(
                        value = phoneNumber,
                        modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_16)),
                        isValid = isValidPhoneNumber(phoneNumber.text),
                        label = stringResource(R.string.minishop_payment_method_phone_number_header),
                        errorMessage = stringResource(R.string.minishop_phone_number_error_message),
                        hint = "070XXXXXXX",
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                        onValueChange = { onPhoneNumberChange(it) }
                    )
                }
            }
        }
    }

    /**
     * Payment method row whose subtitle shows the cart total. The total is recomputed from
     * `calculateTotalPrice` on every composition and formatted through
     * `Formatting().formatNumber`. Selecting it reports this row's `option` index.
     */
    @Composable
    private fun renderSwishOption(
        option: Int,
        isSelected: Boolean = false,
        cartItems: List<MiniShopProducts>,
        onSelect: (Int) -> Unit,
    ) {
        // The total goes through `toString` because the formatter takes a string. For example,
        // 1299L becomes "1299" before formatting.
        val formattedValue = calculateTotalPrice(cartItems).toString()
        val formattedPrice = Formatting().formatNumber(formattedValue)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row {
                renderSelectableOption(
                    isSelected = isSelected,
                    callback = { onSelect(option) }
                )
                Column(modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_16))) {
                    FourMedium(
                        text = stringResource(R.string.minishop_payment_method_with, "Swish"),
                        modifier = Modifier.padding(0.dp)
                    )
                    ThreeLight(text = stringResource(R.string.minishop_payment_method_cost, formattedPrice))
                }
            }
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(AppColors.outline),
                contentAlignment = Alignment.Center
            ) {
                Image(painter = painterResource(R.drawable.ic_swish_2), contentDescription = null)
            }
        }
    }

    /**
     * Sums, over every cart item, the price of the variant whose id equals `chosenVariantId`.
     * Prices are parsed as Double and truncated, so "149.90" counts as 149. A missing variant, a
     * null price or an unparseable price each add 0. For example, prices "149.90" and "50" give
     * 199.
     */
    internal fun calculateTotalPrice(cartItems: List<MiniShopProducts>): Long {
        return cartItems.sumOf {
            it.productVariants?.find { variant ->
                variant.productVariantId == chosenVariantId.toString()
            }?.let { variant ->
                variant.price?.toDoubleOrNull()?.toLong() ?: 0L
            } ?: 0L
        }
    }

    /**
     * Same lookup and truncation as `calculateTotalPrice`, but it sums `regularPrice`. Comparing
     * the two totals tells whether a discount applies.
     */
    internal fun calculateRegularTotal(cartItems: List<MiniShopProducts>): Long {
        return cartItems.sumOf {
            it.productVariants?.find { variant ->
                variant.productVariantId == chosenVariantId.toString()
            }?.let { variant ->
                variant.regularPrice?.toDoubleOrNull()?.toLong() ?: 0L
            } ?: 0L
        }
    }

    /**
     * Shows the total in the larger text style. When the discounted total is below the regular
     * total, for example 199 vs 249, it shows "249 kr" struck through in the secondary colour next
     * to "199 kr" in the discount colour. Otherwise it shows only the total.
     */
    @Composable
    private fun renderPriceSummary(cartItems: List<MiniShopProducts>) {
        val totalPrice = calculateTotalPrice(cartItems)
        val regularPrice = calculateRegularTotal(cartItems)
        if (totalPrice < regularPrice) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                FourMedium(
                    text = "$regularPrice kr",
                    modifier = Modifier.padding(end = dimensionResource(R.dimen.spacing_6)),
                    textColor = AppTheme.colors.secondaryText,
                    style = AppTypography.body.copy(textDecoration = TextDecoration.LineThrough)
                )
                FiveMedium(
                    text = "$totalPrice kr",
                    modifier = Modifier.padding(0.dp),
                    textColor = AppColors.discountPrice
                )
            }
        } else {
            FiveMedium(text = "$totalPrice kr", modifier = Modifier.padding(0.dp))
        }
    }

    /**
     * Smaller-text variant of the price summary. Both prices use the medium-four style, and the
     * struck-through regular price keeps the default text colour. Product cards call it with a
     * single-item list.
     */
    @Composable
    internal fun renderPriceSummaryCompact(cartItems: List<MiniShopProducts>) {
        val totalPrice = calculateTotalPrice(cartItems)
        val regularPrice = calculateRegularTotal(cartItems)
        if (totalPrice < regularPrice) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                FourMedium(
                    text = "${regularPrice} kr",
                    modifier = Modifier.padding(end = dimensionResource(R.dimen.spacing_6)),
                    style = AppTypography.body.copy(textDecoration = TextDecoration.LineThrough)
                )
                FourMedium(
                    text = "$totalPrice kr",
                    modifier = Modifier.padding(0.dp),
                    textColor = AppColors.discountPrice
                )
                }
        } else {
            FourMedium(text = "$totalPrice kr", modifier = Modifier.padding(0.dp))
        }
    }

    /**
     * Lists every cart item as a product card. A tap on a card passes that product to
     * `onRemoveProduct`, and the caller removes it from its cart state.
     */
    @Composable
    private fun renderShoppingCart(
        cartItems: List<MiniShopProducts>,
        onRemoveProduct: (MiniShopProducts) -> Unit
    ) {
        Column(modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_36))) {
            FiveMedium(
                text = stringResource(R.string.minishop_header_shopping_cart),
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.spacing_16),
                    bottom = dimensionResource(R.dimen.spacing_16)
                )
            )
            OuterCard(backgroundColor = AppTheme.colors.cardBackground) {
                Column(modifier = Modifier.padding(dimensionResource(R.dimen.spacing_16))) {
                    cartItems.forEach { product ->
                        renderProductCard(product = product, onRemove = { onRemoveProduct(product) })
                    }
                }
            }
        }
    }

    /**
     * Wraps one product's compact price in an inner card. When `isRemovable` is true, a tap
     * anywhere on the row calls `onRemove`. When it is false, the row ignores clicks.
     */
    @Composable
    internal fun renderProductCard(
        product: MiniShopProducts,
        isRemovable: Boolean = true,
        onRemove: () -> Unit
    ) {
        InnerCard {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = isRemovable, onClick = onRemove),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The product is wrapped in a one-element list so the cart-level price functions
                // can be reused. The variant is still chosen by `chosenVariantId`.
                renderPriceSummaryCompact(listOf(product))
            }
        }
    }


    /**
     * Radio-style selector drawn on a 30dp canvas: a 2dp accent ring, plus a filled dot when
     * selected. Tapping an already selected option does nothing, so callbacks only fire on a
     * change.
     */
    @Composable
    fun renderSelectableOption(
        modifier: Modifier = Modifier,
        isSelected: Boolean = false,
        borderColor: Color = AppColors.accent,
        callback: () -> Unit
    ) {
        // The interaction source is remembered so it survives recomposition. Together with
        // `indication = null`, the tap shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Canvas(
            modifier = Modifier
                .size(30.dp)
                .clickable(interactionSource = interactionSource, indication = null) {
                    if (!isSelected) callback()
                }
                .then(modifier)
        ) {
            drawCircle(color = borderColor, style = Stroke(width = 2.dp.toPx()))
            if (isSelected) {
                // The dot radius is a quarter of the smaller side. On the 30dp canvas that is
                // 7.5dp, which leaves a gap inside the ring.
                drawCircle(color = borderColor, radius = size.minDimension / 4)
            }
        }
    }

    /**
     * The base layout holds the Compose container that `created` binds through
     * `ComposeBackgroundBinding`.
     */
    override fun getLayout() = R.layout.fragment_compose_base

    /**
     * The order matters: the binding must exist before `initCompose` uses it, and the variant id
     * should be set before prices are computed in composition. The user-details refresh starts
     * after the content is installed, and its LOADING state shows a spinner.
     */
    override fun created(view: View) {
        binding = ComposeBackgroundBinding.bind(boundView)
        // `getInt` returns 0 when the key is absent from a non-null bundle. The value is null only
        // when there are no arguments at all.
        chosenVariantId = arguments?.getInt("chosen product variant id")
        initCompose()
        loadData()
        logEvent("appshop_checkout_page")
    }

    /**
     * Installs the Compose content in the bound container. Nothing is rendered until the product
     * list is non-empty, and then only its first product seeds the cart.
     */
    private fun initCompose() {
        binding?.composeContainer?.apply {
            // The composition is disposed when the view leaves the window, so remembered cart and
            // input state do not outlive that attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                ThemeProvider {
                    // A null product list is treated as empty, so the screen stays blank rather
                    // than failing.
                    val products = viewModel.products.value.orEmpty()
                    if (products.isNotEmpty()) {
                        RenderCheckoutContent(
                            product = products.first(),
                            userDetails = viewModel.userDetails.value,
                            checkoutResponse = paymentViewModel.checkoutResponse.value,
                        )
                    }
                }
            }
        }
    }

    /**
     * Owns the screen's state and lays out the sections. The cart starts with the single given
     * product, and all inputs start empty. Removing the last item switches to the empty-cart view.
     * Otherwise the cart, the user-detail section chosen by load status, the payment section (when
     * the total is positive), delivery and the summary render in that order.
     */
    @Composable
    private fun RenderCheckoutContent(
        product: MiniShopProducts,
        userDetails: ApiResponseData<*>?,
        checkoutResponse: ApiResponseData<MiniShopSubmitOrderResponse>?
    ) {
        // The cart is local Compose state seeded once. A new `product` argument on recomposition
        // does not reset it, because `remember` has no key.
        val cartItems = remember { mutableStateOf<List<MiniShopProducts>>(mutableListOf(product)) }
        val emailInput = remember { mutableStateOf(TextFieldValue("")) }
        val phoneInput = remember { mutableStateOf(TextFieldValue("")) }
        // Both option indices start at 0, the only option each section offers, so the single
        // choices are preselected.
        val deliveryOption = remember { mutableStateOf(0) }
        val deliveryPhoneInput = remember { mutableStateOf(TextFieldValue("")) }
        val paymentOption = remember { mutableStateOf(0) }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background)
                .verticalScroll(rememberScrollState())
        ) {
            // The decorative background image is stretched to fill the whole scrolling box. It is
            // tinted by the theme and drawn beneath the content column.
            Image(
                painter = painterResource(R.drawable.slant_product),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(AppTheme.colors.decorationTint)
            )
            Column {
                BoxedText(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.spacing_16))
                        .padding(vertical = dimensionResource(R.dimen.spacing_16)),
                    text = stringResource(R.string.minishop_checkout)
                )
                // Render shopping cart UI with empty cart handling
                if (cartItems.value.isEmpty()) {
                    // The trailing lambda is the navigation callback for the "go to shop" button,
                    // which returns to the product list destination.
                    EmptyShoppingCart(
                        sectionTitle = R.string.minishop_header_shopping_cart,
                        title = R.string.minishop_empty_shoppingcart_header,
                        instruction = R.string.minishop_empty_shoppingcart_description,
                        navButtonText = R.string.minishop_empty_shoppingcart_go_to_shop,
                    ) { navigateToFragment(R.id.action_miniShopCheckout_to_miniShopProducts) }
                    renderHelpSection()
                    // Keyed on Unit, this effect logs once each time the empty-cart branch enters
                    // composition, not on every recomposition.
                    LaunchedEffect(Unit) { logEvent("appshop_checkout_change_item") }
                } else {
                    // `List - element` removes the first item equal to `product` and creates a new
                    // list. Assigning that list triggers recomposition.
                    renderShoppingCart(cartItems.value) { product ->
                        cartItems.value = cartItems.value - product
                    }

                    // A null status or any unlisted status renders nothing here. The sections
                    // below still render whatever the status is.
                    when (userDetails?.status) {
                        DataStatus.LOADING -> {
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .padding(top = dimensionResource(R.dimen.spacing_36))
                                    .align(Alignment.CenterHorizontally)
                                    .size(48.dp),
                                color = AppColors.accent,
                            )
                        }

                        // Prefill runs during composition but is guarded by the fragment-level
                        // flags. Each value is copied at most once per fragment instance, and only
                        // when the server value is non-null.
                        DataStatus.SUCCESS -> {
                            // Email prefill
                            (userDetails?.data as UserDetailsResponse?)?.customerLegalInformation?.email?.let { email -> if (shouldPrefillEmail) {
                                shouldPrefillEmail = false
                                emailInput.value = TextFieldValue(email)
                            }}
                            // Phone prefill
                            (userDetails?.data as UserDetailsResponse?)?.customerLegalInformation?.phoneNumber?.let { phoneNumber ->
                                if (shouldPrefillPhone) {
                                    shouldPrefillPhone = false
                                    // The profile phone goes into the payment phone input, not the
                                    // delivery phone input.
                                    phoneInput.value = TextFieldValue(phoneNumber)
                                } }
                            // The `!!` here throws if a SUCCESS response carries null data.
                            renderCustomerData(
                                modifier = Modifier
                                    .padding(top = dimensionResource(R.dimen.spacing_36))
                                    .animateContentSize(),
                                userResponse = userDetails?.data!! as UserDetailsResponse,
                                email = emailInput.value, onEmailChange = { emailInput.value = it })
                        }

                        DataStatus.ERROR -> {
                            // Keyed on `userDetails`, so `handleException` runs once per distinct
                            // error response rather than on every recomposition.
                            LaunchedEffect(userDetails) { handleException(userDetails?.error) }
                        }

                        else -> {}
                    }
                    // A cart whose variants give a total of 0, for example all prices missing or
                    // "0", skips the payment section entirely.
                    if (cartItems.value.hasPositiveTotal()) {
                        renderPaymentMethods(
                            modifier = Modifier.padding(top = dimensionResource(R.dimen.verticalSpacing_48)),
                            cartItems = cartItems.value,
                            selectedMethod = paymentOption.value,
                            phoneNumber = phoneInput.value,
                            onMethodChange = { paymentOption.value = it },
                            onPhoneNumberChange = { phoneInput.value = it }
                        )
                    }
                    renderDeliveryOptions(
                        modifier = Modifier.padding(top = dimensionResource(R.dimen.verticalSpacing_48)),
                        selectedOption = deliveryOption.value,
                        userResponse = userDetails,
                        phoneNumber = deliveryPhoneInput.value,
                        onOptionChange = { deliveryOption.value = it },
                        onPhoneNumberChange = { deliveryPhoneInput.value = it }
                    )
                    // The user data is cast again here with the same requirement: it must be a
                    // `UserDetailsResponse` or null. All three text inputs go to the summary.
                    renderOrderSummary(
                        modifier = Modifier.padding(
                            top = dimensionResource(R.dimen.verticalSpacing_48),
                            bottom = dimensionResource(R.dimen.spacing_16)
                        ),
                        cartItems = cartItems.value,
                        checkoutResponse = checkoutResponse,
                        userData = userDetails?.data as UserDetailsResponse?,
                        email = emailInput.value,
                        phoneNumber = phoneInput.value,
                        deliveryPhoneNumber = deliveryPhoneInput.value
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }

    /**
     * True only when the summed variant price is strictly above 0, so a free cart counts as not
     * needing payment.
     */
    private fun List<MiniShopProducts>.hasPositiveTotal(): Boolean {
        return calculateTotalPrice(this) > 0
    }


    /**
     * Shows the error bottom sheet through the parent fragment manager under the tag "tag" and
     * logs an error event. The optional phone number is passed as the sheet's extra info, and the
     * button callback defaults to doing nothing.
     */
    internal fun showErrorSheet(header: String, errorType: ErrorBottomSheet.ErrorType, buttonText: String, phoneNumber: String? = null, description: String? = null, buttonOnClick: () -> Unit = {}){
        ErrorBottomSheet(
            title = header,
            type = errorType,
            buttonText = buttonText,
            extraInfo = phoneNumber,
            description = description,
            callback = buttonOnClick
        ).show(parentFragmentManager, "tag")

        logEvent("apphop_checkout_error_page")
    }

    /**
     * Shows the confirmation sheet with the given order number and logs two events. Its main
     * button goes home. Its payment-app button opens the external app when that app is installed,
     * then shows a "processing" sheet whose button also goes home. If the app is not installed, it
     * navigates home directly.
     */
    internal fun showSuccessSheet(
        title: String,
        type: SuccessBottomSheet.SuccessBottomSheetCategory,
        buttonText: String,
        chosenLegalIdCart: String?,
    ) {
        SuccessBottomSheet(
            title = title,
            type = type,
            buttonText = buttonText,
            orderNo = chosenLegalIdCart,
            callBack = { navigateToFragment(R.id.action_miniShopCheckout_to_navigation_home) },
            openSwishCallBack = {
                if (requireContext().isAppInstalled("se.bankgirot.swish")) {
                    requireContext().openExternalApp("se.bankgirot.swish")
                    logEvent("appshop_initiate_swish")
                    // This second sheet is shown on top and keeps the same order number, so the
                    // user still sees it after switching back from the payment app.
                    SuccessBottomSheet(
                        title = getString(R.string.minishop_checkout_processing_header),
                        type = SuccessBottomSheet.SuccessBottomSheetCategory.MINISHOP_CHECKOUT_PROCESSING,
                        buttonText = getString(R.string.close),
                        orderNo = chosenLegalIdCart,
                        callBack = {navigateToFragment(R.id.action_miniShopCheckout_to_navigation_home)}
                    ).show(parentFragmentManager, "tag")
                }else {
                    navigateToFragment(R.id.action_miniShopCheckout_to_navigation_home)
                }
            }
        ).show(parentFragmentManager, "tag")
        logEvent("appshop_checkout_confirmation_page")
        logEvent("appshop_checkout_success")
    }

    /**
     * Adds the given number of days to now, then moves a weekend result to Monday. With 2 days,
     * Thursday becomes Saturday, which moves to Monday, and Friday becomes Sunday, which also
     * moves to Monday. The time of day is kept.
     */
    private fun calculateDeliveryDate(deliveryTimeInDays: Int): Date {
        val calendar = Calendar.getInstance().clone() as Calendar
        calendar.add(Calendar.DATE, deliveryTimeInDays)

        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            calendar.add(Calendar.DATE, 2)
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            calendar.add(Calendar.DATE, 1)
        }
        return calendar.time
    }

    /**
     * Module-visible wrapper around the private list extension, so code outside the class can
     * apply the same "total above zero" rule.
     */
    internal fun hasPositiveTotal(products: List<MiniShopProducts>) = products.hasPositiveTotal()

    /**
     * Exposes the variant id that drives every price lookup. It is null only when the fragment had
     * no arguments.
     */
    internal fun getChosenVariantId() = chosenVariantId

    internal fun getPaymentViewModel() = paymentViewModel

    internal fun getSession() = session

    /**
     * Only requests a refresh. The result arrives through `viewModel.userDetails`, which the
     * composition reads to choose between the spinner, the customer data and the error handling.
     */
    private fun loadData() {
        viewModel.refreshUserDetails()
    }
}
