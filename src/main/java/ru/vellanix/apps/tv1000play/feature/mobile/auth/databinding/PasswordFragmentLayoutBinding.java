/*
 * Inflates or binds the password-entry layout and holds typed references to its child views in
 * final fields. Both inflate overloads end in bind, which checks the expected children in a fixed
 * order and either builds the holder or throws an exception naming the first one it could not get.
 * The returned object exposes the layout's root through rootView and c().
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

public final class PasswordFragmentLayoutBinding implements nz4 {
  /**
   * Set from the view passed to bind and cast to ConstraintLayout, so a layout whose root is
   * another type makes bind fail with ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final TextView alternativeButtonText;

  public final VijuTextInputEditText authPassword;

  public final VijuProgressButton enterButton;

  public final TextView info;

  public final TextView passwordNote;

  public final TextView textError;

  public final TextView textSuccess;

  public final Toolbar toolbar;

  /**
   * Copies the given views into fields without any checks, so the fields are guaranteed non-null
   * only for instances built by bind.
   */
  public PasswordFragmentLayoutBinding(ConstraintLayout rootView,
      TextView alternativeButtonText, VijuTextInputEditText authPassword,
      VijuProgressButton enterButton, TextView info,
      Barrier noteBarrier, TextView passwordNote,
      TextInputLayout passwordTextInput, TextView textError,
      TextView textSuccess, TextView title, Toolbar toolbar) {
    this.rootView = rootView;
    this.alternativeButtonText = alternativeButtonText;
    this.authPassword = authPassword;
    this.enterButton = enterButton;
    this.info = info;
    this.passwordNote = passwordNote;
    this.textError = textError;
    this.textSuccess = textSuccess;
    this.toolbar = toolbar;
  }

  @Override
  public View c() {
    return rootView;
  }

  public static PasswordFragmentLayoutBinding inflate(LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  public static PasswordFragmentLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params. attachToRoot
    // stays false so the call returns the layout's own root rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.password_fragment_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with NullPointerException, before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  public static PasswordFragmentLayoutBinding bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed null check breaks out of this labeled block with id still holding the id that
    // failed. The return below is reached only when every check passes.
    missingId: {
      id = R.id.alternative_button_text;
      TextView alternativeButtonText = (TextView) ib5.g(rootView, id);
      if (alternativeButtonText == null) {
        break missingId;
      }

      id = R.id.auth_password;
      VijuTextInputEditText authPassword = (VijuTextInputEditText) ib5.g(rootView, id);
      if (authPassword == null) {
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

      // Every value is non-null here, because any null result above has already left the block
      // early.
      return new PasswordFragmentLayoutBinding((ConstraintLayout) rootView, alternativeButtonText,
          authPassword, enterButton, info, noteBarrier, passwordNote, passwordTextInput, textError,
          textSuccess, title, toolbar);
    }
    // Turns the numeric id into its package:type/entry name. For example, if the toolbar check
    // fails, the name ends in id/toolbar, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
