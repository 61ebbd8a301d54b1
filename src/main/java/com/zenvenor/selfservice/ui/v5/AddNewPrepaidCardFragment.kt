/*
 * Shows a screen in a fragment where a user registers a prepaid card by phone number and ICC code,
 * with a list of FAQ sections below it, all drawn in Compose. created binds the view and
 * initCompose sets the Compose content, handing the fragment to FaqComposable. renderFromFragment
 * in the companion lets callers pass the latest response and sections into renderPrepaidState.
 * renderPrepaidState holds the text fields, the error flag and the section flags, and turns the
 * response status into either an error card or a success sheet. PrepaidContent then draws the
 * form, whose button calls viewModel.register, and errorResourceIds turns error codes into title
 * and subtitle strings.
 */
package com.zenvenor.selfservice.ui.v5

import android.view.View
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.ui.registration.ComposableSingletons
import com.zenvenor.selfservice.ui.BoxedText
import com.zenvenor.selfservice.ui.ButtonComponent
import com.zenvenor.selfservice.ui.ButtonType
import com.zenvenor.selfservice.ui.InfoContentWithIcon
import com.zenvenor.selfservice.ui.InnerCard
import com.zenvenor.selfservice.ui.Input
import com.zenvenor.selfservice.utils.getContentfulAppContent
import com.zenvenor.selfservice.utils.isValidICCNumber
import com.zenvenor.selfservice.utils.isValidPhoneNumber
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.ui.OuterCard
import com.zenvenor.selfservice.utils.AddPrepaidResponse
import app.databinding.ComposeBackgroundBinding
import kotlinx.coroutines.launch
import app.family.CollapsableSection
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.theme.AppTheme
import app.theme.ColorPalette
import app.ui.registration.RegistrationViewModel

/**
 * Hosts the Compose screen inside a view-based fragment. The layout comes from getLayout, and the
 * composable content is set once the view is created.
 */
class AddNewPrepaidCardFragment : BaseFragment(){

    /**
     * Nullable because it is only bound in created. Every use in initCompose goes through safe
     * calls, so a null binding means no content is set.
     */
    private var binding: ComposeBackgroundBinding? = null
    /**
     * Resolved through Koin and scoped to this fragment. The register button calls its register
     * method, and getViewModel hands this same instance to callers outside the class.
     */
    private val viewModel: RegistrationViewModel by viewModel()

    override fun created(view: View) {
        // boundView must already hold a layout that binds as ComposeBackgroundBinding, otherwise
        // bind throws before initCompose runs.
        binding = ComposeBackgroundBinding.bind(boundView)
        initCompose()
    }

    private fun initCompose(){
        // The composition is disposed when the view tree's lifecycle owner is destroyed, rather
        // than when the view is detached from its window.
        binding?.composeContainer?.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding?.composeContainer?.setContent {
            AppTheme {
                // AppTheme wraps everything shown here and supplies the AppTheme.colors that
                // PrepaidContent reads.
                FaqComposable(this@AddNewPrepaidCardFragment)
            }
        }
    }

