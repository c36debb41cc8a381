/*
 * Binds the forgotten-password layout, a ConstraintLayout root, to typed fields. inflate builds
 * the tree from R.layout.activity_forget_password unattached, adds it to parent when
 * attachToParent is true, and calls bind. bind looks up six child views by id in order and throws
 * NullPointerException naming the first absent one. The root is held both as the private rootView
 * for getRoot and as the public root field.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView emailTextLabel;

  /**
   * Filled by casting the bound view in bind, so it is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView sendView;

  @NonNull
  public final TextView topLabel;

  /**
   * The constructor is private, and bind null-checks every view before calling it.
   */
  private ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backView, @NonNull TextView descView, @NonNull EditText emailEditText,
      @NonNull TextView emailTextLabel, @NonNull ConstraintLayout root,
      @NonNull TextView sendView, @NonNull TextView topLabel) {
    this.rootView = rootView;
    this.backView = backView;
    this.descView = descView;
    this.emailEditText = emailEditText;
    this.emailTextLabel = emailTextLabel;
    this.root = root;
    this.sendView = sendView;
    this.topLabel = topLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. A true attachToParent with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Checks run top to bottom and the first null breaks out. If descView and sendView are both
    // missing, only descView is named.
    missingId: {
      id = R.id.back_view;
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.descView;
      TextView descView = rootView.findViewById(id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailTextLabel;
      TextView emailTextLabel = rootView.findViewById(id);
      if (emailTextLabel == null) {
        break missingId;
      }

      // The root is cast, not looked up, so this throws ClassCastException if the top view is not
      // a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.sendView;
      TextView sendView = rootView.findViewById(id);
      if (sendView == null) {
        break missingId;
      }

      id = R.id.topLabel;
      TextView topLabel = rootView.findViewById(id);
      if (topLabel == null) {
        break missingId;
      }

      // This line is reached only once all six lookups have found a view.
      return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, backView, descView,
          emailEditText, emailTextLabel, root, sendView, topLabel);
    }
    // The exception message would read, for example, "Missing required view with ID:
    // com.taltanor:id/sendView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
