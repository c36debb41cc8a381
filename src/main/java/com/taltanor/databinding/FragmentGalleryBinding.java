/*
 * Gives typed access to the nine child views of the gallery layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout resource and pass the tree to bind.
 * bind checks each required id in turn and builds the holder through the private constructor only
 * when all are present. Otherwise it throws, naming the first id not found.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityLabel;

  /**
   * A ConstraintLayout Barrier, a helper that takes its position from the edge of the views it
   * references. It is bound like the other fields.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView crossView;

  /**
   * endSpace and startSpace are typed as plain View, so only the View API is reachable through
   * them.
   */
  @NonNull
  public final View endSpace;

  @NonNull
  public final ImageView gridStyleView;

  @NonNull
  public final TextView imageCounterView;

  @NonNull
  public final ImageView mainImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View startSpace;

  /**
   * Private; bind calls it after all nine lookups return non-null views.
   */
  private FragmentGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityLabel, @NonNull Barrier barrier, @NonNull ImageView crossView,
      @NonNull View endSpace, @NonNull ImageView gridStyleView, @NonNull TextView imageCounterView,
      @NonNull ImageView mainImageView, @NonNull RecyclerView recyclerView,
      @NonNull View startSpace) {
    this.rootView = rootView;
    this.activityLabel = activityLabel;
    this.barrier = barrier;
    this.crossView = crossView;
    this.endSpace = endSpace;
    this.gridStyleView = gridStyleView;
    this.imageCounterView = imageCounterView;
    this.mainImageView = mainImageView;
    this.recyclerView = recyclerView;
    this.startSpace = startSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is what gets returned. The parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    // attachToParent true needs a non-null parent, or addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this labeled block to the error path, so the return inside is
    // reached only on full success.
    missingId: {
      id = R.id.activityLabel;
      TextView activityLabel = rootView.findViewById(id);
      if (activityLabel == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.crossView;
      ImageView crossView = rootView.findViewById(id);
      if (crossView == null) {
        break missingId;
      }

      id = R.id.endSpace;
      View endSpace = rootView.findViewById(id);
      if (endSpace == null) {
        break missingId;
      }

      id = R.id.gridStyleView;
      ImageView gridStyleView = rootView.findViewById(id);
      if (gridStyleView == null) {
        break missingId;
      }

      id = R.id.imageCounterView;
      TextView imageCounterView = rootView.findViewById(id);
      if (imageCounterView == null) {
        break missingId;
      }

      id = R.id.mainImageView;
      ImageView mainImageView = rootView.findViewById(id);
      if (mainImageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.startSpace;
      View startSpace = rootView.findViewById(id);
      if (startSpace == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new FragmentGalleryBinding((ConstraintLayout) rootView, activityLabel, barrier,
          crossView, endSpace, gridStyleView, imageCounterView, mainImageView, recyclerView,
          startSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException message is a fixed prefix plus the resource name of the failed id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
