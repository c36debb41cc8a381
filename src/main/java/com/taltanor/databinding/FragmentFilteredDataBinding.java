/*
 * Gives typed access to the sixteen child views of the filtered-data layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout resource and pass the tree to bind.
 * bind looks up every required child by id, in the order its fields are declared, and builds the
 * holder through the private constructor only when none is missing. The first missing id is turned
 * into an exception instead, so a caller never receives a holder with a null field.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jaygoo.widget.RangeSeekBar;
import com.taltanor.R;

public final class FragmentFilteredDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only the View API is reachable through it without a cast.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView crossView;

  @NonNull
  public final TextView datesButton;

  @NonNull
  public final TextView distanceLabel;

  @NonNull
  public final ConstraintLayout filterIconLayout;

  @NonNull
  public final TextView filtersButton;

  @NonNull
  public final TextView mapButton;

  @NonNull
  public final TextView noResultsTextView;

  @NonNull
  public final ConstraintLayout radiusIconLayout;

  /**
   * A range seek bar widget from a third-party library. bind checks only that it is present, not
   * how it is configured.
   */
  @NonNull
  public final RangeSeekBar rangeSeekbarDistance;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar scrollProgress;

  /**
   * An AutoCompleteTextView, the platform text field that can show a dropdown of suggestions from
   * an adapter.
   */
  @NonNull
  public final AutoCompleteTextView searchEditText;

  @NonNull
  public final ImageView searchView;

  /**
   * A ConstraintLayout Group: its visibility is applied to each view it references.
   */
  @NonNull
  public final Group tabGroup;

  @NonNull
  public final View tabsBar;

  /**
   * Reached only from bind, after all sixteen lookups have returned non-null views.
   */
  private FragmentFilteredDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull ImageView crossView, @NonNull TextView datesButton,
      @NonNull TextView distanceLabel, @NonNull ConstraintLayout filterIconLayout,
      @NonNull TextView filtersButton, @NonNull TextView mapButton,
      @NonNull TextView noResultsTextView, @NonNull ConstraintLayout radiusIconLayout,
      @NonNull RangeSeekBar rangeSeekbarDistance, @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar scrollProgress, @NonNull AutoCompleteTextView searchEditText,
      @NonNull ImageView searchView, @NonNull Group tabGroup, @NonNull View tabsBar) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.crossView = crossView;
    this.datesButton = datesButton;
    this.distanceLabel = distanceLabel;
    this.filterIconLayout = filterIconLayout;
    this.filtersButton = filtersButton;
    this.mapButton = mapButton;
    this.noResultsTextView = noResultsTextView;
    this.radiusIconLayout = radiusIconLayout;
    this.rangeSeekbarDistance = rangeSeekbarDistance;
    this.recyclerView = recyclerView;
    this.scrollProgress = scrollProgress;
    this.searchEditText = searchEditText;
    this.searchView = searchView;
    this.tabGroup = tabGroup;
    this.tabsBar = tabsBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilteredDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilteredDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, while a given parent still shapes
    // its layout params. Attaching happens separately through addView.
    View root = inflater.inflate(R.layout.fragment_filtered_data, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilteredDataBinding bind(@NonNull View rootView) {
    int id;
    // Every break lands just after this block, and the return inside it is the only successful
    // exit.
    missingId: {
      id = R.id.backgroundView;
      // findViewById searches rootView and its descendants; if two views share an id, only the
      // first match found is bound.
      View backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.crossView;
      ImageView crossView = rootView.findViewById(id);
      if (crossView == null) {
        break missingId;
      }

      id = R.id.datesButton;
      TextView datesButton = rootView.findViewById(id);
      if (datesButton == null) {
        break missingId;
      }

      id = R.id.distanceLabel;
      TextView distanceLabel = rootView.findViewById(id);
      if (distanceLabel == null) {
        break missingId;
      }

      id = R.id.filterIconLayout;
      ConstraintLayout filterIconLayout = rootView.findViewById(id);
      if (filterIconLayout == null) {
        break missingId;
      }

      id = R.id.filtersButton;
      TextView filtersButton = rootView.findViewById(id);
      if (filtersButton == null) {
        break missingId;
      }

      id = R.id.mapButton;
      TextView mapButton = rootView.findViewById(id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.noResultsTextView;
      TextView noResultsTextView = rootView.findViewById(id);
      if (noResultsTextView == null) {
        break missingId;
      }

      id = R.id.radiusIconLayout;
      ConstraintLayout radiusIconLayout = rootView.findViewById(id);
      if (radiusIconLayout == null) {
        break missingId;
      }

      id = R.id.rangeSeekbarDistance;
      RangeSeekBar rangeSeekbarDistance = rootView.findViewById(id);
      if (rangeSeekbarDistance == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollProgress;
      ProgressBar scrollProgress = rootView.findViewById(id);
      if (scrollProgress == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      AutoCompleteTextView searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchView;
      ImageView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tabGroup;
      Group tabGroup = rootView.findViewById(id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.tabsBar;
      View tabsBar = rootView.findViewById(id);
      if (tabsBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other type throws ClassCastException
      // here.
      return new FragmentFilteredDataBinding((ConstraintLayout) rootView, backgroundView,
          crossView, datesButton, distanceLabel, filterIconLayout, filtersButton, mapButton,
          noResultsTextView, radiusIconLayout, rangeSeekbarDistance, recyclerView, scrollProgress,
          searchEditText, searchView, tabGroup, tabsBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message combines a fixed prefix with the resource name looked up for the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
