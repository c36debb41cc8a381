/*
 * Binds the host_card_layout view tree: a CardView root with an address text, a read-more
 * description text, a circular image and a hosted-by text. Its inflate methods route through bind,
 * which checks each child id in turn and throws on the first that is absent.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.prnd.readmore.ReadMoreTextView;

public final class HostCardLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView hostAddressView;

  @NonNull
  public final ReadMoreTextView hostDescView;

  @NonNull
  public final CircleImageView hostImageView;

  /**
   * Refers to the same CardView object that getRoot returns, not a separate child.
   */
  @NonNull
  public final CardView hostView;

  @NonNull
  public final TextView hostedByView;

  private HostCardLayoutBinding(@NonNull CardView rootView, @NonNull TextView hostAddressView,
      @NonNull ReadMoreTextView hostDescView, @NonNull CircleImageView hostImageView,
      @NonNull CardView hostView, @NonNull TextView hostedByView) {
    this.rootView = rootView;
    this.hostAddressView = hostAddressView;
    this.hostDescView = hostDescView;
    this.hostImageView = hostImageView;
    this.hostView = hostView;
    this.hostedByView = hostedByView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HostCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HostCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that bind receives the card root. With attachToParent true, the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.host_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup records its id and breaks to the shared throw below. Reaching the return
    // means all four lookups found a view.
    missingId: {
      TextView hostAddressView = rootView.findViewById(R.id.hostAddressView);
      if (hostAddressView == null) {
        id = R.id.hostAddressView;
        break missingId;
      }

      ReadMoreTextView hostDescView = rootView.findViewById(R.id.hostDescView);
      if (hostDescView == null) {
        id = R.id.hostDescView;
        break missingId;
      }

      CircleImageView hostImageView = rootView.findViewById(R.id.hostImageView);
      if (hostImageView == null) {
        id = R.id.hostImageView;
        break missingId;
      }

      // hostView needs no lookup or check because it is the root itself, cast to CardView. Any
      // other root type throws ClassCastException.
      CardView hostView = (CardView) rootView;

      // Checked last, so if the address view were also missing, the error would name
      // hostAddressView instead.
      TextView hostedByView = rootView.findViewById(R.id.hostedByView);
      if (hostedByView == null) {
        id = R.id.hostedByView;
        break missingId;
      }

      return new HostCardLayoutBinding((CardView) rootView, hostAddressView, hostDescView,
          hostImageView, hostView, hostedByView);
    }
    // The message carries the resolved resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
