/*
 * Shows a customer's orders and documents on two tabs of a flipper, and splits each tab into four
 * lists: pending, current year, last year and two years back. On creation it binds the view,
 * checks the flipper's child order, starts a shimmer and wires eight RecyclerViews with their
 * adapters and click handlers. After a two-second pause it starts loads on the shared view model
 * and observes three LiveData streams: order results fill the order lists, document results fill
 * the document lists, and letter results carry a PDF body. Tapping a document starts a letter load
 * and records its id, and the PDF that comes back is saved and shown with that id. The binding is
 * cleared when the view is destroyed, so every view access goes through safe calls.
 */
package com.zenvenor.selfservice.ui.orderhistory

import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.OrderHistoryBinding
import app.ui.adapter.DocumentListAdapter
import app.ui.adapter.OrderHistoryAdapter
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.utils.AllCustomerDocuments
import com.zenvenor.selfservice.utils.CustomizeOrderDocumentsResponse
import com.zenvenor.selfservice.utils.CustomizeOrderHistoryResponse
import com.zenvenor.selfservice.utils.OrderHistoryResponse
import com.zenvenor.selfservice.utils.addToSession
import com.zenvenor.selfservice.utils.assertLayoutsInCorrectOrder
import com.zenvenor.selfservice.utils.checkAndRequestPermissions
import com.zenvenor.selfservice.utils.downloadShowPDF
import com.zenvenor.selfservice.utils.downloadShowPDFNew
import com.zenvenor.selfservice.utils.goTo
import com.zenvenor.selfservice.utils.hide
import com.zenvenor.selfservice.utils.navigateToFragment
import com.zenvenor.selfservice.utils.openWeb
import com.zenvenor.selfservice.utils.show
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.ResponseBody as PdfResponse
import org.koin.androidx.viewmodel.ext.android.viewModel
import subscription3.SubscriptionViewModel

class OrderHistoryFragment : BaseFragment() {

    /**
     * One view model from Koin feeds all three streams observed here: subscriptions for orders,
     * history for documents and letter for PDFs.
     */
    private val orderHistoryViewModel: SubscriptionViewModel by viewModel()
    /**
     * Each time bucket has its own adapter instance. They are lazy because requireContext only
     * works once the fragment is attached, and they are first touched in setupViews.
     */
    private val pendingOrdersAdapter by lazy { OrderHistoryAdapter(requireContext()) }
    private val currentYearOrdersAdapter by lazy { OrderHistoryAdapter(requireContext()) }
    private val lastYearOrdersAdapter by lazy { OrderHistoryAdapter(requireContext()) }
    private val lastTwoYearOrdersAdapter by lazy { OrderHistoryAdapter(requireContext()) }

    /**
     * These are the document-tab counterparts of the four order adapters, filled by
     * handleDocumentsResponse.
     */
    private val pendingDocumentsAdapter by lazy { DocumentListAdapter() }
    private val currentYearDocumentsAdapter by lazy { DocumentListAdapter() }
    private val lastYearDocumentsAdapter by lazy { DocumentListAdapter() }
    private val lastTwoYearDocumentsAdapter by lazy { DocumentListAdapter() }

    /**
     * Holds the letter id of the most recent document tap and is passed to the PDF helper when the
     * letter response arrives. It stays empty until the first tap.
     */
    private var selectedLetterId = ""

    /**
     * Set in created and nulled in onDestroyView. Any callback that arrives after the view is gone
     * therefore finds null and does nothing to the UI.
     */
    private var binding: OrderHistoryBinding? = null

    override fun getLayout(): Int = R.layout.fragment_order_history

