/*
 * Binds the booking_details_header layout: a ConstraintLayout with thirteen required children,
 * namely two image views, eight text views, a constraint Group and two plain dividers. The inflate
 * overloads create the hierarchy and pass its root to bind. Bind resolves every child by id, in
 * order, before it calls the private constructor, so a partly bound instance cannot exist. getRoot
 * gives the caller the top ConstraintLayout to place on screen.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class BookingDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView checkInLabel;

  @NonNull
  public final TextView checkInView;

  @NonNull
  public final TextView checkOutLabel;

  @NonNull
  public final TextView checkOutView;

  /**
   * A ConstraintLayout Group holds no children of its own. Setting its visibility applies to every
   * view it references in the layout, so those views can be shown or hidden together through this
   * one field.
   */
  @NonNull
  public final Group dateViewGroup;

  @NonNull
  public final TextView destinationNameView;

  /**
   * Both dividers are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView stepCounterView;

  @NonNull
  public final TextView timeView;

  /**
   * Eight of these parameters are TextViews. Their order must match the call in bind, because
   * swapping two of them would still compile and would put the wrong view in a field.
   */
  private BookingDetailsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull ImageView backView, @NonNull TextView checkInLabel,
      @NonNull TextView checkInView, @NonNull TextView checkOutLabel, @NonNull TextView checkOutView,
      @NonNull Group dateViewGroup, @NonNull TextView destinationNameView, @NonNull View divider1,
      @NonNull View divider2, @NonNull TextView label, @NonNull TextView stepCounterView,
      @NonNull TextView timeView) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.backView = backView;
    this.checkInLabel = checkInLabel;
    this.checkInView = checkInView;
    this.checkOutLabel = checkOutLabel;
    this.checkOutView = checkOutView;
    this.dateViewGroup = dateViewGroup;
    this.destinationNameView = destinationNameView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.label = label;
    this.stepCounterView = stepCounterView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout parameters. Keeping attachToRoot
    // false makes the inflater return the header's own ConstraintLayout, which is what bind needs.
    View root = inflater.inflate(R.layout.booking_details_header, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here, so attaching requires a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingDetailsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The thirteen lookups run in field order, and the first null stops the chain. For example, a
    // layout that lacks both divider2 and timeView reports divider2, and the missing timeView
    // shows up only after that is fixed.
    missingId: {
      id = R.id.arrowIcon;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.backView;
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.checkInLabel;
      TextView checkInLabel = rootView.findViewById(id);
      if (checkInLabel == null) {
        break missingId;
      }

      id = R.id.checkInView;
      TextView checkInView = rootView.findViewById(id);
      if (checkInView == null) {
        break missingId;
      }

      id = R.id.checkOutLabel;
      TextView checkOutLabel = rootView.findViewById(id);
      if (checkOutLabel == null) {
        break missingId;
      }

      id = R.id.checkOutView;
      TextView checkOutView = rootView.findViewById(id);
      if (checkOutView == null) {
        break missingId;
      }

      id = R.id.dateViewGroup;
      // A Group is a View subclass, so findViewById finds it like any other child even though it
      // draws nothing.
      Group dateViewGroup = rootView.findViewById(id);
      if (dateViewGroup == null) {
        break missingId;
      }

      id = R.id.destinationNameView;
      TextView destinationNameView = rootView.findViewById(id);
      if (destinationNameView == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.stepCounterView;
      TextView stepCounterView = rootView.findViewById(id);
      if (stepCounterView == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      // Every argument here has passed its null check. The cast needs the layout's root element to
      // be a ConstraintLayout, or it throws ClassCastException.
      return new BookingDetailsHeaderBinding((ConstraintLayout) rootView, arrowIcon, backView,
          checkInLabel, checkInView, checkOutLabel, checkOutView, dateViewGroup,
          destinationNameView, divider1, divider2, label, stepCounterView, timeView);
    }
    // The resource name for whichever id stopped the chain becomes part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
