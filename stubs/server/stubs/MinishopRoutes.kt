// Replacement for the operator API's app-shop (mini shop) endpoints: the products the shop sells, over
// the seed's minishopProducts, and an order of them, which joins the customer's order history (the
// seed's orders, that AccountRoutes serves) and takes one of each ordered variant from its stock.
// Swish is a payment service and is not rebuilt: the order's Swish payment stays pending.
package stubs

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import stubs.OperatorServer.Reply
import java.time.Instant

private const val API = "/.api/hbp/services/carrier-order-service/v2/minishop"

fun OperatorServer.minishopRoutes() {
    // The products for sale
    get("$API/sellableProducts") { mapOf("products" to data.path("minishopProducts")) }
    // An order (submitOrder, registered in FamilyRoutes, hands a shop order to submitOrder here)
}

/** Adds the order to the order history when each ordered variant is one the shop has in stock; its body is kept as sent. */
internal fun OperatorServer.submitOrder(body: JsonNode?): Any {
    val variants = data.path("minishopProducts").flatMap { product -> product.path("productVariants").map { product to it as ObjectNode } }
    val ordered = body?.path("products")?.map { line ->
        variants.firstOrNull { it.second.path("productVariantId").asText() == line.path("productVariantId").asText() }
            ?: return refused("UNKNOWN_VARIANT")
    }.orEmpty()
    if (ordered.any { it.second.path("stockQuantity").asInt() < 1 }) return refused("OUT_OF_STOCK")
    ordered.forEach { (_, variant) -> variant.put("stockQuantity", (variant.path("stockQuantity").asInt() - 1).toString()) }
    val orders = data.withArray("orders")
    val id = "ORD-${1001 + orders.size()}"
    val customer = data.path("customer")
    val total = ordered.sumOf { it.second.path("price").asInt() }
    val order = mapOf(
        "id" to id,
        "status" to "Processing",
        "orderedDate" to Instant.now().toString(),
        "customerName" to "${customer.path("firstName").asText()} ${customer.path("lastName").asText()}",
        "price" to mapOf("totalMonthlyPrice" to 0, "totalOnetimePrice" to total, "hardwarePricePerMonth" to 0),
        "shippingInformation" to mapOf("status" to "NotYetShipped", "trackingNumber" to "", "trackingUrl" to ""),
        "paymentInformation" to mapOf("method" to if (total > 0) "Swish" else "", "status" to if (total > 0) "Pending" else "Paid"),
        "orderLines" to ordered.map { (product, variant) ->
            mapOf("Name" to "${product.path("productName").asText()} ${variant.path("colorName").asText()}", "Quantity" to "1", "Cost" to variant.path("price").asInt(), "ImageUrl" to "")
        },
        "cellphones" to ordered.map { (product, variant) ->
            mapOf(
                "productVariantId" to variant.path("productVariantId").asText(), "productName" to product.path("productName").asText(),
                "productColor" to variant.path("colorName").asText(), "productColorCode" to variant.path("color").asText(),
                "manufacturer" to product.path("manufacturerName").asText(), "productLinkUrl" to product.path("productLinkUrl").asText(),
            )
        },
        "order" to body,
    )
    orders.insert(0, ObjectMapper().valueToTree<JsonNode>(order))
    return mapOf("status" to 200, "orderId" to id)
}

private fun refused(errorMessage: String) = Reply(400, mapOf("status" to 400, "errorMessage" to errorMessage))
