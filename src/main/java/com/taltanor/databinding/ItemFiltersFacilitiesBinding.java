/*
 * Binds the item_filters_facilities layout, a ConstraintLayout root with a checklist RecyclerView,
 * a divider, a title text and a view-all text. Each inflate overload passes the new root to bind,
 * which looks the four children up in a fixed order and throws on the first missing one, naming
 * its resource.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class ItemFiltersFacilitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView checkListRecyclerView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewViewAll;

  private ItemFiltersFacilitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView checkListRecyclerView, @NonNull View divider,
      @NonNull TextView textViewTitle, @NonNull TextView textViewViewAll) {
    this.rootView = rootView;
    this.checkListRecyclerView = checkListRecyclerView;
    this.divider = divider;
    this.textViewTitle = textViewTitle;
    this.textViewViewAll = textViewViewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFiltersFacilitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFiltersFacilitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView attaches later, and only when asked, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_filters_facilities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFiltersFacilitiesBinding bind(@NonNull View rootView) {
    int id;
    // The list is checked first and the view-all text last, so if both are missing the message
    // names checkListRecyclerView. id is assigned only before a break.
    missingId: {
      RecyclerView checkListRecyclerView = rootView.findViewById(R.id.checkListRecyclerView);
      if (checkListRecyclerView == null) {
        id = R.id.checkListRecyclerView;
        break missingId;
      }

      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      TextView textViewTitle = rootView.findViewById(R.id.textViewTitle);
      if (textViewTitle == null) {
        id = R.id.textViewTitle;
        break missingId;
      }

      TextView textViewViewAll = rootView.findViewById(R.id.textViewViewAll);
      if (textViewViewAll == null) {
        id = R.id.textViewViewAll;
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even though all
      // lookups passed.
      return new ItemFiltersFacilitiesBinding((ConstraintLayout) rootView, checkListRecyclerView,
          divider, textViewTitle, textViewViewAll);
    }
    // Resolves the id recorded on the break path into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
