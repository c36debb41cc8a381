/*
 * Gives typed, non-null access to the extra_service_item_design layout's CheckBox and two
 * TextViews under a ConstraintLayout root. inflate creates the tree and hands it to bind. bind
 * finds each ID in order and builds the binding, or throws naming the first one it cannot find.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class ExtraServiceItemDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView priceView;

  /**
   * A TextView with ID required; like each field here, it must exist or bind throws.
   */
  @NonNull
  public final TextView required;

  private ExtraServiceItemDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView priceView, @NonNull TextView required) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.priceView = priceView;
    this.required = required;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraServiceItemDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraServiceItemDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation is followed by an optional addView; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.extra_service_item_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraServiceItemDesignBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds its ID.
    int id;
    // Order is checkbox, priceView, required; with priceView missing, id ends as R.id.priceView
    // and required is never searched.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.required;
      TextView required = rootView.findViewById(id);
      if (required == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all three lookups pass; a different root type fails
      // here.
      return new ExtraServiceItemDesignBinding((ConstraintLayout) rootView, checkbox, priceView,
          required);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
