/*
 * Binds the tab item screen layout, a ConstraintLayout root with a SwipeRefreshLayout, an
 * empty-state FrameLayout and a RecyclerView. bind looks the three up by id in order and returns
 * the holder only when all are present; the first miss exits the block and throws a
 * NullPointerException naming that id. inflate creates the tree from the layout resource,
 * optionally adds it to a parent, and then calls bind, so both paths end in the same checks.
 */
package ru.vellanix.apps.tv1000play.middleware.tabcontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBindings;
import ru.valnovia.apps.viju.ViewBinding;

public final class TabItemFragmentLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final FrameLayout tabItemEmptyContainer;

    @NonNull
    public final RecyclerView tabItemRecycler;

    public TabItemFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull FrameLayout tabItemEmptyContainer, @NonNull RecyclerView tabItemRecycler) {
        this.rootView = rootView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tabItemEmptyContainer = tabItemEmptyContainer;
        this.tabItemRecycler = tabItemRecycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TabItemFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabItemFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root get the parent's layout params
        // while attaching is done only by addView; attachToParent true needs parent non-null.
        View root = inflater.inflate(R.layout.tab_item_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabItemFragmentLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id.
        int id;
        missingId: {
            // The swipe refresh layout is looked up first, so when several views are missing the
            // error names it before the others.
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout =
                    (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tab_item_empty_container;
            FrameLayout tabItemEmptyContainer =
                    (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabItemEmptyContainer == null) {
                break missingId;
            }

            // Each step overwrites id, so it always names the most recent lookup, the one that
            // failed if the block is left.
            id = R.id.tab_item_recycler;
            RecyclerView tabItemRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (tabItemRecycler == null) {
                break missingId;
            }

            // Only reached when all three lookups succeeded; the root must be a ConstraintLayout
            // or the cast throws.
            return new TabItemFragmentLayoutBinding((ConstraintLayout) rootView,
                    swipeRefreshLayout, tabItemEmptyContainer, tabItemRecycler);
        }
        // getResourceName turns the numeric id back into its resource name, which is appended to
        // the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
