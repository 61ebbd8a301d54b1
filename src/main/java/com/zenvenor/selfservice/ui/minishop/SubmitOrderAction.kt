/*
 * Builds an order from the customer's legal information and the form's email and phone fields,
 * then passes it to the checkout's payment view model. Shipping and billing addresses carry the
 * same name, city, postal code, email and formatted address, and only shipping adds address2.
 * After submitting, it logs one event per product whose variants include the chosen id. If the
 * response or its legal information is null, the call returns before anything is built, submitted
 * or logged.
 */
package com.zenvenor.selfservice.ui.minishop

import com.zenvenor.selfservice.utils.Formatting
import com.zenvenor.selfservice.utils.MiniShopBillingAddress
import com.zenvenor.selfservice.utils.MiniShopCustomer
import com.zenvenor.selfservice.utils.MiniShopProductParameter
import com.zenvenor.selfservice.utils.MiniShopProducts
import com.zenvenor.selfservice.utils.MiniShopShippingAddress
import com.zenvenor.selfservice.utils.MiniShopSubmitOrderParameters
import com.zenvenor.selfservice.utils.UserDetailsResponse

import androidx.compose.ui.text.input.TextFieldValue as FormValue

/**
 * Submits the order built from the customer's legal information and logs a
 * "start_payment" event for each product that has the selected variant.
 */
internal class SubmitOrderAction(
  private val response: UserDetailsResponse?,
  private val checkout: MiniShopCheckout,
  private val products: List<MiniShopProducts>,
  private val conditionalValue: FormValue?,
  private val emailValue: FormValue,
  private val customerValue: FormValue,
) : Function0<Unit> {
  override operator fun invoke() {
    // A null response or missing legal information ends the call silently, with no submission and
    // no events.
    val response = response ?: return
    val legalInformation = response.customerLegalInformation
      ?: return
    // Only sent when the checkout accepts it for these products
    val optionalValue = conditionalValue.takeIf { checkout.hasPositiveTotal(products) }

    val firstName = legalInformation.firstName
    // The address is read with safe calls, so a missing address leaves the city and postal code
    // null, and the formatter receives that possibly null address.
    val formattedAddress = Formatting().getFormattedAddress(legalInformation.address)

    val email = emailValue.text
    val postalCode = legalInformation.address?.postalCode
    val lastName = legalInformation.lastName
    val city = legalInformation.address?.city

    // address2 is always sent empty.
    val shippingAddress = MiniShopShippingAddress(
      address2 = "",
      city = city,
      firstName = firstName,
      email = email,
      zipPostalCode = postalCode,
      lastName = lastName,
      address1 = formattedAddress,
    )
    // If hasPositiveTotal is false or no conditional field was given, the Swish number is sent as
    // null. The contact phone always comes from customerValue.
    val customer = MiniShopCustomer(
      socialSecurityNumber = legalInformation.personalNumber,
      email = emailValue.text,
      swishPhoneNumber = optionalValue?.text,
      contactPhoneNumber = customerValue.text,
    )
    // The list holds one item, so only the chosen variant is ordered, however many products were
    // passed in.
    val productParameters = mutableListOf(
      MiniShopProductParameter(productVariantId = checkout.getChosenVariantId()),
    )
    val billingLastName = legalInformation.lastName
    val billingCity = legalInformation.address?.city
    val billingEmail = emailValue.text
    val billingFirstName = legalInformation.firstName
    val billingPostalCode = legalInformation.address?.postalCode
    val billingFormattedAddress = Formatting().getFormattedAddress(legalInformation.address)
    val billingAddress = MiniShopBillingAddress(
      lastName = billingLastName,
      city = billingCity,
      email = billingEmail,
      firstName = billingFirstName,
      zipPostalCode = billingPostalCode,
      address1 = billingFormattedAddress,
    )
    val orderParameters = MiniShopSubmitOrderParameters(
      shippingAddress = shippingAddress,
      customer = customer,
      products = productParameters,
      billingAddress = billingAddress,
    )
    // Logging runs only after submitOrder has been called. A product with no matching variant, or
    // a matching variant without a price, is skipped rather than treated as an error.
    checkout.getPaymentViewModel().submitOrder(orderParameters)
    products.forEach { product ->
      val matchingVariant = product.productVariants?.firstOrNull {
        // The variant id is converted with toInt before the comparison. For example, a chosen id
        // of 42 matches a variant whose id converts to 42, and only the first match in each
        // product is used.
        it.productVariantId?.toInt() == checkout.getChosenVariantId()
      }
      val variant = matchingVariant
        ?: return@forEach
      val price = variant.price
        ?: return@forEach
      // Each event records quantity 1, fixed payment and shipping method labels, and the variant
      // price converted to a Double.
      checkout.appShopLogEvent(
        eventName = "start_payment",
        price = price.toDouble(),
        item_Name = product.productName.toString(),
        item_Id = variant.productVariantId.toString(),
        quantity = 1L,
        payment_method = "swish",
        shipping_method = "postnord",
      )
    }
  }
}
