/*
 * Binds the support chat form layout and keeps the name and email inputs, their edit texts, the
 * start button, a progress indicator, the title and the toolbar as public fields. inflate builds
 * the tree and passes its root to bind. bind checks eight child ids in order and throws on the
 * first one missing, so the fields are only set once every check passes. c() returns the root
 * ConstraintLayout.
 */
package ru.vellanix.apps.tv1000play.feature.support.databinding;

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
import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuProgressIndicatorView;
import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuTextInputEditText;
import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ib5;
import ru.valnovia.apps.viju.nz4;

public final class SupportChatFragmentLayoutBinding implements nz4 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout emailTextInput;

  @NonNull
  public final TextInputLayout nameTextInput;

  @NonNull
  public final VijuProgressIndicatorView progress;

  @NonNull
  public final VijuProgressButton startChatButton;

  @NonNull
  public final VijuTextInputEditText supportEmail;

  @NonNull
  public final VijuTextInputEditText supportName;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Each view is stored as given. constraintLayout is received alongside rootView, and bind
   * supplies the same object for both.
   */
  public SupportChatFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull TextInputLayout emailTextInput, @NonNull TextInputLayout nameTextInput,
      @NonNull VijuProgressIndicatorView progress, @NonNull VijuProgressButton startChatButton,
      @NonNull VijuTextInputEditText supportEmail, @NonNull VijuTextInputEditText supportName,
      @NonNull TextView titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emailTextInput = emailTextInput;
    this.nameTextInput = nameTextInput;
    this.progress = progress;
    this.startChatButton = startChatButton;
    this.supportEmail = supportEmail;
    this.supportName = supportName;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View c() {
    return rootView;
  }

  @NonNull
  public static SupportChatFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the returned root is unattached, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportChatFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching but with parent, so parent can supply layout params; any
    // attaching happens on the next lines.
    View root = inflater.inflate(R.layout.support_chat_fragment_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportChatFragmentLayoutBinding bind(@NonNull View rootView) {
    // The root cast happens before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before any missing-id check runs.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break exits with id set to the lookup that failed. For example, with name_text_input
    // absent, email_text_input passes, id stays at R.id.name_text_input and the message names it.
    missingId: {
      id = R.id.email_text_input;
      TextInputLayout emailTextInput = (TextInputLayout) ib5.g(rootView, id);
      if (emailTextInput == null) {
        break missingId;
      }

      id = R.id.name_text_input;
      TextInputLayout nameTextInput = (TextInputLayout) ib5.g(rootView, id);
      if (nameTextInput == null) {
        break missingId;
      }

      id = R.id.progress;
      VijuProgressIndicatorView progress = (VijuProgressIndicatorView) ib5.g(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.start_chat_button;
      VijuProgressButton startChatButton = (VijuProgressButton) ib5.g(rootView, id);
      if (startChatButton == null) {
        break missingId;
      }

      id = R.id.support_email;
      VijuTextInputEditText supportEmail = (VijuTextInputEditText) ib5.g(rootView, id);
      if (supportEmail == null) {
        break missingId;
      }

      id = R.id.support_name;
      VijuTextInputEditText supportName = (VijuTextInputEditText) ib5.g(rootView, id);
      if (supportName == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ib5.g(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ib5.g(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and constraintLayout parameters.
      return new SupportChatFragmentLayoutBinding(rootLayout, rootLayout, emailTextInput,
          nameTextInput, progress, startChatButton, supportEmail, supportName, titleText, toolbar);
    }
    // getResourceName gives the package-qualified type/name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
