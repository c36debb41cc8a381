/*
 * Wraps the item_message_thread layout so callers reach its nine child views through typed final
 * fields instead of repeated lookups. Both inflate overloads end in bind, and a caller may also
 * pass an existing root straight to bind. bind resolves the children by ID in a fixed order and
 * stops at the first one it cannot find, throwing with that ID's resource name. Only when all nine
 * are found does it cast the root and build the instance.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Only bind calls the private constructor, so every field of an instance a caller holds is
 * non-null.
 */
public final class ItemMessageThreadBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to ConstraintLayout, and getRoot returns
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkedItem;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextView messageUser;

  @NonNull
  public final ImageView online;

  @NonNull
  public final CircleImageView threadImage;

  @NonNull
  public final TextView threadName;

  @NonNull
  public final TextView timeMessage;

  @NonNull
  public final TextView unreadCount;

  private ItemMessageThreadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkedItem, @NonNull View divider, @NonNull View divider1,
      @NonNull TextView messageUser, @NonNull ImageView online,
      @NonNull CircleImageView threadImage, @NonNull TextView threadName,
      @NonNull TextView timeMessage, @NonNull TextView unreadCount) {
    this.rootView = rootView;
    this.checkedItem = checkedItem;
    this.divider = divider;
    this.divider1 = divider1;
    this.messageUser = messageUser;
    this.online = online;
    this.threadImage = threadImage;
    this.threadName = threadName;
    this.timeMessage = timeMessage;
    this.unreadCount = unreadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageThreadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false even when attaching, so a parent here only supplies layout
    // parameters. Attaching happens below, and a true flag with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.item_message_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageThreadBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, while id
    // still holds the ID that was just searched.
    missingId: {
      id = R.id.checked_item;
      ImageView checkedItem = rootView.findViewById(id);
      if (checkedItem == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.message_user;
      TextView messageUser = rootView.findViewById(id);
      if (messageUser == null) {
        break missingId;
      }

      id = R.id.online;
      ImageView online = rootView.findViewById(id);
      if (online == null) {
        break missingId;
      }

      id = R.id.thread_image;
      CircleImageView threadImage = rootView.findViewById(id);
      if (threadImage == null) {
        break missingId;
      }

      id = R.id.thread_name;
      TextView threadName = rootView.findViewById(id);
      if (threadName == null) {
        break missingId;
      }

      id = R.id.time_message;
      TextView timeMessage = rootView.findViewById(id);
      if (timeMessage == null) {
        break missingId;
      }

      id = R.id.unread_count;
      TextView unreadCount = rootView.findViewById(id);
      if (unreadCount == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new ItemMessageThreadBinding((ConstraintLayout) rootView, checkedItem, divider,
          divider1, messageUser, online, threadImage, threadName, timeMessage, unreadCount);
    }
    // For example, if checked_item and divider resolve but divider1 does not, id is still
    // R.id.divider1 here, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
