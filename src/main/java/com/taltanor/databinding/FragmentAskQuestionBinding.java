/*
 * Wraps an inflated question-form layout so callers get its edit box, close icon, description,
 * frame, label and submit text as typed fields. Construction always goes through bind, reached
 * either directly with an existing root or through the inflate overloads, which inflate the layout
 * first. bind checks all six children in field order, stops at the first missing one and reports
 * it by resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class FragmentAskQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText bodyEditText;

  @NonNull
  public final ImageView crossView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView submitView;

  /**
   * Stores the found views unchanged; it is private, so no caller can build a binding with an
   * unchecked view.
   */
  private FragmentAskQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText bodyEditText, @NonNull ImageView crossView, @NonNull TextView descView,
      @NonNull FrameLayout frameLayout, @NonNull TextView label, @NonNull TextView submitView) {
    this.rootView = rootView;
    this.bodyEditText = bodyEditText;
    this.crossView = crossView;
    this.descView = descView;
    this.frameLayout = frameLayout;
    this.label = label;
    this.submitView = submitView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater hands back the layout's root, which is what bind
    // needs; attaching, when requested, happens on the next lines and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_ask_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is overwritten before every lookup, so on a miss it still holds that lookup's id; for
      // example, a layout lacking submitView reaches the throw with id equal to R.id.submitView
      // after five successful lookups.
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

      id = R.id.descView;
      TextView descView = rootView.findViewById(id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.submitView;
      TextView submitView = rootView.findViewById(id);
      if (submitView == null) {
        break missingId;
      }

      return new FragmentAskQuestionBinding((ConstraintLayout) rootView, bodyEditText, crossView,
          descView, frameLayout, label, submitView);
    }
    // Reached only through a break, so id is always assigned here and names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
