/*
 * Binds a FrameLayout root that holds a slanted background image and a ComposeView. It finds the
 * two child views by id and throws a NullPointerException naming the first one that is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBindings;

import com.zenvenor.selfservice.R;

public final class ComposeBackgroundBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView slantBackground;

  @NonNull
  public final ComposeView composeContainer;

  /**
   * The root view itself.
   */
  @NonNull
  public final FrameLayout container;

  private ComposeBackgroundBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView slantBackground, @NonNull ComposeView composeContainer,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.slantBackground = slantBackground;
    this.composeContainer = composeContainer;
    this.container = container;
  }

  @NonNull
  public static ComposeBackgroundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background_slant;
      ImageView slantBackground = ViewBindings.findChildViewById(rootView, id);
      if (slantBackground == null) {
        break missingId;
      }

      id = R.id.compose_container;
      ComposeView composeContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeContainer == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById only searches below rootView. The
      // same object is then stored as both rootView and container.
      FrameLayout container = (FrameLayout) rootView;

      return new ComposeBackgroundBinding((FrameLayout) rootView, slantBackground, composeContainer,
          container);
    }
    // Reached only by a break, with id still set to whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
