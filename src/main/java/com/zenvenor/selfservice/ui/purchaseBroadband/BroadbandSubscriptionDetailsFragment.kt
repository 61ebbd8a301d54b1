/*
 * Runs a broadband order form. When the view is created, it reads the chosen offer, the address
 * evaluation and the address search result from the in-memory CacheStore, fills in the form, and
 * wires dialogs for the offer, apartment, delivery date, billing address and phone number. Those
 * dialog callbacks write the fragment's fields (apartment, point id, delivery date, invoice
 * address, msisdn). The fields are also reachable through public accessors, and submitOrder reads
 * them back together with a fresh read of the same caches. Orders without a campaign offer go to
 * orderBroadband, and orders with one go to orderBroadbandV2. observeViewModel turns both results
 * into the loading overlay, the error area or navigation to the confirmation screen.
 */
package com.zenvenor.selfservice.ui.purchaseBroadband

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputEditText
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.utils.AnimationUtils
import com.zenvenor.selfservice.utils.BroadbandOffersCampaign
import com.zenvenor.selfservice.utils.BroadbandSubscription
import com.zenvenor.selfservice.utils.CustomerLegalInformation
import com.zenvenor.selfservice.utils.EvaluteAddressResponse
import com.zenvenor.selfservice.utils.Formatting
import com.zenvenor.selfservice.utils.OrderBroadbandParameters
import com.zenvenor.selfservice.utils.OrderBroadbandParametersNew
import com.zenvenor.selfservice.utils.OrderBroadbandResponse
import com.zenvenor.selfservice.utils.OrderBroadbandv2Response
import com.zenvenor.selfservice.utils.RequestBroadbandCampaign
import com.zenvenor.selfservice.utils.RequestBroadbandCustomer
import com.zenvenor.selfservice.utils.RequestBroadbandSubscription
import com.zenvenor.selfservice.utils.RequestCustomerNetwork
import com.zenvenor.selfservice.utils.RequestInvoiceAddress
import com.zenvenor.selfservice.utils.RequestPostalAddress
import com.zenvenor.selfservice.utils.SearchAddressResponse
import com.zenvenor.selfservice.utils.Subscriptions
import com.zenvenor.selfservice.utils.UserDetailsResponse
import com.zenvenor.selfservice.utils.addToSession
import com.zenvenor.selfservice.utils.fromServices
import com.zenvenor.selfservice.utils.hide
import com.zenvenor.selfservice.utils.limitRange
import com.zenvenor.selfservice.utils.navigateToFragment
import com.zenvenor.selfservice.utils.scrollToBottom
import com.zenvenor.selfservice.utils.show
import app.dialog.ApartmentPickerDialog
import app.dialog.BroadbandListDialog
import app.dialog.ChangeBillingAddressDialog
import app.dialog.SubscriptionListDialog
import app.selection.BroadbandViewModel
import cache.CacheStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Holds the form state as plain mutable fields that live as long as the fragment instance, so
 * values picked in dialogs stay in place until the order is submitted.
 */
class BroadbandSubscriptionDetailsFragment : BaseFragment() {

    /**
     * Koin supplies the view model scoped to this fragment. Its three LiveData sources (user
     * details, order v1, order v2) are observed in observeViewModel.
     */
    private val orderViewModel by viewModel<BroadbandViewModel>()

    var addressConfirmedFlag = false
    var isApartmentPicked = false
    /**
     * Stays empty until bindViewContents finds exactly one address or the apartment picker returns
     * one. submitOrder sends it in the postal address.
     */
    private var apartmentNumber: String = ""
    /**
     * Same lifecycle as apartmentNumber. It is also used as the access id when the cached product
     * has an empty access id and access type "200".
     */
    private var pointId: String = ""
    /**
     * Empty until a date is picked. submitOrder sends whatever is here, so an order placed without
     * picking a date carries an empty delivery date.
     */
    private var deliveryDate: String = ""
    /**
     * Number of days handed to limitRange to constrain the date picker. It falls back to 2 when
     * the product gives no interval or gives 0.
     */
    private var processingDays: Int = 2
    /**
     * Set to 10 when the cached evaluation has several apartments and to 12 when it has one. It
     * stays 0 when there is no cached evaluation or address list, and then picks never move the
     * offset.
     */
    var deliveryDaysIncrement: Int = 0
    /**
     * Running total passed to requestDeliveryOptions. The date pick and the apartment pick each
     * add deliveryDaysIncrement once. With increment 10, picking a date gives 10 and then picking
     * an apartment gives 20; picking either again adds nothing.
     */
    var deliveryDayOffset = 0
    private var apartmentSelectedFlag  = false
    private var isDeliveryDateSelected = false
    /**
     * Decides whether submitOrder builds the invoice address from the invoice fields below or from
     * the searched postal address.
     */
    private var isBillingAddressSelected = false
    /**
     * The invoice fields are filled only by onInvoiceAddressSelected and are reset to null when
     * the billing address is deleted.
     */
    private var invoiceStreet : String? = null
    private var invoiceCity : String? = null
    private var invoiceZipCode : String? = null
    /**
     * The postpaid voice numbers that are not pool members, found in bindViewContents. It stays
     * null when the offer is not postpaid or the customer is not logged in, and it is handed to
     * SubscriptionListDialog as is.
     */
    private var selectedSubscriptions : List<Subscriptions>? = null
    private var broadbandListDialog: BroadbandListDialog? = null
    private var subscriptionListDialog: SubscriptionListDialog? = null
    /**
     * Starts as an empty string rather than null. It takes the first postpaid number, then
     * whatever the phone picker returns, and is sent as msisdn in the postpaid campaign offer.
     */
    private var selectedMsisdn : String? = ""

