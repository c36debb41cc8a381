/*
 * Binds the custom_multiline_text_view layout, whose FrameLayout root wraps one EditText. Bind
 * looks up only the edit text and reuses the root for the frameLayout field, so rootView and
 * frameLayout always refer to the same object.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class CustomMultilineTextViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText bodyEditText;

  /**
   * This is the same instance that getRoot returns, so a change made through either reference
   * affects one view.
   */
  @NonNull
  public final FrameLayout frameLayout;

  private CustomMultilineTextViewBinding(@NonNull FrameLayout rootView,
      @NonNull EditText bodyEditText, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.bodyEditText = bodyEditText;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMultilineTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMultilineTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_multiline_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMultilineTextViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only one lookup can fail here, so any thrown message names bodyEditText.
    missingId: {
      id = R.id.bodyEditText;
      EditText bodyEditText = rootView.findViewById(id);
      if (bodyEditText == null) {
        break missingId;
      }

      // No lookup is needed, because the root itself is cast. A root of another type throws
      // ClassCastException instead of the missing-view error.
      FrameLayout frameLayout = (FrameLayout) rootView;

      return new CustomMultilineTextViewBinding((FrameLayout) rootView, bodyEditText, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
