/*
 * Binds the date_picker_popup layout: a platform DatePicker with cancel and confirm text views
 * under a ConstraintLayout. Callers get an instance through inflate or bind. Bind checks all three
 * children before it constructs anything, and the public final fields then give direct access to
 * the picker and to both actions.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class DatePickerPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final DatePicker datePicker;

  private DatePickerPopupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelView,
      @NonNull TextView confirmButton, @NonNull DatePicker datePicker) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.confirmButton = confirmButton;
    this.datePicker = datePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout parameters, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the popup's own root as the result, so bind searches inside it and not inside
    // the parent.
    View root = inflater.inflate(R.layout.date_picker_popup, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If only the picker is missing, cancelView and confirmButton are still found first and then
    // discarded. Only after that does the break report the datePicker id.
    missingId: {
      id = R.id.cancelView;
      TextView cancelView = rootView.findViewById(id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.datePicker;
      DatePicker datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      // The ConstraintLayout cast ties this binding to a layout whose top element has that type.
      return new DatePickerPopupBinding((ConstraintLayout) rootView, cancelView, confirmButton,
          datePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
