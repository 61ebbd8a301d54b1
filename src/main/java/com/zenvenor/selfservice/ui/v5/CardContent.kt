/*
 * Lays out one card row: a 4 dp spacer on the left, then an InnerCard with 2 dp padding that fills
 * the rest of the width. The card's body is a new InnerCardContent, built from the same title,
 * index and subtitle and invoked on each composition.
 */
package com.zenvenor.selfservice.ui.v5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zenvenor.selfservice.ui.InnerCard

import kotlin.jvm.internal.Lambda

class CardContent(
  private val title: String,
  private val index: Int,
  private val subtitle: String
) : Lambda<Unit>(2) {
  @Composable
  operator fun invoke() {
    Row(Modifier, Arrangement.Start, Alignment.Top) {
      Spacer(
        Modifier
          .width(4.dp)
      )
      InnerCard(
        Modifier
          .padding(2.dp)
          .fillMaxWidth(),
        content = { InnerCardContent(title, index, subtitle)() }
      )
    }
  }
}
