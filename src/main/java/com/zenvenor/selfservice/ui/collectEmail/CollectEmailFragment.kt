/*
 * Shows a screen that asks the user to confirm or supply an email address, choosing one of three
 * layouts from a list of emails read from CacheStore under the "EMAILS" key. created binds the
 * view, reads that list and hands it to showEmails, which hides every section and then branches on
 * the list size to a text form, a yes/no confirmation or a radio list. The radio rows share
 * selectedIndex and radioButtons with the confirm button's listener, so the row tapped last
 * decides which address is sent. Every path ends in sendEmailUpdate, which passes the address to
 * the view model and replaces the root layout with a success or error view.
 */
package com.zenvenor.selfservice.ui.collectEmail

import android.content.res.ColorStateList
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.zenvenor.selfservice.R
import com.zenvenor.selfservice.ui.BaseFragment
import com.zenvenor.selfservice.utils.dp
import com.zenvenor.selfservice.utils.hide
import com.zenvenor.selfservice.utils.inDashboardActivity
import app.databinding.EmailConfirmBinding
import cache.CacheStore
import org.koin.androidx.viewmodel.ext.android.getViewModel
import viewmodel.CollectEmailViewModel

class CollectEmailFragment : BaseFragment() {

    // ---------------- Properties ----------------
    private var _binding: EmailConfirmBinding? = null
    /**
     * Non-null access to _binding: it is set in created and cleared in onDestroyView, so any use
     * outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Resolved on first use, which happens only when sendEmailUpdate runs from a click listener.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<CollectEmailViewModel>()
    }

    /**
     * Position of the chosen radio row. A value equal to the email count means the trailing "add
     * new email" row.
     */
    private var selectedIndex = 0
    /**
     * Holds every radio button built by createEmailRow so that a row tap can uncheck all the
     * others.
     */
    private val radioButtons = mutableListOf<AppCompatRadioButton>()

