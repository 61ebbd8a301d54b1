/*
 * Shows the buyback Compose flow inside a Material bottom sheet that opens fully expanded. The
 * fragment builds a ComposeView and resolves a Koin-provided BuyBackViewModel when the content
 * first reads it. It then passes the content's callbacks along: estimations go to the view model
 * for valuation, and close, success, tracking and error events go to this sheet or to the caller's
 * lambdas.
 */
package com.zenvenor.selfservice.ui.v5.composeBottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import app.buyback.screens.showBuybackContent
import buyback.ui.BuyBackViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvenor.selfservice.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * BottomSheet displaying Buyback Main Component.
 */
class BuybackMainBottomSheet (
    val manager: FragmentManager,
    val webCallback: () -> Unit,
    val trackingCallback: (String) -> Unit,
    val errorCallback: (error: Throwable?) -> Unit,
) : BottomSheetDialogFragment() {
    /**
     * View model of this sheet, resolved on first use.
     */
    private val viewModel: BuyBackViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Resolved through Koin on first access. The unsynchronized lazy is only reached from the
        // composition below, which runs on the main thread.
        getViewModel<BuyBackViewModel>()
    }

    /**
     * Called when creating view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()

        val composeView = ComposeView(context)

        // Expand the sheet once the dialog is shown
        dialog?.setOnShowListener {
            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Routes dismissal of the dialog itself through the fragment's dismiss(), so the fragment
        // is removed along with its dialog.
        dialog?.setOnDismissListener {
            dismiss()
        }

        composeView.apply {
            // Ties the composition to the fragment's view lifecycle: it is disposed when the view
            // tree's lifecycle owner is destroyed, not when the view is detached from the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {

                // Estimations reach valuate as Long. Unlike closeCallback, the success path only
                // runs webCallback and does not call dismiss().
                showBuybackContent(
                    manager = manager,
                    apiResponseData = viewModel.valuationResults.value,
                    valuationCallback = { estimation -> viewModel.valuate(estimation.toLong()) },
                    closeCallback = { dismiss() },
                    closeAfterSuccessCallback = {
                        webCallback()
                    },
                    trackingCallback = { trackingCallback(it) },
                    errorCallback = { error -> errorCallback(error) },
                )

            }
        }
        return composeView
    }

    /**
     * Applies the buyback modal style.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is created, so the dialog picks it up.
        setStyle(STYLE_NORMAL, R.style.BuybackAppModalStyle)
    }
}
