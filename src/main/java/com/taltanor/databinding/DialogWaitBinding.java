/*
 * Gives typed, non-null access to the dialog_wait layout's TextView and ProgressBar under a
 * FrameLayout root. The binding is built through inflate and bind, and bind throws if either view
 * is absent.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class DialogWaitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView pleaseWaitView;

  @NonNull
  public final ProgressBar progressBar;

  private DialogWaitBinding(@NonNull FrameLayout rootView, @NonNull TextView pleaseWaitView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.pleaseWaitView = pleaseWaitView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is applied by addView after inflation, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds its ID.
    int id;
    // Only two lookups: if pleaseWaitView is missing, progress_bar is never searched and id names
    // pleaseWaitView.
    missingId: {
      id = R.id.pleaseWaitView;
      TextView pleaseWaitView = rootView.findViewById(id);
      if (pleaseWaitView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The FrameLayout cast follows both lookups; another root type fails here with
      // ClassCastException.
      return new DialogWaitBinding((FrameLayout) rootView, pleaseWaitView, progressBar);
    }
    // Reached only through a break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
