/*
 * Binds the inflated time-shift full-screen controller layout. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind looks up thirteen child ids in a fixed
 * order, casts each result to its expected widget type and stops at the first null one. When every
 * lookup passes, the binding is built around the root ConstraintLayout, and c() returns that root
 * through nz4.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.videoplayer.fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar;

import ru.vellanix.apps.tv1000play.feature.mobile.videoplayer.fullscreen.ui.widget.TimeView;
import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuProgressIndicatorView;
import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ib5;
import ru.valnovia.apps.viju.nz4;

public final class TvTimeShiftFullScreenVideoPlayerControllerLayoutBinding implements nz4 {
  /**
   * The root of the inflated layout, set once in the constructor and returned by c().
   */
  @NonNull
  public final ConstraintLayout rootView;

  public TvTimeShiftFullScreenVideoPlayerControllerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull ImageView buttonClose, @NonNull ImageView buttonMoveBack,
      @NonNull ImageView buttonMoveForward, @NonNull ImageView buttonPause,
      @NonNull ImageView buttonPlay, @NonNull TextView currentProgram,
      @NonNull PreviewTimeBar exoProgress, @NonNull LinearLayout inAirContainer,
      @NonNull View inAirMarginView, @NonNull TimeView mainTime, @NonNull View onlineDot,
      @NonNull VijuProgressIndicatorView progress) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View c() {
    return rootView;
  }

  @NonNull
  public static TvTimeShiftFullScreenVideoPlayerControllerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root has no parent and the caller
    // must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvTimeShiftFullScreenVideoPlayerControllerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching but still hands over parent, which lets parent
    // supply the root's layout params; attaching, when asked for, is done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.tv_time_shift_full_screen_video_player_controller_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child id throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static TvTimeShiftFullScreenVideoPlayerControllerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves the block with id holding the first missing view's id, because the lookups
    // run in this order and the first null wins. For example, if button_close is absent,
    // background passes, id is left at R.id.button_close, and the throw below names that resource.
    missingId: {
      id = R.id.background;
      View background = ib5.g(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.button_close;
      // A found view of another class fails this cast with a ClassCastException rather than the
      // missing-view error.
      ImageView buttonClose = (ImageView) ib5.g(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_move_back;
      ImageView buttonMoveBack = (ImageView) ib5.g(rootView, id);
      if (buttonMoveBack == null) {
        break missingId;
      }

      id = R.id.button_move_forward;
      ImageView buttonMoveForward = (ImageView) ib5.g(rootView, id);
      if (buttonMoveForward == null) {
        break missingId;
      }

      id = R.id.button_pause;
      ImageView buttonPause = (ImageView) ib5.g(rootView, id);
      if (buttonPause == null) {
        break missingId;
      }

      id = R.id.button_play;
      ImageView buttonPlay = (ImageView) ib5.g(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.current_program;
      TextView currentProgram = (TextView) ib5.g(rootView, id);
      if (currentProgram == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      PreviewTimeBar exoProgress = (PreviewTimeBar) ib5.g(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.in_air_container;
      LinearLayout inAirContainer = (LinearLayout) ib5.g(rootView, id);
      if (inAirContainer == null) {
        break missingId;
      }

      id = R.id.in_air_margin_view;
      View inAirMarginView = ib5.g(rootView, id);
      if (inAirMarginView == null) {
        break missingId;
      }

      id = R.id.main_time;
      TimeView mainTime = (TimeView) ib5.g(rootView, id);
      if (mainTime == null) {
        break missingId;
      }

      id = R.id.online_dot;
      View onlineDot = ib5.g(rootView, id);
      if (onlineDot == null) {
        break missingId;
      }

      id = R.id.progress;
      VijuProgressIndicatorView progress = (VijuProgressIndicatorView) ib5.g(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type throws
      // ClassCastException only after all thirteen children are found.
      return new TvTimeShiftFullScreenVideoPlayerControllerLayoutBinding((ConstraintLayout) rootView,
          background, buttonClose, buttonMoveBack, buttonMoveForward, buttonPause, buttonPlay,
          currentProgram, exoProgress, inAirContainer, inAirMarginView, mainTime, onlineDot,
          progress);
    }
    // getResourceName turns the numeric id into its package-qualified type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
