/*
 * Keeps direct references to the views of the chat thread layout so callers need no repeated
 * lookups. inflate builds R.layout.fragment_chat_thread and passes its root to bind, and bind can
 * also be used on a view tree built elsewhere. bind looks up nine child views by id in a fixed
 * order and throws on the first one that is absent. The fields are final and stay fixed for the
 * life of the instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class FragmentChatThreadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityLabel;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView crossViewButton;

  @NonNull
  public final ImageView deleteView;

  @NonNull
  public final TextView noChatLabel;

  @NonNull
  public final RecyclerView recyclerChatThread;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchView;

  @NonNull
  public final ImageView searchViewBar;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentChatThreadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityLabel, @NonNull View backgroundView,
      @NonNull ImageView crossViewButton, @NonNull ImageView deleteView,
      @NonNull TextView noChatLabel, @NonNull RecyclerView recyclerChatThread,
      @NonNull EditText searchEditText, @NonNull ImageView searchView,
      @NonNull ImageView searchViewBar) {
    this.rootView = rootView;
    this.activityLabel = activityLabel;
    this.backgroundView = backgroundView;
    this.crossViewButton = crossViewButton;
    this.deleteView = deleteView;
    this.noChatLabel = noChatLabel;
    this.recyclerChatThread = recyclerChatThread;
    this.searchEditText = searchEditText;
    this.searchView = searchView;
    this.searchViewBar = searchViewBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatThreadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // root detached, so bind receives the layout's own root and not the parent. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_chat_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatThreadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block is the single exit for all failures. A null lookup breaks out with id
    // still holding the id just tried, so when every earlier view is present but searchView is
    // missing, the message names searchView.
    missingId: {
      id = R.id.activityLabel;
      TextView activityLabel = rootView.findViewById(id);
      if (activityLabel == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      View backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.crossViewButton;
      ImageView crossViewButton = rootView.findViewById(id);
      if (crossViewButton == null) {
        break missingId;
      }

      id = R.id.deleteView;
      ImageView deleteView = rootView.findViewById(id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.noChatLabel;
      TextView noChatLabel = rootView.findViewById(id);
      if (noChatLabel == null) {
        break missingId;
      }

      id = R.id.recyclerChatThread;
      RecyclerView recyclerChatThread = rootView.findViewById(id);
      if (recyclerChatThread == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchView;
      ImageView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.searchViewBar;
      ImageView searchViewBar = rootView.findViewById(id);
      if (searchViewBar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the
      // passed view is not a ConstraintLayout.
      return new FragmentChatThreadBinding((ConstraintLayout) rootView, activityLabel,
          backgroundView, crossViewButton, deleteView, noChatLabel, recyclerChatThread, searchEditText,
          searchView, searchViewBar);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
