/*
 * Renders a throwable's full stack trace, causes included, into a String by printing through a
 * PrintWriter backed by a StringWriter.
 */
package com.zenvenor.selfservice.error

import java.io.PrintWriter
import java.io.StringWriter

fun Throwable.log() {
    val threadName = Thread.currentThread().name
    val root = this.cause
}

fun Throwable.stacktraceAsString(): String {
    val stringWriter = StringWriter()
    val printWriter = PrintWriter(stringWriter)
    this.printStackTrace(printWriter)
    return stringWriter.toString()
}
