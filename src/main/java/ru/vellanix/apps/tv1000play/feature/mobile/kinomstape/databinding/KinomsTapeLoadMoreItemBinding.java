/*
 * Binds the kinoms_tape_load_more_item layout: a FrameLayout root with a reload ImageView, a
 * message TextView, a LinearLayout container, a ShimmerFrameLayout and two included skeleton views
 * wrapped in their own bindings. inflate builds the layout unattached, adds it to parent on
 * request and calls bind. bind checks six ids in order and throws a NullPointerException naming
 * the first null one. For the two skeleton ids, it also hands the found view to
 * KinomsTapeSkeletonBinding.bind or KinomsTapeSkeletonV2Binding.bind before building this binding.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.kinomstape.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ib5;
import ru.valnovia.apps.viju.nz4;

public final class KinomsTapeLoadMoreItemBinding implements nz4 {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView reloadButton;

    @NonNull
    public final LinearLayout errorContainer;

    @NonNull
    public final ShimmerFrameLayout shimmerFrame;

    @NonNull
    public final KinomsTapeSkeletonBinding skeletonKinomsTapeBinding;

    @NonNull
    public final KinomsTapeSkeletonV2Binding skeletonKinomsTapeV2Binding;

    /**
     * Stores the root, the views and the nested bindings in their fields; bind passes them in this
     * parameter order.
     */
    public KinomsTapeLoadMoreItemBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView reloadButton, @NonNull TextView errorMessageText,
            @NonNull LinearLayout errorContainer, @NonNull ShimmerFrameLayout shimmerFrame,
            @NonNull KinomsTapeSkeletonBinding skeletonKinomsTapeBinding,
            @NonNull KinomsTapeSkeletonV2Binding skeletonKinomsTapeV2Binding) {
        this.rootLayout = rootView;
        this.reloadButton = reloadButton;
        this.errorContainer = errorContainer;
        this.shimmerFrame = shimmerFrame;
        this.skeletonKinomsTapeBinding = skeletonKinomsTapeBinding;
        this.skeletonKinomsTapeV2Binding = skeletonKinomsTapeV2Binding;
    }

    @Override
    @NonNull
    public View c() {
        return rootLayout;
    }

    @NonNull
    public static KinomsTapeLoadMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KinomsTapeLoadMoreItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns this item's FrameLayout root, which is the view bind casts;
        // attaching to parent, if asked, is done separately below.
        View root = inflater.inflate(R.layout.kinoms_tape_load_more_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KinomsTapeLoadMoreItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // A break from any of the six checks leads to the throw below. Returning from inside the
        // block is the only other normal way out.
        missingId: {
            id = R.id.button_reload_kinoms_item;
            ImageView reloadButton = (ImageView) ib5.g(rootView, id);
            if (reloadButton == null) {
                break missingId;
            }

            id = R.id.error_message_kinoms_item;
            // Checked like the others, so the layout must contain error_message_kinoms_item for
            // bind to succeed.
            TextView errorMessageText = (TextView) ib5.g(rootView, id);
            if (errorMessageText == null) {
                break missingId;
            }

            id = R.id.kinoms_error_container_item;
            LinearLayout errorContainer = (LinearLayout) ib5.g(rootView, id);
            if (errorContainer == null) {
                break missingId;
            }

            id = R.id.kinoms_shimmer_item;
            ShimmerFrameLayout shimmerFrame = (ShimmerFrameLayout) ib5.g(rootView, id);
            if (shimmerFrame == null) {
                break missingId;
            }

            id = R.id.skeleton_kinoms_tape;
            // Fetched as a plain View with no cast, because it is only handed on to the nested
            // bind.
            View skeletonKinomsTapeBinding = ib5.g(rootView, id);
            if (skeletonKinomsTapeBinding == null) {
                break missingId;
            }
            // Runs before the v2 check, so anything KinomsTapeSkeletonBinding.bind throws leaves
            // this method at once, bypassing both the remaining check and the throw below.
            KinomsTapeSkeletonBinding binding_skeletonKinomsTapeBinding = KinomsTapeSkeletonBinding.bind(skeletonKinomsTapeBinding);

            id = R.id.skeleton_kinoms_tape_v2;
            View skeletonKinomsTapeV2Binding = ib5.g(rootView, id);
            if (skeletonKinomsTapeV2Binding == null) {
                break missingId;
            }
            // This is the last step before the constructor. Anything this nested call throws
            // passes straight out of this method rather than through the missing-id message below.
            KinomsTapeSkeletonV2Binding binding_skeletonKinomsTapeV2Binding = KinomsTapeSkeletonV2Binding.bind(skeletonKinomsTapeV2Binding);

            return new KinomsTapeLoadMoreItemBinding((FrameLayout) rootView, reloadButton,
                    errorMessageText, errorContainer, shimmerFrame,
                    binding_skeletonKinomsTapeBinding, binding_skeletonKinomsTapeV2Binding);
        }
        // Example: if only skeleton_kinoms_tape_v2 is absent, the first five checks and the first
        // nested bind succeed, and then the message names skeleton_kinoms_tape_v2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
