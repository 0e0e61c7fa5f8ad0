/*
 * Binds a season filter item whose layout root is itself a Chip. There are no children to look up,
 * and the one view is exposed both as root and as chip.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.season.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;

/**
 * UI layout class for season_filter_item.xml
 */
public final class SeasonFilterItemBinding implements ViewBinding {
  public final Chip root;

  public SeasonFilterItemBinding(Chip root, Chip chip) {
    this.root = root;
    this.chip = chip;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public final Chip chip;

  public static SeasonFilterItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a Chip. Both fields then reference
    // this same instance.
    Chip chip = (Chip) rootView;

    return new SeasonFilterItemBinding(chip, chip);
  }

  public static SeasonFilterItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SeasonFilterItemBinding inflate(LayoutInflater inflater,
                                                ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.season_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
