/*
 * Wraps the promo video-moment item layout so callers get typed references to its views instead of
 * repeated lookups. Callers either inflate the layout, optionally adding it to a parent, or pass
 * an already inflated root to bind. Both paths end in bind, which checks every required id and
 * only then builds the instance. A missing view makes bind throw, so a binding made by bind always
 * holds non-null views.
 */
package ru.vellanix.apps.tv1000play.middleware.videomoment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuProgressButton;
import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuProgressIndicatorView;
import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ib5;
import ru.valnovia.apps.viju.nz4;

/**
 * All view fields are public and final and are set once in the constructor, so the set of views
 * cannot change after bind returns.
 */
public final class PromoVideomomentItemLayoutBinding implements nz4 {
    public final ConstraintLayout rootView;

    public final VijuProgressIndicatorView progressMoment;

    public final ImageView promoBackgroundView;

    public final VijuProgressButton promoContinueWatch;

    public final ImageView promoImageVideoMoment;

    public final ImageView promoLogo;

    public final TextView promoTitleMovie;

    public final FrameLayout promoVideoContainerMoment;

    /**
     * Expects views already checked by bind and does no null checks of its own, so calling it
     * directly gives up the non-null guarantee.
     */
    public PromoVideomomentItemLayoutBinding(ConstraintLayout rootView,
            LinearLayout infoContainer, VijuProgressIndicatorView progressMoment,
            ImageView promoBackgroundView, VijuProgressButton promoContinueWatch,
            View promoGradient, ImageView promoImageVideoMoment,
            ImageView promoLogo, TextView promoTitleMovie,
            FrameLayout promoVideoContainerMoment) {
        this.rootView = rootView;
        this.progressMoment = progressMoment;
        this.promoBackgroundView = promoBackgroundView;
        this.promoContinueWatch = promoContinueWatch;
        this.promoImageVideoMoment = promoImageVideoMoment;
        this.promoLogo = promoLogo;
        this.promoTitleMovie = promoTitleMovie;
        this.promoVideoContainerMoment = promoVideoContainerMoment;
    }

    @Override
    public View c() {
        return rootView;
    }

    public static PromoVideomomentItemLayoutBinding inflate(LayoutInflater inflater) {
        // Passes no parent and never attaches, so the returned root is detached and the caller
        // must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    public static PromoVideomomentItemLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because LayoutInflater would otherwise
        // return the parent rather than the inflated root, and bind needs the root; the parent
        // still supplies layout params. Attaching is done by hand below, which needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.promo_videomoment_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PromoVideomomentItemLayoutBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing id is reported.
        int id;
        // A break leaves this block, skips the return and falls through to the throw, with id
        // still holding the id whose lookup came back null.
        missingId: {
            // Lookups run in alphabetical order of id name, so when several views are missing only
            // the alphabetically first is reported.
            id = R.id.info_container;
            LinearLayout infoContainer = (LinearLayout) ib5.g(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }

            id = R.id.progress_moment;
            VijuProgressIndicatorView progressMoment = (VijuProgressIndicatorView) ib5.g(rootView, id);
            if (progressMoment == null) {
                break missingId;
            }

            id = R.id.promo_background_view;
            ImageView promoBackgroundView = (ImageView) ib5.g(rootView, id);
            if (promoBackgroundView == null) {
                break missingId;
            }

            id = R.id.promo_continue_watch;
            VijuProgressButton promoContinueWatch = (VijuProgressButton) ib5.g(rootView, id);
            if (promoContinueWatch == null) {
                break missingId;
            }

            id = R.id.promo_gradient;
            View promoGradient = ib5.g(rootView, id);
            if (promoGradient == null) {
                break missingId;
            }

            id = R.id.promo_image_video_moment;
            ImageView promoImageVideoMoment = (ImageView) ib5.g(rootView, id);
            if (promoImageVideoMoment == null) {
                break missingId;
            }

            id = R.id.promo_logo;
            ImageView promoLogo = (ImageView) ib5.g(rootView, id);
            if (promoLogo == null) {
                break missingId;
            }

            id = R.id.promo_title_movie;
            TextView promoTitleMovie = (TextView) ib5.g(rootView, id);
            if (promoTitleMovie == null) {
                break missingId;
            }

            id = R.id.promo_video_container_moment;
            FrameLayout promoVideoContainerMoment = (FrameLayout) ib5.g(rootView, id);
            if (promoVideoContainerMoment == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type fails here with
            // ClassCastException even though every child was found.
            return new PromoVideomomentItemLayoutBinding((ConstraintLayout) rootView, infoContainer,
                    progressMoment, promoBackgroundView, promoContinueWatch, promoGradient,
                    promoImageVideoMoment, promoLogo, promoTitleMovie, promoVideoContainerMoment);
        }
        // getResourceName gives the full package:type/entry name; for example, a missing
        // progress_moment yields a message ending in ":id/progress_moment".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
