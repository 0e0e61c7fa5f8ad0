/*
 * Binds the time-shift full-screen player fragment layout, whose only checked child is the video
 * player view. inflate creates the tree from the layout resource, and bind verifies that child
 * before wrapping the root ConstraintLayout, which c() returns.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.videoplayer.fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.vellanix.apps.tv1000play.core.videoplayer.api.VideoPlayerView;
import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ib5;
import ru.valnovia.apps.viju.nz4;

public final class TvTimeShiftFullScreenVideoPlayerFragmentBinding implements nz4 {
  @NonNull
  public final ConstraintLayout rootView;

  public TvTimeShiftFullScreenVideoPlayerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoPlayerView fullScreenVideoPlayer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View c() {
    return rootView;
  }

  @NonNull
  public static TvTimeShiftFullScreenVideoPlayerFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvTimeShiftFullScreenVideoPlayerFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching but with parent, so parent can supply layout params. Attaching is
    // done by hand below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tv_time_shift_full_screen_video_player_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvTimeShiftFullScreenVideoPlayerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup no labeled block is needed: a null result throws at once, naming the id
    // through getResourceName.
    id = R.id.full_screen_videoplayer;
    VideoPlayerView fullScreenVideoPlayer = (VideoPlayerView) ib5.g(rootView, id);
    if (fullScreenVideoPlayer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TvTimeShiftFullScreenVideoPlayerFragmentBinding((ConstraintLayout) rootView, fullScreenVideoPlayer);
  }
}
