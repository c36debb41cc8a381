/*
 * Binds the item_amenity layout: a ConstraintLayout root holding an icon image and a name text.
 * bind fills itemActivity from the root itself and finds the other two by id, throwing with the
 * id's resource name when either is absent.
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

public final class ItemAmenityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  /**
   * The same object that getRoot returns. No separate view is looked up for it.
   */
  @NonNull
  public final ConstraintLayout itemActivity;

  @NonNull
  public final TextView nameTextView;

  private ItemAmenityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImageView,
      @NonNull ConstraintLayout itemActivity, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.itemActivity = itemActivity;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmenityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmenityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment waits until after inflation so that bind sees the item root, not the parent.
    View root = inflater.inflate(R.layout.item_amenity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmenityBinding bind(@NonNull View rootView) {
    int id;
    // The icon is checked before the name, so when both are missing the error names iconImageView.
    missingId: {
      ImageView iconImageView = rootView.findViewById(R.id.iconImageView);
      if (iconImageView == null) {
        id = R.id.iconImageView;
        break missingId;
      }

      // Taken as the root cast to ConstraintLayout, so it cannot be null, but it throws
      // ClassCastException for any other root type.
      ConstraintLayout itemActivity = (ConstraintLayout) rootView;

      TextView nameTextView = rootView.findViewById(R.id.nameTextView);
      if (nameTextView == null) {
        id = R.id.nameTextView;
        break missingId;
      }

      return new ItemAmenityBinding((ConstraintLayout) rootView, iconImageView, itemActivity,
          nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
