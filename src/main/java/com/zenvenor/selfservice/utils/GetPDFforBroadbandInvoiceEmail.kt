/*
 * Action with one invoiceNumber, differing from GetPDFforBroadbandInvoice only by type.
 */
package com.zenvenor.selfservice.utils

class GetPDFforBroadbandInvoiceEmail(val invoiceNumber :String):Action() {
}
