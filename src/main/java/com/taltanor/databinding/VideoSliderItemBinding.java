/*
 * Binds video_slider_item: a ConstraintLayout root holding a ProgressBar and a WebView. inflate
 * creates the tree, attaches it if asked, and calls bind. bind finds progressBar first, then
 * videoWebView, and throws a NullPointerException naming whichever is absent first. The binding
 * only holds references; it loads no content and changes no WebView settings.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class VideoSliderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView videoWebView;

  private VideoSliderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull WebView videoWebView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.videoWebView = videoWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation builds the WebView right away, and WebView must be created and used on the UI
    // thread, so this call belongs there. Attaching happens by hand below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.video_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSliderItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // If both views are missing, the message names progressBar, because it is checked first and
    // the block is left there.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.videoWebView;
      // If the id is found but the view is not a WebView, the assignment throws ClassCastException
      // rather than the missing-view message.
      WebView videoWebView = rootView.findViewById(id);
      if (videoWebView == null) {
        break missingId;
      }

      // The holder is built only when both views exist. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new VideoSliderItemBinding((ConstraintLayout) rootView, progressBar, videoWebView);
    }
    // id is whichever of the two lookups failed, and getResourceName turns it into the name shown
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
