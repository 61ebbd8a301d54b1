/*
 * Shows a bottom-sheet dialog that asks for either a mobile number or an email address, chosen by
 * InfoType. onCreate expands the sheet, sets the layout and calls bindViews. bindViews sets the
 * header, hint and keyboard input type for the type, and wires the close button, the confirm
 * button and a text watcher. Confirm trims the input and checks it against the rule for the type.
 * Valid input goes to onResult and the dialog dismisses; otherwise an error text is shown and the
 * dialog stays open.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.common.CommonEditText
import com.zenvenor.selfservice.utils.hideKeyboard

class CollectUserInfoDialog(
    context: Context,
    private val type: InfoType,
    private val onResult: (String) -> Unit
) : BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme) {

    enum class InfoType {
        MOBILE_NUMBER, EMAIL
    }

    /**
     * Every lookup here uses a non-null assertion, so this throws if called before setContentView
     * or if the layout lacks a view.
     */
    private fun bindViews() {
        val headerTextPlaceHolder = when (type) {
            InfoType.MOBILE_NUMBER -> context.getString(R.string.get_user_info_missing_phone_number)
            InfoType.EMAIL -> context.getString(R.string.get_user_info_missing_email)
        }
        val hintTextPlaceholder = when (type) {
            InfoType.MOBILE_NUMBER -> context.getString(R.string.get_user_info_phone_number)
            InfoType.EMAIL -> context.getString(R.string.get_user_info_email)
        }
        findViewById<TextView>(R.id.dialog_collect_user_info_header)!!.setText(headerTextPlaceHolder)
        findViewById<CommonEditText>(R.id.dialog_collect_user_info_edit_text)!!.title = hintTextPlaceholder

        // Picks the keyboard: the phone class for numbers, and the text class with the email
        // variation for addresses.
        findViewById<CommonEditText>(R.id.dialog_collect_user_info_edit_text)!!.inputType = (
            when (type) {
                InfoType.MOBILE_NUMBER -> InputType.TYPE_CLASS_PHONE
                InfoType.EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
        )

        findViewById<AppCompatImageView>(R.id.dialog_change_broadband_close_button)!!.setOnClickListener { onCloseClicked(it) }
        findViewById<AppCompatButton>(R.id.dialog_collect_user_info_confirm_button)!!.setOnClickListener { onConfirmClicked(it) }
        findViewById<CommonEditText>(R.id.dialog_collect_user_info_edit_text)!!
            .editText
            .addTextChangedListener(object : TextWatcher {
                // Each edit turns search mode off on the field. Input ending in a newline hides
                // the keyboard through the owner activity, and nothing happens when no owner
                // activity is set.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    findViewById<CommonEditText>(R.id.dialog_collect_user_info_edit_text)!!
                        .setSearchMode(false)

                    if (s?.endsWith("\n") == true) ownerActivity?.let { activity ->
                        activity.hideKeyboard(
                        )
                    }
                }

                // Left empty; TextWatcher requires all three callbacks.
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
    }

    /**
     * Dismisses without calling onResult, so the caller gets no callback when the user closes.
     */
    private fun onCloseClicked(it: View?) {
        dismiss()
    }

    private fun onConfirmClicked(it: View?) {
        // Trimming keeps leading and trailing spaces out of validation and out of the value passed
        // to onResult.
        val inputText = findViewById<CommonEditText>(R.id.dialog_collect_user_info_edit_text)!!.text.trim().toString()

        if (isValidInput(inputText)) {
            onResult(inputText)
            dismiss()
        } else {
            findViewById<CommonEditText>(R.id.dialog_collect_user_info_edit_text)!!.errorText = "Felaktigt angiven info"
        }
    }

    /**
     * Length is checked before the pattern. For example, "12345678" has 8 characters and is
     * rejected without matching, while "0701234567" has 10 and must then fully match
     * Patterns.PHONE. Null is rejected.
     */
    private fun isValidPhoneNumber(target: CharSequence?): Boolean =
        !(target == null || target.length < 9 || target.length > 13) && android.util.Patterns.PHONE.matcher(
            target
        ).matches()

    private fun isValidInput(inputText: String): Boolean {
        return when (type) {
            InfoType.MOBILE_NUMBER -> isValidPhoneNumber(inputText)
            // Email has no length bound; the whole string must match Patterns.EMAIL_ADDRESS.
            InfoType.EMAIL -> android.util.Patterns.EMAIL_ADDRESS.matcher(inputText).matches()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet opens fully expanded rather than partly peeking.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        setContentView(R.layout.dialog_collect_user_information)
        // Sizes the window to fill the screen before bindViews wires the views.
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
            bindViews()
    }
}
