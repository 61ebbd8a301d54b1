// Replacement for the operator API's billing endpoints: top-up options and purchases, prepaid card
// registration, invoices and their PDFs, Swish payments of invoices and autogiro (direct debit)
// orders, over the seed's topupOptions, topupPurchases, prepaidCards, invoices, swish and
// autogiroAgreements and the customer's subscriptions (HomeRoutes). Swish and BankID are payment and sign-in services and are not rebuilt:
// a Swish payment stays pending until markSwishPaid is called (and fails after swish.pendingPolls
// status checks without it), and an autogiro order is signed on a web page of this server.
package stubs

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.time.LocalDate
import java.util.UUID

private const val SERVICES = "/.api/hbp/services"

/** Where the operator's web sends the browser once an autogiro order is signed. */
const val AUTOGIRO_SIGNED_URL = "https://www.provider.example/mitt-konto/autogiro/signerat"

fun OperatorServer.billingRoutes() {
    post("$SERVICES/mypages/subscriptions/v6/topups") { call ->
        val subscription = mobileSubscription(msisdn(call.body?.path("msisdn")?.asText()))
        if (subscription?.path("details")?.path("paymentMethod")?.asText() == "POST") mapOf("success" to true, "topupOptionList" to data.path("topupOptions"))
        else mapOf("success" to false, "statusMessage" to "Abonnemanget kan inte fyllas på.")
    }
    post("$SERVICES/mypages/subscriptions/v6/buyTopup") { call -> buyTopup(msisdn(call.body?.path("msisdn")?.asText()), call.body?.path("topupCode")?.asText()) }

    post("$SERVICES/mypages/subscriptions/v6/registerPrepaid/icc") { call ->
        registerPrepaid(msisdn(call.body?.path("msisdn")?.asText()), call.body?.path("iccInput")?.asText().orEmpty())
    }

    get("$SERVICES/mypages/invoices/v4") { mapOf("success" to true, "invoices" to data.path("invoices")) }
    get("$SERVICES/mypages/invoices/v4/broadband/(\\w+)") { call ->
        invoicePdf(invoices().firstOrNull { it.path("subscriptionType").asText() == "BROADBAND" && it.path("invoiceNumber").asText() == call.parts[0] })
    }
    get("$SERVICES/mypages/invoices/v4/(\\w+)/(\\w+)") { call ->
        invoicePdf(invoices().firstOrNull { it.path("accountNumber").asText() == call.parts[0] && it.path("invoiceNumber").asText() == call.parts[1] })
    }

    post("$SERVICES/carrier-payment-service/v2/payment/initiate/swish") { call -> initiateSwish(call.body) }
    get("$SERVICES/carrier-payment-service/v2/payment/status/swish/([\\w-]+)/(\\w+)") { call -> swishStatus(call.parts[0], call.parts[1]) }

    post("$SERVICES/mypages/agreements/v2/autogiro") { call -> orderAutogiro(call.body) }
    get("/autogiro/sign/([\\w-]+)", signedIn = false) { call -> signingPage(call.parts[0], null) }
    post("/autogiro/sign/([\\w-]+)", signedIn = false) { call -> signingPage(call.parts[0], call.body?.path("personalNumber")?.asText()) }
}

/** Marks the pending Swish payments of the invoice with this OCR paid, as the payer's Swish app would; false if there is none. */
fun OperatorServer.markSwishPaid(ocr: String): Boolean = synchronized(data) {
    val pending = swishPayments().filter { it.path("ocr").asText() == ocr && it.path("status").asText() == "PENDING" }
    pending.forEach { payment ->
        payment.put("status", "PAID")
        invoices().filter { it.path("ocr").asText() == ocr }.forEach { it.put("paymentStatus", "PAID") }
    }
    pending.isNotEmpty()
}

/** A number in the form the data keeps it, 07...: 467... becomes 07.... */
private fun msisdn(number: String?): String = number.orEmpty().let { if (it.startsWith("46")) "0" + it.drop(2) else it }

private fun OperatorServer.mobileSubscriptions(): ArrayNode =
    ((data.get("subscriptions") as? ObjectNode) ?: data.putObject("subscriptions")).let { (it.get("mobile") as? ArrayNode) ?: it.putArray("mobile") }

private fun OperatorServer.mobileSubscription(msisdn: String) = mobileSubscriptions().filterIsInstance<ObjectNode>().firstOrNull { it.path("id").asText() == msisdn }

private fun OperatorServer.list(key: String): ArrayNode =
    (data.get(key) as? ArrayNode) ?: data.putArray(key)

private fun OperatorServer.invoices() = list("invoices").filterIsInstance<ObjectNode>()

private fun OperatorServer.swish(): ObjectNode = (data.get("swish") as? ObjectNode) ?: data.putObject("swish")

