package com.zenvenor.selfservice.error

import retrofit2.HttpException
import retrofit2.Response

/**
 * 401 and 500 get their own exception types. Any other value of code() is wrapped in HttpException.
 */
fun Response<out Any>.asException(): RuntimeException =
        when (this.code()) {
            401 -> UnauthorizedException(this.code().toString())
            500 -> ErrorServerErrorException()
            else -> HttpException(this)
        }
