/*
 * Binds the kinoms_tape_item layout: a ConstraintLayout root holding image buttons, a title
 * TextView, a VijuRoundedButtonView, a VijuProgressButton, two FrameLayouts, two material
 * LinearProgressIndicators and a preview ImageView. Both inflate overloads inflate the layout
 * without attaching, optionally add the root to the given parent, then pass the root to bind. bind
 * resolves fourteen ids in order and throws a NullPointerException with the resource name of the
 * first one that comes back null; otherwise it builds the binding through the constructor. The
 * object keeps only these final references, and c() returns the root.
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

import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuProgressButton;
import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuRoundedButtonView;
import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ib5;
import ru.valnovia.apps.viju.nz4;

public final class KinomsTapeItemBinding implements nz4 {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView fullscreenButton;

    @NonNull
    public final ImageView likeKinomButton;

    @NonNull
    public final ImageView moviePosterButton;

    @NonNull
    public final TextView movieTitleButton;

    @NonNull
    public final ImageView myCollectionKinomButton;

    @NonNull
    public final VijuRoundedButtonView playButton;

    @NonNull
    public final ImageView scaleButton;

    @NonNull
    public final ImageView shareKinomButton;

    @NonNull
    public final VijuProgressButton watchMovieButton;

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
     * Assigns the fifteen views to fields in parameter order, and bind passes them in that same
     * order. Adding a view therefore means changing the fields, this signature and the call in
     * bind together.
     */
    public KinomsTapeItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView fullscreenButton, @NonNull ImageView likeKinomButton,
            @NonNull ImageView moviePosterButton, @NonNull TextView movieTitleButton,
            @NonNull ImageView myCollectionKinomButton, @NonNull VijuRoundedButtonView playButton,
            @NonNull ImageView scaleButton, @NonNull ImageView shareKinomButton,
            @NonNull VijuProgressButton watchMovieButton, @NonNull FrameLayout clickContainer,
            @NonNull LinearProgressIndicator indeterminateProgressKinom,
            @NonNull FrameLayout kinomsVideoplayerContainer, @NonNull ImageView previewImage,
            @NonNull LinearProgressIndicator progressWatchKinom) {
        this.rootLayout = rootView;
        this.fullscreenButton = fullscreenButton;
        this.likeKinomButton = likeKinomButton;
        this.moviePosterButton = moviePosterButton;
        this.movieTitleButton = movieTitleButton;
        this.myCollectionKinomButton = myCollectionKinomButton;
        this.playButton = playButton;
        this.scaleButton = scaleButton;
        this.shareKinomButton = shareKinomButton;
        this.watchMovieButton = watchMovieButton;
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
    public static KinomsTapeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent: the root gets no layout params from a container
        // and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KinomsTapeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the item's own root. Passing true would return
        // parent instead, and bind would then search the wrong hierarchy and cast the parent to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.kinoms_tape_item, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null, so callers
            // must pair true with a real parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KinomsTapeItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Every check leaves this labeled block with break instead of throwing in place, so the
        // single throw below serves all fourteen ids.
        missingId: {
            id = R.id.button_fullscreen;
            ImageView fullscreenButton = (ImageView) ib5.g(rootView, id);
            if (fullscreenButton == null) {
                break missingId;
            }

            id = R.id.button_like_kinom;
            ImageView likeKinomButton = (ImageView) ib5.g(rootView, id);
            if (likeKinomButton == null) {
                break missingId;
            }

            id = R.id.button_movie_poster;
            ImageView moviePosterButton = (ImageView) ib5.g(rootView, id);
            if (moviePosterButton == null) {
                break missingId;
            }

            id = R.id.button_movie_title;
            TextView movieTitleButton = (TextView) ib5.g(rootView, id);
            if (movieTitleButton == null) {
                break missingId;
            }

            id = R.id.button_my_collection_kinom;
            ImageView myCollectionKinomButton = (ImageView) ib5.g(rootView, id);
            if (myCollectionKinomButton == null) {
                break missingId;
            }

            id = R.id.button_play;
            VijuRoundedButtonView playButton = (VijuRoundedButtonView) ib5.g(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.button_scale;
            ImageView scaleButton = (ImageView) ib5.g(rootView, id);
            if (scaleButton == null) {
                break missingId;
            }

            id = R.id.button_share_kinom;
            ImageView shareKinomButton = (ImageView) ib5.g(rootView, id);
            if (shareKinomButton == null) {
                break missingId;
            }

            id = R.id.button_watch_movie;
            VijuProgressButton watchMovieButton = (VijuProgressButton) ib5.g(rootView, id);
            if (watchMovieButton == null) {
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

            // The id here is R.id.preview even though the field is named previewImage, so a
            // missing preview view reports that shorter resource name.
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

            // Runs only after all fourteen results are non-null; the root cast happens here, last.
            return new KinomsTapeItemBinding((ConstraintLayout) rootView, fullscreenButton,
                    likeKinomButton, moviePosterButton, movieTitleButton, myCollectionKinomButton,
                    playButton, scaleButton, shareKinomButton, watchMovieButton, clickContainer,
                    indeterminateProgressKinom, kinomsVideoplayerContainer, previewImage,
                    progressWatchKinom);
        }
        // getResourceName turns the int id into its package:type/entry form. For example, if
        // button_like_kinom is the first missing id, the name ends in id/button_like_kinom.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
