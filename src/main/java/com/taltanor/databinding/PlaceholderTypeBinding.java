/*
 * Binds the placeholder_type layout: a LinearLayout root with a single TextView child. The inflate
 * overloads build the tree and call bind, and bind can also wrap a tree inflated elsewhere. bind
 * either returns a binding with a non-null exploreType or throws naming that id.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class PlaceholderTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exploreType;

  /**
   * Private, so bind is the only constructor path.
   */
  private PlaceholderTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView exploreType) {
    this.rootView = rootView;
    this.exploreType = exploreType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because it is passed to addView
    // directly.
    View root = inflater.inflate(R.layout.placeholder_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderTypeBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, any break means exploreType was missing, and that is the id reported.
    missingId: {
      id = R.id.exploreType;
      TextView exploreType = rootView.findViewById(id);
      if (exploreType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new PlaceholderTypeBinding((LinearLayout) rootView, exploreType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
