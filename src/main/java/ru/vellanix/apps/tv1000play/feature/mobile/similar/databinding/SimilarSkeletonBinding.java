/*
 * Binds the similar_skeleton layout, whose root is a ConstraintLayout holding three skeleton rows.
 * bind checks that each row exists and throws with the first missing id. Both inflate overloads go
 * through bind, and the resulting binding keeps only the root, which getRoot returns.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.similar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBindings;
import ru.valnovia.apps.viju.ViewBinding;

public final class SimilarSkeletonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SimilarSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout catalogItemSkeletonRow1,
      @NonNull LinearLayout catalogItemSkeletonRow2,
      @NonNull LinearLayout catalogItemSkeletonRow3) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimilarSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimilarSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached by hand below, so parent supplies LayoutParams
    // even when attachToParent is false. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.similar_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimilarSkeletonBinding bind(@NonNull View rootView) {
    int id;
    // Rows are checked in the order 1, 2, 3. A break leaves id at the failing row, and
    // getResourceName turns it into the name used in the exception message.
    missingId: {
      id = R.id.catalog_item_skeleton_row_1;
      LinearLayout catalogItemSkeletonRow1 = ViewBindings.findChildViewById(rootView, id);
      if (catalogItemSkeletonRow1 == null) {
        break missingId;
      }

      id = R.id.catalog_item_skeleton_row_2;
      LinearLayout catalogItemSkeletonRow2 = ViewBindings.findChildViewById(rootView, id);
      if (catalogItemSkeletonRow2 == null) {
        break missingId;
      }

      id = R.id.catalog_item_skeleton_row_3;
      LinearLayout catalogItemSkeletonRow3 = ViewBindings.findChildViewById(rootView, id);
      if (catalogItemSkeletonRow3 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other type throws
      // ClassCastException rather than the missing-view exception.
      return new SimilarSkeletonBinding((ConstraintLayout) rootView, catalogItemSkeletonRow1,
          catalogItemSkeletonRow2, catalogItemSkeletonRow3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
