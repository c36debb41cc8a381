/*
 * Binds terrain_item_design: a ConstraintLayout root holding a CardView, an ImageView and a
 * TextView, each found by id. The itemTerrain field is not a separate lookup: bind assigns the
 * root itself to it, so itemTerrain and getRoot() return the same object. The three lookups run in
 * a fixed order, and the first missing one ends bind with a NullPointerException that names its
 * id.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class TerrainItemDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewIcon;

  @NonNull
  public final ImageView iconImageViewTerrain;

  /**
   * This is the same object as rootView, not a child, so changing its layout or listeners changes
   * the whole item.
   */
  @NonNull
  public final ConstraintLayout itemTerrain;

  @NonNull
  public final TextView nameTextView;

  private TerrainItemDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewIcon, @NonNull ImageView iconImageViewTerrain,
      @NonNull ConstraintLayout itemTerrain, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.cardViewIcon = cardViewIcon;
    this.iconImageViewTerrain = iconImageViewTerrain;
    this.itemTerrain = itemTerrain;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TerrainItemDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TerrainItemDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, and adds the root to parent by hand when asked. A null
    // parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.terrain_item_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TerrainItemDesignBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.cardViewIcon;
      CardView cardViewIcon = rootView.findViewById(id);
      if (cardViewIcon == null) {
        break missingId;
      }

      id = R.id.iconImageViewTerrain;
      ImageView iconImageViewTerrain = rootView.findViewById(id);
      if (iconImageViewTerrain == null) {
        break missingId;
      }

      // The root layout itself is the terrain item.
      ConstraintLayout itemTerrain = (ConstraintLayout) rootView;

      // The itemTerrain cast just above runs before this lookup. A root that is not a
      // ConstraintLayout therefore throws ClassCastException first, and a missing nameTextView is
      // never reported.
      id = R.id.nameTextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      // rootView fills both the root slot and, through itemTerrain, the itemTerrain slot, so both
      // fields point to the same object.
      return new TerrainItemDesignBinding((ConstraintLayout) rootView, cardViewIcon,
          iconImageViewTerrain, itemTerrain, nameTextView);
    }
    // Example: with cardViewIcon present but iconImageViewTerrain absent, id is
    // R.id.iconImageViewTerrain here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
