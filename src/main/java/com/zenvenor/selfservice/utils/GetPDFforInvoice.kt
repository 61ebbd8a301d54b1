/*
 * Action pairing an invoiceAccountNumber with an invoiceNumber, both non-null strings.
 */
package com.zenvenor.selfservice.utils

class GetPDFforInvoice(val invoiceAccountNumber: String,val invoiceNumber :String):Action()
