/*
 * Runs the broadband ordering screen: the user types an address, picks a suggestion and sees the
 * plans offered there, then taps one to order. Typed text feeds BroadbandViewModel address
 * searches. A picked suggestion triggers an address evaluation. Its rows are merged with product
 * content read from CacheStore during view setup and shown in a regular adapter and a short-term
 * adapter. Several results are written with addToSession for later screens, and a campaign card
 * animates in when the account summary holds an active campaign. The flags hasSelectedAddress,
 * addressValid, searchEnabled and isSearchPending keep the text watcher apart from text set by
 * code, and created must bind the layout before setupViews and observeViewModel run.
 */
package com.zenvenor.selfservice.ui.purchaseBroadband

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.broadband2.ContentBroadbandProductsQuery
import app.broadband2.RetailCampaignQuery
import cache.CacheStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.ui.common.CommonEditText
import com.zenvenor.selfservice.utils.*
import app.databinding.BroadbandAddressBinding
import app.dialog.EmptyBroadbandDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.selection.AddressAdapter
import app.selection.BroadbandAdapter
import app.selection.BroadbandSubscriptionAdapter2
import app.selection.BroadbandViewModel

/**
 * created is the BaseFragment hook where all setup starts, and getLayout names the layout that
 * binding is bound to.
 */
class BroadbandSubscriptionFragment : BaseFragment() {
    /**
     * Holds the product list items titled "broadbandShortterm" from the cached content data.
     * setupViews loads them only when the load flag is true, and mergeShortTermSubscriptions
     * matches nothing while this is null.
     */
    private var mBroadbandShortTermSubscription: List<ContentBroadbandProductsQuery.ProductListItem>? = null
    /**
     * Holds the product list items titled "broadbandConnection" from the same cached content.
     * mergeSubscriptions matches evaluation rows against their products, so no regular rows are
     * produced while this is null.
     */
    private var mBroadbandSubscription: List<ContentBroadbandProductsQuery.ProductListItem>? =
        null
    /**
     * Set when an evaluation marks the address valid. handleAddressInput clears it on the next
     * reset, so the field style goes back to search mode only once after each success.
     */
    private var addressValid = false
    /**
     * Gates ordering: a plan tap navigates only while this is true. It is set when an evaluation
     * returns regular subscriptions and cleared by edits once the watcher is active, or by an
     * unavailable address.
     */
    var hasSelectedAddress = false
    /**
     * Stays false until 200 ms after created, so the text watcher ignores text set while the view
     * is being built.
     */
    var isSearchPending = false

    private val viewModel by viewModel<BroadbandViewModel>()

    private var binding: BroadbandAddressBinding? = null
    private var fadeInAnimation: Animation? = null

    private val subscriptionAdapter: BroadbandAdapter by lazy {
        BroadbandAdapter()
    }
    private val shortTermAdapter: BroadbandSubscriptionAdapter2 by lazy {
        BroadbandSubscriptionAdapter2()
    }

    private val addressAdapter: AddressAdapter by lazy {
        AddressAdapter()
    }

    /**
     * Turned off for one second after a suggestion is picked. Setting the chosen address text
     * fires the watcher, and this keeps that change from starting a new search.
     */
    private var searchEnabled: Boolean = true

    /**
     * Turns content products into BroadbandSubscription rows. It hands them to the regular adapter
     * when broadbandAdapter is true, otherwise to the short-term adapter. Every product needs a
     * numericId, because the !! throws on null.
     */
    private fun addProductsToAdapter(
        mProducts: List<ContentBroadbandProductsQuery.Product2>,
        broadbandAdapter: Boolean
    ) {
        val mBroadbandSubscriptionList = arrayListOf<BroadbandSubscription>()
        mProducts.forEach {
            it.apply {
                var subscription = BroadbandSubscription()
                subscription.id = numericId()!!
                subscription.title = "${title()}"
                subscription.subTitle = "${descriptionApp()}"
                subscription.price = "${price()}"
                subscription.originalPrice = "${originalPrice()}"

                // check if broadband has campaign
                subscription.name = it.title()

                // An offer tag is set only when the product has a campaign name and a non-empty
                // label collection. The first label's title is used: labels [A, B] give tag A.
                if (it.campaignName() != null) {
                    if (it.productLabelCollection()?.items() != null) {
                        var productLabelCollection = it.productLabelCollection()?.items()!!

                        if (productLabelCollection.isNotEmpty()) {
                            subscription.offerTag = productLabelCollection.first()?.title()
                        }
                    }
                }

                subscription.productUrl = it.productImage()?.url()

                mBroadbandSubscriptionList.add(subscription)
            }
        }

        if (broadbandAdapter) {
            subscriptionAdapter.submitItems(mBroadbandSubscriptionList)
        } else {
            shortTermAdapter.replaceItems(mBroadbandSubscriptionList)
        }
    }

