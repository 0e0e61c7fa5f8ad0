/*
 * Binds the search loading skeleton. inflate creates the layout without attaching it, optionally
 * adds it to a parent, and hands the root to bind. bind checks four child views in a fixed order
 * and throws, naming the first ID that is absent. The root must be a ConstraintLayout for the
 * final cast to succeed.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;
import ru.valnovia.apps.viju.ViewBindings;

/**
 * UI layout class for search_skeleton.xml
 */
public final class SearchSkeletonBinding implements ViewBinding {
  public final ConstraintLayout root;

  public SearchSkeletonBinding(ConstraintLayout root,
                               LinearLayout catalogItemSkeletonRow1,
                               LinearLayout catalogItemSkeletonRow2,
                               LinearLayout catalogItemSkeletonRow3,
                               LinearLayout tabsShimmer) {
    this.root = root;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static SearchSkeletonBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup, so a null result breaks out with id still holding the ID
    // that failed. For example, with row 1 present and row 2 absent, the error names
    // catalog_item_skeleton_row_2 and rows 3 and tabs_shimmer are never looked up.
    missingId: {
      id = R.id.catalog_item_skeleton_row_1;
      LinearLayout catalogItemSkeletonRow1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (catalogItemSkeletonRow1 == null) {
        break missingId;
      }

      id = R.id.catalog_item_skeleton_row_2;
      LinearLayout catalogItemSkeletonRow2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (catalogItemSkeletonRow2 == null) {
        break missingId;
      }

      id = R.id.catalog_item_skeleton_row_3;
      LinearLayout catalogItemSkeletonRow3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (catalogItemSkeletonRow3 == null) {
        break missingId;
      }

      id = R.id.tabs_shimmer;
      LinearLayout tabsShimmer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabsShimmer == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new SearchSkeletonBinding((ConstraintLayout) rootView, catalogItemSkeletonRow1,
          catalogItemSkeletonRow2, catalogItemSkeletonRow3, tabsShimmer);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name so
    // the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SearchSkeletonBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  public static SearchSkeletonBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use it for layout params while
    // attaching is left to addView below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