private fun OperatorServer.swishPayments() = ((swish().get("payments") as? ArrayNode) ?: swish().putArray("payments")).filterIsInstance<ObjectNode>()

/**
 * Buys the option whose service code (id and type) is [code]: a data top-up grows the subscription's
 * extra surf by its volume, an unlimited one makes surf free for its hours, unless an unlimited period
 * is still running.
 */
private fun OperatorServer.buyTopup(msisdn: String, code: String?): Map<String, Any?> {
    val subscription = mobileSubscription(msisdn)?.takeIf { it.path("details").path("paymentMethod").asText() == "POST" }
        ?: return mapOf("success" to false, "statusMessage" to "Abonnemanget kan inte fyllas på.")
    val balance = subscription.path("balance") as ObjectNode
    val option = data.path("topupOptions").firstOrNull { it.path("serviceCodeID").asText() + it.path("serviceCodeType").asText() == code }
        ?: return mapOf("success" to false, "statusMessage" to "Påfyllningen finns inte.")
    val now = System.currentTimeMillis()
    val message = if (option.path("volumeUnit").asText() == "GB") {
        val surf = balance.path("balanceContents").first { it.path("description").asText() == "data" } as ObjectNode
        surf.put("remainingExtraSurf", surf.path("remainingExtraSurf").asDouble() + option.path("volume").asDouble())
        "Du har köpt ${option.path("title").asText()} extra surf."
    } else {
        if (balance.path("unlimitedValidUntil").asLong() > now) {
            return mapOf("success" to false, "statusMessage" to "Du har redan obegränsad surf.")
        }
        balance.put("unlimitedValidUntil", now + option.path("volume").asLong() * 3_600_000)
        "Du har köpt ${option.path("title").asText()}."
    }
    list("topupPurchases").addObject().put("msisdn", msisdn).put("topupCode", code).put("price", option.path("price").asText())
        .put("date", LocalDate.now().toString())
    return mapOf("success" to true, "statusMessage" to message)
}

/**
 * Registers the prepaid card with this number to the signed-in customer when the ICC is the card's,
 * and it joins the customer's subscriptions;
 * each refusal has its error code: an unknown card or a wrong ICC 1508, a card already registered
 * ALREADY_IN_AHS, a customer under 18 8003, a card the operator has blocked ENGAGEMENT_ERROR.
 */
private fun OperatorServer.registerPrepaid(msisdn: String, icc: String): Map<String, Any?> {
    val card = list("prepaidCards").filterIsInstance<ObjectNode>().firstOrNull { it.path("msisdn").asText() == msisdn }
    val personalNumber = data.path("customer").path("personalNumber").asText()
    val errorCode = when {
        card == null || card.path("icc").asText() != icc -> "1508"
        card.hasNonNull("owner") -> "ALREADY_IN_AHS"
        LocalDate.parse(personalNumber.take(8), java.time.format.DateTimeFormatter.BASIC_ISO_DATE).plusYears(18) > LocalDate.now() -> "8003"
        card.path("blocked").asBoolean() -> "ENGAGEMENT_ERROR"
        else -> null
    }
    if (errorCode != null) return mapOf("success" to false, "errorCode" to errorCode)
    card!!.put("owner", personalNumber).put("registered", LocalDate.now().toString())
    mobileSubscriptions().addObject().put("id", msisdn).put("displayName", "Kontantkort").put("subscriptionType", "PREPAID").also { subscription ->
        subscription.putObject("details").put("paymentMethod", "PRE").put("name", "Kontantkort").put("isOwner", true)
        subscription.putObject("balance").put("unlimitedValidUntil", 0).putArray("balanceContents").addObject()
            .put("description", "saldo").put("remaining", card.path("saldo").asDouble()).put("unit", "kr")
    }
    return mapOf("success" to true)
}

/** A one-page PDF of the invoice, written from its data; none for an invoice the customer does not have or whose PDF is not kept ("pdf": false). */
private fun invoicePdf(invoice: JsonNode?): OperatorServer.Reply {
    if (invoice == null || !invoice.path("pdf").asBoolean(true)) return OperatorServer.Reply(404, mapOf("errorCode" to "NOT_FOUND"))
    val lines = listOf(
        "Faktura ${invoice.path("invoiceNumber").asText()}",
        "Kundnummer ${invoice.path("accountNumber").asText()}",
        "Fakturadatum ${invoice.path("invoiceDate").asText()}",
        "Förfallodatum ${invoice.path("dueDate").asText()}",
        "Att betala ${invoice.path("amount").asText()} kr",
        "OCR ${invoice.path("ocr").asText()}",
    )
    val text = lines.mapIndexed { i, line -> "BT /F1 12 Tf 72 ${760 - 20 * i} Td (${pdfText(line)}) Tj ET" }.joinToString("\n")
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${text.toByteArray(Charsets.ISO_8859_1).size} >>\nstream\n$text\nendstream",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
    )
    val pdf = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, body -> pdf.length.also { pdf.append("${i + 1} 0 obj\n$body\nendobj\n") } }
    val xref = pdf.length
    pdf.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { pdf.append(String.format("%010d 00000 n \n", it)) }
    pdf.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return OperatorServer.Reply(200, pdf.toString().toByteArray(Charsets.ISO_8859_1), "application/pdf")
}

