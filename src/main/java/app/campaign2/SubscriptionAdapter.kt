/*
 * Shows a list of subscription offers in a RecyclerView, one UnlimitedCampaignView card per row.
 * Callers fill it through setSubscriptions and assign activateListener and buyListener. Each bind
 * wires the row's two buttons so that a tap hands that row's Subscriptions to the matching
 * listener. Activating also swaps the row from its offer card to its activated card.
 */
package app.campaign2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.Subscriptions
import com.zenvenor.selfservice.utils.hide
import com.zenvenor.selfservice.utils.show

class SubscriptionAdapter(private val context: Context) :
    RecyclerView.Adapter<SubscriptionAdapter.SubscriptionViewHolder>() {

    /**
     * The adapter owns this list, and only setSubscriptions changes its contents.
     */
    private val subscriptions: MutableList<Subscriptions> = mutableListOf()
    /**
     * Both listeners default to no-op lambdas, so a click before one is assigned does nothing.
     */
    var activateListener: (Subscriptions) -> Unit = { }
    var buyListener: (Subscriptions) -> Unit = { }

    /**
     * Every bind sets the click listeners again, replacing the ones left by the row's previous
     * item, and each lambda captures the position as it was at bind time.
     */
    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        holder.card.bind(subscriptions[position])
        holder.card.findViewById<Button>(R.id.button_activate_unlimited_campaign).setOnClickListener{ view ->
            handleActivateClick(position, holder, view)
        }
        holder.card.findViewById<Button>(R.id.button_unlimited_campaign_buy_surf).setOnClickListener{ view ->
            handleBuyClick(position, view)
        }
    }

    private fun handleActivateClick(position: Int, holder: SubscriptionViewHolder, view: View){
        activateListener(subscriptions[position])
        // After the listener runs, the row's offer card is hidden and its activated card is shown.
        holder.card.findViewById<CardView>(R.id.card_unlimited_subscription).hide()
        holder.card.findViewById<CardView>(R.id.card_unlimited_activated_subscription).show()
    }

    private fun handleBuyClick(position: Int, view: View){
        buyListener(subscriptions[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder {
        // Declare the custom view using Kotlin
        val view = UnlimitedCampaignView(context)

        return SubscriptionViewHolder(view)
    }

    override fun getItemCount(): Int = subscriptions.size

    /**
     * The id comes from the element's hashCode, so equal subscriptions produce the same id.
     */
    override fun getItemId(position: Int): Long {
        return subscriptions[position].hashCode().toLong()
    }

    /**
     * A null argument is ignored and the current rows stay. Otherwise the contents are replaced
     * and every row is redrawn through notifyDataSetChanged.
     */
    fun setSubscriptions(subscriptions: List<Subscriptions>?) {
        subscriptions?.let {
            this.subscriptions.clear()
            this.subscriptions.addAll(it.minus(this.subscriptions))
            notifyDataSetChanged()
        }
    }

    class SubscriptionViewHolder(val card: UnlimitedCampaignView): RecyclerView.ViewHolder(card)
}
