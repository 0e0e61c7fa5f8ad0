/*
 * Wraps an inflated promo_tv_channel_item_layout tree and exposes its root, content title,
 * gradient, image, logo and title as typed fields. The inflate overloads create the view and hand
 * it to bind, which checks seven child ids in a fixed order: content title, gradient, image, logo,
 * on-air, play button, then title. The binding is built only after all seven lookups return a
 * view. Otherwise the first missing id is named in a NullPointerException.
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

public final class PromoTvChannelItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final ImageView gradient;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  public PromoTvChannelItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTitle, @NonNull ImageView gradient, @NonNull ImageView image,
      @NonNull ImageView logo, @NonNull ImageView onAir, @NonNull ImageView playButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.contentTitle = contentTitle;
    this.gradient = gradient;
    this.image = image;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoTvChannelItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoTvChannelItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but never attached by the
    // inflater; it is added below only when attachToParent is true.
    View root = inflater.inflate(R.layout.promo_tv_channel_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoTvChannelItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookup order decides which id is reported when several views are missing. If gradient and
    // logo are both absent, the block is left at gradient, so that is the name in the error.
    missingId: {
      id = R.id.content_title;
      TextView contentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.gradient;
      ImageView gradient = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      // The image and title ids come from com.appsflyer.R while the other ids come from the app's
      // R, so the layout's views must carry the ids those constants resolve to.
      id = com.appsflyer.R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.on_air;
      ImageView onAir = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (onAir == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a layout with a different root
      // type fails here with ClassCastException rather than with the missing-id error.
      return new PromoTvChannelItemLayoutBinding((ConstraintLayout) rootView, contentTitle,
          gradient, image, logo, onAir, playButton, title);
    }
    // Only reached by a break, so id is the last id assigned before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
