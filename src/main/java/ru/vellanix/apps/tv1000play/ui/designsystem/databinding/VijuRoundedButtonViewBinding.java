/*
 * Binds the rounded button layout, whose LinearLayout root must contain an image and a text view.
 * inflate creates the layout and optionally attaches it, then hands it to bind, which looks up
 * rounded_image and then rounded_text and throws, naming the first id whose lookup returns null.
 */
package ru.vellanix.apps.tv1000play.ui.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ib5;
import ru.valnovia.apps.viju.nz4;

public final class VijuRoundedButtonViewBinding implements nz4 {
    public final LinearLayout rootView;

    public VijuRoundedButtonViewBinding(LinearLayout rootView,
            ImageView roundedImage, TextView roundedText) {
        this.rootView = rootView;
    }

    @Override
    public View c() {
        return rootView;
    }

    public static VijuRoundedButtonViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VijuRoundedButtonViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the layout root rather than the parent;
        // the manual attach needs a non-null parent.
        View root = inflater.inflate(R.layout.viju_rounded_button_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VijuRoundedButtonViewBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing id is reported.
        int id;
        // A break skips the return and reaches the throw, with id holding the id that failed.
        missingId: {
            id = R.id.rounded_image;
            ImageView roundedImage = (ImageView) ib5.g(rootView, id);
            if (roundedImage == null) {
                break missingId;
            }

            id = R.id.rounded_text;
            TextView roundedText = (TextView) ib5.g(rootView, id);
            if (roundedText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after both
            // lookups succeed.
            return new VijuRoundedButtonViewBinding((LinearLayout) rootView, roundedImage,
                    roundedText);
        }
        // For example, with the image present but rounded_text missing, id holds rounded_text and
        // the message ends in ":id/rounded_text".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
