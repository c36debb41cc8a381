/*
 * Holds typed references to the views of the summary layout under a FrameLayout root. inflate
 * builds the view tree and hands it to bind, which resolves each required child in a fixed order.
 * bind stops at the first child that is absent and throws with that id's resource name; it calls
 * the private constructor only when all children are found. An instance keeps no state beyond
 * these final references and does no work after construction, so any screen behaviour belongs to
 * the code that reads the fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentSummaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backView;

  /**
   * Only the RecyclerView instance is bound here. No adapter or layout manager is set, so the code
   * using this field must supply both before any items can appear.
   */
  @NonNull
  public final RecyclerView boxRecyclerView;

  @NonNull
  public final TextView cancellationPolicyView;

  @NonNull
  public final CardView cardViewLayout;

  @NonNull
  public final TextView chatView;

  @NonNull
  public final TextView checkInTitle;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final TextView destinationAddressView;

  /**
   * Declared as the circular image class from the imported image library. The layout must use that
   * class for this id, or the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView destinationImageView;

  @NonNull
  public final TextView destinationTitleView;

  /**
   * Required like every other field, so removing this view from the layout makes bind throw even
   * if no code ever reads the field.
   */
  @NonNull
  public final ImageView dummyView;

  @NonNull
  public final ImageView dummyView1;

  @NonNull
  public final TextView endDateRange;

  @NonNull
  public final TextView getDirectionsView;

  @NonNull
  public final TextView hostAddressView;

  @NonNull
  public final CircleImageView hostImageView;

  @NonNull
  public final TextView hostedByView;

  /**
   * Filled from R.id.imageView_arrow; the field name drops the underscore. When renaming or
   * searching the layout, look for the underscored id.
   */
  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final ImageView imageViewLocation;

  @NonNull
  public final TextView label;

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
  public final TextView totalPriceLabel;

  @NonNull
  public final TextView totalPriceView;

  /**
   * Private, so only bind creates instances. The parameters are positional and many share the type
   * TextView, so the argument order in bind must match this list exactly. Swapping two arguments
   * would still compile but would bind the wrong views to the fields.
   */
  private FragmentSummaryBinding(@NonNull FrameLayout rootView, @NonNull ImageView backView,
      @NonNull RecyclerView boxRecyclerView, @NonNull TextView cancellationPolicyView,
      @NonNull CardView cardViewLayout, @NonNull TextView chatView,
      @NonNull TextView checkInTitle, @NonNull TextView confirmView,
      @NonNull TextView destinationAddressView,
      @NonNull CircleImageView destinationImageView, @NonNull TextView destinationTitleView,
      @NonNull ImageView dummyView, @NonNull ImageView dummyView1, @NonNull TextView endDateRange,
      @NonNull TextView getDirectionsView, @NonNull TextView hostAddressView,
      @NonNull CircleImageView hostImageView, @NonNull TextView hostedByView,
      @NonNull ImageView imageViewArrow, @NonNull ImageView imageViewLocation,
      @NonNull TextView label, @NonNull View middleDivider, @NonNull CardView priceCardView,
      @NonNull View priceDivider1, @NonNull View priceDivider2, @NonNull TextView priceLabel,
      @NonNull TextView pricePerNightLabel, @NonNull TextView pricePerNightView,
      @NonNull TextView serviceFeeLabel, @NonNull TextView serviceFeeView,
      @NonNull TextView startDateRange, @NonNull TextView totalPriceLabel,
      @NonNull TextView totalPriceView) {
    // Plain assignments with no checks. Non-null values are guaranteed only because bind rejects
    // any missing view before calling here.
    this.rootView = rootView;
    this.backView = backView;
    this.boxRecyclerView = boxRecyclerView;
    this.cancellationPolicyView = cancellationPolicyView;
    this.cardViewLayout = cardViewLayout;
    this.chatView = chatView;
    this.checkInTitle = checkInTitle;
    this.confirmView = confirmView;
    this.destinationAddressView = destinationAddressView;
    this.destinationImageView = destinationImageView;
    this.destinationTitleView = destinationTitleView;
    this.dummyView = dummyView;
    this.dummyView1 = dummyView1;
    this.endDateRange = endDateRange;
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
    this.totalPriceLabel = totalPriceLabel;
    this.totalPriceView = totalPriceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that passes no parent and no attachment. The returned root is detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false, even when attaching is requested. The parent, if
    // any, only supplies layout parameters, and the explicit addView below does the attaching, so
    // bind always receives the layout root rather than the parent. A null parent combined with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, skipping the
    // remaining checks and the constructor.
    missingId: {
      id = R.id.backView;
      // findViewById is generic, so the cast to each local's declared type happens on assignment.
      // A view of the wrong class under an id fails here with ClassCastException, before the null
      // check is reached.
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.boxRecyclerView;
      RecyclerView boxRecyclerView = rootView.findViewById(id);
      if (boxRecyclerView == null) {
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

      id = R.id.confirmView;
      TextView confirmView = rootView.findViewById(id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.destinationAddressView;
      TextView destinationAddressView = rootView.findViewById(id);
      if (destinationAddressView == null) {
        break missingId;
      }

      id = R.id.destinationImageView;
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

      // The one id in this layout whose name differs from its field, imageViewArrow; this lookup
      // is where the two are joined.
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

      id = R.id.totalPriceLabel;
      TextView totalPriceLabel = rootView.findViewById(id);
      if (totalPriceLabel == null) {
        break missingId;
      }

      id = R.id.totalPriceView;
      TextView totalPriceView = rootView.findViewById(id);
      if (totalPriceView == null) {
        break missingId;
      }

      // Runs only after every lookup above succeeded. Arguments follow the constructor's parameter
      // order, which is the alphabetical field order rather than the order of the checks.
      return new FragmentSummaryBinding((FrameLayout) rootView, backView, boxRecyclerView,
          cancellationPolicyView, cardViewLayout, chatView, checkInTitle, confirmView,
          destinationAddressView, destinationImageView, destinationTitleView, dummyView, dummyView1,
          endDateRange, getDirectionsView, hostAddressView, hostImageView, hostedByView,
          imageViewArrow, imageViewLocation, label, middleDivider, priceCardView, priceDivider1,
          priceDivider2, priceLabel, pricePerNightLabel, pricePerNightView, serviceFeeLabel,
          serviceFeeView, startDateRange, totalPriceLabel, totalPriceView);
    }
    // id still holds the value set just before the failing lookup. For example, if chatView and
    // label were both removed, chatView is checked earlier, so only its resource name appears in
    // the message. Fixing that id and rerunning then reports label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
