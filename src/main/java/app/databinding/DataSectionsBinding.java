/*
 * Holds direct references to the views of a two-section reply form under a LinearLayout root, plus
 * one send button. The two sections are for networks and for offers, and each has a
 * RelativeLayout, a TextView, and approve and reject CardViews. bind resolves all nine children by
 * ID in the order the fields are declared, stopping at the first missing one, and only a complete
 * set reaches the private constructor. getRoot returns the same root view that was given to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.zenvenor.selfservice.R;

public final class DataSectionsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton sendReplyButton;

  @NonNull
  public final CardView networksApproveCard;

  @NonNull
  public final CardView networksRejectCard;

  @NonNull
  public final CardView offersApproveCard;

  @NonNull
  public final CardView offersRejectCard;

  @NonNull
  public final RelativeLayout networksSection;

  @NonNull
  public final RelativeLayout offersSection;

  @NonNull
  public final TextView networksText;

  @NonNull
  public final TextView offersText;

  private DataSectionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton sendReplyButton, @NonNull CardView networksApproveCard,
      @NonNull CardView networksRejectCard, @NonNull CardView offersApproveCard,
      @NonNull CardView offersRejectCard, @NonNull RelativeLayout networksSection,
      @NonNull RelativeLayout offersSection, @NonNull TextView networksText,
      @NonNull TextView offersText) {
    this.rootView = rootView;
    this.sendReplyButton = sendReplyButton;
    this.networksApproveCard = networksApproveCard;
    this.networksRejectCard = networksRejectCard;
    this.offersApproveCard = offersApproveCard;
    this.offersRejectCard = offersRejectCard;
    this.networksSection = networksSection;
    this.offersSection = offersSection;
    this.networksText = networksText;
    this.offersText = offersText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataSectionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching. Breaking out of this block skips the return, so
    // control falls through to the throw with id still set to the failed lookup. Example: if both
    // networks cards exist but card_data_section_offers_approve does not, the block is left at the
    // fourth lookup and the later views, such as the two TextViews, are never searched for.
    missingId: {
      id = R.id.button_send_reply;
      AppCompatButton sendReplyButton = ViewBindings.findChildViewById(rootView, id);
      if (sendReplyButton == null) {
        break missingId;
      }

      id = R.id.card_data_section_networks_approve;
      CardView networksApproveCard = ViewBindings.findChildViewById(rootView, id);
      if (networksApproveCard == null) {
        break missingId;
      }

      id = R.id.card_data_section_networks_reject;
      CardView networksRejectCard = ViewBindings.findChildViewById(rootView, id);
      if (networksRejectCard == null) {
        break missingId;
      }

      id = R.id.card_data_section_offers_approve;
      CardView offersApproveCard = ViewBindings.findChildViewById(rootView, id);
      if (offersApproveCard == null) {
        break missingId;
      }

      id = R.id.card_data_section_offers_reject;
      CardView offersRejectCard = ViewBindings.findChildViewById(rootView, id);
      if (offersRejectCard == null) {
        break missingId;
      }

      id = R.id.service_data_section_networks;
      RelativeLayout networksSection = ViewBindings.findChildViewById(rootView, id);
      if (networksSection == null) {
        break missingId;
      }

      id = R.id.service_data_section_offers;
      RelativeLayout offersSection = ViewBindings.findChildViewById(rootView, id);
      if (offersSection == null) {
        break missingId;
      }

      id = R.id.txt_data_section_networks;
      TextView networksText = ViewBindings.findChildViewById(rootView, id);
      if (networksText == null) {
        break missingId;
      }

      id = R.id.txt_data_section_offers;
      TextView offersText = ViewBindings.findChildViewById(rootView, id);
      if (offersText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check; a root of another View type makes bind
      // fail with ClassCastException even after all nine lookups succeeded.
      return new DataSectionsBinding((LinearLayout) rootView, sendReplyButton, networksApproveCard,
          networksRejectCard, offersApproveCard, offersRejectCard, networksSection, offersSection,
          networksText, offersText);
    }
    // Only the first missing ID is reported. Restoring it and binding again may surface the next
    // one, since the lookups after the break never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
