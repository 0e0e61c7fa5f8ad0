package ru.valnovia.apps.viju;

import android.view.View;

/**
 * A view binding whose root view is returned by c(); getRoot() hands it on, so these bindings
 * work wherever an androidx ViewBinding is expected.
 */
public interface nz4 extends androidx.viewbinding.ViewBinding {
    View c();

    @Override
    default View getRoot() {
        return c();
    }
}
