/*
 * Wraps the video-moment item layout, giving typed access to its root and child views through
 * public final fields. inflate creates the layout and, if asked, adds it to a parent; bind then
 * looks up each required id in turn and builds the instance only when all of them are present. The
 * first id whose lookup returns null is turned into a NullPointerException that names it. The root
 * itself also fills containerLayout, so two fields share one object.
 */
package ru.vellanix.apps.tv1000play.middleware.videomoment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuProgressIndicatorView;
import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ib5;
import ru.valnovia.apps.viju.nz4;

/**
 * All fields are public and final, so callers read views directly and none can be swapped after
 * bind.
 */
public final class VideomomentItemLayoutBinding implements nz4 {
    public final ConstraintLayout rootView;

    public final ImageView buttonVideoMomentMenu;

    public final ImageView imageVideoMoment;

    public final VijuProgressIndicatorView progressMoment;

    /**
     * Not found by id: bind fills it with the root itself, so it and rootView always refer to the
     * same object.
     */
    public final ConstraintLayout containerLayout;

    /**
     * Looked up as LinearLayoutCompat; if this id sits on another view type, bind fails with
     * ClassCastException rather than the missing-view message.
     */
    public final LinearLayoutCompat sizeLimiterLayout;

    public final TextView sizeLimiterTitleMovie;

    public final TextView titleMovie;

    public final TextView titleVideoMoment;

    public final FrameLayout videoContainerMoment;

    public final TextView videoMomentComingSoon;

    public final ImageView videoMomentLockedIcon;

    public final LinearLayout videoMomentLockedInfoContainer;

    public final ImageView videoMomentLockedRemove;

    public final TextView videoMomentLockedText;

    public final ImageView videoMomentLockedTint;

    /**
     * Parameter order must match the argument order in bind's return statement; several
     * neighbouring parameters share a type, such as the three TextViews after sizeLimiterLayout,
     * so a swapped argument would still compile and wire the wrong view.
     */
    public VideomomentItemLayoutBinding(ConstraintLayout rootView,
            ImageView buttonVideoMomentMenu, ImageView imageVideoMoment,
            VijuProgressIndicatorView progressMoment,
            ConstraintLayout containerLayout,
            LinearLayoutCompat sizeLimiterLayout,
            TextView sizeLimiterTitleMovie, TextView titleMovie,
            TextView titleVideoMoment, FrameLayout videoContainerMoment,
            TextView videoMomentComingSoon, ImageView videoMomentLockedIcon,
            LinearLayout videoMomentLockedInfoContainer,
            ImageView videoMomentLockedRemove, TextView videoMomentLockedText,
            ImageView videoMomentLockedTint) {
        this.rootView = rootView;
        this.buttonVideoMomentMenu = buttonVideoMomentMenu;
        this.imageVideoMoment = imageVideoMoment;
        this.progressMoment = progressMoment;
        this.containerLayout = containerLayout;
        this.sizeLimiterLayout = sizeLimiterLayout;
        this.sizeLimiterTitleMovie = sizeLimiterTitleMovie;
        this.titleMovie = titleMovie;
        this.titleVideoMoment = titleVideoMoment;
        this.videoContainerMoment = videoContainerMoment;
        this.videoMomentComingSoon = videoMomentComingSoon;
        this.videoMomentLockedIcon = videoMomentLockedIcon;
        this.videoMomentLockedInfoContainer = videoMomentLockedInfoContainer;
        this.videoMomentLockedRemove = videoMomentLockedRemove;
        this.videoMomentLockedText = videoMomentLockedText;
        this.videoMomentLockedTint = videoMomentLockedTint;
    }

    @Override
    public View c() {
        return rootView;
    }

    public static VideomomentItemLayoutBinding inflate(LayoutInflater inflater) {
        // Uses no parent and does not attach, so the result is detached and the caller must add it
        // to a hierarchy.
        return inflate(inflater, null, false);
    }