    /**
     * The work runs in the view lifecycle scope, so if the view is destroyed during the delay the
     * coroutine is cancelled and observeViewModel never runs.
     */
    override fun created(view: View) {
        super.created(view)
        binding = OrderHistoryBinding.bind(boundView)
        viewLifecycleOwner.lifecycleScope.launch {
            // The tab handlers switch the flipper by index, 0 for orders and 1 for documents. The
            // children are therefore checked against these two ids in that order.
            binding?.orderFlipper?.assertLayoutsInCorrectOrder(
                R.id.document_step_order,
                R.id.document_step_errends
            )
            // The shimmer stays visible until the first order response, success or error, arrives.
            // Document responses do not touch it.
            binding?.shimmerViewOrderHistory?.show()
            binding?.shimmerViewOrderHistory?.startShimmer()
            // Adapters and click handlers are attached before any observer is registered, so the
            // first data has lists ready to receive it.
            setupViews()
            // Wait two seconds before loading the data
            delay(2000)
            observeViewModel()
        }
    }

    /**
     * The binding is released before super so that the view hierarchy is not held after it is torn
     * down.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * The loads are triggered before observing. LiveData delivers its latest value when an
     * observer becomes active, so a result posted in between is still received.
     */
    private fun observeViewModel() {
        orderHistoryViewModel.run {
            loadSubscriptions()
            loadHistory()

            subscriptions.observe(viewLifecycleOwner) {
                handleOrderHistoryResponse(it)
            }

            history.observe(viewLifecycleOwner){
                handleDocumentsResponse(it)
            }
            // Letter values come only from loadLetter calls made in handleDocumentClick.
            letter.observe(viewLifecycleOwner) {
                handleDownloadResponse(it)
            }
        }
    }

    /**
     * Only SUCCESS and ERROR change the screen. Any other status, such as loading, falls to the
     * empty branch and leaves the shimmer running.
     */
    private fun handleOrderHistoryResponse(data: ApiResponseData<*>) {
        when (data.status) {
            DataStatus.SUCCESS -> {
                // A null payload on success leaves the shimmer running. A non-null payload must be
                // a CustomizeOrderHistoryResponse, or the cast throws ClassCastException.
                data.data?.let { allOrderHistoryData ->
                    allOrderHistoryData as CustomizeOrderHistoryResponse
                    binding?.shimmerViewOrderHistory?.hide()
                    binding?.shimmerViewOrderHistory?.stopShimmer()
                    binding?.lnrOrderHistory?.show()

                    // When the empty flag is set, the empty screen is shown without its back
                    // button and none of the four lists or headers is touched.
                    if (allOrderHistoryData.isEmptyHistory) {
                        binding?.orderStep?.emptyScreen?.buttonEmptyBack?.hide()
                        binding?.orderStep?.emptyScreen?.layoutEmptyScreenContent?.show()
                    } else {
                        // Each bucket shows its header and fills its adapter only when the list is
                        // non-null and non-empty. For example, if only the current-year and
                        // two-years-back lists have items, exactly those two headers and adapters
                        // are updated.
                        allOrderHistoryData.listPendingOrders?.let { pendingOrders ->
                            if (pendingOrders.isNotEmpty()) {
                                // The pending header only becomes visible. Unlike the three year
                                // headers, its text is not set from the response.
                                binding?.orderStep?.txtHeaderPending?.show()
                                pendingOrdersAdapter.updateOrders(pendingOrders)
                            }
                        }

                        allOrderHistoryData.listCurrentYearOrders?.let { currentYearOrders ->
                            if (currentYearOrders.isNotEmpty()) {
                                // Year headers take their label text from the response rather than
                                // computing it here.
                                binding?.orderStep?.txtHeaderCurrentYear?.text =
                                    allOrderHistoryData.currentYearName
                                binding?.orderStep?.txtHeaderCurrentYear?.show()
                                currentYearOrdersAdapter.updateOrders(currentYearOrders)
                            }
                        }

                        allOrderHistoryData.listLastYearOrders?.let { lastYearOrders ->
                            if (lastYearOrders.isNotEmpty()) {
                                binding?.orderStep?.txtHeaderLastYear?.text =
                                    allOrderHistoryData.lastYearName
                                binding?.orderStep?.txtHeaderLastYear?.show()
                                lastYearOrdersAdapter.updateOrders(lastYearOrders)
                            }
                        }

                        allOrderHistoryData.listLastTwoYearOrders?.let { lastTwoYearOrders ->
                            if (lastTwoYearOrders.isNotEmpty()) {
                                binding?.orderStep?.txtHeaderLastTwoYear?.text =
                                    allOrderHistoryData.lastTwoYearName
                                binding?.orderStep?.txtHeaderLastTwoYear?.show()
                                lastTwoYearOrdersAdapter.updateOrders(lastTwoYearOrders)
                            }
                        }
                    }
                }

            }
            // An error shows the same screen as an empty history and also hides the shimmer, then
            // passes the error to handleException.
            DataStatus.ERROR -> {
                binding?.shimmerViewOrderHistory?.hide()
                binding?.shimmerViewOrderHistory?.stopShimmer()
                binding?.lnrOrderHistory?.show()

                binding?.orderStep?.emptyScreen?.buttonEmptyBack?.hide()
                binding?.orderStep?.emptyScreen?.layoutEmptyScreenContent?.show()

                handleException(data.error)
            }
            else -> {}
        }
    }

