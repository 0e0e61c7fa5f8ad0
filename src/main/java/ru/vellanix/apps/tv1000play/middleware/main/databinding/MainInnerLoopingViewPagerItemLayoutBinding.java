/*
 * Wraps the inner looping pager item layout: inflate builds its view tree from the layout
 * resource, optionally adds it to a parent, and passes the root to bind, which finds the inner
 * ViewPager2 by id and keeps it with the root in final fields. Both the inflate and the bind paths
 * end in bind, so a layout without the pager fails the same way either way.
 */
package ru.vellanix.apps.tv1000play.middleware.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBindings;
import ru.valnovia.apps.viju.ViewBinding;

public final class MainInnerLoopingViewPagerItemLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ViewPager2 innerPager;

    public MainInnerLoopingViewPagerItemLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull ViewPager2 innerPager) {
        this.rootView = rootView;
        this.innerPager = innerPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MainInnerLoopingViewPagerItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainInnerLoopingViewPagerItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so its layout params apply; attaching is done by
        // addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(ru.valnovia.apps.viju.R.layout.main_inner_looping_view_pager_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainInnerLoopingViewPagerItemLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id.
        int id;
        missingId: {
            id = R.id.inner_pager;
            ViewPager2 innerPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (innerPager == null) {
                break missingId;
            }

            // The root must itself be a FrameLayout, or this cast throws ClassCastException.
            return new MainInnerLoopingViewPagerItemLayoutBinding((FrameLayout) rootView, innerPager
            );
        }
        // Reached only through the break, so id still holds the lookup that failed and the message
        // names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
