/*
 * Binds the change-credential screen, a ConstraintLayout with a text input inside a
 * TextInputLayout, a continue progress button, subtitle, error and title texts and a toolbar.
 * inflate loads change_cred_fragment_layout, leaves attaching to the boolean flag and passes the
 * root to bind. bind resolves seven ids strictly in order and builds the binding only when every
 * one is non-null; the first failure becomes a NullPointerException naming that id. c() returns
 * the root view.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuProgressButton;
import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuTextInputEditText;
import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ib5;
import ru.valnovia.apps.viju.nz4;

public final class ChangeCredFragmentLayoutBinding implements nz4 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VijuTextInputEditText authInput;

  @NonNull
  public final VijuProgressButton continueButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The TextInputLayout argument is accepted but not kept as a field, so callers reach the input
   * only through authInput.
   */
  public ChangeCredFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull VijuTextInputEditText authInput, @NonNull TextInputLayout authTextInput,
      @NonNull VijuProgressButton continueButton, @NonNull TextView subtitle,
      @NonNull TextView errorText, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.authInput = authInput;
    this.continueButton = continueButton;
    this.subtitle = subtitle;
    this.errorText = errorText;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View c() {
    return rootView;
  }

  @NonNull
  public static ChangeCredFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeCredFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself, which bind then casts.
    View root = inflater.inflate(R.layout.change_cred_fragment_layout, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeCredFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Seven lookups in total; if auth_text_input and toolbar were both missing, the error would
    // name auth_text_input because it comes second.
    missingId: {
      id = R.id.auth_input;
      VijuTextInputEditText authInput = (VijuTextInputEditText) ib5.g(rootView, id);
      if (authInput == null) {
        break missingId;
      }

      id = R.id.auth_text_input;
      TextInputLayout authTextInput = (TextInputLayout) ib5.g(rootView, id);
      if (authTextInput == null) {
        break missingId;
      }

      id = R.id.continue_button;
      VijuProgressButton continueButton = (VijuProgressButton) ib5.g(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ib5.g(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView errorText = (TextView) ib5.g(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The title id constant is read from a library R class rather than the app's own, and the
      // lookup uses its int value.
      id = com.appsflyer.R.id.title;
      TextView title = (TextView) ib5.g(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ib5.g(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow lookup order, with authTextInput second to match the constructor
      // signature.
      return new ChangeCredFragmentLayoutBinding((ConstraintLayout) rootView, authInput,
          authTextInput, continueButton, subtitle, errorText, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
