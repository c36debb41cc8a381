/*
 * Binds the explore_type_item_design layout, whose root is itself a single TextView. No child
 * lookups happen, and both references point at that one view.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class ExploreTypeItemDesignBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView exploreType;

  private ExploreTypeItemDesignBinding(@NonNull TextView rootView, @NonNull TextView exploreType) {
    this.rootView = rootView;
    this.exploreType = exploreType;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreTypeItemDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreTypeItemDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.explore_type_item_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreTypeItemDesignBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard: a null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // exploreType is the root cast to TextView; a root of another type throws ClassCastException,
    // and the constructor receives the same object twice.
    TextView exploreType = (TextView) rootView;

    return new ExploreTypeItemDesignBinding((TextView) rootView, exploreType);
  }
}
