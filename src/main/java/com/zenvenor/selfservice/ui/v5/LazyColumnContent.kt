/*
 * Fills a lazy list in a fixed order: a header, a divider, then each section's header with its
 * rows listed only when its flag is false, and finally a footer. Flags come from states by section
 * position. A section's state must therefore exist at the same index, or states[i] throws.
 */
package com.zenvenor.selfservice.ui.v5

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import cards.CardSection

import com.zenvenor.selfservice.data.ApiResponseData

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import lists.ListDividers

class LazyColumnContent(
  private val sections: List<CardSection>,
  private val fragment: AddNewPrepaidCardFragment,
  private val titleRef: Ref.ObjectRef<String>,
  private val numberRef: Ref.ObjectRef<String>,
  private val numberState: MutableState<String?>,
  private val nameState: MutableState<String?>,
  private val data: ApiResponseData<*>,
  private val checkedState: MutableState<Boolean>,
  private val states: SnapshotStateList<Boolean>) : Lambda<Unit>(1) {
  operator fun invoke(lazyListScope: LazyListScope) {
    lazyListScope.item {
      InnerCardHeaderContent(fragment, titleRef, numberRef, numberState, nameState, data, checkedState)()
    }
    lazyListScope.item(content = ListDividers.listDivider)
    // Example: with flags [false, true], section 0 adds its header and all its rows, and section 1
    // adds only its header.
    sections.forEachIndexed { i, section ->
      val checked = (states[i])
      lazyListScope.item {
        CardSectionItemContent(states, i, checked, section)(this)
      }
      // A section's rows are only listed while its flag is false
      if (!checked) {
        // No keys are given, so rows are identified by position. NullItemKey makes every row's
        // content type null.
        lazyListScope.items(section.rows.size, key = null,
            contentType = ItemContentTypeLambda(NullItemKey(), section.rows)) { index ->
          ListItemContent(section.rows)(this, index)
        }
      }
    }
    lazyListScope.item(content = ListDividers.listFooter)
  }
}
