/*
 * Gives typed access to the activity_notifications layout: a back image, a list, a shimmer
 * container and a top label, all under a ConstraintLayout root. inflate creates the view tree and
 * always ends in bind. bind checks the four children in a fixed order and builds the binding only
 * when all of them were found. The fields are final and set once, so a binding stays tied to the
 * view tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.taltanor.R;

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutNotifications;

  @NonNull
  public final TextView topLabel;

  private ActivityNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backView, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout shimmerLayoutNotifications, @NonNull TextView topLabel) {
    this.rootView = rootView;
    this.backView = backView;
    this.recyclerView = recyclerView;
    this.shimmerLayoutNotifications = shimmerLayoutNotifications;
    this.topLabel = topLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is returned
   * unattached.
   */
  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: any failed lookup breaks out with id still holding the failed id, which
    // skips the return and falls through to the throw below. With backView present but
    // recyclerView absent, id ends as R.id.recyclerView and the message names that entry.
    missingId: {
      id = R.id.backView;
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutNotifications;
      ShimmerFrameLayout shimmerLayoutNotifications = rootView.findViewById(id);
      if (shimmerLayoutNotifications == null) {
        break missingId;
      }

      id = R.id.topLabel;
      TextView topLabel = rootView.findViewById(id);
      if (topLabel == null) {
        break missingId;
      }

      return new ActivityNotificationsBinding((ConstraintLayout) rootView, backView, recyclerView,
          shimmerLayoutNotifications, topLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
