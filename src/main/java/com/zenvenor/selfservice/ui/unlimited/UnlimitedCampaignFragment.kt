/*
 * Lists the user's non-pool subscriptions with buy and activate actions, and reacts to two
 * view-model states with a loading overlay, a success animation and a session entry of claimed
 * campaigns. On creation it fills the list and starts two collectors over snapshot flows of
 * purchaseState and campaignsState. drop(1) skips the value present when each collector starts, so
 * only later changes reach the handlers. Tapping activate calls claimUnlimitedSurf(false, id) to
 * claim. A purchase success that carries data calls it again with true to load campaigns, and that
 * success is stored in the session. Both requests need a CampaignPrize cached under
 * "unlimitedSurfCampaign"; without one nothing is sent.
 */
package com.zenvenor.selfservice.ui.unlimited

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cache.CacheStore

import app.campaign2.SubscriptionAdapter
import app.campaign2.UnlimitedViewModel

import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.utils.CampaignPrize
import com.zenvenor.selfservice.utils.addToSession
import com.zenvenor.selfservice.utils.fromServices
import com.zenvenor.selfservice.utils.getCachedContentfulCampaigns
import com.zenvenor.selfservice.utils.hide
import com.zenvenor.selfservice.utils.inDashboardActivity
import com.zenvenor.selfservice.utils.invisible
import com.zenvenor.selfservice.utils.isIntentAvailable
import com.zenvenor.selfservice.utils.navigateToFragment
import com.zenvenor.selfservice.utils.show

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class UnlimitedCampaignFragment : BaseFragment() {

    private val campaignViewModel: UnlimitedViewModel by viewModel()
    private val subscriptionsAdapter by lazy { SubscriptionAdapter(requireContext()) }

    /**
     * isClaimedApi picks the request: true loads campaigns by the cached campaignId, false claims
     * with campaignId, the prize id and msisdn, and null does nothing. Both branches need
     * campaignId and id to be non-null, and the false branch also needs a non-empty msisdn;
     * otherwise the call is skipped without any feedback.
     */
    private fun claimUnlimitedSurf(isClaimedApi: Boolean?, msisdn: String?) {
        var unlimitedSurfCampaign: CampaignPrize? = null

        val cacheStore = CacheStore.getInstance()
        // A missing cache entry leaves the prize null, which makes the whole method a no-op.
        if (cacheStore.storage().get("unlimitedSurfCampaign") != null) {
            unlimitedSurfCampaign = cacheStore.storage().get("unlimitedSurfCampaign") as CampaignPrize
        }

        if (unlimitedSurfCampaign != null) {
            when (isClaimedApi) {
                true ->  {
                    val campaignId = unlimitedSurfCampaign.campaignId
                    val campaignPromoId = unlimitedSurfCampaign.id
                    if (campaignId != null && campaignPromoId != null) {
                        campaignViewModel.loadCampaigns(campaignId)
                    }
                }
                false -> {
                    val campaignId = unlimitedSurfCampaign.campaignId
                    val campaignPromoId = unlimitedSurfCampaign.id
                    if (!msisdn.isNullOrEmpty() && campaignId != null && campaignPromoId != null) {
                        campaignViewModel.claimCampaign(campaignId, campaignPromoId, msisdn = msisdn)
                    }
                }
                null -> {

                }
            }
        }
    }

    private fun setupSubscriptions(view: View) {
        view.findViewById<RecyclerView>(R.id.unlimited_subscriptions)?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.setHasFixedSize(true)
            it.isNestedScrollingEnabled = false
            // A null payment method opens nothing, yet the tap is still logged below.
            subscriptionsAdapter.buyListener = { subscription ->
                //ユーザーの支払方法がプリペイドであれば、チャージ用サイトを開く。
                // それ以外は、サブスクリプションをセッションに保存してトップアップ画面へ遷移する。
                if (subscription.details?.paymentMethod != null){
                    when(subscription.details?.paymentMethod){
                        "PRE" -> {
                            val url = "https://www.operator.example/ladda"
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            if (requireActivity().isIntentAvailable(intent)) {
                                logEvent("site_open_refill")
                                requireActivity().startActivity(intent)
                            }
                        }
                        else -> {
                            fromServices {
                                addToSession("cache_subscription_row", subscription)
                                navigateToFragment(
                                    R.id.action_unlimitedCampaignFragment_to_navigation_topup
                                )
                            }
                        }
                    }
                }

                logEvent("tap_buy_extra_surf_UNL")
            }

            // The subscription's id is passed in the msisdn slot, so an empty or null id means no
            // claim is sent.
            subscriptionsAdapter.activateListener = { subscription ->
                claimUnlimitedSurf(false, subscription.id)
                logEvent("tap_claim_UNL_free_surf")
            }

            it.adapter = subscriptionsAdapter
        }

        // A null subscription list leaves the adapter as it is.
        val subs = session.subscriptionList?.mobileSubscriptions?.listSubscriptions

        subs?.let {
            // Pool members are dropped. If every entry is a pool member, setSubscriptions is never
            // called and the list stays as it was.
            val filtered = subs.filter {
                it.memberType != "POOLMEMBER"
            }
            if (filtered.isNotEmpty()) {
                subscriptionsAdapter.setSubscriptions(filtered)
            }
        }
    }

    /**
     * Reads the state's current value instead of the value emitted by the flow. The loading
     * overlay is looked up in the activity's views, not the fragment's.
     */
    private fun observeCampaignState(view: View) {
        val result = campaignViewModel.purchaseState.value
        when (result.status) {
            DataStatus.LOADING -> {
                val layout = requireActivity().findViewById<RelativeLayout>(R.id.loading_view)
                layout.show()
            }
            DataStatus.ERROR -> {
                val layout = requireActivity().findViewById<RelativeLayout>(R.id.loading_view)
                layout.hide()

                logEvent("UNL_free_surf_did_receive_error")
                handleException(result.error)
            }
            DataStatus.SUCCESS -> {
                val layout = requireActivity().findViewById<RelativeLayout>(R.id.loading_view)
                layout.hide()

                // A success without data only hides the overlay and logs the offer, with no
                // animation and no campaign reload.
                if (result.data != null) {
                    // Chains the second request: after a successful claim, the claimed campaigns
                    // are loaded, and that result reaches observeClaimedCampaigns.
                    claimUnlimitedSurf(true, null)
                    session.pendingCampaign = null

                    // 成功アニメーションを表示し、評価ダイアログの後に再び隠す。
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(1000)
                        view.findViewById<RelativeLayout>(R.id.rlt_unlimited_success_lottie)?.show()
                        delay(1000)

                        requireContext().inDashboardActivity {
                            showRatingDialog()
                        }

                        delay(10000)
                        view.findViewById<RelativeLayout>(R.id.rlt_unlimited_success_lottie)?.invisible()
                    }
                }

                logEvent("UNL_free_surf_did_receive_offer")
            }
        }
    }

    /**
     * Only a success with non-null data writes "listUnlimitedClaimedCampaigns" to the session.
     * Loading is ignored, and an error goes to handleException and leaves any earlier entry in
     * place.
     */
    private fun observeClaimedCampaigns() {
        val campaignsResult = campaignViewModel.campaignsState.value
        when (campaignsResult.status) {
            DataStatus.LOADING -> {}
            DataStatus.ERROR -> {
                handleException(campaignsResult.error)
            }
            DataStatus.SUCCESS -> {
                val data = campaignsResult.data
                if (data != null) {
                    addToSession("listUnlimitedClaimedCampaigns", data)
                }
            }
        }
    }

    override fun created(view: View) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The list and its listeners are set up before the collectors start, so the tap
            // handlers exist before any state change is handled.
            setupSubscriptions(view)
            // Each state's changes after the screen opens, with the view model made before the flows read it
            // (state made inside a flow's read snapshot never reports its changes to that flow).
            campaignViewModel.let { vm ->
                launch { snapshotFlow { vm.purchaseState.value }.drop(1).collect { observeCampaignState(view) } }
                launch { snapshotFlow { vm.campaignsState.value }.drop(1).collect { observeClaimedCampaigns() } }
            }

            logEvent("page_UNL_free_surf")

            // The description text is replaced only when a cached "UNLCampaign" entry exists;
            // otherwise the layout's own text stays.
            val campaign = getCachedContentfulCampaigns("UNLCampaign")
            if (campaign != null) {
                this@UnlimitedCampaignFragment.view?.findViewById<TextView>(R.id.txtUnlimitedPageCampaignDescription)?.let {
                    it.text = campaign.description()
                }
            }

        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_unlimited_campaign
    }

}
