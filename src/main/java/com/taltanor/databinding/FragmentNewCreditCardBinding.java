/*
 * Gives typed access to the views of the fragment_new_credit_card layout: a ConstraintLayout root
 * with eleven children, three of them EditText fields for text entry. The two inflate methods
 * create the tree and pass it to bind, and bind can also be called on a tree inflated elsewhere.
 * bind finds each child by ID in declaration order and breaks out at the first null result. The
 * caller then gets an exception naming that ID rather than a binding with a null field. The fields
 * hold no state beyond these references, so one binding per inflated tree is enough.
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

/**
 * Instances come only from bind, which guarantees that each public field points at a view inside
 * the tree returned by getRoot.
 */
public final class FragmentNewCreditCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView CVVLabel;

  @NonNull
  public final TextView addView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final EditText cVVEditText;

  @NonNull
  public final EditText cardHolderEditText;

  @NonNull
  public final EditText cardNumberEditText;

  @NonNull
  public final TextView cardNumberLabel;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView expirationLabel;

  @NonNull
  public final TextView expirationView;

  @NonNull
  public final TextView transactionIdView;

  private FragmentNewCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView CVVLabel, @NonNull TextView addView, @NonNull ImageView backView,
      @NonNull EditText cVVEditText, @NonNull EditText cardHolderEditText,
      @NonNull EditText cardNumberEditText, @NonNull TextView cardNumberLabel,
      @NonNull TextView emailLabel, @NonNull TextView expirationLabel,
      @NonNull TextView expirationView, @NonNull TextView transactionIdView) {
    this.rootView = rootView;
    // CVVLabel and cVVEditText differ in more than case: one is a TextView and the other an
    // EditText, each tied to its own ID.
    this.CVVLabel = CVVLabel;
    this.addView = addView;
    this.backView = backView;
    this.cVVEditText = cVVEditText;
    this.cardHolderEditText = cardHolderEditText;
    this.cardNumberEditText = cardNumberEditText;
    this.cardNumberLabel = cardNumberLabel;
    this.emailLabel = emailLabel;
    this.expirationLabel = expirationLabel;
    this.expirationView = expirationView;
    this.transactionIdView = transactionIdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, so it is the view a fragment would
    // hand back as its content.
    return rootView;
  }

  @NonNull
  public static FragmentNewCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters for the root, while attaching
    // stays manual; a true flag needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_new_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewCreditCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each findViewById keeps it on the view being checked, so the exception
      // after the block can name exactly which ID broke the chain. For example, if only
      // expirationView is absent, the first eight lookups succeed and id holds R.id.expirationView
      // at the break.
      id = R.id.CVVLabel;
      TextView CVVLabel = rootView.findViewById(id);
      if (CVVLabel == null) {
        break missingId;
      }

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

      // EditText lookups work the same as the TextView ones; the declared type of the local sets
      // the type findViewById returns.
      id = R.id.cVVEditText;
      EditText cVVEditText = rootView.findViewById(id);
      if (cVVEditText == null) {
        break missingId;
      }

      id = R.id.cardHolderEditText;
      EditText cardHolderEditText = rootView.findViewById(id);
      if (cardHolderEditText == null) {
        break missingId;
      }

      id = R.id.cardNumberEditText;
      EditText cardNumberEditText = rootView.findViewById(id);
      if (cardNumberEditText == null) {
        break missingId;
      }

      id = R.id.cardNumberLabel;
      TextView cardNumberLabel = rootView.findViewById(id);
      if (cardNumberLabel == null) {
        break missingId;
      }

      id = R.id.emailLabel;
      TextView emailLabel = rootView.findViewById(id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.expirationLabel;
      TextView expirationLabel = rootView.findViewById(id);
      if (expirationLabel == null) {
        break missingId;
      }

      id = R.id.expirationView;
      TextView expirationView = rootView.findViewById(id);
      if (expirationView == null) {
        break missingId;
      }

      id = R.id.transactionIdView;
      TextView transactionIdView = rootView.findViewById(id);
      if (transactionIdView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is unchecked here; a layout whose top view has another type
      // throws ClassCastException.
      return new FragmentNewCreditCardBinding((ConstraintLayout) rootView, CVVLabel, addView,
          backView, cVVEditText, cardHolderEditText, cardNumberEditText, cardNumberLabel,
          emailLabel, expirationLabel, expirationView, transactionIdView);
    }
    // Resolves the stored integer ID to its resource name so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
