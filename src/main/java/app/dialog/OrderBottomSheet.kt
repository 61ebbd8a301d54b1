/*
 * Shows a full-height bottom sheet that takes one order through initial, loading, error and
 * success views by rewriting the same image, header, description and button in place. Tapping the
 * order button switches to loading and runs the caller's callback. The caller then calls
 * showSuccess or showError, which bring back the button and close icon with a click handler that
 * dismisses the sheet. Every view is looked up by id on each call, so these methods work only
 * after onCreate has set the content view.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.hide
import com.zenvenor.selfservice.utils.show

class OrderBottomSheet(
    context: Context,
    private val onInitiateOrder: () -> Unit
) : BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opens the sheet fully expanded rather than in its collapsed peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        setContentView(R.layout.dialog_order)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Taps outside the sheet no longer dismiss it, so a stray touch cannot drop an order in
        // progress.
        setCanceledOnTouchOutside(
            false
        )
        showInitialState()
    }

    private fun showInitialState() {
        findViewById<AppCompatImageView>(R.id.order_image)!!.setImageDrawable(
            context.getDrawable(R.drawable.ic_surf_sim)
        )
        setHeader(
            context.getString(R.string.surf_sim_header)
        )
        setDescription(
            context.getString(R.string.surf_sim_description)
        )
        findViewById<AppCompatImageView>(R.id.order_close_button)!!.setOnClickListener(
            ::onCloseButtonClick
        )
        findViewById<AppCompatButton>(R.id.order_button)!!.setOnClickListener(
            ::onOrderButtonClick
        )
    }

    fun setDescription(
        description: String
    ) {
        findViewById<TextView>(R.id.order_description)!!.text = description
    }

    fun setHeader(
        header: String
    ) {
        findViewById<TextView>(R.id.order_header)!!.text = header
    }

    /**
     * Hides both the order button and the close icon, leaving the user no way to reorder or close
     * until showSuccess or showError shows them again.
     */
    fun showLoading() {
        findViewById<ProgressBar>(R.id.order_loading_view)!!.show()
        findViewById<AppCompatButton>(R.id.order_button)!!.hide()
        findViewById<AppCompatImageView>(R.id.order_close_button)!!.hide()
    }

    fun showError(
        errorDescription: String?
    ) {
        findViewById<AppCompatImageView>(R.id.order_image)!!.setImageDrawable(
            context.getDrawable(R.drawable.ic_error_icon)
        )
        setHeader(
            context.getString(R.string.error_oops)
        )
        // A null errorDescription keeps whatever description is already shown, for example the
        // initial one.
        errorDescription?.let {
            setDescription(it)
        }
        // Only showError sets this background, so calling showSuccess afterwards keeps it.
        findViewById<ConstraintLayout>(R.id.order_container)!!.background = context.getDrawable(
            R.drawable.dialog_background_bottom_sheet_unhappy
        )
        findViewById<ProgressBar>(R.id.order_loading_view)!!.hide()

        // Replacing the listener means a tap now dismisses the sheet instead of placing another
        // order.
        findViewById<AppCompatButton>(R.id.order_button)!!.setOnClickListener(
            ::onErrorButtonClick
        )

        findViewById<AppCompatButton>(R.id.order_button)!!.text = context.getString(R.string.surf_sim_ok)
        findViewById<AppCompatButton>(R.id.order_button)!!.show()
        findViewById<AppCompatImageView>(R.id.order_close_button)!!.show()
    }

    fun showSuccess() {
        findViewById<AppCompatImageView>(R.id.order_image)!!.setImageDrawable(
            context.getDrawable(R.drawable.ic_peace_fingers)
        )
        setHeader(
            context.getString(R.string.surf_sim_order_success_header)
        )
        setDescription(
            context.getString(R.string.surf_sim_order_success)
        )
        findViewById<ProgressBar>(R.id.order_loading_view)!!.hide()
        findViewById<AppCompatButton>(R.id.order_button)!!.text = context.getString(R.string.close)
        findViewById<AppCompatButton>(R.id.order_button)!!.setOnClickListener(
            ::onSuccessButtonClick
        )
        findViewById<AppCompatButton>(R.id.order_button)!!.show()
        findViewById<AppCompatImageView>(R.id.order_close_button)!!.show()
    }

    /**
     * The unused View parameter lets this method be passed as a click listener reference.
     */
    private fun onCloseButtonClick(
        ignoredView: View
    ) {
        dismiss()
    }

    private fun onOrderButtonClick(
        ignoredView: View
    ) {
        // Loading is shown before the callback runs, so a callback that reports its result
        // synchronously still leaves the final state on screen.
        showLoading()
        onInitiateOrder.invoke()
    }

    private fun onErrorButtonClick(
        ignoredView: View
    ) {
        dismiss()
    }

    private fun onSuccessButtonClick(
        ignoredView: View
    ) {
        dismiss()
    }
}
