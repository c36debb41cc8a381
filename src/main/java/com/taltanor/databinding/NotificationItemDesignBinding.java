/*
 * Wraps notification_item_design, giving typed access to its icon, text and time views. The
 * inflate overloads build the view tree and pass it to bind. bind finds the three children by ID
 * in turn and throws a NullPointerException naming the first missing one; otherwise it casts the
 * root and returns the instance.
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

public final class NotificationItemDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView notificationTime;

  private NotificationItemDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView notificationIcon, @NonNull TextView notificationText,
      @NonNull TextView notificationTime) {
    this.rootView = rootView;
    this.notificationIcon = notificationIcon;
    this.notificationText = notificationText;
    this.notificationTime = notificationTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching, so the parent, if any, only supplies layout
    // parameters. The addView below does the attaching and fails with a null parent.
    View root = inflater.inflate(R.layout.notification_item_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemDesignBinding bind(@NonNull View rootView) {
    int id;
    // On any break, id still holds the last ID searched, which is the missing one. For example, a
    // missing notification_time produces an error citing that ID after the icon and text were
    // already found.
    missingId: {
      id = R.id.notification_icon;
      ImageView notificationIcon = rootView.findViewById(id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notification_text;
      TextView notificationText = rootView.findViewById(id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.notification_time;
      TextView notificationTime = rootView.findViewById(id);
      if (notificationTime == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException.
      return new NotificationItemDesignBinding((ConstraintLayout) rootView, notificationIcon,
          notificationText, notificationTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
