/*
 * Binds the login layout, rooted in a ScrollView, to typed fields. inflate builds the tree from
 * R.layout.activity_login without attaching it, adds it to parent only when attachToParent is
 * true, and calls bind. bind looks up thirteen child views by id in a fixed order and throws
 * NullPointerException naming the first one that is missing, so a returned binding has no null
 * fields. The ScrollView root appears both as the private rootView behind getRoot and as the
 * public root field.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView appleView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView emailTextLabel;

  @NonNull
  public final ImageView facebookView;

  @NonNull
  public final TextView forgotPasswordView;

  @NonNull
  public final ImageView googleView;

  @NonNull
  public final TextView loginView;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextView passwordLabel;

  /**
   * Filled in bind by casting the bound view itself, so it always equals rootView.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final TextView signUpView;

  @NonNull
  public final TextView skipForNow;

  @NonNull
  public final TextView welcomeLabel;

  /**
   * The constructor is private, so every instance comes from bind, which has already null-checked
   * each view argument.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull ImageView appleView,
      @NonNull ImageView backView, @NonNull EditText emailEditText,
      @NonNull TextView emailTextLabel, @NonNull ImageView facebookView,
      @NonNull TextView forgotPasswordView, @NonNull ImageView googleView,
      @NonNull TextView loginView, @NonNull EditText passwordEditText,
      @NonNull TextView passwordLabel, @NonNull ScrollView root, @NonNull TextView signUpView,
      @NonNull TextView skipForNow, @NonNull TextView welcomeLabel) {
    this.rootView = rootView;
    this.appleView = appleView;
    this.backView = backView;
    this.emailEditText = emailEditText;
    this.emailTextLabel = emailTextLabel;
    this.facebookView = facebookView;
    this.forgotPasswordView = forgotPasswordView;
    this.googleView = googleView;
    this.loginView = loginView;
    this.passwordEditText = passwordEditText;
    this.passwordLabel = passwordLabel;
    this.root = root;
    this.signUpView = signUpView;
    this.skipForNow = skipForNow;
    this.welcomeLabel = welcomeLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params here. A true attachToParent with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Checks stop at the first null. For example, if both passwordLabel and signUpView are absent,
    // the break fires at passwordLabel and signUpView is never looked up.
    missingId: {
      id = R.id.appleView;
      // findViewById searches rootView and its descendants. Its result is cast to the declared
      // type on assignment, so a view of another class with this id throws ClassCastException.
      ImageView appleView = rootView.findViewById(id);
      if (appleView == null) {
        break missingId;
      }

      id = R.id.back_view;
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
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

      id = R.id.facebookView;
      ImageView facebookView = rootView.findViewById(id);
      if (facebookView == null) {
        break missingId;
      }

      id = R.id.forgotPasswordView;
      TextView forgotPasswordView = rootView.findViewById(id);
      if (forgotPasswordView == null) {
        break missingId;
      }

      id = R.id.googleView;
      ImageView googleView = rootView.findViewById(id);
      if (googleView == null) {
        break missingId;
      }

      id = R.id.loginView;
      TextView loginView = rootView.findViewById(id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordLabel;
      TextView passwordLabel = rootView.findViewById(id);
      if (passwordLabel == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout's top view is a ScrollView.
      ScrollView root = (ScrollView) rootView;

      id = R.id.signUpView;
      TextView signUpView = rootView.findViewById(id);
      if (signUpView == null) {
        break missingId;
      }

      id = R.id.skipForNow;
      TextView skipForNow = rootView.findViewById(id);
      if (skipForNow == null) {
        break missingId;
      }

      id = R.id.welcomeLabel;
      TextView welcomeLabel = rootView.findViewById(id);
      if (welcomeLabel == null) {
        break missingId;
      }

      // This line is reached only after all thirteen lookups have returned a view.
      return new ActivityLoginBinding((ScrollView) rootView, appleView, backView, emailEditText,
          emailTextLabel, facebookView, forgotPasswordView, googleView, loginView, passwordEditText,
          passwordLabel, root, signUpView, skipForNow, welcomeLabel);
    }
    // The int id becomes its package:type/entry name for the message, for example
    // com.taltanor:id/welcomeLabel.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure reaches the caller as a NullPointerException from bind, or from inflate, which
    // delegates to it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
