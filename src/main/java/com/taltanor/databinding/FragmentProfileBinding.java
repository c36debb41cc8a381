/*
 * Binds the views of the fragment_profile layout, whose root is a ConstraintLayout. There are
 * twelve children found by ID, among them a ProgressBar, a Group and a third-party
 * CircleImageView. The two inflate methods create the tree and pass it to bind. bind searches for
 * each child in a fixed order, sets the root field to the top view itself, and throws a
 * NullPointerException naming the first missing ID. Once built, the binding only holds final
 * references into that single tree.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Both rootView and the public root field end up referring to the same ConstraintLayout, so
 * getRoot and root are interchangeable.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactAdminView;

  @NonNull
  public final Group guestGroup;

  @NonNull
  public final TextView notificationView;

  @NonNull
  public final TextView paymentMethodView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resetPasswordView;

  /**
   * Filled by casting the top view in bind, not by a child lookup, so it cannot be missing from
   * the layout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView signOutView;

  @NonNull
  public final TextView termsView;

  @NonNull
  public final TextView transactionHistoryView;

  @NonNull
  public final TextView tvCopyWrite;

  /**
   * The type comes from an imported library, and findViewById returns it like any platform view
   * when the local is declared with that type.
   */
  @NonNull
  public final CircleImageView userImageView;

  @NonNull
  public final TextView userNameView;

  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactAdminView, @NonNull Group guestGroup,
      @NonNull TextView notificationView, @NonNull TextView paymentMethodView,
      @NonNull ProgressBar progressBar, @NonNull TextView resetPasswordView,
      @NonNull ConstraintLayout root, @NonNull TextView signOutView, @NonNull TextView termsView,
      @NonNull TextView transactionHistoryView, @NonNull TextView tvCopyWrite,
      @NonNull CircleImageView userImageView, @NonNull TextView userNameView) {
    this.rootView = rootView;
    this.contactAdminView = contactAdminView;
    this.guestGroup = guestGroup;
    this.notificationView = notificationView;
    this.paymentMethodView = paymentMethodView;
    this.progressBar = progressBar;
    this.resetPasswordView = resetPasswordView;
    this.root = root;
    this.signOutView = signOutView;
    this.termsView = termsView;
    this.transactionHistoryView = transactionHistoryView;
    this.tvCopyWrite = tvCopyWrite;
    this.userImageView = userImageView;
    this.userNameView = userNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a root with no parent layout parameters and
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is the inflated tree, not the root field; attaching is done by addView
    // below, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before every search, so a break leaves it on the first view that returned
      // null; with tvCopyWrite and userNameView both absent, tvCopyWrite is reported because it
      // comes earlier.
      id = R.id.contactAdminView;
      TextView contactAdminView = rootView.findViewById(id);
      if (contactAdminView == null) {
        break missingId;
      }

      id = R.id.guestGroup;
      Group guestGroup = rootView.findViewById(id);
      if (guestGroup == null) {
        break missingId;
      }

      id = R.id.notificationView;
      TextView notificationView = rootView.findViewById(id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.paymentMethodView;
      TextView paymentMethodView = rootView.findViewById(id);
      if (paymentMethodView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resetPasswordView;
      TextView resetPasswordView = rootView.findViewById(id);
      if (resetPasswordView == null) {
        break missingId;
      }

      // No null check is needed since rootView is non-null, but a top view of another type throws
      // ClassCastException here, before the remaining six lookups run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Lookups continue on rootView, which is the same view as root.
      id = R.id.signOutView;
      TextView signOutView = rootView.findViewById(id);
      if (signOutView == null) {
        break missingId;
      }

      id = R.id.termsView;
      TextView termsView = rootView.findViewById(id);
      if (termsView == null) {
        break missingId;
      }

      id = R.id.transactionHistoryView;
      TextView transactionHistoryView = rootView.findViewById(id);
      if (transactionHistoryView == null) {
        break missingId;
      }

      id = R.id.tvCopyWrite;
      TextView tvCopyWrite = rootView.findViewById(id);
      if (tvCopyWrite == null) {
        break missingId;
      }

      id = R.id.userImageView;
      CircleImageView userImageView = rootView.findViewById(id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.userNameView;
      TextView userNameView = rootView.findViewById(id);
      if (userNameView == null) {
        break missingId;
      }

      // rootView is cast a second time for the private field; both casts yield the object already
      // held in root.
      return new FragmentProfileBinding((ConstraintLayout) rootView, contactAdminView, guestGroup,
          notificationView, paymentMethodView, progressBar, resetPasswordView, root, signOutView,
          termsView, transactionHistoryView, tvCopyWrite, userImageView, userNameView);
    }
    // Only a break from the block reaches this line, so id is always the failing lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
