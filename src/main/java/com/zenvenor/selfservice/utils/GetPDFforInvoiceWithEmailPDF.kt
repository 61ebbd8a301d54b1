/*
 * Action with the same two fields as GetPDFforInvoice, differing only by type.
 */
package com.zenvenor.selfservice.utils

class GetPDFforInvoiceWithEmailPDF(val invoiceAccountNumber: String,val invoiceNumber :String): Action()
