/*
 * Inflates or binds the catalog item skeleton layout and checks that its genre, title and image
 * placeholder views exist. Only the root is kept on the binding, so callers reach the placeholders
 * only through it. The lookups make bind fail early with the missing ID when the layout lacks one.
 */
package ru.vellanix.apps.tv1000play.middleware.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBindings;
import ru.valnovia.apps.viju.ViewBinding;

public final class CatalogItemSkeletonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * The three placeholder views arrive already verified by bind and are not stored; only root is
   * retained.
   */
  public CatalogItemSkeletonBinding(@NonNull ConstraintLayout root,
      @NonNull View catalogGenreItemSkeleton, @NonNull View catalogTitleItemSkeleton,
      @NonNull View imageCatalogItemSkeleton) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static CatalogItemSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the view is added
    // explicitly, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.catalog_item_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogItemSkeletonBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Checks run in the order genre, title, image, and id is set before each lookup so the
    // exception names the first placeholder missing. For example, image_catalog_item_skeleton is
    // reported when the other two resolve.
    missingId: {
      id = R.id.catalog_genre_item_skeleton;
      View catalogGenreItemSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (catalogGenreItemSkeleton == null) {
        break missingId;
      }

      id = R.id.catalog_title_item_skeleton;
      View catalogTitleItemSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (catalogTitleItemSkeleton == null) {
        break missingId;
      }

      id = R.id.image_catalog_item_skeleton;
      View imageCatalogItemSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (imageCatalogItemSkeleton == null) {
        break missingId;
      }

      return new CatalogItemSkeletonBinding((ConstraintLayout) rootView, catalogGenreItemSkeleton,
          catalogTitleItemSkeleton, imageCatalogItemSkeleton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
