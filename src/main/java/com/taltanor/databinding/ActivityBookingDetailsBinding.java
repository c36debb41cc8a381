/*
 * Binds the booking details layout to typed fields. The inflate overloads build the view tree from
 * the layout resource and then hand its root to bind. bind looks up each required child by ID, and
 * it throws with that ID's resource name when one is absent. The header is an included layout and
 * is bound through its own binding class. The outer ConstraintLayout is held twice: as rootView,
 * which getRoot returns, and as the public root field.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class ActivityBookingDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BookingDetailsHeaderBinding bookingHeaderView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ConstraintLayout root;

  private ActivityBookingDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookingDetailsHeaderBinding bookingHeaderView,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.bookingHeaderView = bookingHeaderView;
    this.fragmentContainerView = fragmentContainerView;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the layout
    // root's own layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent. A non-null parent still supplies layout params. When attachToParent is true, parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_booking_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check. A break out of this labeled block
    // therefore leaves id naming the first view that was not found.
    missingId: {
      id = R.id.bookingHeaderView;
      View bookingHeaderView = rootView.findViewById(id);
      if (bookingHeaderView == null) {
        break missingId;
      }
      // The nested binding runs its own lookups on the header's children and can throw its own
      // missing-view error.
      BookingDetailsHeaderBinding bookingHeaderViewBinding = BookingDetailsHeaderBinding.bind(bookingHeaderView);

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = rootView.findViewById(id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // A rootView that is not a ConstraintLayout fails here with ClassCastException rather than
      // with the missing-ID error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ActivityBookingDetailsBinding((ConstraintLayout) rootView, bookingHeaderViewBinding,
          fragmentContainerView, root);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
