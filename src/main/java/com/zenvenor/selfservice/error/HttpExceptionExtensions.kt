/*
 * Classifies retrofit HttpException status codes as 401 alone, or as either 401 or 403.
 */
package com.zenvenor.selfservice.error

import retrofit2.HttpException

fun HttpException.isUnauthorized() = this.code() == 401

fun HttpException.isUnauthorizedConnectedUser() = this.code() == 403 || this.code() == 401
