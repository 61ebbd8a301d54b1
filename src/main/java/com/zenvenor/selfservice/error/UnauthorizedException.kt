/*
 * Returned by asException for HTTP 401; handleException answers it by opening the login screen.
 */
package com.zenvenor.selfservice.error

class UnauthorizedException(message: String) : RuntimeException(message)
