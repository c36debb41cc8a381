/*
 * Keeps direct references to the views of the customer details form, a scrollable layout of
 * labels, input fields and a continue view. inflate builds R.layout.fragment_customer_details and
 * hands its root to bind, and bind also accepts a tree built elsewhere. bind looks up seventeen
 * child views by id in a fixed order, throws on the first missing one, and then exposes the root
 * twice, through getRoot and through scrollView.
 */
package com.taltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltanor.R;

public final class FragmentCustomerDetailsBinding implements ViewBinding {
  /**
   * Holds the same object as scrollView, because both are set from the view passed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText addressEdittext;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final EditText cityEdittext;

  @NonNull
  public final TextView cityLabel;

  @NonNull
  public final TextView continueView;

  /**
   * Bound as a TextView, not an EditText, so only TextView methods can be reached through this
   * field.
   */
  @NonNull
  public final TextView countryEditText;

  @NonNull
  public final TextView countryLabel;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView emailTextLabel;

  @NonNull
  public final EditText firstNameEditText;

  @NonNull
  public final TextView firstNameLabel;

  @NonNull
  public final EditText lastNameEditText;

  @NonNull
  public final TextView lastNameEditTextNameLabel;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final EditText postCodeEditText;

  @NonNull
  public final TextView postCodeLabel;

  /**
   * Not looked up by id. bind takes it from the root view itself, so the root has to be a
   * ScrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so instances come only through bind, once all seventeen lookups have succeeded. Every
   * field is assigned once here and never changes.
   */
  private FragmentCustomerDetailsBinding(@NonNull ScrollView rootView,
      @NonNull EditText addressEdittext, @NonNull TextView addressLabel,
      @NonNull EditText cityEdittext, @NonNull TextView cityLabel, @NonNull TextView continueView,
      @NonNull TextView countryEditText, @NonNull TextView countryLabel,
      @NonNull EditText emailEditText, @NonNull TextView emailTextLabel,
      @NonNull EditText firstNameEditText, @NonNull TextView firstNameLabel,
      @NonNull EditText lastNameEditText, @NonNull TextView lastNameEditTextNameLabel,
      @NonNull EditText phoneEditText, @NonNull TextView phoneLabel,
      @NonNull EditText postCodeEditText, @NonNull TextView postCodeLabel,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.addressEdittext = addressEdittext;
    this.addressLabel = addressLabel;
    this.cityEdittext = cityEdittext;
    this.cityLabel = cityLabel;
    this.continueView = continueView;
    this.countryEditText = countryEditText;
    this.countryLabel = countryLabel;
    this.emailEditText = emailEditText;
    this.emailTextLabel = emailTextLabel;
    this.firstNameEditText = firstNameEditText;
    this.firstNameLabel = firstNameLabel;
    this.lastNameEditText = lastNameEditText;
    this.lastNameEditTextNameLabel = lastNameEditTextNameLabel;
    this.phoneEditText = phoneEditText;
    this.phoneLabel = phoneLabel;
    this.postCodeEditText = postCodeEditText;
    this.postCodeLabel = postCodeLabel;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and false leaves the root
    // detached. Attaching happens in the next step, so bind still receives the layout root. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_customer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A single exit for every missing view. For example, if addressEdittext and addressLabel are
    // found but cityEdittext is null, the break leaves id at R.id.cityEdittext, the message names
    // that view, and the views after it are never checked.
    missingId: {
      id = R.id.addressEdittext;
      EditText addressEdittext = rootView.findViewById(id);
      if (addressEdittext == null) {
        break missingId;
      }

      id = R.id.addressLabel;
      TextView addressLabel = rootView.findViewById(id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.cityEdittext;
      EditText cityEdittext = rootView.findViewById(id);
      if (cityEdittext == null) {
        break missingId;
      }

      id = R.id.cityLabel;
      TextView cityLabel = rootView.findViewById(id);
      if (cityLabel == null) {
        break missingId;
      }

      id = R.id.continueView;
      TextView continueView = rootView.findViewById(id);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.countryEditText;
      // The field type is TextView, so an EditText at this id would also be accepted, because
      // EditText extends TextView.
      TextView countryEditText = rootView.findViewById(id);
      if (countryEditText == null) {
        break missingId;
      }

      id = R.id.countryLabel;
      TextView countryLabel = rootView.findViewById(id);
      if (countryLabel == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailTextLabel;
      TextView emailTextLabel = rootView.findViewById(id);
      if (emailTextLabel == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      EditText firstNameEditText = rootView.findViewById(id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.firstNameLabel;
      TextView firstNameLabel = rootView.findViewById(id);
      if (firstNameLabel == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      EditText lastNameEditText = rootView.findViewById(id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameEditTextNameLabel;
      TextView lastNameEditTextNameLabel = rootView.findViewById(id);
      if (lastNameEditTextNameLabel == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      EditText phoneEditText = rootView.findViewById(id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phoneLabel;
      TextView phoneLabel = rootView.findViewById(id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.postCodeEditText;
      EditText postCodeEditText = rootView.findViewById(id);
      if (postCodeEditText == null) {
        break missingId;
      }

      id = R.id.postCodeLabel;
      TextView postCodeLabel = rootView.findViewById(id);
      if (postCodeLabel == null) {
        break missingId;
      }

      // The root doubles as the scrollView field. The cast throws ClassCastException when the
      // passed view is not a ScrollView, before any binding is created.
      ScrollView scrollView = (ScrollView) rootView;

      // Reached only after all seventeen lookups succeed, and every argument here is non-null.
      return new FragmentCustomerDetailsBinding((ScrollView) rootView, addressEdittext, addressLabel,
          cityEdittext, cityLabel, continueView, countryEditText, countryLabel, emailEditText,
          emailTextLabel, firstNameEditText, firstNameLabel, lastNameEditText,
          lastNameEditTextNameLabel, phoneEditText, phoneLabel, postCodeEditText, postCodeLabel,
          scrollView);
    }
    // id holds the first id whose lookup returned null. getResourceName gives its full
    // package:type/name form, which makes the error point to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