    /**
     * Makes sure the first delivery-date pick is the only one that advances deliveryDayOffset.
     */
    private var deliveryDateAdjusted : Boolean = false
    private var hasMultipleApartments : Boolean = false
    var hasTriggeredAddressSearch : Boolean = false
    /**
     * Makes sure the first apartment pick is the only one that advances deliveryDayOffset.
     */
    private var hasTriggeredApartmentPicked : Boolean = false
    override fun getLayout() = R.layout.fragment_broadband_subscription_detail

    /**
     * The session as the form's helpers (LoadDetails, SsnDisplayUpdater) read it.
     */
    val sessionHolder get() = session


    /**
     * The steps run in sequence inside one coroutine on the view's lifecycle scope, so they are
     * cancelled if the view is destroyed before they finish.
     */
    override fun created(view: View) {
        super.created(view)

        viewLifecycleOwner.lifecycleScope.launch {
            bindViewContents(view)
            observeViewModel(view)
            addFormTextWatchers(view)
            logEvent("page_order_broadband_details")
        }
    }

    /**
     * Each watcher receives both the root view and this fragment, so it can read other fields and
     * call the public accessors. Fields missing from the layout are skipped through the safe
     * calls.
     */
    private fun addFormTextWatchers(view: View) {
        val editTextName = view.findViewById<TextInputEditText>(R.id.edit_name)
        editTextName?.addTextChangedListener(NameTextWatcher(view, this))
        val editTextEmail = view.findViewById<TextInputEditText>(R.id.edit_email)
        editTextEmail?.addTextChangedListener(EmailTextWatcher(view, this))
        val editTextMobile = view.findViewById<TextInputEditText>(R.id.edit_mobile)
        editTextMobile?.addTextChangedListener(MobileTextWatcher(view, this))
        val editTextSocialSecurityNumber = view.findViewById<TextInputEditText>(R.id.edit_personnummer)
        editTextSocialSecurityNumber?.addTextChangedListener(SocialSecurityNumberTextWatcher(view, this))
    }

