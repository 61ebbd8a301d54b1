/*
 * Shows a form that sets up autogiro for a subscription whose payment method is POST, sends the
 * entered details to AutogiroViewModel, and then runs the returned signing page in an embedded
 * WebView. created binds the layout and fills the bank list and subscription ids from the session,
 * and only then starts the Compose content, because that content reads both. composeForm keeps the
 * field values in remembered state, enables the submit button through isFormOk, and reacts to
 * prepareAutogiroLiveData, which is observed as state so each new status recomposes it. On a
 * successful response, loadWebUrl lays a WebView over the form. Its BankIdWebViewClient hands
 * autostart links to the BankID app, keeps other pages inside the view and, on the
 * signed-confirmation address, shows a success sheet and removes the WebView.
 */
package com.zenvenor.selfservice.ui.v5.autogiro

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.viewinterop.AndroidView
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.ui.BoxedText
import com.zenvenor.selfservice.ui.ButtonComponent
import com.zenvenor.selfservice.ui.ButtonType
import com.zenvenor.selfservice.ui.DropdownMenu
import com.zenvenor.selfservice.ui.Input
import com.zenvenor.selfservice.ui.OuterCard
import com.zenvenor.selfservice.ui.v5.composeBottomSheet.SuccessBottomSheet
import com.zenvenor.selfservice.utils.AccountOwner
import com.zenvenor.selfservice.utils.AutogiroResponse
import com.zenvenor.selfservice.utils.BankAccount
import com.zenvenor.selfservice.utils.BankModel
import com.zenvenor.selfservice.utils.InitiateautogiroParameters
import com.zenvenor.selfservice.utils.SubscriptionModel
import com.zenvenor.selfservice.utils.isValidBankAccountNumber
import com.zenvenor.selfservice.utils.isValidName
import com.zenvenor.selfservice.utils.isValidPhoneNumber
import com.zenvenor.selfservice.utils.isValidSSN
import com.zenvenor.selfservice.utils.openBankIDAppFromWebview
import app.databinding.ComposeBackgroundBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.theme.AppTheme
import app.theme.AppTheme as ThemeProvider
import viewmodel.AutogiroViewModel

class AutogiroFragment : BaseFragment() {

    /**
     * Set in created and cleared in onDestroyView, so it is non-null only while the view exists;
     * initCompose does nothing when it is null.
     */
    private var boundBinding: ComposeBackgroundBinding? = null
    private val viewModel by viewModel<AutogiroViewModel>()
    /**
     * Filled by initData. The bank dropdown stores a position in this list, and the name and id
     * lookups index it with that same position, so the order matters.
     */
    private val bankList = mutableListOf<BankModel>()
    /**
     * Holds the ids of subscriptions whose payment method is POST. It is null when the session or
     * any link in that chain is null, and single entries may themselves be null.
     */
    private var subscriptionIds: List<String?>? = null
    /**
     * Passed into composeForm as the disabled flag of both dropdowns; it starts false.
     */
    private var successShown = mutableStateOf(false)

    private fun isFormOk(
        phoneNumber: String,
        name: String,
        bankAccountNumber: String,
        socialSecurityNumber: String
    ): Boolean {
        val isPhoneNumberOk = isValidPhoneNumber(phoneNumber)

        // Every validator result must equal true for the form to pass. For the special-cased bank,
        // the caller passes the personal identity number as bankAccountNumber.
        return isPhoneNumberOk == true && isValidName(name) == true &&
            isValidBankAccountNumber(bankAccountNumber) == true && isValidSSN(socialSecurityNumber) == true
    }

