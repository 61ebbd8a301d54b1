/*
 * No-op subscription click handler used until setOnItemClick supplies another.
 */
package app.selection

import com.zenvenor.selfservice.utils.BroadbandSubscription

object DefaultBroadbandClickListener : (BroadbandSubscription) -> Unit {

    override fun invoke(subscription: BroadbandSubscription) = Unit
}
