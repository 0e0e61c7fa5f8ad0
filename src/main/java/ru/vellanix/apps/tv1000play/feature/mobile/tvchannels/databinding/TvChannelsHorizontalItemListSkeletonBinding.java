/*
 * Wraps the inflated tv_channels_horizontal_item_list_skeleton layout and exposes only its root
 * LinearLayout. bind looks up no children, so it cannot fail on a missing id. The inflate
 * overloads create the view and hand it to bind.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.tvchannels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;

public final class TvChannelsHorizontalItemListSkeletonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public TvChannelsHorizontalItemListSkeletonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TvChannelsHorizontalItemListSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvChannelsHorizontalItemListSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.tv_channels_horizontal_item_list_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvChannelsHorizontalItemListSkeletonBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check bind would build a binding holding a null
    // root; a non-null root of another type fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TvChannelsHorizontalItemListSkeletonBinding((LinearLayout) rootView);
  }
}
