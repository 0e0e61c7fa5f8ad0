/*
 * Binds the video moment menu bottom sheet, a ConstraintLayout root with a single remove TextView.
 * inflate creates the view tree from the layout resource, may add it to a parent, and passes the
 * root to bind, which finds the text view by id and either returns the holder or throws a
 * NullPointerException naming the missing id.
 */
package ru.vellanix.apps.tv1000play.middleware.tabcontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBindings;
import ru.valnovia.apps.viju.ViewBinding;

public final class VideoMomentMenuBottomSheetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Holds the view found under button_video_moment_remove; the field name and the id differ.
     */
    @NonNull
    public final TextView removeButton;

    public VideoMomentMenuBottomSheetBinding(@NonNull ConstraintLayout root,
            @NonNull TextView removeButton) {
        this.root = root;
        this.removeButton = removeButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static VideoMomentMenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoMomentMenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout params only; attaching happens by addView and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.video_moment_menu_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoMomentMenuBottomSheetBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id.
        int id;
        missingId: {
            id = R.id.button_video_moment_remove;
            TextView removeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            return new VideoMomentMenuBottomSheetBinding((ConstraintLayout) rootView,
                    removeButton);
        }
        // Reached only through the break, with id still set to the remove button lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
