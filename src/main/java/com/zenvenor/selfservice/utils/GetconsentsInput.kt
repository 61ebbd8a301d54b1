package com.zenvenor.selfservice.utils

/**
 * Action wrapping a list of InitiateconcentsParameters passed in at construction.
 */
class GetconsentsInput(val mInitiateconcentsParameters: List<InitiateconcentsParameters>): Action()
