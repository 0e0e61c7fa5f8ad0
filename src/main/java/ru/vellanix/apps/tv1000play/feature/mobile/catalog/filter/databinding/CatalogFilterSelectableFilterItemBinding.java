/*
 * Binds a list row that holds two text views, a filter item name and a selected-items text.
 * inflate builds the row from its layout, and bind looks up both text views by id. If either is
 * absent, bind throws naming the first missing id instead of returning a binding.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.catalog.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;
import ru.valnovia.apps.viju.ViewBindings;

public final class CatalogFilterSelectableFilterItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView filterItemName;

  @NonNull
  public final TextView filterSelectedItemsText;

  public CatalogFilterSelectableFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterItemName, @NonNull TextView filterSelectedItemsText) {
    this.rootView = rootView;
    this.filterItemName = filterItemName;
    this.filterSelectedItemsText = filterSelectedItemsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogFilterSelectableFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogFilterSelectableFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the row take layout parameters from its container while staying
    // detached; attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.catalog_filter_selectable_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogFilterSelectableFilterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is set before each lookup so the error path can name whichever view was missing.
    missingId: {
      id = R.id.filter_item_name;
      TextView filterItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterItemName == null) {
        break missingId;
      }

      id = R.id.filter_selected_items_text;
      TextView filterSelectedItemsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterSelectedItemsText == null) {
        break missingId;
      }

      // Both lookups succeeded here; the root cast requires a ConstraintLayout.
      return new CatalogFilterSelectableFilterItemBinding((ConstraintLayout) rootView,
          filterItemName, filterSelectedItemsText);
    }
    // With filter_item_name present and filter_selected_items_text absent, id still holds the
    // second id, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
