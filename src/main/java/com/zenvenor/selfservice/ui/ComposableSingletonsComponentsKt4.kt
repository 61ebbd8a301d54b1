/*
 * Composable that draws the green check-circle drawable as an Image.
 */
package com.zenvenor.selfservice.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.zenvenor.selfservice.R

// The green check of Success.
internal object ComposableSingletonsComponentsKt4 {
    @Composable
    operator fun invoke() {
        // A null content description leaves the image without an accessibility label.
        Image(painterResource(R.drawable.ic_check_circle_green), null)
    }
}
