/*
 * Binds one variant to the selection callback so a row's click passes that variant on.
 */
package app.buyback.screens

import com.zenvenor.selfservice.utils.BuyBackSearch

internal class SelectVariantAction(
    private val onSelect: (BuyBackSearch) -> Unit,
    private val search: BuyBackSearch
) : () -> Unit {
    override fun invoke() {
        onSelect(search)
    }
}