    /**
     * This mirrors handleOrderHistoryResponse for the document tab, but it never hides the shimmer
     * or reveals lnrOrderHistory. Those two steps depend only on the order response.
     */
    private fun handleDocumentsResponse(data: ApiResponseData<*>) {
        when (data.status) {
            DataStatus.SUCCESS -> {
                data.data?.let { allDocumentsData ->
                    allDocumentsData as CustomizeOrderDocumentsResponse

                    // An empty document set shows the document tab's own empty screen, which is
                    // independent of the order tab's.
                    if (allDocumentsData.isEmptyDocuments) {
                        binding?.documentStep?.emptyScreen?.buttonEmptyBack?.hide()
                        binding?.documentStep?.emptyScreen?.layoutEmptyScreenContent?.show()
                    } else {
                        // The document response reuses the order-style bucket names. Each
                        // non-empty list is passed to its DocumentListAdapter through setItems.
                        allDocumentsData.listPendingOrders?.let { pendingOrders ->
                            if (pendingOrders.isNotEmpty()) {
                                binding?.documentStep?.txtHeaderPending?.show()
                                pendingDocumentsAdapter.setItems(pendingOrders)
                            }
                        }

                        allDocumentsData.listCurrentYearOrders?.let { currentYearOrders ->
                            if (currentYearOrders.isNotEmpty()) {
                                binding?.documentStep?.txtHeaderCurrentYear?.text =
                                    allDocumentsData.currentYearName
                                binding?.documentStep?.txtHeaderCurrentYear?.show()
                                currentYearDocumentsAdapter.setItems(currentYearOrders)
                            }
                        }

                        allDocumentsData.listLastYearOrders?.let { lastYearOrders ->
                            if (lastYearOrders.isNotEmpty()) {
                                binding?.documentStep?.txtHeaderLastYear?.text =
                                    allDocumentsData.lastYearName
                                binding?.documentStep?.txtHeaderLastYear?.show()
                                lastYearDocumentsAdapter.setItems(lastYearOrders)
                            }
                        }

                        allDocumentsData.listLastTwoYearOrders?.let { lastTwoYearOrders ->
                            if (lastTwoYearOrders.isNotEmpty()) {
                                binding?.documentStep?.txtHeaderLastTwoYear?.text =
                                    allDocumentsData.lastTwoYearName
                                binding?.documentStep?.txtHeaderLastTwoYear?.show()
                                lastTwoYearDocumentsAdapter.setItems(lastTwoYearOrders)
                            }
                        }
                    }
                }

            }
            // A document error shows the empty screen without the back button and defers the
            // message to handleException.
            DataStatus.ERROR -> {
                binding?.documentStep?.emptyScreen?.buttonEmptyBack?.hide()
                binding?.documentStep?.emptyScreen?.layoutEmptyScreenContent?.show()

                handleException(data.error)
            }
            else -> {}
        }
    }

