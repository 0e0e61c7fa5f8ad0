/*
 * Wraps the inflated movie card screen: a coordinator root holding an app bar with a collapsing
 * header, action buttons, descriptive texts, a shimmer placeholder, episode, similar-title and
 * video-moment lists, an availability notice, an error container and a watched-progress row.
 * Either inflate overload inflates the layout resource, optionally adds the root to a parent, then
 * calls bind. Bind looks up every required child by ID in a fixed order, casting each to its
 * declared widget type, and builds the binding from the results. The first ID that does not
 * resolve stops binding with a NullPointerException naming that ID.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.cardmovie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ru.vellanix.apps.tv1000play.feature.mobile.cardmovie.ui.widgets.TitleContainerView;
import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBindings;
import ru.valnovia.apps.viju.ViewBinding;

/**
 * A view binding class for the layout card_movie_fragment_layout.
 */
public final class CardMovieFragmentLayoutBinding implements ViewBinding {

    /**
     * Outermost view; bind casts the given root to CoordinatorLayout, so a layout whose top
     * element has another type fails with ClassCastException during binding.
     */
    public final CoordinatorLayout rootView;

    public final AppBarLayout appBarLayout;

    public final ImageView backButton;

    public final ImageView buttonMyCollection;

    public final ImageView buttonReload;

    public final ImageView buttonShareContent;

    /**
     * Declared as TextView, so the watch element in the layout must be a TextView or a subclass
     * such as Button for the cast in bind to succeed.
     */
    public final TextView buttonWatch;

    public final TextView cardAgeLimit;

    public final TextView cardBaseInfo;

    public final TextView cardDescription;

    public final TextView cardImbdbRating;

    /**
     * Type comes from the imported shimmer library; bind casts the card_shimmer view to it, so the
     * layout must declare that class under this ID.
     */
    public final ShimmerFrameLayout cardShimmer;

    public final TextView cardTitle;

    public final ConstraintLayout collapsingContainer;

    /**
     * TitleContainerView is this feature's own widget; bind casts to it here and for the similar
     * and video-moment containers, so each of those layout elements must be that class or a
     * subclass.
     */
    public final TitleContainerView episodesContainer;

    public final RecyclerView episodesRecycler;

    public final LinearLayout errorContainer;

    public final ImageView image;

    public final LinearLayout infoAvailabilityContainer;

    public final ImageView infoAvailabilityImage;

    public final TextView infoAvailabilityText;

    /**
     * Declared as NestedScrollView, so the main_container element must be that scroll view type
     * for bind's cast to succeed.
     */
    public final NestedScrollView mainContainer;

    public final TitleContainerView similarContainer;

    public final RecyclerView similarRecycler;

    public final LinearLayout titleContainer;

    public final TextView toolbarTitle;

    public final RecyclerView videoMomentRecycler;

    public final TitleContainerView videoMomentsContainer;

    public final LinearLayout viewedVideoContainer;

    public final TextView viewedVideoDuration;

    public final TextView viewedVideoName;

    public final SeekBar viewedVideoProgress;

