/*
 * Binds a NestedScrollView-rooted email confirmation screen, giving typed access to its ten
 * required child views, among them three buttons and an email input field. bind resolves them by
 * id in a fixed order, throws on the first one absent and passes the rest to the private
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.zenvenor.selfservice.R;
import com.zenvenor.selfservice.ui.common.CommonEditText;
import com.zenvenor.selfservice.ui.common.CommonErrorView;
import com.zenvenor.selfservice.ui.common.CommonSuccessView;

public final class EmailConfirmBinding {
  /**
   * Cast from the view given to bind, so it must be a NestedScrollView or bind throws
   * ClassCastException.
   */
  private final NestedScrollView rootView;

  public final CommonErrorView errorView;

  public final CommonSuccessView successView;

  public final AppCompatButton confirmButton;

  public final CommonEditText emailField;

  public final LinearLayout emailsLayout;

  public final AppCompatButton noButton;

  public final TextView preSelectedEmailText;

  /**
   * Found under the id root_view, yet it is a child of rootView and never the root itself, since
   * findChildViewById does not match the view it starts from.
   */
  public final LinearLayoutCompat rootLayout;

  public final TextView topMessageText;

  public final AppCompatButton yesButton;

  /**
   * Only bind calls this, passing views in the order they were looked up.
   */
  private EmailConfirmBinding(NestedScrollView rootView, CommonErrorView errorView,
      CommonSuccessView successView, AppCompatButton confirmButton, CommonEditText emailField,
      LinearLayout emailsLayout, AppCompatButton noButton, TextView preSelectedEmailText,
      LinearLayoutCompat rootLayout, TextView topMessageText, AppCompatButton yesButton) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.successView = successView;
    this.confirmButton = confirmButton;
    this.emailField = emailField;
    this.emailsLayout = emailsLayout;
    this.noButton = noButton;
    this.preSelectedEmailText = preSelectedEmailText;
    this.rootLayout = rootLayout;
    this.topMessageText = topMessageText;
    this.yesButton = yesButton;
  }

  /**
   * Each findChildViewById result is cast on assignment to its local's type. A view with the
   * expected id but another class therefore throws ClassCastException instead of reaching the
   * missing-view error.
   */
  @NonNull
  public static EmailConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still holding the failed id; otherwise the
    // block is left only by its return.
    missingId: {
      id = R.id.common_error_view;
      CommonErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.common_success_view;
      CommonSuccessView successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.email_text_field;
      CommonEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.emails_layout;
      LinearLayout emailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailsLayout == null) {
        break missingId;
      }

      id = R.id.no_button;
      AppCompatButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.pre_selected_email;
      TextView preSelectedEmailText = ViewBindings.findChildViewById(rootView, id);
      if (preSelectedEmailText == null) {
        break missingId;
      }

      id = R.id.root_view;
      LinearLayoutCompat rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.top_message;
      TextView topMessageText = ViewBindings.findChildViewById(rootView, id);
      if (topMessageText == null) {
        break missingId;
      }

      id = R.id.yes_button;
      AppCompatButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // The NestedScrollView cast runs only after all ten views are found.
      return new EmailConfirmBinding((NestedScrollView) rootView, errorView, successView,
          confirmButton, emailField, emailsLayout, noButton, preSelectedEmailText, rootLayout,
          topMessageText, yesButton);
    }
    // Example: a layout lacking yes_button passes the first nine checks and then breaks with id
    // equal to R.id.yes_button, whose resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
