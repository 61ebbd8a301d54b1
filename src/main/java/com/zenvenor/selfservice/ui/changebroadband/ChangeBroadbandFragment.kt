/*
 * Drives a screen where a customer changes the speed of their broadband subscription or renews it
 * with a campaign offer. `created` calls `bindView`, which takes the current subscription (from
 * the cache if needed) and fills the two speed/price cards. It then loads or reuses the available
 * changes, lists every speed except the current one, and shows the campaign card. A tapped speed
 * either opens `ChangeBroadbandBottomSheet` or goes to the campaign screen. That screen reports
 * back through the back stack keys "has_selected_offer" and "with_campaign", which reopen the
 * sheet. `selectedProduct`, `email`, `withCampaign` and `userDetails` are set before an order
 * starts and are read again when its result arrives on `changeLiveData` or `upgradeLiveData`.
 */
package com.zenvenor.selfservice.ui.changebroadband

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.broadband.BroadbandSubscriptionViewModel
import app.broadband.ChangeSpeedAdapter
import app.dialog.ChangeBroadbandBottomSheet
import app.dialog.ChangeBroadbandErrorSheet
import app.dialog.ChangeBroadbandSuccessDialog
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.utils.AvailableChangesAndCampaignsResponse
import com.zenvenor.selfservice.utils.BroadbandProduct
import com.zenvenor.selfservice.utils.BroadbandSubsCampaign
import com.zenvenor.selfservice.utils.Formatting
import com.zenvenor.selfservice.utils.OrderBroadbandv2Response
import com.zenvenor.selfservice.utils.Subscriptions
import com.zenvenor.selfservice.utils.UpgradeBroadbandCampaignParameters
import com.zenvenor.selfservice.utils.UserDetailsResponse
import com.zenvenor.selfservice.utils.fromServices
import com.zenvenor.selfservice.utils.getBroadbandImageFromName
import com.zenvenor.selfservice.utils.hide
import com.zenvenor.selfservice.utils.isPS5CampaignEnabled
import com.zenvenor.selfservice.utils.navigateToFragment
import com.zenvenor.selfservice.utils.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import selfservice.viewmodel.SelfServiceViewModel

class ChangeBroadbandFragment : BaseFragment() {

    /**
     * Koin-provided model that loads the available changes and sends both kinds of order: a plain
     * change through `changeSubscription` and a campaign order through `upgradeCampaign`.
     */
    private val changeViewModel: BroadbandSubscriptionViewModel by viewModel()

    /**
     * Supplies the user profile; `userDetails` must be filled from it before any bottom sheet can
     * open.
     */
    private val accountViewModel: SelfServiceViewModel by viewModel()

    /**
     * Holds the last successful response for available changes and is null until one arrives.
     * While it is set, `bindAvailableChanges` reuses it instead of fetching again. Only the first
     * entry of its `subscriptions` list is ever read.
     */
    private var changesAndCampaigns: AvailableChangesAndCampaignsResponse? = null
        set(value) {
            field = value
        }

    /**
     * Comes from the campaign screen's "has_selected_offer" result. `onWithCampaignChanged` opens
     * the sheet only while this is true.
     */
    private var campaignEnabled = false

    /**
     * Set by the bottom sheet callbacks just before an order is sent. Both success handlers read
     * it with `!!`, so a success result must follow a sheet submission.
     */
    private var email: String? = null

    /**
     * Stays null until `profileData` delivers a success. Item taps return early while it is null,
     * and `onWithCampaignChanged` reads it with `!!`.
     */
    private var userDetails: UserDetailsResponse? = null

    /**
     * Display name of the current plan, logged as "current" with a successful submission.
     */
    private var currentSpeedName: String? = null

    /**
     * Set on an item tap or a renewal tap. It is passed to the sheet opened after the campaign
     * screen and logged as "new" on success.
     */
    private var selectedProduct: BroadbandProduct? = null

    /**
     * Null until `bindView` finds a subscription. `bindCampaign` does nothing while it is null.
     */
    private var currentSubscription: Subscriptions? = null
        set(value) {
            field = value
        }

    /**
     * Last "with_campaign" value from the campaign screen, passed on to the success dialog.
     */
    private var withCampaign = false