    /**
     * Turns one response into screen state and draws it; it is reached through renderFromFragment.
     * The expansion flags are keyed on items, so a new list resets every flag to true. The two
     * text fields and the error flag last as long as this call stays in the composition.
     * PrepaidContent lists rows only for false flags, so a fresh list shows only the section
     * headers.
     */
    @Composable
    private fun renderPrepaidState(data: ApiResponseData<AddPrepaidResponse>?, items: List<CollapsableSection>) {
        // every section starts expanded
        val list = remember(items) { items.map { true }.toMutableStateList() }
        val numberText = remember { mutableStateOf(TextFieldValue("")) }
        val nameText =  remember { mutableStateOf(TextFieldValue("")) }
        val errorState = remember { mutableStateOf(false) }
        // These defaults stay when no failure branch below replaces them; for example, a LOADING
        // or null status keeps both strings.
        var title = stringResource(R.string.prepaid_error)
        var description = stringResource(R.string.prepaid_error_subtitle)
        when(data?.status) {
            DataStatus.SUCCESS -> {
                // A SUCCESS status can still carry success = false, which is handled as a failure.
                // A null success flag changes nothing on screen.
                when(data.data?.success){
                    true -> {
                       // Runs once for each new response that reports success.
                       LaunchedEffect(data) {
                           onAddPrepaidSuccess(data.data)
                       }
                    }
                    false -> {
                        // For example, errorCode "8003" gives the age title and subtitle. Any code
                        // not in the table falls back to the default pair.
                        val (titleResId, subtitleResId) = errorResourceIds(data.data?.errorCode)
                        title = stringResource(titleResId)
                        description = stringResource(subtitleResId)
                        // Written during composition, and in this method it is only ever set to
                        // true.
                        errorState.value = true
                    }
                    null -> {}
                }
            }
            // An ERROR status uses the same code table. If data.data is null the code is null, so
            // the default strings apply.
            DataStatus.ERROR -> {
                val (titleResId, subtitleResId) = errorResourceIds(data.data?.errorCode)
                title = stringResource(titleResId)
                description = stringResource(subtitleResId)
                errorState.value = true
            }
            else -> {}
        }


        // Everything sits in a single lazy item, so the error card, the form and the FAQ sections
        // are composed together rather than one item at a time.
        LazyColumn {
            item {
                if (errorState.value) {
                    renderCard(title, description)
                }
                // Read while the item is composed, so onRegister holds the number from the latest
                // recomposition. The ICC text, by contrast, is read from nameText when the button
                // is clicked.
                val number = numberText.value.text
                PrepaidContent(
                    items = items,
                    data = data,
                    numberText = numberText.value,
                    onNumberTextChange = { numberText.value = it },
                    nameText = nameText.value,
                    onNameTextChange = { nameText.value = it },
                    expandedStates = list,
                    onRegister = { viewModel.register(number, nameText.value.text) }
                )
            }
        }

    }

    /**
     * Maps a response error code to string resource ids for a title and a subtitle. A null or
     * unlisted code gives the same pair as "ENGAGEMENT_ERROR". "1508" and "ALREADY_IN_AHS" share
     * the prepaid_error_oh title but have different subtitles.
     */
    private fun errorResourceIds(errorCode: String?): Pair<Int, Int> {
        return when (errorCode) {
            "ENGAGEMENT_ERROR" -> R.string.prepaid_error to R.string.prepaid_error_subtitle
            "1508" -> R.string.prepaid_error_oh to R.string.prepaid_error_icc_subtitle
            "8003" -> R.string.prepaid_error_age_title to R.string.prepaid_error_age_subtitle
            "ALREADY_IN_AHS" -> R.string.prepaid_error_oh to R.string.prepaid_already_exists
            else -> R.string.prepaid_error to R.string.prepaid_error_subtitle
        }
    }

    /**
     * Started by the LaunchedEffect in renderPrepaidState when a response reports success. Because
     * it launches in the view lifecycle scope, the coroutine is cancelled if the fragment's view
     * is destroyed first.
     */
    private fun onAddPrepaidSuccess(mResponse: AddPrepaidResponse?) {
        viewLifecycleOwner.lifecycleScope.launch {
            ShowSuccessSheet(mResponse, this@AddNewPrepaidCardFragment).show()
        }
    }

