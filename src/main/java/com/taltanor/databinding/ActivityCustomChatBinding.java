/*
 * Binds the chat screen layout to typed view fields. inflate builds the tree from
 * R.layout.activity_custom_chat without attaching it, adds it to the parent only on request, and
 * passes the result to bind. bind looks up eight child views by id in a fixed order and throws on
 * the first one that is absent, so every field of a returned binding is non-null. The root view is
 * held twice: privately for getRoot and publicly as the root field.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCustomChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView btnSendMessage;

  @NonNull
  public final CircleImageView channelImage;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final TextView noChat;

  @NonNull
  public final RecyclerView recyclerChat;

  /**
   * This is not a child found by id. bind casts the bound view itself to fill it, so it is the
   * same reference as rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CardView typeMessageView;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument for null before it gets here.
   */
  private ActivityCustomChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backView,
      @NonNull ImageView btnSendMessage, @NonNull CircleImageView channelImage,
      @NonNull TextView channelName, @NonNull EditText messageEditText, @NonNull TextView noChat,
      @NonNull RecyclerView recyclerChat, @NonNull ConstraintLayout root,
      @NonNull CardView typeMessageView) {
    this.rootView = rootView;
    this.backView = backView;
    this.btnSendMessage = btnSendMessage;
    this.channelImage = channelImage;
    this.channelName = channelName;
    this.messageEditText = messageEditText;
    this.noChat = noChat;
    this.recyclerChat = recyclerChat;
    this.root = root;
    this.typeMessageView = typeMessageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent while leaving the actual add to the step below. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_custom_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomChatBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break jumps past the return to the throw, and id still holds the lookup that failed.
    // Checks run top to bottom, so if both channelName and noChat are absent, only channelName is
    // reported.
    missingId: {
      id = R.id.back_view;
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.btnSendMessage;
      ImageView btnSendMessage = rootView.findViewById(id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.channelImage;
      CircleImageView channelImage = rootView.findViewById(id);
      if (channelImage == null) {
        break missingId;
      }

      id = R.id.channelName;
      TextView channelName = rootView.findViewById(id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      EditText messageEditText = rootView.findViewById(id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.noChat;
      TextView noChat = rootView.findViewById(id);
      if (noChat == null) {
        break missingId;
      }

      id = R.id.recycler_chat;
      RecyclerView recyclerChat = rootView.findViewById(id);
      if (recyclerChat == null) {
        break missingId;
      }

      // The root needs no lookup. This cast throws ClassCastException if the layout's top view is
      // not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.typeMessageView;
      CardView typeMessageView = rootView.findViewById(id);
      if (typeMessageView == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups found a view.
      return new ActivityCustomChatBinding((ConstraintLayout) rootView, backView, btnSendMessage,
          channelImage, channelName, messageEditText, noChat, recyclerChat, root, typeMessageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message would read, for example, "Missing required view with ID:
    // com.taltanor:id/typeMessageView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
