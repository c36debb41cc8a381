/*
 * Binds the booking-details screen, a ScrollView whose content holds a calendar, three guest
 * counters, an extra-services list and several labels, to typed fields. Three of the children are
 * looked up as plain views and wrapped with CounterViewBinding.bind, so those fields hold nested
 * bindings rather than views. Callers reach bind either directly or through the inflate overloads.
 * A missing id ends construction with a NullPointerException naming that id.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.taltanor.R;

public final class FragmentBookingDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the CounterViewBinding built from the view with id adultCounter, not the raw view;
   * childrenCounter and infantsCounter follow the same pattern.
   */
  @NonNull
  public final CounterViewBinding adultCounter;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final CounterViewBinding childrenCounter;

  @NonNull
  public final TextView continueView;

  @NonNull
  public final View divider1;

  @NonNull
  public final RecyclerView extraServiceRecyclerView;

  @NonNull
  public final TextView extraServicesLabel;

  @NonNull
  public final TextView guestAllowedView;

  @NonNull
  public final TextView guestCounter;

  @NonNull
  public final TextView guestLabel;

  @NonNull
  public final CounterViewBinding infantsCounter;

  /**
   * A ConstraintLayout found inside the ScrollView; it is distinct from getRoot, which returns the
   * outer ScrollView.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Receives the counters already wrapped, so the constructor never handles raw counter views.
   */
  private FragmentBookingDetailsBinding(@NonNull ScrollView rootView,
      @NonNull CounterViewBinding adultCounter, @NonNull MaterialCalendarView calendarView,
      @NonNull CounterViewBinding childrenCounter, @NonNull TextView continueView,
      @NonNull View divider1, @NonNull RecyclerView extraServiceRecyclerView,
      @NonNull TextView extraServicesLabel, @NonNull TextView guestAllowedView,
      @NonNull TextView guestCounter, @NonNull TextView guestLabel,
      @NonNull CounterViewBinding infantsCounter, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.adultCounter = adultCounter;
    this.calendarView = calendarView;
    this.childrenCounter = childrenCounter;
    this.continueView = continueView;
    this.divider1 = divider1;
    this.extraServiceRecyclerView = extraServiceRecyclerView;
    this.extraServicesLabel = extraServicesLabel;
    this.guestAllowedView = guestAllowedView;
    this.guestCounter = guestCounter;
    this.guestLabel = guestLabel;
    this.infantsCounter = infantsCounter;
    this.root = root;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is the inflated layout root, which bind expects to be a ScrollView; it is
    // unrelated to the root field, which bind fills with the inner ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_booking_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.adultCounter;
      // Looked up as a plain View because it is passed to CounterViewBinding.bind rather than
      // stored directly.
      View adultCounter = rootView.findViewById(id);
      if (adultCounter == null) {
        break missingId;
      }
      // Wrapping happens right after the null check and before any later id is looked up, so if
      // CounterViewBinding.bind throws, that happens before a missing calendarView or later view
      // could be reported.
      CounterViewBinding binding_adultCounter = CounterViewBinding.bind(adultCounter);

      id = R.id.calendarView;
      MaterialCalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.childrenCounter;
      View childrenCounter = rootView.findViewById(id);
      if (childrenCounter == null) {
        break missingId;
      }
      CounterViewBinding binding_childrenCounter = CounterViewBinding.bind(childrenCounter);

      id = R.id.continueView;
      TextView continueView = rootView.findViewById(id);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.extraServiceRecyclerView;
      RecyclerView extraServiceRecyclerView = rootView.findViewById(id);
      if (extraServiceRecyclerView == null) {
        break missingId;
      }

      id = R.id.extraServicesLabel;
      TextView extraServicesLabel = rootView.findViewById(id);
      if (extraServicesLabel == null) {
        break missingId;
      }

      id = R.id.guestAllowedView;
      TextView guestAllowedView = rootView.findViewById(id);
      if (guestAllowedView == null) {
        break missingId;
      }

      id = R.id.guestCounter;
      TextView guestCounter = rootView.findViewById(id);
      if (guestCounter == null) {
        break missingId;
      }

      id = R.id.guestLabel;
      TextView guestLabel = rootView.findViewById(id);
      if (guestLabel == null) {
        break missingId;
      }

      id = R.id.infantsCounter;
      View infantsCounter = rootView.findViewById(id);
      if (infantsCounter == null) {
        break missingId;
      }
      CounterViewBinding binding_infantsCounter = CounterViewBinding.bind(infantsCounter);

      id = R.id.root;
      ConstraintLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      // rootView must be a ScrollView for this cast; the three counters are passed as their
      // wrapped bindings, in the positions of the fields they fill.
      return new FragmentBookingDetailsBinding((ScrollView) rootView, binding_adultCounter,
          calendarView, binding_childrenCounter, continueView, divider1, extraServiceRecyclerView,
          extraServicesLabel, guestAllowedView, guestCounter, guestLabel, binding_infantsCounter,
          root);
    }
    // id names whichever of the twelve lookups failed first; for example, if infantsCounter is
    // missing, the adult and children counters have already been wrapped, and those local bindings
    // are dropped when the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
