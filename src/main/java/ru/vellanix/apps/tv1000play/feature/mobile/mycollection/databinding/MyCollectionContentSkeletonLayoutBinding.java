/*
 * Wraps the view tree of my_collection_content_skeleton_layout, which must hold three LinearLayout
 * rows under a ConstraintLayout root. inflate builds the tree, attaches it to the parent only when
 * asked and passes the root to bind. bind checks row 1, then row 2, then row 3, and fails with the
 * resource name of the first missing id.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.mycollection.databinding;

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

public final class MyCollectionContentSkeletonLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public MyCollectionContentSkeletonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout catalogItemSkeletonRow1, @NonNull LinearLayout catalogItemSkeletonRow2,
      @NonNull LinearLayout catalogItemSkeletonRow3,
      @NonNull ConstraintLayout rootMyCollectionSkeleton) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCollectionContentSkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCollectionContentSkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means bind always receives the layout root. attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.my_collection_content_skeleton_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCollectionContentSkeletonLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With row 1 present and row 2 absent, the break leaves id at catalog_item_skeleton_row_2,
      // and row 3 is never looked up.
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

      // No lookup is made for this view because it is the root itself. This argument and the
      // rootView below are therefore the same ConstraintLayout, and a root of any other type
      // throws ClassCastException here.
      ConstraintLayout rootMyCollectionSkeleton = (ConstraintLayout) rootView;

      return new MyCollectionContentSkeletonLayoutBinding((ConstraintLayout) rootView,
          catalogItemSkeletonRow1, catalogItemSkeletonRow2, catalogItemSkeletonRow3,
          rootMyCollectionSkeleton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
