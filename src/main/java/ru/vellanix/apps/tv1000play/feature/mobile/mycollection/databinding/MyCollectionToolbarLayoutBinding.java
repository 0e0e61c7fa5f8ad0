/*
 * Binds my_collection_toolbar_layout by inflating it directly into a required parent, which
 * becomes the binding's root, and exposes the Toolbar found there with id toolbar. The toolbar
 * field is set only after bind's lookup returns non-null; a null result throws with the toolbar
 * id's resource name.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.mycollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import java.util.Objects;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBindings;
import ru.valnovia.apps.viju.ViewBinding;

public final class MyCollectionToolbarLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Non-null when built through bind, and set once in the constructor because the field is final.
   */
  @NonNull
  public final Toolbar toolbar;

  public MyCollectionToolbarLayoutBinding(@NonNull View rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCollectionToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The views go straight into parent, and bind receives parent rather than the inflate return
    // value, so getRoot returns the container.
    inflater.inflate(R.layout.my_collection_toolbar_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MyCollectionToolbarLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new MyCollectionToolbarLayoutBinding(rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
