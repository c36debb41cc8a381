/*
 * Binds the booking overview screen, a ScrollView with coupon entry, an extra-services list and
 * group, guest text, and subtotal, tax and total label/value pairs, to eighteen typed child
 * fields. Construction runs only through bind, either directly on an existing root or after one of
 * the inflate overloads inflates the layout. bind checks all eighteen ids in field order and stops
 * at the first one absent, throwing with its resource name. As a result, a returned binding never
 * holds a null view.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class FragmentBookingDetailsOverviewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView continueView;

  @NonNull
  public final EditText couponEditText;

  @NonNull
  public final TextView couponLabel;

  /**
   * Only required to be a view with this id that is assignable to ConstraintLayout; it is a nested
   * layout, not the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout couponLayout;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final RecyclerView extraServiceRecyclerView;

  /**
   * A ConstraintLayout Group helper, found by id like the other children; it refers to other views
   * rather than being their parent.
   */
  @NonNull
  public final Group extraServicesGroup;

  @NonNull
  public final TextView extraServicesLabel;

  @NonNull
  public final TextView guestLabel;

  @NonNull
  public final ImageView imageViewNext;

  @NonNull
  public final TextView subTotalLabel;

  @NonNull
  public final TextView subTotalView;

  @NonNull
  public final TextView taxLabel;

  @NonNull
  public final TextView taxView;

  @NonNull
  public final TextView totalGuestView;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView totalView;

  /**
   * Takes the nineteen references in the same order bind finds them, root first; it is private, so
   * only a fully checked set reaches it.
   */
  private FragmentBookingDetailsOverviewBinding(@NonNull ScrollView rootView,
      @NonNull TextView continueView, @NonNull EditText couponEditText, @NonNull TextView couponLabel,
      @NonNull ConstraintLayout couponLayout, @NonNull View divider1, @NonNull View divider2,
      @NonNull RecyclerView extraServiceRecyclerView, @NonNull Group extraServicesGroup,
      @NonNull TextView extraServicesLabel, @NonNull TextView guestLabel,
      @NonNull ImageView imageViewNext, @NonNull TextView subTotalLabel,
      @NonNull TextView subTotalView, @NonNull TextView taxLabel, @NonNull TextView taxView,
      @NonNull TextView totalGuestView, @NonNull TextView totalLabel, @NonNull TextView totalView) {
    this.rootView = rootView;
    this.continueView = continueView;
    this.couponEditText = couponEditText;
    this.couponLabel = couponLabel;
    this.couponLayout = couponLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.extraServiceRecyclerView = extraServiceRecyclerView;
    this.extraServicesGroup = extraServicesGroup;
    this.extraServicesLabel = extraServicesLabel;
    this.guestLabel = guestLabel;
    this.imageViewNext = imageViewNext;
    this.subTotalLabel = subTotalLabel;
    this.subTotalView = subTotalView;
    this.taxLabel = taxLabel;
    this.taxView = taxView;
    this.totalGuestView = totalGuestView;
    this.totalLabel = totalLabel;
    this.totalView = totalView;
  }

  /**
   * Returns the ScrollView, the outermost view of this layout, not any of the inner layouts held
   * in the fields.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingDetailsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingDetailsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the ScrollView root comes back; attaching afterwards when
    // attachToParent is true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_booking_details_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingDetailsOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Every lookup first sets id, so on a miss it holds that lookup's id; for example, a layout
      // without taxView fails at the fifteenth lookup after fourteen succeed, with id equal to
      // R.id.taxView, and totalGuestView, totalLabel and totalView are never searched.
      id = R.id.continueView;
      TextView continueView = rootView.findViewById(id);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.couponEditText;
      EditText couponEditText = rootView.findViewById(id);
      if (couponEditText == null) {
        break missingId;
      }

      id = R.id.couponLabel;
      TextView couponLabel = rootView.findViewById(id);
      if (couponLabel == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      ConstraintLayout couponLayout = rootView.findViewById(id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.extraServiceRecyclerView;
      RecyclerView extraServiceRecyclerView = rootView.findViewById(id);
      if (extraServiceRecyclerView == null) {
        break missingId;
      }

      // The Group is fetched through the same findViewById as the other children, so the layout
      // must give it this id.
      id = R.id.extraServicesGroup;
      Group extraServicesGroup = rootView.findViewById(id);
      if (extraServicesGroup == null) {
        break missingId;
      }

      id = R.id.extraServicesLabel;
      TextView extraServicesLabel = rootView.findViewById(id);
      if (extraServicesLabel == null) {
        break missingId;
      }

      id = R.id.guestLabel;
      TextView guestLabel = rootView.findViewById(id);
      if (guestLabel == null) {
        break missingId;
      }

      id = R.id.imageViewNext;
      ImageView imageViewNext = rootView.findViewById(id);
      if (imageViewNext == null) {
        break missingId;
      }

      id = R.id.subTotalLabel;
      TextView subTotalLabel = rootView.findViewById(id);
      if (subTotalLabel == null) {
        break missingId;
      }

      id = R.id.subTotalView;
      TextView subTotalView = rootView.findViewById(id);
      if (subTotalView == null) {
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

      id = R.id.totalGuestView;
      TextView totalGuestView = rootView.findViewById(id);
      if (totalGuestView == null) {
        break missingId;
      }

      id = R.id.totalLabel;
      TextView totalLabel = rootView.findViewById(id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.totalView;
      TextView totalView = rootView.findViewById(id);
      if (totalView == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; arguments must follow the constructor
      // order, since swapping two TextViews here would still compile but put views in the wrong
      // fields.
      return new FragmentBookingDetailsOverviewBinding((ScrollView) rootView, continueView,
          couponEditText, couponLabel, couponLayout, divider1, divider2, extraServiceRecyclerView,
          extraServicesGroup, extraServicesLabel, guestLabel, imageViewNext, subTotalLabel,
          subTotalView, taxLabel, taxView, totalGuestView, totalLabel, totalView);
    }
    // Runs only after a break, turning the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
