/*
 * Binds the fragment_new_paypal layout: a ConstraintLayout root plus five children, one of them an
 * EditText. inflate creates the tree from the layout and hands it to bind, which looks up each
 * child by ID. The first absent child stops the lookups and causes a NullPointerException naming
 * its ID. Otherwise it returns a binding whose final fields all point into that tree.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class FragmentNewPaypalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView transactionIdView;

  private FragmentNewPaypalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addView,
      @NonNull ImageView backView, @NonNull EditText emailEditText, @NonNull TextView emailLabel,
      @NonNull TextView transactionIdView) {
    this.rootView = rootView;
    this.addView = addView;
    this.backView = backView;
    this.emailEditText = emailEditText;
    this.emailLabel = emailLabel;
    this.transactionIdView = transactionIdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPaypalBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument version with a null parent, so the root is neither given parent
    // layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPaypalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only with false; addView below does any attaching, and it
    // fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_paypal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPaypalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each search so that, after any break, it still holds the ID that returned
      // null; if both emailEditText and transactionIdView are absent, emailEditText is reported
      // because it is checked first.
      id = R.id.addView;
      TextView addView = rootView.findViewById(id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.backView;
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailLabel;
      TextView emailLabel = rootView.findViewById(id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.transactionIdView;
      TextView transactionIdView = rootView.findViewById(id);
      if (transactionIdView == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast requires the top view to be a ConstraintLayout.
      return new FragmentNewPaypalBinding((ConstraintLayout) rootView, addView, backView,
          emailEditText, emailLabel, transactionIdView);
    }
    // Only reached by a break, so id holds the failing lookup's ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
