/*
 * Binds a language chooser whose root is a ConstraintLayout holding two CardViews and three
 * TextViews, located by resource ID. bind checks each lookup in turn and throws with the resource
 * name of the first absent view. Otherwise it passes all five to the private constructor, and
 * getRoot hands back the same ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenvenor.selfservice.R;

public final class LanguageChangeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView englishChangeCard;

  @NonNull
  public final CardView swedishChangeCard;

  @NonNull
  public final TextView swedishLanguageText;

  @NonNull
  public final TextView englishChangeText;

  @NonNull
  public final TextView swedishChangeText;

  private LanguageChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView englishChangeCard, @NonNull CardView swedishChangeCard,
      @NonNull TextView swedishLanguageText, @NonNull TextView englishChangeText,
      @NonNull TextView swedishChangeText) {
    this.rootView = rootView;
    this.englishChangeCard = englishChangeCard;
    this.swedishChangeCard = swedishChangeCard;
    this.swedishLanguageText = swedishLanguageText;
    this.englishChangeText = englishChangeText;
    this.swedishChangeText = swedishChangeText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageChangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_english_change;
      CardView englishChangeCard = ViewBindings.findChildViewById(rootView, id);
      if (englishChangeCard == null) {
        break missingId;
      }

      id = R.id.card_swedish_change;
      CardView swedishChangeCard = ViewBindings.findChildViewById(rootView, id);
      if (swedishChangeCard == null) {
        break missingId;
      }

      // This ID is language_swedish, unlike the txt_ prefix of the two texts below, though all
      // three are bound as TextViews. A view with this ID that is not a TextView fails with
      // ClassCastException on assignment rather than with the missing-ID message.
      id = R.id.language_swedish;
      TextView swedishLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (swedishLanguageText == null) {
        break missingId;
      }

      id = R.id.txt_english_change;
      TextView englishChangeText = ViewBindings.findChildViewById(rootView, id);
      if (englishChangeText == null) {
        break missingId;
      }

      id = R.id.txt_swedish_change;
      TextView swedishChangeText = ViewBindings.findChildViewById(rootView, id);
      if (swedishChangeText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; a root view of a different class throws
      // ClassCastException here.
      return new LanguageChangeBinding((ConstraintLayout) rootView, englishChangeCard,
          swedishChangeCard, swedishLanguageText, englishChangeText, swedishChangeText);
    }
    // The reported name comes from whichever ID was assigned last before the break, so it is
    // always the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
