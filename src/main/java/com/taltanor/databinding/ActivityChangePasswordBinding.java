/*
 * Binds the change password layout to typed fields for its back button, three password inputs with
 * their labels, and two text views. inflate builds the view tree without attaching it, adds it to
 * the parent when asked, and passes the root to bind. bind checks nine children and a Group in a
 * fixed order, and it stops at the first one that is missing. The outer ConstraintLayout is kept
 * both as rootView, which getRoot returns, and as the public root field.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final EditText confirmNewPasswordEditText;

  @NonNull
  public final TextView confirmPasswordLabel;

  @NonNull
  public final TextView forgotPasswordView1;

  @NonNull
  public final EditText newPasswordEditText;

  @NonNull
  public final TextView newPasswordLabel;

  @NonNull
  public final EditText oldPasswordEditText;

  @NonNull
  public final TextView oldPasswordLabel;

  @NonNull
  public final TextView resetPasswordView;

  @NonNull
  public final ConstraintLayout root;

  /**
   * A ConstraintLayout helper that lists other views by ID, so changing its visibility changes
   * that of every view it references.
   */
  @NonNull
  public final Group stepOne;

  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backView, @NonNull EditText confirmNewPasswordEditText,
      @NonNull TextView confirmPasswordLabel, @NonNull TextView forgotPasswordView1,
      @NonNull EditText newPasswordEditText, @NonNull TextView newPasswordLabel,
      @NonNull EditText oldPasswordEditText, @NonNull TextView oldPasswordLabel,
      @NonNull TextView resetPasswordView, @NonNull ConstraintLayout root, @NonNull Group stepOne) {
    this.rootView = rootView;
    this.backView = backView;
    this.confirmNewPasswordEditText = confirmNewPasswordEditText;
    this.confirmPasswordLabel = confirmPasswordLabel;
    this.forgotPasswordView1 = forgotPasswordView1;
    this.newPasswordEditText = newPasswordEditText;
    this.newPasswordLabel = newPasswordLabel;
    this.oldPasswordEditText = oldPasswordEditText;
    this.oldPasswordLabel = oldPasswordLabel;
    this.resetPasswordView = resetPasswordView;
    this.root = root;
    this.stepOne = stepOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the layout file get no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root itself. When
    // attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names the first view,
    // in this order, that the root does not contain.
    missingId: {
      id = R.id.backView;
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.confirmNewPasswordEditText;
      EditText confirmNewPasswordEditText = rootView.findViewById(id);
      if (confirmNewPasswordEditText == null) {
        break missingId;
      }

      id = R.id.confirmPasswordLabel;
      TextView confirmPasswordLabel = rootView.findViewById(id);
      if (confirmPasswordLabel == null) {
        break missingId;
      }

      id = R.id.forgotPasswordView1;
      TextView forgotPasswordView1 = rootView.findViewById(id);
      if (forgotPasswordView1 == null) {
        break missingId;
      }

      id = R.id.newPasswordEditText;
      EditText newPasswordEditText = rootView.findViewById(id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.newPasswordLabel;
      TextView newPasswordLabel = rootView.findViewById(id);
      if (newPasswordLabel == null) {
        break missingId;
      }

      id = R.id.oldPasswordEditText;
      EditText oldPasswordEditText = rootView.findViewById(id);
      if (oldPasswordEditText == null) {
        break missingId;
      }

      id = R.id.oldPasswordLabel;
      TextView oldPasswordLabel = rootView.findViewById(id);
      if (oldPasswordLabel == null) {
        break missingId;
      }

      id = R.id.resetPasswordView;
      TextView resetPasswordView = rootView.findViewById(id);
      if (resetPasswordView == null) {
        break missingId;
      }

      // The cast comes before the stepOne lookup. A root of another type throws ClassCastException
      // here, and stepOne is never checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.stepOne;
      Group stepOne = rootView.findViewById(id);
      if (stepOne == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root behind getRoot and once as the public
      // root field.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, backView,
          confirmNewPasswordEditText, confirmPasswordLabel, forgotPasswordView1,
          newPasswordEditText, newPasswordLabel, oldPasswordEditText, oldPasswordLabel,
          resetPasswordView, root, stepOne);
    }
    // Only a break reaches this point. The thrown message carries the resource name of the missing
    // ID, not the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
