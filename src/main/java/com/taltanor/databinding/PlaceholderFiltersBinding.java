/*
 * Wraps the view tree of the placeholder_filters layout: a ScrollView root plus six typed child
 * views, two of them plain Views. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * each child up once by id and throws on the first one it cannot find, so every public field of a
 * returned binding is non-null.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class PlaceholderFiltersBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final LinearLayout filterLinearLayout;

  @NonNull
  public final View placeholderLabel2;

  @NonNull
  public final View placeholderPriceLabel;

  @NonNull
  public final View placeholderRangeSeekBar;

  @NonNull
  public final TextView priceLabel;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * checked for null.
   */
  private PlaceholderFiltersBinding(@NonNull ScrollView rootView, @NonNull View divider1,
      @NonNull LinearLayout filterLinearLayout, @NonNull View placeholderLabel2,
      @NonNull View placeholderPriceLabel, @NonNull View placeholderRangeSeekBar,
      @NonNull TextView priceLabel) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.filterLinearLayout = filterLinearLayout;
    this.placeholderLabel2 = placeholderLabel2;
    this.placeholderPriceLabel = placeholderPriceLabel;
    this.placeholderRangeSeekBar = placeholderRangeSeekBar;
    this.priceLabel = priceLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no layout params from a parent and
    // is not part of any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it still uses parent for layout params but
    // returns this layout's own root rather than parent. When attachToParent is true, parent must
    // be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.placeholder_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderFiltersBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the first view that was missing.
    int id;
    // Any null lookup breaks out of this block, skipping the constructor and reaching the
    // exception below. Lookups run in field order, so with divider1 found but filterLinearLayout
    // absent, the message names filterLinearLayout.
    missingId: {
      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.filterLinearLayout;
      LinearLayout filterLinearLayout = rootView.findViewById(id);
      if (filterLinearLayout == null) {
        break missingId;
      }

      id = R.id.placeholderLabel2;
      View placeholderLabel2 = rootView.findViewById(id);
      if (placeholderLabel2 == null) {
        break missingId;
      }

      id = R.id.placeholderPriceLabel;
      View placeholderPriceLabel = rootView.findViewById(id);
      if (placeholderPriceLabel == null) {
        break missingId;
      }

      id = R.id.placeholderRangeSeekBar;
      View placeholderRangeSeekBar = rootView.findViewById(id);
      if (placeholderRangeSeekBar == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      TextView priceLabel = rootView.findViewById(id);
      if (priceLabel == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ScrollView. Any other root type throws
      // ClassCastException here, and only after all six lookups have succeeded.
      return new PlaceholderFiltersBinding((ScrollView) rootView, divider1, filterLinearLayout,
          placeholderLabel2, placeholderPriceLabel, placeholderRangeSeekBar, priceLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry form, ending for example in
    // id/priceLabel, which keeps the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
