/*
 * Binds a NestedScrollView-rooted order history screen with two tabs, a ViewFlipper, a loading
 * shimmer and two included sections. bind resolves each child by id in a fixed order. Each
 * included view is wrapped at once in an OrdersBinding, so callers reach its inner views through
 * documentStep and orderStep. The first id not found stops the search with a NullPointerException
 * naming that id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenvenor.selfservice.R;

public final class OrderHistoryBinding {
  /**
   * Holds the same object as scrollView, because bind casts the root once and passes it for both.
   */
  private final NestedScrollView rootView;

  public final CardView detailCard;

  public final OrdersBinding documentStep;

  public final OrdersBinding orderStep;

  public final LinearLayout lnrOrderHistory;

  public final LinearLayout documentTabLayout;

  public final LinearLayout orderTabLayout;

  public final ViewFlipper orderFlipper;

  public final NestedScrollView scrollView;

  public final ShimmerFrameLayout shimmerViewOrderHistory;

  public final TextView documentTabText;

  public final TextView orderTabText;

  /**
   * Some parameter names differ from the fields: orderHistoryLayout fills lnrOrderHistory and
   * shimmerView fills shimmerViewOrderHistory.
   */
  private OrderHistoryBinding(NestedScrollView rootView, CardView detailCard,
      OrdersBinding documentStep, OrdersBinding orderStep, LinearLayout orderHistoryLayout,
      LinearLayout documentTabLayout, LinearLayout orderTabLayout, ViewFlipper orderFlipper,
      NestedScrollView scrollView, ShimmerFrameLayout shimmerView, TextView documentTabText,
      TextView orderTabText) {
    this.rootView = rootView;
    this.detailCard = detailCard;
    this.documentStep = documentStep;
    this.orderStep = orderStep;
    this.lnrOrderHistory = orderHistoryLayout;
    this.documentTabLayout = documentTabLayout;
    this.orderTabLayout = orderTabLayout;
    this.orderFlipper = orderFlipper;
    this.scrollView = scrollView;
    this.shimmerViewOrderHistory = shimmerView;
    this.documentTabText = documentTabText;
    this.orderTabText = orderTabText;
  }

  /**
   * findChildViewById searches only below rootView, and its result is cast on assignment. A child
   * with a matching id but a different class therefore throws ClassCastException.
   */
  @NonNull
  public static OrderHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardview_new_number_section_detail;
      CardView detailCard = ViewBindings.findChildViewById(rootView, id);
      if (detailCard == null) {
        break missingId;
      }

      id = R.id.document_step_errends;
      // Included sections are looked up as a plain View and then bound. Each nested bind runs
      // immediately, before any later id here is checked.
      View documentStep = ViewBindings.findChildViewById(rootView, id);
      if (documentStep == null) {
        break missingId;
      }
      OrdersBinding documentStepBinding = OrdersBinding.bind(documentStep);

      id = R.id.document_step_order;
      View orderStep = ViewBindings.findChildViewById(rootView, id);
      if (orderStep == null) {
        break missingId;
      }
      // Both sections are bound by OrdersBinding, so each must contain whatever views
      // OrdersBinding.bind requires.
      OrdersBinding orderStepBinding = OrdersBinding.bind(orderStep);

      id = R.id.lnr_order_history;
      LinearLayout orderHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryLayout == null) {
        break missingId;
      }

      id = R.id.lnr_tab_document;
      LinearLayout documentTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentTabLayout == null) {
        break missingId;
      }

      id = R.id.lnr_tab_order;
      LinearLayout orderTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTabLayout == null) {
        break missingId;
      }

      id = R.id.order_flipper;
      ViewFlipper orderFlipper = ViewBindings.findChildViewById(rootView, id);
      if (orderFlipper == null) {
        break missingId;
      }

      // Cast here rather than looked up, because findChildViewById never returns its start view. A
      // root that is not a NestedScrollView fails with ClassCastException before the shimmer and
      // tab texts are checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.shimmer_view_order_history;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.txt_tab_document;
      TextView documentTabText = ViewBindings.findChildViewById(rootView, id);
      if (documentTabText == null) {
        break missingId;
      }

      id = R.id.txt_tab_order;
      TextView orderTabText = ViewBindings.findChildViewById(rootView, id);
      if (orderTabText == null) {
        break missingId;
      }

      return new OrderHistoryBinding(scrollView, detailCard, documentStepBinding,
          orderStepBinding, orderHistoryLayout, documentTabLayout, orderTabLayout, orderFlipper,
          scrollView, shimmerView, documentTabText, orderTabText);
    }
    // Example: if only txt_tab_order is missing, every earlier lookup succeeds, the last check
    // breaks with id set to R.id.txt_tab_order, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
