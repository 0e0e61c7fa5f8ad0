/*
 * Binds a selection screen that has a search field. inflate builds the layout, and bind resolves
 * eight child views by id in a fixed order. The toolbar, search container, edit text, clear
 * button, list, and reset and show buttons are stored in final fields, while the divider is only
 * checked for presence. A binding is returned only after every lookup yields a view; otherwise
 * bind throws naming the first missing id.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.catalog.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;
import ru.valnovia.apps.viju.ViewBindings;

public final class SelectableFilterFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonClearSearch;

  @NonNull
  public final TextView buttonReset;

  @NonNull
  public final TextView buttonShow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final AppCompatEditText searchView;

  @NonNull
  public final Toolbar toolbar;

  public SelectableFilterFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ImageView buttonClearSearch,
      @NonNull TextView buttonReset, @NonNull TextView buttonShow,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout searchContainer,
      @NonNull AppCompatEditText searchView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonClearSearch = buttonClearSearch;
    this.buttonReset = buttonReset;
    this.buttonShow = buttonShow;
    this.recyclerView = recyclerView;
    this.searchContainer = searchContainer;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectableFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectableFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Manual attachment after inflation; attachToParent true with a null parent would throw from
    // addView.
    View root = inflater.inflate(R.layout.selectable_filter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectableFilterFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block early means the most recent lookup failed, and id identifies it.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.button_clear_search;
      // A null result counts as missing; a non-null view of another type fails this cast with
      // ClassCastException instead.
      ImageView buttonClearSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonClearSearch == null) {
        break missingId;
      }

      id = R.id.button_reset;
      TextView buttonReset = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.button_show;
      TextView buttonShow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonShow == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_container;
      FrameLayout searchContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_view;
      // The layout must declare this view as AppCompatEditText or a subclass of it for the cast to
      // hold.
      AppCompatEditText searchView =
          (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Checked last, so a missing toolbar is reported only when all seven earlier views exist.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All eight checks passed; the root must be a ConstraintLayout for this cast.
      return new SelectableFilterFragmentBinding((ConstraintLayout) rootView, bottomDivider,
          buttonClearSearch, buttonReset, buttonShow, recyclerView, searchContainer, searchView,
          toolbar);
    }
    // Example: with bottom_divider and button_clear_search found and button_reset missing, id
    // equals R.id.button_reset, and the exception message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
