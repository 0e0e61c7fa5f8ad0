/*
 * Binds the support email screen layout and exposes an info text, a send-mail button and a
 * toolbar. inflate creates the tree and passes the root to bind. bind checks the three ids in
 * order and throws on the first one missing; otherwise it wraps the root ConstraintLayout that c()
 * returns.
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

import com.appsflyer.R;

import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuProgressButton;
import ru.valnovia.apps.viju.ib5;
import ru.valnovia.apps.viju.nz4;

public final class SupportEmailFragmentLayoutBinding implements nz4 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView info;

  @NonNull
  public final VijuProgressButton sendMailButton;

  @NonNull
  public final Toolbar toolbar;

  public SupportEmailFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView info, @NonNull VijuProgressButton sendMailButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.info = info;
    this.sendMailButton = sendMailButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View c() {
    return rootView;
  }

  @NonNull
  public static SupportEmailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportEmailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // In this file, plain R names com.appsflyer.R. App resources therefore carry the full
    // ru.valnovia.apps.viju.R qualifier.
    View root = inflater.inflate(ru.valnovia.apps.viju.R.layout.support_email_fragment_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportEmailFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // info's id is taken from the unqualified R, that is com.appsflyer.R, while the next two ids
      // come from the app's R. A break at any of the three reports whichever id failed.
      id = R.id.info;
      TextView info = (TextView) ib5.g(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = ru.valnovia.apps.viju.R.id.send_mail_button;
      VijuProgressButton sendMailButton = (VijuProgressButton) ib5.g(rootView, id);
      if (sendMailButton == null) {
        break missingId;
      }

      id = ru.valnovia.apps.viju.R.id.toolbar;
      Toolbar toolbar = (Toolbar) ib5.g(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast comes only after all three lookups pass, so a root of another type throws
      // ClassCastException after them rather than before.
      return new SupportEmailFragmentLayoutBinding((ConstraintLayout) rootView, info,
          sendMailButton, toolbar);
    }
    // getResourceName gives the package-qualified type/name of the failed id, such as the toolbar
    // id when only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
