/*
 * Binds the movie card skeleton layout, whose root is a LinearLayout and whose children the
 * binding does not look up, so bind only checks and casts the root. Inflate follows the usual path
 * of inflating against the parent, attaching on request, then binding.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.cardmovie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;

/**
 * A view binding class for the layout card_movie_skeleton.
 */
public final class CardMovieSkeletonBinding implements ViewBinding {

    public final LinearLayout rootView;

    public CardMovieSkeletonBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CardMovieSkeletonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardMovieSkeletonBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_movie_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With no child IDs to check, a null root is reported directly by name, and a root that is not
     * a LinearLayout raises ClassCastException at the cast below.
     */
    public static CardMovieSkeletonBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CardMovieSkeletonBinding((LinearLayout) rootView);
    }
}
