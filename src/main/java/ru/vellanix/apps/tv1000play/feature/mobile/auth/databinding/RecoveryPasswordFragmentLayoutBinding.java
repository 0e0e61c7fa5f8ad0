/*
 * Inflates or binds the password-recovery layout and keeps typed references to its countdown, PIN
 * entry, progress bar, texts, button and toolbar. Both inflate overloads hand the created root to
 * bind. bind checks each expected child in a fixed order and either builds the holder or throws an
 * exception naming the first child it could not get.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chaos.view.PinView;

import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuProgressButton;
import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ib5;
import ru.valnovia.apps.viju.nz4;

public final class RecoveryPasswordFragmentLayoutBinding implements nz4 {
  /**
   * Comes from the view given to bind and is cast to ConstraintLayout, so any other root type
   * makes bind throw ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final TextView countdown;

  public final VijuProgressButton finishButton;

  public final PinView pin;

  public final ProgressBar progressLoading;

  public final TextView recoverInfo;

  public final TextView textError;

  public final TextView title;

  public final Toolbar toolbar;

  /**
   * Stores the views as given without checks; only bind ensures that none of them is null.
   */
  public RecoveryPasswordFragmentLayoutBinding(ConstraintLayout rootView,
      TextView countdown, VijuProgressButton finishButton, PinView pin,
      ProgressBar progressLoading, TextView recoverInfo,
      TextView textError, TextView title, Toolbar toolbar) {
    this.rootView = rootView;
    this.countdown = countdown;
    this.finishButton = finishButton;
    this.pin = pin;
    this.progressLoading = progressLoading;
    this.recoverInfo = recoverInfo;
    this.textError = textError;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  public View c() {
    return rootView;
  }

  public static RecoveryPasswordFragmentLayoutBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static RecoveryPasswordFragmentLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params. The false flag makes the call
    // return this layout's root instead of the parent, and attaching is done next only on request.
    View root = inflater.inflate(R.layout.recovery_password_fragment_layout, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecoveryPasswordFragmentLayoutBinding bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // A failed null check breaks out with id left at the view that failed. The order of the checks
    // therefore decides which id is reported when several are absent.
    missingId: {
      id = R.id.countdown;
      TextView countdown = (TextView) ib5.g(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.finish_button;
      VijuProgressButton finishButton = (VijuProgressButton) ib5.g(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.pin;
      PinView pin = (PinView) ib5.g(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = (ProgressBar) ib5.g(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.recover_info;
      TextView recoverInfo = (TextView) ib5.g(rootView, id);
      if (recoverInfo == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = (TextView) ib5.g(rootView, id);
      if (textError == null) {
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

      // Reached only after all eight checks pass, so every argument is non-null.
      return new RecoveryPasswordFragmentLayoutBinding((ConstraintLayout) rootView, countdown,
          finishButton, pin, progressLoading, recoverInfo, textError, title, toolbar);
    }
    // Converts the id into its package:type/entry name. For example, if the pin check fails, the
    // message ends in id/pin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
