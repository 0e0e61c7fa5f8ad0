/*
 * Binds the login screen, a ConstraintLayout root holding an email-or-phone input inside a
 * TextInputLayout, a continue progress button, a chat-support cell, several texts (login, error,
 * policy, title, type selection, user info), a Barrier and a toolbar. inflate loads
 * login_fragment_layout and passes its root to bind. bind checks twelve ids in order, and only
 * when all are non-null builds the binding; the first missing one becomes a NullPointerException
 * with its resource name. c() returns the root.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuProgressButton;
import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuTextInputEditText;
import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ib5;
import ru.valnovia.apps.viju.nz4;

public final class LoginFragmentLayoutBinding implements nz4 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VijuTextInputEditText emailOrPhoneInput;

  @NonNull
  public final TextInputLayout authTextInput;

  @NonNull
  public final TextView chatSupportCell;

  @NonNull
  public final VijuProgressButton continueButton;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView typeSelectionText;

  @NonNull
  public final TextView vipplayUserInfo;

  /**
   * Thirteen arguments arrive in lookup order; all but the Barrier are kept as fields, so the
   * barrier is required in the layout but not reachable from the binding.
   */
  public LoginFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull VijuTextInputEditText emailOrPhoneInput,
      @NonNull TextInputLayout authTextInput, @NonNull TextView chatSupportCell,
      @NonNull VijuProgressButton continueButton, @NonNull TextView loginText,
      @NonNull Barrier textBarrier, @NonNull TextView errorText, @NonNull TextView policyText,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull TextView typeSelectionText,
      @NonNull TextView vipplayUserInfo) {
    this.rootView = rootView;
    this.emailOrPhoneInput = emailOrPhoneInput;
    this.authTextInput = authTextInput;
    this.chatSupportCell = chatSupportCell;
    this.continueButton = continueButton;
    this.loginText = loginText;
    this.errorText = errorText;
    this.policyText = policyText;
    this.title = title;
    this.toolbar = toolbar;
    this.typeSelectionText = typeSelectionText;
    this.vipplayUserInfo = vipplayUserInfo;
  }

  @Override
  @NonNull
  public View c() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the ConstraintLayout root rather than parent, which bind casts.
    View root = inflater.inflate(R.layout.login_fragment_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Twelve lookups in the order shown; for example, a layout without cell_chat_support fails on
    // the third check, and the message names that id regardless of later ones.
    missingId: {
      id = R.id.auth_email_or_phone;
      VijuTextInputEditText emailOrPhoneInput = (VijuTextInputEditText) ib5.g(rootView, id);
      if (emailOrPhoneInput == null) {
        break missingId;
      }

      id = R.id.auth_text_input;
      TextInputLayout authTextInput = (TextInputLayout) ib5.g(rootView, id);
      if (authTextInput == null) {
        break missingId;
      }

      id = R.id.cell_chat_support;
      TextView chatSupportCell = (TextView) ib5.g(rootView, id);
      if (chatSupportCell == null) {
        break missingId;
      }

      id = R.id.continue_button;
      VijuProgressButton continueButton = (VijuProgressButton) ib5.g(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.login_text;
      TextView loginText = (TextView) ib5.g(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      // The barrier must exist and really be a Barrier, otherwise the cast throws a
      // ClassCastException.
      id = R.id.text_barrier;
      Barrier textBarrier = (Barrier) ib5.g(rootView, id);
      if (textBarrier == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView errorText = (TextView) ib5.g(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.text_policy;
      TextView policyText = (TextView) ib5.g(rootView, id);
      if (policyText == null) {
        break missingId;
      }

      // The title id comes from a library R class rather than the app's own, and the lookup uses
      // its int value.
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

      id = R.id.type_selection_text;
      TextView typeSelectionText = (TextView) ib5.g(rootView, id);
      if (typeSelectionText == null) {
        break missingId;
      }

      id = R.id.vipplay_user_info;
      TextView vipplayUserInfo = (TextView) ib5.g(rootView, id);
      if (vipplayUserInfo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws here after all twelve
      // lookups succeed.
      return new LoginFragmentLayoutBinding((ConstraintLayout) rootView, emailOrPhoneInput,
          authTextInput, chatSupportCell, continueButton, loginText, textBarrier, errorText,
          policyText, title, toolbar, typeSelectionText, vipplayUserInfo);
    }
    // id is the value stored just before the break, so the message always refers to the first
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