    /**
     * Starts the account summary load and ties each LiveData to its handler on the view lifecycle,
     * so the observers stop when the view is destroyed. The view is passed on because
     * onAddressesResult looks up the address list by id.
     */
    private fun observeViewModel(view: View) {
        viewModel.loadAccountSummary()
        viewModel.getAccountSummary().observe(viewLifecycleOwner, { onMyCampaignsResult(it) })
        viewModel.getAddressSearch().observe(viewLifecycleOwner, { onAddressesResult(view, it) })
        viewModel.getAddressEvaluation().observe(
            viewLifecycleOwner,
            { onEvaluateAddressResult(it) }
        )

        viewModel.getSubscriptions().observe(viewLifecycleOwner, { onSubscriptionsResult(it) })
        viewModel.getUserDetails().observe(viewLifecycleOwner, { onLegalAdressResult(it) })
    }

    /**
     * Only a successful result with a campaign reaches showCampaign, which then checks that the
     * campaign is active. Loading states are ignored.
     */
    private fun onMyCampaignsResult(data: ApiResponseData<*>) {
        when (data.status) {
            DataStatus.SUCCESS -> {
                (data.data as RetailCampaignQuery.RetailCampaignData?)?.let {
                    showCampaign(it.retailCampaign())
                }
            }

            DataStatus.ERROR -> {
                handleException(data.error)
            }
            else -> {}
        }
    }

    /**
     * Drives the plan area from the address evaluation. LOADING hides the data and shows the
     * shimmer. SUCCESS is acted on only when the load flag read from CacheStore is true, and the
     * suggestion click sets that flag.
     */
    private fun onEvaluateAddressResult(data: ApiResponseData<*>) {
        when (data.status) {
            DataStatus.LOADING -> {
                binding?.subscriptionDataLayout?.hide()
                binding?.subscriptionShimmer?.showShimmer(true)
                binding?.subscriptionShimmer?.show()
            }
            DataStatus.SUCCESS -> {
                val cacheStore = CacheStore.getInstance()
                // The flag is read twice and cast to Boolean. A missing entry gives null, which
                // the == true check treats like false.
                val loadContentful =
                    if (cacheStore.storage().get("CACHE_LOAAD_CONTENTFUL_BROADBAND_SUBSCRIPTIONS") != null) {
                        cacheStore.storage().get("CACHE_LOAAD_CONTENTFUL_BROADBAND_SUBSCRIPTIONS") as Boolean
                    } else {
                        null
                    }
                if (loadContentful == true) {
                    binding?.subscriptionDataLayout?.show()
                    binding?.subscriptionShimmer?.hideShimmer()
                    binding?.subscriptionShimmer?.hide()

                    (data.data as EvaluteAddressResponse?)?.let {
                        // Plans are shown only when both product and address are present.
                        // Otherwise the address is treated as unavailable.
                        if ((it.product != null && it.address != null)) {
                            addToSession("CACHE_BROADBAND_SUBSCRIPTIONS", it)
                            // Subscriptions are deduplicated by id before merging: ids 10, 10, 12
                            // become 10, 12, keeping the first 10. The handleAddressInput call
                            // marks the field valid and sets hasSelectedAddress, so later plan
                            // taps can navigate.
                            if (it.product!!.products?.subscriptions != null) {
                                val subscriptions =
                                    it.product!!.products?.subscriptions?.distinctBy { it.id }
                                subscriptions?.let {
                                    handleAddressInput(true, false, null, false, null)
                                    mergeSubscriptions(it)
                                    binding?.subscriptionLayout?.show()
                                }
                            } else {
                                binding?.subscriptionLayout?.hide()
                            }

                            // Short-term plans are handled the same way but on their own, so each
                            // section is shown or hidden separately. A section is hidden only when
                            // its list is null.
                            if (it.product!!.products?.shortTermSubscriptions != null) {
                                val shortTermSubscriptions =
                                    it.product!!.products?.shortTermSubscriptions?.distinctBy { it.id }

                                shortTermSubscriptions?.let {
                                    mergeShortTermSubscriptions(it)
                                    binding?.shortTermSubscriptionLayout?.show()
                                }
                            } else {
                                binding?.shortTermSubscriptionLayout?.hide()
                            }
                        } else {
                            // Clears the selection so plan taps show the address error again. It
                            // offers the lead dialog when a potential customer id exists, then
                            // submits null to the regular adapter with coloredHeader false.
                            hasSelectedAddress = false
                            showOrderNotAvailable(it.potentialCustomer?.id)
                            subscriptionAdapter.submitItems(null, coloredHeader = false)
                        }
                    }
                }
            }

            DataStatus.ERROR -> {
                handleException(data.error)
            }
            else -> {}
        }
    }

