/*
 * Gives typed, non-null access to the twelve child views of the dialog_cancel_booking layout plus
 * its FrameLayout root. Either inflate overload builds the view tree and hands it to bind. bind
 * resolves each child ID in a fixed order, then either calls the private constructor or throws for
 * the first ID it cannot find. Every reference is final, so one binding stays tied to the single
 * tree it was built from.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class DialogCancelBookingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText bodyEditText;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView notNowButton;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so
   * otherReasonGroup and reasonsGroup each show or hide their member views together.
   */
  @NonNull
  public final Group otherReasonGroup;

  /**
   * reason1 through reason5 are five distinct required TextViews; bind fails if any one of their
   * IDs is absent.
   */
  @NonNull
  public final TextView reason1;

  @NonNull
  public final TextView reason2;

  @NonNull
  public final TextView reason3;

  @NonNull
  public final TextView reason4;

  @NonNull
  public final TextView reason5;

  @NonNull
  public final TextView reasonLabel;

  @NonNull
  public final Group reasonsGroup;

  private DialogCancelBookingBinding(@NonNull FrameLayout rootView, @NonNull EditText bodyEditText,
      @NonNull TextView confirmButton, @NonNull FrameLayout frameLayout,
      @NonNull TextView notNowButton, @NonNull Group otherReasonGroup, @NonNull TextView reason1,
      @NonNull TextView reason2, @NonNull TextView reason3, @NonNull TextView reason4,
      @NonNull TextView reason5, @NonNull TextView reasonLabel, @NonNull Group reasonsGroup) {
    this.rootView = rootView;
    this.bodyEditText = bodyEditText;
    this.confirmButton = confirmButton;
    this.frameLayout = frameLayout;
    this.notNowButton = notNowButton;
    this.otherReasonGroup = otherReasonGroup;
    this.reason1 = reason1;
    this.reason2 = reason2;
    this.reason3 = reason3;
    this.reason4 = reason4;
    this.reason5 = reason5;
    this.reasonLabel = reasonLabel;
    this.reasonsGroup = reasonsGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent-derived layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. The parent is passed only so the root's layout params are
    // made for it, and addView attaches it afterwards. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_cancel_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelBookingBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds its ID.
    int id;
    // The first null ends the block. Example: if reason3 is missing, id holds R.id.reason3 on
    // exit, so the message names that view, and reason4, reason5, reasonLabel and reasonsGroup are
    // never looked up.
    missingId: {
      id = R.id.bodyEditText;
      EditText bodyEditText = rootView.findViewById(id);
      if (bodyEditText == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.notNowButton;
      TextView notNowButton = rootView.findViewById(id);
      if (notNowButton == null) {
        break missingId;
      }

      id = R.id.otherReasonGroup;
      Group otherReasonGroup = rootView.findViewById(id);
      if (otherReasonGroup == null) {
        break missingId;
      }

      id = R.id.reason1;
      TextView reason1 = rootView.findViewById(id);
      if (reason1 == null) {
        break missingId;
      }

      id = R.id.reason2;
      TextView reason2 = rootView.findViewById(id);
      if (reason2 == null) {
        break missingId;
      }

      id = R.id.reason3;
      TextView reason3 = rootView.findViewById(id);
      if (reason3 == null) {
        break missingId;
      }

      id = R.id.reason4;
      TextView reason4 = rootView.findViewById(id);
      if (reason4 == null) {
        break missingId;
      }

      id = R.id.reason5;
      TextView reason5 = rootView.findViewById(id);
      if (reason5 == null) {
        break missingId;
      }

      id = R.id.reasonLabel;
      TextView reasonLabel = rootView.findViewById(id);
      if (reasonLabel == null) {
        break missingId;
      }

      id = R.id.reasonsGroup;
      Group reasonsGroup = rootView.findViewById(id);
      if (reasonsGroup == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all twelve lookups succeed, so a root of another type
      // passes the ID checks and then fails here with ClassCastException.
      return new DialogCancelBookingBinding((FrameLayout) rootView, bodyEditText, confirmButton,
          frameLayout, notNowButton, otherReasonGroup, reason1, reason2, reason3, reason4, reason5,
          reasonLabel, reasonsGroup);
    }
    // Reached only by a break; getResourceName turns the numeric id into a package:type/entry name
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
