/*
 * Binds the item_facilities layout: a ConstraintLayout root with a label, a list, two plain views,
 * a view-more text and arrow, and a ConstraintLayout Group. The itemFacility field is the root
 * itself, while the other seven are found by id in bind. Both inflate overloads funnel into bind,
 * which throws on the first id it cannot find, so an instance never holds a null field.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class ItemFacilitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextView facilityLabel;

  @NonNull
  public final RecyclerView facilityRecyclerView;

  /**
   * The same object that getRoot returns. bind takes it from the root, not by lookup.
   */
  @NonNull
  public final ConstraintLayout itemFacility;

  @NonNull
  public final View viewAmenities;

  @NonNull
  public final TextView viewMoreAmenities;

  @NonNull
  public final ImageView viewMoreArrow;

  /**
   * A ConstraintLayout helper found by id like the other children, so it must be present in the
   * layout too.
   */
  @NonNull
  public final Group viewMoreGroup;

  private ItemFacilitiesBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull TextView facilityLabel, @NonNull RecyclerView facilityRecyclerView,
      @NonNull ConstraintLayout itemFacility, @NonNull View viewAmenities,
      @NonNull TextView viewMoreAmenities, @NonNull ImageView viewMoreArrow,
      @NonNull Group viewMoreGroup) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.facilityLabel = facilityLabel;
    this.facilityRecyclerView = facilityRecyclerView;
    this.itemFacility = itemFacility;
    this.viewAmenities = viewAmenities;
    this.viewMoreAmenities = viewMoreAmenities;
    this.viewMoreArrow = viewMoreArrow;
    this.viewMoreGroup = viewMoreGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFacilitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFacilitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so that bind receives the item root rather than the parent. Attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_facilities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFacilitiesBinding bind(@NonNull View rootView) {
    int id;
    // Checks run from divider1 through viewMoreGroup. A layout lacking both facilityLabel and
    // viewMoreArrow would report facilityLabel, the earlier one.
    missingId: {
      View divider1 = rootView.findViewById(R.id.divider1);
      if (divider1 == null) {
        id = R.id.divider1;
        break missingId;
      }

      TextView facilityLabel = rootView.findViewById(R.id.facilityLabel);
      if (facilityLabel == null) {
        id = R.id.facilityLabel;
        break missingId;
      }

      RecyclerView facilityRecyclerView = rootView.findViewById(R.id.facilityRecyclerView);
      if (facilityRecyclerView == null) {
        id = R.id.facilityRecyclerView;
        break missingId;
      }

      // Placed between lookups but needs no null check, since it is the root cast to
      // ConstraintLayout. A different root type throws ClassCastException here.
      ConstraintLayout itemFacility = (ConstraintLayout) rootView;

      View viewAmenities = rootView.findViewById(R.id.viewAmenities);
      if (viewAmenities == null) {
        id = R.id.viewAmenities;
        break missingId;
      }

      TextView viewMoreAmenities = rootView.findViewById(R.id.viewMoreAmenities);
      if (viewMoreAmenities == null) {
        id = R.id.viewMoreAmenities;
        break missingId;
      }

      ImageView viewMoreArrow = rootView.findViewById(R.id.viewMoreArrow);
      if (viewMoreArrow == null) {
        id = R.id.viewMoreArrow;
        break missingId;
      }

      Group viewMoreGroup = rootView.findViewById(R.id.viewMoreGroup);
      if (viewMoreGroup == null) {
        id = R.id.viewMoreGroup;
        break missingId;
      }

      return new ItemFacilitiesBinding((ConstraintLayout) rootView, divider1, facilityLabel,
          facilityRecyclerView, itemFacility, viewAmenities, viewMoreAmenities, viewMoreArrow,
          viewMoreGroup);
    }
    // The numeric id becomes its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
