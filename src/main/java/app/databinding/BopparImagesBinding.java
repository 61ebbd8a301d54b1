/*
 * Binds a layout's root LinearLayout and two image views found under it by resource ID. The static
 * bind method is the only way to get an instance, since the constructor is private. It looks up
 * each view in turn and either builds the binding with both of them or throws, naming the first ID
 * it could not find.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.zenvenor.selfservice.R;

public final class BopparImagesBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgBopparEImage;

  @NonNull
  public final AppCompatImageView imgBopparRedMacaroniImage;

  private BopparImagesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgBopparEImage,
      @NonNull AppCompatImageView imgBopparRedMacaroniImage) {
    this.rootView = rootView;
    this.imgBopparEImage = imgBopparEImage;
    this.imgBopparRedMacaroniImage = imgBopparRedMacaroniImage;
  }

  @NonNull
  public static BopparImagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_boppar_e;
      AppCompatImageView imgBopparEImage = ViewBindings.findChildViewById(rootView, id);
      if (imgBopparEImage == null) {
        break missingId;
      }

      id = R.id.img_boppar_red_macaroni;
      AppCompatImageView imgBopparRedMacaroniImage = ViewBindings.findChildViewById(rootView, id);
      if (imgBopparRedMacaroniImage == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a LinearLayout; any other View type fails
      // here with a ClassCastException, even though both image lookups succeeded.
      return new BopparImagesBinding((LinearLayout) rootView, imgBopparEImage,
          imgBopparRedMacaroniImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
