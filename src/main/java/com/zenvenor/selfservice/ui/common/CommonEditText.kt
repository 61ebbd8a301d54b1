/*
 * Builds a vertical form field in code: a title, a text input, and an error row that starts
 * hidden. The public properties write straight through to the child views. The text and inputType
 * properties also read back from the input, so their backing fields only mirror what was last set.
 * errorText, showSuccess and setSearchMode each replace the input's trailing icon and background,
 * so whichever runs last decides how the field looks. showSuccess and setSearchMode also hide the
 * error row again.
 */
package com.zenvenor.selfservice.ui.common

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.text.InputType
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.utils.dp
import com.zenvenor.selfservice.utils.hide

/**
 * Common EditText used on the application. The component contains title, text input, and error message
 */
class CommonEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val titleView = AppCompatTextView(ContextThemeWrapper(context, R.style.H3))
    val editText = AppCompatEditText(context)
    private val errorView = AppCompatTextView(ContextThemeWrapper(context, R.style.H2))
    private val iconView = AppCompatImageView(context)
    private var errorContainer = LinearLayout(context)

    /**
     * The initial empty string does not run the setter, so the title view stays visible with no
     * text until a title is assigned.
     */
    var title: String = ""
        set(value) {
            field = value
            // An empty title hides the view; a non-empty title makes it visible again.
            if (value.isEmpty()) {
                titleView.hide()
            } else {
                titleView.visibility = View.VISIBLE
            }
            titleView.text = value
        }

    private val defaultValue = -1

    /**
     * Reads always come from the live input, so text typed by the user is returned even though the
     * backing field is not updated.
     */
    var text: String = ""
        get() = editText.text.toString()
        set(value) {
            field = value
            editText.setText(value)
        }

    var inputType: Int = InputType.TYPE_CLASS_TEXT
        get() = editText.inputType
        set(value) {
            field = value
            editText.inputType = value
        }

    var enable: Boolean = true
        set(value) {
            field = value
            editText.isEnabled = value
        }

    var hintText: String = ""
        set(value) {
            field = value
            editText.hint = value
        }

    /**
     * Any assignment puts the field into its error look: a red warning icon, the error background
     * and a visible error row. Only showSuccess or setSearchMode hide the row again.
     */
    var errorText: String = ""
        set(value) {
            field = value
            errorView.text = value

            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_circle_warning_red, 0)
            editText.setBackgroundResource(R.drawable.common_edit_text_background_error)
            errorContainer.visibility = View.VISIBLE
        }

    init {
        // defaultValue (-1) is passed as both the default style attribute and the default style
        // resource. The array is recycled right after initLayout because nothing else reads it.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CommonEditText, defaultValue, defaultValue)

        initLayout(typedArray)
        typedArray.recycle()
    }

    private fun initLayout(typedArray: TypedArray) {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        orientation = LinearLayout.VERTICAL
        // Title view
        titleView.layoutParams = (LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)).apply {
            setMargins(0, 24.dp(), 0, 12.dp())
        }
        addView(titleView)
        // Edit text
        editText.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, (typedArray.getInt(R.styleable.CommonEditText_editTextHeight, 48)).dp())
        editText.textSize = 18f
        editText.setBackgroundResource(R.drawable.common_edit_text_background_selector)
        editText.setTextColor(ContextCompat.getColor(editText.context, R.color.black))
        editText.setHintTextColor(ContextCompat.getColor(editText.context, R.color.text_hint))
        // The font file path comes from the zenvenor_light string resource, and the bold style is
        // applied on top of it.
        editText.setTypeface(Typeface.createFromAsset(editText.context.assets, editText.context.getString(R.string.zenvenor_light)), Typeface.BOLD)
        editText.setPadding(12.dp(), 0, 12.dp(), 0)
        addView(editText)
        // Error view
        errorContainer = LinearLayout(context)

        errorContainer.layoutParams = (LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)).apply {
            setMargins(0, 6.dp(), 0, 0)
        }
        errorContainer.orientation = LinearLayout.HORIZONTAL
        errorContainer.gravity = Gravity.START
        // The row stays gone until errorText is assigned.
        errorContainer.visibility = View.GONE

        errorView.layoutParams = (LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)).apply {
            setMargins(6.dp(), 0, 0, 0)
        }
        errorView.textSize = 16f
        errorView.setTextColor(ContextCompat.getColor(errorView.context, R.color.red_wcag))

        errorContainer.addView(errorView)
        addView(errorContainer)
    }

    /**
     * Toggle search icon within the input
     */
    fun setSearchMode(withSearchIcon: Boolean = true) {
        // Clears any error state and restores the normal selector background. Passing false
        // removes the trailing icon entirely.
        errorContainer.visibility = View.GONE

        if (withSearchIcon) {
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_24, 0)
        } else {
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        editText.setBackgroundResource(R.drawable.common_edit_text_background_selector)
    }

    fun showSuccess() {
        // Hides the error row and shows a green check icon with the success background.
        errorContainer.visibility = View.GONE

        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_circle_check_green, 0)
        editText.setBackgroundResource(R.drawable.common_edit_text_background_success)

    }



}
