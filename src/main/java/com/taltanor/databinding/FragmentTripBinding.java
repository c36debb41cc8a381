/*
 * Holds typed references to the views of the trip layout, whose root is a NestedScrollView.
 * inflate builds the tree and passes it to bind, which checks each required id in a fixed order
 * and throws naming the first one absent; otherwise it builds the binding. The root field is the
 * root view itself, cast rather than looked up, so it and getRoot() always return the same object.
 * Apart from these final references, the class keeps no state.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.taltanor.R;

public final class FragmentTripBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView activityLabel;

  @NonNull
  public final TextView bookFirstTripView;

  @NonNull
  public final TextView favouriteDescView;

  /**
   * A ConstraintLayout Group. Changing its visibility applies to every view it references, so
   * callers can show or hide several views at once through this one reference.
   */
  @NonNull
  public final Group itemPresentGroup;

  @NonNull
  public final TextView noFavouriteLabel;

  @NonNull
  public final Group noItemGroup;

  /**
   * The same object as rootView. bind fills both from a single cast of the passed view, so the
   * layout needs no separate id for the root.
   */
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final ProgressBar scrollProgress;

  /**
   * Bound as a plain reference; starting or stopping its shimmer animation is left to the code
   * that uses this field.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayoutHistory;

  @NonNull
  public final RecyclerView tripRecyclerView;

  private FragmentTripBinding(@NonNull NestedScrollView rootView, @NonNull TextView activityLabel,
      @NonNull TextView bookFirstTripView, @NonNull TextView favouriteDescView,
      @NonNull Group itemPresentGroup, @NonNull TextView noFavouriteLabel,
      @NonNull Group noItemGroup, @NonNull NestedScrollView root,
      @NonNull ProgressBar scrollProgress, @NonNull ShimmerFrameLayout shimmerLayoutHistory,
      @NonNull RecyclerView tripRecyclerView) {
    this.rootView = rootView;
    this.activityLabel = activityLabel;
    this.bookFirstTripView = bookFirstTripView;
    this.favouriteDescView = favouriteDescView;
    this.itemPresentGroup = itemPresentGroup;
    this.noFavouriteLabel = noFavouriteLabel;
    this.noItemGroup = noItemGroup;
    this.root = root;
    this.scrollProgress = scrollProgress;
    this.shimmerLayoutHistory = shimmerLayoutHistory;
    this.tripRecyclerView = tripRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. A given parent only supplies layout parameters, and attaching
    // happens through addView below, so bind always receives the inflated root. A null parent
    // combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.activityLabel;
      TextView activityLabel = rootView.findViewById(id);
      if (activityLabel == null) {
        break missingId;
      }

      id = R.id.bookFirstTripView;
      TextView bookFirstTripView = rootView.findViewById(id);
      if (bookFirstTripView == null) {
        break missingId;
      }

      id = R.id.favouriteDescView;
      TextView favouriteDescView = rootView.findViewById(id);
      if (favouriteDescView == null) {
        break missingId;
      }

      id = R.id.itemPresentGroup;
      Group itemPresentGroup = rootView.findViewById(id);
      if (itemPresentGroup == null) {
        break missingId;
      }

      id = R.id.noFavouriteLabel;
      TextView noFavouriteLabel = rootView.findViewById(id);
      if (noFavouriteLabel == null) {
        break missingId;
      }

      id = R.id.noItemGroup;
      Group noItemGroup = rootView.findViewById(id);
      if (noItemGroup == null) {
        break missingId;
      }

      // The root is reused here rather than searched for, so no null check follows and no break
      // can come from this step.
      NestedScrollView root = (NestedScrollView) rootView;

      id = R.id.scrollProgress;
      ProgressBar scrollProgress = rootView.findViewById(id);
      if (scrollProgress == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutHistory;
      ShimmerFrameLayout shimmerLayoutHistory = rootView.findViewById(id);
      if (shimmerLayoutHistory == null) {
        break missingId;
      }

      id = R.id.tripRecyclerView;
      RecyclerView tripRecyclerView = rootView.findViewById(id);
      if (tripRecyclerView == null) {
        break missingId;
      }

      // Reached only when all the lookups above succeeded. The arguments are positional and must
      // follow the constructor's parameter order, since several share a type.
      return new FragmentTripBinding((NestedScrollView) rootView, activityLabel, bookFirstTripView,
          favouriteDescView, itemPresentGroup, noFavouriteLabel, noItemGroup, root, scrollProgress,
          shimmerLayoutHistory, tripRecyclerView);
    }
    // id holds the last value assigned before the break. For example, if noItemGroup and
    // tripRecyclerView are both absent, noItemGroup is checked first and is the one named in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
