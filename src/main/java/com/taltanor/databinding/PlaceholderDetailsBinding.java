/*
 * Wraps placeholder_details, giving typed access to twenty-one child views plus the root. The root
 * is exposed twice: privately as rootView for getRoot and publicly as root. Both inflate overloads
 * end in bind, which resolves each child by ID in declaration order and stops at the first one not
 * found, throwing a NullPointerException that names it. The children include nested
 * ConstraintLayouts, a Barrier, a ReadMoreTextView, a ScaleRatingBar and a CircleImageView. A view
 * of another type under one of those IDs fails with ClassCastException at its assignment.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.willy.ratingbar.ScaleRatingBar;
import com.taltanor.R;
import com.taltanor.helper.ReadMoreTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every public field is final and set once in the private constructor, which only bind calls. Once
 * an instance exists, no field is null.
 */
public final class PlaceholderDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView hostAddressView;

  @NonNull
  public final ReadMoreTextView hostDescView;

  @NonNull
  public final TextView hostedByView;

  @NonNull
  public final ImageView placeholderBackView;

  @NonNull
  public final ConstraintLayout placeholderBar;

  @NonNull
  public final ImageView placeholderBookmarkView;

  @NonNull
  public final TextView placeholderCheckAvailabilityView;

  @NonNull
  public final ImageView placeholderCrossView;

  @NonNull
  public final ImageView placeholderForwardView;

  @NonNull
  public final LinearLayout placeholderIconLayout;

  @NonNull
  public final TextView placeholderLocationView;

  /**
   * Typed only as View, so callers must cast it themselves to use any widget-specific API.
   */
  @NonNull
  public final View placeholderPager;

  @NonNull
  public final TextView placeholderPrice;

  @NonNull
  public final TextView placeholderPriceView;

  @NonNull
  public final TextView placeholderRatingView;

  @NonNull
  public final TextView placeholderTitleView;

  /**
   * If the view under this ID is a plain ImageView rather than a CircleImageView, the lookup in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView placeholdermageView;

  @NonNull
  public final ScaleRatingBar ratingBar;

  /**
   * Refers to the same object as rootView. It is set from the cast in bind, not looked up by ID.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView statusLabel;

  /**
   * Receives every view already resolved by bind and performs no checks of its own.
   */
  private PlaceholderDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView hostAddressView,
      @NonNull ReadMoreTextView hostDescView, @NonNull TextView hostedByView,
      @NonNull ImageView placeholderBackView, @NonNull ConstraintLayout placeholderBar,
      @NonNull ImageView placeholderBookmarkView,
      @NonNull TextView placeholderCheckAvailabilityView,
      @NonNull ImageView placeholderCrossView, @NonNull ImageView placeholderForwardView,
      @NonNull LinearLayout placeholderIconLayout, @NonNull TextView placeholderLocationView,
      @NonNull View placeholderPager, @NonNull TextView placeholderPrice,
      @NonNull TextView placeholderPriceView, @NonNull TextView placeholderRatingView,
      @NonNull TextView placeholderTitleView, @NonNull CircleImageView placeholdermageView,
      @NonNull ScaleRatingBar ratingBar, @NonNull ConstraintLayout root,
      @NonNull TextView statusLabel) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.constraintLayout = constraintLayout;
    this.hostAddressView = hostAddressView;
    this.hostDescView = hostDescView;
    this.hostedByView = hostedByView;
    this.placeholderBackView = placeholderBackView;
    this.placeholderBar = placeholderBar;
    this.placeholderBookmarkView = placeholderBookmarkView;
    this.placeholderCheckAvailabilityView = placeholderCheckAvailabilityView;
    this.placeholderCrossView = placeholderCrossView;
    this.placeholderForwardView = placeholderForwardView;
    this.placeholderIconLayout = placeholderIconLayout;
    this.placeholderLocationView = placeholderLocationView;
    this.placeholderPager = placeholderPager;
    this.placeholderPrice = placeholderPrice;
    this.placeholderPriceView = placeholderPriceView;
    this.placeholderRatingView = placeholderRatingView;
    this.placeholderTitleView = placeholderTitleView;
    this.placeholdermageView = placeholdermageView;
    this.ratingBar = ratingBar;
    this.root = root;
    this.statusLabel = statusLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the parent only supplies layout parameters. A true attachToParent
    // needs a non-null parent for addView. This local root is the inflated view that bind later
    // assigns to the root field.
    View root = inflater.inflate(R.layout.placeholder_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being searched so the throw after the block can name it. The first missing
    // view in this order wins: with both hostDescView and statusLabel missing, only hostDescView
    // is reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.hostAddressView;
      TextView hostAddressView = rootView.findViewById(id);
      if (hostAddressView == null) {
        break missingId;
      }

      id = R.id.hostDescView;
      // A view under this ID that is not a ReadMoreTextView throws ClassCastException at this
      // assignment rather than the missing-view error.
      ReadMoreTextView hostDescView = rootView.findViewById(id);
      if (hostDescView == null) {
        break missingId;
      }

      id = R.id.hostedByView;
      TextView hostedByView = rootView.findViewById(id);
      if (hostedByView == null) {
        break missingId;
      }

      id = R.id.placeholderBackView;
      ImageView placeholderBackView = rootView.findViewById(id);
      if (placeholderBackView == null) {
        break missingId;
      }

      id = R.id.placeholderBar;
      ConstraintLayout placeholderBar = rootView.findViewById(id);
      if (placeholderBar == null) {
        break missingId;
      }

      id = R.id.placeholderBookmarkView;
      ImageView placeholderBookmarkView = rootView.findViewById(id);
      if (placeholderBookmarkView == null) {
        break missingId;
      }

      id = R.id.placeholderCheckAvailabilityView;
      TextView placeholderCheckAvailabilityView = rootView.findViewById(id);
      if (placeholderCheckAvailabilityView == null) {
        break missingId;
      }

      id = R.id.placeholderCrossView;
      ImageView placeholderCrossView = rootView.findViewById(id);
      if (placeholderCrossView == null) {
        break missingId;
      }

      id = R.id.placeholderForwardView;
      ImageView placeholderForwardView = rootView.findViewById(id);
      if (placeholderForwardView == null) {
        break missingId;
      }

      id = R.id.placeholderIconLayout;
      LinearLayout placeholderIconLayout = rootView.findViewById(id);
      if (placeholderIconLayout == null) {
        break missingId;
      }

      id = R.id.placeholderLocationView;
      TextView placeholderLocationView = rootView.findViewById(id);
      if (placeholderLocationView == null) {
        break missingId;
      }

      // Looked up as a plain View, so whatever widget the layout puts under this ID passes without
      // a cast failure.
      id = R.id.placeholderPager;
      View placeholderPager = rootView.findViewById(id);
      if (placeholderPager == null) {
        break missingId;
      }

      id = R.id.placeholderPrice;
      TextView placeholderPrice = rootView.findViewById(id);
      if (placeholderPrice == null) {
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

      id = R.id.placeholdermageView;
      CircleImageView placeholdermageView = rootView.findViewById(id);
      if (placeholdermageView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      ScaleRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      // This cast runs before statusLabel is searched. A root that is not a ConstraintLayout
      // therefore throws ClassCastException even when statusLabel is also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.statusLabel;
      TextView statusLabel = rootView.findViewById(id);
      if (statusLabel == null) {
        break missingId;
      }

      // The first argument repeats the cast already held in root, so the rootView and root fields
      // point at one view.
      return new PlaceholderDetailsBinding((ConstraintLayout) rootView, barrier, constraintLayout,
          hostAddressView, hostDescView, hostedByView, placeholderBackView, placeholderBar,
          placeholderBookmarkView, placeholderCheckAvailabilityView, placeholderCrossView,
          placeholderForwardView, placeholderIconLayout, placeholderLocationView, placeholderPager,
          placeholderPrice, placeholderPriceView, placeholderRatingView, placeholderTitleView,
          placeholdermageView, ratingBar, root, statusLabel);
    }
    // Reached only by a break, with id set to the first ID whose lookup returned null. The message
    // is the fixed prefix plus that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
