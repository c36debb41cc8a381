/*
 * Binds the destination_item_design layout: a CardView root holding an image and four text views
 * for a destination's title, location, price and rating. The root is a CardView, so getRoot and
 * the cast in bind use that type. Inflate creates the card, adds it to a parent only when asked,
 * and passes it to bind. Bind resolves the five children in order and fails with the first missing
 * id.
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

public final class DestinationItemDesignBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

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

  /**
   * Four parameters share the TextView type. Their order must line up with the call in bind;
   * otherwise, for example, the price text would land in the rating field without any compile
   * error.
   */
  private DestinationItemDesignBinding(@NonNull CardView rootView,
      @NonNull ImageView destinationImageView, @NonNull TextView destinationLocationView,
      @NonNull TextView destinationPriceView, @NonNull TextView destinationRatingView,
      @NonNull TextView destinationTitleView) {
    this.rootView = rootView;
    this.destinationImageView = destinationImageView;
    this.destinationLocationView = destinationLocationView;
    this.destinationPriceView = destinationPriceView;
    this.destinationRatingView = destinationRatingView;
    this.destinationTitleView = destinationTitleView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DestinationItemDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card's layout_ attributes are not applied as layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DestinationItemDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A supplied parent shapes the card's layout parameters, while attachment waits for the check
    // below. This lets a RecyclerView adapter pass false, since that container attaches item views
    // itself.
    View root = inflater.inflate(R.layout.destination_item_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DestinationItemDesignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run image, location, price, rating, title. If both price and title are missing, id
    // holds the price id at the break, so price is reported first.
    missingId: {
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

      // The cast requires the card to be the layout's top element, or it throws
      // ClassCastException.
      return new DestinationItemDesignBinding((CardView) rootView, destinationImageView,
          destinationLocationView, destinationPriceView, destinationRatingView,
          destinationTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
