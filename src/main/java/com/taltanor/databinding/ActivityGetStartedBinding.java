/*
 * Binds the get-started layout, a ConstraintLayout root, to typed fields. inflate builds the tree
 * from R.layout.activity_get_started unattached, adds it to parent only when asked, and calls
 * bind. bind looks up eight child views by id in order and throws NullPointerException naming the
 * first one it cannot find. Unlike the other bindings with a root field, this one exposes the root
 * only through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class ActivityGetStartedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appleView;

  @NonNull
  public final TextView descView;

  /**
   * The field is typed as a FrameLayout rather than an ImageView or TextView. If the layout
   * declares another class under this id, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout emailView;

  @NonNull
  public final ImageView facebookView;

  @NonNull
  public final ImageView googleView;

  @NonNull
  public final TextView loginView;

  @NonNull
  public final TextView skipForNow;

  @NonNull
  public final TextView titleView;

  /**
   * The constructor is private, so each instance comes from bind, after all eight views have been
   * checked for null.
   */
  private ActivityGetStartedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appleView, @NonNull TextView descView, @NonNull FrameLayout emailView,
      @NonNull ImageView facebookView, @NonNull ImageView googleView, @NonNull TextView loginView,
      @NonNull TextView skipForNow, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.appleView = appleView;
    this.descView = descView;
    this.emailView = emailView;
    this.facebookView = facebookView;
    this.googleView = googleView;
    this.loginView = loginView;
    this.skipForNow = skipForNow;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetStartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_get_started, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetStartedBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break skips the return and reaches the throw with id set to the failed lookup. If
    // facebookView and skipForNow are both missing, only facebookView is reported.
    missingId: {
      id = R.id.appleView;
      ImageView appleView = rootView.findViewById(id);
      if (appleView == null) {
        break missingId;
      }

      id = R.id.descView;
      TextView descView = rootView.findViewById(id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.emailView;
      FrameLayout emailView = rootView.findViewById(id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.facebookView;
      ImageView facebookView = rootView.findViewById(id);
      if (facebookView == null) {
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

      id = R.id.skipForNow;
      TextView skipForNow = rootView.findViewById(id);
      if (skipForNow == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the top view is not a ConstraintLayout;
      // no lookup guards it.
      return new ActivityGetStartedBinding((ConstraintLayout) rootView, appleView, descView,
          emailView, facebookView, googleView, loginView, skipForNow, titleView);
    }
    // For example, a missing googleView produces the name com.taltanor:id/googleView in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
