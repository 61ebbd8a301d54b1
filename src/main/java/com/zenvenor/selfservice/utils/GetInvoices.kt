/*
 * Action whose only payload is the msisdn given at construction.
 */
package com.zenvenor.selfservice.utils

class GetInvoices(val msisdn: String) : Action()
