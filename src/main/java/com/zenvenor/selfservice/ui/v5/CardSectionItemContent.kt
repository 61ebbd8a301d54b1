/*
 * Draws the tappable header of one collapsible section in the lazy list: a divider, then a row
 * holding the section title and an arrow, on the section background with spacing_16 padding at
 * start, end and bottom. The caller passes checked, the value it read from state at this index
 * while building the list. It also uses that value to decide whether the section's rows appear. A
 * tap runs a PrepaidCheckboxClick built from the shared list, this index and that value.
 */
package com.zenvenor.selfservice.ui.v5

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import app.family.CollapsableSection as CardSection

import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.CustomDivider
import com.zenvenor.selfservice.ui.ThreeMedium

import kotlin.jvm.internal.Lambda

import app.theme.AppTheme
import app.theme.ColorPalette

/**
 * state is the same list for every section, indexed by position; checked is a copy of state[index]
 * taken when the item was built.
 */
class CardSectionItemContent(
    private val state: SnapshotStateList<Boolean>,
    private val index: Int,
    private val checked: Boolean,
    private val section: CardSection) : Lambda<Unit>(3) {
  /**
   * Called from inside a LazyColumnContent item block, which passes its own LazyItemScope.
   */
  @Composable
  operator fun invoke(items: LazyItemScope) {
    Box(Modifier.background(AppTheme.colors.sectionBackground).padding(start = dimensionResource(R.dimen.spacing_16), end = dimensionResource(
        R.dimen.spacing_16), bottom = dimensionResource(R.dimen.spacing_16)).fillMaxWidth(), Alignment.TopStart) {
      CustomDivider(color = ColorPalette.divider)
      // Tapping the header toggles whether the section's rows are hidden
      Row(Modifier.clickable(onClick = PrepaidCheckboxClick(state, index, checked)).padding(top = 16.dp),
          verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the title all leftover width, which keeps the arrow at the row's end.
        ThreeMedium(text = section.title, modifier = Modifier.weight(1f))
        // checked true means the rows are hidden and the arrow points down; false means they are
        // listed and it points up.
        Icon(imageVector = if (checked) Icons.Default.KeyboardArrowDown else Icons.Default.KeyboardArrowUp,
            contentDescription = "", tint = Color.Black)
      }
    }
  }
}
