/*
 * Query callback that ignores the text; default for onSearch.
 */
package app.buyback.screens

internal object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(query: String) {}
}
