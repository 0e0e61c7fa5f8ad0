/*
 * Wraps a layout whose root view is a single Chip and exposes that view as both rootView and chip.
 * inflate builds the view from the layout resource and hands it to bind, which wraps it without
 * looking up any children.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.chip.Chip;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;

public final class CatalogFastFilterItemBinding implements ViewBinding {
  @NonNull
  public final Chip rootView;

  @NonNull
  public final Chip chip;

  public CatalogFastFilterItemBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogFastFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogFastFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters; attaching is done by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.catalog_fast_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogFastFilterItemBinding bind(@NonNull View rootView) {
    // Casting null does not fail in Java, so this check keeps a null root from being stored in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the chip itself.
    Chip chip = (Chip) rootView;

    return new CatalogFastFilterItemBinding((Chip) rootView, chip);
  }
}
