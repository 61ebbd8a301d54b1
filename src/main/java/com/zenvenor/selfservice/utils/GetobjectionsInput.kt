package com.zenvenor.selfservice.utils

/**
 * Action wrapping a list of InitiateconcentsParameters, the same shape as GetconsentsInput.
 */
class GetobjectionsInput(val mInitiateconcentsParameters: List<InitiateconcentsParameters>): Action()
