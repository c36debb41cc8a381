/*
 * Wraps placeholder_explore, giving typed access to a label and a view-all text view. inflate
 * creates the tree and hands it to bind. bind finds both TextViews by ID and throws naming the
 * first one missing; otherwise it casts the root and returns the instance.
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

public final class PlaceholderExploreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView placeholderLabel;

  @NonNull
  public final TextView placeholderViewAll;

  private PlaceholderExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView placeholderLabel, @NonNull TextView placeholderViewAll) {
    this.rootView = rootView;
    this.placeholderLabel = placeholderLabel;
    this.placeholderViewAll = placeholderViewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a non-null parent only supplies layout parameters. With
    // attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.placeholder_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderExploreBinding bind(@NonNull View rootView) {
    int id;
    // If placeholderLabel is absent, the break happens with id still set to it. placeholderViewAll
    // is then never searched, and the message names placeholderLabel.
    missingId: {
      id = R.id.placeholderLabel;
      TextView placeholderLabel = rootView.findViewById(id);
      if (placeholderLabel == null) {
        break missingId;
      }

      id = R.id.placeholderViewAll;
      TextView placeholderViewAll = rootView.findViewById(id);
      if (placeholderViewAll == null) {
        break missingId;
      }

      // The cast comes last, so a wrong root type surfaces as ClassCastException only after both
      // children are found.
      return new PlaceholderExploreBinding((ConstraintLayout) rootView, placeholderLabel,
          placeholderViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
