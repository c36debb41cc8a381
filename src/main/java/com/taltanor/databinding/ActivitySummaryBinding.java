/*
 * Collects typed references to the views, each looked up by its id, that the summary layout must
 * contain, so callers read public final fields instead of searching the view tree each time.
 * Either inflate overload loads R.layout.activity_summary and hands the root to bind; bind can
 * also be called on a view that is already inflated. bind looks up all forty-four ids in a fixed
 * order and stops at the first one that is absent, throwing a NullPointerException that names it.
 * Otherwise it casts the root to ConstraintLayout and passes it, with every view, to the private
 * constructor. The references cannot change after construction.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Final, with a private constructor that only bind calls, so every instance exists only after all
 * of its lookups have succeeded.
 */
public final class ActivitySummaryBinding implements ViewBinding {
  /**
   * Holds the root that bind received; its ConstraintLayout type comes from the cast in bind,
   * which runs after all the lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView bookingLabel;

  /**
   * Only the reference is stored; nothing in this class sets an adapter or layout manager, so the
   * code that uses the binding must supply both before any items can show.
   */
  @NonNull
  public final RecyclerView boxRecyclerView;

  @NonNull
  public final ConstraintLayout cancelBookingView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView cancellationPolicyView;

  @NonNull
  public final CardView cardViewLayout;

  @NonNull
  public final TextView chatView;

  @NonNull
  public final TextView checkInTitle;

  @NonNull
  public final FrameLayout confirmLayout;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final TextView couponView;

  @NonNull
  public final TextView couponlabel;

  @NonNull
  public final TextView destinationAddressView;

  /**
   * CircleImageView comes from the de.hdodenhof library; the view under this id in the layout must
   * be that class, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView destinationImageView;

  @NonNull
  public final TextView destinationTitleView;

  @NonNull
  public final ImageView dummyView;

  @NonNull
  public final ImageView dummyView1;

  @NonNull
  public final TextView endDateRange;

  @NonNull
  public final TextView floatingCancellationPolicyView;

  @NonNull
  public final TextView floatingDateView;

  @NonNull
  public final TextView floatingStatusView;

  @NonNull
  public final TextView getDirectionsView;

  @NonNull
  public final TextView hostAddressView;

  @NonNull
  public final CircleImageView hostImageView;

  @NonNull
  public final TextView hostedByView;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final ImageView imageViewLocation;

  @NonNull
  public final TextView label;

  /**
   * Typed as plain View, so a view of any class under this id satisfies bind.
   */
  @NonNull
  public final View middleDivider;

  @NonNull
  public final CardView priceCardView;

  @NonNull
  public final View priceDivider1;

  @NonNull
  public final View priceDivider2;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView pricePerNightLabel;

  @NonNull
  public final TextView pricePerNightView;

  @NonNull
  public final TextView serviceFeeLabel;

  @NonNull
  public final TextView serviceFeeView;

  @NonNull
  public final TextView startDateRange;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView taxLabel;

  @NonNull
  public final TextView taxView;

  @NonNull
  public final TextView totalPriceLabel;

  @NonNull
  public final TextView totalPriceView;

