/*
 * Renders an order summary for the optional family information passed in, read again on each
 * composition. The outer column has one child, a full-width row with fixed height and horizontal
 * padding from the spacing_24 dimension. The price text is built from a string resource, passed
 * through Formatting's HTML-tag formatter and shown as plain text. When familyInfo is null, the
 * same layout still appears.
 */
package com.zenvenor.selfservice.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.FamilyCustomerInformation
import com.zenvenor.selfservice.utils.Formatting

// A column holding a row with the "Totalt" label next to a column with the price lines.
internal class OrderInfoSectionContent(private val familyInfo: FamilyCustomerInformation?) {
    @Composable
    operator fun invoke() {
        Column {
            // SpaceBetween pushes the label to the start padding and the price column to the end
            // padding, and both are centred in the row's height.
            Row(
                Modifier
                    .height(79.dp)
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_24)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                FourMedium("Totalt")
                Column {
                    // totalPrice fills the retail_subscription_price_per_month resource; a missing
                    // total reads as 0.
                    FiveXtrabold(
                        Formatting().formatDataWithHtmlTag(
                            stringResource(R.string.retail_subscription_price_per_month, familyInfo?.totalPrice ?: 0L)
                        ).toString(),
                        Modifier.align(Alignment.End)
                    )
                    // Fixed text that never reads familyInfo; it aligns to the column's start
                    // while the price above aligns to its end.
                    FourMedium("Att betala nu: 0 kr", Modifier.align(Alignment.Start))
                }
            }
        }
    }
}
