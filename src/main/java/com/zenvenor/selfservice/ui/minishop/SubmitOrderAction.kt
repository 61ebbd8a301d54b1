package com.zenvenor.selfservice.ui.minishop

import com.zenvenor.selfservice.utils.Formatting
import com.zenvenor.selfservice.utils.MiniShopBillingAddress
import com.zenvenor.selfservice.utils.MiniShopCustomer
import com.zenvenor.selfservice.utils.MiniShopProductParameter
import com.zenvenor.selfservice.utils.MiniShopProducts
import com.zenvenor.selfservice.utils.MiniShopShippingAddress
import com.zenvenor.selfservice.utils.MiniShopSubmitOrderParameters
import com.zenvenor.selfservice.utils.UserDetailsResponse

import form.FormValue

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
    // Without user details or legal information, no order is submitted and no event is logged.
    val response = response ?: return
    val legalInformation = response.customerLegalInformation
      ?: return
    // Only sent when the checkout accepts it for these products
    val optionalValue = conditionalValue.takeIf { checkout.hasPositiveTotal(products) }

    val firstName = legalInformation.firstName
    val formattedAddress = Formatting().getFormattedAddress(legalInformation.address)

    val email = emailValue.text
    val postalCode = legalInformation.address?.postalCode
    val lastName = legalInformation.lastName
    val city = legalInformation.address?.city

    // addressLine2 is always sent empty.
    val shippingAddress = MiniShopShippingAddress(
      addressLine2 = "",
      city = formattedAddress,
      firstName = firstName,
      email = email,
      postalCode = postalCode,
      lastName = lastName,
      region = city,
    )
    val customer = MiniShopCustomer(
      customerReference = checkout.getSession().customerReference,
      email = customerValue.text,
      firstName = optionalValue?.text,
      lastName = emailValue.text,
    )
    // Holds exactly one entry, the checkout's currently selected variant id.
    val productParameters = mutableListOf(
      MiniShopProductParameter(productVariantId = checkout.getProductVariantId()),
    )
    val billingLastName = legalInformation.lastName
    val billingCity = legalInformation.address?.city
    val billingEmail = emailValue.text
    val billingFirstName = legalInformation.firstName
    val billingPostalCode = legalInformation.address?.postalCode
    val billingFormattedAddress = Formatting().getFormattedAddress(legalInformation.address)
    val billingAddress = MiniShopBillingAddress(
      firstName = billingLastName,
      city = billingCity,
      countryCode = "",
      email = billingEmail,
      lastName = billingFirstName,
      postalCode = billingPostalCode,
      region = billingFormattedAddress,
    )
    // couponCode is always sent empty.
    val orderParameters = MiniShopSubmitOrderParameters(
      shippingAddress = shippingAddress,
      customer = customer,
      productParameters = productParameters,
      couponCode = "",
      billingAddress = billingAddress,
    )
    // Events are logged after submitOrder returns, whatever it does with the order.
    checkout.getPaymentViewModel().submitOrder(params = orderParameters)
    products.forEach { product ->
      val matchingVariant = product.productVariants?.firstOrNull {
        // Only the first variant matching the selected id counts, and products without one are
        // skipped.
        it.productVariantId?.toInt() == checkout.getProductVariantId()
      }
      val variant = matchingVariant
        ?: return@forEach
      // A variant without a price produces no event, so there may be fewer events than products.
      val price = variant.price
        ?: return@forEach
      // At most one event per product, always with quantity 1.
      checkout.appShopLogEvent(
        eventName = "start_payment",
        itemValue = price.toDouble(),
        itemId = product.productName.toString(),
        itemCategory = variant.productVariantId.toString(),
        itemQuantity = 1L,
        itemSku = "swish",
        itemName = "postnord",
      )
    }
  }
}
