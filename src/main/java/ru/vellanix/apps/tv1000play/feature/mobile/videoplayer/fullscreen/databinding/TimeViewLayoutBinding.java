/*
 * Binds the time layout: three text views, current time, divider and full time, under a
 * `LinearLayout` root. `bind` looks them up in that order and throws naming the first absent one.
 * Otherwise it stores all three with the root in public fields, and `c()` returns the root.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.videoplayer.fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ib5;
import ru.valnovia.apps.viju.nz4;

/**
 * A view binding for the {@code time_view_layout.xml} layout file.
 */
@SuppressWarnings("unused")
public final class TimeViewLayoutBinding implements nz4 {
    public final LinearLayout root;

    /**
     * Text view found under `R.id.current_time`; non-null once `bind` has returned.
     */
    public final AppCompatTextView currentTime;

    /**
     * Text view found under `R.id.divider`; non-null once `bind` has returned.
     */
    public final AppCompatTextView divider;

    /**
     * Text view found under `R.id.full_time`; non-null once `bind` has returned.
     */
    public final AppCompatTextView fullTime;

    public TimeViewLayoutBinding(LinearLayout root,
            AppCompatTextView currentTime, AppCompatTextView divider,
            AppCompatTextView fullTime) {
        this.root = root;
        this.currentTime = currentTime;
        this.divider = divider;
        this.fullTime = fullTime;
    }

    @Override
    public View c() {
        return root;
    }

    public static TimeViewLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TimeViewLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with `false` returns the layout's own root. The parent, when given, supplies
        // layout params and is attached to only if `attachToParent` is `true`.
        View root = inflater.inflate(R.layout.time_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks current time, then divider, then full time. For example, if only `full_time` is
     * missing, the first two pass and the exception names `full_time`.
     */
    public static TimeViewLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.current_time;
            AppCompatTextView currentTime = (AppCompatTextView) ib5.g(rootView, id);
            if (currentTime == null) {
                break missingId;
            }

            id = R.id.divider;
            AppCompatTextView divider = (AppCompatTextView) ib5.g(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.full_time;
            AppCompatTextView fullTime = (AppCompatTextView) ib5.g(rootView, id);
            if (fullTime == null) {
                break missingId;
            }

            // The root must be a `LinearLayout`, otherwise this cast throws `ClassCastException`.
            return new TimeViewLayoutBinding((LinearLayout) rootView, currentTime, divider, fullTime);
        }
        // `id` still holds the ID whose lookup returned null, which the message then names.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
