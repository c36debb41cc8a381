/*
 * Binds thread_item_design, whose root is a FrameLayout; the binding exposes no child views and
 * holds only the root. inflate passes the new tree to bind, which checks for null and casts.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class ThreadItemDesignBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ThreadItemDesignBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreadItemDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreadItemDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, and adds the root to parent afterwards when asked, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.thread_item_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreadItemDesignBinding bind(@NonNull View rootView) {
    // Without this check, casting null to FrameLayout would succeed and the binding would hold a
    // null root despite its @NonNull field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new ThreadItemDesignBinding((FrameLayout) rootView);
  }
}
