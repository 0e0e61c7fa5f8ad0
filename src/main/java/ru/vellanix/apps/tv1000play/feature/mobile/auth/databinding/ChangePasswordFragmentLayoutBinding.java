/*
 * Binds the change-password screen: three password inputs (current, new, confirm), each inside its
 * own TextInputLayout, per-field error texts, a success text for the new password, a Barrier, a
 * loading overlay and a toolbar on a ConstraintLayout root. inflate loads
 * change_password_fragment_layout and passes its root to bind. bind checks thirteen ids in a fixed
 * order and constructs the binding only after every one resolves, otherwise it throws with the
 * first missing id's name. Only the inputs, messages, loading overlay, toolbar and root are
 * exposed as fields; the input layouts and barrier are required but not kept.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuTextInputEditText;
import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ib5;
import ru.valnovia.apps.viju.nz4;

public final class ChangePasswordFragmentLayoutBinding implements nz4 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VijuTextInputEditText confirmPasswordInput;

  @NonNull
  public final VijuTextInputEditText currentPasswordInput;

  @NonNull
  public final VijuTextInputEditText newPasswordInput;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final TextView confirmError;

  @NonNull
  public final TextView currentError;

  @NonNull
  public final TextView newError;

  @NonNull
  public final TextView newSuccess;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameter order mirrors bind's lookup order, and because several arguments share a type,
   * swapping two of them at a call site would compile silently.
   */
  public ChangePasswordFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull VijuTextInputEditText confirmPasswordInput,
      @NonNull VijuTextInputEditText currentPasswordInput,
      @NonNull VijuTextInputEditText newPasswordInput, @NonNull RelativeLayout loadingLayout,
      @NonNull TextInputLayout confirmInputLayout, @NonNull TextInputLayout currentInputLayout,
      @NonNull TextInputLayout newInputLayout, @NonNull TextView confirmError,
      @NonNull TextView currentError, @NonNull TextView newError, @NonNull Barrier newMessageBarrier,
      @NonNull TextView newSuccess, @NonNull Toolbar toolbar) {
    // Ten of the fourteen arguments are stored; the three TextInputLayouts and the Barrier are
    // only checked for presence.
    this.rootView = rootView;
    this.confirmPasswordInput = confirmPasswordInput;
    this.currentPasswordInput = currentPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.loadingLayout = loadingLayout;
    this.confirmError = confirmError;
    this.currentError = currentError;
    this.newError = newError;
    this.newSuccess = newSuccess;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View c() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root instead of parent, keeping the cast in bind valid.
    View root = inflater.inflate(R.layout.change_password_fragment_layout, parent, false);
    if (attachToParent) {
      // Attaching here requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Thirteen lookups; for example, if loading_layout is absent the message names it even when
    // ids checked after it are also missing, since later lookups never run.
    missingId: {
      id = R.id.auth_password_confirm;
      VijuTextInputEditText confirmPasswordInput = (VijuTextInputEditText) ib5.g(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.auth_password_current;
      VijuTextInputEditText currentPasswordInput = (VijuTextInputEditText) ib5.g(rootView, id);
      if (currentPasswordInput == null) {
        break missingId;
      }

      id = R.id.auth_password_new;
      VijuTextInputEditText newPasswordInput = (VijuTextInputEditText) ib5.g(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      RelativeLayout loadingLayout = (RelativeLayout) ib5.g(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.password_text_input_confirm;
      TextInputLayout confirmInputLayout = (TextInputLayout) ib5.g(rootView, id);
      if (confirmInputLayout == null) {
        break missingId;
      }

      id = R.id.password_text_input_current;
      TextInputLayout currentInputLayout = (TextInputLayout) ib5.g(rootView, id);
      if (currentInputLayout == null) {
        break missingId;
      }

      id = R.id.password_text_input_new;
      TextInputLayout newInputLayout = (TextInputLayout) ib5.g(rootView, id);
      if (newInputLayout == null) {
        break missingId;
      }

      id = R.id.text_error_confirm;
      TextView confirmError = (TextView) ib5.g(rootView, id);
      if (confirmError == null) {
        break missingId;
      }

      id = R.id.text_error_current;
      TextView currentError = (TextView) ib5.g(rootView, id);
      if (currentError == null) {
        break missingId;
      }

      id = R.id.text_error_new;
      TextView newError = (TextView) ib5.g(rootView, id);
      if (newError == null) {
        break missingId;
      }

      // The id text_message_new is cast to Barrier, so a view of another type under that id throws
      // a ClassCastException rather than the missing-view error.
      id = R.id.text_message_new;
      Barrier newMessageBarrier = (Barrier) ib5.g(rootView, id);
      if (newMessageBarrier == null) {
        break missingId;
      }

      id = R.id.text_success_new;
      TextView newSuccess = (TextView) ib5.g(rootView, id);
      if (newSuccess == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ib5.g(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's order: the three inputs, the loading overlay, the
      // three input layouts, the three errors, then the barrier, success text and toolbar.
      return new ChangePasswordFragmentLayoutBinding((ConstraintLayout) rootView, confirmPasswordInput, currentPasswordInput,
          newPasswordInput, loadingLayout, confirmInputLayout, currentInputLayout, newInputLayout,
          confirmError, currentError, newError, newMessageBarrier, newSuccess, toolbar);
    }
    // Reached only through a break, so id always holds the first id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
