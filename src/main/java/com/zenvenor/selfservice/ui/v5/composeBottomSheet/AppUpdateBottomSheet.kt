/*
 * Shows an app-update prompt as a Material bottom sheet that the user cannot cancel, with its body
 * drawn by Jetpack Compose. The caller passes the texts, a forceUpdate flag and two callbacks
 * through the constructor. onCreateView wraps the callbacks: the call-to-action button passes
 * forceUpdate to openPlayStoreCallBack and dismisses only when the update is optional, while the
 * close button and skip link run closeDialogCallBack and then dismiss. forceUpdate also picks the
 * gradient and icon, and decides whether the cancel button and skip link exist. The constructor
 * values are never saved, so a restored instance closes itself in onCreate.
 */
package com.zenvenor.selfservice.ui.v5.composeBottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.ButtonComponent
import com.zenvenor.selfservice.ui.ButtonType
import com.zenvenor.selfservice.ui.CancelButton
import com.zenvenor.selfservice.ui.FourLight
import com.zenvenor.selfservice.ui.SixMedium
import app.theme.ColorPalette
import app.theme.Typefaces

/**
 * All display state lives in these constructor properties; the defaults give empty texts and no-op
 * callbacks.
 */
class AppUpdateBottomSheet(
    val title: String = "",
    val description: String = "",
    val buttonText: String = "",
    val forceUpdate: Boolean = false,
    val openPlayStoreCallBack: (Boolean) -> Unit = {},
    val closeDialogCallBack: () -> Unit = {}
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system with the defaults above, without the caller's choices and callback
        if (savedInstanceState != null) dismiss()
        // setStyle runs in onCreate, before the dialog is built, so the dialog uses
        // AppBottomSheetDialogTheme.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Back presses and taps outside the sheet do nothing, so only the dismiss() calls in the
        // wrapped callbacks close the sheet. In force mode the button never dismisses and there is
        // no cancel button or skip link, so the sheet stays open while the caller handles the
        // store callback.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The dialog already exists when onCreateView runs. On show, the sheet is set to
            // expanded so the full content appears at once rather than at peek height. The cast
            // relies on the dialog being a BottomSheetDialog.
            dialog?.setOnShowListener {
                (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The lambdas passed here add dismissal to the caller's callbacks. For example,
                // with forceUpdate = false a tap on the button calls openPlayStoreCallBack(false)
                // and then dismiss().
                RenderUpdateContent(
                    title = title,
                    description = description,
                    buttonText = buttonText,
                    openPlayStoreCallBack = {
                        openPlayStoreCallBack.invoke(forceUpdate)
                        if (!forceUpdate) { dismiss() }
                    },
                    closeDialogCallBack = { closeDialogCallBack.invoke(); dismiss() }
                )
            }
        }
    }

    // super is not called, so the base class adds nothing of its own to outState.
    override fun onSaveInstanceState(outState: Bundle) {
        // No state is saved.
    }

    // Texts and callbacks arrive as parameters, but forceUpdate is read straight from the fragment
    // property.
    @Composable
    private fun RenderUpdateContent(
        title: String,
        description: String,
        buttonText: String,
        openPlayStoreCallBack: () -> Unit = {},
        closeDialogCallBack: () -> Unit = {}) {
        // The Box draws the gradient image first and lays the ConstraintLayout over it. The clip
        // rounds the top corners by 24dp, matching the sheet shape.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .background(ColorPalette.surface)
        ) {
            // FillWidth scales the gradient to the sheet width and keeps its aspect ratio, so its
            // height follows the screen width.
            Image(
                painter = painterResource(
                    if (forceUpdate) R.drawable.gradient_force_update else R.drawable.gradient_optional_update
                ),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            ConstraintLayout(
                modifier = Modifier
                    .background(Color.Transparent)
                    .fillMaxWidth()
            ) {
                // All six references are always created. cancelRef stays unused in force mode, but
                // skipRef is always given to either the skip link or the spacer, so the button's
                // bottom link always has a target.
                val (cancelRef, imageRef, titleRef, descriptionRef, ctaRef, skipRef) = createRefs()
                val updateIcon = if (forceUpdate) R.drawable.ic_force_update_icon else R.drawable.ic_optional_update_icon
                Image(
                    painter = painterResource(updateIcon),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(imageRef) {
                        start.linkTo(parent.start)
                        // Linking both start and end to the parent centers the icon, which sits
                        // 54dp below the top edge.
                        top.linkTo(parent.top, margin = 54.dp)
                        end.linkTo(parent.end)
                    }
                )
                // The cancel button appears only for optional updates, in the top-end corner.
                if (!forceUpdate) {
                    CancelButton(Modifier.constrainAs(cancelRef) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }, dimensionResource(R.dimen.spacing_16)) {
                        closeDialogCallBack.invoke()
                    }
                }
                // spacing_36 sets the gap below the icon and is also used as the spacer height in
                // force mode.
                val titleMargin = dimensionResource(R.dimen.spacing_36)
                SixMedium(
                    title,
                    Modifier
                        .constrainAs(titleRef) {
                            start.linkTo(parent.start)
                            top.linkTo(imageRef.bottom, margin = titleMargin)
                            end.linkTo(parent.end)
                        }
                        .padding(0.dp),
                    textAlign = TextAlign.Center
                )
                // The same spacing_36 margin separates the title from the description and the
                // description from the button.
                val descriptionMargin = dimensionResource(R.dimen.spacing_36)
                val bottomMargin = dimensionResource(R.dimen.verticalSpacing_88)
                Box(
                    modifier = Modifier
                        .padding(start = dimensionResource(R.dimen.spacing_6))
                        .fillMaxWidth()
                        .constrainAs(descriptionRef) {
                            top.linkTo(titleRef.bottom, margin = descriptionMargin)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    FourLight(
                        description,
                        Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_16))
                    )
                }

                // The button has a fixed 240dp width and is centered between the parent edges.
                ButtonComponent(
                    type = ButtonType.CTA,
                    text = buttonText,
                    modifier = Modifier
                        .width(240.dp)
                        .constrainAs(ctaRef) {
                            top.linkTo(descriptionRef.bottom, margin = descriptionMargin)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            // The button links to the skip link (or the spacer), which pins to the
                            // parent bottom with bottomMargin. This holds the same bottom spacing in both
                            // update modes.
                            bottom.linkTo(skipRef.top)
                        },
                    onClick = { openPlayStoreCallBack.invoke() }
                )
                // Both branches constrain skipRef in the same way, so the button sits in the same
                // place whatever the mode.
                if (!forceUpdate) {
                    ClickableText(
                        text = AnnotatedString(stringResource(R.string.appupdate_skip)),
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(R.dimen.spacing_16))
                            .constrainAs(skipRef) {
                                // The skip link sits 16dp below the button and is centered.
                                top.linkTo(ctaRef.bottom, margin = 16.dp)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                // The verticalSpacing_88 margin pins the skip link above the
                                // sheet's bottom edge and sets the space below the content.
                                bottom.linkTo(parent.bottom, margin = bottomMargin)
                            },
                        style = Typefaces.body.merge(
                            TextStyle(color = ColorPalette.primary, textDecoration = TextDecoration.Underline)
                        ),
                        onClick = { closeDialogCallBack.invoke() }
                    )
                } else {
                    // Keeps the bottom spacing when the skip link is not shown
                    Spacer(
                        modifier = Modifier
                            .height(titleMargin)
                            .padding(horizontal = dimensionResource(R.dimen.spacing_16))
                            .constrainAs(skipRef) {
                                // The spacer copies the skip link's constraints, and its
                                // spacing_36 height fills the place the link would take, so force
                                // mode keeps the same space between the button and the bottom.
                                top.linkTo(ctaRef.bottom, margin = 16.dp)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                bottom.linkTo(parent.bottom, margin = bottomMargin)
                            }
                    )
                }
            }
        }
    }
}
