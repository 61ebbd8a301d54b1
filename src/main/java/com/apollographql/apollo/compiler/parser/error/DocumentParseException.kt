package com.apollographql.apollo.compiler.parser.error

/**
 * Exception signalling a malformed document.
 *
 * It does not hold message on its own.
 * The message is supposed to be constructed using information available in the call stack.
 *
 * Similarly, the stack trace is supposed to be constructed.
 * Thus, the [fillInStackTrace] does nothing.
 *
 * Intended to avoid the performance cost of generating exception messages and stack traces.
 */
internal class DocumentParseException : RuntimeException() {
  /**
   * Does nothing. See [DocumentParseException]
   *
   * @return this exception
   */
  override fun fillInStackTrace(): Throwable {
    // Skips walking the call stack, so constructing and throwing stays cheap; getStackTrace on
    // this exception returns no frames.
    return this
  }

  companion object
}
