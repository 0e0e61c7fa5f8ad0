/*
 * Holds the inner recycler item layout: the root FrameLayout and its RecyclerView child, found
 * once by id and kept in final fields. Both inflate overloads go through the three-argument one,
 * which inflates the resource, may add the root to a parent, and then delegates to bind, so every
 * instance comes from the same lookup and the same failure path.
 */
package ru.vellanix.apps.tv1000play.middleware.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBindings;
import ru.valnovia.apps.viju.ViewBinding;

public final class MainInnerRecyclerItemLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView innerRecycler;

    public MainInnerRecyclerItemLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView innerRecycler) {
        this.rootView = rootView;
        this.innerRecycler = innerRecycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MainInnerRecyclerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainInnerRecyclerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the root for that parent
        // without attaching it yet; the later addView then needs parent to be non-null.
        View root = inflater.inflate(ru.valnovia.apps.viju.R.layout.main_inner_recycler_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainInnerRecyclerItemLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id.
        int id;
        missingId: {
            id = R.id.inner_recycler;
            RecyclerView innerRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (innerRecycler == null) {
                break missingId;
            }

            // The cast needs a FrameLayout root, otherwise a ClassCastException is thrown here.
            return new MainInnerRecyclerItemLayoutBinding((FrameLayout) rootView, innerRecycler);
        }
        // getResourceName turns the failed id back into its resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
