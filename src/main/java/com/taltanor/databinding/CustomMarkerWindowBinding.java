/*
 * Binds the custom_marker_window layout: a ConstraintLayout with a site-number text, a leading
 * image and a title text. Inflation and binding follow one path. Inflate builds the tree and
 * attaches it to a parent only when asked, and bind then resolves the three children and builds an
 * immutable holder for them.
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
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class CustomMarkerWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView siteNumber;

  @NonNull
  public final ImageView startDrawable;

  @NonNull
  public final TextView title;

  private CustomMarkerWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView siteNumber, @NonNull ImageView startDrawable, @NonNull TextView title) {
    this.rootView = rootView;
    this.siteNumber = siteNumber;
    this.startDrawable = startDrawable;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the marker window's own root as the return value, so bind receives it.
    View root = inflater.inflate(R.layout.custom_marker_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.siteNumber;
      TextView siteNumber = rootView.findViewById(id);
      if (siteNumber == null) {
        break missingId;
      }

      id = R.id.startDrawable;
      ImageView startDrawable = rootView.findViewById(id);
      if (startDrawable == null) {
        break missingId;
      }

      // Unlike the other two lookups, this id comes from the com.hbb20 library's R class, so the
      // layout's title view must use that library-declared id. If the view is absent, the thrown
      // message names that resource.
      id = com.hbb20.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different top element throws
      // ClassCastException here.
      return new CustomMarkerWindowBinding((ConstraintLayout) rootView, siteNumber, startDrawable,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
