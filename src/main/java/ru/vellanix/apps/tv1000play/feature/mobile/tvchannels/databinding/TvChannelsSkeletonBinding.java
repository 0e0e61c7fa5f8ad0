/*
 * Wraps the inflated tv_channels_skeleton layout and exposes only its root LinearLayout. bind
 * looks up no children, so a binding is built for any non-null LinearLayout root. The inflate
 * overloads create the view and pass it to bind.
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

public final class TvChannelsSkeletonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public TvChannelsSkeletonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TvChannelsSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvChannelsSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.tv_channels_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvChannelsSkeletonBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check makes a null root fail immediately with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TvChannelsSkeletonBinding((LinearLayout) rootView);
  }
}
