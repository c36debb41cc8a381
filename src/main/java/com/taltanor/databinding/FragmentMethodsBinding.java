/*
 * Holds typed references to the views of the fragment_methods layout so callers can reach them
 * without their own ID lookups. Both inflate methods end in bind, and a caller that already has
 * the inflated tree can call bind directly. bind looks up the six child views by ID in a fixed
 * order and stops at the first one it cannot find. It then either builds the binding or throws a
 * NullPointerException naming that ID, so a binding that exists has every field set.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

/**
 * Every view field is final and non-null once the private constructor has run, because bind only
 * calls it after all lookups succeed.
 */
public final class FragmentMethodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView creditCardLabel;

  @NonNull
  public final TextView creditCardView;

  @NonNull
  public final TextView paypalLabel;

  @NonNull
  public final TextView paypalView;

  @NonNull
  public final TextView topLabel;

  private FragmentMethodsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backView,
      @NonNull TextView creditCardLabel, @NonNull TextView creditCardView,
      @NonNull TextView paypalLabel, @NonNull TextView paypalView, @NonNull TextView topLabel) {
    this.rootView = rootView;
    this.backView = backView;
    this.creditCardLabel = creditCardLabel;
    this.creditCardView = creditCardView;
    this.paypalLabel = paypalLabel;
    this.paypalView = paypalView;
    this.topLabel = topLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached tree whose root gets no layout parameters from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and attaching is done by addView below; with attachToParent
    // true and a null parent, that call throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMethodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The ID is stored in id before each search, so a break leaves id on the first absent view;
      // with creditCardLabel and paypalView both absent, the break comes at creditCardLabel and
      // the message names it.
      id = R.id.backView;
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.creditCardLabel;
      TextView creditCardLabel = rootView.findViewById(id);
      if (creditCardLabel == null) {
        break missingId;
      }

      id = R.id.creditCardView;
      TextView creditCardView = rootView.findViewById(id);
      if (creditCardView == null) {
        break missingId;
      }

      id = R.id.paypalLabel;
      TextView paypalLabel = rootView.findViewById(id);
      if (paypalLabel == null) {
        break missingId;
      }

      id = R.id.paypalView;
      TextView paypalView = rootView.findViewById(id);
      if (paypalView == null) {
        break missingId;
      }

      id = R.id.topLabel;
      TextView topLabel = rootView.findViewById(id);
      if (topLabel == null) {
        break missingId;
      }

      // The cast expects the layout's top view to be a ConstraintLayout; any other type fails here
      // with a ClassCastException instead of the missing-ID error.
      return new FragmentMethodsBinding((ConstraintLayout) rootView, backView, creditCardLabel,
          creditCardView, paypalLabel, paypalView, topLabel);
    }
    // Only a break reaches this point, so id is always set, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
