/*
 * Binds the activity_phone_verification layout under one ConstraintLayout root: labels, a back
 * image, a phone entry field, a Pinview code field, a progress bar, action text views, two Group
 * helpers and a Barrier. inflate produces the view tree and passes it to bind. bind checks fifteen
 * child ids one by one and stops at the first one that is absent. Only when all are present does
 * it build the binding, whose final public fields then stay tied to that one view tree.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;
import com.taltanor.helper.Pinview;

public final class ActivityPhoneVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityLabel;

  @NonNull
  public final TextView activityLabel2;

  @NonNull
  public final ImageView backView;

  /**
   * A ConstraintLayout Barrier helper; it is looked up like any view, so it must carry its id in
   * the layout.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Pinview codeView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView editPhoneNumberView;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resendCodeView;

  /**
   * Same object as rootView: bind fills both from one cast of the view it was given, so there is
   * no separate child to find.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView sendCodeView;

  @NonNull
  public final TextView sendPhoneView;

  /**
   * stepOne and stepZero are ConstraintLayout Group helpers; a change to a Group's visibility
   * applies to the views it references in the layout.
   */
  @NonNull
  public final Group stepOne;

  @NonNull
  public final Group stepZero;

  @NonNull
  public final TextView textViewCcp;

  /**
   * Private, so a binding can only come from bind after all fifteen lookups have succeeded.
   */
  private ActivityPhoneVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityLabel, @NonNull TextView activityLabel2, @NonNull ImageView backView,
      @NonNull Barrier barrier, @NonNull Pinview codeView, @NonNull TextView descView,
      @NonNull TextView editPhoneNumberView, @NonNull EditText phoneEditText,
      @NonNull ProgressBar progressBar, @NonNull TextView resendCodeView,
      @NonNull ConstraintLayout root, @NonNull TextView sendCodeView, @NonNull TextView sendPhoneView,
      @NonNull Group stepOne, @NonNull Group stepZero, @NonNull TextView textViewCcp) {
    this.rootView = rootView;
    this.activityLabel = activityLabel;
    this.activityLabel2 = activityLabel2;
    this.backView = backView;
    this.barrier = barrier;
    this.codeView = codeView;
    this.descView = descView;
    this.editPhoneNumberView = editPhoneNumberView;
    this.phoneEditText = phoneEditText;
    this.progressBar = progressBar;
    this.resendCodeView = resendCodeView;
    this.root = root;
    this.sendCodeView = sendCodeView;
    this.sendPhoneView = sendPhoneView;
    this.stepOne = stepOne;
    this.stepZero = stepZero;
    this.textViewCcp = textViewCcp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater builds the view against parent but never attaches it; when attachToParent is true
   * the code adds it, and a null parent then fails on addView.
   */
  @NonNull
  public static ActivityPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phone_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneVerificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: a failed lookup breaks out with id still naming the missing view, which
    // skips the constructor. If activityLabel and activityLabel2 are found but backView is not, id
    // is R.id.backView and that name goes into the exception.
    missingId: {
      id = R.id.activityLabel;
      TextView activityLabel = rootView.findViewById(id);
      if (activityLabel == null) {
        break missingId;
      }

      id = R.id.activityLabel2;
      TextView activityLabel2 = rootView.findViewById(id);
      if (activityLabel2 == null) {
        break missingId;
      }

      id = R.id.backView;
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.codeView;
      Pinview codeView = rootView.findViewById(id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.descView;
      TextView descView = rootView.findViewById(id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.editPhoneNumberView;
      TextView editPhoneNumberView = rootView.findViewById(id);
      if (editPhoneNumberView == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      EditText phoneEditText = rootView.findViewById(id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resendCodeView;
      TextView resendCodeView = rootView.findViewById(id);
      if (resendCodeView == null) {
        break missingId;
      }

      // The cast happens between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before sendCodeView and the later ids are checked, rather than
      // the missing-view exception.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.sendCodeView;
      TextView sendCodeView = rootView.findViewById(id);
      if (sendCodeView == null) {
        break missingId;
      }

      id = R.id.sendPhoneView;
      TextView sendPhoneView = rootView.findViewById(id);
      if (sendPhoneView == null) {
        break missingId;
      }

      id = R.id.stepOne;
      Group stepOne = rootView.findViewById(id);
      if (stepOne == null) {
        break missingId;
      }

      id = R.id.stepZero;
      Group stepZero = rootView.findViewById(id);
      if (stepZero == null) {
        break missingId;
      }

      id = R.id.textViewCcp;
      TextView textViewCcp = rootView.findViewById(id);
      if (textViewCcp == null) {
        break missingId;
      }

      return new ActivityPhoneVerificationBinding((ConstraintLayout) rootView, activityLabel,
          activityLabel2, backView, barrier, codeView, descView, editPhoneNumberView, phoneEditText,
          progressBar, resendCodeView, root, sendCodeView, sendPhoneView, stepOne, stepZero,
          textViewCcp);
    }
    // getResourceName gives the full package:type/entry name of the id, and that name is what the
    // exception message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
