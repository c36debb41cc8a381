/*
 * Gives typed, non-null access to the six child views of the dialog_sign_in layout, two ImageViews
 * and four TextViews, under a FrameLayout root. inflate creates the tree and passes it to bind.
 * bind must find every ID before the private constructor runs; otherwise it throws, naming the
 * first absent view.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class DialogSignInBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; it is the same object bind received.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView almostThereLabel;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView signInView;

  @NonNull
  public final ImageView topIcon;

  private DialogSignInBinding(@NonNull FrameLayout rootView, @NonNull TextView almostThereLabel,
      @NonNull TextView cancelView, @NonNull ImageView closeView, @NonNull TextView descView,
      @NonNull TextView signInView, @NonNull ImageView topIcon) {
    this.rootView = rootView;
    this.almostThereLabel = almostThereLabel;
    this.cancelView = cancelView;
    this.closeView = closeView;
    this.descView = descView;
    this.signInView = signInView;
    this.topIcon = topIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false in this call whatever the caller passed. The caller's flag is
    // applied by the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds its ID.
    int id;
    // A failed lookup skips the rest: with closeView missing, id is R.id.closeView, and descView,
    // signInView and topIcon are not searched.
    missingId: {
      id = R.id.almostThereLabel;
      TextView almostThereLabel = rootView.findViewById(id);
      if (almostThereLabel == null) {
        break missingId;
      }

      id = R.id.cancelView;
      TextView cancelView = rootView.findViewById(id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.closeView;
      ImageView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.descView;
      TextView descView = rootView.findViewById(id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.signInView;
      TextView signInView = rootView.findViewById(id);
      if (signInView == null) {
        break missingId;
      }

      id = R.id.topIcon;
      ImageView topIcon = rootView.findViewById(id);
      if (topIcon == null) {
        break missingId;
      }

      // A root that is not a FrameLayout survives all six lookups and fails at this cast with
      // ClassCastException.
      return new DialogSignInBinding((FrameLayout) rootView, almostThereLabel, cancelView,
          closeView, descView, signInView, topIcon);
    }
    // Only a break reaches here, and id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
