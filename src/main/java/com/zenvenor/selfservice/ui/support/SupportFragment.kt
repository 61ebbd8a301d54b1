/*
 * Runs the customer support screen: a form that sends a support ticket built from a chosen
 * service, ticket type, subscription, email and message, next to an FAQ web view reached through a
 * view flipper. created wires the views in setupViews, then a view-lifecycle coroutine subscribes
 * to four view-model streams. Their SUCCESS payloads are cast to response types and their ERROR
 * values go to handleException. Image views act as two radio groups whose clicks fill serviceCode,
 * serviceName and ticketType, and the send button expands once both groups have a choice. Sending
 * needs a valid form, a cached profile with first and last name, and a selected subscription; when
 * the profile lacks a name it is fetched through the view model, and the result fills
 * cachedUserProfile and the session. A save-email switch works as a one-shot trigger that updates
 * the stored email and turns itself back off.
 */
package com.zenvenor.selfservice.ui.support

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.ImageView

import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.utils.AnimationUtils
import com.zenvenor.selfservice.utils.InitiateCustomerSupportResponse
import com.zenvenor.selfservice.utils.SupportTicketParameters
import com.zenvenor.selfservice.utils.UpdateEmailResponse
import com.zenvenor.selfservice.utils.UserDetailsResponse
import com.zenvenor.selfservice.utils.assertLayoutsInCorrectOrder
import com.zenvenor.selfservice.utils.fromServices
import com.zenvenor.selfservice.utils.goTo
import com.zenvenor.selfservice.utils.handleFirebaseConfig
import com.zenvenor.selfservice.utils.handleSuccessMessage
import com.zenvenor.selfservice.utils.hide
import com.zenvenor.selfservice.utils.show

import app.ui.adapter.SupportSpinnerAdapter

import android.widget.EditText
import android.widget.Spinner
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import wc.SupportViewModel

/**
 * Form state lives in the private fields below and no method here clears it; the view accessors at
 * the end look views up again on every use.
 */
class SupportFragment : BaseFragment() {

    /**
     * Set once the send button has been expanded, so showSendButtonIfReady animates it at most
     * once; nothing sets it back to false.
     */
    private var sendButtonExpanded = false
    /**
     * Id of the subscription picked in the spinner; it stays null until
     * SubscriptionSelectedListener reports a position, and onSendClicked refuses to send while it
     * is null.
     */
    private var selectedSubscription: String? = null
    /**
     * Raised by onSwitchTouch and consumed by onSwitchChecked, so only check changes that follow a
     * touch are acted on; changes made from code find it already cleared.
     */
    private var switchTouched = false

    /**
     * Built on first access because requireContext needs the fragment to be attached; setupViews
     * hands it the subscription ids.
     */
    val spinnerAdapter: SupportSpinnerAdapter by lazy {
        SupportSpinnerAdapter(requireContext())
    }

    /**
     * Together with serviceSelected, gates the send button: both must be true before
     * showSendButtonIfReady expands it.
     */
    private var typeSelected = false
    private var serviceSelected = false
    private val viewModel: SupportViewModel by viewModel()

    /**
     * Filled by onMobileSelected or onBroadbandSelected; serviceCode is also the front part of the
     * ticket type sent in onSendClicked.
     */
    private var serviceCode = ""
    private var serviceName = ""
    /**
     * Holds one of the four suffixes below; onSendClicked appends it to serviceCode, so mobile
     * plus order yields the mobile code followed by "_Bestall".
     */
    private var ticketType = ""
    private var invoiceSuffix = "_Faktura"
    private var orderSuffix = "_Bestall"
    private var deliverySuffix = "_Leverans"
    private var supportSuffix = "_Support"

    override fun getLayout(): Int = R.layout.fragment_support_screen

