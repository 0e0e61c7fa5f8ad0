/*
 * Wraps an inflated tv_channel_item_layout tree and gives typed access to its root, image,
 * free-label text and title. bind looks up four children in order, background, image, text_is_free
 * and title, and builds the binding only if all four are found. The first missing one is reported
 * by name in a NullPointerException. The inflate overloads create the view and pass it to bind.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.tvchannels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBindings;
import ru.valnovia.apps.viju.ViewBinding;

public final class TvChannelItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textIsFree;

  @NonNull
  public final TextView title;

  public TvChannelItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ImageView image, @NonNull TextView textIsFree,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.textIsFree = textIsFree;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TvChannelItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvChannelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand means bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.tv_channel_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvChannelItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // For example, if background and image are present but text_is_free is missing, id holds
    // R.id.text_is_free when the block breaks, and the exception carries that name.
    missingId: {
      id = R.id.background;
      ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // The image and title ids are taken from com.appsflyer.R, unlike background and
      // text_is_free, which use the app's R.
      id = com.appsflyer.R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_is_free;
      TextView textIsFree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textIsFree == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TvChannelItemLayoutBinding((ConstraintLayout) rootView, background, image,
          textIsFree, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
