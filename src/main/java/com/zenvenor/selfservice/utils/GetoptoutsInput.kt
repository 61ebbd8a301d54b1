package com.zenvenor.selfservice.utils

/**
 * Action wrapping a list of InitiateconcentsParameters, the same shape as GetobjectionsInput.
 */
class GetoptoutsInput(val mInitiateconcentsParameters: List<InitiateconcentsParameters>): Action()
