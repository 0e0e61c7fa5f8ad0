/*
 * View binding for the chain_fragment layout, whose root is itself a FragmentContainerView.
 * inflate builds the view and bind wraps one that already exists; both expose it as root and
 * through c().
 */
package ru.vellanix.apps.tv1000play.core.navigation.fragment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.nz4;

public final class ChainFragmentBinding implements nz4 {
  @NonNull
  public final FragmentContainerView root;

  public ChainFragmentBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView rootRoot) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public View c() {
    return root;
  }

  @NonNull
  public static ChainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view. Attaching then
    // happens only on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.chain_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChainFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the layout root is a FragmentContainerView. No child
    // lookups are needed because the root is the only view.
    FragmentContainerView rootRoot = (FragmentContainerView) rootView;

    return new ChainFragmentBinding((FragmentContainerView) rootView, rootRoot);
  }
}
