/*
 * Binds the catalog filter screen. inflate builds the layout, and bind looks up six child views by
 * id, in declared order, before constructing the binding. Five of them are kept in final fields:
 * the toolbar, the tab view, the list, and the filters and reset text views. The divider only has
 * to be present. The first absent view stops bind with an exception naming its resource, so a
 * returned binding has every field set.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.catalog.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuTabView;
import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;
import ru.valnovia.apps.viju.ViewBindings;

public final class CatalogFilterFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonFilters;

  @NonNull
  public final TextView buttonReset;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VijuTabView tab;

  @NonNull
  public final Toolbar toolbar;

  public CatalogFilterFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull TextView buttonFilters,
      @NonNull TextView buttonReset, @NonNull RecyclerView recyclerView,
      @NonNull VijuTabView tab, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonFilters = buttonFilters;
    this.buttonReset = buttonReset;
    this.recyclerView = recyclerView;
    this.tab = tab;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent but not attached by the inflater; the manual addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.catalog_filter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogFilterFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block carries the last assigned id to the error path below.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.button_filters;
      TextView buttonFilters = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonFilters == null) {
        break missingId;
      }

      id = R.id.button_reset;
      TextView buttonReset = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab;
      // The cast requires the layout to declare this view as VijuTabView or a subclass of it.
      VijuTabView tab = (VijuTabView) ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when none of the six lookups returned null; the root is expected to be a
      // ConstraintLayout.
      return new CatalogFilterFragmentBinding((ConstraintLayout) rootView, bottomDivider,
          buttonFilters, buttonReset, recyclerView, tab, toolbar);
    }
    // Example: if bottom_divider is present but button_filters is missing, the block exits at that
    // check and the message ends with the full resource name of button_filters.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
