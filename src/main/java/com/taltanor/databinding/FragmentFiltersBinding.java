/*
 * Gives typed access to the nineteen child views of the filters layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout resource and then call bind, which
 * can also be used on a tree inflated by other code. bind resolves each required child by id, one
 * after another in declaration order. It either builds the holder from all of them or throws at
 * the first id it cannot find. After construction no field is reassigned, so the views held are
 * exactly those found during that single bind call.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jaygoo.widget.RangeSeekBar;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.taltanor.R;

public final class FragmentFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accommodationLabel;

  @NonNull
  public final RecyclerView accommodationRecyclerView;

  @NonNull
  public final TextView activityLabel;

  /**
   * A calendar widget from a third-party library; bind requires it to be present like every other
   * field.
   */
  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final ImageView crossView;

  @NonNull
  public final TextView distanceLabel;

  /**
   * divider1, dividerDistance and dividerRange are typed as plain View, so only the base View API
   * is available through them.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View dividerDistance;

  @NonNull
  public final View dividerRange;

  /**
   * One of three RangeSeekBar fields. Each is found by its own id, and a view carries a single id,
   * so the three fields refer to different views.
   */
  @NonNull
  public final RangeSeekBar dummySeekbar;

  @NonNull
  public final RecyclerView facilitiesRecyclerView;

  /**
   * A ConstraintLayout Group, whose visibility is applied to each view it references.
   */
  @NonNull
  public final Group filterGroup;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final RangeSeekBar rangeSeekbar;

  @NonNull
  public final RangeSeekBar rangeSeekbarDistance;

  @NonNull
  public final TextView resetFilterView;

  @NonNull
  public final TextView seeResultsView;

  /**
   * Both shimmer fields are frame layouts from the shimmer library, which animates a highlight
   * across their children while shimmering is started.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayoutFilter;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutTypes;

  /**
   * Only bind calls this, and only after all nineteen lookups succeeded, which keeps the fields'
   * non-null annotations true.
   */
  private FragmentFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accommodationLabel, @NonNull RecyclerView accommodationRecyclerView,
      @NonNull TextView activityLabel, @NonNull MaterialCalendarView calendarView,
      @NonNull ImageView crossView, @NonNull TextView distanceLabel, @NonNull View divider1,
      @NonNull View dividerDistance, @NonNull View dividerRange, @NonNull RangeSeekBar dummySeekbar,
      @NonNull RecyclerView facilitiesRecyclerView, @NonNull Group filterGroup,
      @NonNull TextView priceLabel, @NonNull RangeSeekBar rangeSeekbar,
      @NonNull RangeSeekBar rangeSeekbarDistance, @NonNull TextView resetFilterView,
      @NonNull TextView seeResultsView, @NonNull ShimmerFrameLayout shimmerLayoutFilter,
      @NonNull ShimmerFrameLayout shimmerLayoutTypes) {
    this.rootView = rootView;
    this.accommodationLabel = accommodationLabel;
    this.accommodationRecyclerView = accommodationRecyclerView;
    this.activityLabel = activityLabel;
    this.calendarView = calendarView;
    this.crossView = crossView;
    this.distanceLabel = distanceLabel;
    this.divider1 = divider1;
    this.dividerDistance = dividerDistance;
    this.dividerRange = dividerRange;
    this.dummySeekbar = dummySeekbar;
    this.facilitiesRecyclerView = facilitiesRecyclerView;
    this.filterGroup = filterGroup;
    this.priceLabel = priceLabel;
    this.rangeSeekbar = rangeSeekbar;
    this.rangeSeekbarDistance = rangeSeekbarDistance;
    this.resetFilterView = resetFilterView;
    this.seeResultsView = seeResultsView;
    this.shimmerLayoutFilter = shimmerLayoutFilter;
    this.shimmerLayoutTypes = shimmerLayoutTypes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout's own root. A given parent is
    // used only for layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_filters, parent, false);
    // If attachToParent is true, the caller must pass a parent; with null, addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltersBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies the view that was not
    // found.
    int id;
    // Labeled block: any failed check jumps past the return to the error path, so the constructor
    // runs only when all nineteen checks pass.
    missingId: {
      id = R.id.accommodationLabel;
      TextView accommodationLabel = rootView.findViewById(id);
      if (accommodationLabel == null) {
        break missingId;
      }

      id = R.id.accommodationRecyclerView;
      RecyclerView accommodationRecyclerView = rootView.findViewById(id);
      if (accommodationRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityLabel;
      TextView activityLabel = rootView.findViewById(id);
      if (activityLabel == null) {
        break missingId;
      }

      id = R.id.calendarView;
      MaterialCalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.crossView;
      ImageView crossView = rootView.findViewById(id);
      if (crossView == null) {
        break missingId;
      }

      id = R.id.distanceLabel;
      TextView distanceLabel = rootView.findViewById(id);
      if (distanceLabel == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.dividerDistance;
      View dividerDistance = rootView.findViewById(id);
      if (dividerDistance == null) {
        break missingId;
      }

      id = R.id.dividerRange;
      View dividerRange = rootView.findViewById(id);
      if (dividerRange == null) {
        break missingId;
      }

      id = R.id.dummySeekbar;
      RangeSeekBar dummySeekbar = rootView.findViewById(id);
      if (dummySeekbar == null) {
        break missingId;
      }

      id = R.id.facilitiesRecyclerView;
      RecyclerView facilitiesRecyclerView = rootView.findViewById(id);
      if (facilitiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.filterGroup;
      Group filterGroup = rootView.findViewById(id);
      if (filterGroup == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      TextView priceLabel = rootView.findViewById(id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.rangeSeekbar;
      RangeSeekBar rangeSeekbar = rootView.findViewById(id);
      if (rangeSeekbar == null) {
        break missingId;
      }

      id = R.id.rangeSeekbarDistance;
      RangeSeekBar rangeSeekbarDistance = rootView.findViewById(id);
      if (rangeSeekbarDistance == null) {
        break missingId;
      }

      id = R.id.resetFilterView;
      TextView resetFilterView = rootView.findViewById(id);
      if (resetFilterView == null) {
        break missingId;
      }

      id = R.id.seeResultsView;
      TextView seeResultsView = rootView.findViewById(id);
      if (seeResultsView == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutFilter;
      ShimmerFrameLayout shimmerLayoutFilter = rootView.findViewById(id);
      if (shimmerLayoutFilter == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutTypes;
      ShimmerFrameLayout shimmerLayoutTypes = rootView.findViewById(id);
      if (shimmerLayoutTypes == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if the inflated or given
      // root is another view type.
      return new FragmentFiltersBinding((ConstraintLayout) rootView, accommodationLabel,
          accommodationRecyclerView, activityLabel, calendarView, crossView, distanceLabel, divider1,
          dividerDistance, dividerRange, dummySeekbar, facilitiesRecyclerView, filterGroup,
          priceLabel, rangeSeekbar, rangeSeekbarDistance, resetFilterView, seeResultsView,
          shimmerLayoutFilter, shimmerLayoutTypes);
    }
    // The reported name comes from resources, so the message reads like
    // "com.taltanor:id/calendarView"; an id unknown to the resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException with a fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
