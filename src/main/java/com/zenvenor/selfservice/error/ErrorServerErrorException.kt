/*
 * Exception with no message that asException returns for HTTP 500 responses.
 */
package com.zenvenor.selfservice.error

class ErrorServerErrorException : RuntimeException()
