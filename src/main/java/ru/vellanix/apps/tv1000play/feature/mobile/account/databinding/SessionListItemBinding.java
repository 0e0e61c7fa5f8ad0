/*
 * Binds one row of a session or device list: a ConstraintLayout root with name and type texts, a
 * text used as a disable control and an icon. inflate creates the row from session_list_item and
 * bind resolves the four children in order, failing fast with the name of the first one not found.
 * c() returns the row root.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ib5;
import ru.valnovia.apps.viju.nz4;

public final class SessionListItemBinding implements nz4 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceType;

  @NonNull
  public final TextView disableButton;

  @NonNull
  public final ImageView icon;

  public SessionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceName, @NonNull TextView deviceType,
      @NonNull TextView disableButton, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.deviceType = deviceType;
    this.disableButton = disableButton;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View c() {
    return rootView;
  }

  @NonNull
  public static SessionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the row's own root so bind can cast it.
    View root = inflater.inflate(R.layout.session_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run name, type, disable, icon; a row missing both disable and icon reports disable.
    missingId: {
      id = R.id.device_name;
      TextView deviceName = (TextView) ib5.g(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_type;
      TextView deviceType = (TextView) ib5.g(rootView, id);
      if (deviceType == null) {
        break missingId;
      }

      id = R.id.disable;
      TextView disableButton = (TextView) ib5.g(rootView, id);
      if (disableButton == null) {
        break missingId;
      }

      // The icon id constant comes from a library R class rather than the app's own, and the
      // lookup uses its int value.
      id = com.appsflyer.R.id.icon;
      ImageView icon = (ImageView) ib5.g(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The constructor receives exactly the four children in lookup order, and all of them become
      // fields.
      return new SessionListItemBinding((ConstraintLayout) rootView, deviceName, deviceType,
          disableButton, icon);
    }
    // getResourceName may itself throw if the id has no name in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
