/*
 * Binds the rough_layout view tree, whose root must be a ConstraintLayout, to a holder that
 * exposes its single TextView, activityLabel. inflate builds the tree and passes it to bind, which
 * does one lookup and throws if the label is absent.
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

public final class RoughLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityLabel;

  private RoughLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView activityLabel) {
    this.rootView = rootView;
    this.activityLabel = activityLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoughLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoughLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, and adds the root to parent afterwards when asked.
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.rough_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoughLayoutBinding bind(@NonNull View rootView) {
    // With only one required child, the check is written inline instead of as a labeled block, but
    // the message has the same form as in the other bindings.
    TextView activityLabel = rootView.findViewById(R.id.activityLabel);
    if (activityLabel == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.activityLabel);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
    return new RoughLayoutBinding((ConstraintLayout) rootView, activityLabel);
  }
}
