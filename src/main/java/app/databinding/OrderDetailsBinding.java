/*
 * Collects twenty-three views of an order detail screen whose root is a NestedScrollView. They are
 * a product color badge and three selected color texts; a color-change card, button, RecyclerView
 * and layout; a phone image and an information layout; the order layout with two price texts and
 * an order line layout; and a voucher block with image, texts, codes layout, sub-layout and share
 * button. bind looks up each one by resource ID in a fixed sequence and throws a
 * NullPointerException naming the first ID it cannot find. Only a full set reaches the private
 * constructor, which fills the final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zenvenor.selfservice.R;

public final class OrderDetailsBinding {
  /**
   * This field is set from the argument to bind rather than found by ID; the cast in bind requires
   * that argument to be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView badgeProductColorText;

  /**
   * This button is bound to button_order_history_detail__change_order_color, and changeMobileCard
   * below is bound to cardview_order_history_detail__change_mobile_color, so neither field name
   * matches its ID.
   */
  @NonNull
  public final AppCompatButton changeOrderButton;

  @NonNull
  public final CardView changeMobileCard;

  @NonNull
  public final RecyclerView changeColorRecycler;

  @NonNull
  public final ImageView mobilePhoneImage;

  @NonNull
  public final LinearLayout informationLayout;

  @NonNull
  public final LinearLayout orderDetailsChangeColorLayout;

  @NonNull
  public final LinearLayout orderLayout;

  /**
   * This field and the other AppCompatTextView fields are declared with that class. The view under
   * each ID must therefore be an AppCompatTextView or a subclass of it; any other TextView fails
   * the cast made on assignment in bind.
   */
  @NonNull
  public final AppCompatTextView orderMonthlyPriceText;

  @NonNull
  public final AppCompatTextView orderOneTimePriceText;

  @NonNull
  public final LinearLayout orderLinesLayout;

  @NonNull
  public final TextView selectedColorText;

  @NonNull
  public final TextView selectedColorManufacturerText;

  @NonNull
  public final TextView selectedColorProductNameText;

  @NonNull
  public final LinearLayout vouchersLayout;

  @NonNull
  public final LinearLayout voucherCodesLayout;

  @NonNull
  public final AppCompatTextView voucherDescriptionText;

  @NonNull
  public final AppCompatTextView voucherDescriptionTitleText;

  @NonNull
  public final ImageView voucherImage;

  @NonNull
  public final AppCompatTextView voucherRebateTitleText;

  @NonNull
  public final AppCompatButton voucherShareButton;

  @NonNull
  public final RelativeLayout voucherSubLayout;

  @NonNull
  public final AppCompatTextView voucherTitleText;

  private OrderDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView badgeProductColorText, @NonNull AppCompatButton changeOrderButton,
      @NonNull CardView changeMobileCard, @NonNull RecyclerView changeColorRecycler,
      @NonNull ImageView mobilePhoneImage, @NonNull LinearLayout informationLayout,
      @NonNull LinearLayout orderDetailsChangeColorLayout, @NonNull LinearLayout orderLayout,
      @NonNull AppCompatTextView orderMonthlyPriceText,
      @NonNull AppCompatTextView orderOneTimePriceText, @NonNull LinearLayout orderLinesLayout,
      @NonNull TextView selectedColorText, @NonNull TextView selectedColorManufacturerText,
      @NonNull TextView selectedColorProductNameText, @NonNull LinearLayout vouchersLayout,
      @NonNull LinearLayout voucherCodesLayout,
      @NonNull AppCompatTextView voucherDescriptionText,
      @NonNull AppCompatTextView voucherDescriptionTitleText, @NonNull ImageView voucherImage,
      @NonNull AppCompatTextView voucherRebateTitleText,
      @NonNull AppCompatButton voucherShareButton, @NonNull RelativeLayout voucherSubLayout,
      @NonNull AppCompatTextView voucherTitleText) {
    this.rootView = rootView;
    this.badgeProductColorText = badgeProductColorText;
    this.changeOrderButton = changeOrderButton;
    this.changeMobileCard = changeMobileCard;
    this.changeColorRecycler = changeColorRecycler;
    this.mobilePhoneImage = mobilePhoneImage;
    this.informationLayout = informationLayout;
    this.orderDetailsChangeColorLayout = orderDetailsChangeColorLayout;
    this.orderLayout = orderLayout;
    this.orderMonthlyPriceText = orderMonthlyPriceText;
    this.orderOneTimePriceText = orderOneTimePriceText;
    this.orderLinesLayout = orderLinesLayout;
    this.selectedColorText = selectedColorText;
    this.selectedColorManufacturerText = selectedColorManufacturerText;
    this.selectedColorProductNameText = selectedColorProductNameText;
    this.vouchersLayout = vouchersLayout;
    this.voucherCodesLayout = voucherCodesLayout;
    this.voucherDescriptionText = voucherDescriptionText;
    this.voucherDescriptionTitleText = voucherDescriptionTitleText;
    this.voucherImage = voucherImage;
    this.voucherRebateTitleText = voucherRebateTitleText;
    this.voucherShareButton = voucherShareButton;
    this.voucherSubLayout = voucherSubLayout;
    this.voucherTitleText = voucherTitleText;
  }

  @NonNull
  public static OrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields, and each one sets id before searching, so the break
    // carries the ID that failed to the message below. Example: with the first twelve views
    // present and txt_selected_color_manufacturer absent, control leaves the block at the
    // thirteenth lookup, the remaining ten are never searched, and the exception names that
    // resource.
    missingId: {
      id = R.id.badge_product_color;
      TextView badgeProductColorText = ViewBindings.findChildViewById(rootView, id);
      if (badgeProductColorText == null) {
        break missingId;
      }

      id = R.id.button_order_history_detail__change_order_color;
      AppCompatButton changeOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (changeOrderButton == null) {
        break missingId;
      }

      id = R.id.cardview_order_history_detail__change_mobile_color;
      CardView changeMobileCard = ViewBindings.findChildViewById(rootView, id);
      if (changeMobileCard == null) {
        break missingId;
      }

      // These two IDs are camelCase while most others are snake_case. The generated R.id constant
      // follows the spelling in the resources, so renaming an ID there means changing its
      // reference here too.
      id = R.id.changeColorRecyclerView;
      // Only the RecyclerView's presence is checked; this class sets no adapter or layout manager
      // on it.
      RecyclerView changeColorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (changeColorRecycler == null) {
        break missingId;
      }

      id = R.id.imgMobilePhone;
      ImageView mobilePhoneImage = ViewBindings.findChildViewById(rootView, id);
      if (mobilePhoneImage == null) {
        break missingId;
      }

      id = R.id.information_layout;
      LinearLayout informationLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationLayout == null) {
        break missingId;
      }

      id = R.id.order_details_change_color_layout;
      LinearLayout orderDetailsChangeColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsChangeColorLayout == null) {
        break missingId;
      }

      id = R.id.order_layout;
      LinearLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.order_layout_monthly_price;
      AppCompatTextView orderMonthlyPriceText = ViewBindings.findChildViewById(rootView, id);
      if (orderMonthlyPriceText == null) {
        break missingId;
      }

      id = R.id.order_layout_one_time_price;
      AppCompatTextView orderOneTimePriceText = ViewBindings.findChildViewById(rootView, id);
      if (orderOneTimePriceText == null) {
        break missingId;
      }

      id = R.id.order_layout_order_lines;
      LinearLayout orderLinesLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLinesLayout == null) {
        break missingId;
      }

      id = R.id.txt_selected_color;
      TextView selectedColorText = ViewBindings.findChildViewById(rootView, id);
      if (selectedColorText == null) {
        break missingId;
      }

      id = R.id.txt_selected_color_manufacturer;
      TextView selectedColorManufacturerText = ViewBindings.findChildViewById(rootView, id);
      if (selectedColorManufacturerText == null) {
        break missingId;
      }

      id = R.id.txt_selected_color_productName;
      TextView selectedColorProductNameText = ViewBindings.findChildViewById(rootView, id);
      if (selectedColorProductNameText == null) {
        break missingId;
      }

      // This is the earliest voucher lookup, and every voucher view is required. A layout that
      // omits the voucher block entirely cannot be bound and fails on this ID first.
      id = R.id.vouchers_layout;
      LinearLayout vouchersLayout = ViewBindings.findChildViewById(rootView, id);
      if (vouchersLayout == null) {
        break missingId;
      }

      id = R.id.vouchers_layout_codes_layout;
      LinearLayout voucherCodesLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodesLayout == null) {
        break missingId;
      }

      id = R.id.vouchers_layout_description;
      AppCompatTextView voucherDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (voucherDescriptionText == null) {
        break missingId;
      }

      id = R.id.vouchers_layout_description_title;
      AppCompatTextView voucherDescriptionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (voucherDescriptionTitleText == null) {
        break missingId;
      }

      id = R.id.vouchers_layout_img;
      ImageView voucherImage = ViewBindings.findChildViewById(rootView, id);
      if (voucherImage == null) {
        break missingId;
      }

      id = R.id.vouchers_layout_rebate_title;
      AppCompatTextView voucherRebateTitleText = ViewBindings.findChildViewById(rootView, id);
      if (voucherRebateTitleText == null) {
        break missingId;
      }

      id = R.id.vouchers_layout_share_button;
      AppCompatButton voucherShareButton = ViewBindings.findChildViewById(rootView, id);
      if (voucherShareButton == null) {
        break missingId;
      }

      id = R.id.vouchers_layout_sub_layout;
      RelativeLayout voucherSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherSubLayout == null) {
        break missingId;
      }

      id = R.id.vouchers_layout_title;
      AppCompatTextView voucherTitleText = ViewBindings.findChildViewById(rootView, id);
      if (voucherTitleText == null) {
        break missingId;
      }

      // The constructor is called only after all twenty-three lookups returned non-null. A root
      // that is not a NestedScrollView still throws ClassCastException at this cast, after every
      // lookup succeeded.
      return new OrderDetailsBinding((NestedScrollView) rootView, badgeProductColorText,
          changeOrderButton, changeMobileCard, changeColorRecycler, mobilePhoneImage,
          informationLayout, orderDetailsChangeColorLayout, orderLayout, orderMonthlyPriceText,
          orderOneTimePriceText, orderLinesLayout, selectedColorText, selectedColorManufacturerText,
          selectedColorProductNameText, vouchersLayout, voucherCodesLayout, voucherDescriptionText,
          voucherDescriptionTitleText, voucherImage, voucherRebateTitleText, voucherShareButton,
          voucherSubLayout, voucherTitleText);
    }
    // The thrown message holds getResourceName's package:type/entry string for the failed ID, so a
    // crash log points directly at the view entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
