package ru.valnovia.apps.viju;

import android.view.View;

/**
 * Child view lookup used by the hand-written bindings; hands on to androidx.viewbinding.ViewBindings.
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    /** Returns the first descendant of rootView (not rootView itself) with the given id, or null. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
