/*
 * Shows one section row as plain text: the item at the given index, rendered with toString() in
 * ThreeLight. It sits inside a box with the same background and spacing_16 padding as the section
 * header. LazyColumnContent builds one per section and calls it with the index from the lazy list.
 */
package com.zenvenor.selfservice.ui.v5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.ThreeLight

import kotlin.jvm.internal.Lambda

import app.theme.AppTheme

class ListItemContent(private val items: List<Any>) : Lambda<Unit>(4) {
  @Composable
  operator fun invoke(items: LazyItemScope, index: Int) {
    // this.items is the constructor list, because the parameter named items is the scope; an index
    // past its end throws.
    val item = this.items[index]
    Box(Modifier.background(AppTheme.colors.sectionBackground).padding(start = dimensionResource(R.dimen.spacing_16), end = dimensionResource(
        R.dimen.spacing_16), bottom = dimensionResource(
        R.dimen.spacing_16)).fillMaxWidth(), Alignment.TopStart) {

      Row {
    ThreeLight(text = item.toString())
        }
      }
  }
}
