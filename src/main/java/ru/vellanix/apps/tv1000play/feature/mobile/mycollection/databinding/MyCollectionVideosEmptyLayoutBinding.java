/*
 * Binds my_collection_videos_empty_layout by inflating it into a parent that must not be null,
 * then treating that parent as the binding's root. bind accepts the root only if the TextView
 * lookup for empty_videos_info returns non-null, and otherwise throws with that id's resource
 * name.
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

public final class MyCollectionVideosEmptyLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public MyCollectionVideosEmptyLayoutBinding(@NonNull View rootView,
      @NonNull TextView emptyVideosInfo) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCollectionVideosEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, with the message parent, before any inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.my_collection_videos_empty_layout, parent);
    // Because the two-argument inflate attaches to parent, bind runs on parent itself, and the
    // empty_videos_info TextView must be reachable from it.
    return bind(parent);
  }

  @NonNull
  public static MyCollectionVideosEmptyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.empty_videos_info;
      TextView emptyVideosInfo = ViewBindings.findChildViewById(rootView, id);
      if (emptyVideosInfo == null) {
        break missingId;
      }

      return new MyCollectionVideosEmptyLayoutBinding(rootView, emptyVideosInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
