/*
 * Defines an Action whose only state is the msisdn string it carries.
 */
package com.zenvenor.selfservice.utils

class BlockSim(val msisdn: String) : Action()
