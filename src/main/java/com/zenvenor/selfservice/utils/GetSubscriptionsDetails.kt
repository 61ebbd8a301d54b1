package com.zenvenor.selfservice.utils

/**
 * Action that carries one msisdn string and nothing else.
 */
class GetSubscriptionsDetails(val msisdn:String): Action()
