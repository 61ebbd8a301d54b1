/*
 * Action with campaign and prize ids, optional coordinates and a replaceable msisdns list.
 */
package com.zenvenor.selfservice.utils

class GetPrize(val campaignId:Int,
               val prizeId:Int,
               val longitude:Double? = null,val latitude:Double? = null, var msisdns:List<String>?=null): Action()
