/*
 * Binds the item_message_sent layout. It has the same two child ids as the received-message row,
 * messageTime and textMessage, but its own layout resource, so it builds a distinct binding type
 * from a separate view tree.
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

public final class ItemMessageSentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView textMessage;

  private ItemMessageSentBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemMessageSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSentBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with its id. The time view is looked up first, so it is the one
    // reported when both are absent.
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

      // Reaching this line means both text views were found. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemMessageSentBinding((ConstraintLayout) rootView, messageTime, textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
