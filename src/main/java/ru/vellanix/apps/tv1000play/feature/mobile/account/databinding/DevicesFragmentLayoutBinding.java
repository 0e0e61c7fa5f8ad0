/*
 * Binds the devices screen layout, a ConstraintLayout root whose children include a connect
 * progress button, a device RecyclerView, a loading overlay, caption and subhead texts and a
 * toolbar. inflate builds the view tree from devices_fragment_layout and passes its root to bind.
 * bind checks eight ids in a fixed order and stops at the first null result, so a caller either
 * gets a binding with every required child resolved or a NullPointerException naming the missing
 * id. c() exposes the root for the nz4 contract.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuProgressButton;
import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ib5;
import ru.valnovia.apps.viju.nz4;

public final class DevicesFragmentLayoutBinding implements nz4 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VijuProgressButton connectButton;

  @NonNull
  public final RecyclerView devicesList;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final TextView devicesCaption;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes all eight looked-up children in bind's lookup order, but only the root and five of them
   * become public fields.
   */
  public DevicesFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull VijuProgressButton connectButton, @NonNull LinearLayout cellDevices,
      @NonNull RecyclerView devicesList, @NonNull RelativeLayout loadingLayout,
      @NonNull TextView connectText, @NonNull TextView devicesCaption,
      @NonNull TextView devicesSubhead, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.devicesList = devicesList;
    this.loadingLayout = loadingLayout;
    this.devicesCaption = devicesCaption;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View c() {
    // Returns the ConstraintLayout passed to the constructor, typed as a plain View.
    return rootView;
  }

  @NonNull
  public static DevicesFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the returned view is the layout root itself, so the cast in bind
    // sees a ConstraintLayout; with true it would have been parent.
    View root = inflater.inflate(R.layout.devices_fragment_layout, parent, false);
    if (attachToParent) {
      // Attaching after inflation still requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicesFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // All eight ids must resolve, including the ones not exposed as fields; for example a layout
    // lacking only text_devices_subhead still fails here after six successful lookups.
    missingId: {
      id = R.id.button_connect_tv;
      VijuProgressButton connectButton = (VijuProgressButton) ib5.g(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.cell_devices_tv;
      LinearLayout cellDevices = (LinearLayout) ib5.g(rootView, id);
      if (cellDevices == null) {
        break missingId;
      }

      id = R.id.list_devices;
      RecyclerView devicesList = (RecyclerView) ib5.g(rootView, id);
      if (devicesList == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      RelativeLayout loadingLayout = (RelativeLayout) ib5.g(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.text_connect;
      TextView connectText = (TextView) ib5.g(rootView, id);
      if (connectText == null) {
        break missingId;
      }

      id = R.id.text_devices_caption;
      TextView devicesCaption = (TextView) ib5.g(rootView, id);
      if (devicesCaption == null) {
        break missingId;
      }

      id = R.id.text_devices_subhead;
      TextView devicesSubhead = (TextView) ib5.g(rootView, id);
      if (devicesSubhead == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ib5.g(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout, otherwise this cast throws a
      // ClassCastException even though every child was found.
      return new DevicesFragmentLayoutBinding((ConstraintLayout) rootView, connectButton,
          cellDevices, devicesList, loadingLayout, connectText, devicesCaption, devicesSubhead,
          toolbar);
    }
    // id still holds the last value assigned before the break, which is the first id in lookup
    // order that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
