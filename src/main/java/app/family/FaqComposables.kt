/*
 * Holds fixed Compose fragments for an FAQ area as mutable lambda properties of a singleton, so
 * callers can swap any of them at runtime. The fragments with a LazyItemScope receiver can only be
 * invoked inside a lazy list item. subscriptionExampleComposable takes no receiver and can be
 * placed in any composable. Padding comes from dimension resources, except for the spacer's
 * height.
 */
package app.family

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.ColorPalette
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.FiveMedium
import com.zenvenor.selfservice.ui.TwoMedium

object FaqComposables {
    /**
     * The text is inset at the start, top and bottom but not at the end, and the top inset uses a
     * separate vertical spacing resource.
     */
    var headerComposable: @Composable LazyItemScope.() -> Unit = {
        Box(
            Modifier
                .background(AppTheme.colors.background)
                .fillMaxWidth(),
            contentAlignment = Alignment.CenterStart
        ) {
            FiveMedium(
                "Vanliga frågor",
                Modifier.padding(
                    start = dimensionResource(R.dimen.spacing_16),
                    top = dimensionResource(R.dimen.verticalSpacing_16),
                    bottom = dimensionResource(R.dimen.spacing_16)
                )
            )
        }
    }

    /**
     * Renders the same two lines as subscriptionItemComposable but without a LazyItemScope
     * receiver, so editing the text here does not change the other.
     */
    var subscriptionExampleComposable: @Composable () -> Unit = {
        Column(
            Modifier.padding(
                all = dimensionResource(R.dimen.spacing_16)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TwoMedium(text = "Exempel på ett 30 GB huvudabonnemang med ett 30 GB Kvistel familj tillagt.")
            // This second line is drawn in the secondary text colour, and its trailing space is
            // part of the rendered string.
            TwoMedium(text = "Alla får sin egna surfmängd på 30 GB var. ", textColor = ColorPalette.secondaryText)
        }
    }

    var subscriptionItemComposable: @Composable LazyItemScope.() -> Unit = {
        Column(
            Modifier.padding(
                all = dimensionResource(R.dimen.spacing_16)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TwoMedium(text = "Exempel på ett 30 GB huvudabonnemang med ett 30 GB Kvistel familj tillagt.")
            TwoMedium(text = "Alla får sin egna surfmängd på 30 GB var. ", textColor = ColorPalette.secondaryText)
        }
    }

    /**
     * The height is a fixed 24.dp rather than a dimension resource, so it does not follow the
     * resource-based spacing used elsewhere.
     */
    var spacerComposable: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier
                .height(24.dp)
                .background(AppTheme.colors.background)
                .fillMaxWidth()
        )
    }
}
