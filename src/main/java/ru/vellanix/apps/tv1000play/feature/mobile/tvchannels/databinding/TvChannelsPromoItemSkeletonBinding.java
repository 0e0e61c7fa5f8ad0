/*
 * Wraps the inflated tv_channels_promo_item_skeleton layout and exposes only its root
 * ConstraintLayout. No child is looked up, so bind can only fail on a null root or a root of
 * another type. The inflate overloads create the view and pass it to bind.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.tvchannels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;

public final class TvChannelsPromoItemSkeletonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public TvChannelsPromoItemSkeletonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TvChannelsPromoItemSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvChannelsPromoItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and is added to parent below only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.tv_channels_promo_item_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvChannelsPromoItemSkeletonBinding bind(@NonNull View rootView) {
    // The explicit check rejects a null root with the message rootView, since the cast below would
    // let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TvChannelsPromoItemSkeletonBinding((ConstraintLayout) rootView);
  }
}
