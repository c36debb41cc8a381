/*
 * Binds the placeholder_item_favourite layout, whose root is a ConstraintLayout, to eight typed
 * children. These are two ImageViews, a LinearLayout, a ScaleRatingBar and four TextViews. Control
 * always runs inflate, then optional addView, then bind, and bind can also be called alone on an
 * existing tree. bind fills the fields only when every child is present, so a maintainer who adds
 * or renames a view in the layout must keep this lookup chain in step with it, or binding throws.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.willy.ratingbar.ScaleRatingBar;
import com.taltanor.R;

public final class PlaceholderItemFavouriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookmark;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final ImageView placeholderImageView;

  @NonNull
  public final TextView placeholderLocationView;

  @NonNull
  public final TextView placeholderPriceView;

  @NonNull
  public final ScaleRatingBar placeholderRatingBar;

  @NonNull
  public final TextView placeholderRatingView;

  @NonNull
  public final TextView placeholderTitleView;

  /**
   * Private, so bind is the only way to create an instance. Every parameter is stored once in a
   * final field, and the fields never change afterwards.
   */
  private PlaceholderItemFavouriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bookmark, @NonNull LinearLayout iconLayout,
      @NonNull ImageView placeholderImageView, @NonNull TextView placeholderLocationView,
      @NonNull TextView placeholderPriceView, @NonNull ScaleRatingBar placeholderRatingBar,
      @NonNull TextView placeholderRatingView, @NonNull TextView placeholderTitleView) {
    this.rootView = rootView;
    this.bookmark = bookmark;
    this.iconLayout = iconLayout;
    this.placeholderImageView = placeholderImageView;
    this.placeholderLocationView = placeholderLocationView;
    this.placeholderPriceView = placeholderPriceView;
    this.placeholderRatingBar = placeholderRatingBar;
    this.placeholderRatingView = placeholderRatingView;
    this.placeholderTitleView = placeholderTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderItemFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderItemFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below lets parent supply layout params while the
    // method still receives this layout's root to bind. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.placeholder_item_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderItemFavouriteBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a failed lookup it still holds that view's id.
    int id;
    // The chain checks bookmark first and placeholderTitleView last. For example, if bookmark and
    // icon_layout are found but placeholderImageView is not, the break leaves id set to
    // placeholderImageView and the exception names it.
    missingId: {
      id = R.id.bookmark;
      ImageView bookmark = rootView.findViewById(id);
      if (bookmark == null) {
        break missingId;
      }

      // The id is icon_layout while the field is iconLayout. Both refer to the same LinearLayout.
      id = R.id.icon_layout;
      LinearLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.placeholderImageView;
      ImageView placeholderImageView = rootView.findViewById(id);
      if (placeholderImageView == null) {
        break missingId;
      }

      id = R.id.placeholderLocationView;
      TextView placeholderLocationView = rootView.findViewById(id);
      if (placeholderLocationView == null) {
        break missingId;
      }

      id = R.id.placeholderPriceView;
      TextView placeholderPriceView = rootView.findViewById(id);
      if (placeholderPriceView == null) {
        break missingId;
      }

      id = R.id.placeholderRatingBar;
      // findViewById infers its return type from the target, so a view with this id that is not a
      // ScaleRatingBar throws ClassCastException on assignment instead of returning null.
      ScaleRatingBar placeholderRatingBar = rootView.findViewById(id);
      if (placeholderRatingBar == null) {
        break missingId;
      }

      id = R.id.placeholderRatingView;
      TextView placeholderRatingView = rootView.findViewById(id);
      if (placeholderRatingView == null) {
        break missingId;
      }

      id = R.id.placeholderTitleView;
      TextView placeholderTitleView = rootView.findViewById(id);
      if (placeholderTitleView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws if the layout's root has a different
      // type.
      return new PlaceholderItemFavouriteBinding((ConstraintLayout) rootView, bookmark, iconLayout,
          placeholderImageView, placeholderLocationView, placeholderPriceView, placeholderRatingBar,
          placeholderRatingView, placeholderTitleView);
    }
    // Turns the numeric id into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
