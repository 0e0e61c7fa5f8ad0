/*
 * Binds a layout whose root is itself a menu item view. `bind` needs no child lookup and simply
 * casts the root, so `root` and `itemView` refer to the same object and `c()` returns it.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.videoplayer.fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.vellanix.apps.tv1000play.feature.mobile.videoplayer.fullscreen.ui.widget.FullScreenVideoPlayerMenuItemView;
import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.nz4;

/**
 * A view binding for the {@code full_screen_video_player_menu_item_layout.xml} layout file.
 */
@SuppressWarnings("unused")
public final class FullScreenVideoPlayerMenuItemLayoutBinding implements nz4 {
    public final FullScreenVideoPlayerMenuItemView root;

    /**
     * Same object as `root`; `bind` passes the one cast view for both parameters.
     */
    public final FullScreenVideoPlayerMenuItemView itemView;

    public FullScreenVideoPlayerMenuItemLayoutBinding(
            FullScreenVideoPlayerMenuItemView root,
            FullScreenVideoPlayerMenuItemView itemView) {
        this.root = root;
        this.itemView = itemView;
    }

    @Override
    public View c() {
        return root;
    }

    public static FullScreenVideoPlayerMenuItemLayoutBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FullScreenVideoPlayerMenuItemLayoutBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. The view is added to it afterwards, and only
        // when `attachToParent` is `true`.
        View root = inflater.inflate(R.layout.full_screen_video_player_menu_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FullScreenVideoPlayerMenuItemLayoutBinding bind(View rootView) {
        // A null root is rejected explicitly, because with no child lookup nothing else would fail
        // first.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws `ClassCastException` if the given root is not a
        // `FullScreenVideoPlayerMenuItemView`.
        FullScreenVideoPlayerMenuItemView view = (FullScreenVideoPlayerMenuItemView) rootView;
        return new FullScreenVideoPlayerMenuItemLayoutBinding(view, view);
    }
}