    /**
     * These getters call `requireView()` on every access, so each one is only valid while the
     * fragment's view exists.
     */
    private val change_broadband_campaign get() = requireView().findViewById<View>(R.id.change_broadband_campaign)
    private val change_broadband_change_card get() = requireView().findViewById<CardView>(R.id.change_broadband_change_card)
    private val change_broadband_change_card_tag get() = requireView().findViewById<TextView>(R.id.change_broadband_change_card_tag)
    private val change_broadband_rebind_view get() = requireView().findViewById<View>(R.id.change_broadband_rebind_view)
    private val change_broadband_card_current_speed_image get() = requireView().findViewById<ImageView>(R.id.change_broadband_card_current_speed_image)
    private val change_broadband_change_card_current_speed_image get() = requireView().findViewById<ImageView>(R.id.change_broadband_change_card_current_speed_image)
    private val change_broadband_card_current_speed get() = requireView().findViewById<TextView>(R.id.change_broadband_card_current_speed)
    private val change_broadband_change_card_current_speed get() = requireView().findViewById<TextView>(R.id.change_broadband_change_card_current_speed)
    private val change_broadband_card_price get() = requireView().findViewById<TextView>(R.id.change_broadband_card_price)
    private val change_broadband_change_card_price get() = requireView().findViewById<TextView>(R.id.change_broadband_change_card_price)
    private val change_broadband_change_speed_recyclerview get() = requireView().findViewById<RecyclerView>(R.id.change_broadband_change_speed_recyclerview)
    private val change_broadband_shimmer get() = requireView().findViewById<ShimmerFrameLayout>(R.id.change_broadband_shimmer)

    override fun getLayout() = R.layout.fragment_change_broadband

    /**
     * Starts the profile load and observes the values the campaign screen writes into this entry's
     * saved state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        accountViewModel.loadUserDetails()
        accountViewModel.profileData.observe(viewLifecycleOwner, ::handleUserDetails)

        val navController = findNavController()
        // Results handed back by the campaign screen
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("has_selected_offer")
            ?.observe(viewLifecycleOwner) { hasSelected ->
                setCampaignEnabled(hasSelected)
            }

        // The key is reset to null after it is read. This stops the stored value from reopening
        // the sheet when observation starts again. The null check skips the emission caused by
        // that reset.
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("with_campaign")
            ?.observe(viewLifecycleOwner) { withCampaign ->
                if (withCampaign != null) {
                    navController.currentBackStackEntry?.savedStateHandle?.set<Boolean>("with_campaign", null)
                    onWithCampaignChanged(
                        withCampaign
                    )
                }
            }
    }

    /**
     * A success with null data keeps the previous `userDetails`; any status other than SUCCESS or
     * ERROR is ignored.
     */
    private fun handleUserDetails(data: ApiResponseData<*>) {
        when (data.status) {
            DataStatus.SUCCESS -> {
                (data.data as UserDetailsResponse?)?.let {
                    this.userDetails = it
                }
            }
            DataStatus.ERROR -> handleException(data.error)
            else -> {}
        }
    }

    private fun setCampaignEnabled(value: Boolean) {
        campaignEnabled = value
    }

