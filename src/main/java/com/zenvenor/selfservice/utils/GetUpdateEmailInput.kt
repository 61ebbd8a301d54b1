package com.zenvenor.selfservice.utils

/**
 * Action that carries one email string, fixed at construction.
 */
class GetUpdateEmailInput(val email:String): Action()
