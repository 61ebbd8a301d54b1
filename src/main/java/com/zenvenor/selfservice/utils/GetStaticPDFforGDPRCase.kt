/*
 * Action holding two static URL strings and a nullable Android Context, all set at construction.
 */
package com.zenvenor.selfservice.utils

import android.content.Context

class GetStaticPDFforGDPRCase(val staticUrlOne:String,
                                    val staticUrltwo:String,
                              val context:Context?): Action()