    // ---------------- Fragment Lifecycle ----------------
    override fun created(view: View) {
        super.created(view)
        requireContext().inDashboardActivity {
            findViewById<Toolbar>(R.id.toolbarMain)?.hide()
        }
        _binding = EmailConfirmBinding.bind(boundView)

        val store = CacheStore.get()
        // The cached value is cast to List<String> without checking its element type.
        val emails = if (store.cache().get("EMAILS") != null) {
            store.cache().get("EMAILS") as List<String>
        } else {
            null
        }

        showEmails(emails!!)
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun getLayout(): Int = R.layout.fragment_collect_email

    // ---------------- UI Setup ----------------
    private fun showEmails(emails: List<String>) {
        // Clears the old buttons and hides every section first, so each branch below only has to
        // reveal its own views.
        radioButtons.clear()
        binding.emailField.visibility = View.GONE
        binding.preSelectedEmailText.visibility = View.GONE
        binding.emailsLayout.visibility = View.GONE
        binding.confirmButton.visibility = View.GONE
        binding.yesButton.visibility = View.GONE
        binding.noButton.visibility = View.GONE

        // For example, an empty list opens the form, one address asks for a yes/no confirmation,
        // and two addresses build three radio rows.
        when (emails.size) {
            0 -> showEmailForm()
            1 -> showSingleEmail(emails.first())
            else -> showMultipleEmails(emails)
        }
    }

    private fun showSingleEmail(email: String) {
        binding.topMessageText.text =
            getString(R.string.collect_email_title_correct_email)

        binding.preSelectedEmailText.text = email
        binding.preSelectedEmailText.visibility = View.VISIBLE

        binding.yesButton.visibility = View.VISIBLE
        binding.yesButton.setOnClickListener { sendEmailUpdate(email) }

        binding.noButton.visibility = View.VISIBLE
        // Answering no hides the confirmation views and falls back to the free-text form.
        binding.noButton.setOnClickListener {
            binding.preSelectedEmailText.visibility = View.GONE
            binding.yesButton.visibility = View.GONE
            binding.noButton.visibility = View.GONE
            showEmailForm()
        }
    }

    private fun showMultipleEmails(emails: List<String>) {
        binding.topMessageText.text =
            getString(R.string.collect_email_title_many_email_registered)

        binding.emailsLayout.removeAllViews()
        binding.emailsLayout.visibility = View.VISIBLE

        // The first email starts selected, so confirm works even if the user never taps a row.
        selectedIndex = 0
        emails.forEachIndexed { index, email ->
            binding.emailsLayout.addView(createEmailRow(email, index == selectedIndex, index))
        }

        // Add "new email" row
        val newEmailLabel = getString(R.string.collect_email_add_new_email)
        // This extra row takes index emails.size. With two emails it gets index 2, one past the
        // last real address.
        binding.emailsLayout.addView(
            createEmailRow(
                text = newEmailLabel,
                checked = false,
                index = emails.size
            )
        )

        binding.confirmButton.visibility = View.VISIBLE
        binding.confirmButton.setOnClickListener {
            // With emails ["a", "b"], selectedIndex 2 opens the form, while 0 or 1 sends emails[0]
            // or emails[1].
            if (selectedIndex == emails.size) {
                binding.emailsLayout.visibility = View.GONE
                showEmailForm()
            } else {
                sendEmailUpdate(emails[selectedIndex])
            }
        }
    }

    /**
     * Creates a single row containing a radio button and label
     */
    private fun createEmailRow(
        text: String,
        checked: Boolean,
        index: Int
    ): View {
        return LinearLayout(context).apply {
            layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply { bottomMargin = 6.dp() }

            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL

            val radioColor = ContextCompat.getColor(context, R.color.radio_button)

            val radioButton =
                AppCompatRadioButton(context).apply {
                    layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    backgroundTintList = ColorStateList.valueOf(radioColor)
                    isChecked = checked
                    // Taps go to the row's own listener instead of the button, which keeps the
                    // selection to a single row.
                    isClickable = false
                }

            radioButtons.add(radioButton)
            addView(radioButton)

            val label =
                AppCompatTextView(ContextThemeWrapper(context, R.style.H3)).apply {
                    layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply { leftMargin = 12.dp() }

                    setTextColor(radioColor)
                    this.text = text
                }

            addView(label)

            // Unchecks every row, records this row's index and checks only its button, so exactly
            // one row stays checked.
            setOnClickListener {
                radioButtons.forEach { it.isChecked = false }
                selectedIndex = index
                radioButton.isChecked = true
            }
        }
    }

    private fun showEmailForm() {
        binding.topMessageText.text =
            getString(R.string.collect_email_title_enter_your_email)

        binding.emailField.apply {
            title = getString(R.string.collect_email_edittext_title)
            // The field is cleared each time the form is shown, including after a no answer or
            // picking the new-email row.
            text = ""
            hintText = getString(R.string.collect_email_edittext_hint)
            visibility = View.VISIBLE
        }

        binding.confirmButton.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                val text = binding.emailField.text
                // Null or empty input is never sent. The field's error text is set instead.
                if (text.isNullOrEmpty()) {
                    binding.emailField.errorText = ""
                } else {
                    sendEmailUpdate(text)
                }
            }
        }
    }

    // ---------------- Data Handling ----------------
    private fun sendEmailUpdate(email: String) {
        // Whatever the outcome, the callback hides the whole root layout and shows one result view
        // in its place.
        viewModel.updateEmail(email) { success ->
            binding.rootLayout.visibility = View.GONE

            if (success) {
                binding.successView.apply {
                    visibility = View.VISIBLE
                    message = getString(R.string.collect_email_email_updated)
                    // On success, tapping the result view leaves this screen by navigating up.
                    onClick = {
                        findNavController().navigateUp()
                    }
                }
            } else {
                binding.errorView.apply {
                    visibility = View.VISIBLE
                    // On failure, tapping hides the error view and restores the root layout,
                    // leaving the previous choices in place for a retry.
                    onClick = {
                        visibility = View.GONE
                        binding.rootLayout.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
