/*
 * Binds the catalog loading-skeleton layout. inflate builds the view tree, and bind checks that
 * five child views exist before wrapping the root. Only the root is kept in a field, so callers
 * work with the skeleton as a whole through getRoot. A layout lacking any of the five ids makes
 * bind throw, naming the first absent one.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;
import ru.valnovia.apps.viju.ViewBindings;

public final class CatalogSkeletonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public CatalogSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View buttonFilterShimmer, @NonNull LinearLayout catalogItemSkeletonRow1,
      @NonNull LinearLayout catalogItemSkeletonRow2, @NonNull LinearLayout catalogItemSkeletonRow3,
      @NonNull View catalogItemSkelton_title) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually afterwards; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.catalog_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogSkeletonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is reassigned before every lookup, so when the block is left early it names the view that
    // was just missing.
    missingId: {
      id = R.id.button_filter_shimmer;
      // Typed as plain View, so no cast can fail here; only presence is checked.
      View buttonFilterShimmer = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilterShimmer == null) {
        break missingId;
      }

      id = R.id.catalog_item_skeleton_row_1;
      LinearLayout catalogItemSkeletonRow1 =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (catalogItemSkeletonRow1 == null) {
        break missingId;
      }

      id = R.id.catalog_item_skeleton_row_2;
      LinearLayout catalogItemSkeletonRow2 =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (catalogItemSkeletonRow2 == null) {
        break missingId;
      }

      id = R.id.catalog_item_skeleton_row_3;
      LinearLayout catalogItemSkeletonRow3 =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (catalogItemSkeletonRow3 == null) {
        break missingId;
      }

      id = R.id.catalog_item_skelton_title;
      View catalogItemSkeltonTitle = ViewBindings.findChildViewById(rootView, id);
      if (catalogItemSkeltonTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a ConstraintLayout for this
      // cast.
      return new CatalogSkeletonBinding((ConstraintLayout) rootView, buttonFilterShimmer,
          catalogItemSkeletonRow1, catalogItemSkeletonRow2, catalogItemSkeletonRow3,
          catalogItemSkeltonTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
