/*
 * Binds the TV full-screen player fragment layout, whose one required child is the video player
 * view. `inflate` builds the tree and hands its root to `bind`, which returns a binding around the
 * `ConstraintLayout` root or throws naming the missing ID. `c()` returns that root.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.videoplayer.fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.vellanix.apps.tv1000play.core.videoplayer.api.VideoPlayerView;
import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ib5;
import ru.valnovia.apps.viju.nz4;

/**
 * A view binding for the {@code tv_full_screen_video_player_fragment.xml} layout file.
 */
@SuppressWarnings("unused")
public final class TvFullScreenVideoPlayerFragmentBinding implements nz4 {
    /**
     * Top view of the TV fragment layout, cast to `ConstraintLayout` in `bind`.
     */
    public final ConstraintLayout root;

    public TvFullScreenVideoPlayerFragmentBinding(ConstraintLayout root,
            VideoPlayerView fullScreenVideoPlayer) {
        this.root = root;
    }

    @Override
    public View c() {
        return root;
    }

    public static TvFullScreenVideoPlayerFragmentBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TvFullScreenVideoPlayerFragmentBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing `false` keeps the returned view as the layout's own root. A null parent with
        // `attachToParent` `true` throws at `addView`.
        View root = inflater.inflate(R.layout.tv_full_screen_video_player_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TvFullScreenVideoPlayerFragmentBinding bind(View rootView) {
        int id;
        missingId: {
            // Same ID as the phone fragment layout uses for its player view; the lookup must find
            // a `VideoPlayerView` under it.
            id = R.id.full_screen_videoplayer;
            VideoPlayerView fullScreenVideoPlayer = (VideoPlayerView) ib5.g(rootView, id);
            if (fullScreenVideoPlayer == null) {
                break missingId;
            }

            // Throws `ClassCastException` if the root is not a `ConstraintLayout`.
            return new TvFullScreenVideoPlayerFragmentBinding((ConstraintLayout) rootView,
                    fullScreenVideoPlayer);
        }
        // Reached only by the break, with `id` still set to the player's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
