/*
 * Binds the playlist page item skeleton layout, whose root is a ConstraintLayout. bind checks in
 * order that image_video_moment, title_movie and title_video_moment resolve under the root, then
 * builds the binding around that root, which getRoot returns. Both inflate overloads go through
 * bind, so the same checks apply to freshly inflated views.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.playlistpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;
import ru.valnovia.apps.viju.ib5;

public final class PlaylistPageItemSkeletonBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public PlaylistPageItemSkeletonBinding(ConstraintLayout rootView,
      View imageVideoMoment, TextView titleMovie,
      View titleVideoMoment) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PlaylistPageItemSkeletonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlaylistPageItemSkeletonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, which bind needs;
    // attaching, if asked for, happens through addView.
    View root = inflater.inflate(R.layout.playlist_page_item_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PlaylistPageItemSkeletonBinding bind(View rootView) {
    int id;
    // The two views named video_moment are kept as plain View with no cast, so any view class with
    // those ids passes. Only title_movie must be a TextView, or the cast throws
    // ClassCastException.
    missingId: {
      id = R.id.image_video_moment;
      View imageVideoMoment = ib5.g(rootView, id);
      if (imageVideoMoment == null) {
        break missingId;
      }

      id = R.id.title_movie;
      TextView titleMovie = (TextView) ib5.g(rootView, id);
      if (titleMovie == null) {
        break missingId;
      }

      id = R.id.title_video_moment;
      View titleVideoMoment = ib5.g(rootView, id);
      if (titleVideoMoment == null) {
        break missingId;
      }

      return new PlaylistPageItemSkeletonBinding((ConstraintLayout) rootView, imageVideoMoment,
          titleMovie, titleVideoMoment);
    }
    // Names the first null result in check order. For example, if all but title_video_moment
    // resolve, the message ends in id/title_video_moment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
