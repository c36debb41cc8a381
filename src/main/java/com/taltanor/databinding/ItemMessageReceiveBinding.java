/*
 * Binds the item_message_receive layout, a ConstraintLayout root holding a message text and a time
 * text. bind finds both by id and builds the binding only if both exist. Otherwise it throws with
 * the missing view's resource name.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class ItemMessageReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView textMessage;

  private ItemMessageReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageTime, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.messageTime = messageTime;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the row root. An attachToParent of true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_message_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageReceiveBinding bind(@NonNull View rootView) {
    int id;
    // messageTime is checked before textMessage, so a layout missing both reports messageTime.
    missingId: {
      TextView messageTime = rootView.findViewById(R.id.messageTime);
      if (messageTime == null) {
        id = R.id.messageTime;
        break missingId;
      }

      TextView textMessage = rootView.findViewById(R.id.textMessage);
      if (textMessage == null) {
        id = R.id.textMessage;
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemMessageReceiveBinding((ConstraintLayout) rootView, messageTime, textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
