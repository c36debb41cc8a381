/*
 * Binds the placeholder_item_destination layout: a CardView root holding one ImageView and four
 * TextViews. Both inflate overloads build the tree and then call bind, which can also be used on a
 * tree inflated elsewhere. bind resolves the children by id in a fixed order and either returns a
 * binding with all five set or throws naming the first missing id. The fields are final and
 * public, so callers read and update the views directly without searching again.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class PlaceholderItemDestinationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView placeholderImageView;

  @NonNull
  public final TextView placeholderLocationView;

  @NonNull
  public final TextView placeholderPriceView;

  @NonNull
  public final TextView placeholderRatingView;

  @NonNull
  public final TextView placeholderTitleView;

  /**
   * Reachable only from bind, which has already checked each argument for null.
   */
  private PlaceholderItemDestinationBinding(@NonNull CardView rootView,
      @NonNull ImageView placeholderImageView, @NonNull TextView placeholderLocationView,
      @NonNull TextView placeholderPriceView, @NonNull TextView placeholderRatingView,
      @NonNull TextView placeholderTitleView) {
    this.rootView = rootView;
    this.placeholderImageView = placeholderImageView;
    this.placeholderLocationView = placeholderLocationView;
    this.placeholderPriceView = placeholderPriceView;
    this.placeholderRatingView = placeholderRatingView;
    this.placeholderTitleView = placeholderTitleView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderItemDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for a detached root: no parent is given, so the root's layout params come from
    // the layout alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderItemDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand with addView rather than by the inflater, so the method returns
    // the CardView root and not the parent. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.placeholder_item_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderItemDestinationBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the exception after the block can report which one failed.
    int id;
    // A break here skips the return, so the code after this block runs only when a lookup returned
    // null. The first null in the order image, location, price, rating, title decides the id in
    // the message.
    missingId: {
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

      // Throws ClassCastException if rootView is not a CardView, even though all child lookups
      // succeeded.
      return new PlaceholderItemDestinationBinding((CardView) rootView, placeholderImageView,
          placeholderLocationView, placeholderPriceView, placeholderRatingView,
          placeholderTitleView);
    }
    // Converts the failing id to its full resource name, such as one ending in
    // id/placeholderRatingView, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
