/*
 * Lets the user search for a model to trade in, shown as Compose content in a bottom sheet that
 * opens fully expanded. Queries go to the Koin-provided BuyBackViewModel, and its search results
 * feed back into the content. Picking a model hands it to the caller and then closes the sheet.
 * While the view exists, an insets listener on the activity's decor view writes keyboard and
 * system bar sizes into Compose state, and onDestroyView removes it.
 */
package com.zenvenor.selfservice.ui.v5.composeBottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.buyback.screens.BuyBackSearchContent
import buyback.ui.BuyBackViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.BuyBackSearch
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * This bottom sheet lets user search for a model they want to trade in / buy back
 */
class BuybackSearchBottomSheet (
    private val chosenModel: BuyBackSearch = BuyBackSearch(),
    val callback: (BuyBackSearch) -> Unit = {},
    val errorCallback: (error: Throwable?) -> Unit = {}
) : BottomSheetDialogFragment() {

    /**
    * Get ViewModel instance
    */
    private val viewModel: BuyBackViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<BuyBackViewModel>()
    }

    /**
     * Inset values taken from the window insets listener
     */
    private  val topInset = mutableStateOf(0)
    // Held as Compose state, so each write from the insets listener recomposes the content that
    // reads it.
    private val bottomInset = mutableStateOf(0)


    /**
     * On create view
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
        dialog?.setOnDismissListener {
            dismiss()
        }

        // Throws if the fragment is not attached to an activity. The listener is set on the
        // activity's decor view, so it must be cleared in onDestroyView.
        val mWindow = activity!!.window
        // Example: with the keyboard up, an IME bottom inset of 900 px and a system bar bottom
        // inset of 48 px give topInset 852. bottomInset takes the top system bar inset.
        ViewCompat.setOnApplyWindowInsetsListener(mWindow.decorView) { v1, insets ->
            topInset.value = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom - insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            bottomInset.value = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            // Passing the insets on to the default handling keeps the decor view applying them as
            // before.
            ViewCompat.onApplyWindowInsets(v1, insets)
        }

        composeView.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                BuyBackSearchContent(
                    chosenModel,
                    topInset.value,
                    bottomInset.value,
                    viewModel.searchResults.value,
                    { query -> viewModel.search(query) },
                    { model -> callback(model)
                                       // The caller receives the model before the sheet closes.
                                       dismiss()
                    },
                    { dismiss() },
                    { error -> errorCallback(error) },
                )
            }
        }
        return composeView
    }

    /**
     * Applies the buyback modal style.
     *
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system with the defaults above, without the caller's choices and callback
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.BuybackAppModalStyle)
    }

    /**
     * Clears the insets listener set on the activity's decor view in onCreateView.
     */
    override fun onDestroyView() {
        // Stops the listener from writing state for a destroyed view, and drops the decor view's
        // hold on this fragment's state.
        activity?.window?.decorView?.let { ViewCompat.setOnApplyWindowInsetsListener(it, null) }
        super.onDestroyView()
    }
}
