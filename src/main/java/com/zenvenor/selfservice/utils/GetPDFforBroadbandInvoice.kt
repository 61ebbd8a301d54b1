/*
 * Action carrying one invoiceNumber; its empty body adds no behaviour.
 */
package com.zenvenor.selfservice.utils

class GetPDFforBroadbandInvoice(val invoiceNumber :String):Action() {
}
