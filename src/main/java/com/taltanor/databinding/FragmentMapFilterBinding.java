/*
 * Gives typed access to the two child views of the map-filter layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate the layout resource and call bind. bind checks
 * cardViewBack and then mapView by id, and builds the holder only when both are found; otherwise
 * it throws, naming the first missing id.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;
import com.taltanor.helper.CustomMapView;

public final class FragmentMapFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewBack;

  /**
   * Typed as the app's own CustomMapView; bind checks only that a view with this id exists.
   */
  @NonNull
  public final CustomMapView mapView;

  private FragmentMapFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewBack, @NonNull CustomMapView mapView) {
    this.rootView = rootView;
    this.cardViewBack = cardViewBack;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflated root itself is returned, and the parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.fragment_map_filter, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapFilterBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, the break happens on cardViewBack, so only that id is named.
    missingId: {
      id = R.id.cardViewBack;
      CardView cardViewBack = rootView.findViewById(id);
      if (cardViewBack == null) {
        break missingId;
      }

      id = R.id.mapView;
      CustomMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentMapFilterBinding((ConstraintLayout) rootView, cardViewBack, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
