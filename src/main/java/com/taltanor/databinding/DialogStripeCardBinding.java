/*
 * Gives typed, non-null access to the dialog_stripe_card layout: a Stripe CardInputWidget, a
 * Button, an ImageView and two TextViews under a ConstraintLayout root. inflate creates the tree
 * and passes it to bind. bind resolves each ID in order and builds the binding or throws for the
 * first missing one. The root field and getRoot return the same view object.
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

import com.stripe.android.view.CardInputWidget;
import com.taltanor.R;

public final class DialogStripeCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final CardInputWidget cardInputWidget;

  @NonNull
  public final Button doneBtn;

  /**
   * Holds the root view itself, the same object as rootView; it is not looked up by ID.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textViewTitle;

  private DialogStripeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelButton, @NonNull CardInputWidget cardInputWidget,
      @NonNull Button doneBtn, @NonNull ConstraintLayout root, @NonNull TextView text,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cardInputWidget = cardInputWidget;
    this.doneBtn = doneBtn;
    this.root = root;
    this.text = text;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStripeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStripeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true, in which
    // case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_stripe_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStripeCardBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.cancel_button;
      ImageView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      // CardInputWidget comes from the Stripe Android SDK; the lookup still needs only the ID
      // card_input_widget and a matching type.
      id = R.id.card_input_widget;
      CardInputWidget cardInputWidget = rootView.findViewById(id);
      if (cardInputWidget == null) {
        break missingId;
      }

      id = R.id.done_btn;
      Button doneBtn = rootView.findViewById(id);
      if (doneBtn == null) {
        break missingId;
      }

      // This cast happens mid-block, before text and textView_title are checked. A root that is
      // not a ConstraintLayout therefore throws ClassCastException here even if those views are
      // missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new DialogStripeCardBinding((ConstraintLayout) rootView, cancelButton, cardInputWidget,
          doneBtn, root, text, textViewTitle);
    }
    // Reached only through a break; the message carries the resource name of id, for example one
    // ending in id/card_input_widget if that widget is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