    /**
     * Parameters come in exactly the order bind looks views up and passes them; many share a type,
     * so a reordered call would still compile while mixing up which view each field refers to.
     */
    public CardMovieFragmentLayoutBinding(CoordinatorLayout rootView,
            AppBarLayout appBarLayout, ImageView backButton,
            ImageView buttonMyCollection, ImageView buttonReload,
            ImageView buttonShareContent, TextView buttonWatch,
            TextView cardAgeLimit, TextView cardBaseInfo,
            TextView cardDescription, TextView cardImbdbRating,
            ShimmerFrameLayout cardShimmer, TextView cardTitle,
            ConstraintLayout collapsingContainer,
            CollapsingToolbarLayout collapsingLayout,
            CoordinatorLayout containerView,
            TitleContainerView episodesContainer,
            RecyclerView episodesRecycler, LinearLayout errorContainer,
            ImageView image, LinearLayout infoAvailabilityContainer,
            ImageView infoAvailabilityImage, TextView infoAvailabilityText,
            NestedScrollView mainContainer, View negativeMargin,
            TitleContainerView similarContainer,
            RecyclerView similarRecycler, Space startSpace,
            LinearLayout titleContainer, Toolbar toolbar,
            TextView toolbarTitle, RecyclerView videoMomentRecycler,
            TitleContainerView videoMomentsContainer,
            LinearLayout viewedVideoContainer, TextView viewedVideoDuration,
            TextView viewedVideoName, SeekBar viewedVideoProgress) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.buttonMyCollection = buttonMyCollection;
        this.buttonReload = buttonReload;
        this.buttonShareContent = buttonShareContent;
        this.buttonWatch = buttonWatch;
        this.cardAgeLimit = cardAgeLimit;
        this.cardBaseInfo = cardBaseInfo;
        this.cardDescription = cardDescription;
        this.cardImbdbRating = cardImbdbRating;
        this.cardShimmer = cardShimmer;
        this.cardTitle = cardTitle;
        this.collapsingContainer = collapsingContainer;
        this.episodesContainer = episodesContainer;
        this.episodesRecycler = episodesRecycler;
        this.errorContainer = errorContainer;
        this.image = image;
        this.infoAvailabilityContainer = infoAvailabilityContainer;
        this.infoAvailabilityImage = infoAvailabilityImage;
        this.infoAvailabilityText = infoAvailabilityText;
        this.mainContainer = mainContainer;
        this.similarContainer = similarContainer;
        this.similarRecycler = similarRecycler;
        this.titleContainer = titleContainer;
        this.toolbarTitle = toolbarTitle;
        this.videoMomentRecycler = videoMomentRecycler;
        this.videoMomentsContainer = videoMomentsContainer;
        this.viewedVideoContainer = viewedVideoContainer;
        this.viewedVideoDuration = viewedVideoDuration;
        this.viewedVideoName = viewedVideoName;
        this.viewedVideoProgress = viewedVideoProgress;
    }

    /**
     * Returns the CoordinatorLayout root, the view a host places on screen; every child field
     * lives beneath it.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root receives no layout parameters from a container and is
     * returned unattached.
     */
    public static CardMovieFragmentLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent with attach set to false so layout parameters still come from
     * parent, then adds the root manually only when asked; attachToParent true with a null parent
     * fails at addView.
     */
    public static CardMovieFragmentLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_movie_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Succeeds only when every lookup resolves; each step sets id before searching so the error
     * path below names exactly the failing view, and because lookups run in a fixed order, a
     * layout missing several views reports only the earliest one.
     */
    public static CardMovieFragmentLayoutBinding bind(View rootView) {
        // id holds the last looked-up view ID, reported when that view is missing.
        int id;
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.back_button;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.button_my_collection;
            ImageView buttonMyCollection = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (buttonMyCollection == null) {
                break missingId;
            }

            id = R.id.button_reload;
            ImageView buttonReload = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (buttonReload == null) {
                break missingId;
            }

            id = R.id.button_share_content;
            ImageView buttonShareContent = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (buttonShareContent == null) {
                break missingId;
            }

            id = R.id.button_watch;
            TextView buttonWatch = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonWatch == null) {
                break missingId;
            }

            id = R.id.card_age_limit;
            TextView cardAgeLimit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cardAgeLimit == null) {
                break missingId;
            }

            id = R.id.card_base_info;
            TextView cardBaseInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cardBaseInfo == null) {
                break missingId;
            }

            id = R.id.card_description;
            TextView cardDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cardDescription == null) {
                break missingId;
            }

            id = R.id.card_imbdb_rating;
            TextView cardImbdbRating = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cardImbdbRating == null) {
                break missingId;
            }

            id = R.id.card_shimmer;
            ShimmerFrameLayout cardShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardShimmer == null) {
                break missingId;
            }

            id = R.id.card_title;
            TextView cardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cardTitle == null) {
                break missingId;
            }

            id = R.id.collapsing_container;
            ConstraintLayout collapsingContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (collapsingContainer == null) {
                break missingId;
            }

            // This ID is written in camel case in the layout, so an error for it names
            // id/collapsingLayout rather than a snake_case resource.
            id = R.id.collapsingLayout;
            CollapsingToolbarLayout collapsingLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (collapsingLayout == null) {
                break missingId;
            }

            // No lookup happens here: the root itself serves as containerView, so this step never
            // takes the missing-view path and leaves id unchanged; a root that is not a
            // CoordinatorLayout throws ClassCastException at this cast.
            CoordinatorLayout containerView = (CoordinatorLayout) rootView;

            id = R.id.episodes_container;
            TitleContainerView episodesContainer = (TitleContainerView) ViewBindings.findChildViewById(rootView, id);
            if (episodesContainer == null) {
                break missingId;
            }

            id = R.id.episodes_recycler;
            RecyclerView episodesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (episodesRecycler == null) {
                break missingId;
            }

            id = R.id.error_container;
            LinearLayout errorContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (errorContainer == null) {
                break missingId;
            }

            // This ID constant comes from the com.appsflyer R class rather than the app's own; the
            // lookup matches by integer value, so the layout's image view must carry that same ID
            // value for binding to succeed.
            id = com.appsflyer.R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.info_availability_container;
            LinearLayout infoAvailabilityContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoAvailabilityContainer == null) {
                break missingId;
            }

            id = R.id.info_availability_image;
            ImageView infoAvailabilityImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (infoAvailabilityImage == null) {
                break missingId;
            }

            id = R.id.info_availability_text;
            TextView infoAvailabilityText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infoAvailabilityText == null) {
                break missingId;
            }

            id = R.id.main_container;
            NestedScrollView mainContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            // Looked up as a plain View with no cast, so only the presence of negative_margin is
            // checked, not its type.
            id = R.id.negative_margin;
            View negativeMargin = ViewBindings.findChildViewById(rootView, id);
            if (negativeMargin == null) {
                break missingId;
            }

            id = R.id.similar_container;
            TitleContainerView similarContainer = (TitleContainerView) ViewBindings.findChildViewById(rootView, id);
            if (similarContainer == null) {
                break missingId;
            }

            id = R.id.similar_recycler;
            RecyclerView similarRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (similarRecycler == null) {
                break missingId;
            }

            // Cast to android.widget.Space, so the start_space element must be a Space.
            id = R.id.start_space;
            Space startSpace = (Space) ViewBindings.findChildViewById(rootView, id);
            if (startSpace == null) {
                break missingId;
            }

            id = R.id.title_container;
            LinearLayout titleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.video_moment_recycler;
            RecyclerView videoMomentRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (videoMomentRecycler == null) {
                break missingId;
            }

            id = R.id.video_moments_container;
            TitleContainerView videoMomentsContainer = (TitleContainerView) ViewBindings.findChildViewById(rootView, id);
            if (videoMomentsContainer == null) {
                break missingId;
            }

            id = R.id.viewed_video_container;
            LinearLayout viewedVideoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewedVideoContainer == null) {
                break missingId;
            }

            id = R.id.viewed_video_duration;
            TextView viewedVideoDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (viewedVideoDuration == null) {
                break missingId;
            }

            id = R.id.viewed_video_name;
            TextView viewedVideoName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (viewedVideoName == null) {
                break missingId;
            }

            id = R.id.viewed_video_progress;
            SeekBar viewedVideoProgress = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (viewedVideoProgress == null) {
                break missingId;
            }

            // rootView is cast once more for the first argument and also passed as containerView,
            // so both constructor parameters receive the same view object.
            return new CardMovieFragmentLayoutBinding((CoordinatorLayout) rootView, appBarLayout,
                    backButton, buttonMyCollection, buttonReload, buttonShareContent, buttonWatch,
                    cardAgeLimit, cardBaseInfo, cardDescription, cardImbdbRating, cardShimmer,
                    cardTitle, collapsingContainer, collapsingLayout, containerView,
                    episodesContainer, episodesRecycler, errorContainer, image,
                    infoAvailabilityContainer, infoAvailabilityImage, infoAvailabilityText,
                    mainContainer, negativeMargin, similarContainer, similarRecycler, startSpace,
                    titleContainer, toolbar, toolbarTitle, videoMomentRecycler,
                    videoMomentsContainer, viewedVideoContainer, viewedVideoDuration,
                    viewedVideoName, viewedVideoProgress);
        }
        // Example: if all views through card_title resolve but collapsing_container is absent, id
        // holds R.id.collapsing_container, none of the later views are looked up, and the message
        // ends with its full package:id/collapsing_container name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
