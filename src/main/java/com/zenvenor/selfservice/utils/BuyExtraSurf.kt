/*
 * Action carrying the msisdn and a topupId already built as an OkHttp RequestBody.
 */
package com.zenvenor.selfservice.utils

import okhttp3.RequestBody

class BuyExtraSurf(val msisdn: String, val topupId: RequestBody) : Action() {
}