    public static VideomomentItemLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the item root, which bind casts,
        // instead of the parent. Attaching is done by hand below and needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.videomoment_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VideomomentItemLayoutBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing id is reported.
        int id;
        // A break skips the return and reaches the throw, with id still set to the lookup that
        // came back null.
        missingId: {
            // Lookups follow the alphabetical order of id names, so if several views are missing
            // only the first is reported, and the next one appears only after that one is present.
            id = R.id.button_video_moment_menu;
            ImageView buttonVideoMomentMenu = (ImageView) ib5.g(rootView, id);
            if (buttonVideoMomentMenu == null) {
                break missingId;
            }

            id = R.id.image_video_moment;
            ImageView imageVideoMoment = (ImageView) ib5.g(rootView, id);
            if (imageVideoMoment == null) {
                break missingId;
            }

            id = R.id.progress_moment;
            VijuProgressIndicatorView progressMoment = (VijuProgressIndicatorView) ib5.g(rootView, id);
            if (progressMoment == null) {
                break missingId;
            }

            // This cast runs before the remaining lookups, so a root that is not a
            // ConstraintLayout throws ClassCastException here, ahead of any missing-id check for
            // size_limiter_layout and later ids; id is not changed and still holds
            // progress_moment.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.size_limiter_layout;
            LinearLayoutCompat sizeLimiterLayout = (LinearLayoutCompat) ib5.g(rootView, id);
            if (sizeLimiterLayout == null) {
                break missingId;
            }

            id = R.id.size_limiter_title_movie;
            TextView sizeLimiterTitleMovie = (TextView) ib5.g(rootView, id);
            if (sizeLimiterTitleMovie == null) {
                break missingId;
            }

            id = R.id.title_movie;
            TextView titleMovie = (TextView) ib5.g(rootView, id);
            if (titleMovie == null) {
                break missingId;
            }

            id = R.id.title_video_moment;
            TextView titleVideoMoment = (TextView) ib5.g(rootView, id);
            if (titleVideoMoment == null) {
                break missingId;
            }

            id = R.id.video_container_moment;
            FrameLayout videoContainerMoment = (FrameLayout) ib5.g(rootView, id);
            if (videoContainerMoment == null) {
                break missingId;
            }

            id = R.id.video_moment_coming_soon;
            TextView videoMomentComingSoon = (TextView) ib5.g(rootView, id);
            if (videoMomentComingSoon == null) {
                break missingId;
            }

            // The locked-state views from here on are required as well, so a layout that omits any
            // of them cannot be bound.
            id = R.id.video_moment_locked_icon;
            ImageView videoMomentLockedIcon = (ImageView) ib5.g(rootView, id);
            if (videoMomentLockedIcon == null) {
                break missingId;
            }

            id = R.id.video_moment_locked_info_container;
            LinearLayout videoMomentLockedInfoContainer = (LinearLayout) ib5.g(rootView, id);
            if (videoMomentLockedInfoContainer == null) {
                break missingId;
            }

            id = R.id.video_moment_locked_remove;
            ImageView videoMomentLockedRemove = (ImageView) ib5.g(rootView, id);
            if (videoMomentLockedRemove == null) {
                break missingId;
            }

            id = R.id.video_moment_locked_text;
            TextView videoMomentLockedText = (TextView) ib5.g(rootView, id);
            if (videoMomentLockedText == null) {
                break missingId;
            }

            id = R.id.video_moment_locked_tint;
            ImageView videoMomentLockedTint = (ImageView) ib5.g(rootView, id);
            if (videoMomentLockedTint == null) {
                break missingId;
            }

            // rootView is cast again here; the first and fifth arguments are the same object.
            return new VideomomentItemLayoutBinding((ConstraintLayout) rootView,
                    buttonVideoMomentMenu, imageVideoMoment, progressMoment, containerLayout,
                    sizeLimiterLayout, sizeLimiterTitleMovie, titleMovie, titleVideoMoment,
                    videoContainerMoment, videoMomentComingSoon, videoMomentLockedIcon,
                    videoMomentLockedInfoContainer, videoMomentLockedRemove, videoMomentLockedText,
                    videoMomentLockedTint);
        }
        // For example, if every lookup up to video_moment_locked_text succeeds and that one
        // returns null, id holds that id and the message ends in ":id/video_moment_locked_text".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