    /**
     * Order matters: setupViews reads the views first, and the launched coroutine belongs to the
     * view lifecycle, so its delays are cancelled if the view is destroyed. After one second
     * isInitialLoad is cleared, which ends the window in which the FAQ web view may follow links;
     * the announcement comes five seconds after that, six in all.
     */
    override fun created(view: View) {
        // Reopens the link window for the FAQ web view each time a view is created.
        isInitialLoad = true
        setupViews(view)

        viewLifecycleOwner.lifecycleScope.launch {
            observeViewModel()
            delay(1000)
            isInitialLoad = false
            requireContext().handleFirebaseConfig()
            delay(5000)
            showAnnouncement()
        }
    }

    /**
     * Each stream is observed with viewLifecycleOwner, so the observers stop with the view and are
     * added again for each new view.
     */
    private fun observeViewModel() {
        viewModel.userDetails.observe(viewLifecycleOwner, Observer{ handleProfileResult(it)})
        viewModel.emailUpdate.observe(viewLifecycleOwner, Observer{ handleEmailUpdateResult(it)})
        viewModel.ticketSubmit.observe(viewLifecycleOwner, Observer{ handleTicketResult(it)})
        viewModel.ticketReply.observe(viewLifecycleOwner, Observer{ handleTicketResponse(it)})
    }

    /**
     * Only SUCCESS and ERROR act; any other status is ignored. The SUCCESS payload must be a
     * UserDetailsResponse or null, and null is skipped.
     */
    private fun handleProfileResult(data: ApiResponseData<Any?>) = when (data.status) {
        DataStatus.SUCCESS -> {
            (data.data as UserDetailsResponse?)?.let { loadUserProfile(it) }
        }
        DataStatus.ERROR -> handleException(data.error)
        else -> {}
    }

    /**
     * Reached after onSwitchChecked calls viewModel.updateEmail; the payload must be an
     * UpdateEmailResponse or null.
     */
    private fun handleEmailUpdateResult(data: ApiResponseData<Any?>) = when (data.status) {
        DataStatus.SUCCESS -> {
            (data.data as UpdateEmailResponse?)?.let { onEmailUpdated(it) }
        }
        DataStatus.ERROR -> handleException(data.error)
        else -> {}
    }

    /**
     * A response with success true resets the form for the next ticket: the message is cleared,
     * the trimmed email saved, an event logged and a success message shown. success false or null
     * leaves the form untouched.
     */
    private fun handleTicketResult(data: ApiResponseData<Any?>) = when (data.status) {
        DataStatus.SUCCESS -> {
            (data.data as InitiateCustomerSupportResponse?)?.let {
                if (it.success == true) {
                    supportMessage.setText("")
                    session.saveEmail(supportEmail.text.toString().trim())
                    logEvent("page_support_email")
                    requireActivity().handleSuccessMessage(
                        resources.getString(R.string.success_message_header),
                        resources.getString(R.string.success_message_desc_customer_support))
                }
            }
        }
        DataStatus.ERROR -> handleException(data.error)
        else -> {}
    }

    /**
     * ticketReply ends in onTicketCreated, which runs the same success steps as
     * handleTicketResult.
     */
    private fun handleTicketResponse(data: ApiResponseData<Any?>) = when (data.status) {
        DataStatus.SUCCESS -> {
            (data.data as InitiateCustomerSupportResponse?)?.let { onTicketCreated(it) }
        }
        DataStatus.ERROR -> handleException(data.error)
        else -> {}
    }

    /**
     * The email is read from the field when the response arrives, not when the ticket was sent,
     * and is saved trimmed.
     */
    private fun onTicketCreated(mResponse: InitiateCustomerSupportResponse?) {
        if (mResponse?.success == true) {
            supportMessage.setText("")
            session.saveEmail(supportEmail.text.toString().trim())
            logEvent("page_support_email")
            requireActivity().handleSuccessMessage(
                resources.getString(R.string.success_message_header),
                resources.getString(R.string.success_message_desc_customer_support))
        }
    }

