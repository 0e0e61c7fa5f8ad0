/*
 * Binds the post-login success screen: a ConstraintLayout root with an enter progress button,
 * title and description texts and a toolbar. Inflation loads auth_success_fragment_layout without
 * attaching, optionally attaches it manually, then hands the root to bind. bind verifies the four
 * ids in order and only constructs the binding once all are present; otherwise it throws a
 * NullPointerException carrying the missing id's resource name. c() returns the root.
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

import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuProgressButton;
import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ib5;
import ru.valnovia.apps.viju.nz4;

public final class AuthSuccessFragmentLayoutBinding implements nz4 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VijuProgressButton enterButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Every argument is stored; unlike some sibling bindings nothing looked up is dropped.
   */
  public AuthSuccessFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull VijuProgressButton enterButton, @NonNull TextView descriptionText,
      @NonNull TextView titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.enterButton = enterButton;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View c() {
    return rootView;
  }

  @NonNull
  public static AuthSuccessFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthSuccessFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with false returns the inflated ConstraintLayout itself instead of parent, which is
    // what the cast in bind relies on.
    View root = inflater.inflate(R.layout.auth_success_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthSuccessFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The ids are tried as enter_button, success_description_text, success_title_text, toolbar;
    // for example, if only toolbar is absent, three lookups succeed before the break.
    missingId: {
      id = R.id.enter_button;
      VijuProgressButton enterButton = (VijuProgressButton) ib5.g(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.success_description_text;
      TextView descriptionText = (TextView) ib5.g(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.success_title_text;
      TextView titleText = (TextView) ib5.g(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ib5.g(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here even
      // when all children exist.
      return new AuthSuccessFragmentLayoutBinding((ConstraintLayout) rootView, enterButton,
          descriptionText, titleText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
