/*
 * Binds my_collection_my_kinoms_empty_layout by inflating its views straight into a required
 * parent, which becomes the binding's root. bind then requires the root to hold the TextView
 * empty_my_kinoms_info and throws with its resource name if the lookup returns null.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.mycollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Objects;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBindings;
import ru.valnovia.apps.viju.ViewBinding;

public final class MyCollectionMyKinomsEmptyLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public MyCollectionMyKinomsEmptyLayoutBinding(@NonNull View rootView,
      @NonNull TextView emptyMyKinomsInfo) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCollectionMyKinomsEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected up front with the message parent, so inflation never runs without a
    // container.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.my_collection_my_kinoms_empty_layout, parent);
    // inflate(int, ViewGroup) with a non-null parent adds the new views to it. bind is therefore
    // run on parent, and getRoot later returns parent rather than a view from the layout.
    return bind(parent);
  }

  @NonNull
  public static MyCollectionMyKinomsEmptyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.empty_my_kinoms_info;
      TextView emptyMyKinomsInfo = ViewBindings.findChildViewById(rootView, id);
      if (emptyMyKinomsInfo == null) {
        break missingId;
      }

      return new MyCollectionMyKinomsEmptyLayoutBinding(rootView, emptyMyKinomsInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
