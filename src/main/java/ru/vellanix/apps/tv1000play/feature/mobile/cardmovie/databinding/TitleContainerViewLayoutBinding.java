/*
 * Binds a layout made of a ConstraintLayout root holding a frame container and a title text.
 * Inflating follows the common path: inflate against the parent, attach only on request, then
 * bind. Bind requires both children, looked up as container then container_title, and throws a
 * NullPointerException naming the first missing ID.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.cardmovie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBindings;
import ru.valnovia.apps.viju.ViewBinding;

/**
 * A view binding class for the layout title_container_view_layout.
 */
public final class TitleContainerViewLayoutBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public TitleContainerViewLayoutBinding(ConstraintLayout rootView,
            FrameLayout container, TextView containerTitle) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static TitleContainerViewLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it directly.
     */
    public static TitleContainerViewLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.title_container_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if container resolves but container_title does not, id is left at
     * R.id.container_title and the thrown message names that resource; a container that is not a
     * FrameLayout fails earlier with ClassCastException.
     */
    public static TitleContainerViewLayoutBinding bind(View rootView) {
        // id holds the last looked-up view ID, reported when that view is missing.
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.container_title;
            TextView containerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (containerTitle == null) {
                break missingId;
            }

            return new TitleContainerViewLayoutBinding((ConstraintLayout) rootView, container,
                    containerTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
