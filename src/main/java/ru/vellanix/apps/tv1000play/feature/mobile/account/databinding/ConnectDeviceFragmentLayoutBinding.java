/*
 * Binds the connect_device_fragment_layout view tree. It exposes the ConstraintLayout root, a
 * PinView, a loading ProgressBar, an error TextView and a Toolbar. The inflate overloads create
 * the views and forward the root to bind. bind looks up five children by ID, including
 * recover_info, which has no field, and throws a NullPointerException naming the first absent one.
 * A binding therefore comes back only when all five are present.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chaos.view.PinView;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBindings;
import ru.valnovia.apps.viju.ViewBinding;

public final class ConnectDeviceFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the child whose ID is code, not pin_code, so a missing PinView is reported under
   * the name code.
   */
  @NonNull
  public final PinView pinCode;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView textError;

  @NonNull
  public final Toolbar toolbar;

  public ConnectDeviceFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PinView pinCode, @NonNull ProgressBar progressLoading,
      @NonNull TextView recoverInfo, @NonNull TextView textError, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.pinCode = pinCode;
    this.progressLoading = progressLoading;
    this.textError = textError;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectDeviceFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectDeviceFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's root, which is what bind wraps.
    View root = inflater.inflate(R.layout.connect_device_fragment_layout, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectDeviceFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookup order is code, progress_loading, recover_info, text_error, toolbar. For
      // example, if progress_loading and toolbar are both absent, the message names
      // progress_loading.
      id = R.id.code;
      PinView pinCode = ViewBindings.findChildViewById(rootView, id);
      if (pinCode == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      // recover_info must be present for bind to succeed, even though the binding exposes no field
      // for it.
      id = R.id.recover_info;
      TextView recoverInfo = ViewBindings.findChildViewById(rootView, id);
      if (recoverInfo == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The argument order matches the constructor's parameters. A root that is not a
      // ConstraintLayout raises ClassCastException here.
      return new ConnectDeviceFragmentLayoutBinding((ConstraintLayout) rootView, pinCode,
          progressLoading, recoverInfo, textError, toolbar);
    }
    // id still holds the ID of the failed lookup, which is expanded to its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
