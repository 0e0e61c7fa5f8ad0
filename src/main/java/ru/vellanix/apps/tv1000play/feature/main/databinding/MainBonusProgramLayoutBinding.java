/*
 * Binds the main_bonus_program_layout view tree. bind checks that the bonus_background,
 * bonus_image, gift and share children exist, then keeps only the root ConstraintLayout, exposed
 * both as root and as rootContainer. inflate builds the layout and hands it to bind, so both paths
 * run the same checks.
 */
package ru.vellanix.apps.tv1000play.feature.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ib5;
import ru.valnovia.apps.viju.nz4;

public final class MainBonusProgramLayoutBinding implements nz4 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * ctaGroup is the same view as rootView, so rootContainer and root refer to one object. The
   * other child views are checked by bind but not stored.
   */
  public MainBonusProgramLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bonusBackground, @NonNull ImageView bonusImage,
      @NonNull ConstraintLayout ctaGroup, @NonNull AppCompatTextView gift,
      @NonNull TextView share) {
    this.root = rootView;
    this.rootContainer = ctaGroup;
  }

  @Override
  @NonNull
  public View c() {
    return root;
  }

  @NonNull
  public static MainBonusProgramLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBonusProgramLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_bonus_program_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBonusProgramLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported
    int id;
    // Children are looked up in a fixed order, and the first null result from ib5.g breaks out to
    // the throw below. For example, with bonus_image absent, id still holds R.id.bonus_image at
    // the break, so that name is reported.
    missingId: {
      id = R.id.bonus_background;
      View bonusBackground = ib5.g(rootView, id);
      if (bonusBackground == null) {
        break missingId;
      }

      id = R.id.bonus_image;
      ImageView bonusImage = (ImageView) ib5.g(rootView, id);
      if (bonusImage == null) {
        break missingId;
      }

      ConstraintLayout ctaGroup = (ConstraintLayout) rootView;

      id = R.id.gift;
      AppCompatTextView gift = (AppCompatTextView) ib5.g(rootView, id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = (TextView) ib5.g(rootView, id);
      if (share == null) {
        break missingId;
      }

      return new MainBonusProgramLayoutBinding((ConstraintLayout) rootView, bonusBackground,
          bonusImage, ctaGroup, gift, share);
    }
    // getResourceName gives the full package:type/entry form, resolved through the view's own
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