    /**
     * Caches the campaign list that mergeSubscriptions later searches by productID. If this
     * arrives after a merge, the rows merged before it carry no campaign.
     */
    private fun onSubscriptionsResult(data: ApiResponseData<*>) {
        when (data.status) {
            DataStatus.SUCCESS -> {
                (data.data as List<*>?)?.let {
                    addToSession("CACHE_LIST_BROADBAND_CAMPAIGNS", it)
                }
            }

            DataStatus.ERROR -> {
                handleException(data.error)
            }
            else -> {}
        }
    }

    /**
     * Caches the user details for later screens. Errors are not handled here, unlike in the other
     * handlers.
     */
    private fun onLegalAdressResult(data: ApiResponseData<*>) {
        when (data.status) {
            DataStatus.SUCCESS -> {
                (data.data as UserDetailsResponse?)?.let {
                    addToSession("CACHE_USER_LEGAL_ADDRESS", it)
                }
            }
            else -> {}
        }
    }

    /**
     * Shows the returned suggestions in the address list and makes the list visible. A null
     * payload leaves the list as it was.
     */
    private fun onAddressesResult(view: View, data: ApiResponseData<*>) {
        when (data.status) {
            DataStatus.SUCCESS -> {
                (data.data as List<SearchAddressResponse>?)?.let {
                    addressAdapter.submitItems(it)
                    view.findViewById<RecyclerView>(R.id.broadbandAddressRecyclerView).show()
                }
            }

            DataStatus.ERROR -> {
                handleException(data.error)
            }
            else -> {}
        }
    }

