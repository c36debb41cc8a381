/*
 * Binds the dialog_bank_details layout: a FrameLayout root holding a done button, a close image,
 * and title and details text views. An inflate overload or a direct bind call produces the
 * instance. Bind confirms that each of the four children exists, in the order done button, close
 * image, details, title, before the private constructor stores them.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class DialogBankDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final ImageView imageViewCross;

  @NonNull
  public final TextView textViewDetails;

  @NonNull
  public final TextView textViewTitle;

  private DialogBankDetailsBinding(@NonNull FrameLayout rootView, @NonNull Button doneBtn,
      @NonNull ImageView imageViewCross, @NonNull TextView textViewDetails,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.doneBtn = doneBtn;
    this.imageViewCross = imageViewCross;
    this.textViewDetails = textViewDetails;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ width and height attributes are not applied as layout
    // parameters, and the caller attaches getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False ensures the dialog's own root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.dialog_bank_details, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.doneBtn;
      Button doneBtn = rootView.findViewById(id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.imageViewCross;
      ImageView imageViewCross = rootView.findViewById(id);
      if (imageViewCross == null) {
        break missingId;
      }

      id = R.id.textViewDetails;
      TextView textViewDetails = rootView.findViewById(id);
      if (textViewDetails == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Every argument here is non-null, and the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new DialogBankDetailsBinding((FrameLayout) rootView, doneBtn, imageViewCross,
          textViewDetails, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so code
    // that catches a missing-view failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
