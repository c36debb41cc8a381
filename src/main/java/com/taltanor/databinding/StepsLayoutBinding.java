/*
 * Binds steps_layout: a LinearLayout root with five ImageViews, step1View through step5View. Each
 * step is its own field, so callers pick a step by field name, not by index. inflate builds the
 * tree, attaches it if asked, and calls bind. bind checks the children from step1 to step5 and
 * throws at the first one that is absent. The root is a LinearLayout here, so getRoot returns that
 * type and the cast in bind needs it.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class StepsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView step1View;

  @NonNull
  public final ImageView step2View;

  @NonNull
  public final ImageView step3View;

  @NonNull
  public final ImageView step4View;

  @NonNull
  public final ImageView step5View;

  private StepsLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView step1View,
      @NonNull ImageView step2View, @NonNull ImageView step3View, @NonNull ImageView step4View,
      @NonNull ImageView step5View) {
    this.rootView = rootView;
    this.step1View = step1View;
    this.step2View = step2View;
    this.step3View = step3View;
    this.step4View = step4View;
    this.step5View = step5View;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, but parent is passed for layout params. The manual addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.steps_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // The first null decides what is reported: if step3View and step5View are both absent, the
    // exception names step3View only, because the block is left there.
    missingId: {
      id = R.id.step1View;
      ImageView step1View = rootView.findViewById(id);
      if (step1View == null) {
        break missingId;
      }

      id = R.id.step2View;
      ImageView step2View = rootView.findViewById(id);
      if (step2View == null) {
        break missingId;
      }

      id = R.id.step3View;
      ImageView step3View = rootView.findViewById(id);
      if (step3View == null) {
        break missingId;
      }

      id = R.id.step4View;
      ImageView step4View = rootView.findViewById(id);
      if (step4View == null) {
        break missingId;
      }

      id = R.id.step5View;
      ImageView step5View = rootView.findViewById(id);
      if (step5View == null) {
        break missingId;
      }

      // Runs only when all five steps were found. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new StepsLayoutBinding((LinearLayout) rootView, step1View, step2View, step3View,
          step4View, step5View);
    }
    // id is left at the failing step's id, for example R.id.step3View in the case above, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
