/*
 * Selection callback that ignores the chosen search; default for onSelectVariant.
 */
package app.buyback.screens

import com.zenvenor.selfservice.utils.BuyBackSearch

internal object NoOpSearchConsumer : (BuyBackSearch) -> Unit {
    override fun invoke(search: BuyBackSearch) {}
}
