/*
 * Gives typed, non-null access to the extra_service_without_checkbox_item layout's two TextViews,
 * price and title, under a ConstraintLayout root. The binding is created through inflate and
 * checked by bind.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class ExtraServiceWithoutCheckboxItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  private ExtraServiceWithoutCheckboxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView price, @NonNull TextView title) {
    this.rootView = rootView;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraServiceWithoutCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and lacks parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraServiceWithoutCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The caller's attach flag is applied by the addView below rather than by the inflater, so
    // parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.extra_service_without_checkbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraServiceWithoutCheckboxItemBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds its ID.
    int id;
    // price is checked before title; if both are missing, the exception names only price.
    missingId: {
      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting to ConstraintLayout after both lookups means a different root type fails here with
      // ClassCastException.
      return new ExtraServiceWithoutCheckboxItemBinding((ConstraintLayout) rootView, price, title);
    }
    // Only a break reaches this point; the message ends with the resource name held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
