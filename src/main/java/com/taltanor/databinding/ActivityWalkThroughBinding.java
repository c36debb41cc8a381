/*
 * Inflates or wraps the activity_walk_through layout into an object that exposes three text views,
 * a tab layout and a view pager. Callers get an instance from an inflate overload, or from bind on
 * a view that already exists. Bind resolves the five children in a fixed order and throws on the
 * first one it cannot find, so a returned object never holds a null field.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltanor.R;

public final class ActivityWalkThroughBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arrowView;

  @NonNull
  public final TextView getStartedView;

  @NonNull
  public final TextView skipView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityWalkThroughBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrowView, @NonNull TextView getStartedView, @NonNull TextView skipView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.getStartedView = getStartedView;
    this.skipView = skipView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalkThroughBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attachment; adding getRoot to the screen is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, must reach bind, which is why attachment is never
    // delegated to the inflater.
    View root = inflater.inflate(R.layout.activity_walk_through, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalkThroughBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order. If both skipView and viewPager are absent, id still holds the
    // skipView id at the break, so only skipView is reported.
    missingId: {
      id = R.id.arrowView;
      TextView arrowView = rootView.findViewById(id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.getStartedView;
      TextView getStartedView = rootView.findViewById(id);
      if (getStartedView == null) {
        break missingId;
      }

      id = R.id.skipView;
      TextView skipView = rootView.findViewById(id);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other root type fails
      // here with ClassCastException, not with the missing-view error.
      return new ActivityWalkThroughBinding((ConstraintLayout) rootView, arrowView, getStartedView,
          skipView, tabLayout, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
