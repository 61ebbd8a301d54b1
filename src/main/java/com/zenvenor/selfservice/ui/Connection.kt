/*
 * Shows one connected subscription as a row: a 24 dp icon from a drawable resource id, with its
 * description in light text beside it.
 */
package com.zenvenor.selfservice.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** One connected subscription: its icon beside its description. */
@Composable
fun Connection(imageId: Int, description: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // A null content description marks the icon as decorative, so only the text beside it
        // describes the row.
        Image(painterResource(imageId), null, Modifier.size(24.dp))
        // The 8 dp start padding keeps the label clear of the icon.
        ThreeLight(description, Modifier.padding(start = 8.dp))
    }
}
