/*
 * Wraps one inflated catalog item layout and hands out typed references to its genre text, title
 * text and image, so callers avoid repeated view lookups. Both inflate overloads funnel into bind,
 * which resolves each child by ID in a fixed order and builds the binding only when all three are
 * found. Otherwise it throws, naming the first absent ID.
 */
package ru.vellanix.apps.tv1000play.middleware.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBindings;
import ru.valnovia.apps.viju.ViewBinding;

public final class CatalogItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView catalogGenreItem;

  @NonNull
  public final TextView catalogTitleItem;

  @NonNull
  public final ImageView imageCatalogItem;

  public CatalogItemLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull TextView catalogGenreItem, @NonNull TextView catalogTitleItem,
      @NonNull ImageView imageCatalogItem) {
    this.root = root;
    this.catalogGenreItem = catalogGenreItem;
    this.catalogTitleItem = catalogTitleItem;
    this.imageCatalogItem = imageCatalogItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static CatalogItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater derive layout params from it without
    // adding the view. Attachment is done by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.catalog_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each lookup overwrites id before testing it, so on break id holds the failing ID. For
    // example, with the genre view present but the title view absent, the message names
    // catalog_title_item.
    missingId: {
      id = R.id.catalog_genre_item;
      TextView catalogGenreItem = ViewBindings.findChildViewById(rootView, id);
      if (catalogGenreItem == null) {
        break missingId;
      }

      id = R.id.catalog_title_item;
      TextView catalogTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (catalogTitleItem == null) {
        break missingId;
      }

      id = R.id.image_catalog_item;
      ImageView imageCatalogItem = ViewBindings.findChildViewById(rootView, id);
      if (imageCatalogItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CatalogItemLayoutBinding((ConstraintLayout) rootView, catalogGenreItem,
          catalogTitleItem, imageCatalogItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
