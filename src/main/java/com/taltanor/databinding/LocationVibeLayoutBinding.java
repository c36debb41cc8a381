/*
 * Wraps location_vibe_layout, exposing three icon-and-text pairs for distance, elevation and
 * weather as typed fields. Both inflate methods end in bind, which resolves the six children by ID
 * in declaration order and throws naming the first one absent. Only after all six are found does
 * it cast the root to ConstraintLayout and build the instance. Because construction goes only
 * through bind, a caller holding an instance can use every field without null checks.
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

public final class LocationVibeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView distanceImageView;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final ImageView elevationImageView;

  @NonNull
  public final TextView elevationTextView;

  @NonNull
  public final ImageView weatherImageView;

  @NonNull
  public final TextView weatherTextView;

  private LocationVibeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView distanceImageView, @NonNull TextView distanceTextView,
      @NonNull ImageView elevationImageView, @NonNull TextView elevationTextView,
      @NonNull ImageView weatherImageView, @NonNull TextView weatherTextView) {
    this.rootView = rootView;
    this.distanceImageView = distanceImageView;
    this.distanceTextView = distanceTextView;
    this.elevationImageView = elevationImageView;
    this.elevationTextView = elevationTextView;
    this.weatherImageView = weatherImageView;
    this.weatherTextView = weatherTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationVibeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationVibeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added to parent
    // just below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.location_vibe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationVibeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // failed, and later views are not searched.
    missingId: {
      id = R.id.distanceImageView;
      ImageView distanceImageView = rootView.findViewById(id);
      if (distanceImageView == null) {
        break missingId;
      }

      id = R.id.distanceTextView;
      TextView distanceTextView = rootView.findViewById(id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.elevationImageView;
      ImageView elevationImageView = rootView.findViewById(id);
      if (elevationImageView == null) {
        break missingId;
      }

      id = R.id.elevationTextView;
      TextView elevationTextView = rootView.findViewById(id);
      if (elevationTextView == null) {
        break missingId;
      }

      id = R.id.weatherImageView;
      ImageView weatherImageView = rootView.findViewById(id);
      if (weatherImageView == null) {
        break missingId;
      }

      id = R.id.weatherTextView;
      TextView weatherTextView = rootView.findViewById(id);
      if (weatherTextView == null) {
        break missingId;
      }

      // The root is cast only once all six children are found. A root of another type throws
      // ClassCastException here.
      return new LocationVibeLayoutBinding((ConstraintLayout) rootView, distanceImageView,
          distanceTextView, elevationImageView, elevationTextView, weatherImageView, weatherTextView
      );
    }
    // For example, with the image views present but elevationTextView absent, id holds
    // R.id.elevationTextView, and the thrown message is the fixed prefix followed by that ID's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