    private fun initData() {
        // Cleared first, so that a repeated call, for example when the view is created again, does
        // not append the banks twice.
        bankList.clear()
        // Each entry pairs the text shown in the dropdown with the identifier sent as the bank id
        // in BankAccount.
        bankList.add(BankModel("Danske bank", "DANSKE_BANK"))
        bankList.add(BankModel("Forex bank", "FOREX_BANK"))
        bankList.add(BankModel("Handelsbanken", "HANDELSBANKEN"))
        bankList.add(BankModel("ICAbanken", "ICABANKEN"))
        bankList.add(BankModel("Länsförsäkringar bank", "LANSFORSAKRINGAR_BANK"))
        bankList.add(BankModel("Marginalen bank", "MARGINALEN_BANK"))
        bankList.add(BankModel("Nordea", "NORDEA"))
        bankList.add(BankModel("SBAB bank", "SBAB_BANK"))
        bankList.add(BankModel("SEB", "SEB"))
        bankList.add(BankModel("Skandiabanken", "SKANDIABANKEN"))
        bankList.add(BankModel("Sparbanken Syd", "SPARBANKEN_SYD"))
        bankList.add(BankModel("Sparbanken Övriga", "SPARBANKEN_OVRIGA"))
        bankList.add(BankModel("Swedbank", "SWEDBANK"))
        bankList.add(BankModel("Ålandsbanken", "ALANDSBANKEN"))

        // Example: subscriptions with payment methods POST, CARD and POST give two ids in their
        // original order, and the first one becomes the default selection.
        subscriptionIds = session.getSubscriptions()?.mobileSubscriptions?.listSubscriptions
            ?.filter { it.details?.paymentMethod == "POST" }
            ?.map { it.id }
    }

    private fun initCompose() {
        // Does nothing if the view has already been destroyed and the binding cleared.
        boundBinding?.apply {
            // Disposes the composition, along with all remembered form values, when the view
            // tree's lifecycle is destroyed.
            composeContainer.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            composeContainer.setContent {
                ThemeProvider {
                    // observeAsState subscribes to the LiveData while this content is composed, so
                    // each new status recomposes the form; successShown.value is read again on
                    // each recomposition of this lambda.
                    composeForm(bankList, viewModel.prepareAutogiroLiveData.observeAsState().value, successShown.value)
                }
            }
        }
    }

    override fun created(view: View) {
        // The binding must exist before initCompose. initData must also run first, because the
        // first composition indexes bankList and reads subscriptionIds.
        boundBinding = ComposeBackgroundBinding.bind(boundView)
        initData()
        initCompose()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_compose_base
    }

    override fun onDestroyView() {
        // Dropped so the view hierarchy is not held after destruction; any later initCompose call
        // finds null and skips its work.
        boundBinding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Assigns a new state object holding true instead of changing the old object's value.
        successShown = mutableStateOf(true)
        super.onDestroy()
    }

