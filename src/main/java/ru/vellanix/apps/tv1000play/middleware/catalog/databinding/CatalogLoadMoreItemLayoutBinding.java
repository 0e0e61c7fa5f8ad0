/*
 * Binds the catalog load-more row layout, giving typed access to its progress indicator view and
 * its text. inflate creates the row from its layout resource and passes it to bind. bind requires
 * both children and a ConstraintLayout root before constructing the binding, and otherwise throws
 * with the resource name of the missing ID.
 */
package ru.vellanix.apps.tv1000play.middleware.catalog.databinding;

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

public final class CatalogLoadMoreItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final VijuProgressIndicatorView loadMoreProgress;

  @NonNull
  public final TextView loadMoreText;

  public CatalogLoadMoreItemLayoutBinding(@NonNull ConstraintLayout root,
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
  public static CatalogLoadMoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogLoadMoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params on the root. The
    // explicit addView below runs only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.catalog_load_more_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogLoadMoreItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id tracks the current lookup, so the NullPointerException names whichever child is absent
    // first. load_more_progress is tried before load_more_text, so a layout missing both reports
    // load_more_progress.
    missingId: {
      id = R.id.load_more_progress;
      VijuProgressIndicatorView loadMoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      id = R.id.load_more_text;
      TextView loadMoreText = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreText == null) {
        break missingId;
      }

      return new CatalogLoadMoreItemLayoutBinding((ConstraintLayout) rootView, loadMoreProgress,
          loadMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
