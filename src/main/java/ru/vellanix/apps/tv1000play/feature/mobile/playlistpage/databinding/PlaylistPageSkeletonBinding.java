/*
 * Binds the playlist page skeleton layout, whose root is a LinearLayout with no children looked up
 * by id. bind therefore only checks the root for null and casts it, and getRoot returns it.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.playlistpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;

public final class PlaylistPageSkeletonBinding implements ViewBinding {
  public final LinearLayout rootView;

  public PlaylistPageSkeletonBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PlaylistPageSkeletonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlaylistPageSkeletonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attachToRoot is false so that bind gets the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.playlist_page_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PlaylistPageSkeletonBinding bind(View rootView) {
    // A null root is rejected up front with the message rootView. A root that is not a
    // LinearLayout fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PlaylistPageSkeletonBinding((LinearLayout) rootView);
  }
}
