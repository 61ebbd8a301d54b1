// Replacement for the operator API's support, order, document, GDPR and account endpoints (those of
// com.zenvenor.selfservice.data.NetworkService that the support, errands and account jobs call), over
// the seed's orders, documents, gdprCases, gdpr, supportCategories and supportTickets.
package stubs

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import stubs.OperatorServer.Reply

private const val API = "/.api/hbp/services"

fun OperatorServer.accountRoutes() {
    // The support tab's questions and answers (the FAQ web view's page, at support.url)
    get("/app/support-webview", signedIn = false) {
        val faq = data.path("supportFaq").joinToString("") { "<h2>${it.path("question").asText()}</h2><p>${it.path("answer").asText()}</p>" }
        Reply(200, "<html><body><h1>Vanliga frågor</h1>$faq</body></html>".toByteArray(), "text/html; charset=utf-8")
    }
    // A support ticket is kept when its category is one the operator handles
    post("$API/carrier-customer-support-service/v1/email") { call ->
        val ticket = call.body as? ObjectNode ?: return@post refused("INVALID_REQUEST")
        val category = ticket.path("category").asText()
        if (data.path("supportCategories").none { it.asText() == category }) return@post refused("UNKNOWN_CATEGORY")
        if (listOf("name", "email", "message").any { ticket.path(it).asText().isBlank() }) return@post refused("MISSING_FIELD")
        val tickets = data.withArray("supportTickets")
        val caseId = "CS-${1001 + tickets.size()}"
        tickets.add(ticket.deepCopy().put("caseId", caseId))
        mapOf("success" to true, "id" to caseId, "caseId" to caseId)
    }
    // The customer's contact e-mail is saved by HomeRoutes' account/v3/email
    // Orders, and a new colour for an ordered phone that has not left the warehouse
    get("$API/carrier-order-service/v2/order/history") { data.withArray("orders") }
    post("$API/carrier-order-service/v2/order/change") { call ->
        val order = data.path("orders").firstOrNull { it.path("id").asText() == call.body?.path("orderId")?.asText() } as ObjectNode?
            ?: return@post Reply(404, mapOf("errorCode" to "ORDER_NOT_FOUND"))
        if (order.path("shippingInformation").path("status").asText() != "NotYetShipped") return@post Reply(409, mapOf("errorCode" to "ORDER_SHIPPED"))
        val phones = order.withArray("cellphones")
        val index = phones.indexOfFirst { it.path("productVariantId").asText() == call.body?.path("newProductVariantId")?.asText() }
        if (index < 0) return@post refused("UNKNOWN_VARIANT")
        val chosen = phones.remove(index) as ObjectNode
        val previous = phones.first()
        phones.insert(0, chosen)
        // The phone's order line names the colour ordered
        order.withArray("orderLines").filterIsInstance<ObjectNode>()
            .filter { it.path("Name").asText() == "${previous.path("productName").asText()} ${previous.path("productColor").asText()}" }
            .forEach { it.put("Name", "${chosen.path("productName").asText()} ${chosen.path("productColor").asText()}") }
        mapOf("success" to true)
    }
    // Documents and GDPR cases, and a document as a PDF
    get("$API/mypages/aggregation/v2/documents") {
        mapOf(
            "customerDocumentsResult" to mapOf("success" to true, "documents" to data.path("documents")),
            "gdprCasesResult" to mapOf("success" to true, "gdprCases" to data.path("gdprCases")),
        )
    }
    get("$API/mypages/customerdocuments/v3/getDocument/([^/]+)") { call ->
        val document = data.path("documents").firstOrNull { it.path("letterId").asText() == call.parts[0] }
            ?: return@get Reply(404, mapOf("errorCode" to "DOCUMENT_NOT_FOUND"))
        pdf(document.path("title").asText(), "Dokument ${call.parts[0]}, order ${document.path("orderId").asText()}")
    }
    // Traffic-data consents, marketing opt-outs and objections, read and answered (an answer
    // approves, denies or stays unanswered, as the app reads and sends them)
    for (kind in listOf("consents", "opt-outs", "objections")) {
        get("$API/mypages/gdpr/v3/$kind") { mapOf("success" to true, "permissionTexts" to data.path("gdpr").path(kind)) }
        post("$API/mypages/gdpr/v3/$kind") { call ->
            val permissions = data.path("gdpr").path(kind)
            val answers = call.body?.toList().orEmpty()
            if (answers.any { answer -> permissions.none { it.path("id").asText() == answer.path("id").asText() } } ||
                answers.any { it.path("status").asText() !in listOf("APPROVED", "DENIED", "NOT_ANSWERED") }
            ) return@post refused("UNKNOWN_PERMISSION")
            answers.forEach { answer ->
                (permissions.first { it.path("id").asText() == answer.path("id").asText() } as ObjectNode).put("status", answer.path("status").asText())
            }
            mapOf("success" to true, "statusCode" to "200", "statusMessage" to "OK")
        }
    }
    // The session ends; its cookie no longer signs in
    post("$API/carrier-auth-provider/oidc/logout") { call -> mapOf("success" to logout(call.token)) }
}

private fun refused(errorCode: String) = Reply(400, mapOf("success" to false, "errorCode" to errorCode))

/** A one-page PDF with a title and a line of text. */
private fun pdf(title: String, line: String): ByteArray {
    fun escape(text: String) = text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
    val content = "BT /F1 18 Tf 56 780 Td (${escape(title)}) Tj 0 -28 Td /F1 12 Tf (${escape(line)}) Tj ET"
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${content.toByteArray(Charsets.ISO_8859_1).size} >>\nstream\n$content\nendstream",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
    )
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { index, body ->
        out.length.also { out.append("${index + 1} 0 obj\n$body\nendobj\n") }
    }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString().toByteArray(Charsets.ISO_8859_1)
}

