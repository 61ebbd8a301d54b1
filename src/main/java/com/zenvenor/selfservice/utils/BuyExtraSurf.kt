package com.zenvenor.selfservice.utils

import je.c0_2

/**
 * Holds msisdn and topupId as given, with no checks on either value.
 */
class BuyExtraSurf(val msisdn: String, val topupId: c0_2) : Action() {
}
