/*
 * Renders a buyback device search screen. It has a text field that forwards edits to onSearch once
 * two or more characters are present. Below the field, a card shows either a no-result row or a
 * scrollable list of variants with the typed query highlighted. BuyBackSearchContent is the public
 * entry and hands everything to renderContent. The query, the field's height, the focus flag and
 * the screen height live in remembered MutableState values, which are read and written only
 * through the small accessor helpers. A tap on the backdrop Box that no child consumes calls
 * onShowSuccess. A response with ERROR status calls onShowError once per response.
 */
package app.buyback.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.data.ApiResponseData
import com.zenvenor.selfservice.data.DataStatus
import com.zenvenor.selfservice.ui.FourMedium
import com.zenvenor.selfservice.ui.HighlightedText
import com.zenvenor.selfservice.ui.LinkTextData
import com.zenvenor.selfservice.ui.OuterCard
import com.zenvenor.selfservice.ui.ThreeLight
import com.zenvenor.selfservice.ui.TwoMedium
import com.zenvenor.selfservice.ui.XButton
import com.zenvenor.selfservice.ui.pxToDp
import com.zenvenor.selfservice.ui.toPx
import com.zenvenor.selfservice.utils.BuyBackSearch
import com.zenvenor.selfservice.utils.BuyBackSearchResponse
import app.theme.ColorPalette

/**
 * Thin accessors over MutableState that the screen uses for every read and write of its remembered
 * state; writeQuery is internal so ClearQueryAction can reset the query from its own file.
 */
private fun readIntState(s: MutableState<Int>): Int = s.value
private fun writeIntState(s: MutableState<Int>, v: Int) { s.value = v }

private fun readBoolState(s: MutableState<Boolean>): Boolean = s.value
private fun writeBoolState(s: MutableState<Boolean>, v: Boolean) { s.value = v }

private fun readQuery(s: MutableState<TextFieldValue>): TextFieldValue = s.value
internal fun writeQuery(s: MutableState<TextFieldValue>, v: TextFieldValue) { s.value = v }

private fun readFloatState(s: MutableState<Float>): Float = s.value
private fun writeFloatState(s: MutableState<Float>, v: Float) { s.value = v }