    /**
     * This drives the progress indicator and the PDF save for a single letter request.
     */
    private fun handleDownloadResponse(data: ApiResponseData<*>) {
        when (data.status) {
            DataStatus.LOADING -> {
                displayLoading(true)
            }
            DataStatus.ERROR -> {
                displayLoading(false)

                handleException(data.error)
            }
            DataStatus.SUCCESS -> {
                displayLoading(false)
                // A null body only hides the loading state and nothing is saved. A non-null body
                // must be an OkHttp ResponseBody for the cast to succeed.
                data.data?.let { document ->
                    downloadPdf(document as PdfResponse)
                }
            }
        }
    }

    /**
     * The initial state has the orders tab selected: its background gets the selected tint and its
     * text the contrasting color. The document tab text keeps its layout color until a tab is
     * tapped.
     */
    private fun setupViews() {
        binding?.orderTabLayout?.background?.setTint(
            ContextCompat.getColor(
                requireContext(),
                R.color.tabSelected
            )
        )
        binding?.orderTabText?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.productTextColorOpposite
            )
        )
        binding?.documentTabLayout?.background?.setTint(
            ContextCompat.getColor(
                requireContext(),
                R.color.tabUnSelected
            )
        )

        // Tab taps only restyle the tabs and flip the view. They do not reload any data.
        binding?.orderTabLayout?.setOnClickListener { showOrdersTab(it) }
        binding?.documentTabLayout?.setOnClickListener { showDocumentsTab(it) }

        binding?.orderStep?.run {
            // A fixed-size RecyclerView assumes adapter changes do not alter its own size. Its
            // vertical LinearLayoutManager lays the orders out top to bottom.
            pendingOrdersRecyclerView?.apply {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                // A tapped order opens the details screen via openOrderDetails.
                pendingOrdersAdapter.setOnOrderClick {
                    openOrderDetails(it)
                }
                // An empty tracking URL is ignored, so rows without tracking do nothing when
                // tapped.
                pendingOrdersAdapter.setOnTrackingClick { trackingUrl ->
                    if (trackingUrl.isNotEmpty()) {
                        requireContext().openWeb(trackingUrl)
                    }
                }
                // The adapter is attached after its listeners are set, so rows are bound with
                // their click handlers already in place.
                adapter = pendingOrdersAdapter
            }

            currentYearOrdersRecyclerView?.apply {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                currentYearOrdersAdapter.setOnOrderClick {
                    openOrderDetails(it)
                }
                currentYearOrdersAdapter.setOnTrackingClick { trackingUrl ->
                    if (trackingUrl.isNotEmpty()) {
                        requireContext().openWeb(trackingUrl)
                    }
                }
                adapter = currentYearOrdersAdapter
            }

            lastYearOrdersRecyclerView?.apply {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                lastYearOrdersAdapter.setOnOrderClick {
                    openOrderDetails(it)
                }
                lastYearOrdersAdapter.setOnTrackingClick { trackingUrl ->
                    if (trackingUrl.isNotEmpty()) {
                        requireContext().openWeb(trackingUrl)
                    }
                }
                adapter = lastYearOrdersAdapter
            }

            lastTwoYearOrdersRecyclerView?.apply {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                lastTwoYearOrdersAdapter.setOnOrderClick {
                    openOrderDetails(it)
                }
                lastTwoYearOrdersAdapter.setOnTrackingClick { trackingUrl ->
                    if (trackingUrl.isNotEmpty()) {
                        requireContext().openWeb(trackingUrl)
                    }
                }
                adapter = lastTwoYearOrdersAdapter
            }
        }

        // The document step uses the same view ids as the order step, but each list is bound to a
        // DocumentListAdapter and routes taps to handleDocumentClick.
        binding?.documentStep?.run {
            pendingOrdersRecyclerView?.apply {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                pendingDocumentsAdapter.setOnItemClick {
                    handleDocumentClick(it)
                }
                adapter = pendingDocumentsAdapter
            }

            currentYearOrdersRecyclerView?.apply {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                currentYearDocumentsAdapter.setOnItemClick {
                    handleDocumentClick(it)
                }
                adapter = currentYearDocumentsAdapter
            }

            lastYearOrdersRecyclerView?.apply {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                lastYearDocumentsAdapter.setOnItemClick {
                    handleDocumentClick(it)
                }
                adapter = lastYearDocumentsAdapter
            }

            lastTwoYearOrdersRecyclerView?.apply {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                lastTwoYearDocumentsAdapter.setOnItemClick {
                    handleDocumentClick(it)
                }
                adapter = lastTwoYearDocumentsAdapter
            }
        }
    }

    /**
     * Restyles both tabs for the orders side and slides the flipper back to child 0 from the left.
     * The view parameter is not read.
     */
    private fun showOrdersTab(view: View?) {
        binding?.orderTabLayout?.background?.setTint(
            ContextCompat.getColor(
                requireContext(),
                R.color.tabSelected
            )
        )
        binding?.documentTabLayout?.background?.setTint(
            ContextCompat.getColor(
                requireContext(),
                R.color.tabUnSelected
            )
        )
        binding?.orderTabText?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.productTextColorOpposite
            )
        )
        // The deselected tab's text is set to plain black, the inverse of showDocumentsTab.
        binding?.documentTabText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))

        binding?.orderFlipper?.apply {
            setInAnimation(requireContext(), R.anim.in_from_left)
            setOutAnimation(requireContext(), R.anim.out_to_right)
            goTo(0)
        }
    }

    /**
     * Mirrors showOrdersTab: it selects the document tab and moves to child 1 with right-to-left
     * animations.
     */
    private fun showDocumentsTab(view: View?) {
        binding?.orderTabLayout?.background?.setTint(
            ContextCompat.getColor(
                requireContext(),
                R.color.tabUnSelected
            )
        )
        binding?.documentTabLayout?.background?.setTint(
            ContextCompat.getColor(
                requireContext(),
                R.color.tabSelected
            )
        )
        binding?.orderTabText?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        binding?.documentTabText?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.productTextColorOpposite
            )
        )

        binding?.orderFlipper?.apply {
            setInAnimation(requireContext(), R.anim.in_from_right)
            setOutAnimation(requireContext(), R.anim.out_to_left)
            goTo(1)
        }
    }

    /**
     * The order is handed over through session storage under this key before navigating. The same
     * key string must be used wherever it is read back.
     */
    private fun openOrderDetails(detailsData: OrderHistoryResponse) {
        addToSession("ORDER_HISTORY_DETAILS", detailsData)
        navigateToFragment(R.id.action_orderHistoryDetailsFragment)
    }

    /**
     * On Android 10 (API level Q) and above the newer helper is used, and older versions use the
     * original one. Both receive the body and the last selected letter id.
     */
    private fun downloadPdf(mResponse: PdfResponse?) {
        mResponse?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                requireActivity().downloadShowPDFNew(it, selectedLetterId)
            } else {
                requireActivity().downloadShowPDF(it, selectedLetterId)
            }
        }
    }

    /**
     * Documents with a null or empty letterId are ignored. If the permission check returns false,
     * no load starts for this tap and the user must tap again.
     */
    private fun handleDocumentClick(it: AllCustomerDocuments) {
        if (!it.letterId.isNullOrEmpty()) {
            if (requireActivity().checkAndRequestPermissions()) {
                it.letterId?.let {
                    // The letter load is started before the id is recorded. The response arrives
                    // through the letter observer and reaches downloadPdf, which reads
                    // selectedLetterId.
                    orderHistoryViewModel.loadLetter(it)
                    selectedLetterId = it
                    // An analytics event is logged for every letter request that passes both
                    // checks.
                    logEvent("page_order_pdf")
                }
            }
        }
    }
}
