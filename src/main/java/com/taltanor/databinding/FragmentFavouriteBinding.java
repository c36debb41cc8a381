/*
 * Gives typed, non-null access to the eleven child views of the favourites layout, whose root is a
 * ScrollView. Both inflate overloads build the view tree from the layout resource and hand it to
 * bind. bind can also be called on a tree that was inflated elsewhere. bind finds each required
 * child by id in a fixed order, and only when every lookup succeeds does it call the private
 * constructor. A holder therefore exists only for a complete tree, and its fields never change
 * after construction.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.taltanor.R;

public final class FragmentFavouriteBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as ScrollView rather than the plain View that the
   * ViewBinding interface declares.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView activityLabel;

  @NonNull
  public final RecyclerView exploreTypeRecyclerView;

  @NonNull
  public final TextView favouriteDescView;

  @NonNull
  public final RecyclerView favouriteRecyclerView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call shows or hides that whole set.
   */
  @NonNull
  public final Group itemPresentGroup;

  @NonNull
  public final TextView noFavourite;

  @NonNull
  public final TextView noFavouriteLabel;

  /**
   * Also a Group, so the same rule holds: its visibility is pushed to the views it references.
   */
  @NonNull
  public final Group noItemGroup;

  @NonNull
  public final ProgressBar scrollProgress;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutFavourite;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutTypes;

  /**
   * Private so that instances come only from bind, which passes a view here only after its lookup
   * returned non-null.
   */
  private FragmentFavouriteBinding(@NonNull ScrollView rootView, @NonNull TextView activityLabel,
      @NonNull RecyclerView exploreTypeRecyclerView, @NonNull TextView favouriteDescView,
      @NonNull RecyclerView favouriteRecyclerView, @NonNull Group itemPresentGroup,
      @NonNull TextView noFavourite, @NonNull TextView noFavouriteLabel,
      @NonNull Group noItemGroup, @NonNull ProgressBar scrollProgress,
      @NonNull ShimmerFrameLayout shimmerLayoutFavourite,
      @NonNull ShimmerFrameLayout shimmerLayoutTypes) {
    this.rootView = rootView;
    this.activityLabel = activityLabel;
    this.exploreTypeRecyclerView = exploreTypeRecyclerView;
    this.favouriteDescView = favouriteDescView;
    this.favouriteRecyclerView = favouriteRecyclerView;
    this.itemPresentGroup = itemPresentGroup;
    this.noFavourite = noFavourite;
    this.noFavouriteLabel = noFavouriteLabel;
    this.noItemGroup = noItemGroup;
    this.scrollProgress = scrollProgress;
    this.shimmerLayoutFavourite = shimmerLayoutFavourite;
    this.shimmerLayoutTypes = shimmerLayoutTypes;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only supplies layout params,
    // and attaching is done by addView below, so the value returned here is the inflated root
    // itself and not the parent.
    View root = inflater.inflate(R.layout.fragment_favourite, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouriteBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Labeled block: each failed lookup breaks out to the error code after it, and only the path
    // on which all eleven lookups succeed reaches the return.
    missingId: {
      id = R.id.activityLabel;
      TextView activityLabel = rootView.findViewById(id);
      if (activityLabel == null) {
        break missingId;
      }

      id = R.id.exploreTypeRecyclerView;
      RecyclerView exploreTypeRecyclerView = rootView.findViewById(id);
      if (exploreTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.favouriteDescView;
      TextView favouriteDescView = rootView.findViewById(id);
      if (favouriteDescView == null) {
        break missingId;
      }

      id = R.id.favouriteRecyclerView;
      RecyclerView favouriteRecyclerView = rootView.findViewById(id);
      if (favouriteRecyclerView == null) {
        break missingId;
      }

      id = R.id.itemPresentGroup;
      Group itemPresentGroup = rootView.findViewById(id);
      if (itemPresentGroup == null) {
        break missingId;
      }

      id = R.id.noFavourite;
      TextView noFavourite = rootView.findViewById(id);
      if (noFavourite == null) {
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

      id = R.id.scrollProgress;
      ProgressBar scrollProgress = rootView.findViewById(id);
      if (scrollProgress == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutFavourite;
      ShimmerFrameLayout shimmerLayoutFavourite = rootView.findViewById(id);
      if (shimmerLayoutFavourite == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutTypes;
      ShimmerFrameLayout shimmerLayoutTypes = rootView.findViewById(id);
      if (shimmerLayoutTypes == null) {
        break missingId;
      }

      return new FragmentFavouriteBinding((ScrollView) rootView, activityLabel,
          exploreTypeRecyclerView, favouriteDescView, favouriteRecyclerView, itemPresentGroup,
          noFavourite, noFavouriteLabel, noItemGroup, scrollProgress, shimmerLayoutFavourite,
          shimmerLayoutTypes);
    }
    // Example: if both activityLabel and shimmerLayoutTypes are absent, the first check breaks
    // while id is still R.id.activityLabel. Only that view is named, and later views are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with the resource
    // name of the failed id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