    /**
     * Runs when the campaign screen returns. The sheet opens only if `cachedSubscription` yields a
     * value and an offer was selected. The campaign comes from the first subscription entry.
     * Campaign parameters are copied into a mutable list for `UpgradeBroadbandCampaignParameters`.
     */
    private fun onWithCampaignChanged(value: Boolean) {
        withCampaign = value
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            fromServices {
                cachedSubscription?.let { subscriptions ->
                    if (campaignEnabled) {
                        ChangeBroadbandBottomSheet(
                            session = this@ChangeBroadbandFragment.session,
                            fragmentManager = childFragmentManager,
                            context = requireContext(),
                            subscriptions = subscriptions,
                            withCampaign = value,
                            product = selectedProduct,
                            campaign = changesAndCampaigns?.subscriptions?.first()?.campaign,
                            onInitiateOrderWithoutCampaign = { changeParams, email ->
                                this@ChangeBroadbandFragment.email = email
                                changeViewModel.changeSubscription(changeParams)
                            },
                            onInitiateOrderWithCampaign = { upgradeParams, email ->
                                this@ChangeBroadbandFragment.email = email
                                changeViewModel.upgradeCampaign(
                                    UpgradeBroadbandCampaignParameters(
                                        upgradeParams.toList().toMutableList()
                                    )
                                )
                            },
                            userProfile = userDetails!!
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Shows the renewal card only when the PS5 campaign flag is on, a subscription is bound and a
     * campaign exists. The product must be a PROLONG change at the current download speed; for
     * example, a current `downSpeed` of 500 matches a PROLONG product with `downloadSpeed` 500. If
     * no product matches, the change card is left as it was.
     */
    private fun bindCampaign(campaign: BroadbandSubsCampaign?) {
        if (requireContext().isPS5CampaignEnabled()) {
            currentSubscription?.let { subscriptions ->
                campaign?.let {
                    change_broadband_campaign.show()

                    // Prolongation offer at the current speed
                    val changeProduct =
                        changesAndCampaigns?.subscriptions?.first()?.availableChanges?.firstOrNull { product ->
                            product.downloadSpeed == subscriptions.downSpeed?.toInt() && product.changeType == "PROLONG"
                        }

                    changeProduct?.let { product ->
                        change_broadband_change_card.show()
                        change_broadband_change_card_tag.show()

                        // The click captures the matched product, so a renewal always orders that
                        // PROLONG product.
                        change_broadband_rebind_view.setOnClickListener {
                            onRebindClicked(product)
                        }
                    }
                }
            }
        }
    }

    /**
     * Renewal goes to the campaign screen with `can_decline` false, whereas a campaign speed tap
     * passes true.
     */
    private fun onRebindClicked(safeProduct: BroadbandProduct) {

        selectedProduct = safeProduct

        navigateToCampaign(false)
    }

    /**
     * Lazy so the same adapter survives repeated binds; `updateItems` replaces its list whenever
     * changes are loaded.
     */
    private val adapter by lazy {
        ChangeSpeedAdapter()
    }

    /**
     * Both cards show the same image, speed and price text, because the renewal card is for the
     * speed the customer already has.
     */
    private fun bindSubscription(view: View, subscriptions: Subscriptions) {

        subscriptions.displayName?.let { displayName ->
            currentSpeedName = displayName
            getBroadbandImageFromName(displayName).run {
                change_broadband_card_current_speed_image.setImageResource(this)
                change_broadband_change_card_current_speed_image.setImageResource(this)
            }
        }

        val formattedSpeed = Formatting().formatDataWithHtmlTag(
            requireContext().getString(
                R.string.change_broadband_speed,
                subscriptions.downSpeed
            )
        )
        change_broadband_card_current_speed.text = formattedSpeed
        change_broadband_change_card_current_speed.text = formattedSpeed

        val formattedPrice = Formatting().formatDataWithHtmlTag(
            requireContext().getString(
                R.string.retail_subscription_price_per_month,
                subscriptions.priceWithVAT!!.toLong().toString()
            )
        )
        change_broadband_card_price.text = formattedPrice
        change_broadband_change_card_price.text = formattedPrice

        // Called before the adapter is attached to the list. Items filled here still appear,
        // because the list uses the same lazy adapter.
        bindAvailableChanges(subscriptions)

        view.findViewById<RecyclerView>(R.id.change_broadband_change_speed_recyclerview).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Chooses between three routes for a tapped speed, and does nothing until the profile
            // has loaded.
            this@ChangeBroadbandFragment.adapter.onItemClick = onItemClick@{

                val profile = userDetails ?: return@onItemClick
                selectedProduct = it

                // A null or false `hasCampaign` opens the plain sheet; its campaign callback does
                // nothing because no campaign is offered.
                if (it.hasCampaign == null || !it.hasCampaign!!) {
                    ChangeBroadbandBottomSheet(
                        session = session,
                        fragmentManager = childFragmentManager,
                        context = requireContext(),
                        subscriptions = subscriptions,
                        withCampaign = false,
                        product = it,
                        campaign = null,
                        onInitiateOrderWithoutCampaign = { changeParams, email ->
                            this@ChangeBroadbandFragment.email = email
                            changeViewModel.changeSubscription(changeParams)
                        },
                        onInitiateOrderWithCampaign = { _, _ ->
                        },
                        userProfile = profile
                    ).show()
                } else if (it.hasCampaign == true) {
                    // A campaign product goes to the campaign screen only when the PS5 flag is on;
                    // otherwise it is ordered as a plain change.
                    if (requireContext().isPS5CampaignEnabled()) {
                        navigateToCampaign(true)
                    } else {

                        ChangeBroadbandBottomSheet(
                            session = session,
                            fragmentManager = childFragmentManager,
                            context = requireContext(),
                            subscriptions = subscriptions,
                            withCampaign = false,
                            product = it,
                            campaign = null,
                            onInitiateOrderWithoutCampaign = { changeParams, email ->
                                this@ChangeBroadbandFragment.email = email
                                changeViewModel.changeSubscription(changeParams)
                            },
                            onInitiateOrderWithCampaign = { _, _ ->
                            },
                            userProfile = profile
                        ).show()
                    }
                }
            }

            setAdapter(this@ChangeBroadbandFragment.adapter)
        }
    }

    /**
     * Reuses a response that is already stored. If there is none, it starts a load and handles
     * later statuses in `handleFetchChanges`. The order result observers are registered here, so
     * results are handled only after a subscription has been bound.
     */
    private fun bindAvailableChanges(subscriptions: Subscriptions) {

        changesAndCampaigns?.let { changesAndCampaigns ->
            change_broadband_shimmer.hide()
            change_broadband_shimmer.hideShimmer()
            change_broadband_change_speed_recyclerview.show()
            // Leave out the speed the subscription already has
            val updatedItems =
                changesAndCampaigns.subscriptions.first().availableChanges.filter {
                    // Removes the current speed. With a current speed of 250 and changes at 100,
                    // 250 and 500, the list shows 100 and 500.
                    it.downloadSpeed != subscriptions.downSpeed?.toInt()
                }
            adapter.updateItems(updatedItems)

            bindCampaign(changesAndCampaigns.subscriptions.first().campaign)
        }


        if (changesAndCampaigns == null) {
            // The subscription id must be present because of `!!`.
            changeViewModel.loadAvailableChanges(subscriptions.id!!)

            changeViewModel.subscriptionLiveData.observe(viewLifecycleOwner) {
                handleFetchChanges(subscriptions, it)
            }
        }

        changeViewModel.changeLiveData.observe(viewLifecycleOwner, ::handleSubmitResult)
        changeViewModel.upgradeLiveData.observe(viewLifecycleOwner, ::handleOrderResult)
    }

    /**
     * LOADING swaps the list for a shimmer. SUCCESS stores the response and filters and binds as
     * `bindAvailableChanges` does. An empty filtered list is logged as an error event, even though
     * the fetch succeeded.
     */
    private fun handleFetchChanges(
        subscriptions: Subscriptions,
        data: ApiResponseData<*>
    ) {
        when (data.status) {
            DataStatus.LOADING -> {
                change_broadband_change_speed_recyclerview.hide()
                change_broadband_shimmer.show()
                change_broadband_shimmer.showShimmer(true)
            }
            DataStatus.SUCCESS -> {
                changesAndCampaigns = data.data as AvailableChangesAndCampaignsResponse?

                change_broadband_shimmer.hide()
                change_broadband_shimmer.hideShimmer()
                change_broadband_change_speed_recyclerview.show()
                changesAndCampaigns?.let {
                    val updatedItems =
                        it.subscriptions.first().availableChanges.filter { product: BroadbandProduct ->
                            product.downloadSpeed != subscriptions.downSpeed?.toInt()
                        }
                    adapter.updateItems(updatedItems)
                    if (updatedItems.isNotEmpty()) {
                        logEvent("change_subscription_fetch_available_changes_broadband_success")
                    } else {
                        logEvent("change_subscription_fetch_available_changes_broadband_error")
                    }

                    bindCampaign(it.subscriptions.first().campaign)
                }
            }
            // On an error the shimmer stays visible, because only SUCCESS hides it.
            DataStatus.ERROR -> {
                logEvent("change_subscription_fetch_available_changes_broadband_error")
                handleException(data.error)
            }

            else -> {}
        }
    }

    /**
     * Handles plain-change results, where the payload is a Boolean. True shows the success dialog,
     * false shows the error sheet, and a null payload is ignored.
     */
    private fun handleSubmitResult(data: ApiResponseData<*>) {
        when (data.status) {
            DataStatus.SUCCESS -> {
                (data.data as Boolean?)?.let {
                    if (it) {
                        val params = HashMap<String, String>()
                        currentSpeedName?.let { params["current"] = it }
                        selectedProduct?.name?.let { params["new"] = it }
                        logEvent("change_subscription_broadband_submit_success", params)
                        // The dialog callback waits 600 ms in the view's lifecycle scope and then
                        // leaves this screen with `navigateUp`.
                        ChangeBroadbandSuccessDialog(
                            requireContext(),
                            email!!,
                            withCampaign
                        ) {
                            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                                delay(600)
                                findNavController().navigateUp()
                            }
                        }.show()
                    } else {
                        logEvent("change_subscription_broadband_submit_error")
                        ChangeBroadbandErrorSheet(requireContext()).show()
                    }
                }
            }
            DataStatus.ERROR -> {
                logEvent("change_subscription_broadband_submit_error")
                handleException(data.error)
                ChangeBroadbandErrorSheet(requireContext()).show()
            }
            else -> {}
        }
    }

    /**
     * Handles campaign-order results. The order counts as successful when any entry in
     * `executionrResults` has `success` equal to true. A null list, or no successful entry, shows
     * the error sheet.
     */
    private fun handleOrderResult(data: ApiResponseData<*>) {
        when (data.status) {
            DataStatus.SUCCESS -> {
                (data.data as OrderBroadbandv2Response?)?.let {
                    val result = it.executionrResults?.firstOrNull { it1 -> it1.success == true }
                    if (result != null) {

                        val params = HashMap<String, String>()
                        currentSpeedName?.let { params["current"] = it }
                        selectedProduct?.name?.let { params["new"] = it }
                        logEvent("change_subscription_broadband_submit_success", params)
                        ChangeBroadbandSuccessDialog(
                            requireContext(),
                            email!!,
                            withCampaign
                        ) {
                            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                                delay(600)
                                findNavController().navigateUp()
                            }
                        }.show()
                    } else {
                        logEvent("change_subscription_broadband_submit_error")
                        ChangeBroadbandErrorSheet(requireContext()).show()
                    }
                }
            }
            DataStatus.ERROR -> {
                logEvent("change_subscription_broadband_submit_error")
                handleException(data.error)
                ChangeBroadbandErrorSheet(requireContext()).show()
            }

            else -> {}
        }
    }

    /**
     * Passes the price of the offer named HARDWARE as an Int, together with whether it can be
     * declined. `first` with a predicate throws if the offers list has no HARDWARE entry. If the
     * response, campaign, offers or price is null, nothing happens.
     */
    private fun navigateToCampaign(canDecline: Boolean) {
        changesAndCampaigns?.subscriptions?.first()?.campaign?.offers?.first { it.name == "HARDWARE" }?.price?.toInt()
            ?.let {
                navigateToFragment(
                    R.id.action_navigation_changeBroadband_to_changeBroadbandCampaign,
                    Bundle().apply {
                        putInt("price", it)
                        putBoolean("can_decline", canDecline)
                    }
                )
            }
    }

    /**
     * Binds right away when a subscription is already known. Otherwise it reads
     * `cachedSubscription` in a coroutine tied to the view, stores it and then binds. If no
     * subscription is cached, the screen stays unbound.
     */
    fun bindView(view: View) {
        currentSubscription?.let {
            bindSubscription(view, it)
        }

        if (currentSubscription == null) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                cachedSubscription?.let {
                    currentSubscription = it
                    bindSubscription(view, it)
                }
            }
        }
    }

    /**
     * Runs the first bind and logs the page view.
     */
    override fun created(view: View) {
        super.created(view)
        bindView(view)
        logEvent("page_change_subscription_broadband")
    }

    companion object
}
