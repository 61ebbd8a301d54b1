/*
 * Action carrying order, request and type strings plus a nullable Android Context.
 */
package com.zenvenor.selfservice.utils

import android.content.Context

class GetPDFforGDPRCase(val orderId: String,val requestId: String,val type:String,val context: Context?):Action(){
}