    /**
     * Loading is switched on at the start and off again before the radio listeners are attached.
     */
    private fun setupViews(u: View) {
        displayLoading(true)
        // The base address comes from the support.url system property, with a built-in default
        // when it is unset; the web view path is appended to either.
        loadFaqWebView(System.getProperty("support.url", "https://support.example") + "/app/support-webview")
        bindNavigationButtons(u)

        fromServices {
            // Ids of mobile subscriptions only; mapNotNull drops null ids, and the list is null if
            // any link of the chain is null.
            val msisdnList = session.subscriptionList?.run {
                mobileSubscriptions?.listSubscriptions?.mapNotNull { it.id }
            }

            // Uses the extension on the passed view, so a layout without the spinner skips this
            // whole block.
            u.subscriptions_spinner?.run {
                isSelected = false
                setSelection(0, true)
                onItemSelectedListener = SubscriptionSelectedListener()
                adapter = spinnerAdapter

                // A null list leaves the adapter empty; the choose-subscription label is shown
                // only when at least one id exists.
                msisdnList?.let {
                    spinnerAdapter.setItems(it)
                    if (it.isNotEmpty()) txt_select_subscription.show()
                }
            }
        }

        button_send_support_email.setOnClickListener(::onSendClicked)

        fromServices {
            supportEmail.setText(session.savedEmail)

            // A cached profile missing either name is fetched again; the answer comes back through
            // userDetails to loadUserProfile, which replaces cachedUserProfile so that
            // onSendClicked can build the full name.
            if (cachedUserProfile?.customerLegalInformation?.firstName == null ||
                cachedUserProfile?.customerLegalInformation?.lastName == null
            ) {
                viewModel.loadUserDetails()
            }
        }

        txt_app_version.text = "V 8.1.9 ( 329 )"

        // All three callbacks run the same silent check: in text-change mode validateInput is true
        // only for a non-empty email matching the address pattern, and the update row then shows
        // only if the session already holds an email. beforeTextChanged sees the old text, but
        // afterTextChanged runs last with the new text, so its result is what stays on screen.
        supportEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (validateInput(validateEmailID = false, validateEmailIDTextChange = true))
                {
                    if (session.hasSavedEmail()) lnr_update_email.show()
                    else lnr_update_email.hide()
                } else {
                    lnr_update_email.hide()
                }
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (validateInput(validateEmailID = false, validateEmailIDTextChange = true))
                {
                    if (session.hasSavedEmail()) lnr_update_email.show()
                    else lnr_update_email.hide()
                } else {
                    lnr_update_email.hide()
                }
            }