    /**
     * Configures the three lists, the address field and its watcher, then fills the adapters from
     * cached content. It runs in the view lifecycle scope, and nothing in the block suspends.
     */
    private fun setupViews(view: View) {
        binding?.headerGradient?.let {
            it.findViewById<View>(R.id.header_search_gradient).background =
                requireContext().getDrawable(R.drawable.green_white_gradient)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            val subscriptionRecyclerView = view.findViewById<RecyclerView>(R.id.broadbandSubscriptionRecyclerView)
            // Regular plans use two columns and short-term plans use one.
            subscriptionRecyclerView.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            subscriptionRecyclerView.setHasFixedSize(true)
            subscriptionRecyclerView.isNestedScrollingEnabled = false

            // Tapping a plan goes through handleAddressInput with checkNotempty set, which
            // navigates only once an address has been selected.
            subscriptionAdapter.setOnItemClick {
                handleAddressInput(false, true, null, false, it)
            }
            subscriptionRecyclerView.adapter = subscriptionAdapter

            val shortTermSubscriptionRecyclerView =
                view.findViewById<RecyclerView>(R.id.broadbandShortTermRecyclerView)
            shortTermSubscriptionRecyclerView.layoutManager =
                StaggeredGridLayoutManager(1, RecyclerView.VERTICAL)
            shortTermSubscriptionRecyclerView.setHasFixedSize(true)
            shortTermSubscriptionRecyclerView.isNestedScrollingEnabled = false

            shortTermAdapter.setOnItemClick {
                handleAddressInput(false, true, null, false, it)
            }
            shortTermSubscriptionRecyclerView.adapter = shortTermAdapter
            requireContext().configureRecyclerViewAnimation(binding?.subscriptionRecyclerView)

            val addressRecyclerView = view.findViewById<RecyclerView>(R.id.broadbandAddressRecyclerView)
            addressRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            addressRecyclerView.setHasFixedSize(true)
            addressRecyclerView.isNestedScrollingEnabled = false
            addressRecyclerView.setHasFixedSize(true)
            addressRecyclerView.isNestedScrollingEnabled = false

            // Picking a suggestion fills the field, sets the load flag, requests an evaluation and
            // hides the list. searchEnabled is cleared first because setText fires the watcher.
            // With it false, the watcher resets the style and hasSelectedAddress but starts no
            // search.
            addressAdapter.setOnItemClick {

                requireActivity().hideKeyboard()
                searchEnabled = false

                handleAddressInput(
                    false,
                    false,
                    addressAdapter.formatAddress(it, addCity = true),
                    false,
                    null
                )

                // Lets onEvaluateAddressResult act on the coming result, and lets setupViews load
                // cached content when the view is next set up.
                addToSession("CACHE_LOAAD_CONTENTFUL_BROADBAND_SUBSCRIPTIONS", true)

                // A null or empty street name, entrance or number is sent as an empty string.
                val streetName = if (it.streetName.isNullOrEmpty()) "" else "${it.streetName}"
                val entrance = if (it.entrance.isNullOrEmpty()) "" else "${it.entrance}"
                val streetNumber = if (it.streetNumber.isNullOrEmpty()) "" else "${it.streetNumber}"

                viewModel.evaluateAddress(
                    AddressEvaluteParameters(
                        "${it.city}",
                        entrance,
                        streetName,
                        streetNumber, ""
                    )
                )

                // re-enable address search after a short pause
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(1000L)
                    searchEnabled = true
                }

                // Caches the picked address and drops the product lists built for any earlier
                // address. The merge functions rebuild them when the evaluation arrives.
                addToSession("CACHE_SEARCH_ADDRESS", it)

                deleteFromSession("CACHE_LIST_SHORT_TERM_BROADBAND_PRODUCTS")
                deleteFromSession("CACHE_LIST_BROADBAND_PRODUCTS")

                val addressRecyclerView = view.findViewById<RecyclerView>(R.id.broadbandAddressRecyclerView)
                addressRecyclerView.hide()
            }
            addressRecyclerView.adapter = addressAdapter

            view.findViewById<CommonEditText>(R.id.address_search).title = ""
            view.findViewById<CommonEditText>(R.id.address_search).hintText = this@BroadbandSubscriptionFragment.getString(R.string.broadband_enter_your_adress)
            view.findViewById<CommonEditText>(R.id.address_search).setSearchMode()

            view.findViewById<CommonEditText>(R.id.address_search).editText.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        sequence: CharSequence?,
                        i: Int,
                        i2: Int,
                        i3: Int
                    ) {
                    }

