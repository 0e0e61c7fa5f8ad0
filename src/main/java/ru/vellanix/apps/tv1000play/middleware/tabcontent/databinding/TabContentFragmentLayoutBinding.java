/*
 * Binds the tab content screen layout: a ConstraintLayout root holding a reload button, empty and
 * error containers, a fragment container for search, the tab recycler, a shimmer placeholder and a
 * toolbar container. bind finds all seven children by id, one after another, and builds the holder
 * only when every lookup succeeds; on the first miss it leaves the block and throws a
 * NullPointerException naming that id. inflate creates the tree from the layout resource,
 * optionally adds it to a parent, and then calls bind, so both entry points share one check.
 */
package ru.vellanix.apps.tv1000play.middleware.tabcontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBindings;
import ru.valnovia.apps.viju.ViewBinding;

public final class TabContentFragmentLayoutBinding implements ViewBinding {
    /**
     * All eight fields are final and set only in the constructor, so a binding always refers to
     * the views it was built with.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView buttonReload;

    @NonNull
    public final FrameLayout emptyContainer;

    @NonNull
    public final LinearLayout errorContainer;

    @NonNull
    public final FragmentContainerView searchTabContainer;

    @NonNull
    public final RecyclerView tabRecycler;

    @NonNull
    public final ShimmerFrameLayout tabShimmer;

    @NonNull
    public final FrameLayout toolbarContainer;

    public TabContentFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView buttonReload, @NonNull FrameLayout emptyContainer,
            @NonNull LinearLayout errorContainer,
            @NonNull FragmentContainerView searchTabContainer, @NonNull RecyclerView tabRecycler,
            @NonNull ShimmerFrameLayout tabShimmer, @NonNull FrameLayout toolbarContainer) {
        this.rootView = rootView;
        this.buttonReload = buttonReload;
        this.emptyContainer = emptyContainer;
        this.errorContainer = errorContainer;
        this.searchTabContainer = searchTabContainer;
        this.tabRecycler = tabRecycler;
        this.tabShimmer = tabShimmer;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TabContentFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabContentFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only for layout params; attaching happens through
        // addView below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.tab_content_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabContentFragmentLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id.
        int id;
        // The seven lookups run in a fixed order and stop at the first miss, so only one id is
        // ever reported: if error_container and tab_shimmer were both absent, the message would
        // name error_container.
        missingId: {
            id = R.id.button_reload;
            ImageView buttonReload = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (buttonReload == null) {
                break missingId;
            }

            id = R.id.empty_container;
            FrameLayout emptyContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer == null) {
                break missingId;
            }

            id = R.id.error_container;
            LinearLayout errorContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (errorContainer == null) {
                break missingId;
            }

            // The search tab is a FragmentContainerView, so the view found under this id must be
            // that type or the cast throws ClassCastException.
            id = R.id.search_tab_container;
            FragmentContainerView searchTabContainer =
                    (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (searchTabContainer == null) {
                break missingId;
            }

            id = R.id.tab_recycler;
            RecyclerView tabRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (tabRecycler == null) {
                break missingId;
            }

            // The shimmer layout comes from the Facebook Shimmer library; the cast requires that
            // exact type.
            id = R.id.tab_shimmer;
            ShimmerFrameLayout tabShimmer =
                    (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabShimmer == null) {
                break missingId;
            }

            id = R.id.toolbar_container;
            FrameLayout toolbarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }

            // Reached only after all seven views were found; the root must be a ConstraintLayout.
            return new TabContentFragmentLayoutBinding((ConstraintLayout) rootView, buttonReload,
                    emptyContainer, errorContainer, searchTabContainer, tabRecycler, tabShimmer,
                    toolbarContainer);
        }
        // id still holds the failed lookup, and getResourceName converts it to a readable resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
