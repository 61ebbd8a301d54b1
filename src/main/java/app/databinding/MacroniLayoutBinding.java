/*
 * Binds a FrameLayout root that holds two ImageViews and exposes them as typed fields. bind looks
 * the ids up in a fixed order, light icon first. The first id it cannot find aborts binding with a
 * NullPointerException naming that id's resource, so the root passed in must be a FrameLayout
 * containing both views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zenvenor.selfservice.R;

/**
 * Typed references to the macaroni background's two icons, the light one and the dark one.
 */
public final class MacroniLayoutBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView lightIcon;

  @NonNull
  public final ImageView darkIcon;

  private MacroniLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView lightIcon,
      @NonNull ImageView darkIcon) {
    this.rootView = rootView;
    this.lightIcon = lightIcon;
    this.darkIcon = darkIcon;
  }

  @NonNull
  public static MacroniLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: each failed lookup breaks out to the error path below, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.light_icon;
      ImageView lightIcon = ViewBindings.findChildViewById(rootView, id);
      if (lightIcon == null) {
        break missingId;
      }

      id = R.id.dark_icon;
      ImageView darkIcon = ViewBindings.findChildViewById(rootView, id);
      if (darkIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new MacroniLayoutBinding((FrameLayout) rootView, lightIcon, darkIcon);
    }
    // getResourceName gives the package:type/entry form, for example ending in ":id/dark_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
