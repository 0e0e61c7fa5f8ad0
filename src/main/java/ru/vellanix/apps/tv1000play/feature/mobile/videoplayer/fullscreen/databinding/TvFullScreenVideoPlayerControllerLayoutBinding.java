/*
 * Binds the TV variant of the full-screen controller. `inflate` builds the layout and `bind`
 * requires seven views: background, the close, pause and play buttons, current program text,
 * progress indicator and a dot view. Lookup stops at the first absent view and throws with its
 * resource name. Otherwise the `ConstraintLayout` root is stored and returned by `c()`.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.videoplayer.fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuProgressIndicatorView;
import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ib5;
import ru.valnovia.apps.viju.nz4;

/**
 * A view binding for the {@code tv_full_screen_video_player_controller_layout.xml} layout file.
 */
@SuppressWarnings("unused")
public final class TvFullScreenVideoPlayerControllerLayoutBinding implements nz4 {
    /**
     * Top view of the TV controller layout, cast to `ConstraintLayout` in `bind`.
     */
    public final ConstraintLayout root;

    /**
     * When called from `bind`, all seven children have passed their null checks.
     */
    public TvFullScreenVideoPlayerControllerLayoutBinding(ConstraintLayout root,
            View background, ImageView buttonClose,
            ImageView buttonPause, ImageView buttonPlay,
            TextView currentProgram, VijuProgressIndicatorView progress,
            View viewDot) {
        this.root = root;
    }

    @Override
    public View c() {
        return root;
    }

    public static TvFullScreenVideoPlayerControllerLayoutBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TvFullScreenVideoPlayerControllerLayoutBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout's own root because `false` is passed; the parent only
        // supplies layout params until `addView` attaches it on request.
        View root = inflater.inflate(R.layout.tv_full_screen_video_player_controller_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks the seven IDs in a fixed order, so the first missing one in that order is the one
     * reported.
     */
    public static TvFullScreenVideoPlayerControllerLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.background;
            // Kept as a plain `View` with no cast, so any view type under this ID is accepted.
            View background = ib5.g(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.button_close;
            ImageView buttonClose = (ImageView) ib5.g(rootView, id);
            if (buttonClose == null) {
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

            id = R.id.progress;
            VijuProgressIndicatorView progress = (VijuProgressIndicatorView) ib5.g(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.view_dot;
            // Like the background, accepted as any `View` type.
            View viewDot = ib5.g(rootView, id);
            if (viewDot == null) {
                break missingId;
            }

            // The root cast happens after every child was found, so a wrong root type throws
            // `ClassCastException` here.
            return new TvFullScreenVideoPlayerControllerLayoutBinding((ConstraintLayout) rootView,
                    background, buttonClose, buttonPause, buttonPlay, currentProgram, progress,
                    viewDot);
        }
        // Example: with only `current_program` absent, the first four checks pass, `id` is left at
        // `R.id.current_program`, and its name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
