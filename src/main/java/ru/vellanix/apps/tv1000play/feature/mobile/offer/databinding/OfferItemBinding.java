/*
 * Binds the check icon, duration text and price text of the offer_item layout to final fields.
 * inflate and bind follow the same path as the other bindings here, with bind requiring all three
 * children and a ConstraintLayout root.
 */
package ru.vellanix.apps.tv1000play.feature.mobile.offer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.valnovia.apps.viju.R;
import ru.valnovia.apps.viju.ViewBinding;
import ru.valnovia.apps.viju.ViewBindings;

public final class OfferItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView iconChecked;

  public final TextView textOfferDuration;

  public final TextView textOfferPrice;

  public OfferItemBinding(ConstraintLayout rootView, ImageView iconChecked,
      TextView textOfferDuration, TextView textOfferPrice) {
    this.rootView = rootView;
    this.iconChecked = iconChecked;
    this.textOfferDuration = textOfferDuration;
    this.textOfferPrice = textOfferPrice;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static OfferItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OfferItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies LayoutParams to the root here; the root is attached only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.offer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OfferItemBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run icon, duration, then price, and id always holds the id being checked, so a
      // layout missing both text views reports text_offer_duration.
      id = R.id.icon_checked;
      ImageView iconChecked = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconChecked == null) {
        break missingId;
      }

      id = R.id.text_offer_duration;
      TextView textOfferDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOfferDuration == null) {
        break missingId;
      }

      id = R.id.text_offer_price;
      TextView textOfferPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOfferPrice == null) {
        break missingId;
      }

      return new OfferItemBinding((ConstraintLayout) rootView, iconChecked, textOfferDuration,
          textOfferPrice);
    }
    // id still holds the failing lookup, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
