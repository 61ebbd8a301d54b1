package com.zenvenor.selfservice.error

import cg.b0_2
import retrofit2.HttpException

/**
 * 401 and 500 get their own exception types. Any other value of b() is wrapped in HttpException.
 */
fun b0_2<out Any>.asException(): RuntimeException =
        when (this.b()) {
            401 -> UnauthorizedException(this.b().toString())
            500 -> ErrorServerErrorException()
            else -> HttpException(this)
        }
