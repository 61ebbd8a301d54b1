/*
 * Action that carries one msisdn string, fixed when it is built.
 */
package com.zenvenor.selfservice.utils

class GetSimDetails(val msisdn:String): Action()
