/*
 * An Action pairing an msisdn with the alias name to set.
 */
package com.zenvenor.selfservice.utils

class UpdateAlias(val msisdn: String, val aliasName: String) : Action()
