/*
 * Binds the kinoms_tape_item_v2 layout, which shares many ids with kinoms_tape_item but types its
 * like, dislike, collection and play controls as VijuRoundedButtonView and adds a
 * button_menu_kinom ImageView. inflate builds the layout unattached, adds it to parent on request
 * and hands the root to bind. bind resolves twelve ids in a fixed order and reports the first null
 * one through a NullPointerException carrying its resource name; otherwise it calls the
 * constructor. The resulting object holds only final view references, and c() exposes the
 * ConstraintLayout root.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.kinomstape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuRoundedButtonView;
import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ib5;
import ru.valnovia.apps.viju.nz4;

public final class KinomsTapeItemV2Binding implements nz4 {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final VijuRoundedButtonView dislikeKinomButton;

    /**
     * Uses the same id, button_like_kinom, as the ImageView in KinomsTapeItemBinding but is cast
     * here to VijuRoundedButtonView. Each binding reads only its own layout, so the two types do
     * not clash.
     */
    @NonNull
    public final VijuRoundedButtonView likeKinomButton;

    @NonNull
    public final ImageView menuKinomButton;

    @NonNull
    public final ImageView moviePosterButton;

    /**
     * Bound to button_movie_title. The field name says Text where the other item binding says
     * Button, but both are TextView.
     */
    @NonNull
    public final TextView movieTitleText;

    @NonNull
    public final VijuRoundedButtonView myCollectionButton;

    @NonNull
    public final VijuRoundedButtonView playButton;

    @NonNull
    public final FrameLayout clickContainer;

    @NonNull
    public final LinearProgressIndicator indeterminateProgressKinom;

    @NonNull
    public final FrameLayout kinomsVideoplayerContainer;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final LinearProgressIndicator progressWatchKinom;

    /**
     * Stores references only, in a parameter order that matches the call in bind. It runs no
     * checks, so every argument must already be non-null.
     */
    public KinomsTapeItemV2Binding(@NonNull ConstraintLayout rootView,
            @NonNull VijuRoundedButtonView dislikeKinomButton,
            @NonNull VijuRoundedButtonView likeKinomButton, @NonNull ImageView menuKinomButton,
            @NonNull ImageView moviePosterButton, @NonNull TextView movieTitleText,
            @NonNull VijuRoundedButtonView myCollectionButton,
            @NonNull VijuRoundedButtonView playButton, @NonNull FrameLayout clickContainer,
            @NonNull LinearProgressIndicator indeterminateProgressKinom,
            @NonNull FrameLayout kinomsVideoplayerContainer, @NonNull ImageView previewImage,
            @NonNull LinearProgressIndicator progressWatchKinom) {
        this.rootLayout = rootView;
        this.dislikeKinomButton = dislikeKinomButton;
        this.likeKinomButton = likeKinomButton;
        this.menuKinomButton = menuKinomButton;
        this.moviePosterButton = moviePosterButton;
        this.movieTitleText = movieTitleText;
        this.myCollectionButton = myCollectionButton;
        this.playButton = playButton;
        this.clickContainer = clickContainer;
        this.indeterminateProgressKinom = indeterminateProgressKinom;
        this.kinomsVideoplayerContainer = kinomsVideoplayerContainer;
        this.previewImage = previewImage;
        this.progressWatchKinom = progressWatchKinom;
    }

    @Override
    @NonNull
    public View c() {
        return rootLayout;
    }

    @NonNull
    public static KinomsTapeItemV2Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without container layout params and left for the
        // caller to attach through c().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KinomsTapeItemV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the item root itself, which is what
        // bind casts to ConstraintLayout; the optional attach happens just below.
        View root = inflater.inflate(R.layout.kinoms_tape_item_v2, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KinomsTapeItemV2Binding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Breaking out of this block skips the return and runs the throw with id left at the
        // failing value. Because id is assigned before each call, that value is always current.
        missingId: {
            id = R.id.button_dislike_kinom;
            // This is the first check: if button_dislike_kinom is absent, nothing after it is
            // examined and the message names that id.
            VijuRoundedButtonView dislikeKinomButton = (VijuRoundedButtonView) ib5.g(rootView, id);
            if (dislikeKinomButton == null) {
                break missingId;
            }

            id = R.id.button_like_kinom;
            VijuRoundedButtonView likeKinomButton = (VijuRoundedButtonView) ib5.g(rootView, id);
            if (likeKinomButton == null) {
                break missingId;
            }

            id = R.id.button_menu_kinom;
            ImageView menuKinomButton = (ImageView) ib5.g(rootView, id);
            if (menuKinomButton == null) {
                break missingId;
            }

            id = R.id.button_movie_poster;
            ImageView moviePosterButton = (ImageView) ib5.g(rootView, id);
            if (moviePosterButton == null) {
                break missingId;
            }

            id = R.id.button_movie_title;
            TextView movieTitleText = (TextView) ib5.g(rootView, id);
            if (movieTitleText == null) {
                break missingId;
            }

            id = R.id.button_my_collection;
            VijuRoundedButtonView myCollectionButton = (VijuRoundedButtonView) ib5.g(rootView, id);
            if (myCollectionButton == null) {
                break missingId;
            }

            id = R.id.button_play;
            VijuRoundedButtonView playButton = (VijuRoundedButtonView) ib5.g(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.click_container;
            FrameLayout clickContainer = (FrameLayout) ib5.g(rootView, id);
            if (clickContainer == null) {
                break missingId;
            }

            id = R.id.indeterminate_progress_kinom;
            LinearProgressIndicator indeterminateProgressKinom = (LinearProgressIndicator) ib5.g(rootView, id);
            if (indeterminateProgressKinom == null) {
                break missingId;
            }

            id = R.id.kinoms_videoplayer_container;
            FrameLayout kinomsVideoplayerContainer = (FrameLayout) ib5.g(rootView, id);
            if (kinomsVideoplayerContainer == null) {
                break missingId;
            }

            id = R.id.preview;
            ImageView previewImage = (ImageView) ib5.g(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            id = R.id.progress_watch_kinom;
            LinearProgressIndicator progressWatchKinom = (LinearProgressIndicator) ib5.g(rootView, id);
            if (progressWatchKinom == null) {
                break missingId;
            }

            // By this point all twelve lookups returned non-null results, so the constructor
            // receives no null view.
            return new KinomsTapeItemV2Binding((ConstraintLayout) rootView, dislikeKinomButton,
                    likeKinomButton, menuKinomButton, moviePosterButton, movieTitleText,
                    myCollectionButton, playButton, clickContainer, indeterminateProgressKinom,
                    kinomsVideoplayerContainer, previewImage, progressWatchKinom);
        }
        // Example: with every view present except progress_watch_kinom, the eleven earlier checks
        // pass and the message names progress_watch_kinom, the last id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