    // Does not call super, so no instance state is saved.
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * The opt-in covers the autofill types passed to the name Input.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun composeForm(
        banks: List<BankModel>,
        liveData: ApiResponseData<AutogiroResponse>?,
        successShown: Boolean = false
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                // Remembered per composition, so typed text survives recompositions caused by new
                // LiveData values but not disposal of the view.
                val phoneNumber = remember { mutableStateOf(TextFieldValue("")) }
                val name = remember { mutableStateOf(TextFieldValue("")) }
                val accountNumber = remember { mutableStateOf(TextFieldValue("")) }
                val socialSecurityNumber = remember { mutableStateOf(TextFieldValue("")) }

                // Both indexes start at 0, selecting the first subscription and the first bank
                // until the user picks another.
                var selectedSubscription by remember { mutableStateOf(0) }
                var selectedBank by remember { mutableStateOf(0) }

                BoxedText(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.spacing_16))
                        .padding(top = dimensionResource(R.dimen.spacing_16)),
                    text = stringResource(R.string.autogiro_header)
                )
                val cardColor = AppTheme.colors.background
                OuterCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.spacing_16))
                        .padding(top = dimensionResource(R.dimen.spacing_36)),
                    backgroundColor = cardColor
                ) {
                    Column(
                        modifier = Modifier
                            .padding(dimensionResource(R.dimen.spacing_16))
                            .animateContentSize()
                    ) {
                        // Recomputed on every recomposition from the chosen bank. When true, the
                        // account number field is hidden and the personal identity number stands
                        // in for it.
                        val isNordea = bankList[selectedBank].name == "Nordea"
                        Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_16))) {
                            // The subscription dropdown appears only when at least one POST
                            // subscription exists; with null or empty ids it is left out.
                            subscriptionIds?.let {
                                if (it.isNotEmpty()) {
                                    // Each id serves as both values of its SubscriptionModel, and
                                    // the chosen position is kept in selectedSubscription for the
                                    // request.
                                    DropdownMenu(
                                        label = getString(R.string.label_autogiro_subscription),
                                        items = it.map { SubscriptionModel(it, it) },
                                        selectedIndex = selectedSubscription,
                                        disabled = successShown,
                                        onItemSelected = { selectedSubscription = it },
                                    )
                                }
                            }

                            DropdownMenu(
                                label = getString(R.string.autogiro_select_bank),
                                items = banks,
                                selectedIndex = selectedBank,
                                disabled = successShown,
                                onItemSelected = { selectedBank = it },
                            )

                            // Each Input writes the new TextFieldValue back into its state, which
                            // recomposes the form and re-runs its validator for isValid.
                            Input(
                                value = phoneNumber.value,
                                label = stringResource(R.string.autogiro_phone_number),
                                errorMessage = stringResource(R.string.minishop_phone_number_error_message),
                                hint = "070XXXXXXX",
                                isValid = isValidPhoneNumber(phoneNumber.value.text),
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Number,
                                    imeAction = ImeAction.Done
                                ),
                            ) {
                                phoneNumber.value = it
                            }

                            Input(
                                value = name.value,
                                label = stringResource(R.string.autogiro_name),
                                hint = stringResource(R.string.autogiro_name_placeholder),
                                isValid = isValidName(name.value.text),
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Text,
                                    imeAction = ImeAction.Done
                                ),
                                autofillTypes = listOf(AutofillType.PersonFullName)
                            ) {
                                name.value = it
                            }

                            // While the field is hidden, text typed into it earlier stays in
                            // accountNumber but is used for neither validation nor the request.
                            if (!isNordea) {
                                Input(
                                    value = accountNumber.value,
                                    label = stringResource(R.string.account_number),
                                    errorMessage = stringResource(R.string.minishop_phone_number_error_message),
                                    hint = stringResource(R.string.hint_edit_text_account),
                                    isValid = isValidBankAccountNumber(accountNumber.value.text),
                                    keyboardOptions = KeyboardOptions(
                                        keyboardType = KeyboardType.Number,
                                        imeAction = ImeAction.Done
                                    ),
                                ) {
                                    accountNumber.value = it
                                }
                            }
                            Input(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = dimensionResource(R.dimen.spacing_24)),
                                value = socialSecurityNumber.value,
                                label = stringResource(R.string.personnummer),
                                errorMessage = stringResource(R.string.minishop_phone_number_error_message),
                                hint = stringResource(R.string.hint_edit_text_personnummer),
                                isValid = isValidSSN(socialSecurityNumber.value.text),
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Number,
                                    imeAction = ImeAction.Done
                                ),
                            ) {
                                socialSecurityNumber.value = it
                            }
                        }

                        // For Nordea the personal identity number is used as account number.
                        val enableButton = isFormOk(
                            phoneNumber.value.text,
                            name.value.text,
                            bankAccountNumber = if (isNordea) socialSecurityNumber.value.text else accountNumber.value.text,
                            socialSecurityNumber.value.text
                        )
                        // While the request is loading, the button shows progress and is disabled,
                        // which blocks repeated submissions.
                        val isLoading = liveData?.status == DataStatus.LOADING
                        ButtonComponent(
                            type = ButtonType.CTA,
                            text = stringResource(R.string.sign_with_bankid),
                            isLoading = isLoading,
                            isEnabled = enableButton && !isLoading,
                            onClick = {
                                subscriptionIds?.getOrNull(selectedSubscription)?.let { subscriptionId ->
                                    val subscriptions = mutableListOf(subscriptionId)
                                    // The request is only built when an id exists at the selected
                                    // position; with no POST subscription, or a null id, the click
                                    // sends nothing and logs no event. The bank id comes from the
                                    // same position the bank dropdown stored.
                                    val bankId = bankList[selectedBank].id
                                    val bankAccountNumber =
                                        if (isNordea) socialSecurityNumber.value.text else accountNumber.value.text
                                    val bankAccount = BankAccount(bankAccountNumber, bankId)
                                    // The phone number loses its first character and gets 46 in
                                    // front, so 0701234567 becomes 46701234567.
                                    val accountOwner = AccountOwner(
                                        name.value.text,
                                        socialSecurityNumber.value.text,
                                        "46" + phoneNumber.value.text.drop(1)
                                    )
                                    // The response arrives through prepareAutogiroLiveData, which
                                    // recomposes this form with LOADING and then the final status.
                                    viewModel.prepareAutogiro(
                                        InitiateautogiroParameters(subscriptions, bankAccount, accountOwner)
                                    )
                                    // Logged only after the request has been started.
                                    logEvent("page_autogiro_order")
                                }
                            },
                        )
                    }
                }
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_16)))
            }

            // Placed in the outer Box after the scrolling column, so the WebView from loadWebUrl
            // is drawn on top of the form.
            when (liveData?.status) {
                DataStatus.SUCCESS -> {
                    // A SUCCESS status alone does not open the WebView; the response must also
                    // report success and carry a url.
                    if (liveData?.data?.success == true) {
                        liveData?.data?.url?.let { loadWebUrl(it) }
                    }
                }

                DataStatus.ERROR -> {
                    val error = liveData?.error
                    // Only errors that are Exceptions are shown; any other error value leaves the
                    // screen as it is.
                    if (error is Exception) {
                        displayErrorMessage(error.message, error)
                    }
                }

                else -> {
                    /* no op */
                }
            }
        }
    }

    @Composable
    private fun loadWebUrl(url: String) {

        // Remembered while this call stays in composition. The WebView client sets it to false to
        // take the view away.
        val loadWebView = remember {
            mutableStateOf(true)
        }

        if (loadWebView.value) {
            // factory runs once per AndroidView, so the WebView is built and the url loaded on the
            // first composition only, not on every recomposition.
            AndroidView(
                factory = {
                    val title = getString(R.string.thank_you)
                    val description = getString(R.string.autogiro_success_message_new)
                    val buttonText = getString(R.string.close)

                    val webView = WebView(requireContext()).apply {
                        // Turns on JavaScript, pop-up windows, and DOM and database storage for
                        // the signing page, and never allows mixed content.
                        this.settings.javaScriptEnabled = true
                        this.settings.loadWithOverviewMode = true
                        this.settings.useWideViewPort = true
                        this.settings.cacheMode = WebSettings.LOAD_DEFAULT
                        this.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                        this.settings.javaScriptCanOpenWindowsAutomatically = true
                        this.settings.setSupportMultipleWindows(true)
                        this.settings.javaScriptEnabled = true
                        this.settings.databaseEnabled = true
                        this.settings.domStorageEnabled = true
                        // The texts are resolved from resources here and handed over with the
                        // shared state, so the client can show the success sheet and end this
                        // view.
                        this.webViewClient = BankIdWebViewClient(
                            this@AutogiroFragment,
                            title,
                            description,
                            buttonText,
                            loadWebView
                        )
                        this.loadUrl(url)
                    }
                    webView
                },
            )

        }
    }

    class BankIdWebViewClient(
        private val fragment: BaseFragment,
        private val title: String,
        private val description: String,
        private val buttonText: String,
        private var loadWebView: MutableState<Boolean>
    ) :
        WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // When the request has no url, returning false lets the WebView handle the load
            // itself.
            val url = request?.url?.toString() ?: return false

            // Links with an autostart token are opened in the BankID app through
            // openBankIDAppFromWebview; returning true keeps the WebView from loading them.
            if (url.startsWith("bankid:///?autostarttoken=")) {
                fragment.requireContext().openBankIDAppFromWebview(url)
                return true
            }

            // Every address outside the signed-confirmation prefix is loaded into this same
            // WebView, so navigation stays inside it.
            if (!url.startsWith("https://www.provider.example/mitt-konto/autogiro/signerat")) {
                view?.loadUrl(url)
                return true
            }
            // Reached only for the signed-confirmation address.
            val bottomSheet = SuccessBottomSheet(
                imageId = R.drawable.ic_peace_fingers,
                title = title,
                description = description,
                type = SuccessBottomSheet.SuccessBottomSheetCategory.GENERAL,
                buttonText = buttonText,
            )
            // Shown on the fragment's parent FragmentManager.
            bottomSheet.show(fragment.parentFragmentManager, "tag")
            // Setting the shared state to false makes loadWebUrl skip AndroidView on its next
            // recomposition, which removes the WebView.
            loadWebView.value = false
            // Returning false lets the WebView go on loading this address itself.
            return false
        }
    }
}
