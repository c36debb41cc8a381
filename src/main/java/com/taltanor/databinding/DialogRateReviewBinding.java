/*
 * Gives typed, non-null access to the seven child views of the dialog_rate_review layout,
 * including a ScaleRatingBar widget, under a FrameLayout root. inflate builds the tree and
 * delegates to bind. bind checks each ID in order and either constructs the binding or throws,
 * naming the first missing view.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.willy.ratingbar.ScaleRatingBar;
import com.taltanor.R;

public final class DialogRateReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText bodyEditText;

  @NonNull
  public final ImageView crossView;

  /**
   * Typed as ScaleRatingBar, so the view with ID ratingBar must be that class or a subclass. The
   * generic findViewById result is cast on assignment in bind, so a type mismatch surfaces there
   * as ClassCastException.
   */
  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final TextView ratingTextViewRR;

  @NonNull
  public final TextView submitView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  private DialogRateReviewBinding(@NonNull FrameLayout rootView, @NonNull EditText bodyEditText,
      @NonNull ImageView crossView, @NonNull ScaleRatingBar ratingBar,
      @NonNull TextView ratingTextViewRR, @NonNull TextView submitView, @NonNull TextView title,
      @NonNull TextView title2) {
    this.rootView = rootView;
    this.bodyEditText = bodyEditText;
    this.crossView = crossView;
    this.ratingBar = ratingBar;
    this.ratingTextViewRR = ratingTextViewRR;
    this.submitView = submitView;
    this.title = title;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no parent layout params; the
    // caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by a manual addView after inflation, which requires a non-null
    // parent whenever the flag is true.
    View root = inflater.inflate(R.layout.dialog_rate_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateReviewBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds its ID.
    int id;
    // IDs are checked in field order; for instance, a layout lacking title2 passes six checks and
    // exits with id set to R.id.title2.
    missingId: {
      id = R.id.bodyEditText;
      EditText bodyEditText = rootView.findViewById(id);
      if (bodyEditText == null) {
        break missingId;
      }

      id = R.id.crossView;
      ImageView crossView = rootView.findViewById(id);
      if (crossView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      ScaleRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingTextViewRR;
      TextView ratingTextViewRR = rootView.findViewById(id);
      if (ratingTextViewRR == null) {
        break missingId;
      }

      id = R.id.submitView;
      TextView submitView = rootView.findViewById(id);
      if (submitView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only here, after every lookup has succeeded.
      return new DialogRateReviewBinding((FrameLayout) rootView, bodyEditText, crossView, ratingBar,
          ratingTextViewRR, submitView, title, title2);
    }
    // Converts the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
