/*
 * Wraps the activity_main layout, whose root view is a FragmentContainerView, and exposes it as
 * root and via c(). inflate creates it from the layout resource, and bind adopts a view that is
 * already inflated.
 */
package ru.vellanix.apps.tv1000play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.nz4;

public final class ActivityMainBinding implements nz4 {
  @NonNull
  public final FragmentContainerView root;

  public ActivityMainBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView container) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public View c() {
    return root;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so the root gets layout params that match it. It must be non-null
    // when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so bind fails with ClassCastException if the layout's root
    // is any other view type.
    FragmentContainerView container = (FragmentContainerView) rootView;

    return new ActivityMainBinding((FragmentContainerView) rootView, container);
  }
}
