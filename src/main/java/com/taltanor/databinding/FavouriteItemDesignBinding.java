/*
 * Wraps one inflated favourite-item card layout so that callers reach its root card and twelve
 * child views through typed final fields instead of repeated lookups. Callers either inflate the
 * layout through one of the two inflate overloads or pass an already inflated root to bind. Both
 * paths end in bind, which looks up each required child by id in the same order as the fields and
 * throws on the first one that is absent. Once built, the object only holds references, so it
 * reflects any later changes made to those same views.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.willy.ratingbar.ScaleRatingBar;
import com.taltanor.R;

public final class FavouriteItemDesignBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, which returns it typed as CardView
   * rather than plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bookmark;

  @NonNull
  public final ImageView destinationImageView;

  @NonNull
  public final TextView destinationLocationView;

  @NonNull
  public final TextView destinationPriceView;

  @NonNull
  public final TextView destinationRatingView;

  @NonNull
  public final TextView destinationTitleView;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final ImageView imageViewCamping;

  @NonNull
  public final ImageView imageViewCaravan;

  @NonNull
  public final ImageView imageViewMap;

  @NonNull
  public final ImageView imageViewMotorhomw;

  @NonNull
  public final ScaleRatingBar ratingBars;

  /**
   * Private, so instances come only from bind, which has found every argument before this runs;
   * the constructor itself does no checks.
   */
  private FavouriteItemDesignBinding(@NonNull CardView rootView, @NonNull ImageView bookmark,
      @NonNull ImageView destinationImageView, @NonNull TextView destinationLocationView,
      @NonNull TextView destinationPriceView, @NonNull TextView destinationRatingView,
      @NonNull TextView destinationTitleView, @NonNull LinearLayout iconLayout,
      @NonNull ImageView imageViewCamping, @NonNull ImageView imageViewCaravan,
      @NonNull ImageView imageViewMap, @NonNull ImageView imageViewMotorhomw,
      @NonNull ScaleRatingBar ratingBars) {
    this.rootView = rootView;
    this.bookmark = bookmark;
    this.destinationImageView = destinationImageView;
    this.destinationLocationView = destinationLocationView;
    this.destinationPriceView = destinationPriceView;
    this.destinationRatingView = destinationRatingView;
    this.destinationTitleView = destinationTitleView;
    this.iconLayout = iconLayout;
    this.imageViewCamping = imageViewCamping;
    this.imageViewCaravan = imageViewCaravan;
    this.imageViewMap = imageViewMap;
    this.imageViewMotorhomw = imageViewMotorhomw;
    this.ratingBars = ratingBars;
  }

  /**
   * Returns the same CardView given at construction on every call, narrowing the View return type
   * declared by ViewBinding.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters are not taken
   * from any parent and the caller must attach it.
   */
  @NonNull
  public static FavouriteItemDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteItemDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot as false, even when attachToParent is true, so the inflater
    // returns the layout's own root rather than the parent; a non-null parent still supplies
    // layout params for that root.
    View root = inflater.inflate(R.layout.favourite_item_design, parent, false);
    // Attaching is done here by hand, so parent must be non-null whenever attachToParent is true
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads finish here, so an inflated layout missing any required id fails at
    // once with the exception built in bind.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, not only one from inflate; rootView
   * itself must be a CardView, or the cast at the end throws ClassCastException after all lookups
   * succeed.
   */
  @NonNull
  public static FavouriteItemDesignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step stores the id it is about to look up, so when a lookup returns null the break
      // leaves id naming that view; for example, if bookmark is found but destinationImageView is
      // not, id ends as R.id.destinationImageView and later ids are never tried.
      id = R.id.bookmark;
      ImageView bookmark = rootView.findViewById(id);
      if (bookmark == null) {
        break missingId;
      }

      id = R.id.destinationImageView;
      ImageView destinationImageView = rootView.findViewById(id);
      if (destinationImageView == null) {
        break missingId;
      }

      id = R.id.destinationLocationView;
      TextView destinationLocationView = rootView.findViewById(id);
      if (destinationLocationView == null) {
        break missingId;
      }

      id = R.id.destinationPriceView;
      TextView destinationPriceView = rootView.findViewById(id);
      if (destinationPriceView == null) {
        break missingId;
      }

      id = R.id.destinationRatingView;
      TextView destinationRatingView = rootView.findViewById(id);
      if (destinationRatingView == null) {
        break missingId;
      }

      id = R.id.destinationTitleView;
      TextView destinationTitleView = rootView.findViewById(id);
      if (destinationTitleView == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      LinearLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.imageViewCamping;
      ImageView imageViewCamping = rootView.findViewById(id);
      if (imageViewCamping == null) {
        break missingId;
      }

      id = R.id.imageViewCaravan;
      ImageView imageViewCaravan = rootView.findViewById(id);
      if (imageViewCaravan == null) {
        break missingId;
      }

      id = R.id.imageViewMap;
      ImageView imageViewMap = rootView.findViewById(id);
      if (imageViewMap == null) {
        break missingId;
      }

      id = R.id.imageViewMotorhomw;
      ImageView imageViewMotorhomw = rootView.findViewById(id);
      if (imageViewMotorhomw == null) {
        break missingId;
      }

      id = R.id.ratingBars;
      ScaleRatingBar ratingBars = rootView.findViewById(id);
      if (ratingBars == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the cast is the only point where
      // the root's type is checked.
      return new FavouriteItemDesignBinding((CardView) rootView, bookmark, destinationImageView,
          destinationLocationView, destinationPriceView, destinationRatingView,
          destinationTitleView, iconLayout, imageViewCamping, imageViewCaravan, imageViewMap,
          imageViewMotorhomw, ratingBars);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name instead of returning
    // a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
