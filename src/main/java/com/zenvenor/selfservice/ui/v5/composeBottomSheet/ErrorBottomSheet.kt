/*
 * Shows an error as a Compose-drawn Material bottom sheet that opens fully expanded. onCreateView
 * hosts renderSheet in a ComposeView, and ErrorType decides which of three body composables fills
 * the middle of the layout. The cancel and main buttons both go through one lambda that dismisses
 * the sheet and then runs callback. The dialog's dismiss listener, registered in onCreateView,
 * also runs callback. A sheet that the system re-creates is closed again in onCreate.
 */
package com.zenvenor.selfservice.ui.v5.composeBottomSheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.BoxedText
import com.zenvenor.selfservice.ui.CancelButton
import com.zenvenor.selfservice.ui.ButtonComponent
import com.zenvenor.selfservice.ui.FourLight
import com.zenvenor.selfservice.ui.FourMedium
import com.zenvenor.selfservice.ui.LinkText
import com.zenvenor.selfservice.ui.LinkTextData
import com.zenvenor.selfservice.ui.SixMedium
import com.zenvenor.selfservice.utils.openWeb
import app.theme.ColorPalette as Palette

/**
 * Only GENERAL reads description, and only MINISHOP_CHECKOUT and FAMILY_CHECKOUT read extraInfo.
 * errorIcon is a drawable resource id. All of these are constructor properties, so only the
 * instance built by the caller holds them.
 */
