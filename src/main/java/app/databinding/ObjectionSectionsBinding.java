/*
 * Gives typed access to an objection form rooted in a RelativeLayout, with a send button and three
 * sections: carry statistics, improve support and provide recommendations. Each section is made of
 * a RelativeLayout, a TextView, and an approve and a reject CardView. bind resolves the thirteen
 * children by ID, stopping at the first absent one with a NullPointerException that names it, and
 * calls the private constructor only when every lookup succeeds. The resulting public fields are
 * final and non-null, and getRoot returns the same RelativeLayout passed in.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.zenvenor.selfservice.R;

public final class ObjectionSectionsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton sendObjectionButton;

  @NonNull
  public final CardView carryStatisticsApproveCard;

  @NonNull
  public final CardView carryStatisticsRejectCard;

  @NonNull
  public final CardView improveSupportApproveCard;

  @NonNull
  public final CardView improveSupportRejectCard;

  @NonNull
  public final CardView provideRecommendationsApproveCard;

  @NonNull
  public final CardView provideRecommendationsRejectCard;

  @NonNull
  public final RelativeLayout carryStatisticsSection;

  @NonNull
  public final RelativeLayout improveSupportSection;

  @NonNull
  public final RelativeLayout provideRecommendationsSection;

  @NonNull
  public final TextView carryStatisticsText;

  @NonNull
  public final TextView improveSupportText;

  @NonNull
  public final TextView provideRecommendationsText;

  private ObjectionSectionsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton sendObjectionButton,
      @NonNull CardView carryStatisticsApproveCard,
      @NonNull CardView carryStatisticsRejectCard, @NonNull CardView improveSupportApproveCard,
      @NonNull CardView improveSupportRejectCard,
      @NonNull CardView provideRecommendationsApproveCard,
      @NonNull CardView provideRecommendationsRejectCard,
      @NonNull RelativeLayout carryStatisticsSection,
      @NonNull RelativeLayout improveSupportSection,
      @NonNull RelativeLayout provideRecommendationsSection,
      @NonNull TextView carryStatisticsText, @NonNull TextView improveSupportText,
      @NonNull TextView provideRecommendationsText) {
    this.rootView = rootView;
    this.sendObjectionButton = sendObjectionButton;
    this.carryStatisticsApproveCard = carryStatisticsApproveCard;
    this.carryStatisticsRejectCard = carryStatisticsRejectCard;
    this.improveSupportApproveCard = improveSupportApproveCard;
    this.improveSupportRejectCard = improveSupportRejectCard;
    this.provideRecommendationsApproveCard = provideRecommendationsApproveCard;
    this.provideRecommendationsRejectCard = provideRecommendationsRejectCard;
    this.carryStatisticsSection = carryStatisticsSection;
    this.improveSupportSection = improveSupportSection;
    this.provideRecommendationsSection = provideRecommendationsSection;
    this.carryStatisticsText = carryStatisticsText;
    this.improveSupportText = improveSupportText;
    this.provideRecommendationsText = provideRecommendationsText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObjectionSectionsBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is the button, then the six cards grouped by section with approve before
    // reject, then the three sections, then the three texts. That order decides which ID is
    // reported when several are absent. For example, if improve_support_section and
    // txt_improve_support_section are both missing, the section is checked first, so its name is
    // the one in the exception.
    missingId: {
      id = R.id.button_send_reply_objection;
      // The generic lookup's result is cast to AppCompatButton on assignment, so a view carrying
      // this ID but of another class throws ClassCastException before the null check runs.
      AppCompatButton sendObjectionButton = ViewBindings.findChildViewById(rootView, id);
      if (sendObjectionButton == null) {
        break missingId;
      }

      id = R.id.card_carry_statistics_section_approve;
      CardView carryStatisticsApproveCard = ViewBindings.findChildViewById(rootView, id);
      if (carryStatisticsApproveCard == null) {
        break missingId;
      }

      id = R.id.card_carry_statistics_section_reject;
      CardView carryStatisticsRejectCard = ViewBindings.findChildViewById(rootView, id);
      if (carryStatisticsRejectCard == null) {
        break missingId;
      }

      id = R.id.card_improve_support_section_approve;
      CardView improveSupportApproveCard = ViewBindings.findChildViewById(rootView, id);
      if (improveSupportApproveCard == null) {
        break missingId;
      }

      id = R.id.card_improve_support_section_reject;
      CardView improveSupportRejectCard = ViewBindings.findChildViewById(rootView, id);
      if (improveSupportRejectCard == null) {
        break missingId;
      }

      id = R.id.card_provide_recommendations_section_approve;
      CardView provideRecommendationsApproveCard = ViewBindings.findChildViewById(rootView, id);
      if (provideRecommendationsApproveCard == null) {
        break missingId;
      }

      id = R.id.card_provide_recommendations_section_reject;
      CardView provideRecommendationsRejectCard = ViewBindings.findChildViewById(rootView, id);
      if (provideRecommendationsRejectCard == null) {
        break missingId;
      }

      // Sections are looked up only after all six cards, so a missing section goes unreported
      // while any card is also missing.
      id = R.id.carry_statistics_section;
      RelativeLayout carryStatisticsSection = ViewBindings.findChildViewById(rootView, id);
      if (carryStatisticsSection == null) {
        break missingId;
      }

      id = R.id.improve_support_section;
      RelativeLayout improveSupportSection = ViewBindings.findChildViewById(rootView, id);
      if (improveSupportSection == null) {
        break missingId;
      }

      id = R.id.provide_recommendations_section;
      RelativeLayout provideRecommendationsSection = ViewBindings.findChildViewById(rootView, id);
      if (provideRecommendationsSection == null) {
        break missingId;
      }

      id = R.id.txt_carry_statistics_section;
      TextView carryStatisticsText = ViewBindings.findChildViewById(rootView, id);
      if (carryStatisticsText == null) {
        break missingId;
      }

      id = R.id.txt_improve_support_section;
      TextView improveSupportText = ViewBindings.findChildViewById(rootView, id);
      if (improveSupportText == null) {
        break missingId;
      }

      id = R.id.txt_provide_recommendations_section;
      TextView provideRecommendationsText = ViewBindings.findChildViewById(rootView, id);
      if (provideRecommendationsText == null) {
        break missingId;
      }

      // This line is reached only after thirteen non-null results, so the constructor never
      // receives null. The cast requires the root passed to bind to be a RelativeLayout.
      return new ObjectionSectionsBinding((RelativeLayout) rootView, sendObjectionButton,
          carryStatisticsApproveCard, carryStatisticsRejectCard, improveSupportApproveCard,
          improveSupportRejectCard, provideRecommendationsApproveCard,
          provideRecommendationsRejectCard, carryStatisticsSection, improveSupportSection,
          provideRecommendationsSection, carryStatisticsText, improveSupportText,
          provideRecommendationsText);
    }
    // getResourceName converts the int ID back into its package:type/entry name, so the message
    // identifies the exact resource rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