@Composable
private fun renderContent(
    search: BuyBackSearch = BuyBackSearch("", "", "", "", ""),
    requestId: Int = 0,
    packageId: Int = 0,
    searchResponse: ApiResponseData<BuyBackSearchResponse>? = null,
    onSearch: (String) -> Unit = NoOpStringConsumer,
    onSelectVariant: (BuyBackSearch) -> Unit = NoOpSearchConsumer,
    onShowSuccess: () -> Unit = NoOpAction,
    onShowError: (Throwable?) -> Unit = NoOpErrorConsumer
) {
    // Height of the search field in pixels, set by onGloballyPositioned; it is 0 until the first
    // layout, so on the first frame nothing is subtracted for the field when the list height cap
    // is computed.
    val fieldHeight = remember { mutableStateOf(0) }
    // Holds the field's text together with its cursor and selection.
    val dataStore = remember { mutableStateOf(TextFieldValue("")) }
    // Holds configuration.screenHeightDp after toPx, written once by the effect below; it stays 0
    // until that effect has run.
    val gain = remember { mutableStateOf(0f) }

    val searchQuery = search
    // Prefills once, on first composition, from the text returned by fullDisplayText. It only does
    // so when fullSearchText is non-empty and the field does not already hold that same text.
    // Because the key is Unit, a later change to search does not prefill again.
    LaunchedEffect(Unit) {
        val query = fullDisplayText(searchQuery)
        if (fullSearchText(searchQuery).length > 0) {
            val dataQuery = readQuery(dataStore)
            if (!(dataQuery.text == query)) {
                writeQuery(dataStore, TextFieldValue(query))
            }
        }
    }
    val configuration = LocalConfiguration.current
    // Keyed on Unit, so a later change in screen height is not copied into gain while this
    // composition lives.
    LaunchedEffect(Unit) {
        writeFloatState(gain, configuration.screenHeightDp.toPx)
    }

    // Shared with the backdrop's clickable; indication null means taps on the backdrop show no
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Runs once for each new response, so recomposition does not call onShowError again.
    LaunchedEffect(searchResponse) {
        if (searchResponse != null && searchResponse.status == DataStatus.ERROR) {
            onShowError(searchResponse.error)
        }
    }
    // Both values are reused below when subtracting the space above the result list.
    val spacing48 = dimensionResource(R.dimen.spacing_48)
    val spacing4 = dimensionResource(R.dimen.spacing_4)

    // Fills the screen so taps anywhere outside the clickable children reach onShowSuccess.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(interactionSource = interactionSource, indication = null) { onShowSuccess() }
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.spacing_16))
                .padding(top = spacing48)
        ) {
            val focusRequester = remember { FocusRequester() }
            val isFocused = remember { mutableStateOf(false) }
            // Moves the cursor to the end of the prefilled text
            LaunchedEffect(Unit) {
                writeQuery(
                    dataStore,
                    TextFieldValue(readQuery(dataStore).text, TextRange(readQuery(dataStore).text.length))
                )
            }
            // The modifier records the field's measured height for the list cap and mirrors focus
            // into isFocused. The trailing X button gets a ClearQueryAction remembered per
            // dataStore, so the same handler object is passed on each recomposition.
            SearchTextField(
                value = readQuery(dataStore),
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .onGloballyPositioned { writeIntState(fieldHeight, it.size.height) }
                    .onFocusChanged { writeBoolState(isFocused, it.isFocused) },
                label = {
                    val background = if (readBoolState(isFocused)) ColorPalette.focusedBackground else Color.White
                    val textColor = if (readBoolState(isFocused)) ColorPalette.focusedText else ColorPalette.unfocusedText
                    Column(
                        modifier = Modifier
                            .background(background)
                            .padding(horizontal = 8.dp, vertical = 3.dp)
                    ) {
                        // Focus picks both the label style, TwoMedium when focused and FourMedium
                        // otherwise, and the background and text colors above.
                        if (readBoolState(isFocused)) {
                            TwoMedium(stringResource(R.string.buyback_search_label), Modifier.padding(0.dp), textColor)
                        } else {
                            FourMedium(stringResource(R.string.buyback_search_label), Modifier.padding(0.dp), textColor)
                        }
                    }
                },
                leadingIcon = {
                    Icon(Icons.Default.Search, contentDescription = null)
                },
                trailingIcon = {
                    XButton(size = 16.dp, onClick = remember(dataStore) { ClearQueryAction(dataStore) })
                },
                onValueChange = {
                    if (it.text.length > 1 && it.text.length != readQuery(dataStore).text.length) {
                        // Called only when the new text has at least two characters and a
                        // different length from the stored text. Typing "a" sends nothing, and
                        // typing "ab" sends "ab". Moving the cursor or selecting within "ab" keeps
                        // the length and sends nothing. The state is written after this check, so
                        // the comparison sees the previous value.
                        onSearch(it.text)
                    }
                    writeQuery(dataStore, it)
                }
            )
            // Runs after the first composition is applied, when focusRequester is attached to the
            // field, so the field takes focus as the screen opens.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }

            // Three cases follow: fewer than two characters shows nothing. Two or more characters
            // with a null response, null data or an empty variant list shows the no-result card.
            // Otherwise the variant list is shown.
            val variants = searchResponse?.data?.variants
            if (readQuery(dataStore).text.length < 2) {
                // Nothing is shown until at least two characters are typed
            } else if (variants.isNullOrEmpty() && readQuery(dataStore).text.length > 1) {
                OuterCard(
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            top = dimensionResource(R.dimen.spacing_4),
                            bottom = dimensionResource(R.dimen.spacing_48)
                        )
                ) {
                    // Called without a variant, so it draws the no-result text.
                    renderVariantRow()
                }
            } else if (!variants.isNullOrEmpty()) {
                OuterCard(
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            top = dimensionResource(R.dimen.spacing_4),
                            bottom = dimensionResource(R.dimen.spacing_48)
                        )
                ) {
                    Column(
                        modifier = Modifier.padding(dimensionResource(R.dimen.spacing_16)),
                        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_8))
                    ) {
                        // Space taken above the list: the search field plus its paddings
                        val offset = pxToDp(readIntState(fieldHeight)) + spacing48 + spacing4
                        // The list scrolls inside this cap: pxToDp(gain) minus requestId and
                        // packageId (both converted with pxToDp) minus the field height and the
                        // two top spacings. With requestId and packageId at their default 0, only
                        // the field and spacings are taken off.
                        Column(
                            modifier = Modifier
                                .heightIn(
                                    max = pxToDp(readFloatState(gain)) - pxToDp(requestId) - offset - pxToDp(packageId)
                                )
                                .verticalScroll(rememberScrollState())
                        ) {
                            // The click handler is remembered per (onSelectVariant, variant), so
                            // each row keeps a stable handler while both stay the same; a tap
                            // calls onSelectVariant with that row's variant.
                            for (variant in variants) {
                                val query = readQuery(dataStore).text
                                renderVariantRow(
                                    variant = variant,
                                    query = query,
                                    onSelect = remember(onSelectVariant, variant) {
                                        SelectVariantAction(onSelectVariant, variant)
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Public entry point; passes every argument unchanged and in the same order to renderContent, with
 * the same defaults.
 */
@Composable
fun BuyBackSearchContent(
    search: BuyBackSearch = BuyBackSearch("", "", "", "", ""),
    requestId: Int = 0,
    packageId: Int = 0,
    searchResponse: ApiResponseData<BuyBackSearchResponse>? = null,
    onSearch: (String) -> Unit = NoOpStringConsumer,
    onSelectVariant: (BuyBackSearch) -> Unit = NoOpSearchConsumer,
    onShowSuccess: () -> Unit = NoOpAction,
    onShowError: (Throwable?) -> Unit = NoOpErrorConsumer
) {
    renderContent(
        search, requestId, packageId, searchResponse, onSearch, onSelectVariant, onShowSuccess, onShowError
    )
}

/**
 * Draws either the no-result row, when variant is null, or one clickable variant row.
 */
@Composable
private fun renderVariantRow(
    modifier: Modifier? = null,
    variant: BuyBackSearch? = null,
    query: String = "",
    onSelect: () -> Unit = NoOpAction
) {
    val interactionSource = remember { MutableInteractionSource() }
    // The ripple is bounded and, through the clip below, confined to the row's 4dp rounded shape.
    val indication = ripple(bounded = true, color = ColorPalette.ripple)
    if (variant == null) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.spacing_24))
        ) {
            // No-result row with 24 spacing padding; it has no click handling.
            ThreeLight(stringResource(R.string.buyback_search_no_result))
        }
    } else {
        // A non-null modifier replaces this whole chain, including the clickable, so onSelect is
        // only wired when modifier is null.
        val rowModifier = modifier ?: Modifier
            .clip(RoundedCornerShape(4.dp))
            .fillMaxWidth()
            .clickable(interactionSource = interactionSource, indication = indication) { onSelect() }
            .padding(dimensionResource(R.dimen.spacing_8))
        // Manufacturer and model sit on the left, and storage and color are end-aligned on the
        // right; each null field is skipped, and each shown one is highlighted against the query.
        Row(modifier = rowModifier, horizontalArrangement = Arrangement.SpaceBetween) {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                val manufacturer = variant.manufacturer
                if (!(manufacturer == null)) {
                    HighlightedText(highlightMatches(manufacturer, query))
                }
                val model = variant.model
                if (!(model == null)) {
                    HighlightedText(highlightMatches(model, query))
                }
            }
            Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.End) {
                val storage = variant.storage
                if (!(storage == null)) {
                    HighlightedText(highlightMatches(storage, query))
                }
                val color = variant.color
                if (!(color == null)) {
                    HighlightedText(highlightMatches(color, query))
                }
            }
        }
    }
}

