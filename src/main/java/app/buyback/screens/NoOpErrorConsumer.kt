/*
 * Error callback that ignores its argument; default when no handler is given.
 */
package app.buyback.screens

internal object NoOpErrorConsumer : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {}
}
