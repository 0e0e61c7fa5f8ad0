/*
 * Binds the main_skeleton layout, whose only requirement is a LinearLayout root; bind looks up no
 * children and just checks for null and casts.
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

public final class MainSkeletonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public MainSkeletonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that its own root comes back to be wrapped.
    View root = inflater.inflate(R.layout.main_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSkeletonBinding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView" instead of later inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout raises ClassCastException.
    return new MainSkeletonBinding((LinearLayout) rootView);
  }
}
