/*
 * Binds the full-screen player's main menu. `inflate` builds the menu layout and passes its root
 * to `bind`, which requires five menu item views: audio track, cancel, play speed, quality and
 * subtitles. It throws on the first one not found. The root and the audio track, cancel and
 * quality items are kept in public fields, and `c()` returns the root.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.videoplayer.fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ru.vellanix.apps.tv1000play.feature.mobile.videoplayer.fullscreen.ui.widget.FullScreenVideoPlayerMenuItemView;
import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ib5;
import ru.valnovia.apps.viju.nz4;

/**
 * A view binding for the {@code full_screen_video_player_main_menu_layout.xml} layout file.
 */
@SuppressWarnings("unused")
public final class FullScreenVideoPlayerMainMenuLayoutBinding implements nz4 {
    /**
     * `LinearLayout` root; `bind` casts the inflated root to this type, so any other root type
     * throws `ClassCastException` there.
     */
    public final LinearLayout root;

    /**
     * Menu item found under `R.id.button_audio_track`; non-null whenever the binding came from
     * `bind`.
     */
    public final FullScreenVideoPlayerMenuItemView audioTrack;

    /**
     * Menu item found under `R.id.button_cancel`; non-null whenever the binding came from `bind`.
     */
    public final FullScreenVideoPlayerMenuItemView cancel;

    /**
     * Menu item found under `R.id.button_quality`; non-null whenever the binding came from `bind`.
     */
    public final FullScreenVideoPlayerMenuItemView quality;

    /**
     * When called from `bind`, all five items have passed their null checks, so the stored fields
     * hold real views.
     */
    public FullScreenVideoPlayerMainMenuLayoutBinding(LinearLayout root,
            FullScreenVideoPlayerMenuItemView audioTrack,
            FullScreenVideoPlayerMenuItemView cancel,
            FullScreenVideoPlayerMenuItemView playSpeed,
            FullScreenVideoPlayerMenuItemView quality,
            FullScreenVideoPlayerMenuItemView subtitles) {
        this.root = root;
        this.audioTrack = audioTrack;
        this.cancel = cancel;
        this.quality = quality;
    }

    @Override
    public View c() {
        return root;
    }

    public static FullScreenVideoPlayerMainMenuLayoutBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FullScreenVideoPlayerMainMenuLayoutBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With `attachToRoot` `false`, the inflater returns the menu's own root even when a parent
        // is given; attaching afterwards goes through `addView` and needs a non-null parent.
        View root = inflater.inflate(R.layout.full_screen_video_player_main_menu_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order decides which ID is reported when several are missing. For example, with
     * both play speed and subtitles absent, the check for `button_play_speed` fails first, so its
     * name is the one in the exception.
     */
    public static FullScreenVideoPlayerMainMenuLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button_audio_track;
            FullScreenVideoPlayerMenuItemView audioTrack = (FullScreenVideoPlayerMenuItemView) ib5.g(rootView, id);
            if (audioTrack == null) {
                break missingId;
            }

            id = R.id.button_cancel;
            FullScreenVideoPlayerMenuItemView cancel = (FullScreenVideoPlayerMenuItemView) ib5.g(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.button_play_speed;
            FullScreenVideoPlayerMenuItemView playSpeed = (FullScreenVideoPlayerMenuItemView) ib5.g(rootView, id);
            if (playSpeed == null) {
                break missingId;
            }

            id = R.id.button_quality;
            FullScreenVideoPlayerMenuItemView quality = (FullScreenVideoPlayerMenuItemView) ib5.g(rootView, id);
            if (quality == null) {
                break missingId;
            }

            id = R.id.button_subtitles;
            FullScreenVideoPlayerMenuItemView subtitles = (FullScreenVideoPlayerMenuItemView) ib5.g(rootView, id);
            if (subtitles == null) {
                break missingId;
            }

            return new FullScreenVideoPlayerMainMenuLayoutBinding((LinearLayout) rootView, audioTrack,
                    cancel, playSpeed, quality, subtitles);
        }
        // `id` still holds the ID of the failed lookup, so the message names exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
