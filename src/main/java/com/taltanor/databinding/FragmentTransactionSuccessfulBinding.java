/*
 * Holds typed references to the four child views of the transaction-success layout under a
 * ConstraintLayout root. inflate creates the tree and passes its root to bind, which checks each
 * id in turn and throws with the first missing id's resource name. It builds the binding only when
 * all four are present.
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

public final class FragmentTransactionSuccessfulBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView continueView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  private FragmentTransactionSuccessfulBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backView, @NonNull TextView continueView, @NonNull ImageView icon,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.backView = backView;
    this.continueView = continueView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and attaching is done by the addView below. A null parent
    // with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_transaction_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionSuccessfulBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.backView;
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.continueView;
      TextView continueView = rootView.findViewById(id);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      return new FragmentTransactionSuccessfulBinding((ConstraintLayout) rootView, backView,
          continueView, icon, label);
    }
    // For example, if both continueView and icon are missing, continueView is checked first, so
    // only its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
