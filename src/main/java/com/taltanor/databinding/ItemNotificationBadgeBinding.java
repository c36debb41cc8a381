/*
 * Wraps the item_notification_badge layout, which exposes no child views, so binding only checks
 * and casts the root ConstraintLayout that inflate or a caller supplies.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

import java.util.Objects;

public final class ItemNotificationBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemNotificationBadgeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout parameters. Attaching with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_notification_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBadgeBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView" before the cast. A
    // non-null root that is not a ConstraintLayout throws ClassCastException instead.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemNotificationBadgeBinding((ConstraintLayout) rootView);
  }
}
