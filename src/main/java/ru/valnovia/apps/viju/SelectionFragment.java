/*
 * Abstract fragment that keeps the selection listeners registered for values of type S.
 */
package ru.valnovia.apps.viju;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

public abstract class SelectionFragment<S> extends Fragment {
    public final LinkedHashSet<SelectionListener<S>> listeners = new LinkedHashSet<>();

    /**
     * Returns false for a listener already present, since the set keeps each one once, in
     * insertion order.
     */
    public boolean addOnSelectionChangedListener(SelectionListener<S> selectionListener) {
        return this.listeners.add(selectionListener);
    }
}
