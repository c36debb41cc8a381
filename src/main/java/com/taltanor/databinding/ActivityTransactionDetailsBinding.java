/*
 * Holds references to the fourteen views, each bound by its id, that
 * R.layout.activity_transaction_details must contain. The inflate overloads load that layout and
 * pass its root to bind, optionally adding it to a parent first. bind looks up each id in a fixed
 * order, writing it to id before each lookup, and breaks out at the first one that comes back
 * null. That id's resource name then goes into the NullPointerException it throws. When every view
 * is found, the root is cast to ConstraintLayout and everything goes to the private constructor,
 * and the references cannot change afterwards.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Final, with a private constructor that only bind calls, so every instance has passed all
 * fourteen lookups.
 */
public final class ActivityTransactionDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView bookingDateLabel;

  @NonNull
  public final TextView bookingView;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView dateRangeView;

  @NonNull
  public final TextView destinationAddressView;

  /**
   * CircleImageView is from the de.hdodenhof library; the layout must use that class for this id,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView destinationImageView;

  @NonNull
  public final TextView destinationTitleView;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView getDirectionsView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView transactionIdView;

  /**
   * Parameters match the field order and the lookup order in bind; each is non-null because bind
   * returns early on any miss.
   */
  private ActivityTransactionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backView, @NonNull TextView bookingDateLabel,
      @NonNull TextView bookingView, @NonNull View bottomDivider, @NonNull TextView dateRangeView,
      @NonNull TextView destinationAddressView, @NonNull CircleImageView destinationImageView,
      @NonNull TextView destinationTitleView, @NonNull View dividerTop,
      @NonNull TextView getDirectionsView, @NonNull TextView priceView,
      @NonNull TextView statusLabel, @NonNull TextView statusView,
      @NonNull TextView transactionIdView) {
    this.rootView = rootView;
    this.backView = backView;
    this.bookingDateLabel = bookingDateLabel;
    this.bookingView = bookingView;
    this.bottomDivider = bottomDivider;
    this.dateRangeView = dateRangeView;
    this.destinationAddressView = destinationAddressView;
    this.destinationImageView = destinationImageView;
    this.destinationTitleView = destinationTitleView;
    this.dividerTop = dividerTop;
    this.getDirectionsView = getDirectionsView;
    this.priceView = priceView;
    this.statusLabel = statusLabel;
    this.statusView = statusView;
    this.transactionIdView = transactionIdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no layout params from a container and stays detached until
    // the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a given parent only supplies layout params, and the addView
    // below is the single place the root is attached.
    View root = inflater.inflate(R.layout.activity_transaction_details, parent, false);
    if (attachToParent) {
      // Calls addView on parent directly, so attachToParent true with a null parent throws before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants and returns the first match; a null
      // rootView fails here with a NullPointerException that names no id.
      id = R.id.backView;
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.bookingDateLabel;
      // The typed assignment checks the class at run time, so a view of the wrong class under this
      // id throws ClassCastException here, not the missing-view error; the same holds for each
      // typed lookup below.
      TextView bookingDateLabel = rootView.findViewById(id);
      if (bookingDateLabel == null) {
        break missingId;
      }

      id = R.id.bookingView;
      TextView bookingView = rootView.findViewById(id);
      if (bookingView == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.dateRangeView;
      TextView dateRangeView = rootView.findViewById(id);
      if (dateRangeView == null) {
        break missingId;
      }

      id = R.id.destinationAddressView;
      TextView destinationAddressView = rootView.findViewById(id);
      if (destinationAddressView == null) {
        break missingId;
      }

      id = R.id.destinationImageView;
      CircleImageView destinationImageView = rootView.findViewById(id);
      if (destinationImageView == null) {
        break missingId;
      }

      id = R.id.destinationTitleView;
      TextView destinationTitleView = rootView.findViewById(id);
      if (destinationTitleView == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      // A plain View variable, so this lookup fails only when the id is absent.
      View dividerTop = rootView.findViewById(id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.getDirectionsView;
      TextView getDirectionsView = rootView.findViewById(id);
      if (getDirectionsView == null) {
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

      id = R.id.transactionIdView;
      TextView transactionIdView = rootView.findViewById(id);
      if (transactionIdView == null) {
        // Last check: reaching the return means all fourteen views were found.
        break missingId;
      }

      // The cast runs only after every lookup succeeded, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityTransactionDetailsBinding((ConstraintLayout) rootView, backView,
          bookingDateLabel, bookingView, bottomDivider, dateRangeView, destinationAddressView,
          destinationImageView, destinationTitleView, dividerTop, getDirectionsView, priceView,
          statusLabel, statusView, transactionIdView);
    }
    // For example, a missing first view gives "Missing required view with ID:
    // com.taltanor:id/backView".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so code handling a mismatched layout
    // must catch that type; the message holds the full resource name of the first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
