/*
 * Binds the contact admin layout, whose root is a ScrollView, to typed fields for its back button,
 * the email, subject and body inputs, their labels, a frame and the submit view. inflate builds
 * the tree unattached, adds it to the parent when asked, and passes the root to bind. bind finds
 * ten required children in a fixed order and stops at the first one that is missing. Unlike the
 * other layout bindings, it has no separate public root field; getRoot is the only way to reach
 * the ScrollView.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class ActivityContactAdminBinding implements ViewBinding {
  /**
   * A ScrollView accepts only one direct child, so every field below lies inside that child.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final EditText bodyEditText;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView emailTextLabel;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final EditText subjectEditText;

  @NonNull
  public final TextView subjectLabel;

  @NonNull
  public final TextView submitView;

  @NonNull
  public final TextView welcomeLabel;

  private ActivityContactAdminBinding(@NonNull ScrollView rootView, @NonNull ImageView backView,
      @NonNull EditText bodyEditText, @NonNull TextView descriptionLabel,
      @NonNull EditText emailEditText, @NonNull TextView emailTextLabel,
      @NonNull FrameLayout frameLayout, @NonNull EditText subjectEditText,
      @NonNull TextView subjectLabel, @NonNull TextView submitView,
      @NonNull TextView welcomeLabel) {
    this.rootView = rootView;
    this.backView = backView;
    this.bodyEditText = bodyEditText;
    this.descriptionLabel = descriptionLabel;
    this.emailEditText = emailEditText;
    this.emailTextLabel = emailTextLabel;
    this.frameLayout = frameLayout;
    this.subjectEditText = subjectEditText;
    this.subjectLabel = subjectLabel;
    this.submitView = submitView;
    this.welcomeLabel = welcomeLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root ScrollView are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the ScrollView itself. A true attachToParent
    // with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_contact_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactAdminBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id first, so a break leaves id set to the first missing view
    // in this order.
    missingId: {
      id = R.id.backView;
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.bodyEditText;
      EditText bodyEditText = rootView.findViewById(id);
      if (bodyEditText == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = rootView.findViewById(id);
      if (descriptionLabel == null) {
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

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.subjectEditText;
      EditText subjectEditText = rootView.findViewById(id);
      if (subjectEditText == null) {
        break missingId;
      }

      id = R.id.subjectLabel;
      TextView subjectLabel = rootView.findViewById(id);
      if (subjectLabel == null) {
        break missingId;
      }

      id = R.id.submitView;
      TextView submitView = rootView.findViewById(id);
      if (submitView == null) {
        break missingId;
      }

      id = R.id.welcomeLabel;
      TextView welcomeLabel = rootView.findViewById(id);
      if (welcomeLabel == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after all ten lookups succeed. A root of another type
      // passes every check and then throws ClassCastException here.
      return new ActivityContactAdminBinding((ScrollView) rootView, backView, bodyEditText,
          descriptionLabel, emailEditText, emailTextLabel, frameLayout, subjectEditText,
          subjectLabel, submitView, welcomeLabel);
    }
    // Only a break reaches this point. The resource name gives a readable ID for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