  /**
   * Arguments come in the same order as the fields and the lookups in bind, and each one is
   * non-null because bind returns early on any miss; adding or removing an id means changing the
   * field, this parameter list and bind together.
   */
  private ActivitySummaryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backView,
      @NonNull TextView bookingLabel, @NonNull RecyclerView boxRecyclerView,
      @NonNull ConstraintLayout cancelBookingView, @NonNull TextView cancelView,
      @NonNull TextView cancellationPolicyView, @NonNull CardView cardViewLayout,
      @NonNull TextView chatView, @NonNull TextView checkInTitle,
      @NonNull FrameLayout confirmLayout, @NonNull TextView confirmView,
      @NonNull TextView couponView, @NonNull TextView couponlabel,
      @NonNull TextView destinationAddressView, @NonNull CircleImageView destinationImageView,
      @NonNull TextView destinationTitleView, @NonNull ImageView dummyView,
      @NonNull ImageView dummyView1, @NonNull TextView endDateRange,
      @NonNull TextView floatingCancellationPolicyView, @NonNull TextView floatingDateView,
      @NonNull TextView floatingStatusView, @NonNull TextView getDirectionsView,
      @NonNull TextView hostAddressView, @NonNull CircleImageView hostImageView,
      @NonNull TextView hostedByView, @NonNull ImageView imageViewArrow,
      @NonNull ImageView imageViewLocation, @NonNull TextView label, @NonNull View middleDivider,
      @NonNull CardView priceCardView, @NonNull View priceDivider1, @NonNull View priceDivider2,
      @NonNull TextView priceLabel, @NonNull TextView pricePerNightLabel,
      @NonNull TextView pricePerNightView, @NonNull TextView serviceFeeLabel,
      @NonNull TextView serviceFeeView, @NonNull TextView startDateRange,
      @NonNull TextView statusLabel, @NonNull TextView taxLabel, @NonNull TextView taxView,
      @NonNull TextView totalPriceLabel, @NonNull TextView totalPriceView) {
    // Stores references only; no text, listeners or visibility are set, so each view keeps the
    // state the inflated layout gave it.
    this.rootView = rootView;
    this.backView = backView;
    this.bookingLabel = bookingLabel;
    this.boxRecyclerView = boxRecyclerView;
    this.cancelBookingView = cancelBookingView;
    this.cancelView = cancelView;
    this.cancellationPolicyView = cancellationPolicyView;
    this.cardViewLayout = cardViewLayout;
    this.chatView = chatView;
    this.checkInTitle = checkInTitle;
    this.confirmLayout = confirmLayout;
    this.confirmView = confirmView;
    this.couponView = couponView;
    this.couponlabel = couponlabel;
    this.destinationAddressView = destinationAddressView;
    this.destinationImageView = destinationImageView;
    this.destinationTitleView = destinationTitleView;
    this.dummyView = dummyView;
    this.dummyView1 = dummyView1;
    this.endDateRange = endDateRange;
    this.floatingCancellationPolicyView = floatingCancellationPolicyView;
    this.floatingDateView = floatingDateView;
    this.floatingStatusView = floatingStatusView;
    this.getDirectionsView = getDirectionsView;
    this.hostAddressView = hostAddressView;
    this.hostImageView = hostImageView;
    this.hostedByView = hostedByView;
    this.imageViewArrow = imageViewArrow;
    this.imageViewLocation = imageViewLocation;
    this.label = label;
    this.middleDivider = middleDivider;
    this.priceCardView = priceCardView;
    this.priceDivider1 = priceDivider1;
    this.priceDivider2 = priceDivider2;
    this.priceLabel = priceLabel;
    this.pricePerNightLabel = pricePerNightLabel;
    this.pricePerNightView = pricePerNightView;
    this.serviceFeeLabel = serviceFeeLabel;
    this.serviceFeeView = serviceFeeView;
    this.startDateRange = startDateRange;
    this.statusLabel = statusLabel;
    this.taxLabel = taxLabel;
    this.taxView = taxView;
    this.totalPriceLabel = totalPriceLabel;
    this.totalPriceView = totalPriceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outermost view of the layout; after inflate without attaching, this is the view
    // a caller must place into a window or parent itself.
    return rootView;
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout parameters from the file are dropped and the
    // returned root has no parent until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, it still builds layout params for the root even though attachToRoot is
    // false; bind then runs on the same root whether or not the next step attaches it.
    View root = inflater.inflate(R.layout.activity_summary, parent, false);
    if (attachToParent) {
      // Calls addView on parent directly, so attachToParent true with a null parent throws here,
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummaryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants and returns the first match, so an
      // id used twice in the layout binds to whichever is found first. A null rootView fails here
      // with a plain NullPointerException that names no id.
      id = R.id.backView;
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.bookingLabel;
      TextView bookingLabel = rootView.findViewById(id);
      if (bookingLabel == null) {
        break missingId;
      }

      id = R.id.boxRecyclerView;
      // The assignment to RecyclerView checks the class at run time, so a view of another class
      // under this id throws ClassCastException here instead of taking the missing-view path; the
      // same holds for every typed lookup in this method.
      RecyclerView boxRecyclerView = rootView.findViewById(id);
      if (boxRecyclerView == null) {
        break missingId;
      }

      id = R.id.cancelBookingView;
      ConstraintLayout cancelBookingView = rootView.findViewById(id);
      if (cancelBookingView == null) {
        break missingId;
      }

      id = R.id.cancelView;
      TextView cancelView = rootView.findViewById(id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.cancellationPolicyView;
      TextView cancellationPolicyView = rootView.findViewById(id);
      if (cancellationPolicyView == null) {
        break missingId;
      }

      id = R.id.cardViewLayout;
      CardView cardViewLayout = rootView.findViewById(id);
      if (cardViewLayout == null) {
        break missingId;
      }

      id = R.id.chatView;
      TextView chatView = rootView.findViewById(id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.checkInTitle;
      TextView checkInTitle = rootView.findViewById(id);
      if (checkInTitle == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      FrameLayout confirmLayout = rootView.findViewById(id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.confirmView;
      TextView confirmView = rootView.findViewById(id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.couponView;
      TextView couponView = rootView.findViewById(id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.couponlabel;
      TextView couponlabel = rootView.findViewById(id);
      if (couponlabel == null) {
        break missingId;
      }

      id = R.id.destinationAddressView;
      TextView destinationAddressView = rootView.findViewById(id);
      if (destinationAddressView == null) {
        break missingId;
      }

      id = R.id.destinationImageView;
      // Needs the layout to use the CircleImageView class itself or a subclass of it for this id;
      // a plain ImageView would fail the cast.
      CircleImageView destinationImageView = rootView.findViewById(id);
      if (destinationImageView == null) {
        break missingId;
      }

      id = R.id.destinationTitleView;
      TextView destinationTitleView = rootView.findViewById(id);
      if (destinationTitleView == null) {
        break missingId;
      }

      id = R.id.dummyView;
      ImageView dummyView = rootView.findViewById(id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.dummyView1;
      ImageView dummyView1 = rootView.findViewById(id);
      if (dummyView1 == null) {
        break missingId;
      }

      id = R.id.endDateRange;
      TextView endDateRange = rootView.findViewById(id);
      if (endDateRange == null) {
        break missingId;
      }

      id = R.id.floatingCancellationPolicyView;
      TextView floatingCancellationPolicyView = rootView.findViewById(id);
      if (floatingCancellationPolicyView == null) {
        break missingId;
      }

      id = R.id.floatingDateView;
      TextView floatingDateView = rootView.findViewById(id);
      if (floatingDateView == null) {
        break missingId;
      }

      id = R.id.floatingStatusView;
      TextView floatingStatusView = rootView.findViewById(id);
      if (floatingStatusView == null) {
        break missingId;
      }

      id = R.id.getDirectionsView;
      TextView getDirectionsView = rootView.findViewById(id);
      if (getDirectionsView == null) {
        break missingId;
      }

      id = R.id.hostAddressView;
      TextView hostAddressView = rootView.findViewById(id);
      if (hostAddressView == null) {
        break missingId;
      }

      id = R.id.hostImageView;
      CircleImageView hostImageView = rootView.findViewById(id);
      if (hostImageView == null) {
        break missingId;
      }

      id = R.id.hostedByView;
      TextView hostedByView = rootView.findViewById(id);
      if (hostedByView == null) {
        break missingId;
      }

      // The id name differs from the field, so if this view is absent the message ends in
      // id/imageView_arrow, not id/imageViewArrow.
      id = R.id.imageView_arrow;
      ImageView imageViewArrow = rootView.findViewById(id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.imageViewLocation;
      ImageView imageViewLocation = rootView.findViewById(id);
      if (imageViewLocation == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.middleDivider;
      // Because the variable is a plain View, this lookup can fail only when the id is absent,
      // never because of the view's class.
      View middleDivider = rootView.findViewById(id);
      if (middleDivider == null) {
        break missingId;
      }

      id = R.id.priceCardView;
      CardView priceCardView = rootView.findViewById(id);
      if (priceCardView == null) {
        break missingId;
      }

      id = R.id.priceDivider1;
      View priceDivider1 = rootView.findViewById(id);
      if (priceDivider1 == null) {
        break missingId;
      }

      id = R.id.priceDivider2;
      View priceDivider2 = rootView.findViewById(id);
      if (priceDivider2 == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      TextView priceLabel = rootView.findViewById(id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.pricePerNightLabel;
      TextView pricePerNightLabel = rootView.findViewById(id);
      if (pricePerNightLabel == null) {
        break missingId;
      }

      id = R.id.pricePerNightView;
      TextView pricePerNightView = rootView.findViewById(id);
      if (pricePerNightView == null) {
        break missingId;
      }

      id = R.id.serviceFeeLabel;
      TextView serviceFeeLabel = rootView.findViewById(id);
      if (serviceFeeLabel == null) {
        break missingId;
      }

      id = R.id.serviceFeeView;
      TextView serviceFeeView = rootView.findViewById(id);
      if (serviceFeeView == null) {
        break missingId;
      }

      id = R.id.startDateRange;
      TextView startDateRange = rootView.findViewById(id);
      if (startDateRange == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = rootView.findViewById(id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.taxLabel;
      TextView taxLabel = rootView.findViewById(id);
      if (taxLabel == null) {
        break missingId;
      }

      id = R.id.taxView;
      TextView taxView = rootView.findViewById(id);
      if (taxView == null) {
        break missingId;
      }

      id = R.id.totalPriceLabel;
      TextView totalPriceLabel = rootView.findViewById(id);
      if (totalPriceLabel == null) {
        break missingId;
      }

      id = R.id.totalPriceView;
      TextView totalPriceView = rootView.findViewById(id);
      if (totalPriceView == null) {
        // Last check: reaching the return below means all forty-four lookups found a view.
        break missingId;
      }

      // The cast runs only after every id was found, so a layout whose root is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new ActivitySummaryBinding((ConstraintLayout) rootView, backView, bookingLabel,
          boxRecyclerView, cancelBookingView, cancelView, cancellationPolicyView, cardViewLayout,
          chatView, checkInTitle, confirmLayout, confirmView, couponView, couponlabel,
          destinationAddressView, destinationImageView, destinationTitleView, dummyView, dummyView1,
          endDateRange, floatingCancellationPolicyView, floatingDateView, floatingStatusView,
          getDirectionsView, hostAddressView, hostImageView, hostedByView, imageViewArrow,
          imageViewLocation, label, middleDivider, priceCardView, priceDivider1, priceDivider2,
          priceLabel, pricePerNightLabel, pricePerNightView, serviceFeeLabel, serviceFeeView,
          startDateRange, statusLabel, taxLabel, taxView, totalPriceLabel, totalPriceView);
    }
    // id is set before every break, so it always names a lookup above. For example, a missing back
    // view gives "Missing required view with ID: com.taltanor:id/backView".
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported as a NullPointerException, not a dedicated exception type, so
    // code that handles a mismatched layout must catch this type; the message holds the full
    // resource name, including package, type and entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
