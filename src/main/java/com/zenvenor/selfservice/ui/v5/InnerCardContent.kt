/*
 * Stacks a title above a subtitle in a white column padded by spacing_16. The title uses
 * FourMedium and the subtitle FourLight. CardContent builds and invokes this as the body of its
 * InnerCard.
 */
package com.zenvenor.selfservice.ui.v5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.FourLight
import com.zenvenor.selfservice.ui.FourMedium

import kotlin.jvm.internal.Lambda

import app.theme.AppTheme

class InnerCardContent(
  private val title: String,
  private val index: Int,
  private val subtitle: String) : Lambda<Unit>(2) {
  @Composable
  operator fun invoke() {
    Column(
      Modifier
        .background(AppTheme.colors.white)
        .padding(dimensionResource(R.dimen.spacing_16)),
      Arrangement.Top,
      Alignment.Start,
    ) {
      // The spacing_8 bottom padding is the only gap between the title and the subtitle.
      FourMedium(
        modifier = Modifier
          .padding(
            bottom = dimensionResource(R.dimen.spacing_8)
          ),
        text = title
      )
      FourLight(
        text = subtitle
      )
    }
  }
}
