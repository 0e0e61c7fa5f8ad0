/*
 * Binds the search toolbar layout, whose views are inflated straight into a required parent that
 * becomes the binding's root. bind looks up four child views in a fixed order and throws, naming
 * the first absent ID. The clear button, text field and toolbar are exposed as fields for the
 * search screen to use.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;
import ru.valnovia.apps.viju.ViewBindings;

/**
 * UI layout class for search_toolbar_layout.xml
 */
public final class SearchToolbarLayoutBinding implements ViewBinding {
  /**
   * Holds the view given to bind. Through inflate that is the caller's parent, since the layout's
   * views are added to it.
   */
  public final View root;

  public SearchToolbarLayoutBinding(View root, ImageView buttonClearSearch,
                                    FrameLayout searchContainer,
                                    AppCompatEditText searchView,
                                    Toolbar toolbar) {
    this.root = root;
    this.buttonClearSearch = buttonClearSearch;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public final ImageView buttonClearSearch;

  public final AppCompatEditText searchView;

  public final Toolbar toolbar;

  public static SearchToolbarLayoutBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break carries out the ID that failed. With the clear
    // button present and search_container absent, the message names search_container and the text
    // field and toolbar are never looked up.
    missingId: {
      id = R.id.button_clear_search;
      ImageView buttonClearSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonClearSearch == null) {
        break missingId;
      }

      id = R.id.search_container;
      FrameLayout searchContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_view;
      AppCompatEditText searchView = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SearchToolbarLayoutBinding(rootView, buttonClearSearch, searchContainer, searchView,
          toolbar);
    }
    // Reached only through a break. The numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SearchToolbarLayoutBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches to parent, so bind runs on parent rather than on a
    // separately returned view.
    inflater.inflate(R.layout.search_toolbar_layout, parent);
    return bind(parent);
  }
}
