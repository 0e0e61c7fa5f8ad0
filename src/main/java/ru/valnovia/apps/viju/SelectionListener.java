package ru.valnovia.apps.viju;

import com.google.android.material.datepicker.OnSelectionChangedListener;

/** Told when a picker's selection changes (Material's OnSelectionChangedListener). */
public abstract class SelectionListener<S> extends OnSelectionChangedListener<S> {
}
