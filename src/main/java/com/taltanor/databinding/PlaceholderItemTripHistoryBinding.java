/*
 * Binds the placeholder_item_trip_history layout, a CardView root with seventeen typed children.
 * These are three plain divider Views, one CircleImageView and thirteen TextViews. Both inflate
 * overloads produce the tree and then call bind, which can also bind a tree inflated elsewhere.
 * bind searches for each child once, in the same order as the fields, and stops at the first
 * missing one. The exception therefore reports only that id, even when several views are absent,
 * and after a fix the next missing one appears on the following run. Once bind succeeds, every
 * public field is non-null and refers to a view inside getRoot's tree.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PlaceholderItemTripHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This and the other two dividers are typed as plain View, so only View methods are available on
   * them.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView campsView;

  @NonNull
  public final TextView dateRangeView;

  @NonNull
  public final TextView getDirectionsView;

  @NonNull
  public final TextView guestView;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final TextView placeholderAddressView;

  @NonNull
  public final TextView placeholderDateLabel;

  @NonNull
  public final TextView placeholderIdView;

  /**
   * Typed as CircleImageView rather than ImageView, so the layout's view with this id must be that
   * class or a subclass.
   */
  @NonNull
  public final CircleImageView placeholderImageView;

  @NonNull
  public final TextView placeholderTitleView;

  @NonNull
  public final TextView placeholderView;

  @NonNull
  public final TextView placeholderWithVendorView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final View topDivider;

  /**
   * Private and reached only from bind. The argument order must match the lookup order in bind,
   * and swapping two TextView arguments would compile but bind the wrong views.
   */
  private PlaceholderItemTripHistoryBinding(@NonNull CardView rootView,
      @NonNull View bottomDivider, @NonNull TextView campsView, @NonNull TextView dateRangeView,
      @NonNull TextView getDirectionsView, @NonNull TextView guestView,
      @NonNull View middleDivider, @NonNull TextView placeholderAddressView,
      @NonNull TextView placeholderDateLabel, @NonNull TextView placeholderIdView,
      @NonNull CircleImageView placeholderImageView, @NonNull TextView placeholderTitleView,
      @NonNull TextView placeholderView, @NonNull TextView placeholderWithVendorView,
      @NonNull TextView priceView, @NonNull TextView statusLabel, @NonNull TextView statusView,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.campsView = campsView;
    this.dateRangeView = dateRangeView;
    this.getDirectionsView = getDirectionsView;
    this.guestView = guestView;
    this.middleDivider = middleDivider;
    this.placeholderAddressView = placeholderAddressView;
    this.placeholderDateLabel = placeholderDateLabel;
    this.placeholderIdView = placeholderIdView;
    this.placeholderImageView = placeholderImageView;
    this.placeholderTitleView = placeholderTitleView;
    this.placeholderView = placeholderView;
    this.placeholderWithVendorView = placeholderWithVendorView;
    this.priceView = priceView;
    this.statusLabel = statusLabel;
    this.statusView = statusView;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderItemTripHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding, with no parent used for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderItemTripHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach even when attachToParent is true, so it returns the
    // CardView root, which bind needs. Attaching is then done by addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.placeholder_item_trip_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderItemTripHistoryBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the failing view.
    int id;
    // Lookups run from bottomDivider to topDivider, seventeen in all. For example, if the first
    // twelve succeed and placeholderWithVendorView is absent, the break leaves id at
    // placeholderWithVendorView, the five later lookups never run, and the message names
    // placeholderWithVendorView.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.campsView;
      TextView campsView = rootView.findViewById(id);
      if (campsView == null) {
        break missingId;
      }

      id = R.id.dateRangeView;
      TextView dateRangeView = rootView.findViewById(id);
      if (dateRangeView == null) {
        break missingId;
      }

      id = R.id.getDirectionsView;
      TextView getDirectionsView = rootView.findViewById(id);
      if (getDirectionsView == null) {
        break missingId;
      }

      id = R.id.guestView;
      TextView guestView = rootView.findViewById(id);
      if (guestView == null) {
        break missingId;
      }

      id = R.id.middleDivider;
      View middleDivider = rootView.findViewById(id);
      if (middleDivider == null) {
        break missingId;
      }

      id = R.id.placeholderAddressView;
      TextView placeholderAddressView = rootView.findViewById(id);
      if (placeholderAddressView == null) {
        break missingId;
      }

      id = R.id.placeholderDateLabel;
      TextView placeholderDateLabel = rootView.findViewById(id);
      if (placeholderDateLabel == null) {
        break missingId;
      }

      id = R.id.placeholderIdView;
      TextView placeholderIdView = rootView.findViewById(id);
      if (placeholderIdView == null) {
        break missingId;
      }

      id = R.id.placeholderImageView;
      // findViewById takes its return type from this variable. A view with this id that is not a
      // CircleImageView throws ClassCastException here rather than yielding null and reaching the
      // break.
      CircleImageView placeholderImageView = rootView.findViewById(id);
      if (placeholderImageView == null) {
        break missingId;
      }

      id = R.id.placeholderTitleView;
      TextView placeholderTitleView = rootView.findViewById(id);
      if (placeholderTitleView == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      TextView placeholderView = rootView.findViewById(id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.placeholderWithVendorView;
      TextView placeholderWithVendorView = rootView.findViewById(id);
      if (placeholderWithVendorView == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = rootView.findViewById(id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.statusView;
      TextView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView, which is checked only after all
      // seventeen children are found.
      return new PlaceholderItemTripHistoryBinding((CardView) rootView, bottomDivider, campsView,
          dateRangeView, getDirectionsView, guestView, middleDivider, placeholderAddressView,
          placeholderDateLabel, placeholderIdView, placeholderImageView, placeholderTitleView,
          placeholderView, placeholderWithVendorView, priceView, statusLabel, statusView,
          topDivider);
    }
    // getResourceName gives the package:type/entry form of the failing id, such as one ending in
    // id/statusView, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
