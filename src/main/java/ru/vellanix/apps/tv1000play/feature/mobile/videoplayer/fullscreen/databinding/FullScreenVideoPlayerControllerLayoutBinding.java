/*
 * Binds the full-screen player controller layout. `inflate` builds the view tree from the layout
 * resource and hands its root to `bind`. `bind` looks up fifteen child views by ID in a fixed
 * order: background, the close, move-back, move-forward, pause, play, save-moment and settings
 * buttons, the time bar, main time, preview frame, image and time, progress and title. It stops at
 * the first lookup that returns null and throws with that view's resource name. Otherwise it wraps
 * the `ConstraintLayout` root, which `c()` returns.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.videoplayer.fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar;

import ru.vellanix.apps.tv1000play.feature.mobile.videoplayer.fullscreen.ui.widget.TimeView;
import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuProgressIndicatorView;
import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ib5;
import ru.valnovia.apps.viju.nz4;

/**
 * A view binding for the {@code full_screen_video_player_controller_layout.xml} layout file.
 */
@SuppressWarnings("unused")
public final class FullScreenVideoPlayerControllerLayoutBinding implements nz4 {
    /**
     * Top view of the bound layout. `bind` casts the inflated root to `ConstraintLayout` before it
     * gets here, and `c()` hands it out unchanged.
     */
    public final ConstraintLayout root;

    /**
     * When called from `bind`, every argument has already passed its null check, so all fifteen
     * children arrive non-null on that path.
     */
    public FullScreenVideoPlayerControllerLayoutBinding(ConstraintLayout root,
            View background, ImageView buttonClose,
            ImageView buttonMoveBack, ImageView buttonMoveForward,
            ImageView buttonPause, ImageView buttonPlay,
            LinearLayout buttonSaveMoment, ImageView buttonSettings,
            PreviewTimeBar exoProgress, TimeView mainTime,
            FrameLayout previewFrameLayout, ImageView previewImage,
            TimeView previewTime, VijuProgressIndicatorView progress,
            TextView title) {
        this.root = root;
    }

    /**
     * Returns the root assigned in the constructor; nothing is looked up or computed here.
     */
    @Override
    public View c() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and stays detached
     * until the caller adds it somewhere.
     */
    public static FullScreenVideoPlayerControllerLayoutBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FullScreenVideoPlayerControllerLayoutBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing `false` while still giving the parent lets the parent supply layout params for
        // the root without attaching it. The inflater therefore returns the layout's own root, not
        // the parent, which is what `bind` expects to cast.
        View root = inflater.inflate(R.layout.full_screen_video_player_controller_layout, parent, false);
        // Attaching is done by hand after inflation. A null parent with `attachToParent` `true`
        // throws `NullPointerException` at `addView`.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Either returns a binding built from all fifteen views or throws for the first one absent.
     * Each cast throws `ClassCastException` if a view found under the expected ID has a different
     * type.
     */
    public static FullScreenVideoPlayerControllerLayoutBinding bind(View rootView) {
        // Holds the ID currently being looked up, so after a break it still names the view that
        // was missing.
        int id;
        // A break out of this labeled block skips the return and falls through to the throw below;
        // the block never finishes except by returning or breaking.
        missingId: {
            id = R.id.background;
            View background = ib5.g(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.button_close;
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

            id = R.id.button_save_moment;
            LinearLayout buttonSaveMoment = (LinearLayout) ib5.g(rootView, id);
            if (buttonSaveMoment == null) {
                break missingId;
            }

            id = R.id.button_settings;
            ImageView buttonSettings = (ImageView) ib5.g(rootView, id);
            if (buttonSettings == null) {
                break missingId;
            }

            id = R.id.exo_progress;
            PreviewTimeBar exoProgress = (PreviewTimeBar) ib5.g(rootView, id);
            if (exoProgress == null) {
                break missingId;
            }

            id = R.id.main_time;
            TimeView mainTime = (TimeView) ib5.g(rootView, id);
            if (mainTime == null) {
                break missingId;
            }

            id = R.id.preview_frame_layout;
            FrameLayout previewFrameLayout = (FrameLayout) ib5.g(rootView, id);
            if (previewFrameLayout == null) {
                break missingId;
            }

            id = R.id.preview_image;
            ImageView previewImage = (ImageView) ib5.g(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            id = R.id.preview_time;
            TimeView previewTime = (TimeView) ib5.g(rootView, id);
            if (previewTime == null) {
                break missingId;
            }

            id = R.id.progress;
            VijuProgressIndicatorView progress = (VijuProgressIndicatorView) ib5.g(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // This ID is read from a different R class than the others, so the lookup succeeds
            // only if the title view in the layout carries that same ID value.
            id = com.appsflyer.R.id.title;
            TextView title = (TextView) ib5.g(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast only after every child was found, so a layout whose root is not a
            // `ConstraintLayout` fails here with `ClassCastException` rather than the missing-view
            // message.
            return new FullScreenVideoPlayerControllerLayoutBinding((ConstraintLayout) rootView,
                    background, buttonClose, buttonMoveBack, buttonMoveForward, buttonPause,
                    buttonPlay, buttonSaveMoment, buttonSettings, exoProgress, mainTime,
                    previewFrameLayout, previewImage, previewTime, progress, title);
        }
        // Example: if `button_close` is absent, the background check passes, `id` is left at
        // `R.id.button_close`, `getResourceName` gives its name in `package:type/entry` form, and
        // the message is the fixed prefix joined with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
