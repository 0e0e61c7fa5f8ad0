/*
 * Binds the main_promo_baner_layout view tree, giving typed access to the ConstraintLayout root,
 * the benefits LinearLayout, three AppCompat text views and a bonus image. The inflate overloads
 * create the views and forward the root to bind. bind takes the children by ID in a fixed order
 * and throws a NullPointerException naming the first absent one. The container field is not taken
 * from a child; it refers to the root view itself.
 */
package ru.vellanix.apps.tv1000play.feature.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBindings;
import ru.valnovia.apps.viju.ViewBinding;

public final class MainPromoBanerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout benefits;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView bonusTitle;

  @NonNull
  public final AppCompatImageView imageBonus;

  @NonNull
  public final AppCompatTextView nextCondition;

  @NonNull
  public final AppCompatTextView startWatching;

  public MainPromoBanerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout benefits, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView bonusTitle, @NonNull AppCompatImageView imageBonus,
      @NonNull AppCompatTextView nextCondition, @NonNull AppCompatTextView startWatching) {
    this.rootView = rootView;
    this.benefits = benefits;
    this.container = container;
    this.bonusTitle = bonusTitle;
    this.imageBonus = imageBonus;
    this.nextCondition = nextCondition;
    this.startWatching = startWatching;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPromoBanerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPromoBanerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false makes the inflater return the banner's root rather than the parent.
    View root = inflater.inflate(R.layout.main_promo_baner_layout, parent, false);
    // A true attachToParent needs a non-null parent for the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPromoBanerLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.benefits;
      LinearLayout benefits = ViewBindings.findChildViewById(rootView, id);
      if (benefits == null) {
        break missingId;
      }

      // No lookup is made for container, so it can never be reported as missing. This cast runs
      // after the benefits check, though: with a root that is not a ConstraintLayout, a missing
      // benefits child is reported first, and otherwise ClassCastException is raised here before
      // bonus_title is looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The remaining lookups run in the order bonus_title, image_bonus, next_condition,
      // start_watching, and the first one that fails is the one reported.
      id = R.id.bonus_title;
      AppCompatTextView bonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitle == null) {
        break missingId;
      }

      id = R.id.image_bonus;
      AppCompatImageView imageBonus = ViewBindings.findChildViewById(rootView, id);
      if (imageBonus == null) {
        break missingId;
      }

      id = R.id.next_condition;
      AppCompatTextView nextCondition = ViewBindings.findChildViewById(rootView, id);
      if (nextCondition == null) {
        break missingId;
      }

      id = R.id.start_watching;
      AppCompatTextView startWatching = ViewBindings.findChildViewById(rootView, id);
      if (startWatching == null) {
        break missingId;
      }

      // rootView is cast a second time here. Since the earlier cast already succeeded on the same
      // object, this one cannot fail.
      return new MainPromoBanerLayoutBinding((ConstraintLayout) rootView, benefits, container,
          bonusTitle, imageBonus, nextCondition, startWatching);
    }
    // The ID left in id by the failed step is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
