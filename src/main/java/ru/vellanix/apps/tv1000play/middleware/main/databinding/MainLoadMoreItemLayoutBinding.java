/*
 * Binds the load-more item layout, a ConstraintLayout root holding a progress indicator and a text
 * view. bind looks the two children up by id in a fixed order and builds the holder only when both
 * are present; otherwise it throws a NullPointerException naming the first missing id. inflate
 * creates the tree from the layout resource, optionally adds it to a parent, and always finishes
 * in bind.
 */
package ru.vellanix.apps.tv1000play.middleware.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuProgressIndicatorView;
import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBindings;
import ru.valnovia.apps.viju.ViewBinding;

public final class MainLoadMoreItemLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final VijuProgressIndicatorView loadMoreProgress;

    @NonNull
    public final TextView loadMoreText;

    public MainLoadMoreItemLayoutBinding(@NonNull ConstraintLayout root,
            @NonNull VijuProgressIndicatorView loadMoreProgress, @NonNull TextView loadMoreText) {
        this.root = root;
        this.loadMoreProgress = loadMoreProgress;
        this.loadMoreText = loadMoreText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static MainLoadMoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainLoadMoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; with attachToParent true it must be non-null for
        // addView.
        View root = inflater.inflate(ru.valnovia.apps.viju.R.layout.main_load_more_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainLoadMoreItemLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id.
        int id;
        missingId: {
            // The progress view is checked first, so if both children are missing the error names
            // load_more_progress, not load_more_text.
            id = R.id.load_more_progress;
            VijuProgressIndicatorView loadMoreProgress =
                    (VijuProgressIndicatorView) ViewBindings.findChildViewById(rootView, id);
            if (loadMoreProgress == null) {
                break missingId;
            }

            // id is overwritten here, so from this point a failure reports load_more_text.
            id = R.id.load_more_text;
            TextView loadMoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (loadMoreText == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; the root must be a ConstraintLayout for
            // the cast to pass.
            return new MainLoadMoreItemLayoutBinding((ConstraintLayout) rootView,
                    loadMoreProgress, loadMoreText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
