/*
 * Binds an orders screen by looking up each required child view by id under a LinearLayout root
 * and holding them in public final fields. bind is the only way to build an instance. It resolves
 * ten views in a fixed order and binds the included empty-state view through its own binding
 * class. If any of them is absent, it throws a NullPointerException that names the first id it
 * cannot find.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zenvenor.selfservice.R;

public final class OrdersBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView currentYearOrdersRecyclerView;

  @NonNull
  public final EmptyStateBinding emptyScreen;

  @NonNull
  public final RecyclerView lastTwoYearOrdersRecyclerView;

  @NonNull
  public final RecyclerView lastYearOrdersRecyclerView;

  @NonNull
  public final LinearLayout ordersSection;

  @NonNull
  public final RecyclerView pendingOrdersRecyclerView;

  @NonNull
  public final TextView txtHeaderCurrentYear;

  @NonNull
  public final TextView txtHeaderLastTwoYear;

  @NonNull
  public final TextView txtHeaderLastYear;

  @NonNull
  public final TextView txtHeaderPending;

  private OrdersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView currentYearOrdersRecyclerView, @NonNull EmptyStateBinding emptyScreen,
      @NonNull RecyclerView lastTwoYearOrdersRecyclerView,
      @NonNull RecyclerView lastYearOrdersRecyclerView, @NonNull LinearLayout ordersSection,
      @NonNull RecyclerView pendingOrdersRecyclerView, @NonNull TextView txtHeaderCurrentYear,
      @NonNull TextView txtHeaderLastTwoYear, @NonNull TextView txtHeaderLastYear,
      @NonNull TextView txtHeaderPending) {
    this.rootView = rootView;
    this.currentYearOrdersRecyclerView = currentYearOrdersRecyclerView;
    this.emptyScreen = emptyScreen;
    this.lastTwoYearOrdersRecyclerView = lastTwoYearOrdersRecyclerView;
    this.lastYearOrdersRecyclerView = lastYearOrdersRecyclerView;
    this.ordersSection = ordersSection;
    this.pendingOrdersRecyclerView = pendingOrdersRecyclerView;
    this.txtHeaderCurrentYear = txtHeaderCurrentYear;
    this.txtHeaderLastTwoYear = txtHeaderLastTwoYear;
    this.txtHeaderLastYear = txtHeaderLastYear;
    this.txtHeaderPending = txtHeaderPending;
  }

  @NonNull
  public static OrdersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the view that was not found. Success
    // returns inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.currentYearOrdersRecyclerView;
      // findChildViewById is generic. A view with this id but of another class therefore fails at
      // this assignment with ClassCastException instead of reaching the missing-id path.
      RecyclerView currentYearOrdersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (currentYearOrdersRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_screen;
      View emptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreen == null) {
        break missingId;
      }
      // The include's root is passed to EmptyStateBinding.bind at once, so anything it throws
      // surfaces before the remaining eight lookups run.
      EmptyStateBinding binding_emptyScreen = EmptyStateBinding.bind(emptyScreen);

      id = R.id.lastTwoYearOrdersRecyclerView;
      RecyclerView lastTwoYearOrdersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lastTwoYearOrdersRecyclerView == null) {
        break missingId;
      }

      id = R.id.lastYearOrdersRecyclerView;
      RecyclerView lastYearOrdersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lastYearOrdersRecyclerView == null) {
        break missingId;
      }

      id = R.id.orders_section;
      LinearLayout ordersSection = ViewBindings.findChildViewById(rootView, id);
      if (ordersSection == null) {
        break missingId;
      }

      id = R.id.pendingOrdersRecyclerView;
      RecyclerView pendingOrdersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pendingOrdersRecyclerView == null) {
        break missingId;
      }

      id = R.id.txt_header_current_year;
      TextView txtHeaderCurrentYear = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderCurrentYear == null) {
        break missingId;
      }

      id = R.id.txt_header_last_two_year;
      TextView txtHeaderLastTwoYear = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderLastTwoYear == null) {
        break missingId;
      }

      id = R.id.txt_header_last_year;
      TextView txtHeaderLastYear = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderLastYear == null) {
        break missingId;
      }

      id = R.id.txt_header_pending;
      TextView txtHeaderPending = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderPending == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed; a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new OrdersBinding((LinearLayout) rootView, currentYearOrdersRecyclerView,
          binding_emptyScreen, lastTwoYearOrdersRecyclerView, lastYearOrdersRecyclerView,
          ordersSection, pendingOrdersRecyclerView, txtHeaderCurrentYear, txtHeaderLastTwoYear,
          txtHeaderLastYear, txtHeaderPending);
    }
    // Only the first missing id in lookup order is reported. For example, if both orders_section
    // and txt_header_pending are absent, the message names orders_section, in getResourceName's
    // package:type/entry form, such as <package>:id/orders_section.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
