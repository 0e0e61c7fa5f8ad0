/*
 * Binds my_collection_kinoms_empty_layout by inflating its views directly into a caller-given
 * parent, which then serves as the binding's root. bind requires that root to contain the TextView
 * with id empty_kinoms_info and throws with that resource's name otherwise.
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

public final class MyCollectionKinomsEmptyLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public MyCollectionKinomsEmptyLayoutBinding(@NonNull View rootView,
      @NonNull TextView emptyKinomsInfo) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCollectionKinomsEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, with a NullPointerException whose message is
    // parent.
    Objects.requireNonNull(parent, "parent");
    // This inflate overload attaches the new views to parent and its return value is ignored. bind
    // runs on parent itself, so getRoot returns the container rather than a view from the layout.
    inflater.inflate(R.layout.my_collection_kinoms_empty_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MyCollectionKinomsEmptyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.empty_kinoms_info;
      TextView emptyKinomsInfo = ViewBindings.findChildViewById(rootView, id);
      if (emptyKinomsInfo == null) {
        break missingId;
      }

      return new MyCollectionKinomsEmptyLayoutBinding(rootView, emptyKinomsInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
