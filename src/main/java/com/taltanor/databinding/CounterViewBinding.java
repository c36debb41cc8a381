/*
 * Binds the counter_view layout: an editable text field between a decrement control and an
 * increment control, under a ConstraintLayout root. Instances come either from inflate, which
 * builds the views and delegates to bind, or from bind on a view that is already inflated. Each
 * field is looked up once and stays non-null.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class CounterViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is an EditText, so the count can also be typed in directly. The binding holds only the
   * view and does not parse or limit its text.
   */
  @NonNull
  public final EditText counterView;

  @NonNull
  public final TextView decrementButton;

  @NonNull
  public final TextView incrementView;

  private CounterViewBinding(@NonNull ConstraintLayout rootView, @NonNull EditText counterView,
      @NonNull TextView decrementButton, @NonNull TextView incrementView) {
    this.rootView = rootView;
    this.counterView = counterView;
    this.decrementButton = decrementButton;
    this.incrementView = incrementView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CounterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CounterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so it returns this layout's root for bind.
    View root = inflater.inflate(R.layout.counter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounterViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.counterView;
      EditText counterView = rootView.findViewById(id);
      if (counterView == null) {
        break missingId;
      }

      // Both buttons are TextViews, so only their ids tell decrement apart from increment. Giving
      // them the same id would make both lookups return the first match.
      id = R.id.decrementButton;
      TextView decrementButton = rootView.findViewById(id);
      if (decrementButton == null) {
        break missingId;
      }

      id = R.id.incrementView;
      TextView incrementView = rootView.findViewById(id);
      if (incrementView == null) {
        break missingId;
      }

      return new CounterViewBinding((ConstraintLayout) rootView, counterView, decrementButton,
          incrementView);
    }
    // The exception names the first missing id in the order counterView, decrementButton,
    // incrementView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
