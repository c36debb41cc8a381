/*
 * Binds the activity_search_thread layout under a ConstraintLayout root: a search field with image
 * buttons, a card, a frame, labels, a Group, a list and a plain background view. inflate builds
 * the view tree and passes it to bind. bind looks up eleven child ids in order and gives up at the
 * first one that is absent. A returned binding always has every field set, and root and rootView
 * hold the same object.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class ActivitySearchThreadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so bind accepts any view class under this id, and callers get no subclass
   * methods without a cast.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView clearRecentSearchesView;

  @NonNull
  public final ImageView crossView;

  @NonNull
  public final TextView feedBackLabel;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A ConstraintLayout Group; setting its visibility changes all the views it references in the
   * layout together.
   */
  @NonNull
  public final Group itemPresentGroup;

  @NonNull
  public final TextView recentSearchesLabel;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not a child: bind sets it from the same cast as rootView, so both fields point to one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchView;

  private ActivitySearchThreadBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull CardView cardView,
      @NonNull TextView clearRecentSearchesView, @NonNull ImageView crossView,
      @NonNull TextView feedBackLabel, @NonNull FrameLayout frameLayout,
      @NonNull Group itemPresentGroup, @NonNull TextView recentSearchesLabel,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout root,
      @NonNull EditText searchEditText, @NonNull ImageView searchView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.cardView = cardView;
    this.clearRecentSearchesView = clearRecentSearchesView;
    this.crossView = crossView;
    this.feedBackLabel = feedBackLabel;
    this.frameLayout = frameLayout;
    this.itemPresentGroup = itemPresentGroup;
    this.recentSearchesLabel = recentSearchesLabel;
    this.recyclerView = recyclerView;
    this.root = root;
    this.searchEditText = searchEditText;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parent is null, so the root is inflated without container layout params and left unattached.
   */
  @NonNull
  public static ActivitySearchThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater with attach false lets it build fitting layout params. The add
   * below then attaches the view once, and it needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivitySearchThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchThreadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: each null lookup breaks out with id holding the failed id and skips the
    // return. With all views up to frameLayout present and itemPresentGroup missing, id is
    // R.id.itemPresentGroup and the throw below names it.
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clearRecentSearchesView;
      TextView clearRecentSearchesView = rootView.findViewById(id);
      if (clearRecentSearchesView == null) {
        break missingId;
      }

      id = R.id.crossView;
      ImageView crossView = rootView.findViewById(id);
      if (crossView == null) {
        break missingId;
      }

      id = R.id.feedBackLabel;
      TextView feedBackLabel = rootView.findViewById(id);
      if (feedBackLabel == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.itemPresentGroup;
      Group itemPresentGroup = rootView.findViewById(id);
      if (itemPresentGroup == null) {
        break missingId;
      }

      id = R.id.recentSearchesLabel;
      TextView recentSearchesLabel = rootView.findViewById(id);
      if (recentSearchesLabel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after nine
      // lookups and before searchEditText and searchView are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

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

      return new ActivitySearchThreadBinding((ConstraintLayout) rootView, backgroundView, cardView,
          clearRecentSearchesView, crossView, feedBackLabel, frameLayout, itemPresentGroup,
          recentSearchesLabel, recyclerView, root, searchEditText, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
