/*
 * Binds the tab view layout: inflate creates it, and bind checks that the tab container, its
 * background, the indicator and the inner container are all present before wrapping the
 * RelativeLayout root. A missing view makes bind throw with the first missing id's full resource
 * name, so a binding made by bind has a checked layout.
 */
package ru.vellanix.apps.tv1000play.ui.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ib5;
import ru.valnovia.apps.viju.nz4;

public final class TabViewLayoutBinding implements nz4 {
    public final RelativeLayout rootView;

    public TabViewLayoutBinding(RelativeLayout rootView, LinearLayout tabContainer,
            View tabContainerBackground, View tabIndicator,
            RelativeLayout tabInnerContainer) {
        this.rootView = rootView;
    }

    @Override
    public View c() {
        return rootView;
    }

    public static TabViewLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabViewLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the inflater returns the layout root, which bind casts,
        // rather than the parent; attaching by hand below needs a non-null parent.
        View root = inflater.inflate(R.layout.tab_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TabViewLayoutBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing id is reported.
        int id;
        // A break skips the return and reaches the throw, with id holding the failed lookup.
        missingId: {
            id = R.id.tab_container;
            LinearLayout tabContainer = (LinearLayout) ib5.g(rootView, id);
            if (tabContainer == null) {
                break missingId;
            }

            id = R.id.tab_container_background;
            // Typed as a plain View, so any view type with this id passes; only its absence fails.
            View tabContainerBackground = ib5.g(rootView, id);
            if (tabContainerBackground == null) {
                break missingId;
            }

            id = R.id.tab_indicator;
            View tabIndicator = ib5.g(rootView, id);
            if (tabIndicator == null) {
                break missingId;
            }

            id = R.id.tab_inner_container;
            // This lookup comes last, so it is reported only when the other three ids are present.
            RelativeLayout tabInnerContainer = (RelativeLayout) ib5.g(rootView, id);
            if (tabInnerContainer == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other root type throws ClassCastException
            // here.
            return new TabViewLayoutBinding((RelativeLayout) rootView, tabContainer,
                    tabContainerBackground, tabIndicator, tabInnerContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
