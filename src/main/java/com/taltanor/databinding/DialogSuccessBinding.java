/*
 * Gives typed, non-null access to the five child views of the dialog_success layout, a Button, two
 * ImageViews and two TextViews, under a ConstraintLayout root. inflate produces the tree and
 * delegates to bind. bind confirms each ID before calling the private constructor, so a returned
 * binding never holds a null view.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class DialogSuccessBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonHome;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final TextView textViewSubText;

  @NonNull
  public final TextView textViewTitle;

  private DialogSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonHome,
      @NonNull ImageView imageView, @NonNull ImageView imageViewClose,
      @NonNull TextView textViewSubText, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonHome = buttonHome;
    this.imageView = imageView;
    this.imageViewClose = imageViewClose;
    this.textViewSubText = textViewSubText;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached; when attachToParent is true the view is added to parent
    // here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds its ID.
    int id;
    // Lookups stop at the first miss. Example: if imageViewClose is absent, buttonHome and
    // imageView are found, id ends as R.id.imageViewClose, and the two TextViews are never
    // searched.
    missingId: {
      id = R.id.buttonHome;
      Button buttonHome = rootView.findViewById(id);
      if (buttonHome == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = rootView.findViewById(id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.textViewSubText;
      TextView textViewSubText = rootView.findViewById(id);
      if (textViewSubText == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast is made only after all five views are found; any other root type
      // fails here.
      return new DialogSuccessBinding((ConstraintLayout) rootView, buttonHome, imageView,
          imageViewClose, textViewSubText, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
