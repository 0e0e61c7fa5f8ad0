/*
 * Wraps the my_collection_moment_skeleton_layout tree, whose root must be a LinearLayout. bind
 * looks up no child ids; it only checks the root for null and casts it. inflate builds the tree,
 * attaches it when asked, then calls bind.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.mycollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;

public final class MyCollectionMomentSkeletonLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public MyCollectionMomentSkeletonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCollectionMomentSkeletonLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCollectionMomentSkeletonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_collection_moment_skeleton_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCollectionMomentSkeletonLayoutBinding bind(@NonNull View rootView) {
    // A null root gives a NullPointerException with the message rootView before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here. Otherwise layout and the
    // rootView passed below are the same object.
    LinearLayout layout = (LinearLayout) rootView;

    return new MyCollectionMomentSkeletonLayoutBinding((LinearLayout) rootView, layout);
  }
}
