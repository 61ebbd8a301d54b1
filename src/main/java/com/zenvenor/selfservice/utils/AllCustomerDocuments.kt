/*
 * Holds one customer document or case record as plain values; every field except creationTime is
 * nullable and defaults to null when not supplied.
 */
package com.zenvenor.selfservice.utils

data class AllCustomerDocuments(

    val title : String? = null,
    val creationTime : String = "",
    val type: String? = null,
    val letterCode: String? = null,

    val productId : String? = null,
    val status : String? = null,
    val letterId : String? = null,
    val orderId : String? = null,
    val subCategory : String? = null,
    val caseId : String? = null,
    val closedOn : String? = null,
    val shortDescription : String? = null,
    val category : String? = null
)
