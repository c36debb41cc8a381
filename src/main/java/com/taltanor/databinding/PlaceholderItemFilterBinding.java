/*
 * Binds the placeholder_item_filter layout: a ConstraintLayout root holding a CheckBox, an
 * ImageView and a TextView. Both inflate overloads build the tree and then call bind, which looks
 * up the three children in order and throws on the first one missing. Only one of the three ids
 * comes from this app's own R class, so the binding relies on the layout using ids from other
 * packages' R classes as well.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class PlaceholderItemFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Only bind calls this, after every view has been found.
   */
  private PlaceholderItemFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and attaching is done below with addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.placeholder_item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderItemFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids come from other packages' R classes, not com.taltanor.R. findViewById compares
      // int values, so the lookup succeeds only if the layout's views carry those same values.
      id = com.hbb20.R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = com.paypal.pyplcheckout.R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new PlaceholderItemFilterBinding((ConstraintLayout) rootView, checkbox, imageView,
          textView);
    }
    // Names the first id that was not found, in the order checkbox, imageView, textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
