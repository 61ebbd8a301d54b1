package app.buyback.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import app.theme.AppTheme
import app.theme.ColorPalette
import com.zenvenor.selfservice.utils.BuyBackSearch

/**
 * The buyback search's one-line field, with its label, search icon and clear button.
 */
@Composable
fun SearchTextField(
    value: TextFieldValue,
    modifier: Modifier = Modifier,
    label: @Composable () -> Unit,
    leadingIcon: @Composable () -> Unit,
    trailingIcon: @Composable () -> Unit,
    onValueChange: (TextFieldValue) -> Unit,
) = OutlinedTextField(
    value, onValueChange, modifier.fillMaxWidth(),
    textStyle = AppTheme.typography.ThreeMedium,
    label = label, leadingIcon = leadingIcon, trailingIcon = trailingIcon, singleLine = true,
    colors = TextFieldDefaults.outlinedTextFieldColors(backgroundColor = Color.White, focusedBorderColor = AppTheme.colors.primary, unfocusedBorderColor = ColorPalette.border)
)

/** A chosen model as the search field shows it again, e.g. "Nordfon X2 128 GB Svart". */
fun fullDisplayText(search: BuyBackSearch) =
    listOfNotNull(search.manufacturer, search.model, search.storage, search.color).filter { it.isNotBlank() }.joinToString(" ")

/** The name a chosen model is searched by; empty while no model is chosen. */
fun fullSearchText(search: BuyBackSearch) =
    listOfNotNull(search.manufacturer, search.model).filter { it.isNotBlank() }.joinToString(" ")
