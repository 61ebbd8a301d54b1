/*
 * Handler that does nothing; default for optional no-argument callbacks.
 */
package app.buyback.screens

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