    /**
     * The registration card (title, the number and ICC form, the law's note) and then the FAQ
     * sections, each header toggling its rows through expandedStates.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun LazyItemScope.PrepaidContent(
        items: List<CollapsableSection>,
        data: ApiResponseData<AddPrepaidResponse>?,
        numberText: TextFieldValue,
        onNumberTextChange: (TextFieldValue) -> Unit,
        nameText: TextFieldValue,
        onNameTextChange: (TextFieldValue) -> Unit,
        expandedStates: SnapshotStateList<Boolean>,
        onRegister: () -> Unit
    ) {
        // The tinted image fills the width behind the column. The column is drawn on top because
        // it is the Box's later child.
        Box(Modifier.fillMaxWidth().background(AppTheme.colors.background)) {
            Image(
                painterResource(R.drawable.slant_product), null, Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth, colorFilter = ColorFilter.tint(AppTheme.colors.accent)
            )
            Column {
                // The content's title under "AddNewPrepaidCard", else the string; it also labels the button.
                val title = getContentfulAppContent("AddNewPrepaidCard", appPreferenceUtils)?.title()
                    ?: stringResource(R.string.add_prepaid_title)
                BoxedText(
                    Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_16)).padding(top = dimensionResource(R.dimen.spacing_16)),
                    text = title
                )
                OuterCard(
                    Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.spacing_16))
                        .padding(top = dimensionResource(R.dimen.spacing_36))
                ) {
                    // animateContentSize makes any change in this column's measured height animate
                    // instead of jumping.
                    Column(Modifier.padding(dimensionResource(R.dimen.spacing_24)).animateContentSize()) {
                        // Both checks are recomputed from the current texts on every
                        // recomposition. The button below is enabled only when both return true.
                        val isValidPhoneNumber = isValidPhoneNumber(numberText.text)
                        val isValidICCNumber = isValidICCNumber(nameText.text)
                        // Shared by both inputs: a numeric keyboard with Done as the IME action.
                        val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done)
                        Input(
                            numberText, isValid = isValidPhoneNumber, label = stringResource(R.string.phone_number),
                            errorMessage = stringResource(R.string.minishop_phone_number_error_message), hint = "070XXXXXXX",
                            keyboardOptions = keyboardOptions, onValueChange = onNumberTextChange
                        )
                        Input(
                            nameText, Modifier.padding(top = dimensionResource(R.dimen.spacing_24)), isValid = isValidICCNumber,
                            label = stringResource(R.string.icc_code), errorMessage = stringResource(R.string.minishop_phone_number_error_message),
                            hint = "123XXXXXXXXXXXXXXXXX", keyboardOptions = keyboardOptions, onValueChange = onNameTextChange
                        )
                        // Both fields must be valid, and no request running, before the button is enabled.
                        val isLoading = data?.status == DataStatus.LOADING
                        ButtonComponent(
                            ButtonType.CTA, text = title, isLoading = isLoading,
                            isEnabled = isValidPhoneNumber == true && isValidICCNumber == true && !isLoading,
                            modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(R.dimen.spacing_36)),
                            onClick = onRegister
                        )
                        InfoContentWithIcon(
                            Modifier.padding(top = dimensionResource(R.dimen.spacing_24)),
                            "Hur gör jag?",
                            R.drawable.ic_info_new,
                            "Skriva in det numret som är kopplat till kontantkortet, samt den 20-siffriga ICC-koden som står på det fysiska kortet. "
                        )
                    }
                }
                // Below the form card sits an info card on the palette's infoCardBackground,
                // showing the fixed registrationInfo content.
                InnerCard(
                    Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.spacing_16)),
                    backgroundColor = ColorPalette.infoCardBackground,
                    content = ComposableSingletons.registrationInfo
                )
            }
        }
        // The FAQ follows in the same lazy item: a header, then for each section its header
        // content and, depending on its flag, its rows, then a spacer.
        ComposableSingletons.faqHeader(this)
        items.forEachIndexed { index, section ->
            val checked = expandedStates[index]
            // CardSectionItemContent receives the whole flag list and the index along with the
            // flag read here. Because expandedStates is a snapshot list read during composition,
            // changing that entry recomposes this content.
            CardSectionItemContent(expandedStates, index, checked, section)(this)
            // A section's rows are only listed while its flag is false
            if (!checked) section.rows.indices.forEach { ListItemContent(section.rows)(this, it) }
        }
        ComposableSingletons.sectionSpacer(this)
    }

    /**
     * Draws a flat error card, with zero elevation, from a title and a description.
     * renderPrepaidState places it above the form while errorState is true.
     */
    @Composable
    fun renderCard(title: String, description:String) {
        OuterCard(
            modifier = Modifier.fillMaxWidth(),
            elevation = 0.dp
        ) {
           CardContent(title, 0, description)()
        }
    }


    /**
     * Layout resource for this fragment; created expects the resulting view to bind as
     * ComposeBackgroundBinding.
     */
    override fun getLayout(): Int {
        return R.layout.fragment_compose_base
    }

    /**
     * Gives code outside the class access to the private renderPrepaidState and to the fragment's
     * viewModel, given the fragment instance.
     */
    companion object {
        @Composable
        fun renderFromFragment(fragment: AddNewPrepaidCardFragment, data: ApiResponseData<AddPrepaidResponse>?, items: List<CollapsableSection>) =
            fragment.renderPrepaidState(data, items)

        fun getViewModel(fragment: AddNewPrepaidCardFragment) = fragment.viewModel
    }




}
