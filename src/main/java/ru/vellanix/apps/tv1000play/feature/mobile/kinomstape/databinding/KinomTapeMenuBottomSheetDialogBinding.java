/*
 * Binds the views of the kinom_tape_menu_bottom_sheet_dialog layout into one object of final
 * fields: a LinearLayout root, six LinearLayout rows, two ImageViews and four TextViews. Callers
 * either inflate the layout through one of the two inflate methods, which both end in bind, or
 * pass an already inflated root straight to bind. bind resolves the twelve child ids in a fixed
 * order and stops at the first null result, throwing a NullPointerException that names that id's
 * resource; only when every one is present does it call the constructor. The object keeps no state
 * beyond these references, and c() hands back the root.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.kinomstape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ib5;
import ru.valnovia.apps.viju.nz4;

public final class KinomTapeMenuBottomSheetDialogBinding implements nz4 {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout cancelButton;

    @NonNull
    public final LinearLayout cardMovieButton;

    @NonNull
    public final LinearLayout rotateKinomButton;

    @NonNull
    public final LinearLayout scaleKinomButton;

    @NonNull
    public final LinearLayout shareKinomButton;

    @NonNull
    public final LinearLayout watchMovieButton;

    @NonNull
    public final ImageView rotateKinomIcon;

    @NonNull
    public final ImageView scaleKinomIcon;

    @NonNull
    public final TextView cardMovieText;

    @NonNull
    public final TextView rotateKinomText;

    @NonNull
    public final TextView scaleKinomText;

    @NonNull
    public final TextView watchMovieText;

    public KinomTapeMenuBottomSheetDialogBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout cancelButton, @NonNull LinearLayout cardMovieButton,
            @NonNull LinearLayout rotateKinomButton, @NonNull LinearLayout scaleKinomButton,
            @NonNull LinearLayout shareKinomButton, @NonNull LinearLayout watchMovieButton,
            @NonNull ImageView rotateKinomIcon, @NonNull ImageView scaleKinomIcon,
            @NonNull TextView cardMovieText, @NonNull TextView rotateKinomText,
            @NonNull TextView scaleKinomText, @NonNull TextView watchMovieText) {
        this.rootLayout = rootView;
        this.cancelButton = cancelButton;
        this.cardMovieButton = cardMovieButton;
        this.rotateKinomButton = rotateKinomButton;
        this.scaleKinomButton = scaleKinomButton;
        this.shareKinomButton = shareKinomButton;
        this.watchMovieButton = watchMovieButton;
        this.rotateKinomIcon = rotateKinomIcon;
        this.scaleKinomIcon = scaleKinomIcon;
        this.cardMovieText = cardMovieText;
        this.rotateKinomText = rotateKinomText;
        this.scaleKinomText = scaleKinomText;
        this.watchMovieText = watchMovieText;
    }

    @Override
    @NonNull
    public View c() {
        return rootLayout;
    }

    @NonNull
    public static KinomTapeMenuBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the root is built without container layout
        // params and is added nowhere; the caller must attach the view from c() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KinomTapeMenuBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. A non-null parent
        // still supplies layout params for the root, and the add is done by hand below. This way
        // bind always receives the layout's own root; with true, inflate would return the parent
        // instead.
        View root = inflater.inflate(R.layout.kinom_tape_menu_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            // Precondition: when attachToParent is true, parent must be non-null, because it is
            // dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KinomTapeMenuBottomSheetDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // A break from any check lands just after this block, skipping the return. The throw below
        // then runs with id still holding the id that failed.
        missingId: {
            id = R.id.button_cancel;
            // The cast fixes the class each id must have: if the layout gives button_cancel
            // another type, this throws ClassCastException rather than the NullPointerException
            // below.
            LinearLayout cancelButton = (LinearLayout) ib5.g(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.button_card_movie;
            LinearLayout cardMovieButton = (LinearLayout) ib5.g(rootView, id);
            if (cardMovieButton == null) {
                break missingId;
            }

            id = R.id.button_rotate_kinom;
            LinearLayout rotateKinomButton = (LinearLayout) ib5.g(rootView, id);
            if (rotateKinomButton == null) {
                break missingId;
            }

            id = R.id.button_scale_kinom;
            LinearLayout scaleKinomButton = (LinearLayout) ib5.g(rootView, id);
            if (scaleKinomButton == null) {
                break missingId;
            }

            id = R.id.button_share_kinom;
            LinearLayout shareKinomButton = (LinearLayout) ib5.g(rootView, id);
            if (shareKinomButton == null) {
                break missingId;
            }

            id = R.id.button_watch_movie;
            LinearLayout watchMovieButton = (LinearLayout) ib5.g(rootView, id);
            if (watchMovieButton == null) {
                break missingId;
            }

            id = R.id.icon_rotate_kinom;
            ImageView rotateKinomIcon = (ImageView) ib5.g(rootView, id);
            if (rotateKinomIcon == null) {
                break missingId;
            }

            id = R.id.icon_scale_kinom;
            ImageView scaleKinomIcon = (ImageView) ib5.g(rootView, id);
            if (scaleKinomIcon == null) {
                break missingId;
            }

            id = R.id.text_card_movie;
            TextView cardMovieText = (TextView) ib5.g(rootView, id);
            if (cardMovieText == null) {
                break missingId;
            }

            id = R.id.text_rotate_kinom;
            TextView rotateKinomText = (TextView) ib5.g(rootView, id);
            if (rotateKinomText == null) {
                break missingId;
            }

            id = R.id.text_scale_kinom;
            TextView scaleKinomText = (TextView) ib5.g(rootView, id);
            if (scaleKinomText == null) {
                break missingId;
            }

            id = R.id.text_watch_movie;
            TextView watchMovieText = (TextView) ib5.g(rootView, id);
            if (watchMovieText == null) {
                break missingId;
            }

            // Reached only when all twelve checks passed, so no field of the new binding is null.
            return new KinomTapeMenuBottomSheetDialogBinding((LinearLayout) rootView, cancelButton,
                    cardMovieButton, rotateKinomButton, scaleKinomButton, shareKinomButton,
                    watchMovieButton, rotateKinomIcon, scaleKinomIcon, cardMovieText,
                    rotateKinomText, scaleKinomText, watchMovieText);
        }
        // Example: if button_cancel and button_card_movie resolve but button_rotate_kinom does
        // not, id is R.id.button_rotate_kinom here and the message carries its full resource name.
        // The nine later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
