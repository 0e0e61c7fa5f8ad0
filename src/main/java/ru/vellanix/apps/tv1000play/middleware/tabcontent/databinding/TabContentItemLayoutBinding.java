/*
 * Binds a layout whose root is itself a TextView, so bind does no child lookup: it checks the root
 * for null, casts it once, and stores the same object in both fields. The inflate overloads create
 * the view from the layout resource, may add it to a parent, and then call bind.
 */
package ru.vellanix.apps.tv1000play.middleware.tabcontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;

public final class TabContentItemLayoutBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView textView;

    public TabContentItemLayoutBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TabContentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabContentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.tab_content_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabContentItemLayoutBinding bind(@NonNull View rootView) {
        // A null root throws a NullPointerException with the message rootView before any cast
        // runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView textView = (TextView) rootView;

        // rootView and textView end up as the same TextView instance; a root of any other type
        // throws ClassCastException.
        return new TabContentItemLayoutBinding((TextView) rootView, textView);
    }
}