                    override fun onTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                    }

                    // Does nothing until isSearchPending is true. Each edit undoes a prior success
                    // style and clears hasSelectedAddress. A search runs only for text of at least
                    // three characters while searchEnabled is true: "abc" searches and "ab" does
                    // not.
                    override fun afterTextChanged(editable: Editable?) {
                        if (isSearchPending) {
                            handleAddressInput(
                                false,
                                false,
                                null,
                                true,
                                null
                            )

                            requireView().findViewById<CommonEditText>(R.id.address_search).setSearchMode()
                            hasSelectedAddress = false
                            if (!(editable == null || editable.length <= 2 || !searchEnabled)) {
                                viewModel.searchAddresses(
                                    AddressSearchParameters(
                                        null,
                                        null,
                                        editable.toString()
                                    )
                                )
                            }
                        }
                    }
                }
            )

            // Only when the load flag is true are the cached content lists split by title and
            // pushed to the adapters. The same lists are later used to enrich evaluation rows, so
            // the merge functions need this step to have run.
            val cacheStore = CacheStore.getInstance()
            val loadContentful =
                if (cacheStore.storage().get("CACHE_LOAAD_CONTENTFUL_BROADBAND_SUBSCRIPTIONS") != null) {
                    cacheStore.storage().get("CACHE_LOAAD_CONTENTFUL_BROADBAND_SUBSCRIPTIONS") as Boolean
                } else {
                    null
                }
            if (loadContentful == true) {
                val productCache = CacheStore.getInstance()
                val mProductSubscriptions =
                    if (productCache.storage().get("CACHE_CONTENTFUL_BROADBAND_SUBSCRIPTIONS") != null) {
                        productCache.storage()
                            .get("CACHE_CONTENTFUL_BROADBAND_SUBSCRIPTIONS") as ContentBroadbandProductsQuery.Data2
                    } else {
                        null
                    }

                mBroadbandShortTermSubscription =
                    mProductSubscriptions?.productListCollection()?.items()?.filter {
                        it.title() == "broadbandShortterm"
                    }
                mBroadbandSubscription =
                    mProductSubscriptions?.productListCollection()?.items()?.filter {
                        it.title() == "broadbandConnection"
                    }

                // addProductsToAdapter is called once per list item, each time with that item's
                // products.
                mBroadbandSubscription?.forEach {
                    it.productsCollection()?.items()?.let {
                        addProductsToAdapter(it, broadbandAdapter = true)
                    }
                }

                mBroadbandShortTermSubscription?.forEach {
                    it.productsCollection()?.items()?.let {
                        addProductsToAdapter(it, broadbandAdapter = false)
                    }
                }
            }
        }
    }

    /**
     * Shows the dialog only when a lead id exists, and logs the page event each time it is shown.
     * Of its three callbacks, the first does nothing, the second logs and submits a potential
     * customer, and the third opens a web page.
     */
    private fun showOrderNotAvailable(leadId: String?) {
        val mId = leadId
        mId?.let {
            requireContext().let {
                EmptyBroadbandDialog(it, mId, {
                }, {
                    logEvent("order_broadband_potential_customer")
                    viewModel.submitPotentialCustomer(it)
                }, {
                    requireContext().openWeb(it)
                }).show()
                logEvent("page_order_broadband_not_available")
            }
        }
    }

    /**
     * Has two modes. With checkNotempty it gates ordering: an empty field or no selected address
     * shows an error and scrolls. Otherwise the tapped plan is cached and the details screen
     * opened, and any navigation exception is recorded to Crashlytics. Without checkNotempty, it
     * writes non-empty fieldText to the field and session, marks success when validAddress is
     * true, and with resetDefaultStyle undoes a success only if addressValid is set.
     */
    private fun handleAddressInput(validAddress: Boolean, checkNotempty: Boolean, fieldText: CharSequence?, resetDefaultStyle: Boolean, broadbandSubscription: BroadbandSubscription?) {
        val broadbandAddress = requireView().findViewById<CommonEditText>(R.id.address_search)

        if (checkNotempty) {
            if (broadbandAddress.text.isEmpty() || !hasSelectedAddress) {
                broadbandAddress.errorText = "Du måste skriva in din adress :)"

                binding?.nestedScrollView?.smoothScrollTo(200, 0)
            } else {
                broadbandSubscription?.let {
                    addToSession("CACHE_BROADBAND_SUBSCRIPTION_ROW", it)

                    logEvent("tap_order_broadband_" + it.orginalName)

                    try {
                        navigateToFragment(R.id.action_broadbandSubscriptionFragment_to_broadbandDetailsFragment)
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        } else {
            if (fieldText != null && fieldText.length != 0) {
                broadbandAddress.editText.setText(fieldText)
                addToSession("CACHE_SELECTED_ADDRESS", fieldText.toString())
            }
            if (validAddress) {
                broadbandAddress.requestFocus()
                broadbandAddress.showSuccess()
                addressValid = true
                hasSelectedAddress = true
            }
            // addressValid is cleared here, so across a run of edits setSearchMode is called only
            // for the first edit after a success.
            if (resetDefaultStyle && addressValid) {
                addressValid = false
                broadbandAddress.setSearchMode()
            }
        }
    }

    /**
     * Order matters: the binding must exist before setupViews and the observers use it.
     */
    override fun created(view: View) {
        super.created(view)

        binding = BroadbandAddressBinding.bind(boundView)

        // The watcher stays inert until the coroutine below sets this after 200 ms. The same
        // coroutine hides the address list.
        isSearchPending = false

        setupViews(view)

        observeViewModel(view)

        // User details are requested only when the session email is non-empty.
        val email = session.getEmail()
        if (!(email == null || email.length == 0)) {
            viewModel.loadUserDetails()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            delay(200L)
            binding?.addressRecyclerView?.hide()
            isSearchPending = true
        }
        logEvent("page_order_broadband")
    }

    override fun getLayout(): Int = R.layout.fragment_broadband_subscription

    // UI actions

    private fun showCampaign(campaign: RetailCampaignQuery.RetailCampaign?) {
        // Runs in the view lifecycle scope, so the delayed steps stop with the view. Nothing shows
        // unless the campaign exists and isActive is true. Texts and tints are set at once, the
        // card expands after 2.4 s, and the inner part fades in 1.2 s later, 3.6 s after the call.
        viewLifecycleOwner.lifecycleScope.launch {
            if (campaign == null) return@launch
            val isActive = campaign.isActive()
            if (isActive == null || isActive != true) return@launch

            fadeInAnimation = AnimationUtils.loadAnimation(this@BroadbandSubscriptionFragment.requireContext(), R.anim.fade_in_animation);
            view?.findViewById<TextView>(R.id.txt_broadband_campaign_header)?.text = campaign.title()
            view?.findViewById<TextView>(R.id.txt_broadband_campaign_title)?.text = campaign.descriptionTitle()
            view?.findViewById<TextView>(R.id.txt_broadband_campaign_sub_title)?.text = campaign.decsriptionSubtitle()

            view?.findViewById<TextView>(R.id.txt_broadband_campaign_header)?.background?.setTint(Color.parseColor("#9BE0C5"))
            view?.findViewById<TextView>(R.id.txt_broadband_campaign_title)?.background?.setTint(Color.parseColor("#E7EAED"))
            view?.findViewById<TextView>(R.id.txt_broadband_campaign_sub_title)?.background?.setTint(Color.parseColor("#E7EAED"))


            delay(2400L)

            // requireView is used after a delay. The view lifecycle scope is cancelled when the
            // view is destroyed, so this line does not run without a view.
            val card_broadband_campaign = requireView().findViewById<LinearLayout>(R.id.card_broadband_campaign)
            com.zenvenor.selfservice.utils.AnimationUtils.expand(card_broadband_campaign)

            delay(1200L)
            val card_broadband_campaign_fade_in = requireView().findViewById<LinearLayout>(R.id.card_broadband_campaign_fade_in)
            card_broadband_campaign_fade_in.startAnimation(fadeInAnimation)
        }
    }

    /**
     * Enriches evaluation rows of category CONNECTIONS with the cached content products that share
     * their numeric id, then shows and caches them. Rows whose id matches no content product are
     * left out. The passed-in row objects are changed in place.
     */
    private fun mergeSubscriptions(mBroabandSubscription: List<BroadbandSubscription>) {
        viewLifecycleOwner.lifecycleScope.launch {
            val list = arrayListOf<BroadbandSubscription>()
            val mBroadbandSubscriptionList = arrayListOf<BroadbandSubscription>().apply {
                addAll(mBroabandSubscription.filter { it.category == "CONNECTIONS" })
            }

            mBroadbandSubscription?.forEach { m ->
                m.productsCollection()?.items()?.forEach { csp2 ->
                    mBroadbandSubscriptionList.forEach {
                        if (csp2.numericId() == it.id) {
                            it.id = csp2.numericId()!!
                            // The evaluation's name is kept in orginalName before the content
                            // title replaces it. The tap event in handleAddressInput uses
                            // orginalName.
                            it.orginalName = it.name
                            it.name = csp2.title()
                            it.title = "${csp2.title()}"
                            it.subTitle = "${csp2.descriptionApp()}"
                            // price is not overwritten here, so the price shown comes from the
                            // evaluation row while the texts and originalPrice come from the
                            // content product.
                            it.originalPrice = "${csp2.originalPrice()}"

                            // The campaign is the first entry cached by onSubscriptionsResult
                            // whose productID equals the row id. With no match, or no cached list,
                            // it is set to null.
                            val campaignCache = CacheStore.getInstance()
                            val broadbandCampaigns =
                                if (campaignCache.storage().get("CACHE_LIST_BROADBAND_CAMPAIGNS") != null) {
                                    campaignCache.storage()
                                        .get("CACHE_LIST_BROADBAND_CAMPAIGNS") as List<BroadbandCampaignResponse>
                                } else {
                                    null
                                }
                            val broadbandCampaignResponse =
                                broadbandCampaigns?.firstOrNull { b ->
                                    b.productID == it.id
                                }

                            it.campaign = broadbandCampaignResponse

                            it.productUrl = csp2.productImage()?.url()

                            // Offers from the cache_campaign_v2 entry apply only when the product
                            // has a campaign name. The first campaign with that name is used, and
                            // its offers are read in order.
                            if (csp2.campaignName() != null) {
                                val campaignV2Cache = CacheStore.getInstance()
                                var campaignsv2format =
                                    if (campaignV2Cache.storage().get("cache_campaign_v2") != null) {
                                        campaignV2Cache.storage().get("cache_campaign_v2") as Campaignsv2Response
                                    } else {
                                        null
                                    }
                                val listCampaignv2 = campaignsv2format?.listCampaignv2?.filter { f ->
                                    f.name == csp2.campaignName()
                                }

                                if (!listCampaignv2.isNullOrEmpty()) {
                                    val listOffers = listCampaignv2.first().listOffers
                                    // A BROADBAND offer sets its texts only for non-zero counts.
                                    // freeMonths 3 gives "3 fria månader" as both offer and tag,
                                    // replacing any label tag. The offer object is attached with
                                    // the campaign name even when both counts are zero.
                                    listOffers?.forEach { offers ->
                                        if (offers.name == "BROADBAND") {
                                            if (offers.freeMonths != 0 && offers.freeMonths != null) {
                                                it.broadbandOffer =
                                                    "${offers.freeMonths} fria månader"
                                                it.offerTag =
                                                    "${offers.freeMonths} fria månader"
                                            }

                                            if (offers.bindingTime != 0 && offers.bindingTime != null) {
                                                it.bindingOffer =
                                                    "${offers.bindingTime} månaders bindningstid"
                                            }

                                            offers.campaignName = csp2.campaignName()
                                            it.broadbandCampaignOffer = offers
                                        }

                                        // A POSTPAID_UNLIMITED_SURF offer is attached, and
                                        // isPostpaidOffer set, only when unlimitedSurf is
                                        // non-zero.
                                        if (offers.name == "POSTPAID_UNLIMITED_SURF") {
                                            if (offers.unlimitedSurf != null && offers.unlimitedSurf != 0) {
                                                it.postpaidOffer =
                                                    "${offers.unlimitedSurf} mån fri, obegränsad mobilsurf!"
                                                it.isPostpaidOffer = true
                                                offers.campaignName = csp2.campaignName()
                                                it.broadbandPostpaidCampaignOffer = offers
                                            }
                                        }
                                    }
                                }
                            }

                            it.isShortTerm = 
false

                            list.add(it)
                        }
                    }
                }

                subscriptionAdapter.submitItems(list, coloredHeader = true)
                requireContext().configureRecyclerViewAnimation(binding?.subscriptionRecyclerView)
                // Stored under the key that the suggestion click deletes, so each new evaluation
                // rebuilds it.
                addToSession("CACHE_LIST_BROADBAND_PRODUCTS", list)
            }
        }
    }

    /**
     * Uses the same id matching as mergeSubscriptions for short-term rows, without the category
     * filter or campaign lookup. Matched rows are marked isShortTerm, shown in the short-term
     * adapter and cached under their own key.
     */
    private fun mergeShortTermSubscriptions(shortTermSubscriptions: List<BroadbandSubscription>) {
        viewLifecycleOwner.lifecycleScope.launch {
            val list = arrayListOf<BroadbandSubscription>()

            mBroadbandShortTermSubscription?.forEach { m ->
                m.productsCollection()?.items()?.forEach { csp2 ->
                    shortTermSubscriptions.forEach {
                        if (csp2.numericId() == it.id) {
                            it.id = csp2.numericId()!!
                            it.orginalName = it.name
                            it.name = csp2.title()
                            it.title = "${csp2.title()}"
                            it.subTitle = "${csp2.descriptionApp()}"
                            it.originalPrice = "${csp2.originalPrice()}"
                            it.isShortTerm = 
true
                            it.productUrl = csp2.productImage()?.url()
                            list.add(it)
                        }
                    }
                }

                shortTermAdapter.replaceItems(list)
                requireContext().configureRecyclerViewAnimation(binding?.shortTermRecyclerView)
                addToSession("CACHE_LIST_SHORT_TERM_BROADBAND_PRODUCTS", list)
            }
        }
    }
}