private fun pdfText(line: String) = line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")

/** Starts a Swish payment of the unpaid invoice with this OCR from the payer's number; it starts pending. */
private fun OperatorServer.initiateSwish(body: JsonNode?): Any {
    val ocr = body?.path("ocr")?.asText()
    val payer = msisdn(body?.path("payer")?.asText())
    val invoice = invoices().firstOrNull { it.path("ocr").asText() == ocr }
    if (invoice == null || invoice.path("paymentStatus").asText() !in listOf("UNPAID", "PARTLY_PAID") || !Regex("07\\d{8}").matches(payer)) {
        return OperatorServer.Reply(400, mapOf("errorCode" to "PA01"))
    }
    val id = UUID.randomUUID().toString()
    ((swish().get("payments") as? ArrayNode) ?: swish().putArray("payments")).addObject()
        .put("id", id).put("ocr", ocr).put("payer", payer).put("amount", body?.path("amount")?.asText()).put("status", "PENDING").put("polls", 0)
    return mapOf("id" to id)
}

/** The payment's status: PENDING until it is paid (SUCCESS), or FAILURE once it has been checked swish.pendingPolls times unpaid. */
private fun OperatorServer.swishStatus(id: String, ocr: String): Any {
    val payment = swishPayments().firstOrNull { it.path("id").asText() == id && it.path("ocr").asText() == ocr }
        ?: return OperatorServer.Reply(404, mapOf("errorCode" to "NOT_FOUND"))
    if (payment.path("status").asText() == "PENDING") {
        payment.put("polls", payment.path("polls").asInt() + 1)
        if (payment.path("polls").asInt() >= data.path("swish").path("pendingPolls").asInt(5)) payment.put("status", "FAILED")
    }
    return when (payment.path("status").asText()) {
        "PAID" -> mapOf("status" to "SUCCESS")
        "FAILED" -> mapOf("status" to "FAILURE", "description" to "Betalningen avbröts i Swish.")
        else -> mapOf("status" to "PENDING")
    }
}

/** Takes an autogiro order and answers with the address of its signing page. */
private fun OperatorServer.orderAutogiro(body: JsonNode?): Map<String, Any?> {
    val subscriptions = body?.path("subscriptions")?.map { it.asText() }.orEmpty()
    val owner = body?.path("accountOwner")
    if (subscriptions.isEmpty() || owner?.path("personnummer")?.asText().isNullOrEmpty() || body?.path("bankAccount")?.path("accountNumber")?.asText().isNullOrEmpty()) {
        return mapOf("success" to false)
    }
    val id = UUID.randomUUID().toString()
    list("autogiroAgreements").addObject().put("id", id).put("status", "UNSIGNED").setAll<ObjectNode>(body as ObjectNode)
    return mapOf("success" to true, "url" to "$url/autogiro/sign/$id")
}

/**
 * The signing stand-in: the order's page asks for the account owner's personal number, as BankID
 * would identify the signer; the owner's number signs the order and sends the browser to the
 * operator's "signed" page.
 */
private fun OperatorServer.signingPage(id: String, personalNumber: String?): OperatorServer.Reply {
    val agreement = list("autogiroAgreements").filterIsInstance<ObjectNode>().firstOrNull { it.path("id").asText() == id }
        ?: return OperatorServer.Reply(404, "<html><body><p>Beställningen finns inte</p></body></html>", "text/html; charset=utf-8")
    val owner = agreement.path("accountOwner").path("personnummer").asText().replace("-", "")
    if (personalNumber != null && personalNumber.replace("-", "") == owner) {
        agreement.put("status", "SIGNED")
        return OperatorServer.Reply(302, location = AUTOGIRO_SIGNED_URL)
    }
    val account = agreement.path("bankAccount")
    val page = "<html><body><form method=\"post\" action=\"/autogiro/sign/$id\"><p>Autogiro från ${account.path("accountBank").asText()} " +
        "${account.path("accountNumber").asText()}</p><input name=\"personalNumber\"/>" +
        (if (personalNumber != null) "<p>Fel personnummer</p>" else "") + "<button>Signera</button></form></body></html>"
    return OperatorServer.Reply(200, page, "text/html; charset=utf-8")
}
