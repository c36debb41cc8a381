/*
 * Holds typed references to the review_item_design layout: a ConstraintLayout root plus a body
 * text, a date text, a circular image, a name text, a quotes image and a ScaleRatingBar. inflate
 * creates the view tree and hands it to bind. bind resolves the six children by id in field order
 * and builds the holder only when all of them are present. A missing id ends in a
 * NullPointerException that names the resource, so no field is ever left null.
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

import com.willy.ratingbar.ScaleRatingBar;
import com.taltanor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ReviewItemDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView quotesView;

  @NonNull
  public final ScaleRatingBar ratingBar;

  private ReviewItemDesignBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodyView,
      @NonNull TextView dateView, @NonNull CircleImageView imageView, @NonNull TextView nameView,
      @NonNull ImageView quotesView, @NonNull ScaleRatingBar ratingBar) {
    this.rootView = rootView;
    this.bodyView = bodyView;
    this.dateView = dateView;
    this.imageView = imageView;
    this.nameView = nameView;
    this.quotesView = quotesView;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewItemDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewItemDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand afterwards, so layout params still come
    // from parent. Asking to attach with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.review_item_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewItemDesignBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Lookups run from bodyView down to ratingBar. If dateView and ratingBar are both absent, only
    // dateView is reported, so fixing it may expose the next missing view on the following run.
    missingId: {
      id = R.id.bodyView;
      TextView bodyView = rootView.findViewById(id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.dateView;
      TextView dateView = rootView.findViewById(id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The CircleImageView and ScaleRatingBar types come from outside libraries. If the layout
      // puts a different class under either id, the assignment from the generic findViewById
      // throws ClassCastException, not the missing-view message.
      CircleImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.quotesView;
      ImageView quotesView = rootView.findViewById(id);
      if (quotesView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      ScaleRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      // The root is cast only after every child resolved. A root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ReviewItemDesignBinding((ConstraintLayout) rootView, bodyView, dateView, imageView,
          nameView, quotesView, ratingBar);
    }
    // id still holds the id that failed, so getResourceName turns it into the readable resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
