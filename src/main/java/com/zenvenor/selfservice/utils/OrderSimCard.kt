/*
 * Action subclass carrying a single msisdn value and no behaviour.
 */
package com.zenvenor.selfservice.utils

class OrderSimCard(val msisdn: String) : Action() {

}
