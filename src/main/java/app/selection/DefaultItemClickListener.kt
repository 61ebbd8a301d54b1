/*
 * No-op address click handler used until setOnItemClick supplies another.
 */
package app.selection

import com.zenvenor.selfservice.utils.SearchAddressResponse

object DefaultItemClickListener : (SearchAddressResponse) -> Unit {

    override fun invoke(address: SearchAddressResponse) = Unit
}