            override fun afterTextChanged(p0: Editable?) {
                // Example: clearing the field makes validateInput return false and hides the row;
                // typing a well-formed address while an email is already saved shows it.
                if (validateInput(validateEmailID = false, validateEmailIDTextChange = true))
                {
                    if (session.hasSavedEmail()) lnr_update_email.show()
                    else lnr_update_email.hide()
                } else {
                    lnr_update_email.hide()
                }
            }
        })

        // Handle Switch for updating email address
        switch_save_email.setOnTouchListener(::onSwitchTouch)
        // A touch reaches onSwitchTouch before the toggle it causes reaches onSwitchChecked.
        switch_save_email.setOnCheckedChangeListener(::onSwitchChecked)

        displayLoading(false)
        hideErrorState()

        // Two groups: mobile and broadband choose the service; invoice, order, delivery and tech
        // support choose the ticket type.
        radio_button_support_mobile?.setOnClickListener(::onMobileSelected)
        radio_button_support_broadband?.setOnClickListener(::onBroadbandSelected)
        radio_button_support_invoice?.setOnClickListener(::onInvoiceSelected)
        radio_button_support_order?.setOnClickListener(::onOrderSelected)
        radio_button_support_delivery?.setOnClickListener(::onDeliverySelected)
        radio_button_support_tech_support?.setOnClickListener(::onTechSupportSelected)
    }

    /** These functions are to handle layout animation/transition for FAQ */
    private fun bindNavigationButtons(view: View?) {
        // showFaq and hideFaq move the flipper by index, 1 and 0, so the two screen ids are given
        // in that order.
        flipper_support.assertLayoutsInCorrectOrder(R.id.support_screen_first, R.id.support_screen_second)
        view?.button_redirect_support?.setOnClickListener(::showFaq)
        view?.findViewById<ImageView>(R.id.img_close)?.setOnClickListener(::hideFaq)
    }

    /**
     * Slides to screen index 1 from right to left; the web view is hidden half a second later from
     * a view-lifecycle coroutine, and that hide is dropped if the view is destroyed first.
     */
    private fun showFaq(view: View) {
        flipper_support.setInAnimation(requireContext(), R.anim.in_from_right)
        flipper_support.setOutAnimation(requireContext(), R.anim.out_to_left)
        flipper_support.goTo(1)
        viewLifecycleOwner.lifecycleScope.launch {
            delay(500)
            webview_faq.hide()
        }
    }

    /**
     * Makes the web view visible before sliding back to screen 0, reversing showFaq.
     */
    private fun hideFaq(view: View) {
        webview_faq.show()
        flipper_support.setInAnimation(requireContext(), R.anim.in_from_left)
        flipper_support.setOutAnimation(requireContext(), R.anim.out_to_right)
        flipper_support.goTo(0)
    }

    /**
     * True from created until one second later; while true, the web view client lets the page
     * follow links itself.
     */
    private var isInitialLoad = true
    /** Load the FAQ web view page */
    private fun loadFaqWebView(url: String) {
        // Skipped if the view is missing; the settings let the page run scripts, keep DOM and
        // database storage, and open extra windows.
        webview_faq?.apply {
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.setSupportMultipleWindows(true)
            settings.javaScriptEnabled = true
            settings.databaseEnabled = true
            settings.domStorageEnabled = true
        }
        webview_faq.webViewClient = object : WebViewClient() {
            // Only the first load stays inside the web view
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = url?.let {
                // Decided by time, not by count: with isInitialLoad true it returns false and the
                // web view loads the address itself; afterwards it returns true and the navigation
                // is dropped, since this client opens nothing else. A null url yields false.
                return@let try {
                    if (isInitialLoad) return@let false
                    true
                } catch (ignored: Exception) {
                    false
                }
            } ?: false
        }
        // Removes itself at the first pre-draw and returns false, which cancels that one draw
        // pass; later frames draw normally.
        webview_faq.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    webview_faq.viewTreeObserver.removeOnPreDrawListener(this)
                    return false
                }
            })
        // The page is requested and the view made visible; the load itself finishes later.
        webview_faq.loadUrl(url)
        webview_faq.show()
    }

    /** Called whenever the send support email button is pressed */
    private fun onSendClicked(view: View) {
        // Submit mode checks message and email and paints invalid fields red; on failure nothing
        // is sent and the error styles stay until the next check.
        if (validateInput(validateEmailID = false, validateEmailIDTextChange = false)) {
            fromServices {
                // Without a cached profile holding both names nothing happens and no message is
                // shown; the fetch started in setupViews is what fills it.
                if (cachedUserProfile != null &&
                    cachedUserProfile!!.customerLegalInformation?.firstName != null &&
                    cachedUserProfile!!.customerLegalInformation?.lastName != null
                ) {
                    // First name, one space, last name.
                    val fullName =
                        "${cachedUserProfile!!.customerLegalInformation?.firstName!!} ${cachedUserProfile!!.customerLegalInformation?.lastName!!}"

                    val email = supportEmail.text.toString().trim()
                    val message = supportMessage.text.toString()

                    if (selectedSubscription != null) {
                        // Arguments in order: channel "Mail", service code, service name, ticket
                        // type as code plus suffix, full name, subscription id, trimmed email and
                        // untrimmed message. Broadband with delivery gives the broadband code
                        // followed by "_Leverans".
                        viewModel.sendTicket(
                            SupportTicketParameters(
                                "Mail", serviceCode, serviceName, serviceCode + ticketType, fullName,
                                selectedSubscription!!, email, message))
                    } else {
                        // Without a selected subscription nothing is sent and the form asks for one
                        Toast.makeText(requireContext(), R.string.label_choose_subscription, Toast.LENGTH_LONG).show()
                    }
                }
            }

        }
    }

    /**
     * Returns false so the touch is not consumed and the switch still toggles; the flag only tells
     * onSwitchChecked that the change came from the user.
     */
    private fun onSwitchTouch(view: View, event: MotionEvent): Boolean {
        switchTouched = true

        return false
    }

    /**
     * A touched switch turned on triggers an email update when the email is valid and the session
     * already has one, and in both branches is turned back off. The flag is cleared first, so the
     * isChecked = false below reaches this method as an untouched change and is ignored. Turning
     * it off by touch only clears the flag.
     */
    private fun onSwitchChecked(button: CompoundButton, checked: Boolean) {
        if (switchTouched) {
            switchTouched = false
            if (checked) {
                // validateEmailID true skips the message check, so only the email decides, and the
                // field is painted red if it fails.
                if (validateInput(validateEmailID = true, validateEmailIDTextChange = false)
                    && session.hasSavedEmail())
                {
                    viewModel.updateEmail(supportEmail.text.trim().toString())
                    lnr_update_email.hide()
                    switch_save_email.isChecked = false
                } else {
                    switch_save_email.isChecked = false
                }
            }
        }
    }

    /**
     * Reads the adapter from the spinner at callback time and stores the id at the chosen
     * position; onNothingSelected keeps the previous id.
     */
    inner class SubscriptionSelectedListener: AdapterView.OnItemSelectedListener
    {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val adapter = subscriptions_spinner.adapter as SupportSpinnerAdapter
            selectedSubscription = adapter.getItem(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }

    /**
     * Saves the field's current text, read when the response arrives; a null or unsuccessful
     * response changes nothing.
     */
    private fun onEmailUpdated(response: UpdateEmailResponse?) {
        if (response?.success == true) {
            // Save the updated email to SharedPreference with saved email.
             session.saveEmail(supportEmail.text.toString())
        }
    }

    /**
     * Mobile and broadband swap each other's images only; the type group is left alone, so the two
     * choices are independent.
     */
    private fun onMobileSelected(view: View) {
        radio_button_support_mobile?.setImageResource(R.drawable.ic_radio_checked)
        radio_button_support_broadband?.setImageResource(R.drawable.ic_radio_unchecked)
        // Sets only the service fields. The ticket type is joined to the service when sending.
        serviceCode = "Zenvenor_ML_Mobilt"
        serviceName = "Mobilt"
        serviceSelected = true
        showSendButtonIfReady()
    }

    private fun onBroadbandSelected(view: View) {
        radio_button_support_mobile?.setImageResource(R.drawable.ic_radio_unchecked)
        radio_button_support_broadband?.setImageResource(R.drawable.ic_radio_checked)
        serviceCode = "Zenvenor_ML_Bredband"
        serviceName = "Bredband"
        serviceSelected = true
        showSendButtonIfReady()
    }

    /**
     * Each type handler unchecks the other three images and checks its own, so the four image
     * views behave as one radio group.
     */
    private fun onInvoiceSelected(view: View) {
        radio_button_support_order?.setImageResource(R.drawable.ic_radio_unchecked)
        radio_button_support_delivery?.setImageResource(R.drawable.ic_radio_unchecked)
        radio_button_support_tech_support?.setImageResource(R.drawable.ic_radio_unchecked)
        radio_button_support_invoice?.setImageResource(R.drawable.ic_radio_checked)
        // ticketType holds the suffix alone, e.g. "_Faktura"; the service chosen when sending
        // goes before it.
        ticketType = invoiceSuffix
        typeSelected = true
        showSendButtonIfReady()
    }

    private fun onOrderSelected(view: View) {
        radio_button_support_invoice?.setImageResource(R.drawable.ic_radio_unchecked)
        radio_button_support_delivery?.setImageResource(R.drawable.ic_radio_unchecked)
        radio_button_support_tech_support?.setImageResource(R.drawable.ic_radio_unchecked)
        radio_button_support_order?.setImageResource(R.drawable.ic_radio_checked)
        ticketType = orderSuffix
        typeSelected = true
        showSendButtonIfReady()
    }

    private fun onDeliverySelected(view: View) {
        radio_button_support_invoice?.setImageResource(R.drawable.ic_radio_unchecked)
        radio_button_support_order?.setImageResource(R.drawable.ic_radio_unchecked)
        radio_button_support_tech_support?.setImageResource(R.drawable.ic_radio_unchecked)
        radio_button_support_delivery?.setImageResource(R.drawable.ic_radio_checked)
        ticketType = deliverySuffix
        typeSelected = true
        showSendButtonIfReady()
    }

    private fun onTechSupportSelected(view: View) {
        radio_button_support_invoice?.setImageResource(R.drawable.ic_radio_unchecked)
        radio_button_support_order?.setImageResource(R.drawable.ic_radio_unchecked)
        radio_button_support_delivery?.setImageResource(R.drawable.ic_radio_unchecked)
        radio_button_support_tech_support?.setImageResource(R.drawable.ic_radio_checked)
        ticketType = supportSuffix
        typeSelected = true
        showSendButtonIfReady()
    }

    /**
     * Expands once both groups have a choice; later clicks change only the stored values, and
     * nothing collapses the button again.
     */
    private fun showSendButtonIfReady() {
        if (serviceSelected && typeSelected && !sendButtonExpanded) {
            AnimationUtils.expand(button_send_support_email)
            sendButtonExpanded = true
        }
    }

    /**
     * Caches any successful response, even one without an email; the email and the user name are
     * saved only when the email is present.
     */
    private fun loadUserProfile(mResponse: UserDetailsResponse?) {
        viewLifecycleOwner.lifecycleScope.launch {
            if (mResponse?.success == true) {
                fromServices {

                    cachedUserProfile = mResponse

                    mResponse.customerLegalInformation?.email?.let { email ->

                        session.saveEmail(email)

                        // Concatenate first and last name
                        session.saveUserName("${mResponse.customerLegalInformation?.firstName} ${mResponse.customerLegalInformation?.lastName}")
                    }
                }
            }
        }
    }

    /**
     * Two modes. Text-change mode never styles anything: an empty field gives false, a non-empty
     * one gives true only if the trimmed text matches Patterns.EMAIL_ADDRESS. Submit mode styles
     * the fields and returns whether every check passed; validateEmailID true leaves the message
     * out.
     */
    private fun validateInput(validateEmailID: Boolean, validateEmailIDTextChange: Boolean): Boolean {
        var isValid = true  // Assume valid until proven otherwise
        var isEmailIDTextChange = false

        if (validateEmailIDTextChange) {
            isEmailIDTextChange = supportEmail.text?.isNotEmpty() == true

            // Emptiness is checked on the raw text but the pattern on the trimmed text, so a field
            // of only spaces counts as non-empty and then fails the pattern.
            if (supportEmail.text?.isNotEmpty() == true) // Validate only if not blank
            {
                if (!Patterns.EMAIL_ADDRESS.matcher(supportEmail.text.trim()).matches()) {
                    return false // Early exit
                }
            }

        } else {
            // Any character, spaces included, makes the message non-empty; a passing field gets
            // its normal style and background back.
            if (!validateEmailID) {
                isValid = supportMessage.text?.isNotEmpty() == true
                if (!isValid) {
                    TextViewCompat.setTextAppearance(supportMessage, R.style.EditText_Error)
                    supportMessage.setBackgroundResource(R.drawable.edittext_error_background)
                } else {
                    TextViewCompat.setTextAppearance(supportMessage, R.style.EditText)
                    supportMessage.setBackgroundResource(R.drawable.edit_text_background)
                }
            }

            // An empty email fails without an early return, and the pattern check below is skipped
            // for it.
            if (supportEmail.text?.isNotEmpty() != true) {
                isValid = false
                TextViewCompat.setTextAppearance(supportEmail, R.style.EditText_Error)
                supportEmail.setBackgroundResource(R.drawable.edittext_error_background)
            } else {
                TextViewCompat.setTextAppearance(supportEmail, R.style.EditText)
                supportEmail.setBackgroundResource(R.drawable.edit_text_background)
            }

            if (supportEmail.text?.isNotEmpty() == true) // Validate only if not blank
            {
                if (!Patterns.EMAIL_ADDRESS.matcher(supportEmail.text.trim()).matches()) {
                    TextViewCompat.setTextAppearance(supportEmail, R.style.EditText_Error)
                    supportEmail.setBackgroundResource(R.drawable.edittext_error_background)
                    return false // Early exit
                } else {
                    TextViewCompat.setTextAppearance(supportEmail, R.style.EditText)
                    supportEmail.setBackgroundResource(R.drawable.edit_text_background)
                }
            }
        }

        return if (!validateEmailIDTextChange) isValid
        else isEmailIDTextChange
    }

    /**
     * Runs six seconds after created; if the cached announcement for the current version has a
     * support entry, its title and body are shown and the panel expands, otherwise nothing
     * changes.
     */
    private fun showAnnouncement() {
        fromServices {
            getCachedAnnouncement.currentVersionData?.support?.let {
                txt_announcement_title.text = it.title
                txt_announcement_body.text = it.body
                AnimationUtils.expand(lnr_announcement)
            }
        }
    }

    private fun hideErrorState() {
    }

    // The form's views, looked up in the inflated fragment_support_screen
    private fun <T : View> find(id: Int): T = requireView().findViewById(id)
    /**
     * Each accessor looks the view up through requireView on every read, so it always returns the
     * current view's instance and throws while no view exists.
     */
    private val supportMessage get() = find<EditText>(R.id.supportMessage)
    private val supportEmail get() = find<EditText>(R.id.supportEmail)
    private val subscriptions_spinner get() = find<Spinner>(R.id.subscriptions_spinner)
    /**
     * Unlike find, this extension returns null instead of throwing and is used with the view
     * passed to setupViews.
     */
    private val View.subscriptions_spinner: Spinner? get() = findViewById(R.id.subscriptions_spinner)
    private val txt_select_subscription get() = find<TextView>(R.id.txt_select_subscription)
    private val button_send_support_email get() = find<View>(R.id.button_send_support_email)
    private val txt_app_version get() = find<TextView>(R.id.txt_app_version)
    private val lnr_update_email get() = find<LinearLayout>(R.id.lnr_update_email)
    private val switch_save_email get() = find<CompoundButton>(R.id.switch_save_email)
    private val radio_button_support_mobile get() = find<ImageView>(R.id.radio_button_support_mobile)
    private val radio_button_support_broadband get() = find<ImageView>(R.id.radio_button_support_broadband)
    private val radio_button_support_invoice get() = find<ImageView>(R.id.radio_button_support_invoice)
    private val radio_button_support_order get() = find<ImageView>(R.id.radio_button_support_order)
    private val radio_button_support_delivery get() = find<ImageView>(R.id.radio_button_support_delivery)
    private val radio_button_support_tech_support get() = find<ImageView>(R.id.radio_button_support_tech_support)
    private val flipper_support get() = find<ViewFlipper>(R.id.flipper_support)
    /**
     * Nullable lookup on a given view, used by bindNavigationButtons.
     */
    private val View.button_redirect_support: View? get() = findViewById(R.id.button_redirect_support)
    private val webview_faq get() = find<WebView>(R.id.webview_faq)
    private val txt_announcement_title get() = find<TextView>(R.id.txt_announcement_title)
    private val txt_announcement_body get() = find<TextView>(R.id.txt_announcement_body)
    private val lnr_announcement get() = find<LinearLayout>(R.id.lnr_announcement)
}
