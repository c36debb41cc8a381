/*
 * Binds the placeholder_item_notification layout: a ConstraintLayout root with an icon ImageView
 * and two TextViews. The path is inflate, then optional addView, then bind, and bind can also be
 * called alone on a tree built elsewhere. bind either returns a binding whose three child fields
 * are all non-null or throws NullPointerException naming the first id it could not find.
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

public final class PlaceholderItemNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView placeholderIcon;

  @NonNull
  public final TextView placeholderText;

  @NonNull
  public final TextView placeholderTime;

  /**
   * Private, so every instance comes from bind, and the fields are set once here and never change.
   */
  private PlaceholderItemNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView placeholderIcon, @NonNull TextView placeholderText,
      @NonNull TextView placeholderTime) {
    this.rootView = rootView;
    this.placeholderIcon = placeholderIcon;
    this.placeholderText = placeholderText;
    this.placeholderTime = placeholderTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params, for callers that add the view
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params during inflation, and the explicit addView below then
    // attaches the root when asked. A null parent with attachToParent true fails at that addView.
    View root = inflater.inflate(R.layout.placeholder_item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderItemNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go icon, text, time. If the icon is found but placeholderText is not, the break
    // leaves id at placeholderText, and that is the name reported.
    missingId: {
      id = R.id.placeholderIcon;
      ImageView placeholderIcon = rootView.findViewById(id);
      if (placeholderIcon == null) {
        break missingId;
      }

      id = R.id.placeholderText;
      TextView placeholderText = rootView.findViewById(id);
      if (placeholderText == null) {
        break missingId;
      }

      id = R.id.placeholderTime;
      TextView placeholderTime = rootView.findViewById(id);
      if (placeholderTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws after the child checks
      // pass.
      return new PlaceholderItemNotificationBinding((ConstraintLayout) rootView, placeholderIcon,
          placeholderText, placeholderTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
