/*
 * Composable that draws a padded column of connections: a heading from the connected_subs string,
 * then one row per Connection built from its image id and description. An instance holds the list
 * and is invoked like a function inside a composition.
 */
package com.zenvenor.selfservice.ui.v5.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.TwoLight
import com.zenvenor.selfservice.utils.Connection
import com.zenvenor.selfservice.utils.getDescription
import com.zenvenor.selfservice.utils.getImageId

class ConnectionsContent(val connections: List<Connection>) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(dimensionResource(R.dimen.spacing_8)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_8)),
            horizontalAlignment = Alignment.Start
        ) {
            TwoLight(stringResource(R.string.connected_subs))
            // An empty list draws only the heading, and rows keep the list's order.
            for (connect in connections) {
                // row composable from the ui package, not the Connection data class
                com.zenvenor.selfservice.ui.Connection(getImageId(connect), getDescription(connect))
            }
        }
    }
}
