/*
 * Binds transaction_history_item: a ConstraintLayout root with a price TextView, an icon
 * ImageView, and TextViews for the text and the time. inflate creates the tree, attaches it if
 * asked, and calls bind. bind looks up priceView, transactionIcon, transactionText and
 * transactionTime in that order. It builds the holder only when all four exist, and otherwise
 * throws a NullPointerException naming the first one missing.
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

public final class TransactionHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final ImageView transactionIcon;

  @NonNull
  public final TextView transactionText;

  @NonNull
  public final TextView transactionTime;

  private TransactionHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView priceView, @NonNull ImageView transactionIcon,
      @NonNull TextView transactionText, @NonNull TextView transactionTime) {
    this.rootView = rootView;
    this.priceView = priceView;
    this.transactionIcon = transactionIcon;
    this.transactionText = transactionText;
    this.transactionTime = transactionTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand. parent gives layout params, and must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.transaction_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionHistoryItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Order decides the report: with transactionIcon and transactionTime both missing, the message
    // names transactionIcon, and transactionTime is not checked on this run.
    missingId: {
      id = R.id.priceView;
      TextView priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.transactionIcon;
      ImageView transactionIcon = rootView.findViewById(id);
      if (transactionIcon == null) {
        break missingId;
      }

      id = R.id.transactionText;
      TextView transactionText = rootView.findViewById(id);
      if (transactionText == null) {
        break missingId;
      }

      id = R.id.transactionTime;
      TextView transactionTime = rootView.findViewById(id);
      if (transactionTime == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new TransactionHistoryItemBinding((ConstraintLayout) rootView, priceView,
          transactionIcon, transactionText, transactionTime);
    }
    // id holds the failing lookup's id, and getResourceName turns it into the name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
