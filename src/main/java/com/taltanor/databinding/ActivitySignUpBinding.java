/*
 * Binds the activity_sign_up layout: a ScrollView root holding name, email and password fields
 * with their labels, a conditions check box, image views and text actions. inflate produces the
 * view tree and hands it to bind. bind checks nineteen child ids in order and stops at the first
 * one that is absent. The binding is built only after every lookup succeeds, so its public final
 * fields are all set and stay tied to that view tree. Both the root field and getRoot are typed as
 * ScrollView.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * Held as ScrollView, the type the view given to bind is cast to; getRoot returns it with that
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView appleView;

  @NonNull
  public final ImageView backView;

  /**
   * Found by id like the other views; bind only checks that it exists and does not read its
   * checked state.
   */
  @NonNull
  public final CheckBox conditionsCheckBox;

  @NonNull
  public final EditText confirmPasswordEditText;

  @NonNull
  public final TextView confirmPasswordLabel;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView emailTextLabel;

  @NonNull
  public final ImageView facebookView;

  @NonNull
  public final EditText firstNameEditText;

  @NonNull
  public final TextView firstNameLabel;

  @NonNull
  public final ImageView googleView;

  @NonNull
  public final EditText lastNameEditText;

  @NonNull
  public final TextView lastNameEditTextNameLabel;

  @NonNull
  public final TextView loginView;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextView passwordLabel;

  /**
   * Same object as rootView, filled from the one cast in bind; it is not looked up as a child.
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
   * Private so a binding can only come from bind, once all nineteen lookups have found their
   * views; the parameter order must match the call at the end of bind.
   */
  private ActivitySignUpBinding(@NonNull ScrollView rootView, @NonNull ImageView appleView,
      @NonNull ImageView backView, @NonNull CheckBox conditionsCheckBox,
      @NonNull EditText confirmPasswordEditText, @NonNull TextView confirmPasswordLabel,
      @NonNull EditText emailEditText, @NonNull TextView emailTextLabel,
      @NonNull ImageView facebookView, @NonNull EditText firstNameEditText,
      @NonNull TextView firstNameLabel, @NonNull ImageView googleView,
      @NonNull EditText lastNameEditText, @NonNull TextView lastNameEditTextNameLabel,
      @NonNull TextView loginView, @NonNull EditText passwordEditText,
      @NonNull TextView passwordLabel, @NonNull ScrollView root, @NonNull TextView signUpView,
      @NonNull TextView skipForNow, @NonNull TextView welcomeLabel) {
    this.rootView = rootView;
    this.appleView = appleView;
    this.backView = backView;
    this.conditionsCheckBox = conditionsCheckBox;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.confirmPasswordLabel = confirmPasswordLabel;
    this.emailEditText = emailEditText;
    this.emailTextLabel = emailTextLabel;
    this.facebookView = facebookView;
    this.firstNameEditText = firstNameEditText;
    this.firstNameLabel = firstNameLabel;
    this.googleView = googleView;
    this.lastNameEditText = lastNameEditText;
    this.lastNameEditTextNameLabel = lastNameEditTextNameLabel;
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

  /**
   * Inflates without a parent, so the returned root has no container layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true; parent only supplies layout params,
    // and the add below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: each null result breaks out with id still set to the failed lookup, which
    // skips the return and reaches the throw. If every view through googleView exists but
    // lastNameEditText does not, id is R.id.lastNameEditText and the message names that entry.
    missingId: {
      id = R.id.appleView;
      ImageView appleView = rootView.findViewById(id);
      if (appleView == null) {
        break missingId;
      }

      id = R.id.backView;
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.conditionsCheckBox;
      CheckBox conditionsCheckBox = rootView.findViewById(id);
      if (conditionsCheckBox == null) {
        break missingId;
      }

      id = R.id.confirmPasswordEditText;
      EditText confirmPasswordEditText = rootView.findViewById(id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.confirmPasswordLabel;
      TextView confirmPasswordLabel = rootView.findViewById(id);
      if (confirmPasswordLabel == null) {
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

      id = R.id.firstNameEditText;
      EditText firstNameEditText = rootView.findViewById(id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.firstNameLabel;
      TextView firstNameLabel = rootView.findViewById(id);
      if (firstNameLabel == null) {
        break missingId;
      }

      id = R.id.googleView;
      ImageView googleView = rootView.findViewById(id);
      if (googleView == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      EditText lastNameEditText = rootView.findViewById(id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameEditTextNameLabel;
      TextView lastNameEditTextNameLabel = rootView.findViewById(id);
      if (lastNameEditTextNameLabel == null) {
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

      // The cast sits between lookups, so a root that is not a ScrollView throws
      // ClassCastException here, after sixteen views were found and before signUpView is checked.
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

      // Casts rootView again rather than reusing root; both casts give the same ScrollView object.
      return new ActivitySignUpBinding((ScrollView) rootView, appleView, backView,
          conditionsCheckBox, confirmPasswordEditText, confirmPasswordLabel, emailEditText,
          emailTextLabel, facebookView, firstNameEditText, firstNameLabel, googleView,
          lastNameEditText, lastNameEditTextNameLabel, loginView, passwordEditText, passwordLabel,
          root, signUpView, skipForNow, welcomeLabel);
    }
    // getResourceName turns the int id into its package:type/entry name; the lookup order decides
    // which id is reported when several views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
