/*
 * Binds the profile-editing layout, rooted in a ScrollView, to typed fields. inflate builds the
 * tree from R.layout.activity_edit_profile without attaching it, adds it to parent only when
 * attachToParent is true, and then calls bind. bind looks up fourteen child views by id in a fixed
 * order, stops at the first missing one and throws NullPointerException naming it, so a returned
 * binding has no null fields. The ScrollView root is kept both as the private rootView returned by
 * getRoot and as the public root field.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView changePhotoView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView emailTextLabel;

  @NonNull
  public final EditText firstNameEditText;

  @NonNull
  public final TextView firstNameLabel;

  @NonNull
  public final EditText lastNameEditText;

  @NonNull
  public final TextView lastNameLabel;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView resetPasswordView;

  /**
   * bind fills this by casting the bound view, not by looking up a child, so it always equals
   * rootView.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final TextView saveChangesView;

  @NonNull
  public final CircleImageView userImageView;

  @NonNull
  public final TextView userNameTextView;

  /**
   * The constructor is private, so every instance comes from bind, which has already null-checked
   * each view passed here.
   */
  private ActivityEditProfileBinding(@NonNull ScrollView rootView, @NonNull ImageView backView,
      @NonNull ImageView changePhotoView, @NonNull EditText emailEditText,
      @NonNull TextView emailTextLabel, @NonNull EditText firstNameEditText,
      @NonNull TextView firstNameLabel, @NonNull EditText lastNameEditText,
      @NonNull TextView lastNameLabel, @NonNull EditText phoneEditText,
      @NonNull TextView phoneLabel, @NonNull TextView resetPasswordView, @NonNull ScrollView root,
      @NonNull TextView saveChangesView, @NonNull CircleImageView userImageView,
      @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.backView = backView;
    this.changePhotoView = changePhotoView;
    this.emailEditText = emailEditText;
    this.emailTextLabel = emailTextLabel;
    this.firstNameEditText = firstNameEditText;
    this.firstNameLabel = firstNameLabel;
    this.lastNameEditText = lastNameEditText;
    this.lastNameLabel = lastNameLabel;
    this.phoneEditText = phoneEditText;
    this.phoneLabel = phoneLabel;
    this.resetPasswordView = resetPasswordView;
    this.root = root;
    this.saveChangesView = saveChangesView;
    this.userImageView = userImageView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. A true attachToParent with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The lookups stop at the first null. For example, if the layout lacks both firstNameLabel and
    // phoneLabel, the break fires at firstNameLabel and phoneLabel is never checked.
    missingId: {
      id = R.id.back_view;
      // findViewById searches rootView and its descendants. Its generic return is cast to the
      // declared type on assignment, so a view of another class under this id throws
      // ClassCastException.
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.changePhotoView;
      ImageView changePhotoView = rootView.findViewById(id);
      if (changePhotoView == null) {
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

      id = R.id.lastNameEditText;
      EditText lastNameEditText = rootView.findViewById(id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameLabel;
      TextView lastNameLabel = rootView.findViewById(id);
      if (lastNameLabel == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      EditText phoneEditText = rootView.findViewById(id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phoneLabel;
      TextView phoneLabel = rootView.findViewById(id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.resetPasswordView;
      TextView resetPasswordView = rootView.findViewById(id);
      if (resetPasswordView == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the top view of the layout is not a ScrollView.
      ScrollView root = (ScrollView) rootView;

      id = R.id.saveChangesView;
      TextView saveChangesView = rootView.findViewById(id);
      if (saveChangesView == null) {
        break missingId;
      }

      id = R.id.userImageView;
      CircleImageView userImageView = rootView.findViewById(id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = rootView.findViewById(id);
      if (userNameTextView == null) {
        break missingId;
      }

      // This line is reached only after all fourteen lookups returned a view.
      return new ActivityEditProfileBinding((ScrollView) rootView, backView, changePhotoView,
          emailEditText, emailTextLabel, firstNameEditText, firstNameLabel, lastNameEditText,
          lastNameLabel, phoneEditText, phoneLabel, resetPasswordView, root, saveChangesView,
          userImageView, userNameTextView);
    }
    // The int id becomes its package:type/entry name for the message, for example
    // com.taltanor:id/saveChangesView.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException thrown from bind, or from inflate, which
    // calls it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
