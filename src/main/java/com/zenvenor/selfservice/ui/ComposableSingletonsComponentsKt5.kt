/*
 * Composable that draws the red warning-circle drawable as an Image.
 */
package com.zenvenor.selfservice.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.zenvenor.selfservice.R

// The red warning of Error.
internal object ComposableSingletonsComponentsKt5 {
    @Composable
    operator fun invoke() {
        // A null content description leaves the image without an accessibility label.
        Image(painterResource(R.drawable.ic_circle_warning_red), null)
    }
}
