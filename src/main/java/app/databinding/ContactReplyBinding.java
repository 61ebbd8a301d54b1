/*
 * Wraps a reply form whose root is a LinearLayout holding three RelativeLayout sections, six
 * approve or reject CardViews and a send button, all located by resource ID. A caller passes an
 * inflated view to bind, which looks up the ten children in a fixed order and hands them to the
 * private constructor; getRoot then returns that same root. Every field is final and is filled
 * only after its null check passes, so a built instance never holds a null view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.zenvenor.selfservice.R;

public final class ContactReplyBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton contactMeButton;

  @NonNull
  public final CardView ePostApproveCard;

  @NonNull
  public final CardView ePostRejectCard;

  @NonNull
  public final CardView smsApproveCard;

  @NonNull
  public final CardView smsRejectCard;

  @NonNull
  public final CardView phoneCallApproveCard;

  @NonNull
  public final CardView phoneCallRejectCard;

  @NonNull
  public final RelativeLayout ePostSection;

  @NonNull
  public final RelativeLayout smsSection;

  @NonNull
  public final RelativeLayout phoneCallSection;

  private ContactReplyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton contactMeButton, @NonNull CardView ePostApproveCard,
      @NonNull CardView ePostRejectCard, @NonNull CardView smsApproveCard,
      @NonNull CardView smsRejectCard, @NonNull CardView phoneCallApproveCard,
      @NonNull CardView phoneCallRejectCard, @NonNull RelativeLayout ePostSection,
      @NonNull RelativeLayout smsSection, @NonNull RelativeLayout phoneCallSection) {
    this.rootView = rootView;
    this.contactMeButton = contactMeButton;
    this.ePostApproveCard = ePostApproveCard;
    this.ePostRejectCard = ePostRejectCard;
    this.smsApproveCard = smsApproveCard;
    this.smsRejectCard = smsRejectCard;
    this.phoneCallApproveCard = phoneCallApproveCard;
    this.phoneCallRejectCard = phoneCallRejectCard;
    this.ePostSection = ePostSection;
    this.smsSection = smsSection;
    this.phoneCallSection = phoneCallSection;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactReplyBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns each failed lookup into a jump to the error path below, and id
    // always holds the last ID tried, so the thrown message names the missing view. Example: if
    // only the SMS reject card is absent, the first four lookups succeed and id is
    // R.id.card_sms_reject when the break runs, so that name goes into the message.
    missingId: {
      id = R.id.button_send_reply_contact_me;
      // findChildViewById is generic, so its result is cast to AppCompatButton on assignment; a
      // view that has this ID but another type raises a ClassCastException instead of reaching the
      // missing-ID path.
      AppCompatButton contactMeButton = ViewBindings.findChildViewById(rootView, id);
      if (contactMeButton == null) {
        break missingId;
      }

      id = R.id.card_e_post_approve;
      CardView ePostApproveCard = ViewBindings.findChildViewById(rootView, id);
      if (ePostApproveCard == null) {
        break missingId;
      }

      id = R.id.card_e_post_reject;
      CardView ePostRejectCard = ViewBindings.findChildViewById(rootView, id);
      if (ePostRejectCard == null) {
        break missingId;
      }

      id = R.id.card_sms_approve;
      CardView smsApproveCard = ViewBindings.findChildViewById(rootView, id);
      if (smsApproveCard == null) {
        break missingId;
      }

      id = R.id.card_sms_reject;
      CardView smsRejectCard = ViewBindings.findChildViewById(rootView, id);
      if (smsRejectCard == null) {
        break missingId;
      }

      // The field and resource ID use different words here, in the reject card below and in the
      // third section lookup, so searching the layout for the field name will not find these
      // views.
      id = R.id.card_telefonsamtal_approve;
      CardView phoneCallApproveCard = ViewBindings.findChildViewById(rootView, id);
      if (phoneCallApproveCard == null) {
        break missingId;
      }

      id = R.id.card_telefonsamtal_reject;
      CardView phoneCallRejectCard = ViewBindings.findChildViewById(rootView, id);
      if (phoneCallRejectCard == null) {
        break missingId;
      }

      id = R.id.e_post_section;
      RelativeLayout ePostSection = ViewBindings.findChildViewById(rootView, id);
      if (ePostSection == null) {
        break missingId;
      }

      id = R.id.sms_section;
      RelativeLayout smsSection = ViewBindings.findChildViewById(rootView, id);
      if (smsSection == null) {
        break missingId;
      }

      id = R.id.telefonsamtal_section;
      RelativeLayout phoneCallSection = ViewBindings.findChildViewById(rootView, id);
      if (phoneCallSection == null) {
        break missingId;
      }

      return new ContactReplyBinding((LinearLayout) rootView, contactMeButton, ePostApproveCard,
          ePostRejectCard, smsApproveCard, smsRejectCard, phoneCallApproveCard, phoneCallRejectCard,
          ePostSection, smsSection, phoneCallSection);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message shows
    // the ID as written in resources rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