class ErrorBottomSheet(
    val title: String = "",
    val type: ErrorType = ErrorType.GENERAL,
    val buttonText: String = "",
    private val extraInfo: String? = null,
    val description: String? = null,
    val errorIcon: Int = R.drawable.ic_error_icon,
    val callback: () -> Unit = {},
) : BottomSheetDialogFragment() {

    // title, type and buttonText come in as parameters, but errorIcon, description and extraInfo
    // are read from the fragment's properties. The outer Box stacks its children, so the gradient
    // header is drawn first and the ConstraintLayout is drawn over it.
    @Composable
    private fun renderSheet(
        title: String, type: ErrorType,
        buttonText: String,
        callback: () -> Unit = {}
    ) {
        // Clipping the outer Box rounds the top corners of both the background and the gradient
        // header.
        Box(
            Modifier
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .background(Palette.background)
                .fillMaxSize()
        ) {
            // Tinted header that fades into the sheet background
            Box(
                Modifier
                    .background(
                        Brush.verticalGradient(
                            listOf(Palette.accent, Palette.background, Palette.background)
                        )
                    )
                    .fillMaxWidth()
                    .height(177.dp)
            )
            // The layout has a transparent background so the 177dp gradient header behind it stays
            // visible.
            ConstraintLayout(
                Modifier
                    .background(Color.Transparent)
                    .fillMaxSize()
            ) {
                val (cancel, icon, heading, body, button) = createRefs()

                Image(
                    painter = painterResource(id = errorIcon),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(icon) {
                        start.linkTo(parent.start)
                        // The 140dp top margin puts the icon inside the lower end of the 177dp
                        // header, where the accent colour has faded toward the background.
                        top.linkTo(parent.top, 140.dp)
                        end.linkTo(parent.end)
                    }
                )

                // The cancel button is pinned to the top-end corner and calls the same callback as
                // the main button.
                CancelButton(modifier = Modifier
                    .constrainAs(cancel) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }, dimensionResource(R.dimen.spacing_16)) {
                    callback()
                }

                val verticalSpacing = dimensionResource(R.dimen.verticalSpacing_24)
                SixMedium(text = title, modifier = Modifier
                    .constrainAs(heading) {
                        start.linkTo(parent.start)
                        // The heading hangs 24-spacing below the icon, so its position depends on
                        // the icon's height.
                        top.linkTo(icon.bottom, verticalSpacing)
                        end.linkTo(parent.end)
                    })

                val contentSpacing = dimensionResource(R.dimen.spacing_36)
                // The body takes the full width minus 16-spacing on each side and centres
                // whichever body composable type selects.
                Box(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.spacing_16))
                        .fillMaxWidth()
                        .constrainAs(body) {
                            top.linkTo(heading.bottom, contentSpacing)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // Each ErrorType constant maps to exactly one body, so a new constant needs
                    // its own branch here.
                    when (type) {
                        ErrorType.MINISHOP_CHECKOUT -> renderDescription()
                        // When description is null, the GENERAL body is an empty column.
                        ErrorType.GENERAL -> renderTitle(description)
                        ErrorType.FAMILY_CHECKOUT -> renderErrorText()
                    }
                }

                // The button is anchored to the bottom of the sheet and not to the body, so a tall
                // body can run into it.
                ButtonComponent(text = buttonText,
                    modifier = Modifier
                        .width(240.dp)
                        .constrainAs(button) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom, verticalSpacing)
                        }) {
                    callback()
                }
            }
        }
    }

    @Composable
    private fun renderErrorText() {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // This headline is a fixed literal and is not taken from string resources.
            BoxedText(text = "Det uppstod ett fel", textStyle = TextStyle(textAlign = TextAlign.Center))

            // The support-link paragraph appears only when extraInfo is non-null, but the text of
            // extraInfo itself is never shown in this body.
            if (extraInfo != null) {
                LinkText(items = listOf(
                    LinkTextData(
                        text = "Vänligen försök igen. Om felet kvarstår, kontakta gärna vår"
                    ),
                    LinkTextData(
                        text = "support.",
                        tag = "terms",
                        annotation = "https://www.operator.example/villkor-och-prislistor"
                    ) {
                        // Tapping the "support." span passes it.item to openWeb. requireContext()
                        // throws if the fragment is no longer attached when the tap happens.
                        requireContext().openWeb(it.item)
                    },
                ), modifier = Modifier.padding(vertical = dimensionResource(R.dimen.spacing_8)))
            }
        }
    }


    @Composable
    private fun renderTitle(text: String?) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // A null text gives an empty column and no error.
            if (text != null) {
                FourLight(text = text, textAlign = TextAlign.Center)
            }
        }
    }

    @Composable
    private fun renderDescription() {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The fixed description comes from string resources, and extraInfo, when present,
            // appears beneath it with 6-spacing above.
            FourLight(
                text = stringResource(R.string.minishop_error_description),
                textAlign = TextAlign.Center
            )
            extraInfo?.let {
                FourMedium(
                    text = it,
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_6)),
                )
            }
        }
    }

    // Opens the sheet fully expanded as soon as the dialog is shown
    private fun expandOnShow(di: DialogInterface) {
        // This uses the fragment's dialog and not the di argument, and the cast assumes the dialog
        // is a BottomSheetDialog.
        with(dialog as BottomSheetDialog) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    // This fires on every dismissal, including back press, swipe-down and the dismiss() call in
    // the button lambda.
    private fun invokeCallbackOnDismiss(di: DialogInterface) = callback()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system with the defaults above, without the caller's choices and callback
        if (savedInstanceState != null) dismiss()
        // setStyle must run before the dialog is created, and onCreate comes before that in
        // DialogFragment's lifecycle.
        setStyle(
            DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The dialog already exists here, because DialogFragment creates it before onCreateView,
        // so these listeners are attached to the live dialog.
        dialog?.setOnShowListener(::expandOnShow)
        dialog?.setOnDismissListener(::invokeCallbackOnDismiss)
        // The composition is disposed when the view tree's lifecycle is destroyed, not when the
        // ComposeView is detached.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Both buttons dismiss the sheet first and then invoke callback.
            renderSheet(title = title, type = type, buttonText = buttonText, callback = {
                dismiss()
                callback()
            })
        }
    }

    // The constant chosen selects the body composable in renderSheet.
    enum class ErrorType {
        MINISHOP_CHECKOUT,
        GENERAL,
        FAMILY_CHECKOUT
    }
}
