/*
 * Holds typed references to the child views of the site-selection layout, whose root is a
 * ScrollView, so callers can skip repeated findViewById calls. Both inflate overloads lead into
 * bind, which looks up each required child under the root in a fixed order. If every child is
 * found, bind builds the binding through the private constructor; otherwise it throws with the
 * resource name of the first id that is absent. The scrollView field is the root itself, cast
 * rather than searched for, so it and getRoot() return the same object.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;
import com.taltanor.helper.CustomMapView;

public final class FragmentSelectSiteBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView continueView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomMapView mapView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Flow siteDetailFlow;

  @NonNull
  public final TextView siteSelectedView;

  @NonNull
  public final ConstraintLayout viewGroup;

  private FragmentSelectSiteBinding(@NonNull ScrollView rootView, @NonNull TextView continueView,
      @NonNull View divider1, @NonNull View divider2, @NonNull ImageView imageView,
      @NonNull CustomMapView mapView, @NonNull ScrollView scrollView,
      @NonNull Flow siteDetailFlow, @NonNull TextView siteSelectedView,
      @NonNull ConstraintLayout viewGroup) {
    this.rootView = rootView;
    this.continueView = continueView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.imageView = imageView;
    this.mapView = mapView;
    this.scrollView = scrollView;
    this.siteDetailFlow = siteDetailFlow;
    this.siteSelectedView = siteSelectedView;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() into a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout parameters, and
    // attaching happens separately below so that the same root reaches bind either way. Passing
    // true for attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_select_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectSiteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.continueView;
      TextView continueView = rootView.findViewById(id);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mapView;
      CustomMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      // The root view is reused rather than found by id, so no null check applies and scrollView
      // is always the same object as rootView.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.siteDetailFlow;
      Flow siteDetailFlow = rootView.findViewById(id);
      if (siteDetailFlow == null) {
        break missingId;
      }

      id = R.id.siteSelectedView;
      TextView siteSelectedView = rootView.findViewById(id);
      if (siteSelectedView == null) {
        break missingId;
      }

      id = R.id.viewGroup;
      ConstraintLayout viewGroup = rootView.findViewById(id);
      if (viewGroup == null) {
        break missingId;
      }

      return new FragmentSelectSiteBinding((ScrollView) rootView, continueView, divider1, divider2,
          imageView, mapView, scrollView, siteDetailFlow, siteSelectedView, viewGroup);
    }
    // Reached only through a break, with id holding the lookup that failed. For example, if
    // divider2 and mapView are both absent, divider2 is checked first, so the message names
    // divider2's resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
