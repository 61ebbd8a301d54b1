/*
 * Binds a FrameLayout-rooted broadband detail screen. bind finds twelve required child views by
 * id, plus one included layout that it wraps in its own MacroniLayoutBinding, and passes them all
 * to the private constructor. Lookups run in a fixed order, and the first absent id ends the
 * search with a NullPointerException naming that id.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.zenvenor.selfservice.R;

public final class BroadbandDetailBinding {
  /**
   * Narrowed from the View given to bind; a root that is not a FrameLayout fails with
   * ClassCastException at the final constructor call.
   */
  private final FrameLayout rootView;

  public final AppCompatButton changeBroadbandButton;

  public final CardView detailsCard;

  public final AppCompatImageView downloadIcon;

  public final AppCompatImageView planIcon;

  public final AppCompatImageView uploadIcon;

  public final LinearLayout macroniParent;

  /**
   * A nested binding rather than a view, built over the child with id
   * macroni_layout_broadband_detail; that layout's own views are reached through this object, not
   * through fields here.
   */
  public final MacroniLayoutBinding backgroundImages;

  public final NestedScrollView scrollView;

  public final LinearLayout subscriptionDataLeft;

  public final TextView downloadSpeedText;

  public final TextView nameText;

  public final TextView netNameText;

  public final TextView uploadSpeedText;

  /**
   * Only bind calls this; argument order matches the field order.
   */
  private BroadbandDetailBinding(FrameLayout rootView,
      AppCompatButton changeBroadbandButton, CardView detailsCard,
      AppCompatImageView downloadIcon, AppCompatImageView planIcon,
      AppCompatImageView uploadIcon, LinearLayout macroniParent,
      MacroniLayoutBinding backgroundImages, NestedScrollView scrollView,
      LinearLayout subscriptionDataLeft, TextView downloadSpeedText, TextView nameText,
      TextView netNameText, TextView uploadSpeedText) {
    this.rootView = rootView;
    this.changeBroadbandButton = changeBroadbandButton;
    this.detailsCard = detailsCard;
    this.downloadIcon = downloadIcon;
    this.planIcon = planIcon;
    this.uploadIcon = uploadIcon;
    this.macroniParent = macroniParent;
    this.backgroundImages = backgroundImages;
    this.scrollView = scrollView;
    this.subscriptionDataLeft = subscriptionDataLeft;
    this.downloadSpeedText = downloadSpeedText;
    this.nameText = nameText;
    this.netNameText = netNameText;
    this.uploadSpeedText = uploadSpeedText;
  }

  /**
   * Each ViewBindings.findChildViewById call searches below rootView, not rootView itself. Its
   * result is cast on assignment, so a view with a matching id but the wrong class throws
   * ClassCastException.
   */
  @NonNull
  public static BroadbandDetailBinding bind(@NonNull View rootView) {
    // Holds the id being tried, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.button_change_broadband;
      AppCompatButton changeBroadbandButton = ViewBindings.findChildViewById(rootView, id);
      if (changeBroadbandButton == null) {
        break missingId;
      }

      id = R.id.cardview_broadband_details;
      CardView detailsCard = ViewBindings.findChildViewById(rootView, id);
      if (detailsCard == null) {
        break missingId;
      }

      id = R.id.img_broadband_download;
      AppCompatImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.img_broadband_plan_icon;
      AppCompatImageView planIcon = ViewBindings.findChildViewById(rootView, id);
      if (planIcon == null) {
        break missingId;
      }

      id = R.id.img_broadband_upload;
      AppCompatImageView uploadIcon = ViewBindings.findChildViewById(rootView, id);
      if (uploadIcon == null) {
        break missingId;
      }

      id = R.id.lnr_macroni_parent;
      LinearLayout macroniParent = ViewBindings.findChildViewById(rootView, id);
      if (macroniParent == null) {
        break missingId;
      }

      id = R.id.macroni_layout_broadband_detail;
      // Fetched as a plain View because only its presence is checked here; its inner views are
      // resolved by MacroniLayoutBinding.bind.
      View detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }
      // The nested bind runs before the scroll view and the remaining views are checked, so a
      // failure inside it surfaces before any later id in this method is tried.
      MacroniLayoutBinding detailLayoutBinding = MacroniLayoutBinding.bind(detailLayout);

      id = R.id.scroll_broadband_detail;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subscription_data_left;
      LinearLayout subscriptionDataLeft = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDataLeft == null) {
        break missingId;
      }

      id = R.id.txt_broadband_download_speed;
      TextView downloadSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (downloadSpeedText == null) {
        break missingId;
      }

      id = R.id.txt_broadband_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.txt_broadband_net_name;
      TextView netNameText = ViewBindings.findChildViewById(rootView, id);
      if (netNameText == null) {
        break missingId;
      }

      id = R.id.txt_broadband_upload_speed;
      TextView uploadSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (uploadSpeedText == null) {
        break missingId;
      }

      return new BroadbandDetailBinding((FrameLayout) rootView, changeBroadbandButton, detailsCard,
          downloadIcon, planIcon, uploadIcon, macroniParent, detailLayoutBinding, scrollView,
          subscriptionDataLeft, downloadSpeedText, nameText, netNameText, uploadSpeedText);
    }
    // Example: if every view up to img_broadband_plan_icon exists but img_broadband_upload does
    // not, id is R.id.img_broadband_upload here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
