/*
 * Binds the season loading skeleton. inflate creates the layout without attaching it, optionally
 * adds it to a parent, and passes the root to bind. bind requires three placeholder rows and a
 * filter shimmer before building the binding. All five views are kept as final fields, so callers
 * can reach each row and the shimmer directly.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.season.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;
import ru.valnovia.apps.viju.ViewBindings;

/**
 * UI layout class for season_skeleton.xml
 */
public final class SeasonSkeletonBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * Set only by the constructor. These are non-null whenever the binding comes from bind, since
   * bind throws before constructing if any lookup returns null.
   */
  public final LinearLayout catalogItemSkeletonRow1;

  public final LinearLayout catalogItemSkeletonRow2;

  public final LinearLayout catalogItemSkeletonRow3;

  /**
   * Bound to R.id.seasons_filters_shimmer. Note the plural seasons in the ID.
   */
  public final LinearLayout seasonsFiltersShimmer;

  public SeasonSkeletonBinding(ConstraintLayout root,
                               LinearLayout catalogItemSkeletonRow1,
                               LinearLayout catalogItemSkeletonRow2,
                               LinearLayout catalogItemSkeletonRow3,
                               LinearLayout seasonsFiltersShimmer) {
    this.root = root;
    this.catalogItemSkeletonRow1 = catalogItemSkeletonRow1;
    this.catalogItemSkeletonRow2 = catalogItemSkeletonRow2;
    this.catalogItemSkeletonRow3 = catalogItemSkeletonRow3;
    this.seasonsFiltersShimmer = seasonsFiltersShimmer;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static SeasonSkeletonBinding bind(View rootView) {
    int id;
    // id is stored before each lookup, and the checks run in declaration order. With all three
    // rows present but seasons_filters_shimmer absent, the break leaves id at that ID and the
    // message names it.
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

      id = R.id.seasons_filters_shimmer;
      LinearLayout seasonsFiltersShimmer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (seasonsFiltersShimmer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a ConstraintLayout.
      return new SeasonSkeletonBinding((ConstraintLayout) rootView, catalogItemSkeletonRow1,
          catalogItemSkeletonRow2, catalogItemSkeletonRow3, seasonsFiltersShimmer);
    }
    // Reached only through a break. getResourceName makes the failing ID readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SeasonSkeletonBinding inflate(LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  public static SeasonSkeletonBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. attachToParent true requires a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.season_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
