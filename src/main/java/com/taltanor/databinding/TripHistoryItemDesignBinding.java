/*
 * Binds trip_history_item_design, whose root is a CardView, to twenty child views: twelve
 * TextViews, three plain View dividers, a RecyclerView, a CircleImageView, two ImageViews and a
 * ScaleRatingBar. inflate builds the tree, attaches it if asked, and calls bind. bind checks all
 * twenty ids in a fixed sequence and builds the holder only if every one resolves. The field list,
 * the constructor arguments and the lookup order all follow the same order, so adding or removing
 * a view means changing all three together.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.willy.ratingbar.ScaleRatingBar;
import com.taltanor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class TripHistoryItemDesignBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bookingDateLabel;

  /**
   * Filled from R.id.booking_id, not an id with this field's name. Renaming that id in the layout
   * means changing bind, while the field name stays as it is.
   */
  @NonNull
  public final TextView bookingIdView;

  /**
   * Looked up under R.id.booking_view, so the field and the layout id differ in spelling.
   */
  @NonNull
  public final TextView bookingView;

  /**
   * Typed as plain View, like middleDivider and topDivider, so any view class under this id passes
   * the lookup.
   */
  @NonNull
  public final View bottomDivider;

  /**
   * bind only finds this RecyclerView and sets no adapter or layout manager, so the caller must
   * set both before it shows any rows.
   */
  @NonNull
  public final RecyclerView boxRecyclerView;

  @NonNull
  public final TextView chatWithVendorView;

  @NonNull
  public final TextView checkInTitle;

  @NonNull
  public final TextView destinationAddressView;

  @NonNull
  public final CircleImageView destinationImageView;

  @NonNull
  public final TextView destinationTitleView;

  @NonNull
  public final TextView endDateRange;

  @NonNull
  public final TextView getDirectionsView;

  /**
   * Looked up under R.id.imageView_arrow, which differs from this field's spelling.
   */
  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final ImageView imageViewLocation;

  @NonNull
  public final View middleDivider;

  /**
   * ScaleRatingBar comes from an outside library. A different view class under R.id.ratingBar
   * makes the assignment in bind throw ClassCastException, not the missing-view message.
   */
  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final TextView startDateRange;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final View topDivider;

  private TripHistoryItemDesignBinding(@NonNull CardView rootView,
      @NonNull TextView bookingDateLabel, @NonNull TextView bookingIdView,
      @NonNull TextView bookingView, @NonNull View bottomDivider,
      @NonNull RecyclerView boxRecyclerView, @NonNull TextView chatWithVendorView,
      @NonNull TextView checkInTitle, @NonNull TextView destinationAddressView,
      @NonNull CircleImageView destinationImageView, @NonNull TextView destinationTitleView,
      @NonNull TextView endDateRange, @NonNull TextView getDirectionsView,
      @NonNull ImageView imageViewArrow, @NonNull ImageView imageViewLocation,
      @NonNull View middleDivider, @NonNull ScaleRatingBar ratingBar,
      @NonNull TextView startDateRange, @NonNull TextView statusLabel, @NonNull TextView statusView,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.bookingDateLabel = bookingDateLabel;
    this.bookingIdView = bookingIdView;
    this.bookingView = bookingView;
    this.bottomDivider = bottomDivider;
    this.boxRecyclerView = boxRecyclerView;
    this.chatWithVendorView = chatWithVendorView;
    this.checkInTitle = checkInTitle;
    this.destinationAddressView = destinationAddressView;
    this.destinationImageView = destinationImageView;
    this.destinationTitleView = destinationTitleView;
    this.endDateRange = endDateRange;
    this.getDirectionsView = getDirectionsView;
    this.imageViewArrow = imageViewArrow;
    this.imageViewLocation = imageViewLocation;
    this.middleDivider = middleDivider;
    this.ratingBar = ratingBar;
    this.startDateRange = startDateRange;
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
  public static TripHistoryItemDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripHistoryItemDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, and adds the root to parent afterwards when asked.
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.trip_history_item_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripHistoryItemDesignBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // With twenty lookups, only the earliest gap is reported: if checkInTitle (seventh) and
    // topDivider (last) are both missing, the message names checkInTitle alone.
    missingId: {
      id = R.id.bookingDateLabel;
      TextView bookingDateLabel = rootView.findViewById(id);
      if (bookingDateLabel == null) {
        break missingId;
      }

      // This id and booking_view below are named in underscore form, unlike most ids here, so a
      // search for bookingIdView in the layout will not find them.
      id = R.id.booking_id;
      TextView bookingIdView = rootView.findViewById(id);
      if (bookingIdView == null) {
        break missingId;
      }

      id = R.id.booking_view;
      TextView bookingView = rootView.findViewById(id);
      if (bookingView == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.boxRecyclerView;
      RecyclerView boxRecyclerView = rootView.findViewById(id);
      if (boxRecyclerView == null) {
        break missingId;
      }

      id = R.id.chatWithVendorView;
      TextView chatWithVendorView = rootView.findViewById(id);
      if (chatWithVendorView == null) {
        break missingId;
      }

      id = R.id.checkInTitle;
      TextView checkInTitle = rootView.findViewById(id);
      if (checkInTitle == null) {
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

      id = R.id.endDateRange;
      TextView endDateRange = rootView.findViewById(id);
      if (endDateRange == null) {
        break missingId;
      }

      id = R.id.getDirectionsView;
      TextView getDirectionsView = rootView.findViewById(id);
      if (getDirectionsView == null) {
        break missingId;
      }

      // The arrow image uses the mixed-form id imageView_arrow, while the location image uses
      // imageViewLocation.
      id = R.id.imageView_arrow;
      ImageView imageViewArrow = rootView.findViewById(id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.imageViewLocation;
      ImageView imageViewLocation = rootView.findViewById(id);
      if (imageViewLocation == null) {
        break missingId;
      }

      id = R.id.middleDivider;
      View middleDivider = rootView.findViewById(id);
      if (middleDivider == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      ScaleRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.startDateRange;
      TextView startDateRange = rootView.findViewById(id);
      if (startDateRange == null) {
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

      // Reached only when all twenty views exist. The cast throws ClassCastException if the
      // layout's root is not a CardView.
      return new TripHistoryItemDesignBinding((CardView) rootView, bookingDateLabel, bookingIdView,
          bookingView, bottomDivider, boxRecyclerView, chatWithVendorView, checkInTitle,
          destinationAddressView, destinationImageView, destinationTitleView, endDateRange,
          getDirectionsView, imageViewArrow, imageViewLocation, middleDivider, ratingBar,
          startDateRange, statusLabel, statusView, topDivider);
    }
    // id is still the id of the lookup that failed, for example R.id.checkInTitle in the case
    // above, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
