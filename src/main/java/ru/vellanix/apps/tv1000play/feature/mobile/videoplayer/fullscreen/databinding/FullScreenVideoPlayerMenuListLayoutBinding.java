/*
 * Binds the menu list layout: a cancel menu item and a `RecyclerView` under a `LinearLayout` root.
 * `inflate` builds it and hands the root to `bind`, which checks the cancel item first, then the
 * list, and throws naming the first one absent. Both children and the root are kept in public
 * fields, and `c()` returns the root.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.videoplayer.fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import ru.vellanix.apps.tv1000play.feature.mobile.videoplayer.fullscreen.ui.widget.FullScreenVideoPlayerMenuItemView;
import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ib5;
import ru.valnovia.apps.viju.nz4;

/**
 * A view binding for the {@code full_screen_video_player_menu_list_layout.xml} layout file.
 */
@SuppressWarnings("unused")
public final class FullScreenVideoPlayerMenuListLayoutBinding implements nz4 {
    /**
     * Root of the list layout, cast to `LinearLayout` in `bind`.
     */
    public final LinearLayout root;

    /**
     * Menu item found under `R.id.button_cancel`; non-null whenever the binding came from `bind`.
     */
    public final FullScreenVideoPlayerMenuItemView cancel;

    /**
     * List found under `R.id.recycler_view`; non-null whenever the binding came from `bind`.
     */
    public final RecyclerView recyclerView;

    /**
     * When reached from `bind`, both children have passed their null checks.
     */
    public FullScreenVideoPlayerMenuListLayoutBinding(LinearLayout root,
            FullScreenVideoPlayerMenuItemView cancel,
            RecyclerView recyclerView) {
        this.root = root;
        this.cancel = cancel;
        this.recyclerView = recyclerView;
    }

    @Override
    public View c() {
        return root;
    }

    public static FullScreenVideoPlayerMenuListLayoutBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FullScreenVideoPlayerMenuListLayoutBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params, so the returned view is the layout's own
        // root; attaching happens below when requested.
        View root = inflater.inflate(R.layout.full_screen_video_player_menu_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FullScreenVideoPlayerMenuListLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button_cancel;
            FullScreenVideoPlayerMenuItemView cancel = (FullScreenVideoPlayerMenuItemView) ib5.g(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // Reached only after the cancel item was found, so a missing list is reported only
            // when cancel is present.
            RecyclerView recyclerView = (RecyclerView) ib5.g(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FullScreenVideoPlayerMenuListLayoutBinding((LinearLayout) rootView, cancel,
                    recyclerView);
        }
        // Example: if the list is absent, `id` is left at `R.id.recycler_view` and the message
        // carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
