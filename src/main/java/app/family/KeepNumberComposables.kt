/*
 * Provides three heading-only Compose blocks as mutable properties of a singleton, with no
 * receiver, so they can be reassigned or invoked from any composable context. Each is a Column
 * with vertical padding from spacing_24 and no horizontal padding, so horizontal insets must come
 * from the caller.
 */
package app.family

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.FourMedium

object KeepNumberComposables {
    /**
     * spacedBy(spacing_16) only adds gaps between children, so with a single heading it has no
     * visible effect until more children are added.
     */
    var keepNumberComposable: @Composable () -> Unit = {
        Column(
            Modifier.padding(
                vertical = dimensionResource(R.dimen.spacing_24)
            ),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_16)),
            horizontalAlignment = Alignment.Start
        ) {
            FourMedium("Behåll nummer, står på dig")
        }
    }

    var keepNumberOtherComposable: @Composable () -> Unit = {
        Column(
            Modifier.padding(
                vertical = dimensionResource(R.dimen.spacing_24)
            ),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_16)),
            horizontalAlignment = Alignment.Start
        ) {
            FourMedium("Behåll nummer, står på en annan")
        }
    }

    /**
     * Uses Arrangement.Top instead of spacedBy, so any children added here would stack with no gap
     * between them.
     */
    var newNumberComposable: @Composable () -> Unit = {
        Column(
            Modifier.padding(
                vertical = dimensionResource(R.dimen.spacing_24)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FourMedium("Nytt nummer")
        }
    }
}
