/*
 * Binds a RelativeLayout-rooted empty-state screen with a back button, a header image and two
 * header texts, and exposes the root itself as layoutEmptyScreenContent. bind finds the four
 * children by id and throws a NullPointerException naming the first one missing.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.zenvenor.selfservice.R;

public final class EmptyStateBinding {
  private final RelativeLayout rootView;

  public final AppCompatButton buttonEmptyBack;

  public final ImageView headerImage;

  public final RelativeLayout layoutEmptyScreenContent;

  public final TextView headerText;

  public final TextView subHeaderText;

  /**
   * Parameter names differ from the fields: backButton fills buttonEmptyBack and container fills
   * layoutEmptyScreenContent.
   */
  private EmptyStateBinding(RelativeLayout rootView, AppCompatButton backButton,
      ImageView headerImage, RelativeLayout container, TextView headerText,
      TextView subHeaderText) {
    this.rootView = rootView;
    this.buttonEmptyBack = backButton;
    this.headerImage = headerImage;
    this.layoutEmptyScreenContent = container;
    this.headerText = headerText;
    this.subHeaderText = subHeaderText;
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_empty_back;
      AppCompatButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.img_empty_header;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here, before the two text views are checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.txt_empty_header;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.txt_empty_sub_header;
      TextView subHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (subHeaderText == null) {
        break missingId;
      }

      return new EmptyStateBinding((RelativeLayout) rootView, backButton, headerImage, container,
          headerText, subHeaderText);
    }
    // id still names the lookup that returned null, for example R.id.txt_empty_sub_header if only
    // that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
