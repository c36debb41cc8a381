/*
 * Gives typed access to the views of the fragment_reviews layout: a ConstraintLayout root with
 * seven children, including a RecyclerView, a ProgressBar and a ScaleRatingBar from an imported
 * library. Both inflate methods create the tree and call bind. bind searches each ID in turn and
 * stops at the first null result. It then either returns a binding whose final fields point into
 * the tree or throws a NullPointerException naming the missing ID.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.willy.ratingbar.ScaleRatingBar;
import com.taltanor.R;

/**
 * All fields are set once in the private constructor, which bind calls only after all seven
 * lookups return non-null views.
 */
public final class FragmentReviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityLabel;

  @NonNull
  public final ImageView crossView;

  /**
   * Typed as the library's ScaleRatingBar, so bind expects the view with this ID to be of that
   * class.
   */
  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final RecyclerView reviewRecyclerView;

  @NonNull
  public final ProgressBar scrollProgress;

  @NonNull
  public final TextView totalRatingTextView;

  @NonNull
  public final TextView totalReviewsCountView;

  private FragmentReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityLabel, @NonNull ImageView crossView,
      @NonNull ScaleRatingBar ratingBar, @NonNull RecyclerView reviewRecyclerView,
      @NonNull ProgressBar scrollProgress, @NonNull TextView totalRatingTextView,
      @NonNull TextView totalReviewsCountView) {
    this.rootView = rootView;
    this.activityLabel = activityLabel;
    this.crossView = crossView;
    this.ratingBar = ratingBar;
    this.reviewRecyclerView = reviewRecyclerView;
    this.scrollProgress = scrollProgress;
    this.totalRatingTextView = totalRatingTextView;
    this.totalReviewsCountView = totalReviewsCountView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with false so the root can get layout parameters from it;
    // addView below attaches, and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Assigning id before each search lets the exception after the block report the exact view
      // that failed. For example, if only scrollProgress is missing, four lookups succeed and id
      // holds R.id.scrollProgress at the break.
      id = R.id.activityLabel;
      TextView activityLabel = rootView.findViewById(id);
      if (activityLabel == null) {
        break missingId;
      }

      id = R.id.crossView;
      ImageView crossView = rootView.findViewById(id);
      if (crossView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      ScaleRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.reviewRecyclerView;
      RecyclerView reviewRecyclerView = rootView.findViewById(id);
      if (reviewRecyclerView == null) {
        break missingId;
      }

      id = R.id.scrollProgress;
      ProgressBar scrollProgress = rootView.findViewById(id);
      if (scrollProgress == null) {
        break missingId;
      }

      id = R.id.totalRatingTextView;
      TextView totalRatingTextView = rootView.findViewById(id);
      if (totalRatingTextView == null) {
        break missingId;
      }

      id = R.id.totalReviewsCountView;
      TextView totalReviewsCountView = rootView.findViewById(id);
      if (totalReviewsCountView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; a different type throws
      // ClassCastException instead of the missing-ID error.
      return new FragmentReviewsBinding((ConstraintLayout) rootView, activityLabel, crossView,
          ratingBar, reviewRecyclerView, scrollProgress, totalRatingTextView, totalReviewsCountView);
    }
    // Turns the failing integer ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
