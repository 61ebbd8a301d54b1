/*
 * Action holding one InitiateautogiroParameters object through a read-only property.
 */
package com.zenvenor.selfservice.utils

class GetAutogiro(initiateautogiroParameters: InitiateautogiroParameters) : Action() {
    val initiateautogiroParameters = initiateautogiroParameters
}