    /**
     * Registers the three observers against viewLifecycleOwner, so they detach with the view and
     * are attached again when the view is created again.
     */
    private fun observeViewModel(view: View) {
        orderViewModel.getUserDetails().observe(viewLifecycleOwner) { sessionData: ApiResponseData<*> ->
            when (sessionData.status) {
                // Errors while loading user details go to the base class handler. LOADING and
                // other states are ignored, so no spinner is shown for this request.
                DataStatus.ERROR -> {
                    handleException(sessionData.error)
                }
                DataStatus.SUCCESS -> {
                    // The unchecked cast throws ClassCastException if the payload is non-null but
                    // of another type.
                    val response: UserDetailsResponse? = sessionData.data as UserDetailsResponse?
                    if (response != null) {
                        loadLegalInformation(view,response.customerLegalInformation)
                    }
                }
                else -> {}
            }
        }

        orderViewModel.getOrderBroadband().observe(viewLifecycleOwner) { sessionData: ApiResponseData<*> ->
            when (sessionData.status) {
                DataStatus.LOADING -> {
                    showLoading(view)
                }

                // On failure the loading state is cleared, the hidden error message is expanded
                // and the scroll view jumps to the bottom so the message comes into view.
                DataStatus.ERROR -> {
                    hideLoading(view)
                    logEvent("order_broadband_error")
                    val errorArea = view.findViewById<TextView>(R.id.broadband_puchase_error_message)
                    AnimationUtils.expand(errorArea)
                    val nestedScrollView = view.findViewById<NestedScrollView>(R.id.broadband_nested_scroll)
                    nestedScrollView?.scrollToBottom()

                }
                DataStatus.SUCCESS -> {
                    hideLoading(view)
                    val response: OrderBroadbandResponse? = sessionData.data as OrderBroadbandResponse?
                    if(response?.success == true){
                        logEvent("order_broadband_success")
                        navigateToConfirmation()
                    }
                }

                else -> {}
            }
        }

        orderViewModel.getOrderBroadbandV2().observe(viewLifecycleOwner) { sessionData: ApiResponseData<*> ->
            when (sessionData.status) {
                DataStatus.LOADING -> {
                    showLoading(view)
                }

                DataStatus.ERROR -> {
                    hideLoading(view)
                    logEvent("order_broadband_error")
                    val errorArea = view.findViewById<TextView>(R.id.broadband_puchase_error_message)
                    AnimationUtils.expand(errorArea)
                    val nestedScrollView = view.findViewById<NestedScrollView>(R.id.broadband_nested_scroll)
                    nestedScrollView?.scrollToBottom()
                }
                DataStatus.SUCCESS -> {
                    hideLoading(view)
                    val response: OrderBroadbandv2Response? = sessionData.data as OrderBroadbandv2Response?
                    if(response?.executionrResults?.isNotEmpty() == true){
                        if(response.executionrResults!!.first().success == true) {
                            logEvent("order_broadband_success")
                            navigateToConfirmation()
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Reads three cache entries, fills the form, sets processingDays and the apartment and
     * delivery fields, then attaches every click listener on the screen.
     */
    private fun bindViewContents(view: View) {

        // read selected subscription from memory cache
        val memoryCache = CacheStore.getInstance()
        // A missing cache entry gives a null offer, which loadSelectedSubscription receives as is.
        // An entry of any other type fails the cast.
        val selectedSubscription = if (memoryCache.cache().get("CACHE_BROADBAND_SUBSCRIPTION_ROW") != null) {
            memoryCache.cache().get("CACHE_BROADBAND_SUBSCRIPTION_ROW") as BroadbandSubscription
        } else {
            null
        }
        loadSelectedSubscription(view,selectedSubscription)
        addToSession("CACHE_LOAAD_CONTENTFUL_BROADBAND_SUBSCRIPTIONS", false)

        // Without a customer id, only the authentication block is shown. Legal information is not
        // prefilled and the postpaid phone number section is skipped.
        if (session.customerId().isNullOrEmpty()) {
            val linearLayoutBankid = view.findViewById<LinearLayout>(R.id.lnr_user_bankid_auth)
            linearLayoutBankid.show()
            val linearLayoutForm = view.findViewById<LinearLayout>(R.id.lnr_user_information)
            linearLayoutForm.hide()
        }else{

            // Retrive legal address from cache
            val legalAddressCache = CacheStore.getInstance()
            val userDetailsResponse = if (legalAddressCache.cache().get("CACHE_USER_LEGAL_ADDRESS") != null) {
                legalAddressCache.cache().get("CACHE_USER_LEGAL_ADDRESS") as UserDetailsResponse
            } else {
                null
            }
            if (userDetailsResponse != null) {
                loadLegalInformation(view, userDetailsResponse.customerLegalInformation) // Prefill user details
            }

            // CHECK IF POSTPAID
            if(selectedSubscription?.isPostpaidOffer == true) {
                val subscriptionList = session.getSubscriptions();
                val subscriptions = subscriptionList?.mobileSubscriptions?.listSubscriptions?.filter { it.hbpSubscriptionType == "POSTPAID_VOICE" && it.memberType != "POOLMEMBER"}
                if (subscriptions != null) {
                    if(subscriptions.isNotEmpty()) {
                        val mobileNumber= view.findViewById<TextView>(R.id.txt_selected_phone_number)
                        mobileNumber.text = Formatting().formatMsisdn(subscriptions.first().subscriptionNumber)
                        selectedMsisdn = subscriptions.first().subscriptionNumber
                        selectedSubscriptions = subscriptions
                        // With one matching number, the single-number campaign text is shown with
                        // that number in it. With two or more, the block that opens the phone
                        // picker is shown instead.
                        if(subscriptions.size < 2 ){
                            val campaignDescription = view.findViewById<TextView>(R.id.txt_one_msisdn_campaign_desc)
                            // The formatted number is read back from the text view set a few lines
                            // above, so the campaign text shows it in the same format.
                            campaignDescription.text = Formatting().formatDataWithHtmlTag(requireContext().getString(R.string.purchase_broadband_price_with_offer_one_msisdn,view.findViewById<TextView>(R.id.txt_selected_phone_number).text.toString()))
                            view.findViewById<LinearLayout>(R.id.lnr_user_campaign_one_msisdn).show()
                        }else {
                            view.findViewById<LinearLayout>(R.id.lnr_user_campaign).show()
                        }
                    }
                }
            }
        }

        // read available subscriptions from memory cache
        val subscriptionsCache = CacheStore.getInstance()
        val availableSubscriptions = if (subscriptionsCache.cache().get("CACHE_BROADBAND_SUBSCRIPTIONS") != null) {
            subscriptionsCache.cache().get("CACHE_BROADBAND_SUBSCRIPTIONS") as EvaluteAddressResponse
        } else {
            null
        }
        if (availableSubscriptions != null) {
            if (availableSubscriptions.address != null) {
                // With several apartments, the picker is shown and apartmentNumber and pointId
                // stay empty until one is picked. With one, both are taken from that address. An
                // empty address list makes first() throw NoSuchElementException.
                if (availableSubscriptions.address!!.size > 1 ){
                    // Multiple apartments for selected acccess id
                    val txtSelcetApartmentNumber = view.findViewById<TextView>(R.id.select_apartment_number)
                    txtSelcetApartmentNumber?.show()
                    deliveryDaysIncrement = 10
                    hasMultipleApartments = true
                }else{
                    // One apartment only
                    deliveryDaysIncrement = 12
                    hasMultipleApartments = false
                    apartmentNumber = availableSubscriptions.address!!.first().apartmentNumber.toString()
                    pointId = availableSubscriptions.address!!.first().pointId.toString()
                }
            }
        }

        val orderProcessingInterval = availableSubscriptions?.product?.orderProcessingInterval
        // For example, an interval of 5 gives 5 processing days, while 0 or a missing product or
        // interval gives 2.
        processingDays = if (orderProcessingInterval != null) {
             if(orderProcessingInterval != 0) orderProcessingInterval else 2
        } else {
            2
        }

        val selectedBroadbandSubscription = view.findViewById<RelativeLayout>(R.id.rlt_selected_broadband)
        // Picking another offer in the dialog only re-renders the details. submitOrder reads the
        // offer from the cache, not from this callback.
        selectedBroadbandSubscription?.setOnClickListener {

            broadbandListDialog = BroadbandListDialog(requireContext(), {},
                { subscription ->
                    loadSelectedSubscription(view,subscription)
                    logEvent("tap_change_broadband_broadband_details")
                })
            broadbandListDialog?.show()
        }

        val buttonSelectDeliveryDate = view.findViewById<TextView>(R.id.select_delivery_date)
        buttonSelectDeliveryDate?.setOnClickListener {
            // The selectable date range comes from limitRange(processingDays), so a larger
            // interval pushes the earliest date further out.
            val builder : MaterialDatePicker.Builder <Long> = MaterialDatePicker.Builder.datePicker()
            builder.setTitleText("Välj leveransdatum")
            val customFormat = limitRange(processingDays)
            builder.setCalendarConstraints(customFormat.build())
            val broadbandDeliveryDate: MaterialDatePicker<Long> = builder.build()

            // The selection is the picker's Long value in milliseconds. It is formatted once for
            // display and once, with the second argument true, for the order.
            broadbandDeliveryDate.addOnPositiveButtonClickListener { selectedDate ->

                // Update the UI based on the result
                val txtDeliveryDate = view.findViewById<TextView>(R.id.select_delivery_date)
                txtDeliveryDate?.text = Formatting().formatDateWithMonthName(selectedDate)
                isDeliveryDateSelected = true

                // Only the first confirmed date adds the increment and asks for delivery options
                // again. Later picks only change the shown and stored date.
                if(!deliveryDateAdjusted) {
                    // Move the delivery offset forward once
                    deliveryDayOffset += deliveryDaysIncrement
                    requestDeliveryOptions(view, deliveryDayOffset)
                    deliveryDateAdjusted = true
                }
                // Set date for order
                val formatter = Formatting()
                deliveryDate = formatter.formatDateWithMonthName(selectedDate,true)
                logEvent("tap_select_delivery_date_broadband")
            }
            broadbandDeliveryDate.show(parentFragmentManager, broadbandDeliveryDate.toString())
        }

        val textViewAppartmentNumber = view.findViewById<TextView>(R.id.select_apartment_number)
        textViewAppartmentNumber?.setOnClickListener {
            val apartmentPickerDialog = ApartmentPickerDialog(requireContext(),
                { },
                {customerLegalAddress,apartmentDetails ->

                    var value = ""
                    // Label rules: no entrance and no floor gives "Lägenhet: <nr>"; no entrance
                    // but a floor gives "<floor> (<nr>) "; any entrance gives "Lägenhet: <nr>".
                    // For example, floor "3 tr" and number 1102 with no entrance gives "3 tr
                    // (1102) ".
                    if(apartmentDetails.entrance.isNullOrEmpty()) {
                        value = if(apartmentDetails.floor.isNullOrEmpty()) {
                            "Lägenhet: ${customerLegalAddress.apartmentNumber}"
                        } else {
                            "${apartmentDetails.floor} (${customerLegalAddress.apartmentNumber}) "
                        }
                    }else{
                        value = "Lägenhet: ${customerLegalAddress.apartmentNumber}"
                    }
                    val txtApartmentNumber = view.findViewById<TextView>(R.id.select_apartment_number)
                    txtApartmentNumber?.text = value
                    apartmentNumber = customerLegalAddress.apartmentNumber.toString()
                    pointId = customerLegalAddress.pointId.toString()
                    apartmentSelectedFlag = true

                    // Like the date picker, only the first apartment pick adds to the delivery
                    // offset, so the two picks can add at most two increments in total.
                    if(!hasTriggeredApartmentPicked){
                        // Calculate new delivery date
                        deliveryDayOffset += deliveryDaysIncrement
                        requestDeliveryOptions(view, deliveryDayOffset)
                        hasTriggeredApartmentPicked = true
                    }
                    logEvent("tap_apartment_picker_broadband_details")
                })
            apartmentPickerDialog.show()
        }

        // change invoice address by text
        val linkToInvoiceAddressPicker = view.findViewById<TextView>(R.id.link_change_billing_address)
        // The link, the selected-address row and the header each open the same billing dialog and
        // share onInvoiceAddressSelected.
        linkToInvoiceAddressPicker?.setOnClickListener {
            val invoiceAddressPicker = ChangeBillingAddressDialog(requireContext(), { companyName , street, zipCode, city ->
                onInvoiceAddressSelected(view,companyName,street,zipCode,city)
            }, { })
            invoiceAddressPicker.show()
        }

        // change invoice address by click
        val relativeLayoutBillingAddressPicker = view.findViewById<RelativeLayout>(R.id.rlt_selected_billing_address)
        relativeLayoutBillingAddressPicker?.setOnClickListener {
            val invoiceAddressPicker = ChangeBillingAddressDialog(requireContext(), { companyName , street, zipCode, city ->
                onInvoiceAddressSelected(view,companyName,street,zipCode,city)
            }, { })
            invoiceAddressPicker.show()
        }

        // change invoice address by header click
        val txtHeaderInvoiceAddress = view.findViewById<TextView>(R.id.txt_billing_address_header)
        txtHeaderInvoiceAddress?.setOnClickListener {
            val invoiceAddressPicker = ChangeBillingAddressDialog(requireContext(), { companyName , street, zipCode, city ->
                onInvoiceAddressSelected(view,companyName,street,zipCode,city)
            }, { })
            invoiceAddressPicker.show()
        }

        // delete invoice address
        val relativeLayoutTrashInvoiceAddress = view.findViewById<RelativeLayout>(R.id.rlt_delete_billing_address)
        // Deleting restores the link, hides the selected address and clears the invoice fields, so
        // submitOrder falls back to the searched postal address.
        relativeLayoutTrashInvoiceAddress?.setOnClickListener {

            val txtBillingAddressHeader = view.findViewById<TextView>(R.id.txt_billing_address_header)
            txtBillingAddressHeader?.hide()
            val billingAddressContainer = view.findViewById<RelativeLayout>(R.id.rlt_selected_billing_address)
            billingAddressContainer?.hide()
            val billingAddressTrashContainer = view.findViewById<RelativeLayout>(R.id.rlt_delete_billing_address)
            billingAddressTrashContainer?.hide()
            val txtLinkBillingAddress = view.findViewById<TextView>(R.id.link_change_billing_address)
            txtLinkBillingAddress?.show()

            isBillingAddressSelected = false
            invoiceStreet = null
            invoiceCity = null
            invoiceZipCode = null

            logEvent("tap_delete_invoice_address_broadband")

        }

        val buttonOrderBroadband = view.findViewById<AppCompatButton>(R.id.button_order_broadband)
        buttonOrderBroadband?.setOnClickListener {
            submitOrder(view)
        }


        val broadbandPurchaseErrorMessage = view.findViewById<TextView>(R.id.broadband_puchase_error_message)
        // The error text is prepared here while its area stays collapsed. The order observers only
        // expand it on failure.
        broadbandPurchaseErrorMessage?.let {
            val formattedMessage = Formatting().formatDataWithHtmlTag(requireContext().getString(R.string.retail_detail_subscription_purchase_error_info))
            it.text = formattedMessage
        }

        val selectalephone = view.findViewById<RelativeLayout>(R.id.rlt_selected_phone_number)
        // Uses findViewById without a null check, so the layout must contain this row. The dialog
        // gets whatever selectedSubscriptions holds, which may be null, and marks the current
        // selectedMsisdn.
        selectalephone.setOnClickListener {
            subscriptionListDialog = SubscriptionListDialog(requireContext(), selectedSubscriptions,  selectedMsisdn,{},
                { subscriptionItem ->
                    selectedMsisdn = subscriptionItem.subscriptionNumber
                    val mobileNumber= view.findViewById<TextView>(R.id.txt_selected_phone_number)
                    mobileNumber.text = Formatting().formatMsisdn(getSelectedMsisdn())
                })
            subscriptionListDialog?.show()
        }
    }

    /**
     * Applies only when a company name is given. A null or empty name changes nothing, even if
     * street, zip code and city are present.
     */
    private fun onInvoiceAddressSelected(view: View, companyName: String?, street: String?, zipCode: String? ,city:String?) {

        if(!companyName.isNullOrEmpty()) {
            val txtBillingAddressHeader = view.findViewById<TextView>(R.id.txt_billing_address_header)
            txtBillingAddressHeader?.show()
            val billingAddressContainer = view.findViewById<RelativeLayout>(R.id.rlt_selected_billing_address)
            billingAddressContainer?.show()
            val billingAddressTrashContainer = view.findViewById<RelativeLayout>(R.id.rlt_delete_billing_address)
            billingAddressTrashContainer?.show()
            val selectBillingAddress = view.findViewById<TextView>(R.id.txt_selected_billing_address)
            selectBillingAddress?.text = companyName
            val txtLinkBillingAddress = view.findViewById<TextView>(R.id.link_change_billing_address)
            txtLinkBillingAddress?.hide()
            isBillingAddressSelected = true
            invoiceStreet = street
            invoiceZipCode = zipCode
            invoiceCity = city

            logEvent("tap_change_invoice_address_broadband")
        }
    }

    /**
     * The renderer draws the given offer, which may be null, into the view. It receives the
     * receiver of the fromServices block.
     */
    private fun loadSelectedSubscription(view: View,selectedSubscription : BroadbandSubscription?) {
        fromServices {
            val subscriptionDetailsRenderer = SubscriptionDetailsRenderer(selectedSubscription, view, this@BroadbandSubscriptionDetailsFragment)
            subscriptionDetailsRenderer.renderDetails(this)
        }
    }

    /**
     * Runs LoadDetails on the view lifecycle scope. Both the cached legal address and each
     * successful user-details response feed it.
     */
    private fun loadLegalInformation(view: View,legalInformation: CustomerLegalInformation?) {
        viewLifecycleOwner.lifecycleScope.launch {
            LoadDetails(view, this@BroadbandSubscriptionDetailsFragment, legalInformation)(this)
        }
    }

    fun loadUserInformation(view: View) {
        viewLifecycleOwner.lifecycleScope.launch {
            ProgressStepsAnimation(view, this@BroadbandSubscriptionDetailsFragment)
        }
    }

    /**
     * counter is the accumulated deliveryDayOffset, not a single increment. It is called from the
     * date and apartment pickers, and from outside because it is public.
     */
    fun requestDeliveryOptions(view: View, counter: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            AnimateProgress(view, counter, this@BroadbandSubscriptionDetailsFragment)(this)
        }
    }

    /**
     * Reads the offer, the evaluation and the address search from the cache again at submit time,
     * so it uses what is cached now, not what was shown when the view was bound.
     */
    private fun submitOrder(view: View) {
        fromServices {

            var broadbandSubscriptions :MutableList<RequestBroadbandSubscription> = mutableListOf()

            // cache
            val memoryCache  = CacheStore.getInstance()
            val selectedSubscription = if (memoryCache.cache().get("CACHE_BROADBAND_SUBSCRIPTION_ROW") != null) {
                memoryCache.cache().get("CACHE_BROADBAND_SUBSCRIPTION_ROW") as BroadbandSubscription
            } else {
                null
            }
            val campaignId = selectedSubscription?.campaign?.campaignId

            // Kotlin's toString on a null receiver gives the text "null", so a missing cached
            // offer sends "null" as id, name and price.
            broadbandSubscriptions.add(
                RequestBroadbandSubscription(
                    selectedSubscription?.id.toString(),
                    selectedSubscription?.orginalName.toString(),
                    getDeliveryDate(),
                    selectedSubscription?.price.toString(),
                    1,
                    0
                )
            )
            // cache
            val availableSubscriptions = if (memoryCache.cache().get("CACHE_BROADBAND_SUBSCRIPTIONS") != null) {
                memoryCache.cache().get("CACHE_BROADBAND_SUBSCRIPTIONS") as EvaluteAddressResponse
            } else {
                null
            }

            // Extract form data
            val editTextSocialSecurityNumber = view.findViewById<TextInputEditText>(R.id.edit_personnummer)
            // Uses the trimmed number typed into the form. When that is empty, it falls back to
            // the session's customer id, which becomes "null" when absent.
            val testUserPersonnummer = editTextSocialSecurityNumber?.text.toString().trim()
            // Extract Personnummer
            val customerLegalInformationPersonnummer =  if(testUserPersonnummer.isEmpty() ) session.customerId().toString() else testUserPersonnummer

            // This local shadows the field. It takes the product's access id, and only when that
            // id is an empty string and the access type is "200" does it use the fragment's point
            // id instead.
            var pointId = availableSubscriptions?.product?.accessId
            if(availableSubscriptions?.product?.accessId == "" ){
                if(availableSubscriptions.product!!.accessTypeCode == "200"){
                    pointId = getPointId2()
                }
            }

            // Extract Postaladress
            val searchAddressCache = if (memoryCache.cache().get("CACHE_SEARCH_ADDRESS") != null) {
                memoryCache.cache().get("CACHE_SEARCH_ADDRESS") as SearchAddressResponse
            } else {
                null
            }
            val apartmentNumber = getApartmentNumber2()
            // Missing search results become the text "null" in the postal address and in the
            // default invoice address.
            val streetName =  searchAddressCache?.streetName.toString()
            val zipCode= searchAddressCache?.zipCode.toString()
            val city = searchAddressCache?.city.toString()
            // A missing access id, or a missing cached evaluation, is sent as an empty string.
            // The fragment's own point id is passed separately as the last argument.
            val RequestPostalAddress = RequestPostalAddress(apartmentNumber,streetName,zipCode,city,pointId.orEmpty(),getPointId2())

            val editTextName = view.findViewById<TextInputEditText>(R.id.edit_name)
            val customerLegalInformationName =  editTextName.text.toString()
            // Extract billing order address
            val billingOrderAddress =
                if(isBillingAddressSelected()){
                    RequestInvoiceAddress(customerLegalInformationName,getInvoiceStreet().toString(),getInvoiceCity().toString(),getInvoiceZipCode().toString())
                }
                else{
                    RequestInvoiceAddress(customerLegalInformationName,streetName,city,zipCode)
                }

            // Extract email
            val editTextEmail = view.findViewById<TextInputEditText>(R.id.edit_email)
            // Only the email is trimmed. Name and mobile are sent as typed.
            val customerLegalInformationEmail =  editTextEmail.text.toString().trim()

            // Extract mobile
            val editTextMobile = view.findViewById<TextInputEditText>(R.id.edit_mobile)
            val customerLegalInformationMobile =  editTextMobile.text.toString()
            val customer = RequestBroadbandCustomer(
                customerLegalInformationName,
                customerLegalInformationPersonnummer,
                customerLegalInformationEmail,
                customerLegalInformationMobile,
                RequestPostalAddress,
                billingOrderAddress,
                true
            )

            // A missing access type or value becomes the text "null" in the network part of the
            // request.
            var accessTypeCode = availableSubscriptions?.product?.accessTypeCode
            var qnutKO = availableSubscriptions?.product?.qnutKO

            val customerNetwork = RequestCustomerNetwork(
                accessTypeCode.toString(),
                qnutKO.toString()
            )

            // With no campaign and no postpaid campaign offer, the order goes through the first
            // endpoint with customer, network and the line item.
            if(selectedSubscription?.broadbandCampaignOffer ==null && selectedSubscription?.broadbandPostpaidCampaignOffer ==null){

                // short term subscriptions are sent separately
                val broadbandShort = if (selectedSubscription?.isShortTerm == true) broadbandSubscriptions else null
                val broadband = if (selectedSubscription?.isShortTerm == true) null else broadbandSubscriptions

                val orderBroadbandParameters = OrderBroadbandParameters(
                    customer,
                    customerNetwork,
                    "",
                    broadband,
                    broadbandShort,
                    "NEW_BROADBAND",
                    "SampleClient"
                )


                // logEvent analytics
                logEvent("initiate_order_broadband")
                orderViewModel.orderBroadband(
                    orderBroadbandParameters
                )
            }
            else {

                // One or both offers can be present, so the list sent to the second endpoint holds
                // one or two entries.
                val broadbandOffers = arrayListOf<BroadbandOffersCampaign>()

                if (selectedSubscription?.broadbandCampaignOffer != null) {
                    // cache
                    val broadbandCampaignOfferCache = selectedSubscription.broadbandCampaignOffer!!
                    val name = broadbandCampaignOfferCache.name
                    val id = broadbandCampaignOfferCache.id
                    val product = broadbandCampaignOfferCache.product
                    val freeMonths = broadbandCampaignOfferCache.freeMonths
                    val bindingTime = broadbandCampaignOfferCache.bindingTime
                    val campaignName = broadbandCampaignOfferCache.campaignName

                    // short term subscriptions are sent separately
                    val broadbandShort = if (selectedSubscription.isShortTerm == true) broadbandSubscriptions else null
                    val broadband = if (selectedSubscription.isShortTerm == true) null else broadbandSubscriptions

                    // The campaign id comes from the cached offer's campaign and is converted to a
                    // Long. Without one, the offer carries no campaign object.
                    val requestBroadbandCampaign = if(campaignId != null) RequestBroadbandCampaign(campaignId.toLong()) else null

                    broadbandOffers.add(
                        BroadbandOffersCampaign(
                            name,
                            id,
                            product,
                            freeMonths,
                            bindingTime,
                            campaignName,
                            null,
                            null,
                            null,
                            customer,
                            customerNetwork,
                            "",
                            broadband,
                            broadbandShort,
                            requestBroadbandCampaign,
                            "NEW_BROADBAND",
                            "SampleClient"
                        )
                    )
                }

                // The postpaid entry carries only the offer data and the chosen msisdn. Customer,
                // network and subscription lists are left at the constructor defaults.
                if (selectedSubscription?.broadbandPostpaidCampaignOffer != null) {
                    // cache
                    val broadbandPostpaidCampaignOfferCache = selectedSubscription.broadbandPostpaidCampaignOffer!!
                    val name = broadbandPostpaidCampaignOfferCache.name
                    val id = broadbandPostpaidCampaignOfferCache.id
                    val product = broadbandPostpaidCampaignOfferCache.product
                    val unlimitedSurf = broadbandPostpaidCampaignOfferCache.unlimitedSurf
                    val unlimitedSurfUnit = broadbandPostpaidCampaignOfferCache.unlimitedSurfUnit
                    val campaignName = broadbandPostpaidCampaignOfferCache.campaignName
                    val selectedMsisdnValue = getSelectedMsisdn()

                    broadbandOffers.add(
                        BroadbandOffersCampaign(
                            name,
                            id,
                            product,
                            campaignName = campaignName,
                            unlimitedSurf = unlimitedSurf,
                            unlimitedSurfUnit = unlimitedSurfUnit,
                            msisdn = selectedMsisdnValue
                        )
                    )
                }

                // logEvent analytics
                logEvent("initiate_order_broadband")
                orderViewModel.orderBroadbandV2(
                    OrderBroadbandParametersNew(
                        offers = broadbandOffers
                    )
                )

            }
        }
    }

    /**
     * Shows the overlay, runs the loading animation and replaces the submit button text while the
     * order request is pending.
     */
    private fun showLoading(view:View) {
        viewLifecycleOwner.lifecycleScope.launch {
            val screenLoadingIndicator = view.findViewById<LinearLayout>(
                R.id.screen_loading_indicator
            )
            screenLoadingIndicator.show()
            ShowLoadingCoroutine(view)
            val txtSubmitOrder= view.findViewById<TextView>(R.id.txt_submit_order)
            txtSubmitOrder.text = "Vänliga vänta..."
        }
    }

    private fun hideLoading(view:View) {
        viewLifecycleOwner.lifecycleScope.launch {
            HideLoadingCoroutine(view)
        }
    }
    /**
     * Waits 800 ms before navigating. The launch is on the view lifecycle scope, so leaving the
     * screen during the wait cancels the navigation.
     */
    private fun navigateToConfirmation() {
        viewLifecycleOwner.lifecycleScope.launch {
                delay(800)
                navigateToFragment(R.id.action_broadbandDetailsFragment_to_broadbandSubscriptionConfirmationFragment)
        }
    }

    /**
     * These public accessors expose the form fields that submitOrder reads, so code outside this
     * class can read or change them.
     */
    fun getApartmentNumber2(): String {
        return apartmentNumber
    }

    fun setBillingAddressSelected(billingAddressSelected: Boolean) {
        isBillingAddressSelected = billingAddressSelected
    }

    fun setApartmentNumber(apartmentNumber: String) {
        this.apartmentNumber = apartmentNumber
    }

    fun setPointId(pointId: String) {
        this.pointId = pointId
    }

    fun getDeliveryDate(): String {
        return deliveryDate
    }

    fun setInvoiceStreet(invoiceStreet: String?) {
        this.invoiceStreet = invoiceStreet
    }

    fun setInvoiceCity(invoiceCity: String?) {
        this.invoiceCity = invoiceCity
    }

    fun setInvoiceZipCode(invoiceZipCode: String?) {
        this.invoiceZipCode = invoiceZipCode
    }

    /**
     * Returns the fragment's own point id, which can differ from the access id that submitOrder
     * sends as the first point value.
     */
    fun getPointId2(): String {
        return pointId
    }

    fun getInvoiceStreet(): String? {
        return invoiceStreet
    }

    fun isBillingAddressSelected(): Boolean {
        return isBillingAddressSelected
    }

    fun getInvoiceCity(): String? {
        return invoiceCity
    }

    fun getInvoiceZipCode(): String? {
        return invoiceZipCode
    }

    fun getSelectedMsisdn(): String? {
        return selectedMsisdn
    }

    fun setSelectedMsisdn(msisdn: String?) {
        this.selectedMsisdn = msisdn
    }

}
