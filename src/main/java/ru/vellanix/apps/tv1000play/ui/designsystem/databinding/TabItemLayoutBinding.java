/*
 * Binds a layout whose root is itself a TextView, so bind does no id lookups and only casts the
 * view it is given.
 */
package ru.vellanix.apps.tv1000play.ui.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.nz4;

public final class TabItemLayoutBinding implements nz4 {
    public final TextView rootView;

    public TabItemLayoutBinding(TextView rootView, TextView tab) {
        this.rootView = rootView;
    }

    @Override
    public View c() {
        return rootView;
    }

    public static TabItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabItemLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TabItemLayoutBinding bind(View rootView) {
        // Casting null succeeds in Java, so without this check a null root would produce a binding
        // whose rootView is null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a TextView.
        TextView tab = (TextView) rootView;

        // The same view is passed for both arguments, because the root and the tab are one view.
        return new TabItemLayoutBinding(tab, tab);
    }
}
