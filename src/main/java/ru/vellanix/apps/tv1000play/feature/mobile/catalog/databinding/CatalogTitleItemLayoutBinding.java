/*
 * Wraps a title item layout whose root is a single TextView, exposing it as both rootView and
 * text. inflate creates the view from the layout resource, and bind wraps it without any child
 * lookup.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;

public final class CatalogTitleItemLayoutBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView text;

  public CatalogTitleItemLayoutBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogTitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogTitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.catalog_title_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogTitleItemLayoutBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast unchanged and end up stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the text view itself.
    TextView text = (TextView) rootView;

    return new CatalogTitleItemLayoutBinding((TextView) rootView, text);
  }
}
