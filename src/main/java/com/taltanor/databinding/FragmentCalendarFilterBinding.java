/*
 * Binds the calendar filter layout, a ConstraintLayout holding a MaterialCalendarView, a clear
 * text and a close icon, to typed fields. Both inflate overloads inflate the layout unattached and
 * pass its root to bind, which finds the three children by id in field order and throws, naming
 * the first one missing.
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

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.taltanor.R;

public final class FragmentCalendarFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final TextView clearView;

  @NonNull
  public final ImageView crossView;

  /**
   * Does no checks of its own; bind is the only path in and supplies three views already confirmed
   * non-null.
   */
  private FragmentCalendarFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCalendarView calendarView, @NonNull TextView clearView,
      @NonNull ImageView crossView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.clearView = clearView;
    this.crossView = crossView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root; when attachToParent is true,
    // the root is then added by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_calendar_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The calendar is looked up first, so a layout lacking both it and crossView reports
      // calendarView, and crossView is never searched.
      id = R.id.calendarView;
      MaterialCalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.clearView;
      TextView clearView = rootView.findViewById(id);
      if (clearView == null) {
        break missingId;
      }

      id = R.id.crossView;
      ImageView crossView = rootView.findViewById(id);
      if (crossView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, which is checked only after all three
      // lookups succeed.
      return new FragmentCalendarFilterBinding((ConstraintLayout) rootView, calendarView, clearView,
          crossView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
