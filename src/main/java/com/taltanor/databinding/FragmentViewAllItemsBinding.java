/*
 * Ties the fragment_view_all_items layout to one object whose public final fields hold its eight
 * child views, among them a search field, a list, a progress bar and a shimmer layout. Either
 * inflate builds the tree and hands its root to bind, or a caller runs bind on a tree it already
 * has. bind builds the object only after every lookup succeeds, so a held instance has no null
 * field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.taltanor.R;

public final class FragmentViewAllItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView crossView;

  @NonNull
  public final TextView noResultsTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar scrollProgress;

  @NonNull
  public final AutoCompleteTextView searchEditText;

  @NonNull
  public final ImageView searchView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutTypes;

  private FragmentViewAllItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull ImageView crossView,
      @NonNull TextView noResultsTextView, @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar scrollProgress, @NonNull AutoCompleteTextView searchEditText,
      @NonNull ImageView searchView, @NonNull ShimmerFrameLayout shimmerLayoutTypes) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.crossView = crossView;
    this.noResultsTextView = noResultsTextView;
    this.recyclerView = recyclerView;
    this.scrollProgress = scrollProgress;
    this.searchEditText = searchEditText;
    this.searchView = searchView;
    this.shimmerLayoutTypes = shimmerLayoutTypes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewAllItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewAllItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching is left to the next step because inflate
    // with true would return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_view_all_items, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewAllItemsBinding bind(@NonNull View rootView) {
    int id;
    // Control leaves this labeled block either by the return at its end or by a break that carries
    // the missing id to the throw.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so with both crossView and
      // searchView absent only crossView is named.
      View backgroundView = rootView.findViewById(R.id.backgroundView);
      if (backgroundView == null) {
        id = R.id.backgroundView;
        break missingId;
      }

      ImageView crossView = rootView.findViewById(R.id.crossView);
      if (crossView == null) {
        id = R.id.crossView;
        break missingId;
      }

      TextView noResultsTextView = rootView.findViewById(R.id.noResultsTextView);
      if (noResultsTextView == null) {
        id = R.id.noResultsTextView;
        break missingId;
      }

      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      ProgressBar scrollProgress = rootView.findViewById(R.id.scrollProgress);
      if (scrollProgress == null) {
        id = R.id.scrollProgress;
        break missingId;
      }

      AutoCompleteTextView searchEditText = rootView.findViewById(R.id.searchEditText);
      if (searchEditText == null) {
        id = R.id.searchEditText;
        break missingId;
      }

      ImageView searchView = rootView.findViewById(R.id.searchView);
      if (searchView == null) {
        id = R.id.searchView;
        break missingId;
      }

      ShimmerFrameLayout shimmerLayoutTypes = rootView.findViewById(R.id.shimmerLayoutTypes);
      if (shimmerLayoutTypes == null) {
        id = R.id.shimmerLayoutTypes;
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException, not with the
      // missing-id error.
      return new FragmentViewAllItemsBinding((ConstraintLayout) rootView, backgroundView, crossView,
          noResultsTextView, recyclerView, scrollProgress, searchEditText, searchView,
          shimmerLayoutTypes);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
