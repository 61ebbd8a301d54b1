package com.apollographql.apollo.compiler.parser.error

/**
 * Exception signalling a parse failure.
 *
 * It does not hold message on its own.
 * The message is supposed to be constructed using information available in the call stack.
 *
 * Similarly, the stack trace is supposed to be constructed.
 * Thus, the [fillInStackTrace] does nothing.
 *
 * Intended to avoid the performance cost of generating exception messages and stack traces.
 */
internal class ParseException : RuntimeException() {
  /**
   * Does nothing. See [ParseException]
   *
   * @return this exception
   */
  override fun fillInStackTrace(): Throwable {
    // No frames are recorded, so throwing costs little and any logged trace of this exception is
    // empty.
    return this
  }
}
