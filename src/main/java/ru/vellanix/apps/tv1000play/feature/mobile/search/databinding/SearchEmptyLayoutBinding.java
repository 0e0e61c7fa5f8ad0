/*
 * Wraps the search empty layout, whose views are inflated straight into a required parent that
 * then serves as the binding's root. No child views are looked up.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;

/**
 * UI layout class for search_empty_layout.xml
 */
public final class SearchEmptyLayoutBinding implements ViewBinding {
  public final View root;

  public SearchEmptyLayoutBinding(View root) {
    this.root = root;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static SearchEmptyLayoutBinding bind(View rootView) {
    // A null view is the only input bind rejects. Any other view becomes the root as given.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SearchEmptyLayoutBinding(rootView);
  }

  public static SearchEmptyLayoutBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the layout's views to parent. That is why bind receives
    // parent rather than a returned child.
    inflater.inflate(R.layout.search_empty_layout, parent);
    return bind(parent);
  }
}
