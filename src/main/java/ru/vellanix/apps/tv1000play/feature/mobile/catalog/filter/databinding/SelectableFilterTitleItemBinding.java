/*
 * Wraps a title layout whose root is one TextView, exposing it as both rootView and text. inflate
 * creates it from the layout resource, and bind wraps it without looking up any children.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.catalog.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;

public final class SelectableFilterTitleItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView text;

  public SelectableFilterTitleItemBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectableFilterTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectableFilterTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the view is added here, so parent must be
    // non-null.
    View root = inflater.inflate(R.layout.selectable_filter_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectableFilterTitleItemBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast below and be stored, so it is rejected here with a
    // named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the text view itself.
    TextView text = (TextView) rootView;

    return new SelectableFilterTitleItemBinding((TextView) rootView, text);
  }
}
