package com.zenvenor.selfservice.ui.v5.composeBottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import screens.showBuybackContent
import buyback.ui.BuyBackViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvenor.selfservice.R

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
        // Created on first read, which happens during composition on the main thread. NONE skips
        // locking, so every access must stay on that one thread.
        if_.a_2.b(this, BuyBackViewModel::class, null, null)
    }

    /**
     * Called when creating view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext throws if the fragment is not attached; onCreateView is only called while
        // it is.
        val context = requireContext()

        val composeView = ComposeView(context)

        // Expand the sheet once the dialog is shown
        r()?.setOnShowListener {
            (r() as BottomSheetDialog).m().B0(3)
        }
        r()?.setOnDismissListener {
            o()
        }

        composeView.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.c_2.b
            )
            setContent {

                // Estimations reach valuate as Long. Unlike closeCallback, the success path only
                // runs webCallback and does not call o().
                showBuybackContent(
                    manager = manager,
                    apiResponseData = viewModel.valuationResults.value,
                    valuationCallback = { estimation -> viewModel.valuate(estimation.toLong()) },
                    closeCallback = { o() },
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
        B(STYLE_NORMAL, R.style.BuybackAppModalStyle)
    }
}
