/*
 * Sorts a customer's order documents into pending, current-year, last-year and two-years-back
 * lists, each with its own name field, plus a flag for when there are no documents.
 */
package com.zenvenor.selfservice.utils

data class CustomizeOrderDocumentsResponse(
    var currentYearName: String? = null,
    var lastYearName: String? = null,
    var lastTwoYearName: String? = null,
    var isEmptyDocuments: Boolean = false,
    var listPendingOrders: List<AllCustomerDocuments>? = null,
    var listCurrentYearOrders: List<AllCustomerDocuments>? = null,
    var listLastYearOrders: List<AllCustomerDocuments>? = null,
    var listLastTwoYearOrders: List<AllCustomerDocuments>? = null,
)
