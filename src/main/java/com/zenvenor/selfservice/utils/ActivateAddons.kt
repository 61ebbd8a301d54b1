/*
 * Action asking for addon code, with optional type, on an msisdn.
 */
package com.zenvenor.selfservice.utils

class ActivateAddons(val msisdn: String,val addonCode:String,val addonType:String? ="" ) : Action()
