/*
 * Wraps the inflated tv_channels_item_skeleton layout and exposes only its root ConstraintLayout.
 * bind still requires a child with the image id: it builds the binding once that lookup finds a
 * view, and otherwise throws a NullPointerException naming the id. The inflate overloads create
 * the view and pass it to bind.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.tvchannels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

import ru.valnovia.apps.viju.ViewBindings;
import ru.valnovia.apps.viju.ViewBinding;

/**
 * Binds tv_channels_item_skeleton. In this file R is com.appsflyer.R, so the layout below is
 * referenced through the fully qualified ru.valnovia.apps.viju.R.
 */
public final class TvChannelsItemSkeletonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public TvChannelsItemSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TvChannelsItemSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvChannelsItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ru.valnovia.apps.viju.R.layout.tv_channels_item_skeleton, parent,
        false);
    // Attachment happens here, separately from inflation, only when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvChannelsItemSkeletonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // This is the same image id constant that the channel item bindings look up, so the skeleton
      // and the real item share that child id.
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a different root type throws
      // ClassCastException here.
      return new TvChannelsItemSkeletonBinding((ConstraintLayout) rootView, image);
    }
    // Only reached when the image lookup returned null, so id is always the image id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
