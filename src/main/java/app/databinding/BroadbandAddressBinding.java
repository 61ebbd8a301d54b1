/*
 * Gives callers typed access to the nineteen required child views of an inflated broadband address
 * screen whose root is a RelativeLayout. The static bind method is the only way to build an
 * instance. It looks each view up by id in a fixed order and throws at the first one that is
 * absent. Otherwise it hands every found view to the private constructor. Callers inflate the
 * layout first and then call bind on its root; all fields are final, so one binding stays tied to
 * one view tree.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenvenor.selfservice.R;
import com.zenvenor.selfservice.ui.common.CommonEditText;

public final class BroadbandAddressBinding {
  /**
   * Narrowed from the View given to bind; the cast there fails with ClassCastException if the
   * inflated root is any other type.
   */
  private final RelativeLayout rootView;

  /**
   * Every public view field is non-null once bind returns, because bind throws rather than build
   * an instance with a missing view.
   */
  public final CommonEditText addressSearchField;

  public final RecyclerView addressRecyclerView;

  public final NestedScrollView nestedScrollView;

  public final RecyclerView shortTermRecyclerView;

  public final RecyclerView subscriptionRecyclerView;

  public final ShimmerFrameLayout subscriptionShimmer;

  public final LinearLayout campaignCard;

  public final LinearLayout campaignFadeInLayout;

  public final View headerGradient;

  public final LinearLayout subscriptionLayout;

  public final RelativeLayout subscriptionDataLayout;

  public final LinearLayout descriptionLayout;

  public final LinearLayout shortTermSubscriptionLayout;

  public final TextView campaignHeaderText;

  public final TextView campaignSubTitleText;

  public final TextView campaignTitleText;

  public final TextView headerText;

  public final TextView headerDescText;

  public final TextView subHeaderDescText;

  /**
   * Only bind calls this, passing views in the order they were looked up. Adding a view means
   * changing the field list, this parameter list, the assignments and the final call in bind
   * together.
   */
  private BroadbandAddressBinding(RelativeLayout rootView, CommonEditText addressSearchField,
      RecyclerView addressRecyclerView, NestedScrollView nestedScrollView,
      RecyclerView shortTermRecyclerView, RecyclerView subscriptionRecyclerView,
      ShimmerFrameLayout subscriptionShimmer, LinearLayout campaignCard,
      LinearLayout campaignFadeInLayout, View headerGradient, LinearLayout subscriptionLayout,
      RelativeLayout subscriptionDataLayout, LinearLayout descriptionLayout,
      LinearLayout shortTermSubscriptionLayout, TextView campaignHeaderText,
      TextView campaignSubTitleText, TextView campaignTitleText, TextView headerText,
      TextView headerDescText, TextView subHeaderDescText) {
    this.rootView = rootView;
    this.addressSearchField = addressSearchField;
    this.addressRecyclerView = addressRecyclerView;
    this.nestedScrollView = nestedScrollView;
    this.shortTermRecyclerView = shortTermRecyclerView;
    this.subscriptionRecyclerView = subscriptionRecyclerView;
    this.subscriptionShimmer = subscriptionShimmer;
    this.campaignCard = campaignCard;
    this.campaignFadeInLayout = campaignFadeInLayout;
    this.headerGradient = headerGradient;
    this.subscriptionLayout = subscriptionLayout;
    this.subscriptionDataLayout = subscriptionDataLayout;
    this.descriptionLayout = descriptionLayout;
    this.shortTermSubscriptionLayout = shortTermSubscriptionLayout;
    this.campaignHeaderText = campaignHeaderText;
    this.campaignSubTitleText = campaignSubTitleText;
    this.campaignTitleText = campaignTitleText;
    this.headerText = headerText;
    this.headerDescText = headerDescText;
    this.subHeaderDescText = subHeaderDescText;
  }

  /**
   * Looks up each id with ViewBindings.findChildViewById, which searches the children of rootView
   * and not rootView itself. The generic result is cast to the local's declared type on
   * assignment, so a view with the right id but the wrong class fails with ClassCastException
   * instead of reaching the missing-view error.
   */
  @NonNull
  public static BroadbandAddressBinding bind(@NonNull View rootView) {
    // Always holds the last id tried, so after a break it names exactly the view that was not
    // found.
    int id;
    // Each failed lookup leaves this labeled block with break. The block otherwise ends in return,
    // so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.address_search;
      CommonEditText addressSearchField = ViewBindings.findChildViewById(rootView, id);
      if (addressSearchField == null) {
        break missingId;
      }

      id = R.id.broadbandAddressRecyclerView;
      RecyclerView addressRecyclerView = ViewBindings.findChildViewById(rootView, id);
      // Example: if address_search is found but broadbandAddressRecyclerView is not, this check
      // breaks with id still equal to R.id.broadbandAddressRecyclerView, and none of the later
      // views are looked up.
      if (addressRecyclerView == null) {
        break missingId;
      }

      id = R.id.broadband_nested_scroll;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.broadbandShortTermRecyclerView;
      RecyclerView shortTermRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shortTermRecyclerView == null) {
        break missingId;
      }

      id = R.id.broadbandSubscriptionRecyclerView;
      RecyclerView subscriptionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionRecyclerView == null) {
        break missingId;
      }

      id = R.id.broadband_subscription_shimmer_view;
      ShimmerFrameLayout subscriptionShimmer = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionShimmer == null) {
        break missingId;
      }

      id = R.id.card_broadband_campaign;
      LinearLayout campaignCard = ViewBindings.findChildViewById(rootView, id);
      if (campaignCard == null) {
        break missingId;
      }

      id = R.id.card_broadband_campaign_fade_in;
      LinearLayout campaignFadeInLayout = ViewBindings.findChildViewById(rootView, id);
      if (campaignFadeInLayout == null) {
        break missingId;
      }

      id = R.id.header_search_gradient;
      View headerGradient = ViewBindings.findChildViewById(rootView, id);
      if (headerGradient == null) {
        break missingId;
      }

      id = R.id.lnr_broadband_subscription;
      LinearLayout subscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLayout == null) {
        break missingId;
      }

      id = R.id.lnr_broadband_subscription_data;
      RelativeLayout subscriptionDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDataLayout == null) {
        break missingId;
      }

      id = R.id.lnr_description;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.lnr_shortTerm_subscription;
      LinearLayout shortTermSubscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortTermSubscriptionLayout == null) {
        break missingId;
      }

      id = R.id.txt_broadband_campaign_header;
      TextView campaignHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (campaignHeaderText == null) {
        break missingId;
      }

      id = R.id.txt_broadband_campaign_sub_title;
      TextView campaignSubTitleText = ViewBindings.findChildViewById(rootView, id);
      if (campaignSubTitleText == null) {
        break missingId;
      }

      id = R.id.txt_broadband_campaign_title;
      TextView campaignTitleText = ViewBindings.findChildViewById(rootView, id);
      if (campaignTitleText == null) {
        break missingId;
      }

      id = R.id.txt_broadband_header;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.txt_broadband_header_desc;
      TextView headerDescText = ViewBindings.findChildViewById(rootView, id);
      if (headerDescText == null) {
        break missingId;
      }

      id = R.id.txt_broadband_sub_header_desc;
      TextView subHeaderDescText = ViewBindings.findChildViewById(rootView, id);
      if (subHeaderDescText == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the root cast happens here, so a wrong
      // root type is reported only after every child exists.
      return new BroadbandAddressBinding((RelativeLayout) rootView, addressSearchField,
          addressRecyclerView, nestedScrollView, shortTermRecyclerView, subscriptionRecyclerView,
          subscriptionShimmer, campaignCard, campaignFadeInLayout, headerGradient,
          subscriptionLayout, subscriptionDataLayout, descriptionLayout,
          shortTermSubscriptionLayout, campaignHeaderText, campaignSubTitleText, campaignTitleText,
          headerText, headerDescText, subHeaderDescText);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the example
    // above reads as Missing required view with ID: followed by a name ending in
    // id/broadbandAddressRecyclerView. It throws Resources.NotFoundException if the id is not a
    // known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
