/*
 * Binds a settings screen whose root is a NestedScrollView by resolving 47 required views by id
 * and exposing them as public final fields. Four of them are included layouts, exposed as their
 * own bindings (ContactReplyBinding, LanguageChangeBinding, ObjectionSectionsBinding,
 * DataSectionsBinding) rather than as views. bind runs the lookups in a fixed order inside a
 * labeled block. It returns a fully populated instance if every lookup succeeds, and otherwise
 * throws a NullPointerException naming the first id it failed to find. The constructor is private,
 * so every field is non-null once an instance exists.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.zenvenor.selfservice.R;
import com.zenvenor.selfservice.ui.common.CommonEditText;

public final class SettingsBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Six CardView fields, each filled from the id of the same name in snake case, such as
   * card_change_theme. bind looks them up first, in the same order the fields are declared.
   */
  @NonNull
  public final CardView cardChangeTheme;

  @NonNull
  public final CardView cardOrderEInvoice;

  @NonNull
  public final CardView cardRegisterNewPrepaid;

  @NonNull
  public final CardView cardTxtInfoEInvoice;

  @NonNull
  public final CardView cardTxtOrderAutogiro;

  @NonNull
  public final CardView cardUpdateEmail;

  @NonNull
  public final ConstraintLayout editEmailContainer;

  @NonNull
  public final TextView editInformationDescription;

  @NonNull
  public final CommonEditText editTextEmail;

  @NonNull
  public final RelativeLayout emailContainer;

  @NonNull
  public final ImageView imageUpdateEmail;

  @NonNull
  public final ImageView imgArrowContactMe;

  @NonNull
  public final ImageView imgArrowCookies;

  @NonNull
  public final ImageView imgArrowLanguage;

  @NonNull
  public final ImageView imgArrowObjection;

  @NonNull
  public final ImageView imgArrowService;

  @NonNull
  public final RelativeLayout rltLogoutSection;

  @NonNull
  public final RelativeLayout rltPrivacySection;

  @NonNull
  public final RelativeLayout rltRateUsSection;

  @NonNull
  public final RelativeLayout rltViewSectionContactMe;

  @NonNull
  public final RelativeLayout rltViewSectionGdprCookies;

  @NonNull
  public final RelativeLayout rltViewSectionLanguage;

  @NonNull
  public final RelativeLayout rltViewSectionRightToObjection;

  @NonNull
  public final RelativeLayout rltViewSectionTrafficData;

  @NonNull
  public final RelativeLayout sectionAutogiro;

  @NonNull
  public final LinearLayout sectionContactMe;

  /**
   * Holds the binding of the included layout rather than its root view. The root found at
   * section_contact_me_view is wrapped by ContactReplyBinding.bind during bind.
   */
  @NonNull
  public final ContactReplyBinding sectionContactMeView;

  @NonNull
  public final LinearLayout sectionGdprCookies;

  @NonNull
  public final LinearLayout sectionLanguage;

  /**
   * Filled from LanguageChangeBinding.bind on the view at section_language_view. The sibling
   * sectionLanguage LinearLayout is a separate lookup and field.
   */
  @NonNull
  public final LanguageChangeBinding sectionLanguageView;

  /**
   * Kept as a plain View because bind looks it up without a narrower type, so any view class at
   * section_line_autogiro is accepted.
   */
  @NonNull
  public final View sectionLineAutogiro;

  @NonNull
  public final LinearLayout sectionRightToObjection;

  /**
   * Binding of the include at section_right_to_objection_view, built by
   * ObjectionSectionsBinding.bind inside bind.
   */
  @NonNull
  public final ObjectionSectionsBinding sectionRightToObjectionView;

  @NonNull
  public final LinearLayout sectionTrafficData;

  /**
   * Binding of the include at section_traffic_data_view. Like the other three include bindings, it
   * is created before any of the text views are resolved.
   */
  @NonNull
  public final DataSectionsBinding sectionTrafficDataView;

  @NonNull
  public final TextView txtAccountAddress;

  @NonNull
  public final TextView txtAccountEmail;

  @NonNull
  public final TextView txtContactMe;

  @NonNull
  public final TextView txtCookies;

  @NonNull
  public final TextView txtCookiesDetails;

  @NonNull
  public final TextView txtInfoEInvoice;

  @NonNull
  public final TextView txtLanguage;

  @NonNull
  public final TextView txtObjection;

  @NonNull
  public final TextView txtOrderAutogiro;

  @NonNull
  public final TextView txtOrderEInvoice;

  @NonNull
  public final TextView txtService;

  @NonNull
  public final TextView txtStatusDarkmode;

  /**
   * Takes its arguments in field order, and bind is its only caller. Adding or removing a field
   * therefore means changing the parameter list, the assignments and the argument list at bind's
   * return together.
   */
  private SettingsBinding(@NonNull NestedScrollView rootView, @NonNull CardView cardChangeTheme,
      @NonNull CardView cardOrderEInvoice, @NonNull CardView cardRegisterNewPrepaid,
      @NonNull CardView cardTxtInfoEInvoice, @NonNull CardView cardTxtOrderAutogiro,
      @NonNull CardView cardUpdateEmail, @NonNull ConstraintLayout editEmailContainer,
      @NonNull TextView editInformationDescription, @NonNull CommonEditText editTextEmail,
      @NonNull RelativeLayout emailContainer, @NonNull ImageView imageUpdateEmail,
      @NonNull ImageView imgArrowContactMe, @NonNull ImageView imgArrowCookies,
      @NonNull ImageView imgArrowLanguage, @NonNull ImageView imgArrowObjection,
      @NonNull ImageView imgArrowService, @NonNull RelativeLayout rltLogoutSection,
      @NonNull RelativeLayout rltPrivacySection, @NonNull RelativeLayout rltRateUsSection,
      @NonNull RelativeLayout rltViewSectionContactMe,
      @NonNull RelativeLayout rltViewSectionGdprCookies,
      @NonNull RelativeLayout rltViewSectionLanguage,
      @NonNull RelativeLayout rltViewSectionRightToObjection,
      @NonNull RelativeLayout rltViewSectionTrafficData,
      @NonNull RelativeLayout sectionAutogiro, @NonNull LinearLayout sectionContactMe,
      @NonNull ContactReplyBinding sectionContactMeView,
      @NonNull LinearLayout sectionGdprCookies, @NonNull LinearLayout sectionLanguage,
      @NonNull LanguageChangeBinding sectionLanguageView, @NonNull View sectionLineAutogiro,
      @NonNull LinearLayout sectionRightToObjection,
      @NonNull ObjectionSectionsBinding sectionRightToObjectionView,
      @NonNull LinearLayout sectionTrafficData,
      @NonNull DataSectionsBinding sectionTrafficDataView, @NonNull TextView txtAccountAddress,
      @NonNull TextView txtAccountEmail, @NonNull TextView txtContactMe,
      @NonNull TextView txtCookies, @NonNull TextView txtCookiesDetails,
      @NonNull TextView txtInfoEInvoice, @NonNull TextView txtLanguage,
      @NonNull TextView txtObjection, @NonNull TextView txtOrderAutogiro,
      @NonNull TextView txtOrderEInvoice, @NonNull TextView txtService,
      @NonNull TextView txtStatusDarkmode) {
    this.rootView = rootView;
    this.cardChangeTheme = cardChangeTheme;
    this.cardOrderEInvoice = cardOrderEInvoice;
    this.cardRegisterNewPrepaid = cardRegisterNewPrepaid;
    this.cardTxtInfoEInvoice = cardTxtInfoEInvoice;
    this.cardTxtOrderAutogiro = cardTxtOrderAutogiro;
    this.cardUpdateEmail = cardUpdateEmail;
    this.editEmailContainer = editEmailContainer;
    this.editInformationDescription = editInformationDescription;
    this.editTextEmail = editTextEmail;
    this.emailContainer = emailContainer;
    this.imageUpdateEmail = imageUpdateEmail;
    this.imgArrowContactMe = imgArrowContactMe;
    this.imgArrowCookies = imgArrowCookies;
    this.imgArrowLanguage = imgArrowLanguage;
    this.imgArrowObjection = imgArrowObjection;
    this.imgArrowService = imgArrowService;
    this.rltLogoutSection = rltLogoutSection;
    this.rltPrivacySection = rltPrivacySection;
    this.rltRateUsSection = rltRateUsSection;
    this.rltViewSectionContactMe = rltViewSectionContactMe;
    this.rltViewSectionGdprCookies = rltViewSectionGdprCookies;
    this.rltViewSectionLanguage = rltViewSectionLanguage;
    this.rltViewSectionRightToObjection = rltViewSectionRightToObjection;
    this.rltViewSectionTrafficData = rltViewSectionTrafficData;
    this.sectionAutogiro = sectionAutogiro;
    this.sectionContactMe = sectionContactMe;
    this.sectionContactMeView = sectionContactMeView;
    this.sectionGdprCookies = sectionGdprCookies;
    this.sectionLanguage = sectionLanguage;
    this.sectionLanguageView = sectionLanguageView;
    this.sectionLineAutogiro = sectionLineAutogiro;
    this.sectionRightToObjection = sectionRightToObjection;
    this.sectionRightToObjectionView = sectionRightToObjectionView;
    this.sectionTrafficData = sectionTrafficData;
    this.sectionTrafficDataView = sectionTrafficDataView;
    this.txtAccountAddress = txtAccountAddress;
    this.txtAccountEmail = txtAccountEmail;
    this.txtContactMe = txtContactMe;
    this.txtCookies = txtCookies;
    this.txtCookiesDetails = txtCookiesDetails;
    this.txtInfoEInvoice = txtInfoEInvoice;
    this.txtLanguage = txtLanguage;
    this.txtObjection = txtObjection;
    this.txtOrderAutogiro = txtOrderAutogiro;
    this.txtOrderEInvoice = txtOrderEInvoice;
    this.txtService = txtService;
    this.txtStatusDarkmode = txtStatusDarkmode;
  }

  /**
   * Resolves each required view under rootView in the same order as the fields and returns only
   * when all 47 are found. The first miss ends the search and is reported by resource name.
   */
  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every break jumps past the closing brace to the error path, with id set to the failed
    // lookup. Success leaves the block only through the return, so the code after it runs on
    // failure alone.
    missingId: {
      id = R.id.card_change_theme;
      // The generic findChildViewById takes CardView from the assignment. A view with this id of
      // another class throws ClassCastException here rather than taking the missing-id path.
      CardView cardChangeTheme = ViewBindings.findChildViewById(rootView, id);
      if (cardChangeTheme == null) {
        break missingId;
      }

      id = R.id.card_order_e_invoice;
      CardView cardOrderEInvoice = ViewBindings.findChildViewById(rootView, id);
      if (cardOrderEInvoice == null) {
        break missingId;
      }

      id = R.id.card_register_new_prepaid;
      CardView cardRegisterNewPrepaid = ViewBindings.findChildViewById(rootView, id);
      if (cardRegisterNewPrepaid == null) {
        break missingId;
      }

      id = R.id.card_txt_info_e_invoice;
      CardView cardTxtInfoEInvoice = ViewBindings.findChildViewById(rootView, id);
      if (cardTxtInfoEInvoice == null) {
        break missingId;
      }

      id = R.id.card_txt_order_autogiro;
      CardView cardTxtOrderAutogiro = ViewBindings.findChildViewById(rootView, id);
      if (cardTxtOrderAutogiro == null) {
        break missingId;
      }

      id = R.id.card_update_email;
      // After this sixth lookup every card view is resolved. A missing card stops bind before any
      // container or text view is searched.
      CardView cardUpdateEmail = ViewBindings.findChildViewById(rootView, id);
      if (cardUpdateEmail == null) {
        break missingId;
      }

      id = R.id.edit_email_container;
      // edit_email_container must be a ConstraintLayout, while email_container further down is a
      // RelativeLayout. If the layout swaps those types, bind fails with ClassCastException, not
      // with a missing-id error.
      ConstraintLayout editEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (editEmailContainer == null) {
        break missingId;
      }

      id = R.id.edit_information_description;
      TextView editInformationDescription = ViewBindings.findChildViewById(rootView, id);
      if (editInformationDescription == null) {
        break missingId;
      }

      id = R.id.edit_text_email;
      // Typed as the app's own CommonEditText, so the view at edit_text_email must be that class
      // or a subclass, or this assignment throws ClassCastException.
      CommonEditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.email_container;
      RelativeLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.image_update_email;
      // R.id references are checked at compile time, so renaming image_update_email or any other
      // id in the layout breaks its lookup line until the line is updated to match.
      ImageView imageUpdateEmail = ViewBindings.findChildViewById(rootView, id);
      if (imageUpdateEmail == null) {
        break missingId;
      }

      id = R.id.img_arrow_contact_me;
      // The five arrow images are looked up one after another. If img_arrow_cookies is absent, for
      // example, id holds R.id.img_arrow_cookies when the break fires.
      ImageView imgArrowContactMe = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowContactMe == null) {
        break missingId;
      }

      id = R.id.img_arrow_cookies;
      ImageView imgArrowCookies = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowCookies == null) {
        break missingId;
      }

      id = R.id.img_arrow_language;
      ImageView imgArrowLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowLanguage == null) {
        break missingId;
      }

      id = R.id.img_arrow_objection;
      ImageView imgArrowObjection = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowObjection == null) {
        break missingId;
      }

      id = R.id.img_arrow_service;
      ImageView imgArrowService = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowService == null) {
        break missingId;
      }

      id = R.id.rlt_logout_section;
      // The three rlt_*_section rows and the five rlt_view_section_* rows after them are all
      // RelativeLayouts. Each is checked on its own, so one missing row is enough to stop bind.
      RelativeLayout rltLogoutSection = ViewBindings.findChildViewById(rootView, id);
      if (rltLogoutSection == null) {
        break missingId;
      }

      id = R.id.rlt_privacy_section;
      RelativeLayout rltPrivacySection = ViewBindings.findChildViewById(rootView, id);
      if (rltPrivacySection == null) {
        break missingId;
      }

      id = R.id.rlt_rate_us_section;
      RelativeLayout rltRateUsSection = ViewBindings.findChildViewById(rootView, id);
      if (rltRateUsSection == null) {
        break missingId;
      }

      id = R.id.rlt_view_section_contact_me;
      RelativeLayout rltViewSectionContactMe = ViewBindings.findChildViewById(rootView, id);
      if (rltViewSectionContactMe == null) {
        break missingId;
      }

      id = R.id.rlt_view_section_gdpr_cookies;
      RelativeLayout rltViewSectionGdprCookies = ViewBindings.findChildViewById(rootView, id);
      if (rltViewSectionGdprCookies == null) {
        break missingId;
      }

      id = R.id.rlt_view_section_language;
      // Each rlt_view_section_* row is looked up separately from the section_* container on the
      // same topic further down, so both ids must exist in the layout.
      RelativeLayout rltViewSectionLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rltViewSectionLanguage == null) {
        break missingId;
      }

      id = R.id.rlt_view_section_right_to_objection;
      RelativeLayout rltViewSectionRightToObjection = ViewBindings.findChildViewById(rootView, id);
      if (rltViewSectionRightToObjection == null) {
        break missingId;
      }

      id = R.id.rlt_view_section_traffic_data;
      RelativeLayout rltViewSectionTrafficData = ViewBindings.findChildViewById(rootView, id);
      if (rltViewSectionTrafficData == null) {
        break missingId;
      }

      id = R.id.section_autogiro;
      // section_autogiro is a RelativeLayout, unlike the LinearLayout section_* containers that
      // follow. The two kinds cannot be swapped in the layout without a ClassCastException.
      RelativeLayout sectionAutogiro = ViewBindings.findChildViewById(rootView, id);
      if (sectionAutogiro == null) {
        break missingId;
      }

      id = R.id.section_contact_me;
      LinearLayout sectionContactMe = ViewBindings.findChildViewById(rootView, id);
      if (sectionContactMe == null) {
        break missingId;
      }

      id = R.id.section_contact_me_view;
      // Only presence is checked here. The view is kept as a plain View because the next line
      // passes it, as the root of an included layout, to its binding class.
      View sectionContactMeView = ViewBindings.findChildViewById(rootView, id);
      if (sectionContactMeView == null) {
        break missingId;
      }
      // ContactReplyBinding.bind runs before the later lookups, so anything it throws propagates
      // out of bind ahead of any missing id further down, and no SettingsBinding is built.
      ContactReplyBinding binding_sectionContactMeView = ContactReplyBinding.bind(sectionContactMeView);

      id = R.id.section_gdpr_cookies;
      LinearLayout sectionGdprCookies = ViewBindings.findChildViewById(rootView, id);
      if (sectionGdprCookies == null) {
        break missingId;
      }

      id = R.id.section_language;
      LinearLayout sectionLanguage = ViewBindings.findChildViewById(rootView, id);
      if (sectionLanguage == null) {
        break missingId;
      }

      id = R.id.section_language_view;
      View sectionLanguageView = ViewBindings.findChildViewById(rootView, id);
      if (sectionLanguageView == null) {
        break missingId;
      }
      // Same pattern for the language include: only the binding is stored, and the raw
      // sectionLanguageView local goes out of scope when the block ends.
      LanguageChangeBinding binding_sectionLanguageView = LanguageChangeBinding.bind(sectionLanguageView);

      id = R.id.section_line_autogiro;
      // The local is typed View, so this lookup fails only when nothing has the id
      // section_line_autogiro.
      View sectionLineAutogiro = ViewBindings.findChildViewById(rootView, id);
      if (sectionLineAutogiro == null) {
        break missingId;
      }

      id = R.id.section_right_to_objection;
      LinearLayout sectionRightToObjection = ViewBindings.findChildViewById(rootView, id);
      if (sectionRightToObjection == null) {
        break missingId;
      }

      id = R.id.section_right_to_objection_view;
      View sectionRightToObjectionView = ViewBindings.findChildViewById(rootView, id);
      if (sectionRightToObjectionView == null) {
        break missingId;
      }
      // ObjectionSectionsBinding wraps the include for this section; the matching container,
      // sectionRightToObjection, was resolved just before it.
      ObjectionSectionsBinding binding_sectionRightToObjectionView = ObjectionSectionsBinding.bind(sectionRightToObjectionView);

      id = R.id.section_traffic_data;
      LinearLayout sectionTrafficData = ViewBindings.findChildViewById(rootView, id);
      if (sectionTrafficData == null) {
        break missingId;
      }

      id = R.id.section_traffic_data_view;
      View sectionTrafficDataView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTrafficDataView == null) {
        break missingId;
      }
      // Last of the four include bindings; every lookup after this one is a TextView.
      DataSectionsBinding binding_sectionTrafficDataView = DataSectionsBinding.bind(sectionTrafficDataView);

      id = R.id.txt_account_address;
      // The twelve text views end the sequence. A miss here means all 35 earlier lookups,
      // including the four include bindings, have already succeeded.
      TextView txtAccountAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountAddress == null) {
        break missingId;
      }

      id = R.id.txt_account_email;
      TextView txtAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountEmail == null) {
        break missingId;
      }

      id = R.id.txt_contact_me;
      TextView txtContactMe = ViewBindings.findChildViewById(rootView, id);
      if (txtContactMe == null) {
        break missingId;
      }

      id = R.id.txt_cookies;
      TextView txtCookies = ViewBindings.findChildViewById(rootView, id);
      if (txtCookies == null) {
        break missingId;
      }

      id = R.id.txt_cookies_details;
      TextView txtCookiesDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtCookiesDetails == null) {
        break missingId;
      }

      id = R.id.txt_info_e_invoice;
      // txt_info_e_invoice and card_txt_info_e_invoice are distinct ids, and both are required:
      // the card from the first group and this text view from the last.
      TextView txtInfoEInvoice = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoEInvoice == null) {
        break missingId;
      }

      id = R.id.txt_language;
      TextView txtLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguage == null) {
        break missingId;
      }

      id = R.id.txt_objection;
      TextView txtObjection = ViewBindings.findChildViewById(rootView, id);
      if (txtObjection == null) {
        break missingId;
      }

      id = R.id.txt_order_autogiro;
      TextView txtOrderAutogiro = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderAutogiro == null) {
        break missingId;
      }

      id = R.id.txt_order_e_invoice;
      TextView txtOrderEInvoice = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderEInvoice == null) {
        break missingId;
      }

      id = R.id.txt_service;
      TextView txtService = ViewBindings.findChildViewById(rootView, id);
      if (txtService == null) {
        break missingId;
      }

      id = R.id.txt_status_darkmode;
      // txt_status_darkmode is the 47th and final lookup; once it passes, only the root cast below
      // can still fail.
      TextView txtStatusDarkmode = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusDarkmode == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with the four include bindings in
      // place of their raw views. The cast to NestedScrollView throws ClassCastException if the
      // layout root is another class.
      return new SettingsBinding((NestedScrollView) rootView, cardChangeTheme, cardOrderEInvoice,
          cardRegisterNewPrepaid, cardTxtInfoEInvoice, cardTxtOrderAutogiro, cardUpdateEmail,
          editEmailContainer, editInformationDescription, editTextEmail, emailContainer,
          imageUpdateEmail, imgArrowContactMe, imgArrowCookies, imgArrowLanguage,
          imgArrowObjection, imgArrowService, rltLogoutSection, rltPrivacySection, rltRateUsSection,
          rltViewSectionContactMe, rltViewSectionGdprCookies, rltViewSectionLanguage,
          rltViewSectionRightToObjection, rltViewSectionTrafficData, sectionAutogiro,
          sectionContactMe, binding_sectionContactMeView, sectionGdprCookies, sectionLanguage,
          binding_sectionLanguageView, sectionLineAutogiro, sectionRightToObjection,
          binding_sectionRightToObjectionView, sectionTrafficData, binding_sectionTrafficDataView,
          txtAccountAddress, txtAccountEmail, txtContactMe, txtCookies, txtCookiesDetails,
          txtInfoEInvoice, txtLanguage, txtObjection, txtOrderAutogiro, txtOrderEInvoice,
          txtService, txtStatusDarkmode);
    }
    // getResourceName turns the failed int id into a package:type/entry string, such as
    // <package>:id/card_update_email when the sixth lookup misses. The message then names the view
    // in the layout instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name added by concat. Nothing here
    // catches it, so callers receive it directly from bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
