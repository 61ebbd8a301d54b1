/*
 * Shows a full-screen Material bottom sheet that reports a failed family checkout, with a support
 * link, a close button and a retry button. The fragment's view is a ComposeView, and ErrorContent
 * builds its layout with ConstraintLayout: an image, centred text below it, and a retry bar pinned
 * to the bottom. The close button and the retry button both go through the same onRetry lambda.
 * That lambda dismisses the sheet and then runs the caller's callback.
 */
package com.zenvenor.selfservice.ui.family

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.BoxedText
import com.zenvenor.selfservice.ui.ButtonComponent
import com.zenvenor.selfservice.ui.ButtonSize
import com.zenvenor.selfservice.ui.CancelButton
import com.zenvenor.selfservice.ui.LinkText
import com.zenvenor.selfservice.ui.LinkTextData
import com.zenvenor.selfservice.utils.openWeb
import app.theme.Typefaces as AppTypography
import app.theme.ColorPalette

/**
 * The callback given to the constructor is run from two places: the dialog's dismiss listener and
 * the onRetry lambda.
 */
class FamilyCheckoutErrorBottomSheet(
    val callback: () -> Unit = {}
) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Compose content is hosted in a plain ComposeView, so the fragment needs no XML layout.
        val view = ComposeView(requireContext())
        // Open the sheet fully expanded as soon as it is shown
        dialog?.setOnShowListener {
            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // This listener runs the callback whenever the dialog is dismissed, whether by a tap
        // outside, the back button or a call to dismiss().
        dialog?.setOnDismissListener {
            callback()
        }
        // Disposing on the view tree lifecycle ties the composition to the fragment's view
        // lifecycle rather than the window's, so it is released when the fragment's view is
        // destroyed.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            // onRetry calls dismiss() first and then the callback.
            ErrorContent(onRetry = {
                dismiss()
                callback()
            })
        }
        return view
    }

    @Composable
    private fun ErrorContent(
        onRetry: () -> Unit = {}
    ) {
        // The outer Box holds two children that stack: a 177dp band and then the ConstraintLayout,
        // which fills the Box and is drawn over the band.
        Box(
            modifier = Modifier
                .background(ColorPalette.sheetBackground)
                .fillMaxSize()
        ) {
            Box(
                modifier = Modifier
                    .background(ColorPalette.contentBackground)
                    .fillMaxWidth()
                    .height(177.dp)
            )
            ConstraintLayout(
                modifier = Modifier
                    .background(ColorPalette.contentBackground)
                    .fillMaxSize()
            ) {
                // createRefs is destructured into five references, one per constrained child.
                val (closeRef, imageRef, textRef, spacerRef, buttonRef) = createRefs()

                Image(
                    painter = painterResource(R.drawable.ic_family_checkout_error),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(imageRef) {
                        // Linking both start and end to the parent centres the image horizontally,
                        // and the image starts 140dp below the top.
                        start.linkTo(parent.start)
                        top.linkTo(parent.top, 140.dp)
                        end.linkTo(parent.end)
                    }
                )

                // The close button is pinned to the top-end corner. The spacing_16 value is passed
                // as its second argument.
                CancelButton(
                    Modifier.constrainAs(closeRef) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    },
                    dimensionResource(R.dimen.spacing_16)
                ) {
                    // Closing does the same as retrying: it dismisses the sheet and then invokes
                    // the callback.
                    onRetry()
                }

                val textTopMargin = dimensionResource(R.dimen.verticalSpacing_24)
                Column(
                    modifier = Modifier.constrainAs(textRef) {
                        start.linkTo(parent.start)
                        // The text column sits textTopMargin below the image's bottom edge, so it
                        // moves with the image's height.
                        top.linkTo(imageRef.bottom, textTopMargin)
                        end.linkTo(parent.end)
                    },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    BoxedText(
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(R.dimen.spacing_16))
                            .padding(vertical = dimensionResource(R.dimen.spacing_16)),
                        text = "Det uppstod ett fel"
                    )
                    val textColor = ColorPalette.textColor
                    // The message is made of ordered segments: a plain sentence and then a
                    // tappable segment.
                    val links = listOf(
                        LinkTextData("Vänligen försök igen. Om felet kvarstår, kontakta gärna vår "),
                        LinkTextData(
                            "support.",
                            "terms",
                            "https://www.telecom.example/villkor-och-prislistor",
                            true
                        ) {
                            // The click handler passes the clicked item's item value to openWeb
                            // through the fragment's context.
                            requireContext().openWeb(it.item)
                        }
                    )
                    // merge keeps the body typography and overrides only the colour and the
                    // centred alignment.
                    val textStyle = AppTypography.body.merge(
                        TextStyle(
                            color = ColorPalette.textColor,
                            textAlign = TextAlign.Center
                        )
                    )
                    LinkText(
                        links,
                        Modifier.padding(
                            horizontal = dimensionResource(R.dimen.spacing_8),
                            vertical = dimensionResource(R.dimen.spacing_32)
                        ),
                        textColor,
                        textStyle
                    )
                }

                dimensionResource(R.dimen.spacing_36)

                // The retry bar is anchored to the parent's bottom and stretched between its start
                // and end. It is 88dp tall on the sheet background, so it stays at the bottom
                // whatever the text height.
                Column(
                    modifier = Modifier
                        .constrainAs(buttonRef) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                        }
                        .fillMaxWidth()
                        .background(ColorPalette.sheetBackground)
                        .height(88.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The button fills the bar's width minus 24dp padding on each side, and
                    // tapping it runs the same onRetry as the close button.
                    ButtonComponent(
                        size = ButtonSize.Large,
                        text = "Testa igen",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp, vertical = 16.dp),
                        onClick = { onRetry() }
                    )
                }
            }
        }
    }
}
