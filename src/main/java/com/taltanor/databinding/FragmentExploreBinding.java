/*
 * Binds the views of the fragment_explore layout, whose root is a NestedScrollView, to public
 * final fields in a single pass. inflate inflates the layout, optionally adds it to a parent, and
 * passes the root to bind. bind looks up each required id in order, throws a NullPointerException
 * naming the first id not found, and otherwise builds the binding through the private constructor.
 * getRoot and the public root field hold the same object.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.taltanor.R;

/**
 * 探索页视图绑定类
 */
public final class FragmentExploreBinding implements ViewBinding {
  /**
   * The root view which is returned by {@link #getRoot}.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView activityLabel;

  /**
   * A ConstraintLayout Group; setting its visibility applies to every view it references in the
   * layout at once.
   */
  @NonNull
  public final Group exploreGroup;

  @NonNull
  public final RecyclerView exploreTypeRecyclerView;

  @NonNull
  public final TextView newDestinationLabel;

  @NonNull
  public final RecyclerView newDestinationRecyclerView;

  @NonNull
  public final TextView newDestinationViewAll;

  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final ImageView searchView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutExplore;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutTypes;

  @NonNull
  public final TextView topDestinationLabel;

  @NonNull
  public final RecyclerView topDestinationRecyclerView;

  @NonNull
  public final TextView topDestinationViewAll;

  /**
   * Reached only from bind; adjacent parameters share types such as TextView and RecyclerView, so
   * the call there must keep this exact order or fields point at the wrong views.
   */
  private FragmentExploreBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView activityLabel, @NonNull Group exploreGroup,
      @NonNull RecyclerView exploreTypeRecyclerView, @NonNull TextView newDestinationLabel,
      @NonNull RecyclerView newDestinationRecyclerView, @NonNull TextView newDestinationViewAll,
      @NonNull NestedScrollView root, @NonNull ImageView searchView,
      @NonNull ShimmerFrameLayout shimmerLayoutExplore,
      @NonNull ShimmerFrameLayout shimmerLayoutTypes, @NonNull TextView topDestinationLabel,
      @NonNull RecyclerView topDestinationRecyclerView, @NonNull TextView topDestinationViewAll) {
    this.rootView = rootView;
    this.activityLabel = activityLabel;
    this.exploreGroup = exploreGroup;
    this.exploreTypeRecyclerView = exploreTypeRecyclerView;
    this.newDestinationLabel = newDestinationLabel;
    this.newDestinationRecyclerView = newDestinationRecyclerView;
    this.newDestinationViewAll = newDestinationViewAll;
    this.root = root;
    this.searchView = searchView;
    this.shimmerLayoutExplore = shimmerLayoutExplore;
    this.shimmerLayoutTypes = shimmerLayoutTypes;
    this.topDestinationLabel = topDestinationLabel;
    this.topDestinationRecyclerView = topDestinationRecyclerView;
    this.topDestinationViewAll = topDestinationViewAll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root comes back rather than parent; a non-null parent
    // still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException
    // after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView and the layout root itself, since it is cast for both root
   * fields and every lookup searches only it and its descendants.
   */
  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.activityLabel;
      TextView activityLabel = rootView.findViewById(id);
      if (activityLabel == null) {
        break missingId;
      }

      id = R.id.exploreGroup;
      Group exploreGroup = rootView.findViewById(id);
      if (exploreGroup == null) {
        // For example, if activityLabel resolves but R.id.exploreGroup is absent, the block exits
        // here with id equal to R.id.exploreGroup, and the message ends with its name in
        // package:id/exploreGroup form.
        break missingId;
      }

      id = R.id.exploreTypeRecyclerView;
      RecyclerView exploreTypeRecyclerView = rootView.findViewById(id);
      if (exploreTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.newDestinationLabel;
      TextView newDestinationLabel = rootView.findViewById(id);
      if (newDestinationLabel == null) {
        break missingId;
      }

      id = R.id.newDestinationRecyclerView;
      RecyclerView newDestinationRecyclerView = rootView.findViewById(id);
      if (newDestinationRecyclerView == null) {
        break missingId;
      }

      id = R.id.newDestinationViewAll;
      TextView newDestinationViewAll = rootView.findViewById(id);
      if (newDestinationViewAll == null) {
        break missingId;
      }

      // No lookup is needed because root is the bound view itself; the cast throws
      // ClassCastException when it is not a NestedScrollView.
      NestedScrollView root = (NestedScrollView) rootView;

      id = R.id.searchView;
      ImageView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutExplore;
      ShimmerFrameLayout shimmerLayoutExplore = rootView.findViewById(id);
      if (shimmerLayoutExplore == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutTypes;
      ShimmerFrameLayout shimmerLayoutTypes = rootView.findViewById(id);
      if (shimmerLayoutTypes == null) {
        break missingId;
      }

      id = R.id.topDestinationLabel;
      TextView topDestinationLabel = rootView.findViewById(id);
      if (topDestinationLabel == null) {
        break missingId;
      }

      id = R.id.topDestinationRecyclerView;
      RecyclerView topDestinationRecyclerView = rootView.findViewById(id);
      if (topDestinationRecyclerView == null) {
        break missingId;
      }

      id = R.id.topDestinationViewAll;
      TextView topDestinationViewAll = rootView.findViewById(id);
      if (topDestinationViewAll == null) {
        break missingId;
      }

      return new FragmentExploreBinding((NestedScrollView) rootView, activityLabel, exploreGroup,
          exploreTypeRecyclerView, newDestinationLabel, newDestinationRecyclerView,
          newDestinationViewAll, root, searchView, shimmerLayoutExplore, shimmerLayoutTypes,
          topDestinationLabel, topDestinationRecyclerView, topDestinationViewAll);
    }
    // Runs only after a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
