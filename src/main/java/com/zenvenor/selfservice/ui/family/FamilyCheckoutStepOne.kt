package com.zenvenor.selfservice.ui.family

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.ui.BottomStickLayout
import com.zenvenor.selfservice.ui.FourMedium
import com.zenvenor.selfservice.ui.PrimaryButton
import com.zenvenor.selfservice.ui.ThreeLight
import com.zenvenor.selfservice.ui.ThreeMedium
import databinding.CreateProfileFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.theme.AppTheme

class FamilyCheckoutStepOne : BaseFragment() {

    //region STATES/VARIABLES
    private lateinit var _binding: CreateProfileFragmentBinding

    /**
     * Supplied by Koin and scoped to this fragment; the continue button reads its
     * isContinueEnabled flag.
     */
    private val viewModel: StepOneViewModel by viewModel()
    //endregion

    //region METHODS
    private fun setupComposeContent() {
        // _binding is lateinit, so this must run only after it is assigned; otherwise an
        // UninitializedPropertyAccessException is thrown.
        _binding.composeContainer.apply {
            // Dispose the composition when the fragment's view lifecycle is destroyed, not when
            // the view detaches from the window, so state survives temporary detaches and is
            // released each time the view is torn down.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    BottomStickLayout(validButton = {
                        PrimaryButton(
                            text = stringResource(R.string.continuation),
                            isEnabled = viewModel.isContinueEnabled,
                            onClick = {
                                navigateToFamilySecondStep()
                            }
                        )
                    }) {
                        FamilyCheckout()
                    }
                }
            }
        }
    }
    //endregion

    //region COMPOSABLE
    @Composable
    fun NewNumberSection(modifier: Modifier = Modifier) {
        // Clipping before the border keeps the content inside the same 8dp corners. The 8dp
        // padding is applied after the 4dp border, so the inner panel sits 8dp in from the
        // border's outer edge.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .border(
                    border = BorderStroke(4.dp, Color(0xFF59CC9E)),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The background is drawn inside the theme's medium shape, so its corners follow the
            // theme rather than the fixed 8dp outline.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(MaterialTheme.shapes.medium)
                    .background(color = Color(0xFFD7EFE9))
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    FourMedium(
                        text = "Nytt nummer",
                        modifier = Modifier.padding(dimensionResource(R.dimen.spacing0))
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    ThreeMedium(text = "Nytt nummer efter best\u00e4llning")
                    ThreeLight(
                        modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_4)),
                        text = "Du kommer f\u00e5 ett nytt nummer tillsammans med det nya simkortet vi skickar till dig senare."
                    )
                }
            }
        }
    }
    //endregion
}
