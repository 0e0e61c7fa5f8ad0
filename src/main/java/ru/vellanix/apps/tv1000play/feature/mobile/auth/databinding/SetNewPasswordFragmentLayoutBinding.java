/*
 * Inflates or binds the set-new-password layout and holds typed references to its password field
 * and its input wrapper, buttons, texts and toolbar. Both inflate overloads end in bind, which
 * checks every expected child in a fixed order. If all are present, bind builds the holder;
 * otherwise it throws an exception naming the first child that was missing. The root is available
 * through rootView and c().
 */
package ru.vellanix.apps.tv1000play.feature.mobile.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuProgressButton;
import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuTextInputEditText;
import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ib5;
import ru.valnovia.apps.viju.nz4;

public final class SetNewPasswordFragmentLayoutBinding implements nz4 {
  /**
   * Taken from the view passed to bind and cast to ConstraintLayout, so a root of another type
   * makes bind throw ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final VijuTextInputEditText authPassword;

  public final TextView buttonLogin;

  public final VijuProgressButton enterButton;

  public final TextView info;

  public final TextView passwordNote;

  public final TextInputLayout passwordTextInput;

  public final TextView textError;

  public final TextView textSuccess;

  public final TextView title;

  public final Toolbar toolbar;

  /**
   * Assigns the given views without checking them, so the non-null guarantee on the fields holds
   * only when bind constructs the instance.
   */
  public SetNewPasswordFragmentLayoutBinding(ConstraintLayout rootView,
      VijuTextInputEditText authPassword, TextView buttonLogin,
      VijuProgressButton enterButton, TextView info,
      Barrier noteBarrier, TextView passwordNote,
      TextInputLayout passwordTextInput, TextView textError,
      TextView textSuccess, TextView title, Toolbar toolbar) {
    this.rootView = rootView;
    this.authPassword = authPassword;
    this.buttonLogin = buttonLogin;
    this.enterButton = enterButton;
    this.info = info;
    this.passwordNote = passwordNote;
    this.passwordTextInput = passwordTextInput;
    this.textError = textError;
    this.textSuccess = textSuccess;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  public View c() {
    // Returns the same root object stored in rootView.
    return rootView;
  }

  public static SetNewPasswordFragmentLayoutBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static SetNewPasswordFragmentLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can produce suitable layout params, while false keeps the
    // returned view as the layout's root instead of the parent. That root is what bind expects.
    View root = inflater.inflate(R.layout.set_new_password_fragment_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  public static SetNewPasswordFragmentLayoutBinding bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each null result breaks out of this labeled block with id still set to the failing view's
    // id. The return inside is reached only after all eleven checks pass.
    missingId: {
      id = R.id.auth_password;
      VijuTextInputEditText authPassword = (VijuTextInputEditText) ib5.g(rootView, id);
      if (authPassword == null) {
        break missingId;
      }

      id = R.id.button_login;
      TextView buttonLogin = (TextView) ib5.g(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.enter_button;
      VijuProgressButton enterButton = (VijuProgressButton) ib5.g(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.info;
      TextView info = (TextView) ib5.g(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.note_barrier;
      Barrier noteBarrier = (Barrier) ib5.g(rootView, id);
      if (noteBarrier == null) {
        break missingId;
      }

      id = R.id.password_note;
      TextView passwordNote = (TextView) ib5.g(rootView, id);
      if (passwordNote == null) {
        break missingId;
      }

      id = R.id.password_text_input;
      TextInputLayout passwordTextInput = (TextInputLayout) ib5.g(rootView, id);
      if (passwordTextInput == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = (TextView) ib5.g(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.text_success;
      TextView textSuccess = (TextView) ib5.g(rootView, id);
      if (textSuccess == null) {
        break missingId;
      }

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

      // Every argument here is non-null, because any null result above already left the block.
      return new SetNewPasswordFragmentLayoutBinding((ConstraintLayout) rootView, authPassword,
          buttonLogin, enterButton, info, noteBarrier, passwordNote, passwordTextInput, textError,
          textSuccess, title, toolbar);
    }
    // Maps the numeric id to its package:type/entry name. For example, a failed button_login check
    // yields a name ending in id/button_login, which the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
