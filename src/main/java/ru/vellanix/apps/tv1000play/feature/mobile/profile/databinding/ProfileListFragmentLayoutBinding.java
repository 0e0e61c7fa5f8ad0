/*
 * Binds the profile list fragment layout, a ConstraintLayout with thirteen required children:
 * auth, OTP and validate buttons, email and phone texts, the email_unconfirmed and
 * phone_unconfirmed images, a progress bar, a RecyclerView, a toolbar, a validate message, a
 * validation code field and a you_enter_as text. inflate builds the view tree and passes its root
 * to bind. bind checks every child id in a fixed order before it constructs the binding, and
 * getRoot returns that root.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;
import ru.valnovia.apps.viju.ib5;

public final class ProfileListFragmentLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ProfileListFragmentLayoutBinding(ConstraintLayout rootView,
      Button authButton, TextView email, ImageView emailUnconfirmed,
      Button otpButton, TextView phone, ImageView phoneUnconfirmed,
      ProgressBar progressLoading, RecyclerView recyclerView,
      Toolbar toolbar, Button validateButton, TextView validateMessage,
      EditText validationCode, TextView youEnterAs) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * No parent means no container layout params and no attaching.
   */
  public static ProfileListFragmentLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProfileListFragmentLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root for bind; attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.profile_list_fragment_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileListFragmentLayoutBinding bind(View rootView) {
    int id;
    // The labeled block lets any of the thirteen null checks exit to the single throw below, with
    // id holding the id just checked. Check order decides what is reported. For example, a layout
    // lacking both phone (fifth) and toolbar (ninth) reports phone.
    missingId: {
      id = R.id.auth_button;
      // Each cast fixes the widget type the layout must use. A view with the right id but an
      // incompatible class throws ClassCastException instead of reaching the missing-id message.
      Button authButton = (Button) ib5.g(rootView, id);
      if (authButton == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = (TextView) ib5.g(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_unconfirmed;
      ImageView emailUnconfirmed = (ImageView) ib5.g(rootView, id);
      if (emailUnconfirmed == null) {
        break missingId;
      }

      id = R.id.otp_button;
      Button otpButton = (Button) ib5.g(rootView, id);
      if (otpButton == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = (TextView) ib5.g(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_unconfirmed;
      ImageView phoneUnconfirmed = (ImageView) ib5.g(rootView, id);
      if (phoneUnconfirmed == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = (ProgressBar) ib5.g(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ib5.g(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ib5.g(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.validate_button;
      Button validateButton = (Button) ib5.g(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      id = R.id.validate_message;
      TextView validateMessage = (TextView) ib5.g(rootView, id);
      if (validateMessage == null) {
        break missingId;
      }

      id = R.id.validation_code;
      // validation_code must be an EditText; a plain TextView under this id fails the cast.
      EditText validationCode = (EditText) ib5.g(rootView, id);
      if (validationCode == null) {
        break missingId;
      }

      id = R.id.you_enter_as;
      TextView youEnterAs = (TextView) ib5.g(rootView, id);
      if (youEnterAs == null) {
        break missingId;
      }

      // Built only after all thirteen checks pass, and the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ProfileListFragmentLayoutBinding((ConstraintLayout) rootView, authButton, email,
          emailUnconfirmed, otpButton, phone, phoneUnconfirmed, progressLoading, recyclerView,
          toolbar, validateButton, validateMessage, validationCode, youEnterAs);
    }
    // Only reached by a break, so id is always an R.id value from this method, and getResourceName
    // turns it into a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