// Splits text into plain and highlighted parts around the first case-insensitive match of query
fun highlightMatches(text: String, query: String): List<LinkTextData> {
    // Only the first match found by indexOf is used, so in "abab" with query "ab" just the leading
    // "ab" is marked. A query shorter than two characters, including an empty one, never marks
    // anything. In the middle case, "iPhone 13" with "phone" gives startOffset 1 and yields "i",
    // marked "Phone" and " 13".
    val startOffset = text.indexOf(query, ignoreCase = true)
    return if (startOffset == -1 || query.length < 2) {
        listOf(LinkTextData(text))
    } else if (query.length == text.length) {
        listOf(LinkTextData(text, "tag", "annotation"))
    } else if (startOffset == 0) {
        listOf(
            LinkTextData(text.dropLast(text.length - query.length), "tag", "annotation"),
            LinkTextData(text.drop(query.length))
        )
    } else if (startOffset == text.length - query.length) {
        listOf(
            LinkTextData(text.dropLast(query.length)),
            LinkTextData(text.drop(text.length - query.length), "tag", "annotation")
        )
    } else {
        listOf(
            LinkTextData(text.substring(0, startOffset)),
            LinkTextData(text.substring(startOffset, query.length + startOffset), "tag", "annotation"),
            LinkTextData(text.substring(startOffset + query.length, text.length))
        )
    }
}
