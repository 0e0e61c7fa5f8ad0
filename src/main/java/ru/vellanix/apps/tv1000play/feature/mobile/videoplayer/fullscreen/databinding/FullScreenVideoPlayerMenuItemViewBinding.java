/*
 * Binds the layout of a single menu item. `inflate` builds it and `bind` checks for four children,
 * divider, icon, name and selected name, before returning a binding around the `LinearLayout`
 * root. A missing child makes `bind` throw with that child's resource name, and `c()` returns the
 * root.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.videoplayer.fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ib5;
import ru.valnovia.apps.viju.nz4;

/**
 * A view binding for the {@code full_screen_video_player_menu_item_view.xml} layout file.
 */
@SuppressWarnings("unused")
public final class FullScreenVideoPlayerMenuItemViewBinding implements nz4 {
    /**
     * Root of the item layout; the cast in `bind` requires a `LinearLayout`.
     */
    public final LinearLayout root;

    public FullScreenVideoPlayerMenuItemViewBinding(LinearLayout root,
            AppCompatTextView divider, ImageView icon, AppCompatTextView name,
            AppCompatTextView selectedName) {
        this.root = root;
    }

    @Override
    public View c() {
        return root;
    }

    public static FullScreenVideoPlayerMenuItemViewBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FullScreenVideoPlayerMenuItemViewBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with `false` returns the item's own root; the parent, if given, only shapes
        // its layout params until `addView` attaches it.
        View root = inflater.inflate(R.layout.full_screen_video_player_menu_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run divider, icon, name, `selectedName`, and the first that returns null stops the
     * chain. The casts throw `ClassCastException` if a found view has another type.
     */
    public static FullScreenVideoPlayerMenuItemViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.divider;
            AppCompatTextView divider = (AppCompatTextView) ib5.g(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The icon ID comes from a different R class than the other three, so the layout's
            // icon must carry that ID value for this lookup to succeed.
            id = com.appsflyer.R.id.icon;
            ImageView icon = (ImageView) ib5.g(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = (AppCompatTextView) ib5.g(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.selectedName;
            AppCompatTextView selectedName = (AppCompatTextView) ib5.g(rootView, id);
            if (selectedName == null) {
                break missingId;
            }

            return new FullScreenVideoPlayerMenuItemViewBinding((LinearLayout) rootView, divider, icon,
                    name, selectedName);
        }
        // Example: with `name` absent, divider and icon pass, `id` is left at `R.id.name`, and the
        // exception reports that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
