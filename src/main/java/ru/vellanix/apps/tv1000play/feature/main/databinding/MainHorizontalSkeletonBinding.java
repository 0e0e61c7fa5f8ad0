/*
 * Binds the main_horizontal_skeleton layout, which needs nothing beyond a LinearLayout root.
 * Because no children are looked up, bind only checks for null and casts the root.
 */
package ru.vellanix.apps.tv1000play.feature.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;

public final class MainHorizontalSkeletonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public MainHorizontalSkeletonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHorizontalSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHorizontalSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the layout's root, which bind then wraps.
    View root = inflater.inflate(R.layout.main_horizontal_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHorizontalSkeletonBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message "rootView" and never reaches the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only requirement on the view is its type: a root that is not a LinearLayout raises
    // ClassCastException.
    return new MainHorizontalSkeletonBinding((LinearLayout) rootView);
  }
}
