/*
 * An Action carrying the msisdn whose SIM should be unblocked.
 */
package com.zenvenor.selfservice.utils

class UnblockSim(val msisdn: String): Action()
