/*
 * Collects typed references to the views of the fragment_payment_details layout. Its root is a
 * ScrollView, and it has twelve children found by ID, including two LinearLayout and RadioButton
 * pairs, a RecyclerView and two ConstraintLayout Group objects. Both inflate methods build the
 * tree and delegate to bind. bind performs the lookups in order, treats the root itself as the
 * scrollView field without a search, and throws a NullPointerException naming the first ID it
 * cannot find. Callers read the public final fields of the returned binding.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

/**
 * getRoot returns a ScrollView here, not a ConstraintLayout, because that is the type of the
 * layout's top view.
 */
public final class FragmentPaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView continueView;

  @NonNull
  public final TextView creditCardLabel;

  @NonNull
  public final LinearLayout creditCardLayout;

  @NonNull
  public final RadioButton creditCardLayoutRadioButton;

  @NonNull
  public final TextView payNowView;

  @NonNull
  public final TextView paymentMethodLabel;

  @NonNull
  public final RecyclerView paymentMethodRecyclerView;

  @NonNull
  public final TextView paypalLabel;

  @NonNull
  public final LinearLayout paypalLayout;

  @NonNull
  public final RadioButton paypalLayoutRadioButton;

  /**
   * Refers to the same object as rootView: bind fills it by casting the root, not by looking up a
   * child.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Group views are found by findViewById like any other view, and a missing one stops bind the
   * same way.
   */
  @NonNull
  public final Group stepOne;

  @NonNull
  public final Group stepZero;

  private FragmentPaymentDetailsBinding(@NonNull ScrollView rootView,
      @NonNull TextView continueView, @NonNull TextView creditCardLabel,
      @NonNull LinearLayout creditCardLayout, @NonNull RadioButton creditCardLayoutRadioButton,
      @NonNull TextView payNowView, @NonNull TextView paymentMethodLabel,
      @NonNull RecyclerView paymentMethodRecyclerView, @NonNull TextView paypalLabel,
      @NonNull LinearLayout paypalLayout, @NonNull RadioButton paypalLayoutRadioButton,
      @NonNull ScrollView scrollView, @NonNull Group stepOne, @NonNull Group stepZero) {
    this.rootView = rootView;
    this.continueView = continueView;
    this.creditCardLabel = creditCardLabel;
    this.creditCardLayout = creditCardLayout;
    this.creditCardLayoutRadioButton = creditCardLayoutRadioButton;
    this.payNowView = payNowView;
    this.paymentMethodLabel = paymentMethodLabel;
    this.paymentMethodRecyclerView = paymentMethodRecyclerView;
    this.paypalLabel = paypalLabel;
    this.paypalLayout = paypalLayout;
    this.paypalLayoutRadioButton = paypalLayoutRadioButton;
    this.scrollView = scrollView;
    this.stepOne = stepOne;
    this.stepZero = stepZero;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot to a container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation, and addView does any attaching;
    // with attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step writes the ID first and then searches, so a break leaves id on the missing view.
      // For example, if paymentMethodRecyclerView is absent, the six earlier lookups pass and id
      // holds R.id.paymentMethodRecyclerView when the block exits.
      id = R.id.continueView;
      TextView continueView = rootView.findViewById(id);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.creditCardLabel;
      TextView creditCardLabel = rootView.findViewById(id);
      if (creditCardLabel == null) {
        break missingId;
      }

      id = R.id.creditCardLayout;
      LinearLayout creditCardLayout = rootView.findViewById(id);
      if (creditCardLayout == null) {
        break missingId;
      }

      id = R.id.creditCardLayoutRadioButton;
      RadioButton creditCardLayoutRadioButton = rootView.findViewById(id);
      if (creditCardLayoutRadioButton == null) {
        break missingId;
      }

      id = R.id.payNowView;
      TextView payNowView = rootView.findViewById(id);
      if (payNowView == null) {
        break missingId;
      }

      id = R.id.paymentMethodLabel;
      TextView paymentMethodLabel = rootView.findViewById(id);
      if (paymentMethodLabel == null) {
        break missingId;
      }

      id = R.id.paymentMethodRecyclerView;
      RecyclerView paymentMethodRecyclerView = rootView.findViewById(id);
      if (paymentMethodRecyclerView == null) {
        break missingId;
      }

      id = R.id.paypalLabel;
      TextView paypalLabel = rootView.findViewById(id);
      if (paypalLabel == null) {
        break missingId;
      }

      id = R.id.paypalLayout;
      LinearLayout paypalLayout = rootView.findViewById(id);
      if (paypalLayout == null) {
        break missingId;
      }

      id = R.id.paypalLayoutRadioButton;
      RadioButton paypalLayoutRadioButton = rootView.findViewById(id);
      if (paypalLayoutRadioButton == null) {
        break missingId;
      }

      // No null check is needed because rootView is already non-null; a root that is not a
      // ScrollView throws ClassCastException here, before stepOne and stepZero are searched.
      ScrollView scrollView = (ScrollView) rootView;

      // The lookups after the cast still use rootView, which is the same view as scrollView.
      id = R.id.stepOne;
      Group stepOne = rootView.findViewById(id);
      if (stepOne == null) {
        break missingId;
      }

      id = R.id.stepZero;
      Group stepZero = rootView.findViewById(id);
      if (stepZero == null) {
        break missingId;
      }

      // rootView and scrollView are passed as separate arguments but refer to one object.
      return new FragmentPaymentDetailsBinding((ScrollView) rootView, continueView, creditCardLabel,
          creditCardLayout, creditCardLayoutRadioButton, payNowView, paymentMethodLabel,
          paymentMethodRecyclerView, paypalLabel, paypalLayout, paypalLayoutRadioButton, scrollView,
          stepOne, stepZero);
    }
    // Converts the stored ID into a resource name so the exception text shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
